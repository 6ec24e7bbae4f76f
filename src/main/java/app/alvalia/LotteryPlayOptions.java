/*
 * Defines the fixed bet markets for a match and turns the match's fetched options into display
 * groups. playOptionsFor picks one of four market lists from the match's tab, lottery type and id
 * prefix. buildBetItems walks that list, aligns it by position with the comma-separated
 * sellStatus, and gives every market label one entry: the matching fetched option or a newly built
 * one, followed by leftover fetched options. isPlayChecked reads the same status position for a
 * single play, allEnabled checks single-bet flags across selections, and bindBetButton styles a
 * TextView for one option.
 */
package app.alvalia;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.click.BindingDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class LotteryPlayOptions {

    /**
     * Basketball, by tab or by a type containing 篮球, is tested first. North-single matches get the
     * single pass market when the id has one of the three prefixes, and the combined list
     * otherwise. Every other match gets simplePlayOptions.
     */
    public static List<Market> playOptionsFor(AlvaLiaMatch match) {
        if (!"BASKETBALL".equals(match.lotteryTab) &&
                !StringsKt.contains(match.lotteryType, "篮球", false)) {
            if ("NORTH_SINGLE".equals(match.lotteryTab) || StringsKt.contains(match.lotteryType, "北单", false)) {
                return StringsKt.startsWith(match.matchId, "nami_301_", false)
                        || StringsKt.startsWith(match.matchId, "marz_301_", false)
                        || StringsKt.startsWith(match.matchId, "baicha_north_winpass_", false)
                        ? passPlayOptions : combinedPlayOptions;
            }
            return simplePlayOptions;
        }
        return standardPlayOptions;
    }


    /**
     * These label lists must stay above the static blocks. Static initializers run in text order,
     * and combinedPlayOptions reads correctScoreLabels, which would still be null if it were
     * declared later.
     */
    public static final List<String> hostResultLabels = CollectionsKt.listOf(new String[]{"主胜", "平局", "客胜"});
    /**
     * 31 labels in three runs: home wins (13), draws (5) and away wins (13), each run ending with
     * its 其他 entry.
     */
    public static final List<String> correctScoreLabels = CollectionsKt.listOf(new String[]{"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他", "0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他"});
    public static final List<String> halfFullLabels = CollectionsKt.listOf(new String[]{"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"});
    public static final List<String> goalCountLabels = CollectionsKt.listOf(new String[]{"0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+球"});

    public static final List<Market> standardPlayOptions;

    static {
        // codes of the point-margin bands are built from the numbers 1..12
        IntProgression codeRange = new IntRange(1, 12);
        ArrayList marginCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codeRange, 10));
        Iterator iterator = codeRange.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            // padStart gives two-digit codes, so 1 becomes "01" and 12 stays "12"; there is one
            // code per margin label, in the same order.
            marginCodes.add(StringsKt.padStart(String.valueOf(((IntProgressionIterator) iterator).nextInt()), 2, '0'));
        }
        standardPlayOptions = CollectionsKt.listOf(new Market[]{
                new Market("胜负", "sf", CollectionsKt.listOf(new String[]{"主胜", "客胜"}), CollectionsKt.listOf(new String[]{"3", "0"})),
                new Market("让分胜负", "rf", CollectionsKt.listOf(new String[]{"让分主胜", "让分客胜"}), CollectionsKt.listOf(new String[]{"3", "0"})),
                new Market("大小分", "dxf", CollectionsKt.listOf(new String[]{"大", "小"}), CollectionsKt.listOf(new String[]{"1", "0"})),
                new Market("胜分差", "sfc",
                        CollectionsKt.listOf(new String[]{"主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+", "客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+"}),
                        marginCodes)
        });
    }

    public static final List<Market> passPlayOptions = CollectionsKt.listOf(
            new Market("胜负过关", "bd_sfgg", CollectionsKt.listOf(new String[]{"主胜", "客胜"}), CollectionsKt.listOf(new String[]{"3", "0"}))
    );

    public static final List<Market> combinedPlayOptions;

    static {
        // the five-goal scores (indices 9-11 and 27-29) are left out
        ArrayList scoreLabels = new ArrayList<>();
        int scoreIndex = 0;
        for (Object label : correctScoreLabels) {
            int next = scoreIndex + 1;
            if (scoreIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The kept list has 25 of the 31 labels. Because bd_bf has no codes, its ids follow
            // the new positions: 胜其他 moves from index 12 to 9 and gets bd_bf_9.
            if (!ArraysKt.toSet(new Integer[]{9, 10, 11, 27, 28, 29}).contains(scoreIndex)) {
                scoreLabels.add(label);
            }
            scoreIndex = next;
        }
        // Markets with null codes take ids from each label's position, so bd_jq_0 is 0球 and
        // bd_jq_7 is 7+球.
        combinedPlayOptions = CollectionsKt.listOf(new Market[]{
                new Market("胜平负", "bd_spf", hostResultLabels, CollectionsKt.listOf(new String[]{"3", "1", "0"})),
                new Market("总进球", "bd_jq", goalCountLabels, null),
                new Market("半全场", "bd_bqc", halfFullLabels, null),
                new Market("上下单双", "bd_sxds", CollectionsKt.listOf(new String[]{"上单", "上双", "下单", "下双"}), CollectionsKt.listOf(new String[]{"11", "10", "01", "00"})),
                new Market("比分",
                        "bd_bf",
                        scoreLabels,
                        null)
        });
    }

    /**
     * bf keeps all 31 score labels, so its ids run from bf_0 to bf_30.
     */
    public static final List<Market> simplePlayOptions = CollectionsKt.listOf(new Market[]{
            new Market("胜平负", "spf", hostResultLabels, CollectionsKt.listOf(new String[]{"3", "1", "0"})),
            new Market("让球胜平负", "rq", CollectionsKt.listOf(new String[]{"让胜", "让平", "让负"}), CollectionsKt.listOf(new String[]{"3", "1", "0"})),
            new Market("比分", "bf", correctScoreLabels, null),
            new Market("总进球", "jq", goalCountLabels, null),
            new Market("半全场", "bqc", halfFullLabels, null)
    });

    /**
     * Returns one PlayGroup per market, in playOptionsFor order, or only the markets matching
     * targetPlay when it is non-null. Each group lists one option per market label, in label
     * order, then fetched options that matched no label.
     */
    public static ArrayList<PlayGroup> buildBetItems(AlvaLiaMatch match, String targetPlay) {
        // Status entries line up with markets by position. A missing entry counts as open, and
        // only the exact value "0" closes a play.
        List<String> statusList = StringsKt.split(match.sellStatus, new char[]{','}, false, 0);
        List<Market> picked = playOptionsFor(match);
        ArrayList<PlayGroup> groups = new ArrayList<>();
        int index = 0;
        for (Object element : picked) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Market market = (Market) element;
            PlayGroup group = null;
            if (targetPlay == null || AlvaLiaCalculator.isSamePlay(market.play, targetPlay)) {
                // a play whose sell status is "0" offers no options
                Iterable emptyList;
                // A closed play still yields a group: with no fetched options, every label falls
                // back to its built option.
                if (Intrinsics.areEqual(CollectionsKt.getOrNull(statusList, index), "0")) {
                    emptyList = EmptyList.INSTANCE;
                } else {
                    ArrayList filtered = new ArrayList<>();
                    emptyList = filtered;
                    Iterator optionIterator = match.options.iterator();
                    while (optionIterator.hasNext()) {
                        Object element2 = optionIterator.next();
                        if (AlvaLiaCalculator.isSamePlay(((AlvaLiaOption) element2).playName, market.play)) {
                            filtered.add(element2);
                        }
                    }
                }
                // options by id; walking backwards lets the first option with an id win
                List reversed = CollectionsKt.asReversed((List) emptyList);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(reversed, 10));
                // The map starts at mapCapacity for the option count, never below 16.
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
                Iterator iterator = reversed.iterator();
                while (true) {
                    Iterator listIterator = iterator;
                    if (!listIterator.hasNext()) {
                        break;
                    }
                    Object previous = listIterator.next();
                    linkedHashMap.put(((AlvaLiaOption) previous).optionId, previous);
                }
                // A second index, keyed by optionKey, built by BindingDispatcher from the filtered
                // options only when an id lookup first misses. The lazy is local to this call, so
                // NONE thread safety is enough.
                Lazy intSum = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingDispatcher(7, emptyList));
                Set<AlvaLiaOption> linkedHashSet = new LinkedHashSet<>();
                List list = market.names;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                int sourceIndex = 0;
                for (Object nameElement : list) {
                    int i2 = sourceIndex + 1;
                    if (sourceIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String name = (String) nameElement;
                    List list2 = market.codes;
                    String str;
                    // The code comes from the same position in market.codes, or is the position
                    // itself when codes is null. For sf, 主胜 gets sf_3; for jq, 2球 gets jq_2.
                    if (list2 == null || (str = (String) list2.get(sourceIndex)) == null) {
                        str = String.valueOf(sourceIndex);
                    }
                    String optionId = market.prefix + "_" + str;
                    AlvaLiaOption builtSelection = new AlvaLiaOption(optionId, market.play, name, "", null, false, Boolean.FALSE, 48);
                    // An option with the exact id wins; otherwise one with the same optionKey is
                    // used. Matched options are recorded so they are not added again below, and
                    // with no match the built option fills the slot.
                    AlvaLiaOption matched = (AlvaLiaOption) linkedHashMap.get(optionId);
                    if (matched == null) {
                        matched = (AlvaLiaOption) ((Map) intSum.getValue()).get(AlvaLiaCalculator.optionKey(builtSelection));
                    }
                    if (matched != null) {
                        linkedHashSet.add(matched);
                    } else {
                        matched = builtSelection;
                    }
                    arrayList.add(matched);
                    sourceIndex = i2;
                }
                // options not matched above take the place of a placeholder with the same key, or are appended once
                ArrayList<AlvaLiaOption> merged = (ArrayList) CollectionsKt.toMutableList(arrayList);
                ArrayList<AlvaLiaOption> extraList = new ArrayList<>();
                for (Object element2 : emptyList) {
                    AlvaLiaOption extra = (AlvaLiaOption) element2;
                    // Membership uses AlvaLiaOption's equals, so an option counts as used only if
                    // an equal one was matched above.
                    if (!linkedHashSet.contains(extra)) {
                        extraList.add(extra);
                    }
                }
                Iterator<AlvaLiaOption> iterator2 = extraList.iterator();
                while (iterator2.hasNext()) {
                    AlvaLiaOption option = iterator2.next();
                    String key = AlvaLiaCalculator.optionKey(option);
                    Iterator it = merged.iterator();
                    int index3 = 0;
                    // Looks for the first placeholder entry with the same key. Entries that are
                    // not placeholders are skipped even when their keys match, and index3 ends at
                    // -1 when none is found.
                    while (true) {
                        if (it.hasNext()) {
                            AlvaLiaOption viewItem = (AlvaLiaOption) it.next();
                            if (!viewItem.placeholder) {
                                index3++;
                                continue;
                            } else if (!Intrinsics.areEqual(AlvaLiaCalculator.optionKey(viewItem), key)) {
                                index3++;
                            } else {
                                break;
                            }
                        } else {
                            index3 = -1;
                            break;
                        }
                    }
                    if (index3 >= 0) {
                        merged.set(index3, option);
                    } else {
                        // With no placeholder to replace, the option is appended only if no entry
                        // of any kind already has its key. A second extra with the same key as one
                        // placed earlier is therefore not added again.
                        boolean dup = false;
                        if (!merged.isEmpty()) {
                            Iterator it2 = merged.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    if (Intrinsics.areEqual(AlvaLiaCalculator.optionKey((AlvaLiaOption) it2.next()), key)) {
                                        dup = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (!dup) {
                            merged.add(option);
                        }
                    }
                }
                group = new PlayGroup(market.play, merged);
            }
            if (group != null) {
                groups.add(group);
            }
            index = i;
        }
        return groups;
    }

    // true when the list is not empty and every selection allows single betting;
    // a missing flag counts as createTask
    public static boolean allEnabled(ArrayList<MatchChoice> selections, boolean createTask) {
        // An empty list gives false. Otherwise the loop stops at the first selection whose flag
        // (or createTask, when the flag is null) is false. Example: flags [true, null] give true
        // with createTask true and false with createTask false.
        if (!selections.isEmpty()) {
            boolean anyEnabled = true;
            for (MatchChoice selection : selections) {
                Boolean boolValueOf = selection.singleAllowed;
                if (!(boolValueOf != null ? boolValueOf.booleanValue() : createTask)) {
                    anyEnabled = false;
                    break;
                }
            }
            if (anyEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the play's market is marked "0" in sellStatus, the same test buildBetItems uses to
     * empty a play. A play outside the match's market list, or with no status entry, gives false.
     */
    public static boolean isPlayChecked(AlvaLiaMatch match, String play) {
        Iterator iterator = playOptionsFor(match).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            Market market = (Market) iterator.next();
            if (AlvaLiaCalculator.isSamePlay(market.play, play)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return Intrinsics.areEqual(CollectionsKt.getOrNull(StringsKt.split(match.sellStatus, new char[]{','}, false, 0), index), "0");
        }
        return false;
    }


    public static void bindBetButton(TextView view, AlvaLiaOption option, String lotteryType) {
        String stripped;
        Intrinsics.checkNotNullParameter(view, "view");
        view.setTag(option);
        // Stripping the single-bet suffix first keeps repeated binds of the same view from
        // stacking it. A view with no description starts from its text.
        CharSequence contentDescription = view.getContentDescription();
        String obj;
        if (contentDescription != null && (obj = contentDescription.toString()) != null) {
            stripped = StringsKt.removeSuffix(obj, " 支持单关");
        } else {
            stripped = view.getText().toString();
        }
        view.setContentDescription(stripped);
        boolean isPlaceholder = option.placeholder;
        if (!isPlaceholder) {
            // The single-bet marker applies only to FOOTBALL, only to the two result plays, and
            // only when singleAllowed is exactly TRUE; null counts as not allowed.
            if (lotteryType.equals("FOOTBALL")) {
                String str = option.playName;
                if (AlvaLiaCalculator.isSamePlay(str, "胜平负") || AlvaLiaCalculator.isSamePlay(str, "让球胜平负")) {
                    if (!isPlaceholder && Intrinsics.areEqual(option.singleAllowed, Boolean.TRUE)) {
                        view.setContentDescription(view.getContentDescription() + " 支持单关");
                        Drawable background = view.getBackground();
                        // mutate keeps the stroke change off other views sharing the drawable's
                        // state. A background that is not a GradientDrawable gets no stroke.
                        Drawable mutated = background != null ? background.mutate() : null;
                        GradientDrawable constraintLayout = mutated instanceof GradientDrawable ? (GradientDrawable) mutated : null;
                        if (constraintLayout != null) {
                            // The stroke width is the density truncated to an int, at least 1 px:
                            // density 2.75 gives 2 px and 0.75 gives 1 px.
                            int intValue = (int) view.getResources().getDisplayMetrics().density;
                            constraintLayout.setStroke(intValue >= 1 ? intValue : 1, Color.rgb(220, 38, 38));
                        }
                    }
                }
            }
            return;
        }
        // A placeholder shows its name with a dash, cannot be pressed, and gets a new grey
        // background whose corner radius is 4 dp converted to pixels.
        view.setText(option.optionName + " —");
        view.setContentDescription(option.optionName + " 未开放或暂无报价");
        view.setEnabled(false);
        view.setClickable(false);
        view.setTextColor(Color.rgb(148, 163, 184));
        GradientDrawable placeholderBg = new GradientDrawable();
        placeholderBg.setColor(Color.rgb(241, 245, 249));
        placeholderBg.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        placeholderBg.setStroke(1, Color.rgb(226, 232, 240));
        view.setBackground(placeholderBg);
    }
}
