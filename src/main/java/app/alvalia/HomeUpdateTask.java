/*
 * Runnable that, depending on mode, either forwards a delay to the home activity's scheduleRefresh
 * or rebuilds the home screen. The rebuild first defers itself while the list is scrolling or was
 * touched recently. It then restyles the toolbar with a foreground colour picked for contrast
 * against the loaded theme, checks the open play popup against fresh data, and filters, sorts and
 * groups the matches from AlvaLiaCalculator's page state into day sections. The resulting rows are
 * diffed into the activity's HomeListAdapter, north-single prefetching is restarted when the rows
 * change, and the activity is given the current selections. Nearly all state read and written
 * lives in public fields of AlvaLiaHomeActivity, and since views are touched this must run on that
 * activity's UI thread.
 */
package app.alvalia;

import android.util.TypedValue;
import androidx.core.graphics.ColorUtils;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import app.dispatch2.DispatchTask;
import app.store.SortOrderComparator;
import app.util.ThemeConfig;
import app.util.ThemeRepository;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Each instance is a one-shot command: mode 0 selects the scheduling path and every other value
 * the rebuild path. The delay is the requested wait for mode 0, and for the rebuild it only
 * decides whether the deferral checks apply, which happens when it is positive.
 */
public final class HomeUpdateTask implements Runnable {
    public final int mode;
    public final AlvaLiaHomeActivity activity;
    public final long delay;

