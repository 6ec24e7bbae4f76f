/*
 * Validates a set of selected match groups and the requested pass ways, builds every bet line (one
 * option per chosen group), prices each line from its odds, and estimates the largest total bonus
 * that one set of match results could pay. computeBetResult is the entry point: it checks the
 * selection, then computeDetails counts the lines and drives enumerateSelections and
 * collectCombinations to build BetLine objects. findMaxPrize then walks the possible outcome sets
 * to find the best payout. allocateBudget and the two allocateBonus overloads take an already
 * built list of lines and hand out per-line multiples that keep the total stake fixed. Amounts are
 * in fen, and one bet unit costs 200.
 */
package app.alvalia;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Holds only static methods. Apart from INSTANCE, the only static state is the COMBINATIONS table,
 * which the methods read but never change.
 */
public final class ParlayBonusCalculator {
    public static final ParlayBonusCalculator INSTANCE = new ParlayBonusCalculator();

    /** Pass-way name (for example 3串4) mapped to the leg counts it is made of. */
    public static final Object COMBINATIONS;

    static {
        // The number before 串 in each key is how many matches the pass way needs; buildPassWays
        // compares it with the group count. parseSelections expands a key into its leg counts, so
        // 4串11 gives 2, 3 and 4.
        Pair[] pairArr = new Pair[15];
        pairArr[0] = new Pair<>("2串3", CollectionsKt.listOf(new Integer[]{1, 2}));
        pairArr[1] = new Pair<>("3串4", CollectionsKt.listOf(new Integer[]{2, 3}));
        pairArr[2] = new Pair<>("3串7", CollectionsKt.listOf(new Integer[]{1, 2, 3}));
        pairArr[3] = new Pair<>("4串5", CollectionsKt.listOf(new Integer[]{3, 4}));
        pairArr[4] = new Pair<>("4串11", CollectionsKt.listOf(new Integer[]{2, 3, 4}));
        pairArr[5] = new Pair<>("4串15", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4}));
        pairArr[6] = new Pair<>("5串6", CollectionsKt.listOf(new Integer[]{4, 5}));
        pairArr[7] = new Pair<>("5串16", CollectionsKt.listOf(new Integer[]{3, 4, 5}));
        pairArr[8] = new Pair<>("5串26", CollectionsKt.listOf(new Integer[]{2, 3, 4, 5}));
        pairArr[9] = new Pair<>("5串31", CollectionsKt.toList(new IntRange(1, 5)));
        pairArr[10] = new Pair<>("6串7", CollectionsKt.listOf(new Integer[]{5, 6}));
        pairArr[11] = new Pair<>("6串22", CollectionsKt.listOf(new Integer[]{4, 5, 6}));
        pairArr[12] = new Pair<>("6串42", CollectionsKt.listOf(new Integer[]{3, 4, 5, 6}));
        pairArr[13] = new Pair<>("6串57", CollectionsKt.toList(new IntRange(2, 6)));
        pairArr[14] = new Pair<>("6串63", CollectionsKt.toList(new IntRange(1, 6)));
        // mapOf keeps insertion order, so buildPassWays lists matching combination names in the
        // order of this array.
        COMBINATIONS = MapsKt.mapOf(pairArr);
    }

    /** Splits a budget (in fen) over the lines so that their bonuses come out balanced. */
    public static Map<String, Integer> allocateBudget(long budgetFen, List<BetLine> lines) {
        // The strategy is fixed here, and the weight switch below picks its case by the enum's
        // ordinal, so reordering OptimizationMode changes which weighting runs.
        OptimizationMode strategy = OptimizationMode.AVERAGE;
        // Any line holding a NORTH_SINGLE leg is rejected before the budget is even looked at.
        for (BetLine line : lines) {
            for (Leg leg : line.legs) {
                if (Intrinsics.areEqual(leg.group.lotteryTab, "NORTH_SINGLE")) {
                    throw new IllegalArgumentException("北单暂不支持奖金均衡分配");
                }
            }
        }
        // Each line needs at least one 200-fen unit, so the budget must cover lines.size() * 200,
        // and it may not exceed 100,000,000 fen. An empty line list fails here as well.
        if (lines.isEmpty() || budgetFen < lines.size() * 200L || budgetFen > 100000000L) {
            throw new IllegalArgumentException("预算须不少于每组1倍的金额，且不超过100万元");
        }
        // Prices every line at multiple 1; a null result from unparsable odds, or a non-positive
        // prize, stops the allocation with an exception below.
        ArrayList<Long> prizes = new ArrayList<>(lines.size());
        for (BetLine line : lines) {
            String lotteryTab = null;
            Leg first = CollectionsKt.firstOrNull(line.legs);
            if (first != null) {
                AlvaLiaMatchSelection group = first.group;
                if (group != null) {
                    lotteryTab = group.lotteryTab;
                }
            }
            boolean northSingle = Intrinsics.areEqual(lotteryTab, "NORTH_SINGLE");
            prizes.add(northSingle ? northSinglePrize(line.legs, 1) : regularPrize(line.legs, 1));
        }
        for (Long prize : prizes) {
            if (prize == null || prize <= 0L) {
                throw new IllegalArgumentException("当前方案暂不能进行奖金均衡分配");
            }
        }
        ArrayList<Double> weights = new ArrayList<>(prizes.size());
        for (Long prize : prizes) {
            double weight = prize.longValue();
            // Ordinal 0 weights a line by 1/prize, ordinal 1 by 1/prize², and ordinal 2 by the
            // prize itself, so in the first two cases the lower-paying lines receive more units.
            switch (strategy.ordinal()) {
                case 0:
                    weight = 1.0 / weight;
                    break;
                case 1:
                    weight *= weight;
                    weight = 1.0 / weight;
                    break;
                case 2:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            weights.add(weight);
        }
        double weightSum = 0.0;
        for (Double weight : weights) {
            weightSum += weight;
        }
        // Only whole 200-fen units count, and any part of the budget below 200 fen is dropped.
        // Every line first gets one unit, and the extraUnits are then shared in proportion to the
        // weights.
        long units = budgetFen / 200;
        long extraUnits = units - lines.size();
        ArrayList<Double> shares = new ArrayList<>(weights.size());
        for (Double weight : weights) {
            // Example with 1/prize weights: a budget of 1000 fen and prizes 300 and 600 give 5
            // units and 3 extraUnits, so the shares are 2.0 and 1.0, the base multiples are 3 and
            // 2, and nothing is left over.
            shares.add(extraUnits * weight / weightSum);
        }
        ArrayList<Integer> baseMultiples = new ArrayList<>(shares.size());
        for (Double share : shares) {
            // Truncating the share and adding one keeps every multiple at 1 or more, whatever the
            // weights.
            baseMultiples.add((int) share.doubleValue() + 1);
        }
        List<Integer> multiples = CollectionsKt.toMutableList(baseMultiples);
        // Leftover units go to the lines with the largest fractional share first.
        Comparator<Integer> byRemainder = (x, y) -> Double.compare(
                shares.get(y) - Math.floor(shares.get(y)),
                shares.get(x) - Math.floor(shares.get(x)));
        List<Integer> order = CollectionsKt.sortedWith(CollectionsKt.getIndices(shares), byRemainder);
        // The units lost by truncating the shares are handed back one per line, in order of
        // largest fractional share, so the multiples add up to units.
        int leftover = (int) (units - CollectionsKt.sumOfInt(multiples));
        for (int i = 0; i < leftover; i++) {
            int index = order.get(i);
            multiples.set(index, multiples.get(index) + 1);
        }
        for (Integer multiple : multiples) {
            // The 50000 ceiling is the same per-line multiple range that collectCombinations and
            // allocateBonus enforce.
            if (multiple > 50000) {
                throw new IllegalArgumentException("部分组合超过计算倍数上限，请减少预算");
            }
        }
        // Results are keyed by lineId in line order; if two lines share an id, the later line's
        // multiple is the one kept in the map.
        ArrayList<Pair<String, Integer>> pairs = new ArrayList<>(lines.size());
        for (int i = 0; i < lines.size(); i++) {
            pairs.add(new Pair<>(lines.get(i).lineId, multiples.get(i)));
        }
        return MapsKt.toMap(pairs);
    }

    /**
     * Lists the pass ways these groups may use: first 单关 and N串1 for each allowed leg count, then
     * every COMBINATIONS name whose match count equals the number of groups and whose leg counts
     * are all allowed. Example: three open groups with no limiting play give 单关, 2串1, 3串1, 3串4 and
     * 3串7. If one group is not open for singles, 单关 and 3串7 drop out.
     */
    public static List<String> buildPassWays(List<AlvaLiaMatchSelection> groups) {
        // Returning early on no groups also keeps the first() call below from throwing.
        if (groups.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        ArrayList<String> playCodes = new ArrayList<>();
        for (AlvaLiaMatchSelection group : groups) {
            List<MatchChoice> options = group.selectedOptions;
            ArrayList<String> codes = new ArrayList<>(options.size());
            for (MatchChoice option : options) {
                codes.add(toPlayCode(option));
            }
            CollectionsKt.addAll(playCodes, codes);
        }
        int size = groups.size();
        // The first group's lottery tab decides the leg limit for every group. Both callers in
        // this class have already ensured that all groups share one tab.
        boolean northSingle = Intrinsics.areEqual(CollectionsKt.first(groups).lotteryTab, "NORTH_SINGLE");
        int maxLegs;
        if (northSingle) {
            maxLegs = 15;
        } else {
            // Outside NORTH_SINGLE, any BF, BQC or SFC option caps a bet at 4 legs. Otherwise any
            // JQ option caps it at 6, and 8 applies when neither occurs.
            boolean limited = false;
            for (String code : playCodes) {
                if (ArraysKt.toSet(new String[]{"BF", "BQC", "SFC"}).contains(code)) {
                    limited = true;
                    break;
                }
            }
            if (limited) {
                maxLegs = 4;
            } else {
                maxLegs = playCodes.contains("JQ") ? 6 : 8;
            }
        }
        int max = Math.min(size, maxLegs);
        int minLegs = 1;
        // In NORTH_SINGLE, a single 胜负过关 option anywhere raises the minimum leg count to 3 for the
        // whole slip.
        if (northSingle) {
            outer:
            for (AlvaLiaMatchSelection group : groups) {
                for (MatchChoice option : group.selectedOptions) {
                    if (Intrinsics.areEqual(option.playName, "胜负过关")) {
                        minLegs = 3;
                        break outer;
                    }
                }
            }
        }
        // One-leg bets are allowed only when every group passes isGroupOpen.
        boolean singleAllowed = true;
        for (AlvaLiaMatchSelection group : groups) {
            if (!isGroupOpen(group)) {
                singleAllowed = false;
                break;
            }
        }
        ArrayList<Integer> legCounts = new ArrayList<>();
        for (int legs = 1; legs <= max; legs++) {
            if (legs >= minLegs && (legs != 1 || singleAllowed)) {
                legCounts.add(legs);
            }
        }
        ArrayList<String> passWays = new ArrayList<>(legCounts.size());
        for (Integer legs : legCounts) {
            passWays.add(legs == 1 ? "单关" : legs + "串1");
        }
        LinkedHashMap<String, List<Integer>> matched = new LinkedHashMap<>();
        outer:
        for (Map.Entry<String, List<Integer>> entry : ((Map<String, List<Integer>>) COMBINATIONS).entrySet()) {
            String key = entry.getKey();
            List<Integer> value = entry.getValue();
            // A combination needs exactly as many matches as there are groups. Each leg count it
            // covers must also fit the same minimum, maximum and single rules as the N串1 names, or
            // the whole entry is skipped.
            if (Integer.parseInt(StringsKt.substringBefore(key, '串', key)) == groups.size()) {
                for (Integer legs : value) {
                    if (legs < minLegs || legs > max || legs == 1 && !singleAllowed) {
                        continue outer;
                    }
                }
                matched.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionsKt.plus(passWays, matched.keySet());
    }

    /**
     * Validates the slip and, when it passes, returns what computeDetails produces; each failed
     * check instead returns a zero result carrying a message. The checks run in this order: at
     * least one group with options, one lottery tab, no repeated match, NORTH_SINGLE play rules,
     * supported pass ways, fold range and dan placement.
     */
    public static OptimizationResult computeBetResult(List<AlvaLiaMatchSelection> all, AlvaLiaBetConfig config,
            Map<String, Integer> overrides, boolean includeNorth) {
        // Groups without selected options are ignored by every later step.
        ArrayList<AlvaLiaMatchSelection> groups = new ArrayList<>();
        for (AlvaLiaMatchSelection group : all) {
            if (!group.selectedOptions.isEmpty()) {
                groups.add(group);
            }
        }
        if (groups.isEmpty()) {
            return new OptimizationResult(0L, 0L, null, "请先选择比赛", 47);
        }
        ArrayList<String> tabs = new ArrayList<>(groups.size());
        for (AlvaLiaMatchSelection group : groups) {
            tabs.add(group.lotteryTab);
        }
        if (CollectionsKt.distinct(tabs).size() != 1) {
            return new OptimizationResult(0L, 0L, null, "足球、篮球与北单请分别计算", 47);
        }
        ArrayList<String> keys = new ArrayList<>(groups.size());
        for (AlvaLiaMatchSelection group : groups) {
            keys.add(groupKey(group));
        }
        // groupKey joins tab and match id, so the same match selected twice within one tab is
        // caught here.
        if (CollectionsKt.distinct(keys).size() != groups.size()) {
            return new OptimizationResult(0L, 0L, null, "存在重复比赛，请重新选择", 47);
        }
        // With includeNorth false, a NORTH_SINGLE slip is still counted and priced by amount.
        // However, north stays false, so the play-code rule below is skipped and no bonus is
        // computed.
        boolean north = includeNorth && Intrinsics.areEqual(CollectionsKt.first(groups).lotteryTab, "NORTH_SINGLE");
        ArrayList<String> playCodes = new ArrayList<>();
        for (AlvaLiaMatchSelection group : groups) {
            List<MatchChoice> options = group.selectedOptions;
            ArrayList<String> codes = new ArrayList<>(options.size());
            for (MatchChoice option : options) {
                String playName = option.playName;
                // Two NORTH_SINGLE play names get their own codes here; toPlayCode would return
                // them unchanged.
                codes.add(Intrinsics.areEqual(playName, "上下单双") ? "SXDS"
                        : Intrinsics.areEqual(playName, "胜负过关") ? "SFGG" : toPlayCode(option));
            }
            CollectionsKt.addAll(playCodes, codes);
        }
        if (north) {
            // Theoretical NORTH_SINGLE bonuses need every option to share one play code, and that
            // code must be one of the six listed.
            boolean samePlay = CollectionsKt.distinct(playCodes).size() == 1;
            if (samePlay) {
                for (String code : playCodes) {
                    if (!ArraysKt.toSet(new String[]{"SPF", "BF", "JQ", "BQC", "SXDS", "SFGG"}).contains(code)) {
                        samePlay = false;
                        break;
                    }
                }
            }
            if (!samePlay) {
                return new OptimizationResult(0L, 0L, null, "北单理论奖金仅支持同一玩法，请重新选择", 47);
            }
        }
        String parlayType = config.parlayType;
        // requested holds the sorted, distinct leg counts of all pass ways, so 2串1,3串1 gives [2,
        // 3]. passWays keeps the raw names so they can be checked against buildPassWays.
        List<Integer> requested = parseSelections(parlayType);
        List<String> passWays = StringsKt.split(parlayType, new char[]{','}, false, 0);
        List<String> candidates = buildPassWays(groups);
        // An empty requested list, where no pass way was recognised, fails at once. Otherwise
        // every name must be one that buildPassWays offers for these groups.
        boolean supported = !requested.isEmpty();
        if (supported) {
            for (String passWay : passWays) {
                if (!candidates.contains(passWay)) {
                    supported = false;
                    break;
                }
            }
        }
        // A combination name such as 3串4 may only be chosen on its own; listing it together with
        // any other pass way is refused.
        if (supported && passWays.size() > 1) {
            for (String passWay : passWays) {
                if (((Map<String, List<Integer>>) COMBINATIONS).containsKey(passWay)) {
                    supported = false;
                    break;
                }
            }
        }
        if (!supported) {
            // checkSelection repeats these checks to produce a specific message. It returns an
            // empty string when none applies, for example when requested is empty, and the generic
            // message is shown instead.
            String message = checkSelection(groups, config);
            return new OptimizationResult(0L, 0L, null,
                    StringsKt.isBlank(message) ? "当前玩法不支持所选过关方式，请重新选择" : message, 47);
        }
        int fold = config.fold;
        // The slip-wide fold must be between 1 and 50000, while per-line overrides checked in
        // collectCombinations may also be 0.
        if (!(1 <= fold && fold < 50001)) {
            return new OptimizationResult(0L, 0L, null, "倍数须为1至50000的整数（方案计算倍数）", 47);
        }
        // Every dan must name one of the selected groups by groupKey, and there must be fewer dans
        // than the smallest requested leg count, so each bet still has at least one free leg.
        // Example: pass ways 2串1,3串1 allow at most one dan.
        Set<String> danMatchIds = config.danMatchIds;
        boolean dansSelected = true;
        for (String dan : danMatchIds) {
            boolean found = false;
            for (AlvaLiaMatchSelection group : groups) {
                if (Intrinsics.areEqual(groupKey(group), dan)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                dansSelected = false;
                break;
            }
        }
        if (dansSelected) {
            // requested cannot be empty here, because the pass-way check above required it, so
            // this exception is not reached.
            Iterator<Integer> requestedIterator = requested.iterator();
            if (!requestedIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            int fewestLegs = requestedIterator.next();
            while (requestedIterator.hasNext()) {
                int legs = requestedIterator.next();
                if (fewestLegs > legs) {
                    fewestLegs = legs;
                }
            }
            if (danMatchIds.size() < fewestLegs) {
                return computeDetails(groups, danMatchIds, requested, overrides, config, north, fold);
            }
        }
        return new OptimizationResult(0L, 0L, null, "当前过关方式不支持这些设胆，请调整", 47);
    }

    /**
     * Counts the bets, builds every BetLine, and then tries to find the largest total bonus that
     * one set of match results can pay. It returns early with a message in these cases: the count
     * exceeds 10000, a per-line fold is rejected, NORTH_SINGLE bonuses are off, any line lacks a
     * bonus, or the outcomes are unknown or too many.
     */
    private static OptimizationResult computeDetails(ArrayList<AlvaLiaMatchSelection> groups, Set<String> danMatchIds,
            List<Integer> requested, Map<String, Integer> overrides, AlvaLiaBetConfig config, boolean north, int fold) {
        ArrayList<AlvaLiaMatchSelection> dans = new ArrayList<>();
        for (AlvaLiaMatchSelection group : groups) {
            if (danMatchIds.contains(groupKey(group))) {
                dans.add(group);
            }
        }
        ArrayList<AlvaLiaMatchSelection> others = new ArrayList<>();
        for (AlvaLiaMatchSelection group : groups) {
            if (!danMatchIds.contains(groupKey(group))) {
                others.add(group);
            }
        }
        // Number of bets: all dans times the ways to pick the remaining legs from the other groups.
        long count = 0L;
        for (Integer legs : requested) {
            int free = legs - dans.size();
            if (free >= 0) {
                // ways works as a 0/1 knapsack over the non-dan groups: after all groups are
                // processed, ways[j] is the sum, over every choice of j groups, of the product of
                // their option counts. j runs downward so that each group is used at most once.
                // Example: option counts 2, 3 and 1 with free = 2 give 2·3 + 2·1 + 3·1 = 11.
                long[] ways = new long[free + 1];
                long fixed = 1L;
                ways[0] = 1L;
                for (AlvaLiaMatchSelection other : others) {
                    for (int j = free; j > 0; j--) {
                        ways[j] = ways[j - 1] * other.selectedOptions.size() + ways[j];
                    }
                }
                for (AlvaLiaMatchSelection dan : dans) {
                    fixed *= (long) dan.selectedOptions.size();
                }
                // Every bet includes all the dans, so their option counts multiply the count of
                // the free part.
                count = fixed * ways[free] + count;
            }
        }
        // Above 10000 bets no lines are built, and the reported amount assumes the slip fold for
        // every line, ignoring any overrides.
        if (count > 10000L) {
            return new OptimizationResult(count, 200 * count * fold, null,
                    "共" + count + "注，超过10000注详细计算上限；请缩小方案后计算奖金或拆单", 44);
        }
        ArrayList<BetLine> betLines = new ArrayList<>();
        // northTheory follows the tab alone, while north also needs includeNorth; NORTH_SINGLE
        // lines get a bonus only when both are true.
        boolean northTheory = Intrinsics.areEqual(CollectionsKt.first(groups).lotteryTab, "NORTH_SINGLE");
        try {
            for (Integer legs : requested) {
                enumerateSelections(danMatchIds, groups, overrides, config, betLines, northTheory, north, 0, legs,
                        CollectionsKt.emptyList());
            }
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            return new OptimizationResult(0L, 0L, null, message == null ? "" : message, 47);
        }
        long totalAmount = 0L;
        for (BetLine line : betLines) {
            totalAmount += line.amountFen;
        }
        OptimizationResult details = new OptimizationResult(count, totalAmount, betLines, null, 56);
        // NORTH_SINGLE without includeNorth keeps the count, amount and lines but stops before any
        // bonus work.
        if (northTheory && !north) {
            return OptimizationResult.copy$default(details, 0L, null, null,
                    "北单奖金须按独立规则及最终SP计算，本版仅计算注数和金额", 31);
        }
        // One line whose odds failed to parse stops the best-bonus search, because findMaxPrize
        // would count its bonus as zero.
        for (BetLine line : betLines) {
            if (line.bonusFen == null) {
                return OptimizationResult.copy$default(details, 0L, null, null, "赔率缺失或格式异常，暂不计算奖金", 31);
            }
        }
        // For every group, the sets of option indexes that can win together; empty when unknown.
        ArrayList<List<Set<Integer>>> outcomesPerGroup = new ArrayList<>(groups.size());
        for (AlvaLiaMatchSelection group : groups) {
            List<MatchChoice> options = group.selectedOptions;
            List<Set<Integer>> outcomes;
            // In NORTH_SINGLE, plays other than SPF and SFGG count as one result per option, so
            // each option index forms its own outcome set.
            if (north) {
                MatchChoice firstOption = CollectionsKt.first(options);
                String playName = firstOption.playName;
                String playCode = Intrinsics.areEqual(playName, "上下单双") ? "SXDS"
                        : Intrinsics.areEqual(playName, "胜负过关") ? "SFGG" : toPlayCode(firstOption);
                if (!ArraysKt.toSet(new String[]{"SPF", "SFGG"}).contains(playCode)) {
                    ArrayList<Set<Integer>> singles = new ArrayList<>(options.size());
                    for (int index = 0; index < options.size(); index++) {
                        singles.add(SetsKt.setOf(Integer.valueOf(index)));
                    }
                    outcomes = singles;
                } else {
                    // For SPF and SFGG, the trailing number of an option name is read as its
                    // handicap. Options can only hit together when their handicaps differ.
                    ArrayList<Double> handicaps = new ArrayList<>(options.size());
                    for (MatchChoice option : options) {
                        Pattern pattern = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?)\\s*$");
                        Matcher matcher = pattern.matcher(option.optionName);
                        Double handicap = null;
                        if (matcher.find()) {
                            String text = matcher.group(1);
                            if (text != null) {
                                handicap = StringsKt.toDoubleOrNull(text);
                            }
                        }
                        handicaps.add(handicap);
                    }
                    // When all handicaps are equal (including all null), the options exclude each
                    // other, so each stands alone.
                    if (CollectionsKt.distinct(handicaps).size() == 1) {
                        ArrayList<Set<Integer>> singles = new ArrayList<>(options.size());
                        for (int index = 0; index < options.size(); index++) {
                            singles.add(SetsKt.setOf(Integer.valueOf(index)));
                        }
                        outcomes = singles;
                    } else {
                        boolean valid = true;
                        for (Double handicap : handicaps) {
                            // A missing handicap, or one greater than 100 in size, leaves this
                            // group's outcomes unknown.
                            if (handicap == null || Math.abs(handicap.doubleValue()) > 100.0) {
                                valid = false;
                                break;
                            }
                        }
                        if (!valid) {
                            outcomes = CollectionsKt.emptyList();
                        } else {
                            LinkedHashSet<Set<Integer>> outcomeSet = new LinkedHashSet<>();
                            Iterator<Double> highIterator = CollectionsKt.filterNotNull(handicaps).iterator();
                            if (!highIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            double highest = highIterator.next();
                            while (highIterator.hasNext()) {
                                highest = Math.max(highest, highIterator.next());
                            }
                            // Every integer diff from floor(-highest) - 1 to ceil(-lowest) + 1 is
                            // tried. This passes through zero for each handicap with one step
                            // either side, so every sign change of handicap + diff is seen.
                            // Example: handicaps -1 and +1 give diffs -2 to 2; diff 0 hits only a
                            // 胜 option at +1, and diff 2 hits 胜 options at both.
                            int from = (int) Math.floor(-highest) - 1;
                            Iterator<Double> lowIterator = CollectionsKt.filterNotNull(handicaps).iterator();
                            if (!lowIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            double lowest = lowIterator.next();
                            while (lowIterator.hasNext()) {
                                lowest = Math.min(lowest, lowIterator.next());
                            }
                            int to = (int) Math.ceil(-lowest) + 1;
                            for (int diff = from; diff <= to; diff++) {
                                ArrayList<Integer> hits = new ArrayList<>();
                                for (int index = 0; index < options.size(); index++) {
                                    String name = options.get(index).optionName;
                                    int expected = 0;
                                    // A name containing 客胜 or 负 expects a negative adjusted value.
                                    // A name with 平 and neither of those expects zero, and one
                                    // with only 胜 expects a positive value. Any other name gets 2,
                                    // which never matches.
                                    if (!StringsKt.contains(name, "客胜", false) && !StringsKt.contains(name, "负", false)) {
                                        if (!StringsKt.contains(name, "平", false)) {
                                            expected = StringsKt.contains(name, "胜", false) ? 1 : 2;
                                        }
                                    } else {
                                        expected = -1;
                                    }
                                    double adjusted = handicaps.get(index) + (double) diff;
                                    if (expected == (adjusted > 0.0 ? 1 : adjusted < 0.0 ? -1 : 0)) {
                                        hits.add(index);
                                    }
                                }
                                Set<Integer> hitSet = CollectionsKt.toSet(hits);
                                // Sets are kept in first-seen order and duplicates collapse.
                                // Unlike in scoreOutcomes, sets contained in larger sets are not
                                // removed here.
                                if (!hitSet.isEmpty()) {
                                    outcomeSet.add(hitSet);
                                }
                            }
                            outcomes = CollectionsKt.toList(outcomeSet);
                        }
                    }
                }
            } else {
                ArrayList<String> codes = new ArrayList<>(options.size());
                for (MatchChoice option : options) {
                    codes.add(toPlayCode(option));
                }
                // Outside NORTH_SINGLE, options sharing one play code other than RQSPF exclude
                // each other. The exception is RFSF or DXF options carrying different line
                // numbers, which leave the outcomes unknown.
                if (CollectionsKt.distinct(codes).size() == 1 && !Intrinsics.areEqual(CollectionsKt.first(codes), "RQSPF")) {
                    boolean sameLine = true;
                    if (ArraysKt.toSet(new String[]{"RFSF", "DXF"}).contains(CollectionsKt.first(codes))) {
                        ArrayList<String> lineValues = new ArrayList<>(options.size());
                        for (MatchChoice option : options) {
                            // The first number in a name is taken as the option's line value;
                            // names without a number all share the empty value.
                            Pattern pattern = Pattern.compile("[+-]?\\d+(?:\\.\\d+)?");
                            Matcher matcher = pattern.matcher(option.optionName);
                            String value = matcher.find() ? matcher.group() : null;
                            if (value == null) {
                                value = "";
                            }
                            lineValues.add(value);
                        }
                        if (CollectionsKt.distinct(lineValues).size() > 1) {
                            sameLine = false;
                        }
                    }
                    if (sameLine) {
                        ArrayList<Set<Integer>> singles = new ArrayList<>(options.size());
                        for (int index = 0; index < options.size(); index++) {
                            singles.add(SetsKt.setOf(Integer.valueOf(index)));
                        }
                        outcomes = singles;
                    } else {
                        outcomes = CollectionsKt.emptyList();
                    }
                } else if (Intrinsics.areEqual(group.lotteryTab, "FOOTBALL")) {
                    boolean handicapsKnown = true;
                    for (MatchChoice option : options) {
                        // Every RQSPF option must carry a signed integer, which scoreOutcomes
                        // later reads as its handicap.
                        if (toPlayCode(option).equals("RQSPF")) {
                            Pattern pattern = Pattern.compile("[+-]\\d+");
                            if (!pattern.matcher(option.optionName).find()) {
                                handicapsKnown = false;
                                break;
                            }
                        }
                    }
                    if (!handicapsKnown) {
                        outcomes = CollectionsKt.emptyList();
                    } else {
                        // Scores are tried up to maxGoals, which is at least 9 and is raised to
                        // ceil(|n| + 3) for any number n in any option name, so a 7:0 option gives
                        // 10. Above 40 the group is left unknown, as it is for any play outside
                        // SPF, RQSPF, BF, JQ and BQC.
                        int maxGoals = 9;
                        for (MatchChoice option : options) {
                            Matcher matcher = Pattern.compile("-?\\d+(?:\\.\\d+)?").matcher(option.optionName);
                            while (matcher.find()) {
                                maxGoals = Math.max(maxGoals,
                                        (int) Math.ceil(Math.abs(Double.parseDouble(matcher.group())) + 3));
                            }
                        }
                        boolean scoreable = maxGoals <= 40;
                        if (scoreable) {
                            for (String code : codes) {
                                if (!ArraysKt.toSet(new String[]{"SPF", "RQSPF", "BF", "JQ", "BQC"}).contains(code)) {
                                    scoreable = false;
                                    break;
                                }
                            }
                        }
                        if (!scoreable) {
                            outcomes = CollectionsKt.emptyList();
                        } else {
                            outcomes = scoreOutcomes(options, maxGoals);
                        }
                    }
                } else {
                    outcomes = CollectionsKt.emptyList();
                }
            }
            outcomesPerGroup.add(outcomes);
        }
        // estimate is the number of line checks findMaxPrize would run: lines times the product of
        // the outcome-set counts. Empty lists count as 1 here, but they mark the group unknown
        // below.
        double estimate = betLines.size();
        for (List<Set<Integer>> outcomes : outcomesPerGroup) {
            estimate *= (double) Math.max(1, outcomes.size());
        }
        boolean unknown = false;
        for (List<Set<Integer>> outcomes : outcomesPerGroup) {
            if (outcomes.isEmpty()) {
                unknown = true;
                break;
            }
        }
        // The full search runs only when every group's outcomes are known and the estimate is at
        // most 2,000,000.
        if (!unknown && !(estimate > 2E06)) {
            ArrayList<Pair<String, Integer>> indexPairs = new ArrayList<>(groups.size());
            for (int i = 0; i < groups.size(); i++) {
                indexPairs.add(new Pair<>(groupKey(groups.get(i)), i));
            }
            Map<String, Integer> groupIndexByKey = MapsKt.toMap(indexPairs);
            // LongRef starts at 0, and findMaxPrize raises it to the best total it finds.
            Ref.LongRef maxPrize = new Ref.LongRef();
            findMaxPrize(groups, betLines, maxPrize, outcomesPerGroup, groupIndexByKey, 0, CollectionsKt.emptyList());
            return OptimizationResult.copy$default(details, 0L, null, maxPrize.element, null, 55);
        }
        return OptimizationResult.copy$default(details, 0L, null, null,
                "赛果组合较多或条件不完整，暂不展示整单最高奖金；单注奖金仍可查看", 31);
    }

    /** Walks every score up to maxGoals and keeps the largest sets of options that can hit together. */
    private static List<Set<Integer>> scoreOutcomes(List<MatchChoice> options, int maxGoals) {
        LinkedHashSet<Set<Integer>> outcomeSet = new LinkedHashSet<>();
        for (int home = 0; home <= maxGoals; home++) {
            for (int away = 0; away <= maxGoals; away++) {
                // The half-time leads tried are: level always, home ahead only if home scored, and
                // away ahead only if away scored. Only their sign matters to resultSymbol.
                List<Integer> halfTimeDiffs = CollectionsKt.plus(
                        CollectionsKt.plus(CollectionsKt.listOf(Integer.valueOf(0)),
                                home > 0 ? CollectionsKt.listOf(Integer.valueOf(1)) : CollectionsKt.<Integer>emptyList()),
                        away > 0 ? CollectionsKt.listOf(Integer.valueOf(-1)) : CollectionsKt.<Integer>emptyList());
                for (Integer halfTimeDiff : halfTimeDiffs) {
                    ArrayList<Integer> hits = new ArrayList<>();
                    for (int index = 0; index < options.size(); index++) {
                        MatchChoice option = options.get(index);
                        // Whitespace is stripped before matching, so '1 : 0' is read as '1:0'.
                        String text = Pattern.compile("\\s+").matcher(option.optionName).replaceAll("");
                        String playCode = toPlayCode(option);
                        boolean hit;
                        switch (playCode) {
                            // RQSPF hits when the name contains the symbol for home - away +
                            // handicap. For example, 1:1 with handicap -1 gives -1, so only a name
                            // containing 负 hits.
                            case "RQSPF": {
                                Matcher matcher = Pattern.compile("[+-]\\d+(?:\\.\\d+)?").matcher(text);
                                if (matcher.find()) {
                                    Double handicap = StringsKt.toDoubleOrNull(matcher.group());
                                    hit = handicap != null
                                            && StringsKt.contains(text, resultSymbol(home - away + handicap), false);
                                } else {
                                    hit = false;
                                }
                                break;
                            }
                            case "SPF":
                                hit = StringsKt.contains(text, resultSymbol(home - away), false);
                                break;
                            case "BQC": {
                                // BQC keeps only the result characters of the name and compares
                                // them with the half-time symbol followed by the full-time symbol.
                                String results = Pattern.compile("[^胜平负]").matcher(text).replaceAll("");
                                hit = results.equals(resultSymbol(halfTimeDiff).concat(resultSymbol(home - away)));
                                break;
                            }
                            case "JQ": {
                                Matcher matcher = Pattern.compile("\\d+").matcher(text);
                                Integer goals = matcher.find() ? StringsKt.toIntOrNull(matcher.group()) : null;
                                // A JQ name whose first number is 7 hits on seven or more goals.
                                // Any other number must equal the goal total exactly, and a name
                                // without digits never hits.
                                if (goals == null || goals.intValue() != 7) {
                                    hit = goals != null && home + away == goals.intValue();
                                } else {
                                    hit = home + away >= 7;
                                }
                                break;
                            }
                            case "BF": {
                                // An exact score accepts either an ASCII or a full-width colon and
                                // must match the whole stripped name.
                                Matcher matcher = Pattern.compile("^(\\d+)[:：](\\d+)$").matcher(text);
                                if (!matcher.find()) {
                                    // Scores without their own option fall under 胜其他/平其他/负其他.
                                    boolean listed = home > away ? home <= 5 && away <= 2
                                            : away > home ? away <= 5 && home <= 2 : home <= 3;
                                    hit = Pattern.compile("其[他它]").matcher(text).find()
                                            && StringsKt.contains(text, resultSymbol(home - away), false)
                                            && !listed;
                                } else {
                                    hit = home == Integer.parseInt(matcher.group(1))
                                            && away == Integer.parseInt(matcher.group(2));
                                }
                                break;
                            }
                            default:
                                hit = false;
                                break;
                        }
                        if (hit) {
                            hits.add(index);
                        }
                    }
                    Set<Integer> hitSet = CollectionsKt.toSet(hits);
                    if (!hitSet.isEmpty()) {
                        outcomeSet.add(hitSet);
                    }
                }
            }
        }
        // Only maximal sets are returned: a set contained in a larger set is dropped, because
        // bonuses are never negative and the larger set always pays at least as much. Example: SPF
        // 胜 and BF 1:0 yield {0,1} from 1:0 and {0} from 2:0, and only {0,1} remains.
        ArrayList<Set<Integer>> maximal = new ArrayList<>();
        for (Set<Integer> candidate : outcomeSet) {
            boolean covered = false;
            for (Set<Integer> other : outcomeSet) {
                if (other.size() > candidate.size() && other.containsAll(candidate)) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                maximal.add(candidate);
            }
        }
        return maximal;
    }

    /**
     * Recursively picks remaining groups in index order from start, so each subset is visited
     * once, and chosen is a fresh list at each step. A finished pick is kept only if it contains
     * every dan, and then collectCombinations adds its lines. Example: 3 groups with remaining 2
     * visit (0,1), (0,2) and (1,2).
     */
    public static final void enumerateSelections(Set<String> danMatchIds, ArrayList<AlvaLiaMatchSelection> groups,
            Map<String, Integer> overrides, AlvaLiaBetConfig config, ArrayList<BetLine> betLines, boolean northTheory,
            boolean north, int start, int remaining, List<AlvaLiaMatchSelection> chosen) {
        if (remaining == 0) {
            for (String dan : danMatchIds) {
                boolean found = false;
                for (AlvaLiaMatchSelection group : chosen) {
                    if (Intrinsics.areEqual(groupKey(group), dan)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return;
                }
            }
            collectCombinations(overrides, config, betLines, northTheory, north, chosen, 0, CollectionsKt.emptyList());
            return;
        }
        // Stopping at groups.size() - remaining leaves enough groups after i to fill the rest of
        // the pick.
        int lastIndex = groups.size() - remaining;
        for (int i = start; i <= lastIndex; i++) {
            enumerateSelections(danMatchIds, groups, overrides, config, betLines, northTheory, north, i + 1, remaining - 1,
                    CollectionsKt.plus(chosen, groups.get(i)));
        }
    }

    /**
     * Bit 4 of mask replaces overrides with an empty map, and bit 8 sets includeNorth to false;
     * other bits have no effect.
     */
    public static OptimizationResult computeBetResult$default(List<AlvaLiaMatchSelection> all,
            AlvaLiaBetConfig config, Map<String, Integer> overrides, boolean includeNorth, int mask) {
        return computeBetResult(all, config, (mask & 4) != 0 ? MapsKt.<String, Integer>emptyMap() : overrides,
                (mask & 8) != 0 ? false : includeNorth);
    }

    /**
     * Builds one BetLine for every way to pick one option from each chosen group, where depth is
     * the group being filled and legs holds the options picked so far. Each Leg's index is the
     * option's position in its group's selectedOptions, which findMaxPrize matches against outcome
     * sets.
     */
    public static final void collectCombinations(Map<String, Integer> overrides, AlvaLiaBetConfig config,
            ArrayList<BetLine> betLines, boolean northTheory, boolean north, List<AlvaLiaMatchSelection> chosen,
            int depth, List<Leg> legs) {
        if (depth == chosen.size()) {
            // For each leg, the line id joins tab, match id, play code, selection key (or the
            // option name when that key is blank) and option name. The parts are sorted and joined
            // by ~, so the id does not depend on group order, and overrides are looked up by it.
            ArrayList<String> parts = new ArrayList<>(legs.size());
            for (Leg leg : legs) {
                String key = groupKey(leg.group);
                MatchChoice option = leg.option;
                String playCode = toPlayCode(option);
                String selectionKey = option.selectionKey;
                String optionName = option.optionName;
                if (StringsKt.isBlank(selectionKey)) {
                    selectionKey = optionName;
                }
                parts.add(key + "|" + playCode + "|" + selectionKey + "|" + optionName);
            }
            String combinationKey = CollectionsKt.joinToString(CollectionsKt.sorted(parts), "~", "", "", -1, "...", null);
            Integer override = overrides.get(combinationKey);
            int fold;
            if (override != null) {
                fold = override;
            } else {
                fold = config.fold;
            }
            // An override of 0 is accepted and gives a line with no stake. Anything outside 0 to
            // 50000 throws, and computeDetails turns that into a message.
            if (fold < 0 || fold >= 50001) {
                throw new IllegalArgumentException("单组倍数须为0至50000的整数");
            }
            long amountFen = fold * 200L;
            Long bonusFen = null;
            // NORTH_SINGLE lines get a bonus only when north is set; otherwise bonusFen stays
            // null.
            if (northTheory) {
                if (north) {
                    bonusFen = northSinglePrize(legs, fold);
                }
            } else {
                bonusFen = regularPrize(legs, fold);
            }
            betLines.add(new BetLine(combinationKey, legs, fold, amountFen, bonusFen));
            return;
        }
        int index = 0;
        for (MatchChoice option : chosen.get(depth).selectedOptions) {
            AlvaLiaMatchSelection group = chosen.get(depth);
            collectCombinations(overrides, config, betLines, northTheory, north, chosen, depth + 1,
                    CollectionsKt.plus(legs, new Leg(group, option, index)));
            index++;
        }
    }

    /**
     * Picks one outcome set per group, depth by depth, for every combination. At the end it sums
     * the bonuses of lines whose every leg's option index lies in that group's chosen set, and
     * keeps the largest sum in best. The work grows with lines times the product of set counts,
     * which computeDetails limits beforehand.
     */
    public static final void findMaxPrize(ArrayList<AlvaLiaMatchSelection> groups, ArrayList<BetLine> betLines,
            Ref.LongRef best, ArrayList<List<Set<Integer>>> outcomesPerGroup, Map<String, Integer> groupIndexByKey,
            int depth, List<Set<Integer>> chosenOutcomes) {
        if (depth == groups.size()) {
            ArrayList<BetLine> winning = new ArrayList<>();
            outer:
            for (BetLine line : betLines) {
                for (Leg leg : line.legs) {
                    // getValue throws if a leg's group is missing from the map. computeDetails
                    // builds the map from the same groups the legs come from.
                    int groupIndex = MapsKt.getValue(groupIndexByKey, groupKey(leg.group));
                    if (!chosenOutcomes.get(groupIndex).contains(leg.index)) {
                        continue outer;
                    }
                }
                winning.add(line);
            }
            long total = 0L;
            for (BetLine line : winning) {
                Long bonus = line.bonusFen;
                // A null bonus would count as zero, but computeDetails only calls this after
                // checking that no bonus is null.
                total += bonus != null ? bonus.longValue() : 0L;
            }
            best.element = Math.max(best.element, total);
            return;
        }
        for (Set<Integer> outcome : outcomesPerGroup.get(depth)) {
            findMaxPrize(groups, betLines, best, outcomesPerGroup, groupIndexByKey, depth + 1,
                    CollectionsKt.plus(chosenOutcomes, CollectionsKt.listOf(outcome)));
        }
    }

    /**
     * Match identity used for duplicate checks, dans, line ids and outcome lookup.
     */
    public static String groupKey(AlvaLiaMatchSelection group) {
        return group.lotteryTab + "::" + group.matchId;
    }

    /**
     * Returns the NORTH_SINGLE bonus in fen for one line: 130 times the product of the odds,
     * rounded half up, kept between 200 and 500,000,000, then multiplied by multiple. It returns
     * null for no legs, any leg from another tab, a multiple outside 0 to 50000, or odds failing
     * the checks. Example: odds 1.5 and 2 give 390, while a single 1.2 gives 156, which is raised
     * to 200.
     */
    public static Long northSinglePrize(List<Leg> legs, int multiple) {
        if (!legs.isEmpty()) {
            for (Leg leg : legs) {
                if (!Intrinsics.areEqual(leg.group.lotteryTab, "NORTH_SINGLE")) {
                    return null;
                }
            }
            if (multiple >= 0 && multiple < 50001) {
                BigDecimal bigDecimal = new BigDecimal(130);
                for (Leg leg : legs) {
                    // After trimming, odds must be plain digits with at most six decimals and lie
                    // in (0, 100000].
                    String odds = StringsKt.trim(leg.option.odds).toString();
                    Pattern compile = Pattern.compile("\\d+(\\.\\d{1,6})?");
                    if (!compile.matcher(odds).matches()) {
                        return null;
                    }
                    BigDecimal bigDecimal2 = StringsKt.toBigDecimalOrNull(odds);
                    if (bigDecimal2 == null || bigDecimal2.compareTo(BigDecimal.ZERO) <= 0
                            || bigDecimal2.compareTo(new BigDecimal(100000)) > 0) {
                        return null;
                    }
                    bigDecimal = bigDecimal.multiply(bigDecimal2);
                }
                return bigDecimal.setScale(0, RoundingMode.HALF_UP).max(new BigDecimal(200))
                        .min(new BigDecimal(500000000)).longValue() * multiple;
            }
        }
        return null;
    }

    /**
     * Returns the bonus in fen for one line: 200 times the product of the odds, rounded to a whole
     * fen, capped by leg count, then multiplied by multiple. It returns null for empty legs, a
     * multiple outside 0 to 50000, or odds failing the same format and range checks as
     * northSinglePrize.
     */
    public static Long regularPrize(List<Leg> legs, int multiple) {
        BigDecimal net1;
        long type;
        if (legs.isEmpty() || multiple < 0 || multiple >= 50001) {
            return null;
        }
        BigDecimal net = new BigDecimal(200);
        for (Leg leg : legs) {
            String odds = StringsKt.trim(leg.option.odds).toString();
            Pattern compile = Pattern.compile("\\d+(\\.\\d{1,6})?");
            if (!compile.matcher(odds).matches()) {
                return null;
            }
            BigDecimal bigDecimal = StringsKt.toBigDecimalOrNull(odds);
            if (bigDecimal == null || bigDecimal.compareTo(BigDecimal.ZERO) <= 0
                    || bigDecimal.compareTo(new BigDecimal(100000)) > 0) {
                return null;
            }
            net = net.multiply(bigDecimal);
        }
        // Cap per bet depends on the number of legs.
        switch (legs.size()) {
            case 1:
                type = 10000000L;
                break;
            case 2:
            case 3:
                type = 20000000L;
                break;
            case 4:
            case 5:
                type = 50000000L;
                break;
            default:
                type = 100000000L;
                break;
        }
        // Rounding reads only the first decimal digit: below 5 rounds down, above 5 rounds up, and
        // exactly 5 rounds to the even whole number. So 246.8 gives 247, 246.5 gives 246 and 247.5
        // gives 248, while 246.59 gives 246 because later digits are ignored.
        BigDecimal net2 = net.setScale(0, RoundingMode.DOWN);
        int point = net.subtract(net2).movePointRight(1).intValue();
        if (point <= 5 && (point != 5 || net2.remainder(new BigDecimal(2)).intValue() != 1)) {
            net1 = net2.add(BigDecimal.ZERO);
        } else {
            net1 = net2.add(BigDecimal.ONE);
        }
        // The cap applies before the multiple, so a capped line pays cap × multiple. That is at
        // most 100,000,000 × 50000, well inside a long.
        return net1.min(new BigDecimal(type)).longValue() * multiple;
    }

    /**
     * Spreads the stake of an existing plan (lines × originalMultiple units) across the lines by
     * strategy. It keeps the total unit count unchanged and every multiple within 1 to 50000. Ties
     * between lines are settled by lineId, so the same input always gives the same output. Any
     * rule it cannot meet throws IllegalArgumentException with a message.
     */
    public static Map<String, Integer> allocateBonus(List<BetLine> lines, int originalMultiple, OptimizationMode strategy,
            boolean supportNorth) {
        int size = lines.size();
        if (1 > size || size >= 121) {
            throw new IllegalArgumentException("奖金优化支持1至120注，请调整选项后重试");
        }
        if (1 > originalMultiple || originalMultiple >= 50001) {
            throw new IllegalArgumentException("原方案倍数须为1至50000的整数");
        }
        if (!supportNorth) {
            for (BetLine betLine : lines) {
                for (Leg leg : betLine.legs) {
                    if (Intrinsics.areEqual(leg.group.lotteryTab, "NORTH_SINGLE")) {
                        throw new IllegalArgumentException("北单理论奖金尚未启用");
                    }
                }
            }
        }
        ArrayList<Long> prizes = new ArrayList<>(lines.size());
        for (BetLine line : lines) {
            Leg first = CollectionsKt.firstOrNull(line.legs);
            AlvaLiaMatchSelection group;
            String lotteryTab;
            if (first != null && (group = first.group) != null) {
                lotteryTab = group.lotteryTab;
            } else {
                lotteryTab = null;
            }
            boolean northSingle = Intrinsics.areEqual(lotteryTab, "NORTH_SINGLE");
            prizes.add(northSingle ? northSinglePrize(line.legs, 1) : regularPrize(line.legs, 1));
        }
        for (Long prize : prizes) {
            if (prize == null || prize <= 0L) {
                throw new IllegalArgumentException("当前选项暂不能计算优化结果");
            }
        }
        // Line ids must be non-empty and unique, because the result map is keyed by them.
        boolean validIds = true;
        for (BetLine line : lines) {
            if (line.lineId.length() <= 0) {
                validIds = false;
                break;
            }
        }
        if (validIds) {
            ArrayList<String> lineIds = new ArrayList<>(lines.size());
            for (BetLine line : lines) {
                lineIds.add(line.lineId);
            }
            validIds = CollectionsKt.distinct(lineIds).size() == lines.size();
        }
        if (!validIds) {
            throw new IllegalArgumentException("方案包含重复或无效组合，请重新选择");
        }
        // originalBudget counts 200-fen units. 120 × 50000 fits in an int, and the fen check below
        // caps the budget at 500,000 units.
        int originalBudget = lines.size() * originalMultiple;
        if (originalBudget * 200L > 100000000L) {
            throw new IllegalArgumentException("原方案金额超过100万元，请减少选项或倍数");
        }
        int count = lines.size();
        int[] minMultiples = new int[count];
        if (strategy == OptimizationMode.AVERAGE) {
            Iterator<Long> prizeIterator = CollectionsKt.filterNotNull(prizes).iterator();
            if (!prizeIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            long maxPrize = prizeIterator.next();
            while (prizeIterator.hasNext()) {
                long prize = prizeIterator.next();
                if (maxPrize < prize) {
                    maxPrize = prize;
                }
            }
            // Binary search for the common bonus level that just fits the original budget.
            double hi = (double) maxPrize * 50000;
            double lo = 0.0;
            for (int iter = 0; iter < 80; iter++) {
                double mid = (lo + hi) / 2;
                double required = 0.0;
                for (int index = 0; index < lines.size(); index++) {
                    double candidate = mid / prizes.get(index).doubleValue();
                    if (candidate < 1.0) {
                        candidate = 1.0;
                    } else if (candidate > 50000.0) {
                        candidate = 50000.0;
                    }
                    required = candidate + required;
                }
                if (required <= originalBudget) {
                    lo = mid;
                } else {
                    hi = mid;
                }
            }
            ArrayList<Double> ideals = new ArrayList<>(lines.size());
            for (int index = 0; index < lines.size(); index++) {
                double candidate = lo / prizes.get(index).doubleValue();
                if (candidate < 1.0) {
                    candidate = 1.0;
                } else if (candidate > 50000.0) {
                    candidate = 50000.0;
                }
                ideals.add(candidate);
            }
            // Flooring can leave spare units. With ideals just under 4 and 2, the floors are 3 and
            // 1, and the two spare units go one each to the lines with the largest remainders.
            for (int index = 0; index < ideals.size(); index++) {
                minMultiples[index] = (int) Math.floor(ideals.get(index));
            }
            int current = 0;
            for (int i = 0; i < count; i++) {
                current += minMultiples[i];
            }
            int variableBudget = originalBudget - current;
            ArrayList<Integer> raisable = new ArrayList<>();
            for (int index = 0; index < lines.size(); index++) {
                if (minMultiples[index] < 50000) {
                    raisable.add(index);
                }
            }
            // Largest rounding remainder first, ties by line id.
            Comparator<Integer> byRemainder = (x, y) -> Double.compare(
                    ideals.get(y) - minMultiples[y], ideals.get(x) - minMultiples[x]);
            List<Integer> itemIndexes = CollectionsKt.sortedWith(raisable,
                    byRemainder.thenComparing(index -> lines.get(index).lineId));
            // More spare units than raisable lines, or a negative remainder, means the plan cannot
            // be met, so it fails instead of pushing a line past 50000.
            if (variableBudget < 0 || variableBudget > itemIndexes.size()) {
                throw new IllegalArgumentException("当前方案暂无法分配，请调整选项后重试");
            }
            for (int i = 0; i < variableBudget; i++) {
                minMultiples[itemIndexes.get(i)]++;
            }
        } else {
            // Other strategies start every line at 1 and pour the rest into lines by prize, one
            // equal-prize block at a time. Ordinal 2 orders lines by prize descending, and every
            // other ordinal orders them ascending.
            Arrays.fill(minMultiples, 0, count, 1);
            int remaining = originalBudget - lines.size();
            // Lines the strategy favours come first, ties by line id.
            Comparator<Integer> byPrize = (x, y) -> strategy.ordinal() == 2
                    ? Long.compare(prizes.get(y), prizes.get(x))
                    : Long.compare(prizes.get(x), prizes.get(y));
            List<Integer> priorityIndexes = CollectionsKt.sortedWith(CollectionsKt.getIndices(lines),
                    byPrize.thenComparing(index -> lines.get(index).lineId));
            int index = 0;
            while (index < priorityIndexes.size() && remaining > 0) {
                int end = index + 1;
                while (end < priorityIndexes.size() && Intrinsics.areEqual(prizes.get(priorityIndexes.get(end)),
                        prizes.get(priorityIndexes.get(index)))) {
                    end++;
                }
                List<Integer> sameIndexes = priorityIndexes.subList(index, end);
                // Each line can take 49999 more before reaching 50000. Within a block the extra is
                // split evenly, and the remainder goes to the first lines in order. Example:
                // budget 10 with prizes 200, 200 and 100 under ordinal 2 sends the 7 remaining
                // units to the 200 block as 4 and 3, giving 5, 4 and 1.
                int groupExtra = Math.min(remaining, sameIndexes.size() * 49999);
                int groupBase = groupExtra / sameIndexes.size();
                int groupRemainder = groupExtra % sameIndexes.size();
                int position = 0;
                for (Integer lineIndex : sameIndexes) {
                    minMultiples[lineIndex] = (position < groupRemainder ? 1 : 0) + groupBase + minMultiples[lineIndex];
                    position++;
                }
                remaining -= groupExtra;
                index = end;
            }
        }
        // Both branches are checked here. Any multiple outside 1 to 50000, or a total other than
        // originalBudget (as when every line already holds 50000 and units remain), throws.
        for (int pos = 0; pos < count; pos++) {
            int multiple = minMultiples[pos];
            if (!(1 <= multiple && multiple < 50001)) {
                throw new IllegalArgumentException("优化金额与原方案不一致，请重新选择");
            }
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += minMultiples[i];
        }
        if (total != originalBudget) {
            throw new IllegalArgumentException("优化金额与原方案不一致，请重新选择");
        }
        ArrayList<Pair<String, Integer>> pairs = new ArrayList<>(lines.size());
        for (int i = 0; i < lines.size(); i++) {
            pairs.add(new Pair<>(lines.get(i).lineId, minMultiples[i]));
        }
        return MapsKt.toMap(pairs);
    }

    /**
     * Maps a play name to its short code. 总进球 and 进球数 both give JQ, and any name not listed is
     * returned as it is.
     */
    public static String toPlayCode(MatchChoice option) {
        String it = option.playName;
        switch (it) {
            case "让球胜平负":
                return "RQSPF";
            case "比分":
                return "BF";
            case "胜负":
                return "SF";
            case "半全场":
                return "BQC";
            case "大小分":
                return "DXF";
            case "总进球":
                break;
            case "胜分差":
                return "SFC";
            case "胜平负":
                return "SPF";
            case "进球数":
                break;
            case "让分胜负":
                return "RFSF";
            default:
                return it;
        }
        return "JQ";
    }

    /**
     * Runs the same selection checks as computeBetResult, states the single-match and 胜负过关 minimum
     * rules directly, and returns the first message that applies. It returns an empty string when
     * none applies. It does not check fold, dans, or whether the pass ways yield any leg count.
     */
    public static String checkSelection(List<AlvaLiaMatchSelection> all, AlvaLiaBetConfig config) {
        ArrayList<AlvaLiaMatchSelection> groups = new ArrayList<>();
        for (AlvaLiaMatchSelection group : all) {
            if (!group.selectedOptions.isEmpty()) {
                groups.add(group);
            }
        }
        if (groups.isEmpty()) {
            return "请先选择比赛";
        }
        ArrayList<String> tabs = new ArrayList<>(groups.size());
        for (AlvaLiaMatchSelection group : groups) {
            tabs.add(group.lotteryTab);
        }
        if (CollectionsKt.distinct(tabs).size() != 1) {
            return "足球、篮球与北单请分别计算";
        }
        ArrayList<String> keys = new ArrayList<>(groups.size());
        for (AlvaLiaMatchSelection group : groups) {
            keys.add(groupKey(group));
        }
        if (CollectionsKt.distinct(keys).size() != groups.size()) {
            return "存在重复比赛，请重新选择";
        }
        AlvaLiaMatchSelection first = CollectionsKt.first(groups);
        // A lone match outside NORTH_SINGLE that is not open for singles can form no pass way at
        // all.
        if (groups.size() == 1 && !Intrinsics.areEqual(first.lotteryTab, "NORTH_SINGLE") && !isGroupOpen(first)) {
            return "所选玩法未开放单关，请至少选择2场比赛";
        }
        if (Intrinsics.areEqual(first.lotteryTab, "NORTH_SINGLE")) {
            outer:
            for (AlvaLiaMatchSelection group : groups) {
                for (MatchChoice option : group.selectedOptions) {
                    if (Intrinsics.areEqual(option.playName, "胜负过关")) {
                        if (groups.size() < 3) {
                            return "胜负过关至少选择3场比赛";
                        }
                        break outer;
                    }
                }
            }
        }
        // Pass way names are checked exactly as in computeBetResult: each must be offered by
        // buildPassWays, and a combination name must stand alone.
        List<String> passWays = StringsKt.split(config.parlayType, new char[]{','}, false, 0);
        List<String> candidates = buildPassWays(groups);
        for (String passWay : passWays) {
            if (!candidates.contains(passWay)) {
                return "当前玩法不支持所选过关方式，请重新选择";
            }
        }
        if (passWays.size() > 1) {
            for (String passWay : passWays) {
                if (((Map<String, List<Integer>>) COMBINATIONS).containsKey(passWay)) {
                    return "当前玩法不支持所选过关方式，请重新选择";
                }
            }
        }
        return "";
    }

    /** Whether every selected option of the group may be played as a single. */
    public static boolean isGroupOpen(AlvaLiaMatchSelection group) {
        List<MatchChoice> options = group.selectedOptions;
        // A group with no options is never open, while every NORTH_SINGLE group that has options
        // is.
        if (options.isEmpty()) {
            return false;
        }
        if (Intrinsics.areEqual(group.lotteryTab, "NORTH_SINGLE")) {
            return true;
        }
        for (MatchChoice option : options) {
            // singleOpen TRUE opens the option and FALSE closes it. null opens it only for plays
            // outside SPF, RQSPF, SF and RFSF when group.single is set.
            boolean open = Intrinsics.areEqual(option.singleAllowed, Boolean.TRUE) || option.singleAllowed == null
                    && !ArraysKt.toSet(new String[]{"SPF", "RQSPF", "SF", "RFSF"}).contains(toPlayCode(option))
                    && group.single;
            if (!open) {
                return false;
            }
        }
        return true;
    }

    /** Turns a comma separated pass-way text into the sorted, distinct leg counts it needs. */
    public static List<Integer> parseSelections(String parlayType) {
        // Each part adds its leg counts: 单关 gives 1, a COMBINATIONS key gives its list, N串1 gives
        // the number N, and anything else adds nothing. Example: "2串1,3串4" gives [2, 3], and an
        // empty string gives an empty list.
        List<String> parts = StringsKt.split(parlayType, new char[]{','}, false, 0);
        ArrayList<Integer> legs = new ArrayList<>();
        for (String part : parts) {
            List<Integer> counts;
            if (Intrinsics.areEqual(part, "单关")) {
                counts = CollectionsKt.listOf(Integer.valueOf(1));
            } else {
                Map<String, List<Integer>> combinations = (Map<String, List<Integer>>) COMBINATIONS;
                if (combinations.containsKey(part)) {
                    counts = MapsKt.getValue(combinations, part);
                } else {
                    Pattern pattern = Pattern.compile("\\d+串1");
                    if (!pattern.matcher(part).matches()) {
                        counts = CollectionsKt.emptyList();
                    } else {
                        counts = CollectionsKt.listOf(Integer.valueOf(Integer.parseInt(StringsKt.substringBefore(part, '串', part))));
                    }
                }
            }
            CollectionsKt.addAll(legs, counts);
        }
        return CollectionsKt.sorted(CollectionsKt.distinct(legs));
    }

    /**
     * Maps the sign of a difference to the result character that option names are searched for,
     * treating zero as 平.
     */
    public static final String resultSymbol(double value) {
        return value > 0.0 ? "胜" : value < 0.0 ? "负" : "平";
    }

    /**
     * Same as the other overload, with the mode taken from the plan strategy.
     */
    public static Map<String, Integer> allocateBonus(List<BetLine> lines, int originalMultiple, PlanStrategy strategy,
            boolean supportNorth) {
        return allocateBonus(lines, originalMultiple, strategy.mode, supportNorth);
    }
}
