/*
 * Builds and shows a bottom popup listing every play and its odds buttons for one match, and keeps
 * those buttons and the footer in step with the stored selections. show() builds a fixed header, a
 * scrolling body and a footer. It fills the body through addOptionRows, which chunks options into
 * equal-width rows and wires a click listener only on live, non-placeholder options. Selection
 * state is never cached here: isOptionSelected, updateFooter and refreshSelectionState all go back
 * through findPlayGroup to AlvaLiaCalculator's stored groups. styleOptionButton tags each button
 * with its option, so refreshViews can later walk the view tree and restyle buttons by option key.
 */
package app.alvalia;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.store.DismissClickListener;
import app.store.TaskRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PlayPopup {
    public final Activity activity;
    public final AlvaLiaHomeSupplier listener;
    /**
     * The popup currently on screen, if any; show() dismisses it before replacing it, so at most
     * one is open per instance.
     */
    public PopupWindow popupWindow;
    /**
     * The match the most recent show() was built for; it is set before any views are created.
     */
    public AlvaLiaMatch currentMatch;

    public PlayPopup(Activity activity, AlvaLiaHomeSupplier listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Rebuilds the whole popup from scratch on each call: header, scrolling play list, footer,
     * then the window itself. Views are not reused between calls.
     */
    public final void show(final AlvaLiaMatch match) {
        // A finishing or destroyed activity can no longer host a window, so nothing is built and
        // the previous popup is left as it is.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Closes the old popup first so that two popups never stack when show() is called again.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        currentMatch = match;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(14), dp(14), dp(14), dp(12));
        root.setBackgroundResource(2131165439);

        TextView title = createLabel(match.homeTeam + " vs " + match.awayTeam, 17, true);
        title.setPadding(0, 0, 0, dp(6));
        root.addView(title);

        // The closed flag only changes the hint and its colour here; the buttons themselves decide
        // whether they can be clicked through hasKickedOffNow in addOptionRows.
        boolean closed = AlvaLiaCalculator.isMatchClosed(AlvaLiaCalculator.instance, match);
        String matchNo = AlvaLiaCalculator.stripNorthSinglePrefix(match.matchNo);
        String matchTime = formatMatchTime(match);
        String closedHint = closed ? " · 已开赛，可模拟选号" : "";
        TextView meta = createLabel(
                matchNo + " · " + match.leagueName + " · " + matchTime + closedHint,
                11,
                closed
        );
        meta.setPadding(0, 0, 0, dp(10));
        if (closed) {
            meta.setTextColor(Color.rgb(100, 116, 139));
        }
        root.addView(meta);

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        final ScrollView scrollView = new ScrollView(activity);
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(container);
        // Height 0 with weight 1 lets the scroll area take whatever height the title, meta line
        // and footer leave inside the fixed popup height.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout footer = new LinearLayout(activity);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setPadding(0, dp(10), 0, 0);
        // With mask 4, (4 & 2) is 0, so the 12sp passed here is the size actually used.
        final TextView selectedText = createTextLabel(this, "", 12.0F, 4);
        selectedText.setTag("sports-all-plays-count");
        final TextView confirmButton = createLabel("关闭", 14, true);
        confirmButton.setTag("sports-all-plays-action");
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackground(roundedBackground(accentColor(), accentColor(), 6));
        footer.addView(selectedText, new LinearLayout.LayoutParams(0, dp(42), 1));
        footer.addView(confirmButton, new LinearLayout.LayoutParams(dp(100), dp(42)));
        root.addView(footer);

        // The second argument is passed as null; an empty result shows a single notice row and the
        // footer still works.
        ArrayList<PlayGroup> items = LotteryPlayOptions.buildBetItems(match, null);
        if (items.isEmpty()) {
            container.addView(createTextLabel(this, "暂无玩法数据", 0.0F, 6));
        }

        for (PlayGroup item : items) {
            String playTitleText;
            // For the NORTH_SINGLE tab, handicap plays build their title from every option name,
            // instead of from the first signed number that extractHandicap finds.
            if ("NORTH_SINGLE".equals(match.lotteryTab) && HandicapRules.isHandicapPlay(item.playName)) {
                ArrayList<String> optionNames = new ArrayList<>(item.options.size());
                for (AlvaLiaOption option : (ArrayList<AlvaLiaOption>) item.options) {
                    optionNames.add(option.optionName);
                }
                String playName = item.playName;
                playTitleText = playName + " · "
                        + HandicapRules.buildHandicapLabel(playName, HandicapRules.joinHandicapLabels(playName, optionNames));
            } else {
                String handicap = extractHandicap(item);
                playTitleText = item.playName + (handicap != null ? "（" + handicap + "）" : "");
            }
            TextView playTitle = createLabel(playTitleText, 13, true);
            playTitle.setPadding(0, dp(12), 0, dp(8));
            container.addView(playTitle);

            // The score play ("比分") skips this branch and is laid out in three coloured groups
            // below; every other play becomes a flat grid whose column count comes from the play
            // name.
            if (!"比分".equals(item.playName)) {
                int columns = 2;
                switch (item.playName) {
                    case "胜负过关":
                    case "大小分":
                    case "胜负":
                    case "让分胜负":
                        // Plays not listed fall to the default of 3 columns; for example, "上下单双"
                        // with 4 options fills one row of 4.
                        columns = 2;
                        break;
                    case "上下单双":
                        columns = 4;
                        break;
                    case "总进球":
                        columns = 4;
                        break;
                    default:
                        columns = 3;
                        break;
                }
                // Each play gets its own refresh callback bound to the footer views, so a click
                // can update the count and the action button text.
                Function0 onOptionChange = new SelectionRefreshCallback(this, match, selectedText, confirmButton, 1);
                addOptionRows(container, match, item.playName, item.options, columns, onOptionChange);
                continue;
            }

            Function0 onScoreChange = new SelectionRefreshCallback(this, match, selectedText, confirmButton, 0);
            // A linked map keeps the three score groups in the insertion order 主胜, 平, 客胜. Each key
            // exists before sorting, so getValue below cannot miss.
            LinkedHashMap<String, ArrayList<AlvaLiaOption>> groups = MapsKt.linkedMapOf(
                    new Pair<String, ArrayList<AlvaLiaOption>>("主胜", new ArrayList<>()),
                    new Pair<String, ArrayList<AlvaLiaOption>>("平", new ArrayList<>()),
                    new Pair<String, ArrayList<AlvaLiaOption>>("客胜", new ArrayList<>())
            );
            // Sort each score option into home win, draw or away win
            for (AlvaLiaOption option : (ArrayList<AlvaLiaOption>) item.options) {
                // Full-width colons become ASCII colons and "其它" becomes "其他", so that one set of
                // substring checks and the score regex cover both spellings.
                String name = option.optionName.replace('：', ':').replace("其它", "其他");
                String group;
                // The "other" buckets are checked before the regex, because a name such as "平其他"
                // contains no digits to compare.
                if (name.contains("平其他")) {
                    group = "平";
                } else if (name.contains("负其他") || name.contains("客胜")) {
                    group = "客胜";
                } else if (name.contains("胜其他") || name.contains("主胜")) {
                    group = "主胜";
                } else {
                    // For a name like "2:1", 2 > 1 puts it in 主胜. "1:1" goes to 平 and "0:3" to 客胜.
                    // A number that fails to parse counts as 0.
                    Matcher scoreMatch = Pattern.compile("(\\d+)\\s*:\\s*(\\d+)").matcher(name);
                    if (scoreMatch.find(0)) {
                        Integer parsedScore = StringsKt.toIntOrNull(scoreMatch.group(1));
                        int score = parsedScore == null ? 0 : parsedScore;
                        Integer parsedRemoteScore = StringsKt.toIntOrNull(scoreMatch.group(2));
                        int remoteScore = parsedRemoteScore == null ? 0 : parsedRemoteScore;
                        group = score > remoteScore ? "主胜" : score < remoteScore ? "客胜" : "平";
                    } else {
                        // Names with no score and no known marker fall back to keyword checks, and
                        // anything else defaults to 主胜.
                        group = name.contains("负") ? "客胜" : name.contains("平") ? "平" : "主胜";
                    }
                }
                MapsKt.getValue(groups, group).add(option);
            }

            int groupIndex = 0;
            for (Map.Entry<String, ArrayList<AlvaLiaOption>> groupItem : groups.entrySet()) {
                String groupName = groupItem.getKey();
                ArrayList<AlvaLiaOption> groupOptions = groupItem.getValue();
                // 平 gets amber, 客胜 green, and every other key (only 主胜 here) red. The same colour
                // is used for the accent bar and the header text.
                int color = "平".equals(groupName) ? Color.rgb(217, 119, 6) : "客胜".equals(groupName) ? Color.rgb(5, 150, 105) : Color.rgb(220, 38, 38);

                LinearLayout groupBox = new LinearLayout(activity);
                groupBox.setOrientation(LinearLayout.VERTICAL);
                groupBox.setPadding(dp(7), dp(7), dp(7), dp(7));
                groupBox.setBackground(roundedBackground(Color.rgb(248, 250, 252), Color.rgb(203, 213, 225), 0));

                LinearLayout headerRow = new LinearLayout(activity);
                headerRow.setOrientation(LinearLayout.HORIZONTAL);
                headerRow.setGravity(Gravity.CENTER_VERTICAL);
                View accent = new View(activity);
                accent.setBackgroundColor(color);
                headerRow.addView(accent, new LinearLayout.LayoutParams(dp(3), dp(15)));
                TextView headerText = createLabel(groupName, 12, true);
                headerText.setGravity(Gravity.CENTER_VERTICAL);
                headerText.setPadding(dp(6), 0, 0, 0);
                headerText.setTextColor(color);
                headerRow.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(20)));
                LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(20));
                headerParams.bottomMargin = dp(6);
                groupBox.addView(headerRow, headerParams);

                // Score options are always laid out three per row, whatever their count. An empty
                // group still shows its header with no rows.
                addOptionRows(groupBox, match, "比分", groupOptions, 3, onScoreChange);
                LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A -1dp top margin on every group after the first overlaps the neighbouring 1dp
                // borders, so adjacent boxes share one line instead of showing a double border.
                if (groupIndex > 0) {
                    groupParams.topMargin = -dp(1);
                }
                container.addView(groupBox, groupParams);
                groupIndex++;
            }
        }

        // The popup always takes 80% of the screen height, truncated to whole pixels; the weighted
        // scroll view absorbs the rest.
        int popupHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8f);
        // A width of -1 is MATCH_PARENT. The true flag makes the window focusable, so it takes
        // input while it is open.
        final PopupWindow popup = new PopupWindow(root, -1, popupHeight, true);
        // A transparent drawable gives the window a background without drawing one, which
        // PopupWindow relies on so that outside touches can dismiss it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(2131821804);
        popup.setOnDismissListener(new PopupDismissListener2(1, this));
        // The window is stored before it is shown, so a later show() call can find it and dismiss
        // it.
        popupWindow = popup;
        confirmButton.setOnClickListener(new DismissClickListener(popup, 3));
        // The footer is filled once before display, so its text matches any selections already
        // stored for this match.
        updateFooter(this, match, selectedText, confirmButton);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Posting to the content view defers this task until after the popup has been attached and
        // laid out.
        popup.getContentView().post(new TaskRunner(popup, 9, activity));
    }

    public final void addOptionRows(LinearLayout container, final AlvaLiaMatch match, String playName, ArrayList<AlvaLiaOption> options, int columns, final Function0 onChange) {
        // Options are chunked into rows of `columns`. For example, 7 options in 3 columns give
        // rows of 3, 3 and 1.
        Iterator<List<AlvaLiaOption>> rowIterator = CollectionsKt.chunked(options, columns).iterator();
        while (rowIterator.hasNext()) {
            List<AlvaLiaOption> row = rowIterator.next();
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            Iterator<AlvaLiaOption> optionIterator = row.iterator();
            int index = 0;
            while (optionIterator.hasNext()) {
                final AlvaLiaOption option = optionIterator.next();
                // index counts buttons within the current row, so only the first button in each
                // row goes without a left margin.
                int currentIndex = index + 1;
                // On the NORTH_SINGLE tab the visible label is normalised for handicap sides. The
                // content description keeps the raw option name.
                String label = "NORTH_SINGLE".equals(match.lotteryTab) ? HandicapRules.normalizeHandicapSide(playName, option.optionName) : option.optionName;
                final TextView button = createLabel(label + "\n" + option.odds, 12, true);
                button.setGravity(Gravity.CENTER);
                button.setMaxLines(2);
                button.setContentDescription(playName + " " + option.optionName + " " + option.odds);
                boolean selected = isOptionSelected(match, option);
                styleOptionButton(button, match, selected, AlvaLiaCalculator.hasKickedOffNow(match), option);
                // Placeholder options and matches that have already kicked off get no listener, so
                // those buttons only display their odds.
                if (!option.placeholder && !AlvaLiaCalculator.hasKickedOffNow(match)) {
                    button.setOnClickListener(new MatchActionClickListener(match, option, this, button, onChange));
                }
                // Width 0 with weight 1 gives every cell in a row the same width, including the
                // padding cells added below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(46), 1);
                if (index > 0) {
                    params.leftMargin = dp(2);
                }
                rowLayout.addView(button, params);
                index = currentIndex;
            }
            // The last short row is padded with empty weighted views. In the 7-option example, 2
            // blanks keep its single button one third wide, the same as the buttons above.
            int missing = columns - row.size();
            for (int missingIndex = 0; missingIndex < missing; missingIndex++) {
                View emptyView = new View(activity);
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(0, dp(46), 1);
                emptyParams.leftMargin = dp(2);
                rowLayout.addView(emptyView, emptyParams);
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = dp(2);
            container.addView(rowLayout, rowParams);
        }
    }

    /**
     * Styles a per-match entry button from two inputs: totalSelected, which drives the text and
     * border, and the stored selections, which decide the "active" fill.
     */
    public final void bindAllPlaysButton(TextView button, AlvaLiaMatch match, int totalSelected) {
        AlvaLiaMatchSelection group = findPlayGroup(match);
        List<MatchChoice> options = group == null ? null : group.selectedOptions;
        if (options == null) {
            options = CollectionsKt.emptyList();
        }

        // Win/draw/lose plays do not count as "active" for football-like tabs
        boolean filterWdl = false;
        String lotteryTab = match.lotteryTab;
        if ("FOOTBALL".equals(lotteryTab)) {
            filterWdl = true;
        } else if (StringsKt.isBlank(lotteryTab) && !match.lotteryType.contains("篮球") && !match.lotteryType.contains("北单")) {
            filterWdl = true;
        }
        boolean active = false;
        if (!options.isEmpty()) {
            for (MatchChoice option : options) {
                // Play names are trimmed before the check, so a stored " 胜平负 " is still filtered.
                // When filterWdl is false, any single selection makes the button active.
                if (filterWdl && ArraysKt.asList(new String[]{"胜平负", "让球胜平负"}).contains(StringsKt.trim((CharSequence) option.playName).toString())) {
                    continue;
                }
                active = true;
                break;
            }
        }

        boolean hasSelection = totalSelected > 0;
        boolean closed = AlvaLiaCalculator.isMatchClosed(AlvaLiaCalculator.instance, match);
        // For example, totalSelected 3 gives the three-line label "全部\n玩法\n3项"; 0 drops the count
        // line.
        button.setText(hasSelection ? "全部\n玩法\n" + totalSelected + "项" : "全部\n玩法");
        button.setSelected(active);
        int textColor;
        if (active) {
            textColor = Color.WHITE;
        } else if (!closed || hasSelection) {
            textColor = accentColor();
        } else {
            textColor = Color.rgb(100, 116, 139);
        }
        button.setTextColor(textColor);
        int fillColor;
        if (active) {
            fillColor = accentColor();
        } else if (!hasSelection) {
            // With no selection the fill depends on closed. With a selection but not active, the
            // fill is 0 (transparent) and only the accent border shows.
            fillColor = closed ? Color.rgb(226, 232, 240) : Color.rgb(239, 246, 255);
        } else {
            fillColor = 0;
        }
        int strokeColor;
        if (hasSelection) {
            strokeColor = accentColor();
        } else {
            strokeColor = closed ? Color.rgb(203, 213, 225) : Color.rgb(219, 228, 239);
        }
        button.setBackground(roundedBackground(fillColor, strokeColor, 6));
        button.setContentDescription(match.matchNo + " 全部玩法，" + (hasSelection ? "已选" + totalSelected + "项" : "未选择"));
    }

    /**
     * Closed takes priority over selected: a closed button is grey, disabled and never marked
     * selected, even if its option is stored as chosen.
     */
    public final void styleOptionButton(TextView button, AlvaLiaMatch match, boolean selected, boolean closed, AlvaLiaOption option) {
        if (option != null) {
            button.setTag(option);
        }
        int backgroundColor;
        if (closed) {
            backgroundColor = Color.rgb(226, 232, 240);
        } else if (selected) {
            backgroundColor = accentColor();
        } else {
            backgroundColor = Color.rgb(248, 250, 252);
        }
        int strokeColor;
        if (closed) {
            strokeColor = Color.rgb(203, 213, 225);
        } else if (selected) {
            strokeColor = 0;
        } else {
            strokeColor = Color.rgb(219, 228, 239);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(6));
        // The stroke width here is 1 raw pixel, unlike roundedBackground, which scales it to 1dp.
        background.setStroke(1, strokeColor);
        button.setBackground(background);
        button.setTextColor(closed ? Color.rgb(148, 163, 184) : selected ? Color.WHITE : Color.rgb(30, 41, 59));
        button.setSelected(selected && !closed);
        button.setEnabled(!closed);
        button.setClickable(!closed);
        // The option is re-read from the tag, so a call with a null option still binds the one
        // tagged earlier. A button that was never tagged skips bindBetButton.
        Object tag = button.getTag();
        if (tag instanceof AlvaLiaOption) {
            option = (AlvaLiaOption) tag;
        } else {
            option = null;
        }
        if (option != null) {
            String tab = match.lotteryTab;
            // A blank tab is derived from lotteryType in this order: "北单" first, then "篮球", and
            // FOOTBALL otherwise.
            if (StringsKt.isBlank(tab)) {
                if (match.lotteryType.contains("北单")) {
                    tab = "NORTH_SINGLE";
                } else {
                    tab = match.lotteryType.contains("篮球") ? "BASKETBALL" : "FOOTBALL";
                }
            }
            LotteryPlayOptions.bindBetButton(button, option, tab);
        }
    }

    /**
     * Descends through view groups until it reaches a view tagged with an AlvaLiaMatch. Only that
     * subtree is then restyled, using that match's stored selections.
     */
    public final void refreshSelectionState(View currentView) {
        AlvaLiaMatch match = currentView.getTag() instanceof AlvaLiaMatch ? (AlvaLiaMatch) currentView.getTag() : null;
        if (match == null) {
            if (currentView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) currentView;
                int childCount = viewGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = viewGroup.getChildAt(index);
                    refreshSelectionState(child);
                }
            }
            return;
        }
        AlvaLiaMatchSelection group = findPlayGroup(match);
        List<MatchChoice> selectedOptions = group == null ? null : group.selectedOptions;
        if (selectedOptions == null) {
            selectedOptions = CollectionsKt.emptyList();
        }
        // Selected choices are reduced to their selection keys once, so each button check below is
        // a set lookup rather than a rescan of the stored groups.
        ArrayList<String> selectedKeys = new ArrayList<>(selectedOptions.size());
        Iterator<MatchChoice> iterator = selectedOptions.iterator();
        while (iterator.hasNext()) {
            selectedKeys.add(AlvaLiaCalculator.selectionKey(iterator.next()));
        }
        refreshViews(this, match, CollectionsKt.toSet(selectedKeys), currentView);
    }

    /**
     * Recurses over the whole subtree. TextViews tagged with an option are restyled by whether
     * their option key is in selectedKeys, and the count view receives the number of distinct
     * keys.
     */
    public static void refreshViews(PlayPopup popup, AlvaLiaMatch match, Set<String> selectedKeys, View currentView) {
        if (currentView instanceof TextView) {
            TextView textView = (TextView) currentView;
            Object tag = textView.getTag();
            AlvaLiaOption option = tag instanceof AlvaLiaOption ? (AlvaLiaOption) tag : null;
            if (option != null) {
                popup.styleOptionButton(textView, match, selectedKeys.contains(AlvaLiaCalculator.optionKey(option)), AlvaLiaCalculator.hasKickedOffNow(match), option);
            } else if ("sports-all-count".equals(textView.getTag())) {
                popup.bindAllPlaysButton(textView, match, selectedKeys.size());
            }
        }
        if (currentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) currentView;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = viewGroup.getChildAt(index);
                refreshViews(popup, match, selectedKeys, child);
            }
        }
    }

    /**
     * Concatenates lottery type, trimmed league name and teams. The type is shrunk to about 11/12
     * size; the league is shrunk to about 10/12 and coloured.
     */
    public static SpannableString buildTitle(AlvaLiaMatch match, String lotteryType) {
        String leagueName = StringsKt.trim((CharSequence) match.leagueName).toString();
        String text = lotteryType + " " + leagueName + " " + match.homeTeam + "vs" + match.awayTeam;
        SpannableString spannable = new SpannableString(text);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges is not absorbed
        // into it.
        if (lotteryType.length() > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.9166667f), 0, lotteryType.length(), 33);
        }
        if (leagueName.length() > 0) {
            // The +1 skips the separating space. When lotteryType is empty the text starts with
            // that space, so the league still begins at index 1.
            int leagueStart = lotteryType.length() + 1;
            spannable.setSpan(new RelativeSizeSpan(0.8333333f), leagueStart, leagueStart + leagueName.length(), 33);
            Map<String, Integer> leagueColors = MapsKt.mapOf(
                    new Pair<String, Integer>("英超", 7153881),
                    new Pair<String, Integer>("西甲", 11817737),
                    new Pair<String, Integer>("德甲", 12131356),
                    new Pair<String, Integer>("意甲", 1920728),
                    new Pair<String, Integer>("法甲", 292951),
                    new Pair<String, Integer>("葡超", 12458077),
                    new Pair<String, Integer>("荷甲", 12730636),
                    new Pair<String, Integer>("瑞典超", 947344),
                    new Pair<String, Integer>("日职", 10624175),
                    new Pair<String, Integer>("韩职", 5078031),
                    new Pair<String, Integer>("澳超", 4405450),
                    new Pair<String, Integer>("美职联", 1013358)
            );
            Integer color = leagueColors.get(leagueName);
            // Unknown leagues get a stable color derived from the name's hash
            int leagueColor = color != null ? color : Color.HSVToColor(new float[]{
                    ((leagueName.hashCode() & 0xFFFFFFFFL) % 36000L) / 100.0f,
                    0.65f + (((((leagueName.hashCode() & 0xFFFFFFFFL) / 36000L) % 20L) / 100.0f)),
                    0.48f + (((((leagueName.hashCode() & 0xFFFFFFFFL) / 720000L) % 16L) / 100.0f))
            });
            // OR-ing in 0xFF000000 forces full opacity, since the table's values carry no alpha
            // byte.
            spannable.setSpan(new ForegroundColorSpan(0xFF000000 | leagueColor), leagueStart, leagueStart + leagueName.length(), 33);
        }
        return spannable;
    }

    public static String formatMatchTime(AlvaLiaMatch match) {
        // stopTime is used only when matchTime is blank. A 'T' separator becomes a space so that
        // ISO-style text matches the pattern.
        String source = (StringsKt.isBlank(match.matchTime) ? match.stopTime : match.matchTime).replace('T', ' ');
        Matcher found = Pattern.compile("\\d{4}-(\\d{2}-\\d{2}) (\\d{2}:\\d{2})").matcher(source);
        // A value shaped like yyyy-MM-dd HH:mm:ss is shortened to MM-dd HH:mm. Text that does not
        // match is returned unchanged, and blank text becomes "--".
        if (found.find(0)) {
            return found.group(1) + " " + found.group(2);
        }
        return StringsKt.isBlank(source) ? "--" : source;
    }

    public static String extractHandicap(PlayGroup playGroup) {
        if (playGroup == null) {
            return null;
        }
        Iterator<AlvaLiaOption> iterator = playGroup.options.iterator();
        while (iterator.hasNext()) {
            // Returns the first signed number found across the options in order; for example, "主
            // -1.5" yields "-1.5". Unsigned numbers never match.
            Matcher match = Pattern.compile("[+-]\\d+(?:\\.\\d+)?").matcher(iterator.next().optionName);
            if (match.find(0)) {
                return match.group();
            }
        }
        return null;
    }

    /**
     * A linear scan over every stored group, returning the first whose group key equals the match
     * key, or null when this match has no selections.
     */
    public static AlvaLiaMatchSelection findPlayGroup(AlvaLiaMatch match) {
        Iterator<AlvaLiaMatchSelection> iterator = AlvaLiaCalculator.loadAllGroups().iterator();
        while (iterator.hasNext()) {
            AlvaLiaMatchSelection item = iterator.next();
            if (Objects.equals(AlvaLiaCalculator.groupKey(item), AlvaLiaCalculator.matchKey(match))) {
                return item;
            }
        }
        return null;
    }

    public static boolean isOptionSelected(AlvaLiaMatch match, AlvaLiaOption option) {
        AlvaLiaMatchSelection group = findPlayGroup(match);
        if (group == null || group.selectedOptions.isEmpty()) {
            return false;
        }
        Iterator<MatchChoice> iterator = group.selectedOptions.iterator();
        while (iterator.hasNext()) {
            // Stored choices and displayed options are compared through their two key functions;
            // option objects are never compared directly.
            if (Objects.equals(AlvaLiaCalculator.selectionKey(iterator.next()), AlvaLiaCalculator.optionKey(option))) {
                return true;
            }
        }
        return false;
    }

    public static void updateFooter(PlayPopup popup, AlvaLiaMatch match, TextView selectedText, TextView confirmButton) {
        AlvaLiaMatchSelection group = findPlayGroup(match);
        // The count covers every stored choice for the match across all plays, which is why the
        // footer text says plays can be mixed.
        int count = group == null ? 0 : group.selectedOptions.size();
        selectedText.setText("本场已选 " + count + " 项\n可混选玩法");
        // The action button reads "确定" once anything is chosen and "关闭" otherwise. It only
        // dismisses the popup either way.
        confirmButton.setText(count > 0 ? "确定" : "关闭");
        confirmButton.setContentDescription(count > 0 ? "确定并返回比赛列表" : "关闭全部玩法");
    }

    public final int dp(int value) {
        // Scaled values are truncated, not rounded; at density 2.75, dp(14) is 38.5, which becomes
        // 38 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    public final int accentColor() {
        return activity.getColor(2131035082);
    }

    public final TextView createLabel(String text, float textSize, boolean bold) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(Color.rgb(30, 41, 59));
        // Dropping font padding keeps the labels' measured height close to the text, which matters
        // inside the fixed 42dp and 46dp cells.
        textView.setIncludeFontPadding(false);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    /** Plain label; bit 2 of {@code defaultsMask} replaces the size with 12. */
    public static TextView createTextLabel(PlayPopup popup, String text, float textSize, int defaultsMask) {
        // Show() passes mask 4, where 4 & 2 is 0, so the caller's size stands; a mask such as 6
        // would force 12.
        return popup.createLabel(text, (defaultsMask & 2) != 0 ? 12.0F : textSize, false);
    }

    public final GradientDrawable roundedBackground(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(dp(radius));
        // Both the corner radius and the stroke width are scaled through dp(), so callers pass
        // density-independent values.
        drawable.setStroke(dp(1), strokeColor);
        return drawable;
    }

    /** The view the popup was shown from; cleared with the popup. */
    public View popupAnchor;

    /** Restyles the option views under view against the current selections. */
    public final void resetView(View view) {
        // Views under an AlvaLiaMatch-tagged ancestor are restyled only if the walk from here
        // reaches that tag first.
        refreshSelectionState(view);
    }
}