    public HomeUpdateTask(AlvaLiaHomeActivity activity, long delay, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public final void run() {
        long delay = this.delay;
        AlvaLiaHomeActivity alvaLiaHomeActivity = this.activity;
        switch (this.mode) {
            case 0:
                Regex pattern = AlvaLiaHomeActivity.SCORE_PATTERN;
                // Only forwards the delay; no activity state is touched on this path.
                alvaLiaHomeActivity.scheduleRefresh(delay);
                return;
            default:
                // These fields are cleared before any branch below. Whether this run reschedules
                // itself, renders, or stops because the activity is gone, the activity no longer
                // records this task as pending.
                alvaLiaHomeActivity.refreshPending = false;
                alvaLiaHomeActivity.pendingRefresh = null;
                alvaLiaHomeActivity.currentModeFlag = false;
                alvaLiaHomeActivity.homeUpdateTask = null;
                // Milliseconds since the last recorded interaction, on the uptime clock, which the
                // deferral check compares against 150.
                long elapsed = SystemClock.uptimeMillis() - alvaLiaHomeActivity.lastInteractionAt;
                RecyclerView recyclerView = alvaLiaHomeActivity.recyclerView;
                boolean idle = false;
                // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE; a missing RecyclerView leaves
                // idle false, which counts as busy.
                if (recyclerView != null && recyclerView.getScrollState() == 0) {
                    idle = true;
                }
                // Retry later while the list is not idle or was active recently
                if (delay > 0) {
                    boolean interacting = alvaLiaHomeActivity.userInteracting;
                    if (interacting || !idle || elapsed < 150) {
                        // A busy list (user interacting or not idle) is polled again in 50 ms,
                        // while an idle list touched recently waits out the rest of the 150 ms
                        // quiet window. For example, elapsed 40 gives a retry in 110 ms. A delay
                        // of zero or less skips these checks and renders at once.
                        long retryDelay = (!interacting && idle) ? 150 - elapsed : 50L;
                        alvaLiaHomeActivity.scheduleRefresh(retryDelay);
                        return;
                    }
                }
                // Rendering goes ahead only once the activity has marked itself ready and is
                // neither finishing nor destroyed; otherwise the run ends with the pending fields
                // already cleared and nothing redrawn.
                if (alvaLiaHomeActivity.ready && !alvaLiaHomeActivity.isFinishing() && !alvaLiaHomeActivity.isDestroyed()) {
                    alvaLiaHomeActivity.rendered = true;
                    alvaLiaHomeActivity.stopFlag = true;
                    alvaLiaHomeActivity.getBinding().titleText.setText(alvaLiaHomeActivity.lotteryTab.label);
                    ThemeConfig themeConfig = ThemeRepository.loadTheme(alvaLiaHomeActivity);
                    int primaryColor = themeConfig.getPrimaryColor();
                    int secondaryColor = themeConfig.getSecondaryColor();
                    int themeDarkColor = Color.parseColor("#17345C");
                    // Use white unless the dark colour scores higher against both theme colours
                    if (!(Math.min(ColorUtils.calculateContrast(themeDarkColor, primaryColor), ColorUtils.calculateContrast(themeDarkColor, secondaryColor))
                            > Math.min(ColorUtils.calculateContrast(-1, primaryColor), ColorUtils.calculateContrast(-1, secondaryColor)))) {
                        // -1 is the packed ARGB value 0xFFFFFFFF, opaque white, and because the
                        // comparison is strict a tie also falls to white. For example, if the dark
                        // colour's weaker contrast is 3.1 and white's is 4.6, white wins. This one
                        // colour then drives the title, back icon, action text, switch and filter
                        // styling.
                        themeDarkColor = -1;
                    }
                    float density = alvaLiaHomeActivity.getResources().getDisplayMetrics().density;
                    // The system font scale passes through coerceInOneTo with 1.12f before it
                    // multiplies the title and action text sizes below.
                    float fontScale = com.bumptech.glide.d_2.coerceInOneTo(alvaLiaHomeActivity.getResources().getConfiguration().fontScale, 1.12f);
                    View view = alvaLiaHomeActivity.getBinding().toolbar;
                    ViewGroup.LayoutParams layoutParams = alvaLiaHomeActivity.getBinding().toolbar.getLayoutParams();
                    // Toolbar children get fixed pixel sizes converted from dp through dpToPx; the
                    // -1 heights and widths used below are ViewGroup.LayoutParams.MATCH_PARENT.
                    layoutParams.height = alvaLiaHomeActivity.dpToPx(52);
                    view.setLayoutParams(layoutParams);
                    alvaLiaHomeActivity.getBinding().toolbar.setPadding(alvaLiaHomeActivity.dpToPx(6), 0, alvaLiaHomeActivity.dpToPx(8), 0);
                    View view2 = alvaLiaHomeActivity.getBinding().backButton;
                    ViewGroup.LayoutParams layoutParams2 = alvaLiaHomeActivity.getBinding().backButton.getLayoutParams();
                    layoutParams2.width = alvaLiaHomeActivity.dpToPx(30);
                    layoutParams2.height = alvaLiaHomeActivity.dpToPx(44);
                    view2.setLayoutParams(layoutParams2);
                    alvaLiaHomeActivity.getBinding().backButton.setPadding(alvaLiaHomeActivity.dpToPx(7), alvaLiaHomeActivity.dpToPx(7), alvaLiaHomeActivity.dpToPx(7), alvaLiaHomeActivity.dpToPx(7));
                    View view3 = alvaLiaHomeActivity.getBinding().titleText;
                    ViewGroup.LayoutParams layoutParams3 = alvaLiaHomeActivity.getBinding().titleText.getLayoutParams();
                    layoutParams3.height = -1;
                    view3.setLayoutParams(layoutParams3);
                    TextView textView = alvaLiaHomeActivity.getBinding().actionText;
                    ViewGroup.LayoutParams layoutParams4 = textView.getLayoutParams();
                    layoutParams4.height = -1;
                    textView.setLayoutParams(layoutParams4);
                    // The action label loses its minimum width, padding, background and custom
                    // typeface, so only the text size and colour set below shape it.
                    textView.setMinWidth(0);
                    textView.setMinimumWidth(0);
                    textView.setPadding(0, 0, 0, 0);
                    textView.setBackground(null);
                    textView.setTypeface(Typeface.DEFAULT);
                    // Sizes are given in raw pixels as base size times font scale times density.
                    // For example, density 3.0 and font scale 1.0 give a 48 px title.
                    alvaLiaHomeActivity.getBinding().titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.0f * fontScale * density);
                    alvaLiaHomeActivity.getBinding().titleText.setTextColor(themeDarkColor);
                    alvaLiaHomeActivity.getBinding().backButton.setColorFilter(themeDarkColor);
                    alvaLiaHomeActivity.getBinding().actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10.5f * fontScale * density);
                    alvaLiaHomeActivity.getBinding().actionText.setTextColor(themeDarkColor);
                    // SwitchClickListener in mode 8 is attached on every rendering pass, replacing
                    // any listener set before.
                    alvaLiaHomeActivity.getBinding().actionButton.setOnClickListener(new SwitchClickListener(alvaLiaHomeActivity, 8));
                    SwitchCompat switchCompat = alvaLiaHomeActivity.getBinding().optionSwitch;
                    switchCompat.setMinWidth(0);
                    switchCompat.setMinimumWidth(0);
                    // The switch is shrunk to a 24 dp wide, 44 dp tall view with a 24 by 14 dp
                    // rounded track in the foreground colour; the thumb drawable comes from a
                    // resource id.
                    switchCompat.setSwitchMinWidth(alvaLiaHomeActivity.dpToPx(24));
                    ViewGroup.LayoutParams layoutParams5 = switchCompat.getLayoutParams();
                    layoutParams5.width = alvaLiaHomeActivity.dpToPx(24);
                    layoutParams5.height = alvaLiaHomeActivity.dpToPx(44);
                    switchCompat.setLayoutParams(layoutParams5);
                    switchCompat.setPadding(0, 0, 0, 0);
                    switchCompat.setBackground(null);
                    switchCompat.setThumbDrawable(androidx.core.content.ContextCompat.getDrawable(alvaLiaHomeActivity, 2131165566));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(alvaLiaHomeActivity.dpToPx(8));
                    gradientDrawable.setSize(alvaLiaHomeActivity.dpToPx(24), alvaLiaHomeActivity.dpToPx(14));
                    gradientDrawable.setColor(themeDarkColor);
                    switchCompat.setTrackDrawable(gradientDrawable);
                    // Two-entry state lists: the first entry matches state_checked, and the empty
                    // second entry matches every other state. Checked thumbs take the theme
                    // primary colour and unchecked ones the foreground colour. The track uses the
                    // foreground colour at alpha 225 when checked and 70 when not.
                    switchCompat.setThumbTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{primaryColor, themeDarkColor}));
                    switchCompat.setTrackTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{ColorUtils.setAlphaComponent(themeDarkColor, 225), ColorUtils.setAlphaComponent(themeDarkColor, 70)}));
                    TextView textView2 = alvaLiaHomeActivity.getBinding().leagueFilter;
                    textView2.setMinWidth(0);
                    textView2.setMinimumWidth(0);
                    textView2.setTypeface(Typeface.DEFAULT);
                    ViewGroup.LayoutParams layoutParams6 = textView2.getLayoutParams();
                    layoutParams6.width = -1;
                    layoutParams6.height = -1;
                    textView2.setLayoutParams(layoutParams6);
                    textView2.setPadding(alvaLiaHomeActivity.dpToPx(14), 0, alvaLiaHomeActivity.dpToPx(14), 0);
                    // Unlike the toolbar texts, the league filter text ignores font scale and is
                    // 11 times density pixels.
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.0f * density);
                    textView2.setTextColor(themeDarkColor);
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setCornerRadius(alvaLiaHomeActivity.dpToPx(6));
                    // The filter chip is drawn as the foreground colour at alpha 12 fill with a
                    // one-dp stroke at alpha 105. It is inset 7 dp top and bottom, so the pill
                    // sits inside the full-height view.
                    gradientDrawable2.setColor(ColorUtils.setAlphaComponent(themeDarkColor, 12));
                    gradientDrawable2.setStroke(alvaLiaHomeActivity.dpToPx(1), ColorUtils.setAlphaComponent(themeDarkColor, 105));
                    textView2.setBackground(new InsetDrawable(gradientDrawable2, 0, alvaLiaHomeActivity.dpToPx(7), 0, alvaLiaHomeActivity.dpToPx(7)));
                    textView2.setCompoundDrawablesRelative(null, null, null, null);
                    // The accessibility label prefixes the current filter text with "筛选联赛，"; it is
                    // set again after the text is updated further down.
                    textView2.setContentDescription("筛选联赛，" + textView2.getText());
                    alvaLiaHomeActivity.getBinding().filterIcon.setImageTintList(ColorStateList.valueOf(themeDarkColor));
                    // The switch mirrors showKickedOff, which later decides whether matches that
                    // have already kicked off are listed.
                    alvaLiaHomeActivity.getBinding().optionSwitch.setChecked(alvaLiaHomeActivity.showKickedOff);
                    // Each tab is styled as selected only when it equals lotteryTab, so when
                    // lotteryTab is one of these three play types exactly one tab is highlighted.
                    alvaLiaHomeActivity.styleTab(alvaLiaHomeActivity.getBinding().footballTab, alvaLiaHomeActivity.lotteryTab == PlayType.FOOTBALL, false);
                    alvaLiaHomeActivity.styleTab(alvaLiaHomeActivity.getBinding().basketballTab, alvaLiaHomeActivity.lotteryTab == PlayType.BASKETBALL, false);
                    alvaLiaHomeActivity.styleTab(alvaLiaHomeActivity.getBinding().northSingleTab, alvaLiaHomeActivity.lotteryTab == PlayType.NORTH_SINGLE, false);
                    alvaLiaHomeActivity.updateTabs();
                    // The page state supplies both the matches and the current selections for the
                    // active tab, and every filtering step below reads from it.
                    AlvaLiaPageState pageState = AlvaLiaCalculator.instance.buildPageState(alvaLiaHomeActivity.lotteryTab);
                    PlayPopup playPopup = alvaLiaHomeActivity.getMatch();
                    ArrayList matches = pageState.matches;
                    AlvaLiaMatch popupMatch = playPopup.currentMatch;
                    // An open popup is checked against the fresh data before the list is rebuilt,
                    // so it does not keep showing a match or options that have gone.
                    if (popupMatch != null) {
                        // Find the refreshed version of the match shown in the popup
                        Object found = null;
                        for (Object candidate : matches) {
                            AlvaLiaMatch m3 = (AlvaLiaMatch) candidate;
                            // A candidate must share matchId and also pass isSameMatch; the first
                            // one that does is used.
                            if (!Intrinsics.areEqual(m3.matchId, popupMatch.matchId)) {
                                continue;
                            }
                            if (AlvaLiaCalculator.isSameMatch(popupMatch, m3)) {
                                found = candidate;
                                break;
                            }
                        }
                        AlvaLiaMatch refreshedMatch = (AlvaLiaMatch) found;
                        Iterable refreshedOptions;
                        Set availableKeys;
                        // availableKeys holds the optionKey of each option in the refreshed match
                        // that isOptionPlayable accepts. With no refreshed match or no options
                        // list it becomes the empty set.
                        if (refreshedMatch != null && (refreshedOptions = refreshedMatch.options) != null) {
                            ArrayList playableOptions = new ArrayList();
                            for (Object obj : refreshedOptions) {
                                AlvaLiaOption option = (AlvaLiaOption) obj;
                                if (AlvaLiaCalculator.isOptionPlayable(refreshedMatch, option)) {
                                    playableOptions.add(obj);
                                }
                            }
                            ArrayList optionKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(playableOptions, 10));
                            Iterator it2 = playableOptions.iterator();
                            while (it2.hasNext()) {
                                optionKeys.add(AlvaLiaCalculator.optionKey((AlvaLiaOption) it2.next()));
                            }
                            availableKeys = CollectionsKt.toSet(optionKeys);
                        } else {
                            availableKeys = null;
                        }
                        if (availableKeys == null) {
                            availableKeys = EmptySet.INSTANCE;
                        }
                        // Keep the popup only while every playable option it shows is still available
                        boolean keepPopup = false;
                        // With no refreshed match, keepPopup stays false and the popup closes. If
                        // the popup's match has no playable options, nothing is found missing and
                        // the popup stays open. For example, a popup showing playable keys A and B
                        // against a refreshed set holding only A is closed.
                        if (refreshedMatch != null) {
                            ArrayList currentPlayable = new ArrayList();
                            for (Object obj2 : popupMatch.options) {
                                AlvaLiaOption option2 = (AlvaLiaOption) obj2;
                                if (AlvaLiaCalculator.isOptionPlayable(popupMatch, option2)) {
                                    currentPlayable.add(obj2);
                                }
                            }
                            keepPopup = true;
                            Iterator it3 = currentPlayable.iterator();
                            while (it3.hasNext()) {
                                AlvaLiaOption option3 = (AlvaLiaOption) it3.next();
                                if (!availableKeys.contains(AlvaLiaCalculator.optionKey(option3))) {
                                    keepPopup = false;
                                    break;
                                }
                            }
                        }
                        if (!keepPopup) {
                            PopupWindow popupWindow = playPopup.popupWindow;
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            // Both fields are cleared even when popupWindow was already null, so
                            // the popup holder never keeps a stale match.
                            playPopup.popupWindow = null;
                            playPopup.currentMatch = null;
                        }
                    }
                    ArrayList playableMatches = new ArrayList();
                    for (Object obj3 : matches) {
                        AlvaLiaMatch m4 = (AlvaLiaMatch) obj3;
                        // On the north-single tab a match is listed only if one of its play
                        // options matches, by isSamePlay, the display name of currentItems. A
                        // match whose option list is empty is skipped without scanning.
                        if (alvaLiaHomeActivity.lotteryTab == PlayType.NORTH_SINGLE) {
                            String n = alvaLiaHomeActivity.currentItems.displayName;
                            List<Market> listPlayOptionsFor = LotteryPlayOptions.playOptionsFor(m4);
                            if (listPlayOptionsFor != null && listPlayOptionsFor.isEmpty()) {
                                continue;
                            }
                            boolean offersPlay = false;
                            Iterator it4 = listPlayOptionsFor.iterator();
                            while (it4.hasNext()) {
                                Market market = (Market) it4.next();
                                if (AlvaLiaCalculator.isSamePlay(market.play, n)) {
                                    offersPlay = true;
                                    break;
                                }
                            }
                            if (!offersPlay) {
                                continue;
                            }
                        }
                        playableMatches.add(obj3);
                    }
                    ArrayList selections = pageState.selections;
                    ArrayList selectionKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(selections, 10));
                    Iterator it5 = selections.iterator();
                    while (it5.hasNext()) {
                        AlvaLiaMatchSelection selection = (AlvaLiaMatchSelection) it5.next();
                        selectionKeys.add(AlvaLiaCalculator.groupKey(selection));
                    }
                    // Set of the groupKey of each selection, used below to keep selected matches
                    // visible after kickoff.
                    Set set = CollectionsKt.toSet(selectionKeys);
                    Collection leagues = AlvaLiaHomeActivity.leaguesOf(playableMatches);
                    String str = alvaLiaHomeActivity.selectedLeague;
                    // A chosen league that no longer appears among the playable matches is
                    // dropped, so the filter falls back to all leagues.
                    if (str != null && !leagues.contains(str)) {
                        alvaLiaHomeActivity.selectedLeague = null;
                    }
                    // A null league shows "全部联赛".
                    alvaLiaHomeActivity.getBinding().leagueFilter.setText(alvaLiaHomeActivity.selectedLeague == null ? "全部联赛" : alvaLiaHomeActivity.selectedLeague);
                    alvaLiaHomeActivity.getBinding().leagueFilter.setContentDescription("筛选联赛，" + ((Object) alvaLiaHomeActivity.getBinding().leagueFilter.getText()));
                    ArrayList visibleMatches = new ArrayList();
                    for (Object obj4 : playableMatches) {
                        AlvaLiaMatch item = (AlvaLiaMatch) obj4;
                        // With showKickedOff off, a match that hasKickedOff at
                        // AlvaLiaCalculator.cacheStamp is hidden unless its matchKey is in the
                        // selection key set. This relies on matchKey and groupKey giving equal
                        // keys for the same match.
                        if (!alvaLiaHomeActivity.showKickedOff) {
                            if (AlvaLiaCalculator.hasKickedOff(item, AlvaLiaCalculator.cacheStamp) && !set.contains(AlvaLiaCalculator.matchKey(item))) {
                                continue;
                            }
                        }
                        visibleMatches.add(obj4);
                    }
                    // The league filter runs after the kickoff filter; a null selectedLeague keeps
                    // every match.
                    ArrayList leagueMatches = new ArrayList();
                    for (Object obj5 : visibleMatches) {
                        AlvaLiaMatch item2 = (AlvaLiaMatch) obj5;
                        String str2 = alvaLiaHomeActivity.selectedLeague;
                        if (str2 == null || Intrinsics.areEqual(item2.leagueName, str2)) {
                            leagueMatches.add(obj5);
                        }
                    }
                    // The order comes from two nested SortOrderComparator instances, mode 5 over
                    // the activity wrapped by mode 6. sortedWith returns a new list and leaves
                    // leagueMatches as it was.
                    SortOrderComparator sortOrderComparator = new SortOrderComparator(5, alvaLiaHomeActivity);
                    Iterable listSortedWith = CollectionsKt.sortedWith(leagueMatches, new SortOrderComparator(6, sortOrderComparator));
                    // The capacity is derived from the selection count and raised to at least 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(selections, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    // A later selection with the same groupKey replaces an earlier one in this
                    // map.
                    LinkedHashMap selectionsByKey = new LinkedHashMap(capacity);
                    for (Object obj6 : selections) {
                        AlvaLiaMatchSelection selection2 = (AlvaLiaMatchSelection) obj6;
                        selectionsByKey.put(AlvaLiaCalculator.groupKey(selection2), obj6);
                    }
                    ArrayList listItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSortedWith, 10));
                    Iterator it6 = listSortedWith.iterator();
                    while (it6.hasNext()) {
                        AlvaLiaMatch item3 = (AlvaLiaMatch) it6.next();
                        // Each sorted match is paired with its selection through matchKey; a match
                        // without one gets an empty chosen-option list.
                        AlvaLiaMatchSelection alvaLiaMatchSelection = (AlvaLiaMatchSelection) selectionsByKey.get(AlvaLiaCalculator.matchKey(item3));
                        Iterable chosenOptions = alvaLiaMatchSelection != null ? alvaLiaMatchSelection.selectedOptions : null;
                        if (chosenOptions == null) {
                            chosenOptions = EmptyList.INSTANCE;
                        }
                        // The play name is attached only on the north-single tab and is null on
                        // the others.
                        String n2 = alvaLiaHomeActivity.lotteryTab == PlayType.NORTH_SINGLE ? alvaLiaHomeActivity.currentItems.displayName : null;
                        ArrayList selectedKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(chosenOptions, 10));
                        Iterator it7 = chosenOptions.iterator();
                        while (it7.hasNext()) {
                            selectedKeys.add(AlvaLiaCalculator.selectionKey((MatchChoice) it7.next()));
                        }
                        // The selected option keys go into a mutable set, so duplicate
                        // selectionKey values collapse into one.
                        listItems.add(new MatchListItem(item3, n2, CollectionsKt.toMutableSet(selectedKeys)));
                    }
                    // Group the items by match day
                    LinkedHashMap itemsByDay = new LinkedHashMap();
                    for (Object obj7 : listItems) {
                        MatchListItem group = (MatchListItem) obj7;
                        AlvaLiaMatch match = group.match;
                        // now is read again for each item, so the year choice below measures
                        // distance from the moment that item is processed.
                        long now = System.currentTimeMillis();
                        String kickoff = match.matchTime;
                        String trimmed = StringsKt.trim(kickoff).toString();
                        // A null result means the trimmed kickoff text did not parse as a full
                        // date. Text matching SHORT_PATTERN then takes the yearless fallback
                        // below.
                        Number millis = DateParser.parse(trimmed);
                        if (millis == null && DateParser.SHORT_PATTERN.matches(trimmed)) {
                            // No year given: try the previous, current and next year and take the one closest to now
                            Calendar calendar = Calendar.getInstance(DateParser.DEFAULT_ZONE, Locale.CHINA);
                            calendar.setTimeInMillis(now);
                            // Calendar field 1 is YEAR. The candidates are year-1, year and
                            // year+1, each prefixed to the short text as "year-".
                            int year = calendar.get(1);
                            Object emptyRange = IntRange.Companion.getEMPTY();
                            IntProgression years = new IntRange(year - 1, year + 1);
                            ArrayList candidates = new ArrayList();
                            Iterator yearIterator = years.iterator();
                            while (((IntProgressionIterator) yearIterator).hasNext()) {
                                Long parsed = DateParser.parse(((IntProgressionIterator) yearIterator).nextInt() + "-" + trimmed);
                                if (parsed != null) {
                                    candidates.add(parsed);
                                }
                            }
                            Iterator candidateIterator = candidates.iterator();
                            Object closest;
                            // This picks the minimum absolute distance from now, and the strict
                            // comparison keeps the earliest year on a tie. A kickoff late in the
                            // previous year, read early in the new year, therefore resolves to the
                            // previous year. If no candidate parses, millis stays null.
                            if (!candidateIterator.hasNext()) {
                                closest = null;
                            } else {
                                closest = candidateIterator.next();
                                if (candidateIterator.hasNext()) {
                                    long bestDistance = Math.abs(((Number) closest).longValue() - now);
                                    do {
                                        Object candidate = candidateIterator.next();
                                        long distance = Math.abs(((Number) candidate).longValue() - now);
                                        if (bestDistance > distance) {
                                            closest = candidate;
                                            bestDistance = distance;
                                        }
                                    } while (candidateIterator.hasNext());
                                }
                            }
                            millis = (Long) closest;
                        }
                        String dayKey;
                        if (millis != null) {
                            // Shifted back six hours so late-night matches count to the previous day
                            long shifted = millis.longValue() - 21600000L;
                            Object[] parts = new Object[3];
                            // For example, a kickoff at 02:30 becomes 20:30 on the previous day
                            // and is keyed under that date. Fields 1, 2 and 5 are YEAR, the
                            // zero-based MONTH (hence the +1) and DAY_OF_MONTH, formatted as
                            // yyyy-MM-dd under Locale.ROOT.
                            Calendar calendar = Calendar.getInstance(DateParser.DEFAULT_ZONE, Locale.CHINA);
                            calendar.setTimeInMillis(shifted);
                            Locale locale = Locale.ROOT;
                            parts[0] = calendar.get(1);
                            parts[1] = calendar.get(2) + 1;
                            parts[2] = calendar.get(5);
                            dayKey = String.format(locale, "%04d-%02d-%02d", Arrays.copyOf(parts, 3));
                        } else {
                            // Every kickoff that cannot be parsed at all lands in the single "近期"
                            // bucket.
                            dayKey = "近期";
                        }
                        // LinkedHashMap keeps the days in first-seen order, which follows the
                        // sorted match order, and each day's list keeps that order too.
                        Object obj8 = itemsByDay.get(dayKey);
                        if (obj8 == null) {
                            obj8 = new ArrayList();
                            itemsByDay.put(dayKey, obj8);
                        }
                        ((List) obj8).add(obj7);
                    }
                    ArrayList rows = new ArrayList();
                    // passMode is copied from lotteryLayout before the header key is built from
                    // the tab code, the current items code and the pass mode key. A change in any
                    // of the three changes the header row.
                    alvaLiaHomeActivity.passMode = alvaLiaHomeActivity.lotteryLayout;
                    rows.add(new TopHeader(alvaLiaHomeActivity.lotteryTab.code + ':' + alvaLiaHomeActivity.currentItems.code + ':' + alvaLiaHomeActivity.passMode.key));
                    Iterator it8 = itemsByDay.entrySet().iterator();
                    while (it8.hasNext()) {
                        Map.Entry entry = (Map.Entry) it8.next();
                        String str3 = (String) entry.getKey();
                        List list2 = (List) entry.getValue();
                        // A day header carries the full match count even when the day is
                        // collapsed; a collapsed day adds only its header row.
                        rows.add(new DayHeader(str3, list2.size(), AlvaLiaHomeActivity.dayLabel(str3)));
                        if (!alvaLiaHomeActivity.collapsedDays.contains(str3)) {
                            Iterator it9 = list2.iterator();
                            while (it9.hasNext()) {
                                rows.add(new MatchItem((MatchListItem) it9.next()));
                            }
                        }
                    }
                    // The empty row appears only when no match survived the filters. Its message
                    // names the north-single tab, the selected league, or neither.
                    if (listItems.isEmpty()) {
                        rows.add(new Empty(alvaLiaHomeActivity.lotteryTab == PlayType.NORTH_SINGLE ? "暂无北单场次" : alvaLiaHomeActivity.selectedLeague != null ? D1.HashSteps.concat3("暂无", alvaLiaHomeActivity.selectedLeague, "场次") : "暂无可展示场次"));
                    }
                    HomeListAdapter homeListAdapter = alvaLiaHomeActivity.adapter;
                    ArrayList currentRows = (ArrayList) homeListAdapter.items;
                    // Nothing is diffed or prefetched when the new rows equal the adapter's
                    // current list.
                    if (!Intrinsics.areEqual(currentRows, rows)) {
                        // A snapshot of the old rows is taken before the backing list is changed,
                        // since DiffUtil needs both versions.
                        List oldRows = CollectionsKt.toList(currentRows);
                        ArrayList oldMatchRows = new ArrayList();
                        for (Object obj9 : oldRows) {
                            if (obj9 instanceof MatchItem) {
                                oldMatchRows.add(obj9);
                            }
                        }
                        int capacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(oldMatchRows, 10));
                        if (capacity2 < 16) {
                            capacity2 = 16;
                        }
                        LinkedHashMap oldMatchRowsByKey = new LinkedHashMap(capacity2);
                        for (Object obj10 : oldMatchRows) {
                            MatchItem matchItem = (MatchItem) obj10;
                            // Old match rows are indexed by matchKey; a later row with the same
                            // key replaces an earlier one.
                            oldMatchRowsByKey.put(AlvaLiaCalculator.matchKey(matchItem.item.match), obj10);
                        }
                        // Reuse equal row instances from the current list
                        int size = CollectionsKt.collectionSizeOrDefault(rows, 10);
                        ArrayList newRows = new ArrayList(size);
                        Iterator it10 = rows.iterator();
                        while (it10.hasNext()) {
                            ListItem row = (ListItem) it10.next();
                            if (row instanceof MatchItem) {
                                MatchItem matchItem2 = (MatchItem) oldMatchRowsByKey.get(AlvaLiaCalculator.matchKey(((MatchItem) row).item.match));
                                // An old instance is reused only when it equals the new row.
                                // Changed rows get the new object, while unchanged rows keep their
                                // identity.
                                MatchItem matchItem3 = matchItem2 != null && matchItem2.equals(row) ? matchItem2 : null;
                                if (matchItem3 != null) {
                                    row = matchItem3;
                                }
                            }
                            newRows.add(row);
                        }

                        // Move detection is off. The adapter's list is replaced before
                        // dispatching, so when the notifications reach the adapter its items
                        // already hold the new rows.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(newRows, oldRows), false);
                        currentRows.clear();
                        currentRows.addAll(newRows);
                        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(homeListAdapter));
                        // The adapter's activity field is cast back to AlvaLiaHomeActivity to
                        // manage its prefetch.
                        AlvaLiaHomeActivity alvaLiaHomeActivity2 = (AlvaLiaHomeActivity) homeListAdapter.activity;
                        Future future = alvaLiaHomeActivity2.prefetchFuture;
                        if (future != null) {
                            // A running prefetch is cancelled with interruption whenever the rows
                            // change, on any tab. A new one starts only on the north-single tab
                            // while the executor is not shut down.
                            future.cancel(true);
                        }
                        if (alvaLiaHomeActivity2.lotteryTab == PlayType.NORTH_SINGLE) {
                            ExecutorService executorService = alvaLiaHomeActivity2.executor;
                            if (!executorService.isShutdown()) {
                                ArrayList matchRows = new ArrayList();
                                Iterator it11 = newRows.iterator();
                                while (it11.hasNext()) {
                                    Object adapterItem = it11.next();
                                    if (adapterItem instanceof MatchItem) {
                                        matchRows.add(adapterItem);
                                    }
                                }
                                ArrayList prefetchItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchRows, 10));
                                Iterator it12 = matchRows.iterator();
                                while (it12.hasNext()) {
                                    prefetchItems.add(((MatchItem) it12.next()).item);
                                }
                                // DispatchTask mode 11 receives the MatchListItem of each match
                                // row in display order, and pendingFuture is pointed at the same
                                // future.
                                alvaLiaHomeActivity2.prefetchFuture = executorService.submit(new DispatchTask(11, prefetchItems));
                                alvaLiaHomeActivity2.pendingFuture = alvaLiaHomeActivity2.prefetchFuture;
                            }
                        }
                    }
                    // The expanded options of every selection are flattened into one list and
                    // passed with the selections to updateSelections. This runs on every rendering
                    // pass, whether or not the rows changed.
                    ArrayList selectedOptions = new ArrayList();
                    Iterator it13 = selections.iterator();
                    while (it13.hasNext()) {
                        CollectionsKt.addAll(selectedOptions, AlvaLiaCalculator.expandGroupOptions((AlvaLiaMatchSelection) it13.next()));
                    }
                    alvaLiaHomeActivity.updateSelections(selectedOptions, selections);
                    // A removedOptions count above zero triggers a toast asking the user to
                    // reconfirm the plan because stale choices were removed.
                    if (pageState.removedOptions > 0) {
                        ToastHelper.showToast("已移除失效选择，请重新确认方案");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
