/*
 * Stores a user's sports lottery picks, parlay type, fold and banker ("dan") ids as strings in the
 * static cache, and turns those picks into bet counts and amounts. Match data comes either from
 * parseAndCacheTabs, which merges tab payloads into tabGroups, or from built-in fixtures that
 * getTabMatches generates once per day. Stored picks flow through loadSelections, are rebound to
 * current matches by resolveGroup and rebindGroup, and are written back by saveSelections,
 * deduplicated per scoped match key and sorted. addSelection toggles single picks,
 * reconcileSelections prunes picks that lost their playable odds, and buildParlayConfig,
 * computeParlayBreakdown and computeBetSummary derive the bet figures. All cache keys end with
 * scopeKey, so updateScope must run before reads and writes for the current account.
 */
package app.alvalia;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import app.store.FunctionDispatcher;
import app.ui.layout.AppHelper;
import app.util.PrefsStore;
import app.util.ToastHelper;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Almost every member is static and shares the same static state; only parseAndCacheTabs,
 * reconcileSelections and the fixture branch of getTabMatches take the instance lock.
 */
public final class AlvaLiaCalculator {
    /**
     * Suffix appended by danKey, foldKey, parlayTypeKey and the selections key, so changing it
     * switches every stored value to another account's set; updateScope builds it in the form
     * "user:account".
     */
    public static String scopeKey = "unbound:guest";
    /**
     * Lets the static methods reach the instance methods getTabMatches, hasPlayableOptions and
     * parseAndCacheTabs, and is the monitor those synchronized methods lock on.
     */
    public static final AlvaLiaCalculator instance = new AlvaLiaCalculator();
    /**
     * In-memory string store for every persisted value; getCachedValue turns a missing key into
     * "", and writers always store whole JSON or number text under keys built with scopeKey.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();
    /**
     * Reference time for mergeTabMatches: a remembered match that kicked off before this stamp is
     * only restored while it is still picked; updateScope resets it whenever the scope changes.
     */
    public static long cacheStamp = System.currentTimeMillis();
    /**
     * Per tab, a map from match id to the last match seen for that id, which mergeTabMatches uses
     * to keep closed matches visible; cleared together with cacheStamp on a scope change.
     */
    public static final LinkedHashMap tabResults = new LinkedHashMap<>();
    /**
     * Regex for optional whitespace followed by a signed number with optional decimals, such as "
     * -0.5" or " +3.5", the shape the fixture builders append to option names as a handicap;
     * buildOptionKey applies it to option names.
     */
    public static final Regex oddsPattern = new Regex("\\s*[+-]\\d+(?:\\.\\d+)?");
    /**
     * Map from PlayType to the match list of the last applied payload; parseAndCacheTabs builds a
     * new map and swaps the reference, and the field is volatile so getTabMatches can read it
     * without the lock.
     */
    public static volatile Object tabGroups;
    /**
     * Hash of the normalized payload last applied, so an identical payload is recognized without
     * parsing; Integer.MIN_VALUE stands for nothing applied yet.
     */
    public static volatile int lastHash;
    /**
     * parseAndCacheTabs resets tabGroups and lastHash whenever this differs from its fixed source
     * key, and getTabMatches uses tabGroups only while the two are equal.
     */
    public static volatile String sourceKey;
    /**
     * One worker thread, so DispatchCallback tasks queued by parseAndCacheTabs run one at a time
     * in the order payloads were applied.
     */
    public static final ExecutorService executor;
    /**
     * Month-day text of the day whose fixtures dailyCache holds; getTabMatches clears dailyCache
     * when today's text differs.
     */
    public static String lastDate;
    /**
     * Per tab, generated fixture matches for the day named by lastDate; their times are relative
     * to the day they were built.
     */
    public static final LinkedHashMap dailyCache;
    /**
     * Whitespace regex that normalizeText applies after lowercasing.
     */
    public static final Regex whitespacePattern;

    static {
        ArraysKt.toSet(new String[]{"\u80dc\u5e73\u8d1f", "\u603b\u8fdb\u7403", "\u534a\u5168\u573a", "\u6bd4\u5206",
                "\u4e0a\u4e0b\u5355\u53cc", "\u80dc\u8d1f\u8fc7\u5173"});
        tabGroups = MapsKt.emptyMap();
        lastHash = Integer.MIN_VALUE;
        // With sourceKey empty, getTabMatches ignores tabGroups and serves generated fixtures
        // until a payload has been applied.
        sourceKey = "";
        executor = Executors.newSingleThreadExecutor();
        lastDate = "";
        dailyCache = new LinkedHashMap<>();
        whitespacePattern = new Regex("\\s+");
    }

    /**
     * An option counts as playable only when it is not locked, LotteryPlayOptions.isPlayChecked
     * does not flag its play for this match, and its odds pass isOddsInRange; isMatchClosed,
     * hasPlayableOptions, reconcileGroups and addSelection apply the same three tests.
     */
    public static boolean isOptionPlayable(AlvaLiaMatch match, AlvaLiaOption option) {
        if (!option.placeholder) {
            if (!LotteryPlayOptions.isPlayChecked(match, option.playName) && isOddsInRange(option.odds)) {
                return true;
            }
        }
        return false;
    }

    public static AlvaLiaMatchSelection parseSelectionGroup(JSONObject object) {
        // Reads one grouped record as written by groupToJson; a missing selectedOptions array
        // yields a group with no picks, and array entries that are not objects are skipped instead
        // of failing the whole record.
        ArrayList options = new ArrayList<>();
        JSONArray optionArray = object.optJSONArray("selectedOptions");
        if (optionArray == null) {
            optionArray = new JSONArray();
        }
        int length = optionArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject optionObject = optionArray.optJSONObject(index);
            if (optionObject != null) {
                String optionId = optionObject.optString("optionId");
                // The play name is normalized on read so older records with an alias or stray
                // spaces compare equal to current option play names.
                String playName = normalizePlayType(optionObject.optString("playName"));
                String optionName = optionObject.optString("optionName");
                String odds = optionObject.optString("odds");
                // trend falls back to "SAME" when the record has none, the same default parseMatch
                // uses for match options.
                String trend = optionObject.optString("trend", "SAME");
                boolean changed = optionObject.optBoolean("changed");
                String selectedAt = optionObject.optString("selectedAt");
                String selectionKey = optionObject.optString("selectionKey");
                // singleAllowed is tri-state: null when the key is absent or holds JSON null, so
                // rebindGroup can fall back to the match option's own value instead of reading a
                // missing value as false.
                Boolean singleAllowed = optionObject.has("singleAllowed") && !optionObject.isNull("singleAllowed")
                        ? Boolean.valueOf(optionObject.optBoolean("singleAllowed")) : null;
                options.add(new MatchChoice(optionId, playName, optionName, odds, trend, changed, selectedAt,
                        selectionKey, singleAllowed));
            }
        }
        String matchId = object.optString("matchId");
        String lotteryType = object.optString("lotteryType");
        String lotteryTab = object.optString("lotteryTab");
        String matchNo = object.optString("matchNo");
        String leagueName = object.optString("leagueName");
        String matchTime = object.optString("matchTime");
        String stopTime = object.optString("stopTime");
        String homeTeam = object.optString("homeTeam");
        String awayTeam = object.optString("awayTeam");
        String updatedAt = object.optString("updatedAt");
        String selectedAt = object.optString("selectedAt");
        // A record without "single" is read as false.
        boolean single = object.optBoolean("single", false);
        return new AlvaLiaMatchSelection(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime,
                stopTime, homeTeam, awayTeam, updatedAt, selectedAt, options, single);
    }

    public static boolean isComboAllowed(String parlayType, List betTypes) {
        if (!StringsKt.isBlank(parlayType) && !betTypes.isEmpty()) {
            Iterable parts = StringsKt.split(parlayType, new String[]{","}, false, 0);
            ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(StringsKt.trim(part).toString());
            }
            ArrayList types = new ArrayList<>();
            for (Object type : trimmed) {
                // Empty entries are dropped, so a trailing comma or ",," does not add a type that
                // could never be found in betTypes.
                if (((String) type).length() > 0) {
                    types.add(type);
                }
            }
            if (!types.isEmpty()) {
                Set comboTypes = ArraysKt.toSet(new String[]{"2\u4e323", "3\u4e324", "3\u4e327", "4\u4e325", "4\u4e3211",
                        "4\u4e3215", "5\u4e326", "5\u4e3216", "5\u4e3226", "5\u4e3231", "6\u4e327", "6\u4e3222",
                        "6\u4e3242", "6\u4e3257", "6\u4e3263"});
                // retainAll leaves only the available bet types that belong to the multi-count
                // set.
                Set availableCombos = CollectionsKt.toMutableSet(betTypes);
                availableCombos.retainAll(comboTypes);
                boolean hasCombo = false;
                for (Object type : types) {
                    if (availableCombos.contains((String) type)) {
                        hasCombo = true;
                        break;
                    }
                }
                for (Object type : types) {
                    if (!betTypes.contains((String) type)) {
                        return false;
                    }
                }
                // Without a multi-count entry any list of available types passes; with one, the
                // list must hold nothing else, and every other case falls through to false.
                if (!hasCombo || types.size() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public static AlvaLiaSelection parseMatchOption(JSONObject object) {
        // Reads the older flat record format, one option per object; optString turns missing
        // fields into "", and an empty selectionKey is rebuilt later by mergeSelections.
        String key = object.optString("key");
        String matchId = object.optString("matchId");
        String lotteryType = object.optString("lotteryType");
        String lotteryTab = object.optString("lotteryTab");
        String matchNo = object.optString("matchNo");
        String leagueName = object.optString("leagueName");
        String matchTime = object.optString("matchTime");
        String homeTeam = object.optString("homeTeam");
        String awayTeam = object.optString("awayTeam");
        String playName = object.optString("playName");
        String optionName = object.optString("optionName");
        String odds = object.optString("odds");
        String updatedAt = object.optString("updatedAt");
        String selectedAt = object.optString("selectedAt");
        String selectionKey = object.optString("selectionKey");
        return new AlvaLiaSelection(key, matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, homeTeam,
                awayTeam, playName, optionName, odds, updatedAt, selectedAt, selectionKey);
    }

    /** Returns the play name for known plays (with the goals alias mapped), or null. */
    public static String canonicalPlayName(String playName) {
        // Only the alias case at 194 changes the name; every other known play returns itself and
        // an unknown name returns null, which tells isSamePlay to fall back to comparing
        // normalized names.
        switch (playName) {
            case "\u8ba9\u7403\u80dc\u5e73\u8d1f":
                return playName;
            case "\u6bd4\u5206":
                return playName;
            case "\u80dc\u8d1f":
                return playName;
            case "\u534a\u5168\u573a":
                return playName;
            case "\u5927\u5c0f\u5206":
                return playName;
            case "\u603b\u8fdb\u7403":
                return playName;
            case "\u80dc\u5206\u5dee":
                return playName;
            case "\u80dc\u5e73\u8d1f":
                return playName;
            case "\u8fdb\u7403\u6570":
                return "\u603b\u8fdb\u7403";
            case "\u4e0a\u4e0b\u5355\u53cc":
                return playName;
            case "\u80dc\u8d1f\u8fc7\u5173":
                return playName;
            case "\u8ba9\u5206\u80dc\u8d1f":
                return playName;
            default:
                break;
        }
        return null;
    }

    public static ArrayList expandGroupOptions(AlvaLiaMatchSelection group) {
        Iterable options = group.selectedOptions;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (MatchChoice option : (Iterable<MatchChoice>) options) {
            String key = scopedMatchKey(group.matchId, group.lotteryTab, group.lotteryType) + "|"
                    + selectionKey(option);
            String playName = normalizePlayType(option.playName);
            String selectionKey = selectionKey(option);
            list.add(new AlvaLiaSelection(key, group.matchId, group.lotteryType, group.lotteryTab, group.matchNo,
                    group.leagueName, group.matchTime, group.homeTeam, group.awayTeam, playName, option.optionName,
                    option.odds, group.updatedAt, option.selectedAt, selectionKey));
        }
        return list;
    }

    public static ArrayList mergeSelections(ArrayList list) {
        // Groups flat records by scoped match key in first-seen order and builds one
        // AlvaLiaMatchSelection per key with the header fields of the bucket's first record;
        // stopTime is left "" and single false because flat records carry neither.
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object item : list) {
            AlvaLiaSelection selection = (AlvaLiaSelection) item;
            String key = scopedMatchKey(selection.matchId, selection.lotteryTab, selection.lotteryType);
            Object bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                grouped.put(key, bucket);
            }
            ((List) bucket).add(item);
        }
        ArrayList result = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            List value = (List) entry.getValue();
            AlvaLiaSelection first = (AlvaLiaSelection) CollectionsKt.firstOrNull(value);
            Object group = null;
            if (first != null) {
                // the earliest selection time becomes the group's selection time
                Iterator iterator = value.iterator();
                if (iterator.hasNext()) {
                    group = iterator.next();
                    if (iterator.hasNext()) {
                        // Times are compared as strings; for the fixed-width "yyyy-MM-dd HH:mm"
                        // text written by addSelection that order is chronological, and a tie
                        // keeps the earlier record because only a strictly greater time is
                        // replaced.
                        String earliest = ((AlvaLiaSelection) group).selectedAt;
                        do {
                            Object next = iterator.next();
                            String candidate = ((AlvaLiaSelection) next).selectedAt;
                            if (earliest.compareTo(candidate) > 0) {
                                group = next;
                                earliest = candidate;
                            }
                        } while (iterator.hasNext());
                    }
                }
                AlvaLiaSelection earliestSelection = (AlvaLiaSelection) group;
                String selectedAt;
                if (earliestSelection != null) {
                    selectedAt = earliestSelection.selectedAt;
                } else {
                    selectedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                }
                ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                // Rebuilt picks lose their trend and change state: each becomes "SAME" and not
                // changed, and singleAllowed is null so it is taken from the match option later.
                for (AlvaLiaSelection selection : (List<AlvaLiaSelection>) value) {
                    String key = selection.key;
                    String rawOptionId = selection.key;
                    String optionId = StringsKt.substringAfter(key, selection.matchId + ":", StringsKt.substringAfter(rawOptionId, ":", rawOptionId));
                    String selectionKey = selection.selectionKey;
                    // When the record has no usable selectionKey, it is rebuilt with
                    // buildOptionKey from the text after the separator position found at 271, or
                    // from the whole record key when there is no separator.
                    if (StringsKt.isBlank(selectionKey)) {
                        int separator = StringsKt.lastIndexOf(rawOptionId, ":", StringsKt.getLastIndex(rawOptionId), false);
                        if (separator != -1) {
                            rawOptionId = rawOptionId.substring(1 + separator, rawOptionId.length());
                        }
                        selectionKey = buildOptionKey(selection.playName, rawOptionId, selection.optionName);
                    }
                    options.add(new MatchChoice(optionId, selection.playName, selection.optionName, selection.odds,
                            "SAME", false, selection.selectedAt, selectionKey, null));
                }
                group = new AlvaLiaMatchSelection(first.matchId, first.lotteryType, first.lotteryTab,
                        first.matchNo, first.leagueName, first.matchTime, "", first.homeTeam, first.awayTeam,
                        first.updatedAt, selectedAt, options, false);
            }
            if (group != null) {
                result.add(group);
            }
        }
        return result;
    }

    public static ArrayList flattenAllTabOptions() {
        // Concatenates flattenTabOptions for every PlayType in declaration order; each tab call
        // reloads and rebinds all stored picks again, so the cost grows with the number of tabs.
        PlayType[] tabs = PlayType.values();
        ArrayList list = new ArrayList<>();
        for (PlayType tab : tabs) {
            CollectionsKt.addAll(list, flattenTabOptions(tab));
        }
        return list;
    }

    public static AlvaLiaBetConfig buildParlayConfig(List selections, PlayType tab, ArrayList groups) {
        // Builds the bet configuration (parlay type, fold, banker ids) for the given flat picks.
        // The available parlay types come from ParlayBonusCalculator for the relevant groups, and
        // the values stored for the tab are checked against them before use.
        List groupList = groups;
        countUniqueMatches(selections);
        // groupsForTab never returns null, so the loadAllGroups fallback below only runs when tab
        // is null and every group is used.
        if (groups == null) {
            if (tab != null) {
                groupList = groupsForTab(tab);
            } else {
                groupList = null;
            }
            if (groupList == null) {
                groupList = loadAllGroups();
            }
        }
        List parlayTypes = ParlayBonusCalculator.buildPassWays(groupList);
        String parlayType = getCachedValue(tabScopedKey(tab, parlayTypeKey()));
        // A stored type that isComboAllowed rejects is not returned; a default is chosen from the
        // available types instead.
        if (!isComboAllowed(parlayType, parlayTypes)) {
            ArrayList singles = new ArrayList<>();
            Iterator iterator = parlayTypes.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                String type = (String) item;
                if (!Intrinsics.areEqual(type, "\u5355\u5173") && !StringsKt.endsWith(type, "\u4e321", false)) {
                    continue;
                }
                singles.add(item);
            }
            parlayType = (String) (!singles.isEmpty() ? singles.get(singles.size() - 1) : null);
            if (parlayType == null) {
                // When nothing qualifies this fixed label becomes the parlay type;
                // parseOptionCount maps it to 0 and computeParlayBreakdown finds no legs for it,
                // so bankers and bets both come out empty.
                parlayType = "\u672a\u9009\u62e9";
            }
        }
        Integer storedFold = StringsKt.toIntOrNull(getCachedValue(tabScopedKey(tab, foldKey())));
        int foldValue;
        if (storedFold != null) {
            foldValue = storedFold;
        } else {
            foldValue = -1;
        }
        // Missing or non-positive folds become 1 and large ones are capped: a stored 0 gives 1, 12
        // stays 12, and 60000 becomes 50000.
        int fold = foldValue > 0 ? foldValue > 50000 ? 50000 : foldValue : 1;
        Set danIds = computeDanSet(selections, parlayType, loadDanIds(tab));
        return new AlvaLiaBetConfig(parlayType, fold, danIds);
    }

    public static void saveDanIds(ArrayList list, PlayType tab, String parlayType) {
        // Recomputes the banker set with computeDanSet against the current picks and parlay type
        // and writes it as a JSON array, so ids of matches no longer picked, or beyond the current
        // banker limit, are dropped from the stored value.
        Iterable danIds = computeDanSet(list, parlayType, loadDanIds(tab));
        JSONArray array = new JSONArray();
        for (String id : (Iterable<String>) danIds) {
            array.put(id);
        }
        String key = tabScopedKey(tab, danKey());
        String value = array.toString();
        cache.put(key, value.toString());
    }

    public static AlvaLiaBetConfig buildParlayConfig$default(AlvaLiaCalculator calculator,
            ArrayList list, PlayType tab, int mask) {
        // Bitmask default-argument bridge: bit 1 replaces list with every stored pick and bit 2
        // drops the tab; callers passing 4 keep both as given. groups is always null here, so
        // groups are reloaded from the cache.
        if ((mask & 1) != 0) {
            list = flattenAllOptions();
        }
        PlayType resolvedTab = (mask & 2) != 0 ? null : tab;
        return buildParlayConfig(list, resolvedTab, null);
    }

    public static void saveDanIds$default(AlvaLiaCalculator calculator, ArrayList list, PlayType tab,
            int mask) {
        // Bit 2 drops the tab so the untabbed keys are used; the parlay type is recomputed through
        // buildParlayConfig with the same list and tab before the banker set is saved.
        if ((mask & 2) != 0) {
            tab = null;
        }
        String parlayType = buildParlayConfig$default(calculator, list, tab, 4).parlayType;
        saveDanIds(list, tab, parlayType);
    }

    public static Set loadDanIds(PlayType tab) {
        // Reads the tab's banker ids from their JSON array text; a missing value gives the empty
        // set, unparsable text is caught here, and the LinkedHashSet keeps saved order while
        // dropping duplicates.
        String stored = getCachedValue(tabScopedKey(tab, danKey()));
        boolean blank = StringsKt.isBlank(stored);
        EmptySet empty = EmptySet.INSTANCE;
        if (blank) {
            return empty;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(stored);
            LinkedHashSet set = new LinkedHashSet<>();
            result = set;
            int length = array.length();
            for (int index = 0; index < length; index++) {
                String id = array.optString(index);
                if (!StringsKt.isBlank(id)) {
                    set.add(id);
                }
            }
        } catch (Throwable error) {
            result = AppHelper.createFailure(error);
        }
        return (Set) ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null ? result : empty);
    }

    public static ArrayList groupsForTab(PlayType tab) {
        // Filters the resolved and sorted groups of loadAllGroups to those whose groupTabCode
        // equals the tab's code, keeping their order.
        Iterable groups = loadAllGroups();
        ArrayList list = new ArrayList<>();
        for (Object item : groups) {
            if (groupTabCode((AlvaLiaMatchSelection) item).equals(tab.code)) {
                list.add(item);
            }
        }
        return list;
    }

    public static boolean applyTabsJson(String json) {
        // Always asks for listener notification, so an accepted payload also queues a
        // DispatchCallback.
        return instance.parseAndCacheTabs(json, true);
    }

    public static List loadAllGroups() {
        // Every call reparses the stored picks and rebinds each group to current match data
        // through resolveGroup; groups left with no picks come back null and are dropped, and the
        // rest are ordered by sortComparator.
        Iterable selections = loadSelections();
        ArrayList list = new ArrayList<>();
        for (AlvaLiaMatchSelection group : (Iterable<AlvaLiaMatchSelection>) selections) {
            AlvaLiaMatchSelection resolved = resolveGroup(group);
            if (resolved != null) {
                list.add(resolved);
            }
        }
        return CollectionsKt.sortedWith(list, sortComparator());
    }

    public static Set computeDanSet(List list, String parlayType, Set saved) {
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AlvaLiaSelection selection : (List<AlvaLiaSelection>) list) {
            keys.add(scopedMatchKey(selection.matchId, selection.lotteryTab, selection.lotteryType));
        }
        Set matchKeys = CollectionsKt.toSet(keys);
        int legs = parseOptionCount(parlayType);
        int limit;
        if (legs <= 1) {
            limit = 0;
        } else {
            limit = Math.min(legs - 1, matchKeys.size() - 1);
        }
        if (limit <= 0) {
            return EmptySet.INSTANCE;
        }
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap keyById = new LinkedHashMap<>(initialCapacity);
        // keyById maps each plain match id to its scoped key; if one id is picked in two tabs, the
        // later pick's key wins.
        for (AlvaLiaSelection selection : (List<AlvaLiaSelection>) list) {
            String matchId = selection.matchId;
            keyById.put(matchId, scopedMatchKey(matchId, selection.lotteryTab, selection.lotteryType));
        }
        // saved ids may be plain match ids or scoped keys
        ArrayList danKeys = new ArrayList<>();
        for (String id : (Set<String>) saved) {
            // Scoped keys of picked matches are kept as they are, plain ids are translated to
            // scoped keys, and ids that match no pick are dropped.
            if (!matchKeys.contains(id)) {
                if (keyById.containsKey(id)) {
                    id = (String) keyById.get(id);
                } else {
                    id = null;
                }
            }
            if (id != null) {
                danKeys.add(id);
            }
        }
        // The surviving keys keep their saved order when they are combined with limit in this
        // final step.
        return CollectionsKt.toSet(CollectionsKt.take(CollectionsKt.distinct(danKeys), limit));
    }

    public static ArrayList flattenAllOptions() {
        Iterable groups = loadAllGroups();
        ArrayList list = new ArrayList<>();
        for (AlvaLiaMatchSelection group : (Iterable<AlvaLiaMatchSelection>) groups) {
            CollectionsKt.addAll(list, expandGroupOptions(group));
        }
        return list;
    }

    public static boolean isOddsInRange(String odds) {
        // Odds must convert to a number above zero and at most 100000: "1.85" and "100000" pass,
        // while "0", "-1.2" and "100000.01" fail, and a null from the conversion fails too.
        BigDecimal decimal = StringsKt.toBigDecimalOrNull(odds);
        return decimal != null && decimal.signum() > 0 && decimal.compareTo(new BigDecimal("100000")) <= 0;
    }

    public static ArrayList flattenTabOptions(PlayType tab) {
        // Same expansion as flattenAllOptions, limited to one tab's groups.
        ArrayList groups = groupsForTab(tab);
        ArrayList result = new ArrayList<>();
        for (AlvaLiaMatchSelection group : (ArrayList<AlvaLiaMatchSelection>) groups) {
            CollectionsKt.addAll(result, expandGroupOptions(group));
        }
        return result;
    }

    public static List loadSelections() {
        // Reads the stored JSON array of the current scope. Objects with selectedOptions are
        // grouped records; any other object is an older flat record, and those are merged into
        // groups by mergeSelections and appended after the grouped ones. The groups are not
        // rebound to match data here; loadAllGroups does that.
        String stored = getCachedValue("sports_lottery_local_selections:calculator:" + scopeKey);
        boolean blank = StringsKt.isBlank(stored);
        EmptyList empty = EmptyList.INSTANCE;
        if (blank) {
            return empty;
        }
        Object result;
        try {
            JSONArray array = new JSONArray(stored);
            ArrayList groups = new ArrayList<>();
            result = groups;
            ArrayList flatSelections = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    if (object.has("selectedOptions")) {
                        groups.add(parseSelectionGroup(object));
                    } else {
                        flatSelections.add(parseMatchOption(object));
                    }
                }
            }
            if (!flatSelections.isEmpty()) {
                groups.addAll(mergeSelections(flatSelections));
            }
        } catch (Throwable error) {
            result = AppHelper.createFailure(error);
        }
        return (List) ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null ? result : empty);
    }

    public static String formatMatchTime(int dayOffset, String time) {
        // Produces month-day text for the day dayOffset days after today followed by the time,
        // e.g. offset 1 with "01:00" gives tomorrow's month and day then " 01:00". The text
        // carries no year, which is why hasKickedOff also tries month-day patterns.
        Locale locale = Locale.CHINA;
        Calendar calendar = Calendar.getInstance(locale);
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        return new SimpleDateFormat("MM-dd", locale).format(calendar.getTime()) + " " + time;
    }

    public static String formatMatchNo(int dayOffset, int number) {
        // Builds a match number from the weekday of the offset day and a three-digit serial: the
        // cases are Calendar.MONDAY (2) through Calendar.SATURDAY (7), the default covers SUNDAY,
        // and 1 becomes "001" while 301 stays "301".
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        String weekday;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 2:
                weekday = "\u5468\u4e00";
                break;
            case 3:
                weekday = "\u5468\u4e8c";
                break;
            case 4:
                weekday = "\u5468\u4e09";
                break;
            case 5:
                weekday = "\u5468\u56db";
                break;
            case 6:
                weekday = "\u5468\u4e94";
                break;
            case 7:
                weekday = "\u5468\u516d";
                break;
            default:
                weekday = "\u5468\u65e5";
                break;
        }
        return weekday.concat(String.format(Locale.ROOT, "%03d", Integer.valueOf(number)));
    }

    public static String playCategoryCode(String lotteryType) {
        // Derives a tab code from lotteryType by testing three markers in this order, so a type
        // carrying more than one marker takes the first one found; no marker gives "".
        if (StringsKt.contains(lotteryType, "\u7bee\u7403", false)) {
            return "BASKETBALL";
        }
        if (StringsKt.contains(lotteryType, "\u5317\u5355", false)) {
            return "NORTH_SINGLE";
        }
        if (StringsKt.contains(lotteryType, "\u8db3\u7403", false)) {
            return "FOOTBALL";
        }
        return "";
    }

    public static String scopedMatchKey(String matchId, String tabCode, String lotteryType) {
        // Builds the "TAB::matchId" key used for grouping, banker ids and deduplication throughout
        // the class. When tabCode does not qualify, the code comes from lotteryType, and "UNKNOWN"
        // is used when that gives nothing too; a basketball_001 match on tab BASKETBALL gives
        // "BASKETBALL::basketball_001".
        if (StringsKt.isBlank(tabCode)) {
            tabCode = playCategoryCode(lotteryType);
        }
        return (StringsKt.isBlank(tabCode) ? "UNKNOWN" : tabCode) + "::" + matchId;
    }

    /** Smallest number of legs among the given parlay types, or 0. */
    public static int parseOptionCount(String parlayType) {
        Iterable parts = StringsKt.split(parlayType, new String[]{","}, false, 0);
        ArrayList counts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            String part = StringsKt.trim((String) iterator.next()).toString();
            int count;
            switch (part) {
                case "2\u4e321":
                    count = 2;
                    break;
                case "2\u4e323":
                    count = 1;
                    break;
                case "3\u4e321":
                    count = 3;
                    break;
                case "3\u4e324":
                    count = 2;
                    break;
                case "3\u4e327":
                    count = 1;
                    break;
                case "4\u4e321":
                    count = 4;
                    break;
                case "4\u4e325":
                    count = 3;
                    break;
                case "5\u4e321":
                    count = 5;
                    break;
                case "5\u4e326":
                    count = 4;
                    break;
                case "6\u4e321":
                    count = 6;
                    break;
                case "6\u4e327":
                    count = 5;
                    break;
                case "7\u4e321":
                    count = 7;
                    break;
                case "8\u4e321":
                    count = 8;
                    break;
                case "9\u4e321":
                    count = 9;
                    break;
                case "\u5355\u5173":
                    count = 1;
                    break;
                case "10\u4e321":
                    count = 10;
                    break;
                case "11\u4e321":
                    count = 11;
                    break;
                case "12\u4e321":
                    count = 12;
                    break;
                case "13\u4e321":
                    count = 13;
                    break;
                case "14\u4e321":
                    count = 14;
                    break;
                case "15\u4e321":
                    count = 15;
                    break;
                case "4\u4e3211":
                    count = 2;
                    break;
                case "4\u4e3215":
                    count = 1;
                    break;
                case "5\u4e3216":
                    count = 3;
                    break;
                case "5\u4e3226":
                    count = 2;
                    break;
                case "5\u4e3231":
                    count = 1;
                    break;
                case "6\u4e3222":
                    count = 4;
                    break;
                case "6\u4e3242":
                    count = 3;
                    break;
                case "6\u4e3257":
                    count = 2;
                    break;
                case "6\u4e3263":
                    count = 1;
                    break;
                default:
                    count = 0;
                    break;
            }
            counts.add(Integer.valueOf(count));
        }
        ArrayList positive = new ArrayList<>();
        for (Object item : counts) {
            if (((Number) item).intValue() > 0) {
                positive.add(item);
            }
        }
        Integer result = CollectionsKt.minOrNull((Iterable<Integer>) positive);
        if (result != null) {
            return result;
        }
        return 0;
    }

    public static String normalizeSpaces(String value) {
        // Collapses every run of whitespace into one space, so "a  \t b" and "a b" give the same
        // result.
        Pattern pattern = Pattern.compile("\\s+");
        String replaced = pattern.matcher(value).replaceAll(" ");
        return StringsKt.trim(replaced).toString();
    }

    public static List northSingleMatches() {
        // Twelve fixed matches for the north-single tab; kickoff and stop times are built for
        // today and tomorrow with formatMatchTime, the stop time five minutes before kickoff, and
        // each option list comes from buildNorthSingleOptions with a handicap and three result
        // odds.
        return CollectionsKt.listOf(new AlvaLiaMatch[]{new AlvaLiaMatch("north_single_001", "\u5317\u5355",
                "NORTH_SINGLE", "\u5317\u5355001", "\u745e\u5178\u8d85", formatMatchTime(0, "23:30"),
                formatMatchTime(0, "23:25"), "AIK\u7d22\u5c14\u7eb3", "\u8d6b\u6839", true,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(2.32), Double.valueOf(3.48),
                Double.valueOf(2.54)}))),
                new AlvaLiaMatch("north_single_002", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355002",
                "\u632a\u8d85", formatMatchTime(1, "01:00"), formatMatchTime(1, "00:55"),
                "\u7f57\u68ee\u535a\u683c", "\u83ab\u5c14\u5fb7", false,
                buildNorthSingleOptions("+0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(1.86), Double.valueOf(3.6),
                Double.valueOf(3.2)}))),
                new AlvaLiaMatch("north_single_003", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355003",
                "\u82ac\u8d85", formatMatchTime(0, "20:00"), formatMatchTime(0, "19:55"),
                "\u8d6b\u5c14\u8f9b\u57fa", "\u53e4\u6bd4\u65af", true,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(2.05), Double.valueOf(3.28),
                Double.valueOf(2.92)}))),
                new AlvaLiaMatch("north_single_004", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355004",
                "\u7231\u8d85", formatMatchTime(0, "21:45"), formatMatchTime(0, "21:40"),
                "\u6c99\u59c6\u6d1b\u514b\u6d41\u6d6a", "\u5fb7\u91cc\u57ce", false,
                buildNorthSingleOptions("0", CollectionsKt.listOf(new Double[]{Double.valueOf(2.24), Double.valueOf(3.1),
                Double.valueOf(2.72)}))),
                new AlvaLiaMatch("north_single_005", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355005",
                "\u5df4\u7532", formatMatchTime(0, "22:15"), formatMatchTime(0, "22:10"),
                "\u5f17\u62c9\u95e8\u6208", "\u5e15\u5c14\u6885\u62c9\u65af", true,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(2.16), Double.valueOf(3.38),
                Double.valueOf(2.74)}))),
                new AlvaLiaMatch("north_single_006", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355006",
                "\u7f8e\u804c\u8054", formatMatchTime(1, "08:30"), formatMatchTime(1, "08:25"),
                "\u6d1b\u6749\u77f6FC", "\u897f\u96c5\u56fe\u6d77\u6e7e\u4eba", false,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(1.98), Double.valueOf(3.55),
                Double.valueOf(2.86)}))),
                new AlvaLiaMatch("north_single_007", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355007",
                "\u97e9\u804c", formatMatchTime(1, "18:30"), formatMatchTime(1, "18:25"), "\u851a\u5c71HD",
                "\u5168\u5317\u73b0\u4ee3", true,
                buildNorthSingleOptions("0", CollectionsKt.listOf(new Double[]{Double.valueOf(2.36), Double.valueOf(3.05),
                Double.valueOf(2.58)}))),
                new AlvaLiaMatch("north_single_008", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355008",
                "\u632a\u8d85", formatMatchTime(1, "23:00"), formatMatchTime(1, "22:55"),
                "\u535a\u5fb7\u95ea\u8000", "\u7ef4\u4eac", false,
                buildNorthSingleOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.68), Double.valueOf(4.05),
                Double.valueOf(3.72)}))),
                new AlvaLiaMatch("north_single_009", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355009",
                "\u963f\u7532", formatMatchTime(1, "06:00"), formatMatchTime(1, "05:55"),
                "\u535a\u5361\u9752\u5e74", "\u7ade\u6280\u4ff1\u4e50\u90e8", true,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(2.08), Double.valueOf(3.02),
                Double.valueOf(3.06)}))),
                new AlvaLiaMatch("north_single_010", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355010",
                "\u667a\u5229\u7532", formatMatchTime(1, "07:30"), formatMatchTime(1, "07:25"),
                "\u79d1\u6d1b\u79d1\u6d1b", "\u5929\u4e3b\u5927\u5b66", false,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(1.94), Double.valueOf(3.26),
                Double.valueOf(3.28)}))),
                new AlvaLiaMatch("north_single_011", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355011",
                "\u65e5\u4e59", formatMatchTime(1, "17:00"), formatMatchTime(1, "16:55"),
                "\u78d0\u7530\u559c\u60a6", "\u5343\u53f6\u5e02\u539f", true,
                buildNorthSingleOptions("0", CollectionsKt.listOf(new Double[]{Double.valueOf(2.42), Double.valueOf(3.18),
                Double.valueOf(2.48)}))),
                new AlvaLiaMatch("north_single_012", "\u5317\u5355", "NORTH_SINGLE", "\u5317\u5355012",
                "\u5df4\u4e59", formatMatchTime(1, "08:00"), formatMatchTime(1, "07:55"), "\u6851\u6258\u65af",
                "\u7d2f\u897f\u8153\u4f53\u80b2", false,
                buildNorthSingleOptions("-0.5", CollectionsKt.listOf(new Double[]{Double.valueOf(1.82), Double.valueOf(3.24),
                Double.valueOf(3.72)})))});
    }

    public static ArrayList buildNorthSingleOptions(String handicap, List odds) {
        // Builds the full north-single option list. The three result options get ids bd_spf_3,
        // bd_spf_1 and bd_spf_0 with the handicap appended to their names, and missing odds fall
        // back to 2.0, 3.0 and 3.5 in that order.
        String homeName = "\u4e3b\u80dc ".concat(handicap);
        int size = odds.size();
        Object fallback = 2.0;
        String homeOdds = formatOdds(((Number) (size > 0 ? odds.get(0) : fallback)).doubleValue());
        AlvaLiaOption home = new AlvaLiaOption("bd_spf_3", "\u80dc\u5e73\u8d1f", homeName, homeOdds, null,
                false, null, 240);
        String drawName = "\u5e73\u5c40 ".concat(handicap);
        String drawOdds = formatOdds(((Number) (1 < odds.size() ? odds.get(1) : Double.valueOf(3.0))).doubleValue());
        AlvaLiaOption draw = new AlvaLiaOption("bd_spf_1", "\u80dc\u5e73\u8d1f", drawName, drawOdds, null,
                false, null, 240);
        String awayName = "\u5ba2\u80dc ".concat(handicap);
        Object awayValue = 2 < odds.size() ? odds.get(2) : Double.valueOf(3.5);
        AlvaLiaOption[] results = new AlvaLiaOption[3];
        results[0] = home;
        results[1] = draw;
        String awayOdds = formatOdds(((Number) awayValue).doubleValue());
        results[2] = new AlvaLiaOption("bd_spf_0", "\u80dc\u5e73\u8d1f", awayName, awayOdds, null, false, null,
                240);
        // Order matters because sortSelectionsByRule positions picks by this list: results, total
        // goals, the four SXDS options, half-full, scores, then the two SFGG options built below.
        ArrayList options = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf(results), buildTotalGoalsOptions("bd_jq")),
                CollectionsKt.listOf(new AlvaLiaOption[]{new AlvaLiaOption("bd_sxds_11", "\u4e0a\u4e0b\u5355\u53cc",
                "\u4e0a\u5355", "2.18", null, false, null, 240),
                new AlvaLiaOption("bd_sxds_10", "\u4e0a\u4e0b\u5355\u53cc", "\u4e0a\u53cc", "3.05", null,
                false, null, 240),
                new AlvaLiaOption("bd_sxds_01", "\u4e0a\u4e0b\u5355\u53cc", "\u4e0b\u5355", "2.65", null,
                false, null, 240),
                new AlvaLiaOption("bd_sxds_00", "\u4e0a\u4e0b\u5355\u53cc", "\u4e0b\u53cc", "3.30", null,
                false, null, 240)})),
                buildHalfFullOptions("bd_bqc")), buildScoreOptions("bd_bf"));
        String passHomeName = "\u4e3b\u80dc ".concat(handicap);
        // The SFGG odds are the home and away result odds plus 0.08, so 2.32 becomes "2.40" and
        // 2.54 becomes "2.62".
        String passHomeOdds = formatOdds(((Number) (odds.size() > 0 ? odds.get(0) : fallback)).doubleValue() + 0.08);
        AlvaLiaOption passHome = new AlvaLiaOption("bd_sfgg_3", "\u80dc\u8d1f\u8fc7\u5173", passHomeName,
                passHomeOdds, null, false, null, 240);
        String passAwayName = "\u5ba2\u80dc ".concat(handicap);
        Object passAwayValue = 2 < odds.size() ? odds.get(2) : Double.valueOf(3.5);
        AlvaLiaOption[] passOptions = new AlvaLiaOption[2];
        passOptions[0] = passHome;
        String passAwayOdds = formatOdds(((Number) passAwayValue).doubleValue() + 0.08);
        passOptions[1] = new AlvaLiaOption("bd_sfgg_0", "\u80dc\u8d1f\u8fc7\u5173", passAwayName, passAwayOdds,
                null, false, null, 240);
        return (ArrayList) CollectionsKt.plus(options, CollectionsKt.listOf(passOptions));
    }

    public static String formatOdds(double value) {
        // Always two decimals, and Locale.ROOT keeps a dot as the decimal separator on every
        // device locale; 3.1 + 0.22 × 2 formats as "3.54".
        return String.format(Locale.ROOT, "%.2f", Double.valueOf(value));
    }

    /** Builds the stable "PLAY_CODE::value" key for an option. */
    public static String buildOptionKey(String playName, String optionId, String optionName) {
        // Keys must stay stable: stored selectionKey values are compared with this method's output
        // for current options in rebindGroup, reconcileGroups and addSelection, so changing any
        // mapping makes existing picks stop matching their options. A play outside this table uses
        // its own normalized name as the code.
        String normalizedPlay = normalizePlayType(playName);
        String code;
        switch (normalizedPlay) {
            case "\u8ba9\u7403\u80dc\u5e73\u8d1f":
                code = "RQSPF";
                break;
            case "\u6bd4\u5206":
                code = "BF";
                break;
            case "\u80dc\u8d1f":
                code = "SF";
                break;
            case "\u534a\u5168\u573a":
                code = "BQC";
                break;
            case "\u5927\u5c0f\u5206":
                code = "DXF";
                break;
            case "\u603b\u8fdb\u7403":
                code = "JQ";
                break;
            case "\u80dc\u5206\u5dee":
                code = "SFC";
                break;
            case "\u80dc\u5e73\u8d1f":
                code = "SPF";
                break;
            case "\u4e0a\u4e0b\u5355\u53cc":
                code = "SXDS";
                break;
            case "\u80dc\u8d1f\u8fc7\u5173":
                code = "SFGG";
                break;
            case "\u8ba9\u5206\u80dc\u8d1f":
                code = "RFSF";
                break;
            default:
                code = normalizePlayType(playName);
                break;
        }
        // The option id is lowercased and each run of characters other than a-z and 0-9 becomes
        // "_", so "BD-SXDS 11" turns into "bd_sxds_11" before the prefixes are searched.
        String lowerId = optionId.toLowerCase(Locale.ROOT);
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        String underscored = pattern.matcher(lowerId).replaceAll("_");
        String slug = StringsKt.trim(underscored, '_');
        // first try to take the value from the option id suffix after a known prefix
        String suffix = "";
        if (!StringsKt.isBlank(slug)) {
            Iterable prefixes;
            switch (code) {
                case "BF":
                    prefixes = CollectionsKt.listOf(new String[]{"bd_bf", "bf"});
                    break;
                case "JQ":
                    prefixes = CollectionsKt.listOf(new String[]{"bd_jq", "jq"});
                    break;
                case "SF":
                    prefixes = CollectionsKt.listOf("sf");
                    break;
                case "BQC":
                    prefixes = CollectionsKt.listOf(new String[]{"bd_bqc", "bqc"});
                    break;
                case "DXF":
                    prefixes = CollectionsKt.listOf("dxf");
                    break;
                case "SFC":
                    prefixes = CollectionsKt.listOf("sfc");
                    break;
                case "SPF":
                    prefixes = CollectionsKt.listOf(new String[]{"bd_spf", "spf"});
                    break;
                case "RFSF":
                    prefixes = CollectionsKt.listOf("rf");
                    break;
                case "SFGG":
                    prefixes = CollectionsKt.listOf("bd_sfgg");
                    break;
                case "SXDS":
                    prefixes = CollectionsKt.listOf(new String[]{"bd_sxds", "sxds"});
                    break;
                case "RQSPF":
                    prefixes = CollectionsKt.listOf("rq");
                    break;
                default:
                    prefixes = EmptyList.INSTANCE;
                    break;
            }
            // The first listed prefix followed by "_" that is found in the slug wins, and
            // everything after it, upper-cased, is the value: "rf_3" under RFSF gives "3",
            // "bd_sxds_11" under SXDS gives "11", and "bd_bf_12" under BF gives "12".
            Iterator iterator = prefixes.iterator();
            while (iterator.hasNext()) {
                String prefix = ((String) iterator.next()) + "_";
                int position = StringsKt.lastIndexOf(slug, prefix, StringsKt.getLastIndex(slug), false);
                if (position >= 0) {
                    String tail = slug.substring(prefix.length() + position);
                    suffix = tail.toUpperCase(Locale.ROOT);
                    break;
                }
            }
        }
        // otherwise derive the value from the option name
        if (StringsKt.isBlank(suffix)) {
            String spaced = normalizeSpaces(optionName);
            // oddsPattern targets the signed handicap that the fixture builders append to names,
            // such as " -0.5", before the label is mapped.
            String label = StringsKt.trim(oddsPattern.replace(spaced, "")).toString();
            String value = "";
            if (!StringsKt.isBlank(label)) {
                // Result plays map outcome labels to 3, 1 and 0, two-way plays to 3 and 0, and DXF
                // to 1 and 0, mirroring the digits that end the fixture option ids (spf_3, rf_0,
                // dxf_1), so the id path and the name path give the same key.
                if (Intrinsics.areEqual(code, "SPF") || Intrinsics.areEqual(code, "RQSPF")) {
                    switch (label) {
                        case "\u5e73":
                            value = "1";
                            break;
                        case "\u80dc":
                            value = "3";
                            break;
                        case "\u8d1f":
                            value = "0";
                            break;
                        case "\u4e3b\u80dc":
                            value = "3";
                            break;
                        case "\u5ba2\u80dc":
                            value = "0";
                            break;
                        case "\u5e73\u5c40":
                            value = "1";
                            break;
                        case "\u8ba9\u5e73":
                            value = "1";
                            break;
                        case "\u8ba9\u80dc":
                            value = "3";
                            break;
                        case "\u8ba9\u8d1f":
                            value = "0";
                            break;
                        default:
                            break;
                    }
                } else if (code.equals("SF") || code.equals("RFSF") || code.equals("SFGG")) {
                    switch (label) {
                        case "\u80dc":
                            value = "3";
                            break;
                        case "\u8d1f":
                            value = "0";
                            break;
                        case "\u4e3b\u80dc":
                            value = "3";
                            break;
                        case "\u5ba2\u80dc":
                            value = "0";
                            break;
                        case "\u8ba9\u5206\u4e3b\u80dc":
                            value = "3";
                            break;
                        case "\u8ba9\u5206\u5ba2\u80dc":
                            value = "0";
                            break;
                        default:
                            break;
                    }
                } else if (code.equals("DXF")) {
                    if (label.equals("\u5927")) {
                        value = "1";
                    } else if (label.equals("\u5c0f")) {
                        value = "0";
                    }
                } else {
                    if (code.equals("JQ")) {
                        Pattern goalsPattern = Pattern.compile("^(\\d+)\u7403?$");
                        Matcher matcher = goalsPattern.matcher(label);
                        MatchResult found = new Regex(matcher.pattern()).find(label, 0);
                        String goals;
                        if (found != null) {
                            goals = CollectionsKt.getOrNull(found.getGroupValues(), 1);
                        } else {
                            goals = null;
                        }
                        if (goals != null) {
                            value = goals;
                        }
                    }
                    // Any other play, or a goals label that does not fit the pattern, keeps the
                    // label itself as the value.
                    if (StringsKt.isBlank(value)) {
                        value = label;
                    }
                }
            }
            suffix = value;
        }
        // When the code or the value is missing, the key falls back to the normalized play name
        // and the spaced option name, or the option id when the name gives nothing.
        String fallbackName = normalizeSpaces(optionName);
        if (StringsKt.isBlank(fallbackName)) {
            fallbackName = optionId;
        }
        if (!StringsKt.isBlank(code) && !StringsKt.isBlank(suffix)) {
            return code + "::" + suffix;
        }
        return normalizePlayType(playName) + "::" + fallbackName;
    }

    public static List basketballMatches() {
        // Ten fixed basketball fixtures numbered with formatMatchNo, serials 301 to 305 for today
        // and again for tomorrow, each with options from buildBasketballOptions.
        return CollectionsKt.listOf(new AlvaLiaMatch[]{new AlvaLiaMatch("basketball_001", "\u7ade\u5f69\u7bee\u7403",
                "BASKETBALL", formatMatchNo(0, 301), "NBA", formatMatchTime(0, "08:30"), formatMatchTime(0, "08:25"),
                "\u6d1b\u6749\u77f6\u6e56\u4eba", "\u91d1\u5dde\u52c7\u58eb", false,
                buildBasketballOptions(1.85, 1.95, "-3.5", "+3.5", 1.72, 1.78, "226.5", 1.9, 1.88, 4.2)),
                new AlvaLiaMatch("basketball_002", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(0, 302), "CBA", formatMatchTime(0, "19:35"), formatMatchTime(0, "19:30"),
                "\u5e7f\u4e1c\u534e\u5357\u864e", "\u8fbd\u5b81\u98de\u8c79", true,
                buildBasketballOptions(2.05, 1.68, "+4.5", "-4.5", 1.76, 1.74, "203.5", 1.91, 1.87, 5.1)),
                new AlvaLiaMatch("basketball_003", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(0, 303), "WNBA", formatMatchTime(0, "21:00"), formatMatchTime(0, "20:55"),
                "\u7ebd\u7ea6\u81ea\u7531\u4eba", "\u62c9\u65af\u7ef4\u52a0\u65af\u738b\u724c", false,
                buildBasketballOptions(1.92, 1.82, "-1.5", "+1.5", 1.8, 1.76, "171.5", 1.88, 1.9, 4.7)),
                new AlvaLiaMatch("basketball_004", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(0, 304), "\u6b27\u7bee\u8054", formatMatchTime(0, "23:00"), formatMatchTime(0, "22:55"),
                "\u7687\u5bb6\u9a6c\u5fb7\u91cc", "\u5df4\u585e\u7f57\u90a3", true,
                buildBasketballOptions(1.76, 2.08, "-2.5", "+2.5", 1.78, 1.76, "166.5", 1.87, 1.91, 4.6)),
                new AlvaLiaMatch("basketball_005", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(0, 305), "NBL", formatMatchTime(0, "20:00"), formatMatchTime(0, "19:55"),
                "\u957f\u6c99\u6e7e\u7530\u52c7\u80dc", "\u5b89\u5fbd\u6587\u4e00", false,
                buildBasketballOptions(2.18, 1.6, "+5.5", "-5.5", 1.79, 1.75, "207.5", 1.93, 1.85, 5.3)),
                new AlvaLiaMatch("basketball_006", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(1, 301), "NBA", formatMatchTime(1, "09:00"), formatMatchTime(1, "08:55"),
                "\u6ce2\u58eb\u987f\u51ef\u5c14\u7279\u4eba", "\u8fbe\u62c9\u65af\u72ec\u884c\u4fa0", true,
                buildBasketballOptions(1.58, 2.22, "-6.5", "+6.5", 1.75, 1.79, "219.5", 1.89, 1.89, 3.8)),
                new AlvaLiaMatch("basketball_007", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(1, 302), "CBA", formatMatchTime(1, "19:35"), formatMatchTime(1, "19:30"),
                "\u6d59\u6c5f\u7a20\u5dde", "\u5317\u4eac\u5317\u6c7d", false,
                buildBasketballOptions(1.72, 2.02, "-2.5", "+2.5", 1.77, 1.77, "198.5", 1.86, 1.92, 4.35)),
                new AlvaLiaMatch("basketball_008", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(1, 303), "NBA", formatMatchTime(1, "10:00"), formatMatchTime(1, "09:55"),
                "\u4e39\u4f5b\u6398\u91d1", "\u83f2\u5c3c\u514b\u65af\u592a\u9633", true,
                buildBasketballOptions(1.66, 2.1, "-4.5", "+4.5", 1.74, 1.8, "224.5", 1.92, 1.86, 4.05)),
                new AlvaLiaMatch("basketball_009", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(1, 304), "WNBA", formatMatchTime(1, "08:00"), formatMatchTime(1, "07:55"),
                "\u5eb7\u6d85\u72c4\u683c\u592a\u9633", "\u897f\u96c5\u56fe\u98ce\u66b4", false,
                buildBasketballOptions(1.88, 1.86, "-1.5", "+1.5", 1.8, 1.76, "168.5", 1.89, 1.89, 4.8)),
                new AlvaLiaMatch("basketball_010", "\u7ade\u5f69\u7bee\u7403", "BASKETBALL",
                formatMatchNo(1, 305), "\u4e9a\u6d32\u676f", formatMatchTime(1, "21:30"), formatMatchTime(1, "21:25"),
                "\u4e2d\u56fd\u7537\u7bee", "\u65e5\u672c\u7537\u7bee", true,
                buildBasketballOptions(1.7, 2.06, "-3.5", "+3.5", 1.76, 1.78, "159.5", 1.88, 1.9, 4.55))});
    }

    public static String getCachedValue(String key) {
        // Never returns null: a missing key gives "", and every reader treats that the same as an
        // empty stored value.
        String value = (String) cache.get(key);
        return value == null ? "" : value;
    }

    public static List buildBasketballOptions(double homeOdds, double awayOdds, String homeHandicap,
            String awayHandicap, double handicapHomeOdds, double handicapAwayOdds, String totalLine, double overOdds,
            double underOdds, double marginBase) {
        // Odds follow from the arguments; the margin bands add fixed steps to marginBase, so 4.2
        // gives home bands 4.20, 5.20, 6.00, 7.00, 8.40 and 10.20 and away bands 3.90, 4.80, 5.70,
        // 6.80, 8.20 and 10.00. The Math.max keeps the first away band at 3.20 or more.
        return CollectionsKt.listOf(new AlvaLiaOption[]{new AlvaLiaOption("sf_3", "\u80dc\u8d1f", "\u4e3b\u80dc",
                formatOdds(homeOdds), null, false, null, 240),
                new AlvaLiaOption("sf_0", "\u80dc\u8d1f", "\u5ba2\u80dc", formatOdds(awayOdds), null, false,
                null, 240),
                new AlvaLiaOption("rf_3", "\u8ba9\u5206\u80dc\u8d1f", "\u8ba9\u5206\u4e3b\u80dc ".concat(homeHandicap),
                formatOdds(handicapHomeOdds), null, false, null, 240),
                new AlvaLiaOption("rf_0", "\u8ba9\u5206\u80dc\u8d1f", "\u8ba9\u5206\u5ba2\u80dc ".concat(awayHandicap),
                formatOdds(handicapAwayOdds), null, false, null, 240),
                new AlvaLiaOption("dxf_1", "\u5927\u5c0f\u5206", "\u5927 ".concat(totalLine), formatOdds(overOdds),
                null, false, null, 240),
                new AlvaLiaOption("dxf_0", "\u5927\u5c0f\u5206", "\u5c0f ".concat(totalLine), formatOdds(underOdds),
                null, false, null, 240),
                new AlvaLiaOption("sfc_01", "\u80dc\u5206\u5dee", "\u4e3b\u80dc1-5", formatOdds(marginBase), null,
                false, null, 240),
                new AlvaLiaOption("sfc_02", "\u80dc\u5206\u5dee", "\u4e3b\u80dc6-10", formatOdds(marginBase + 1.0),
                null, false, null, 240),
                new AlvaLiaOption("sfc_03", "\u80dc\u5206\u5dee", "\u4e3b\u80dc11-15", formatOdds(marginBase + 1.8),
                null, false, null, 240),
                new AlvaLiaOption("sfc_04", "\u80dc\u5206\u5dee", "\u4e3b\u80dc16-20", formatOdds(marginBase + 2.8),
                null, false, null, 240),
                new AlvaLiaOption("sfc_05", "\u80dc\u5206\u5dee", "\u4e3b\u80dc21-25", formatOdds(marginBase + 4.2),
                null, false, null, 240),
                new AlvaLiaOption("sfc_06", "\u80dc\u5206\u5dee", "\u4e3b\u80dc26+", formatOdds(marginBase + 6.0),
                null, false, null, 240),
                new AlvaLiaOption("sfc_07", "\u80dc\u5206\u5dee", "\u5ba2\u80dc1-5",
                formatOdds(Math.max(3.2, marginBase - 0.3)), null, false, null, 240),
                new AlvaLiaOption("sfc_08", "\u80dc\u5206\u5dee", "\u5ba2\u80dc6-10", formatOdds(marginBase + 0.6),
                null, false, null, 240),
                new AlvaLiaOption("sfc_09", "\u80dc\u5206\u5dee", "\u5ba2\u80dc11-15", formatOdds(marginBase + 1.5),
                null, false, null, 240),
                new AlvaLiaOption("sfc_10", "\u80dc\u5206\u5dee", "\u5ba2\u80dc16-20", formatOdds(marginBase + 2.6),
                null, false, null, 240),
                new AlvaLiaOption("sfc_11", "\u80dc\u5206\u5dee", "\u5ba2\u80dc21-25", formatOdds(marginBase + 4.0),
                null, false, null, 240),
                new AlvaLiaOption("sfc_12", "\u80dc\u5206\u5dee", "\u5ba2\u80dc26+", formatOdds(marginBase + 5.8),
                null, false, null, 240)});
    }

    public static List computeParlayBreakdown(List groups, AlvaLiaBetConfig config) {
        // Counts bets per leg count. Groups without picks are ignored and the fold is at least 1.
        // Each parlay entry expands to one or more leg counts; for each count every banker must be
        // used, and the remaining legs are filled by choosing distinct non-banker matches and one
        // pick from each. The amount is fold × 2 × count.
        ArrayList selectedGroups = new ArrayList<>();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!((AlvaLiaMatchSelection) item).selectedOptions.isEmpty()) {
                selectedGroups.add(item);
            }
        }
        boolean empty = selectedGroups.isEmpty();
        EmptyList emptyList = EmptyList.INSTANCE;
        if (empty) {
            return emptyList;
        }
        int fold = config.fold;
        if (fold < 1) {
            fold = 1;
        }
        LinkedHashMap betsByLegs = new LinkedHashMap<>();
        Iterable parts = StringsKt.split(config.parlayType, new String[]{","}, false, 0);
        ArrayList legCounts = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            String trimmed = StringsKt.trim(part).toString();
            List legOptions;
            switch (trimmed) {
                case "2\u4e323":
                    legOptions = CollectionsKt.listOf(new Integer[]{1, 2});
                    break;
                case "3\u4e324":
                    legOptions = CollectionsKt.listOf(new Integer[]{2, 3});
                    break;
                case "3\u4e327":
                    legOptions = CollectionsKt.listOf(new Integer[]{1, 2, 3});
                    break;
                case "4\u4e325":
                    legOptions = CollectionsKt.listOf(new Integer[]{3, 4});
                    break;
                case "5\u4e326":
                    legOptions = CollectionsKt.listOf(new Integer[]{4, 5});
                    break;
                case "6\u4e327":
                    legOptions = CollectionsKt.listOf(new Integer[]{5, 6});
                    break;
                case "\u5355\u5173":
                    legOptions = CollectionsKt.listOf(1);
                    break;
                case "4\u4e3211":
                    legOptions = CollectionsKt.listOf(new Integer[]{2, 3, 4});
                    break;
                case "4\u4e3215":
                    legOptions = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4});
                    break;
                case "5\u4e3216":
                    legOptions = CollectionsKt.listOf(new Integer[]{3, 4, 5});
                    break;
                case "5\u4e3226":
                    legOptions = CollectionsKt.listOf(new Integer[]{2, 3, 4, 5});
                    break;
                case "5\u4e3231":
                    legOptions = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5});
                    break;
                case "6\u4e3222":
                    legOptions = CollectionsKt.listOf(new Integer[]{4, 5, 6});
                    break;
                case "6\u4e3242":
                    legOptions = CollectionsKt.listOf(new Integer[]{3, 4, 5, 6});
                    break;
                case "6\u4e3257":
                    legOptions = CollectionsKt.listOf(new Integer[]{2, 3, 4, 5, 6});
                    break;
                case "6\u4e3263":
                    legOptions = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6});
                    break;
                default:
                    {
                        Pattern pattern = Pattern.compile("^(\\d+)\u4e321$");
                        String input = StringsKt.trim(part).toString();
                        Matcher matcher = pattern.matcher(input);
                        MatchResult found = new Regex(matcher.pattern()).find(input, 0);
                        if (found != null) {
                            String digits = CollectionsKt.getOrNull(found.getGroupValues(), 1);
                            if (digits != null) {
                                Number number = StringsKt.toIntOrNull(digits);
                                if (number != null) {
                                    legOptions = CollectionsKt.listOf(number.intValue());
                                    break;
                                }
                            }
                        }
                        legOptions = emptyList;
                        break;
                    }
            }
            CollectionsKt.addAll(legCounts, legOptions);
        }
        ArrayList validLegs = new ArrayList<>();
        for (Object item : legCounts) {
            int legs = ((Number) item).intValue();
            if (legs > 0 && legs <= selectedGroups.size()) {
                validLegs.add(item);
            }
        }
        for (Number legsNumber : (ArrayList<Number>) validLegs) {
            int legs = legsNumber.intValue();
            ArrayList bankers = new ArrayList<>();
            Set danIds = config.danMatchIds;
            for (Object item : selectedGroups) {
                AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) item;
                // A group is a banker when danIds holds either its scoped key or its plain match
                // id, so both saved forms are honoured.
                if (!danIds.contains(scopedMatchKey(group.matchId, group.lotteryTab, group.lotteryType))
                        && !danIds.contains(group.matchId)) {
                    continue;
                }
                bankers.add(item);
            }
            long bets;
            // More bankers than legs means no bet can include them all, so the count is 0.
            if (bankers.size() > legs) {
                bets = 0L;
            } else {
                ArrayList others = new ArrayList<>();
                for (Object item : selectedGroups) {
                    AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) item;
                    if (!danIds.contains(scopedMatchKey(group.matchId, group.lotteryTab, group.lotteryType))
                            && !danIds.contains(group.matchId)) {
                        others.add(item);
                    }
                }
                long bankerProduct = 1L;
                for (AlvaLiaMatchSelection group : (ArrayList<AlvaLiaMatchSelection>) bankers) {
                    int size = group.selectedOptions.size();
                    if (size < 1) {
                        size = 1;
                    }
                    bankerProduct *= (long) size;
                }
                ArrayList otherSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
                for (AlvaLiaMatchSelection group : (ArrayList<AlvaLiaMatchSelection>) others) {
                    otherSizes.add(Integer.valueOf(group.selectedOptions.size()));
                }
                int remaining = legs - bankers.size();
                long combinations;
                if (remaining < 0) {
                    combinations = 0L;
                } else if (remaining == 0) {
                    combinations = 1L;
                } else {
                    // ways[k]: number of ways to pick one option from each of k further matches
                    long[] ways = new long[remaining + 1];
                    ways[0] = 1L;
                    for (Number sizeNumber : (ArrayList<Number>) otherSizes) {
                        int size = sizeNumber.intValue();
                        // Counting k downward lets each match be used at most once per
                        // combination; counting upward would reuse it. For two legs, no bankers
                        // and pick counts [2, 1, 3], ways goes [1,2,0], [1,3,2], [1,6,11], giving
                        // 11 = 2·1 + 2·3 + 1·3.
                        for (int k = remaining; k > 0; k--) {
                            long current = ways[k];
                            ways[k] = ways[k - 1] * size + current;
                        }
                    }
                    combinations = ways[remaining];
                }
                // Banker picks multiply in: one banker with 2 picks in a 3-leg parlay beside those
                // same three matches gives 2 × 11 = 22 bets.
                bets = bankerProduct * combinations;
            }
            Integer key = legs;
            Long previous = (Long) betsByLegs.get(legs);
            betsByLegs.put(key, (previous != null ? previous.longValue() : 0L) + bets);
        }
        ArrayList breakdown = new ArrayList<>(betsByLegs.size());
        for (Map.Entry entry : (Set<Map.Entry>) betsByLegs.entrySet()) {
            int legs = ((Number) entry.getKey()).intValue();
            long count = ((Number) entry.getValue()).longValue();
            breakdown.add(new AlvaLiaParlayBreakdown(fold, count, fold * (2L * count),
                    legs == 1 ? "\u5355\u5173" : legs + "\u4e321"));
        }
        return breakdown;
    }

    /** Re-links the group's selections to the options of the given match, or null if none remain. */
    public static AlvaLiaMatchSelection rebindGroup(AlvaLiaMatchSelection group, AlvaLiaMatch match) {
        // For each pick a match option is looked up first by option key and then by normalized
        // play name plus spaced option name, which still finds options for picks whose stored key
        // was built under other key rules.
        ArrayList rebound = new ArrayList<>();
        Iterator iterator = group.selectedOptions.iterator();
        while (iterator.hasNext()) {
            MatchChoice selected = (MatchChoice) iterator.next();
            AlvaLiaOption option = null;
            lookup: {
                if (match != null) {
                    Iterable options = match.options;
                    if (options != null) {
                        AlvaLiaOption byKey = null;
                        for (Object item : options) {
                            AlvaLiaOption candidate = (AlvaLiaOption) item;
                            if (Intrinsics.areEqual(selectionKey(selected),
                                    buildOptionKey(candidate.playName, candidate.optionId, candidate.optionName))) {
                                byKey = candidate;
                                break;
                            }
                        }
                        if (byKey != null) {
                            option = byKey;
                            break lookup;
                        }
                    }
                }
                if (match != null) {
                    Iterable options = match.options;
                    if (options != null) {
                        for (Object item : options) {
                            AlvaLiaOption candidate = (AlvaLiaOption) item;
                            if (Intrinsics.areEqual(normalizePlayType(candidate.playName),
                                    normalizePlayType(selected.playName))
                                    && Intrinsics.areEqual(normalizeSpaces(candidate.optionName),
                                    normalizeSpaces(selected.optionName))) {
                                option = candidate;
                                break;
                            }
                        }
                    }
                }
            }
            MatchChoice result;
            if (option != null) {
                String playName = option.playName;
                String normalizedPlay = normalizePlayType(playName);
                String optionName = selected.optionName;
                // The stored name and odds win over the option's unless the checks at 1318 and
                // 1324 reject them, so rebinding never refreshes a pick's odds; the key, though,
                // is always rebuilt from the matched option.
                boolean blankName = StringsKt.isBlank(optionName);
                String currentName = option.optionName;
                if (blankName) {
                    optionName = currentName;
                }
                String odds = selected.odds;
                if (StringsKt.isBlank(odds)) {
                    odds = option.odds;
                }
                String key = buildOptionKey(playName, option.optionId, currentName);
                Boolean singleAllowed = selected.singleAllowed;
                // A stored singleAllowed of null takes the option's value; a true or false on the
                // pick wins.
                if (singleAllowed == null) {
                    singleAllowed = option.singleAllowed;
                }
                result = new MatchChoice(option.optionId, normalizedPlay, optionName, odds, selected.trend,
                        selected.changed, selected.selectedAt, key, singleAllowed);
            } else {
                // A pick with no matching option stays in the group with a normalized play and a
                // derived key, so it is not lost just because its match is missing.
                String normalizedPlay = normalizePlayType(selected.playName);
                String key = selectionKey(selected);
                result = new MatchChoice(selected.optionId, normalizedPlay, selected.optionName, selected.odds,
                        selected.trend, selected.changed, selected.selectedAt, key, selected.singleAllowed);
            }
            rebound.add(result);
        }
        // Duplicates by key are removed keeping the first, since two old picks can resolve to the
        // same current option.
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object item : rebound) {
            if (seen.add(selectionKey((MatchChoice) item))) {
                unique.add(item);
            }
        }
        // Returns null only when the group ends with no picks; callers drop such groups.
        if (unique.isEmpty()) {
            return null;
        }
        boolean single = group.single;
        // With a match, the header fields are refreshed from it and the picks are put in the
        // match's option order; the single flag comes from LotteryPlayOptions.resolveSingle in
        // both branches.
        if (match != null) {
            List sorted = sortSelectionsByRule(match, unique);
            boolean resolvedSingle = LotteryPlayOptions.allEnabled(unique, single);
            return AlvaLiaMatchSelection.copy$default(group, null, match.lotteryType, match.lotteryTab, match.matchNo,
                    match.leagueName, match.matchTime, match.stopTime, match.homeTeam, match.awayTeam,
                    match.updatedAt, sorted, resolvedSingle, 1025);
        }
        return AlvaLiaMatchSelection.copy$default(group, null, null, null, null, null, null, null, null, null, null,
                unique, LotteryPlayOptions.allEnabled(unique, single), 2047);
    }

    public static AlvaLiaBetSummary computeBetSummary(List groups, AlvaLiaBetConfig config) {
        // Totals the breakdown counts and prices them at 2 per bet times fold: breakdowns of 11
        // and 6 bets at fold 2 give 17 bets and an amount of 68.
        Iterator iterator = computeParlayBreakdown(groups, config).iterator();
        long total = 0L;
        while (iterator.hasNext()) {
            total += ((AlvaLiaParlayBreakdown) iterator.next()).betCount;
        }
        int fold = config.fold;
        if (fold < 1) {
            fold = 1;
        }
        return new AlvaLiaBetSummary(total, 2L * total * fold, fold);
    }

    public static ReconcileResult reconcileGroups(List groups, PlayType tab, ArrayList matches) {
        // Only matches of this tab that still have a playable option take part; an empty
        // lotteryTab falls back to the category code as elsewhere.
        ArrayList tabMatches = new ArrayList<>();
        String tabCode = tab.code;
        for (Object item : matches) {
            AlvaLiaMatch match = (AlvaLiaMatch) item;
            String matchTab = match.lotteryTab;
            if (StringsKt.isBlank(matchTab)) {
                matchTab = playCategoryCode(match.lotteryType);
            }
            if (matchTab.equals(tabCode) && instance.hasPlayableOptions(match)) {
                tabMatches.add(item);
            }
        }
        LinkedHashMap keyMapping = new LinkedHashMap<>();
        ArrayList kept = new ArrayList<>();
        Iterator groupIterator = groups.iterator();
        int removed = 0;
        while (groupIterator.hasNext()) {
            AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) groupIterator.next();
            // Groups of other tabs pass through untouched.
            if (groupTabCode(group).equals(tabCode)) {
                String matchId = group.matchId;
                ArrayList sameId = new ArrayList<>();
                for (Object item : tabMatches) {
                    AlvaLiaMatch candidate = (AlvaLiaMatch) item;
                    // A candidate with the same id that also passes matchesSelection is preferred;
                    // when that gives none, any tab match passing matchesSelection is tried, which
                    // follows a match whose id changed while its number, teams and time did not.
                    if (Intrinsics.areEqual(candidate.matchId, matchId) && matchesSelection(group, candidate)) {
                        sameId.add(item);
                    }
                }
                AlvaLiaMatch match = (AlvaLiaMatch) CollectionsKt.singleOrNull(sameId);
                if (match == null) {
                    ArrayList sameMatch = new ArrayList<>();
                    for (Object item : tabMatches) {
                        if (matchesSelection(group, (AlvaLiaMatch) item)) {
                            sameMatch.add(item);
                        }
                    }
                    match = (AlvaLiaMatch) CollectionsKt.singleOrNull(sameMatch);
                }
                List options = group.selectedOptions;
                if (match == null) {
                    // A group with no counterpart loses all its picks, and each one counts toward
                    // removedCount.
                    removed = options.size() + removed;
                    group = null;
                } else {
                    ArrayList playable = new ArrayList<>();
                    for (Object optionItem : options) {
                        MatchChoice selected = (MatchChoice) optionItem;
                        List matchOptions = match.options;
                        if (matchOptions == null || !matchOptions.isEmpty()) {
                            for (AlvaLiaOption option : (List<AlvaLiaOption>) matchOptions) {
                                // A pick survives only when its key equals the key of an unlocked,
                                // playable option of the match; the difference is added to
                                // removedCount.
                                if (Intrinsics.areEqual(selectionKey(selected),
                                        buildOptionKey(option.playName, option.optionId, option.optionName))
                                        && !option.placeholder) {
                                    if (!LotteryPlayOptions.isPlayChecked(match, option.playName)
                                            && isOddsInRange(option.odds)) {
                                        playable.add(optionItem);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    removed = options.size() - playable.size() + removed;
                    if (!playable.isEmpty()) {
                        // Surviving picks are rebound and the group is moved onto the match's id;
                        // both the old scoped key and the old plain id are mapped to the new
                        // scoped key so reconcileSelections can carry banker ids across.
                        AlvaLiaMatchSelection rebound = rebindGroup(AlvaLiaMatchSelection.copy$default(group, null,
                                null, null, null, null, null, null, null, null, null, playable, false, 6143), match);
                        AlvaLiaMatchSelection moved = AlvaLiaMatchSelection.copy$default(rebound, match.matchId,
                                null, null, null, null, null, null, null, null, null, null, false, 8190);
                        String oldKey = scopedMatchKey(matchId, group.lotteryTab, group.lotteryType);
                        String newId = moved.matchId;
                        String newTab = moved.lotteryTab;
                        String newType = moved.lotteryType;
                        keyMapping.put(oldKey, scopedMatchKey(newId, newTab, newType));
                        keyMapping.put(matchId, scopedMatchKey(newId, newTab, newType));
                        group = moved;
                    } else {
                        group = null;
                    }
                }
            }
            if (group != null) {
                kept.add(group);
            }
        }
        // Other-tab groups keep their stored order and come first; this tab's groups follow,
        // merged and sorted.
        ArrayList otherTabs = new ArrayList<>();
        for (Object item : kept) {
            if (!groupTabCode((AlvaLiaMatchSelection) item).equals(tabCode)) {
                otherTabs.add(item);
            }
        }
        ArrayList inTab = new ArrayList<>();
        for (Object item : kept) {
            if (groupTabCode((AlvaLiaMatchSelection) item).equals(tabCode)) {
                inTab.add(item);
            }
        }
        // groups that now point to the same match are merged
        LinkedHashMap byKey = new LinkedHashMap<>();
        for (Object item : inTab) {
            AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) item;
            String key = scopedMatchKey(group.matchId, group.lotteryTab, group.lotteryType);
            Object bucket = byKey.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                byKey.put(key, bucket);
            }
            ((List) bucket).add(item);
        }
        Iterable buckets = byKey.values();
        ArrayList merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buckets, 10));
        // Merging keeps the first group's header and the first pick for each key, so a pick
        // already present in an earlier group is not repeated.
        for (List bucket : (Iterable<List>) buckets) {
            AlvaLiaMatchSelection first = (AlvaLiaMatchSelection) CollectionsKt.first(bucket);
            ArrayList allOptions = new ArrayList<>();
            Iterator bucketIterator = bucket.iterator();
            while (bucketIterator.hasNext()) {
                CollectionsKt.addAll(allOptions, ((AlvaLiaMatchSelection) bucketIterator.next()).selectedOptions);
            }
            HashSet seen = new HashSet<>();
            ArrayList unique = new ArrayList<>();
            for (Object item : allOptions) {
                if (seen.add(selectionKey((MatchChoice) item))) {
                    unique.add(item);
                }
            }
            merged.add(AlvaLiaMatchSelection.copy$default(first, null, null, null, null, null, null, null, null, null,
                    null, unique, false, 6143));
        }
        ArrayList result = (ArrayList) CollectionsKt.plus(otherTabs, CollectionsKt.sortedWith(merged, sortComparator()));
        return new ReconcileResult(result, removed, keyMapping);
    }

    public static AlvaLiaMatchSelection resolveGroup(AlvaLiaMatchSelection group) {
        // Finds the current match for a stored group. The tab comes from lotteryTab or the
        // category code; when PlayTypeRegistry knows it, only that tab's matches are searched by
        // id, otherwise every tab is searched in declaration order and the first id hit wins.
        String matchId = group.matchId;
        String tabCode = group.lotteryTab;
        String resolvedTab = StringsKt.isBlank(tabCode) ? playCategoryCode(group.lotteryType) : tabCode;
        PlayType tab = PlayType.fromCode(resolvedTab);
        AlvaLiaMatch found = null;
        if (tab != null) {
            for (Object item : instance.getTabMatches(tab)) {
                if (Intrinsics.areEqual(((AlvaLiaMatch) item).matchId, matchId)) {
                    found = (AlvaLiaMatch) item;
                    break;
                }
            }
        } else {
            for (PlayType candidate : PlayType.values()) {
                AlvaLiaMatch match = null;
                for (Object item : instance.getTabMatches(candidate)) {
                    if (Intrinsics.areEqual(((AlvaLiaMatch) item).matchId, matchId)) {
                        match = (AlvaLiaMatch) item;
                        break;
                    }
                }
                found = match;
                if (found != null) {
                    break;
                }
            }
        }
        // A match with the same id is used only when matchesSelection also agrees on tab, number,
        // teams and time, so a reused id for another fixture does not take over the pick;
        // otherwise the picks are kept apart from normalization.
        return rebindGroup(group, found != null && matchesSelection(group, found) ? found : null);
    }

    public static void removeCached(String key) {
        cache.remove(key);
    }

    public static String stripSpaces(String value) {
        // Removes all whitespace, unlike normalizeSpaces, which keeps single spaces.
        Pattern pattern = Pattern.compile("\\s+");
        return pattern.matcher(value).replaceAll("");
    }

    /** Keeps only the north-single selections of the given play; other tabs stay untouched. */
    public static ArrayList filterNorthSingle(String playName, List groups) {
        // Groups outside the north-single tab are returned as they are; a north-single group is
        // dropped when none of its picks has playName and copied with fewer picks when only some
        // do. A group whose picks all match stays the same object, which lets callers detect a
        // change by comparing lists.
        ArrayList result = new ArrayList<>();
        for (AlvaLiaMatchSelection group : (List<AlvaLiaMatchSelection>) groups) {
            if (groupTabCode(group).equals("NORTH_SINGLE")) {
                ArrayList matching = new ArrayList<>();
                List options = group.selectedOptions;
                Iterator iterator = options.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (isSamePlay(((MatchChoice) item).playName, playName)) {
                        matching.add(item);
                    }
                }
                if (matching.isEmpty()) {
                    group = null;
                } else if (matching.size() != options.size()) {
                    group = AlvaLiaMatchSelection.copy$default(group, null, null, null, null, null, null, null, null,
                            null, null, matching, LotteryPlayOptions.allEnabled(matching, group.single), 2047);
                }
            }
            if (group != null) {
                result.add(group);
            }
        }
        return result;
    }

    public static String tabScopedKey(PlayType tab, String key) {
        // A null tab gives the untabbed key; otherwise the tab code follows "_", e.g. the fold key
        // for the default scope and FOOTBALL is
        // "sports_lottery_fold:calculator:unbound:guest_FOOTBALL".
        if (tab == null) {
            return key;
        }
        return key + "_" + tab.code;
    }

    public static boolean isSameMatch(AlvaLiaMatch before, AlvaLiaMatch after) {
        // Two matches count as the same only when their resolved tabs are equal and match number,
        // home team, away team and time are non-empty and equal after normalizeText or
        // normalizeTime; one empty field makes the result false.
        String beforeTab = before.lotteryTab;
        String beforeCode = StringsKt.isBlank(beforeTab) ? playCategoryCode(before.lotteryType) : beforeTab;
        String afterTab = after.lotteryTab;
        if (beforeCode.equals(StringsKt.isBlank(afterTab) ? playCategoryCode(after.lotteryType) : afterTab)) {
            String matchNo = before.matchNo;
            if (normalizeText(matchNo).length() > 0 && normalizeText(matchNo).equals(normalizeText(after.matchNo))) {
                String homeTeam = before.homeTeam;
                if (normalizeText(homeTeam).length() > 0
                        && normalizeText(homeTeam).equals(normalizeText(after.homeTeam))) {
                    String awayTeam = before.awayTeam;
                    if (normalizeText(awayTeam).length() > 0
                            && normalizeText(awayTeam).equals(normalizeText(after.awayTeam))) {
                        String matchTime = before.matchTime;
                        if (normalizeTime(matchTime).length() > 0
                                && normalizeTime(matchTime).equals(normalizeTime(after.matchTime))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static String normalizePlayType(String playName) {
        // The name is compared with whitespace removed, so spaced variants of these four names
        // collapse to one form and the goals alias maps onto the goals play; any other name is not
        // mapped.
        switch (stripSpaces(playName)) {
            case "\u603b\u8fdb\u7403":
                return "\u603b\u8fdb\u7403";
            case "\u8fdb\u7403\u6570":
                return "\u603b\u8fdb\u7403";
            case "\u4e0a\u4e0b\u5355\u53cc":
                return "\u4e0a\u4e0b\u5355\u53cc";
            case "\u80dc\u8d1f\u8fc7\u5173":
                return "\u80dc\u8d1f\u8fc7\u5173";
            default:
                break;
        }
        return StringsKt.trim(playName).toString();
    }

    public static boolean matchesSelection(AlvaLiaMatchSelection group, AlvaLiaMatch match) {
        // Same identity test as isSameMatch, between a stored group and a match; resolveGroup and
        // reconcileGroups use it to refuse a match whose id fits but whose fixture differs.
        String groupCode = groupTabCode(group);
        String matchTab = match.lotteryTab;
        if (groupCode.equals(StringsKt.isBlank(matchTab) ? playCategoryCode(match.lotteryType) : matchTab)) {
            String matchNo = group.matchNo;
            if (normalizeText(matchNo).length() > 0 && normalizeText(matchNo).equals(normalizeText(match.matchNo))) {
                String homeTeam = group.homeTeam;
                if (normalizeText(homeTeam).length() > 0
                        && normalizeText(homeTeam).equals(normalizeText(match.homeTeam))) {
                    String awayTeam = group.awayTeam;
                    if (normalizeText(awayTeam).length() > 0
                            && normalizeText(awayTeam).equals(normalizeText(match.awayTeam))) {
                        String matchTime = group.matchTime;
                        if (normalizeTime(matchTime).length() > 0
                                && normalizeTime(matchTime).equals(normalizeTime(match.matchTime))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static String formatClock(String value) {
        // Takes the first one- or two-digit hour and two-digit minute not touching other digits,
        // so "MM-dd 20:30" captures 20 and 30 while "123:45" matches nothing; without a match the
        // placeholder "--:--" is returned.
        Pattern pattern = Pattern.compile("(?<!\\d)(\\d{1,2}):(\\d{2})(?!\\d)");
        String input = StringsKt.trim(value).toString();
        Matcher matcher = pattern.matcher(input);
        MatchResult found = new Regex(matcher.pattern()).find(input, 0);
        if (found == null) {
            return "--:--";
        }
        return StringsKt.padStart((String) ((List) found.getGroupValues()).get(1), 2, '0') + ":" + ((List) found.getGroupValues()).get(2);
    }

    public static boolean isSameGroup(AlvaLiaMatchSelection group, String matchId, String tabCode) {
        // The match id alone decides when tabCode does not qualify; otherwise the group's resolved
        // tab must equal tabCode too.
        if (Intrinsics.areEqual(group.matchId, matchId)) {
            String groupTab = group.lotteryTab;
            String groupCode = StringsKt.isBlank(groupTab) ? playCategoryCode(group.lotteryType) : groupTab;
            if (StringsKt.isBlank(tabCode) || groupCode.equals(tabCode)) {
                return true;
            }
        }
        return false;
    }

    public static String stripNorthSinglePrefix(String matchNo) {
        // Removes the north-single marker and any following spaces from the start; when the check
        // at 1673 rejects what is left, the input is returned, so the match number does not vanish
        // through this step.
        String trimmed = StringsKt.trim(matchNo).toString();
        Pattern pattern = Pattern.compile("^\u5317\u5355\\s*");
        String stripped = pattern.matcher(trimmed).replaceAll("");
        if (StringsKt.isBlank(stripped)) {
            return trimmed;
        }
        return stripped;
    }

    public static boolean isSamePlay(String left, String right) {
        // Play names match when equal, when both are known plays with the same canonical name (so
        // the goals alias matches the goals play), or otherwise when their normalized forms agree
        // with all whitespace removed.
        if (left.equals(right)) {
            return true;
        }
        String leftName = canonicalPlayName(left);
        String rightName = canonicalPlayName(right);
        if (leftName != null && rightName != null) {
            return leftName.equals(rightName);
        }
        return stripSpaces(normalizePlayType(left)).equals(stripSpaces(normalizePlayType(right)));
    }

    public static String normalizeTime(String value) {
        return StringsKt.substringBefore(StringsKt.replace(StringsKt.trim(value).toString(), 'T', ' ', false), ' ', StringsKt.replace(StringsKt.trim(value).toString(), 'T', ' ', false));
    }

    public static void setFold(int fold, PlayType tab) {
        // Writes the fold under the tab-scoped key that buildParlayConfig reads; buildParlayConfig
        // applies the 1 and 50000 bounds again on read.
        String key = tabScopedKey(tab, foldKey());
        Integer value = com.bumptech.glide.d_2.coerceIn(fold, 1, 50000);
        cache.put(key, value.toString());
    }

    public static String normalizeText(String value) {
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale, so team
        // names and match numbers compare case-insensitively everywhere.
        String trimmed = StringsKt.trim(value).toString();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        return whitespacePattern.replace(lower, "");
    }

    public static void saveSelections(ArrayList list, boolean resolve) {
        // With resolve true each group is rebound first, and groups with no picks are dropped in
        // both modes. Groups are then deduplicated by scoped key keeping the first, ordered with
        // sortComparator and written as one JSON array, so an empty list stores "[]".
        JSONArray array = new JSONArray();
        ArrayList kept = new ArrayList<>();
        for (AlvaLiaMatchSelection group : (ArrayList<AlvaLiaMatchSelection>) list) {
            if (resolve) {
                AlvaLiaMatchSelection resolved = resolveGroup(group);
                if (resolved != null) {
                    group = resolved;
                } else if (group.selectedOptions.isEmpty()) {
                    group = null;
                }
            } else if (group.selectedOptions.isEmpty()) {
                group = null;
            }
            if (group != null) {
                kept.add(group);
            }
        }
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object item : kept) {
            AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) item;
            if (seen.add(scopedMatchKey(group.matchId, group.lotteryTab, group.lotteryType))) {
                unique.add(item);
            }
        }
        Iterator iterator = CollectionsKt.sortedWith(unique, sortComparator()).iterator();
        while (iterator.hasNext()) {
            array.put(groupToJson((AlvaLiaMatchSelection) iterator.next()));
        }
        String key = "sports_lottery_local_selections:calculator:" + scopeKey;
        String value = array.toString();
        cache.put(key, value.toString());
    }

    public static List footballMatches() {
        // Twelve fixed football fixtures numbered with formatMatchNo, serials 1 to 6 for today and
        // again for tomorrow, each with result odds and handicap odds for buildFootballOptions.
        return CollectionsKt.listOf(new AlvaLiaMatch[]{new AlvaLiaMatch("football_001", "\u7ade\u5f69\u8db3\u7403",
                "FOOTBALL", formatMatchNo(0, 1), "\u82f1\u8d85", formatMatchTime(0, "20:30"),
                formatMatchTime(0, "20:25"), "\u5229\u7269\u6d66", "\u897f\u6c49\u59c6\u8054", true,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.35), Double.valueOf(4.8),
                Double.valueOf(7.5)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(2.1), Double.valueOf(3.5), Double.valueOf(2.8)}))),
                new AlvaLiaMatch("football_002", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(0, 2),
                "\u897f\u7532", formatMatchTime(0, "22:00"), formatMatchTime(0, "21:55"),
                "\u6bd4\u5229\u4e9a\u96f7\u4e9a\u5c14", "\u9a6c\u5fb7\u91cc\u7ade\u6280", false,
                buildFootballOptions("+1", CollectionsKt.listOf(new Double[]{Double.valueOf(2.88), Double.valueOf(3.15),
                Double.valueOf(2.2)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(1.58), Double.valueOf(3.75), Double.valueOf(4.7)}))),
                new AlvaLiaMatch("football_003", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(0, 3),
                "\u5fb7\u7532", formatMatchTime(0, "21:00"), formatMatchTime(0, "20:55"),
                "\u62dc\u4ec1\u6155\u5c3c\u9ed1", "\u591a\u7279\u8499\u5fb7", true,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.62), Double.valueOf(4.1),
                Double.valueOf(4.6)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(2.72), Double.valueOf(3.7), Double.valueOf(2.08)}))),
                new AlvaLiaMatch("football_004", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(0, 4),
                "\u610f\u7532", formatMatchTime(0, "23:15"), formatMatchTime(0, "23:10"),
                "\u56fd\u9645\u7c73\u5170", "\u7f57\u9a6c", false,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.88), Double.valueOf(3.35),
                Double.valueOf(3.55)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(3.75), Double.valueOf(3.55), Double.valueOf(1.76)}))),
                new AlvaLiaMatch("football_005", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(0, 5),
                "\u8461\u8d85", formatMatchTime(0, "23:45"), formatMatchTime(0, "23:40"), "\u672c\u83f2\u5361",
                "\u6ce2\u5c14\u56fe", true,
                buildFootballOptions("0", CollectionsKt.listOf(new Double[]{Double.valueOf(2.18), Double.valueOf(3.2),
                Double.valueOf(2.86)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(2.18), Double.valueOf(3.2), Double.valueOf(2.86)}))),
                new AlvaLiaMatch("football_006", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(0, 6),
                "\u745e\u5178\u8d85", formatMatchTime(0, "19:00"), formatMatchTime(0, "18:55"),
                "\u9a6c\u5c14\u9ed8", "\u54e5\u5fb7\u5821", false,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.78), Double.valueOf(3.45),
                Double.valueOf(3.92)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(3.2), Double.valueOf(3.58), Double.valueOf(1.88)}))),
                new AlvaLiaMatch("football_007", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(1, 1),
                "\u65e5\u804c", formatMatchTime(1, "18:00"), formatMatchTime(1, "17:55"),
                "\u6a2a\u6ee8\u6c34\u624b", "\u795e\u6237\u80dc\u5229\u8239", true,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(2.05), Double.valueOf(3.45),
                Double.valueOf(2.95)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(4.05), Double.valueOf(3.8), Double.valueOf(1.62)}))),
                new AlvaLiaMatch("football_008", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(1, 2),
                "\u6cd5\u7532", formatMatchTime(1, "20:00"), formatMatchTime(1, "19:55"),
                "\u5df4\u9ece\u5723\u65e5\u8033\u66fc", "\u91cc\u6602", true,
                buildFootballOptions("-2", CollectionsKt.listOf(new Double[]{Double.valueOf(1.42), Double.valueOf(4.55),
                Double.valueOf(6.2)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(2.42), Double.valueOf(4.05), Double.valueOf(2.26)}))),
                new AlvaLiaMatch("football_009", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(1, 3),
                "\u8377\u7532", formatMatchTime(1, "22:30"), formatMatchTime(1, "22:25"),
                "\u963f\u8d3e\u514b\u65af", "\u8d39\u8036\u8bfa\u5fb7", false,
                buildFootballOptions("0", CollectionsKt.listOf(new Double[]{Double.valueOf(2.28), Double.valueOf(3.55),
                Double.valueOf(2.55)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(2.28), Double.valueOf(3.55), Double.valueOf(2.55)}))),
                new AlvaLiaMatch("football_010", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(1, 4),
                "\u6fb3\u8d85", formatMatchTime(1, "16:30"), formatMatchTime(1, "16:25"), "\u6089\u5c3cFC",
                "\u58a8\u5c14\u672c\u57ce", true,
                buildFootballOptions("+1", CollectionsKt.listOf(new Double[]{Double.valueOf(2.72), Double.valueOf(3.4),
                Double.valueOf(2.18)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(1.52), Double.valueOf(3.88), Double.valueOf(4.95)}))),
                new AlvaLiaMatch("football_011", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(1, 5),
                "\u7f8e\u804c\u8054", formatMatchTime(1, "08:30"), formatMatchTime(1, "08:25"),
                "\u8fc8\u963f\u5bc6\u56fd\u9645", "\u7ebd\u7ea6\u7ea2\u725b", false,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.72), Double.valueOf(3.82),
                Double.valueOf(3.78)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(2.98), Double.valueOf(3.65), Double.valueOf(1.96)}))),
                new AlvaLiaMatch("football_012", "\u7ade\u5f69\u8db3\u7403", "FOOTBALL", formatMatchNo(1, 6),
                "\u97e9\u804c", formatMatchTime(1, "18:30"), formatMatchTime(1, "18:25"), "\u851a\u5c71HD",
                "\u9996\u5c14FC", true,
                buildFootballOptions("-1", CollectionsKt.listOf(new Double[]{Double.valueOf(1.96), Double.valueOf(3.18),
                Double.valueOf(3.4)}),
                CollectionsKt.listOf(new Double[]{Double.valueOf(3.82), Double.valueOf(3.42), Double.valueOf(1.72)})))});
    }

    public static ArrayList buildScoreOptions(String code) {
        // The 31 score labels fix both order and odds: option code_i gets 5.2 + 0.38 × i, so
        // "bf_0" is 5.20 and "bf_30" is 16.60.
        Iterable scores = CollectionsKt.listOf(new String[]{"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0",
                "5:1", "5:2", "\u80dc\u5176\u4ed6", "0:0", "1:1", "2:2", "3:3", "\u5e73\u5176\u4ed6", "0:1", "0:2",
                "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "\u8d1f\u5176\u4ed6"});
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scores, 10));
        int index = 0;
        for (Object item : scores) {
            String score = (String) item;
            list.add(new AlvaLiaOption(code + "_" + index, "\u6bd4\u5206", score, formatOdds(index * 0.38 + 5.2),
                    null, false, null, 240));
            index++;
        }
        return list;
    }

    public static ArrayList buildFootballOptions(String handicap, List odds, List handicapOdds) {
        // Six result and handicap options come first, with missing odds falling back to 2.0, 3.0,
        // 3.5 and 2.0, 3.5, 2.8, followed by total goals, half-full and score options; only the
        // handicap names carry the handicap text.
        int size = odds.size();
        Object fallback = 2.0;
        String homeOdds = formatOdds(((Number) (size > 0 ? odds.get(0) : fallback)).doubleValue());
        AlvaLiaOption home = new AlvaLiaOption("spf_3", "\u80dc\u5e73\u8d1f", "\u4e3b\u80dc", homeOdds,
                null, false, null, 240);
        String drawOdds = formatOdds(((Number) (1 < odds.size() ? odds.get(1) : Double.valueOf(3.0))).doubleValue());
        AlvaLiaOption draw = new AlvaLiaOption("spf_1", "\u80dc\u5e73\u8d1f", "\u5e73\u5c40", drawOdds,
                null, false, null, 240);
        String awayOdds = formatOdds(((Number) (2 < odds.size() ? odds.get(2) : Double.valueOf(3.5))).doubleValue());
        AlvaLiaOption away = new AlvaLiaOption("spf_0", "\u80dc\u5e73\u8d1f", "\u5ba2\u80dc", awayOdds,
                null, false, null, 240);
        String handicapWinName = "\u8ba9\u80dc ".concat(handicap);
        String handicapWinOdds = formatOdds(((Number) (handicapOdds.size() > 0 ? handicapOdds.get(0) : fallback))
                .doubleValue());
        AlvaLiaOption handicapWin = new AlvaLiaOption("rq_3", "\u8ba9\u7403\u80dc\u5e73\u8d1f",
                handicapWinName, handicapWinOdds, null, false, null, 240);
        String handicapDrawName = "\u8ba9\u5e73 ".concat(handicap);
        String handicapDrawOdds = formatOdds(((Number) (1 < handicapOdds.size() ? handicapOdds.get(1)
                : Double.valueOf(3.5))).doubleValue());
        AlvaLiaOption handicapDraw = new AlvaLiaOption("rq_1", "\u8ba9\u7403\u80dc\u5e73\u8d1f",
                handicapDrawName, handicapDrawOdds, null, false, null, 240);
        String handicapLossName = "\u8ba9\u8d1f ".concat(handicap);
        Object handicapLossValue = 2 < handicapOdds.size() ? handicapOdds.get(2) : Double.valueOf(2.8);
        AlvaLiaOption[] results = new AlvaLiaOption[6];
        results[0] = home;
        String handicapLossOdds = formatOdds(((Number) handicapLossValue).doubleValue());
        AlvaLiaOption handicapLoss = new AlvaLiaOption("rq_0", "\u8ba9\u7403\u80dc\u5e73\u8d1f",
                handicapLossName, handicapLossOdds, null, false, null, 240);
        results[1] = draw;
        results[2] = away;
        results[3] = handicapWin;
        results[4] = handicapDraw;
        results[5] = handicapLoss;
        return (ArrayList) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf(results), buildTotalGoalsOptions("jq")), buildHalfFullOptions("bqc")),
                buildScoreOptions("bf"));
    }

    public static int countUniqueMatches(List selections) {
        // Counts picks by scoped match key, so several picks on one match count once.
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
        for (AlvaLiaSelection selection : (List<AlvaLiaSelection>) selections) {
            keys.add(scopedMatchKey(selection.matchId, selection.lotteryTab, selection.lotteryType));
        }
        return CollectionsKt.distinct(keys).size();
    }

    public static String danKey() {
        // The banker, fold and parlay type keys all end with scopeKey and get a per-tab suffix
        // through tabScopedKey.
        return "sports_lottery_dan_match_ids:calculator:" + scopeKey;
    }

    public static List summarizeMatches(ArrayList list) {
        // One summary per scoped match key in first-seen order, carrying the number of picks for
        // that match; the list is then sorted by two FunctionDispatcher keys.
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object item : list) {
            AlvaLiaSelection selection = (AlvaLiaSelection) item;
            String key = scopedMatchKey(selection.matchId, selection.lotteryTab, selection.lotteryType);
            Object bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                grouped.put(key, bucket);
            }
            ((List) bucket).add(item);
        }
        ArrayList result = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            String key = (String) entry.getKey();
            List entries = (List) entry.getValue();
            AlvaLiaSelection first = (AlvaLiaSelection) CollectionsKt.firstOrNull(entries);
            AlvaLiaMatchSelectionSummary summary;
            if (first == null) {
                summary = null;
            } else {
                int size = entries.size();
                summary = new AlvaLiaMatchSelectionSummary(first.matchId, first.lotteryTab, key, first.matchNo,
                        first.leagueName, first.homeTeam, first.awayTeam, size);
            }
            if (summary != null) {
                result.add(summary);
            }
        }
        return CollectionsKt.sortedWith(result, ComparisonsKt.compareBy(new FunctionDispatcher(3), new FunctionDispatcher(4)));
    }

    public static String foldKey() {
        return "sports_lottery_fold:calculator:" + scopeKey;
    }

    public static Comparator sortComparator() {
        // Shared ordering for stored and loaded groups; loadAllGroups, reconcileGroups and
        // saveSelections all use it, so changing it reorders both what is shown and what is
        // written.
        return ComparisonsKt.compareBy(new FunctionDispatcher(2), new FunctionDispatcher(5), new FunctionDispatcher(6));
    }

    public static String parlayTypeKey() {
        return "sports_lottery_parlay_type:calculator:" + scopeKey;
    }

    public static String matchKey(AlvaLiaMatch match) {
        // The same scoped key a group for this match would get, which lets mergeTabMatches test
        // whether a match is picked.
        String lotteryType = match.lotteryType;
        return scopedMatchKey(match.matchId, match.lotteryTab, lotteryType);
    }

    public static ArrayList buildTotalGoalsOptions(String code) {
        // Total goals options get odds 3.1 + 0.22 × goals, so 2 goals gives "3.54", and their
        // names are the goals count plus the marker accepted by buildOptionKey's goals pattern.
        IntProgression range = new IntRange(0, 7);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            int goals = ((IntProgressionIterator) iterator).nextInt();
            list.add(new AlvaLiaOption(code + "_" + goals, "\u603b\u8fdb\u7403", goals + "\u7403",
                    formatOdds(goals * 0.22 + 3.1), null, false, null, 240));
        }
        return list;
    }

    public static String groupKey(AlvaLiaMatchSelection group) {
        String lotteryType = group.lotteryType;
        return scopedMatchKey(group.matchId, group.lotteryTab, lotteryType);
    }

    public static String groupTabCode(AlvaLiaMatchSelection group) {
        // A group's own lotteryTab, or the code derived from lotteryType when that does not
        // qualify.
        String tabCode = group.lotteryTab;
        if (StringsKt.isBlank(tabCode)) {
            return playCategoryCode(group.lotteryType);
        }
        return tabCode;
    }

    public static String optionKey(AlvaLiaOption option) {
        // Key of a match option, directly comparable with selectionKey of a stored pick.
        String optionName = option.optionName;
        return buildOptionKey(option.playName, option.optionId, optionName);
    }

    public static ArrayList buildHalfFullOptions(String code) {
        // Nine fixed half-full labels with odds 2.8 + 1.15 × index, from "2.80" for index 0 to
        // "12.00" for index 8.
        Iterable results = CollectionsKt.listOf(new String[]{"\u80dc\u80dc", "\u80dc\u5e73", "\u80dc\u8d1f", "\u5e73\u80dc",
                "\u5e73\u5e73", "\u5e73\u8d1f", "\u8d1f\u80dc", "\u8d1f\u5e73", "\u8d1f\u8d1f"});
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        int index = 0;
        for (Object item : results) {
            String result = (String) item;
            list.add(new AlvaLiaOption(code + "_" + index, "\u534a\u5168\u573a", result,
                    formatOdds(index * 1.15 + 2.8), null, false, null, 240));
            index++;
        }
        return list;
    }

    public static void updateScope(String userId) {
        // The scope is "user:account", with "unbound" and "guest" used for a missing user or
        // account. Only a real change resets cacheStamp and tabResults; cached values stay because
        // their keys already include the scope.
        String userKey = StringsKt.isBlank(userId) ? "unbound" : userId;
        String account = PrefsStore.getString("ACCOUNT");
        String accountKey = StringsKt.isBlank(account) ? "guest" : account;
        String nextScopeKey = userKey + ":" + accountKey;
        if (!Intrinsics.areEqual(scopeKey, nextScopeKey)) {
            cacheStamp = System.currentTimeMillis();
            tabResults.clear();
        }
        scopeKey = nextScopeKey;
    }

    public static List sortSelectionsByRule(AlvaLiaMatch match, ArrayList list) {
        // Builds a map from each option id to its index in match.options and hands it to the first
        // comparator key; OptionOrderKey on the match and FunctionDispatcher(7) follow as further
        // keys.
        Iterable options = match.options;
        ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        int index = 0;
        for (Object item : options) {
            String optionId = ((AlvaLiaOption) item).optionId;
            Integer position = index;
            positions.add(new Pair(optionId, position));
            index++;
        }
        Map positionById = MapsKt.toMap(positions);
        return CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(new OptionOrderKey(0, positionById), new OptionOrderKey(1, match),
                new FunctionDispatcher(7)));
    }

    /** True when the match time parses and is not later than {@code now}. */
    public static boolean hasKickedOff(AlvaLiaMatch match, long now) {
        // Returns false when the time is empty or fits none of the patterns, so an unreadable time
        // counts as not started. Each attempt builds a fresh SimpleDateFormat, since instances
        // must not be shared between threads, and strict parsing rejects values such as month 13
        // instead of rolling them over.
        String matchTime = StringsKt.trim(match.matchTime).toString();
        Number kickoff = null;
        if (matchTime.length() != 0) {
            // DateFormat.parse accepts trailing text, so the patterns with seconds are tried
            // first; otherwise a time with seconds would parse with its seconds ignored.
            Iterator formats = CollectionsKt.listOf(new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"}).iterator();
            Number parsed;
            do {
                if (!formats.hasNext()) {
                    parsed = null;
                    break;
                }
                String pattern = (String) formats.next();
                Object result;
                try {
                    DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                    format.setLenient(false);
                    Date date = format.parse(matchTime);
                    if (date != null) {
                        result = date.getTime();
                    } else {
                        result = null;
                    }
                } catch (Throwable error) {
                    result = AppHelper.createFailure(error);
                }
                if (result instanceof Failure) {
                    result = null;
                }
                parsed = (Long) result;
            } while (parsed == null);
            if (parsed == null) {
                // times without a year take the year that puts them closest to now
                Iterator partialFormats = CollectionsKt.listOf(new String[]{"MM-dd HH:mm:ss", "MM-dd HH:mm"}).iterator();
                while (partialFormats.hasNext()) {
                    String pattern = (String) partialFormats.next();
                    Object result;
                    try {
                        DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                        format.setLenient(false);
                        Date date = format.parse(matchTime);
                        if (date == null) {
                            result = null;
                        } else {
                            Calendar parsedCalendar = Calendar.getInstance();
                            parsedCalendar.setTime(date);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(now);
                            calendar.set(Calendar.MONTH, parsedCalendar.get(Calendar.MONTH));
                            calendar.set(Calendar.DAY_OF_MONTH, parsedCalendar.get(Calendar.DAY_OF_MONTH));
                            calendar.set(Calendar.HOUR_OF_DAY, parsedCalendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, parsedCalendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, parsedCalendar.get(Calendar.SECOND));
                            calendar.set(Calendar.MILLISECOND, 0);
                            // 15811200000 ms is 183 days
                            if (calendar.getTimeInMillis() - now > 15811200000L) {
                                calendar.add(Calendar.YEAR, -1);
                            } else if (now - calendar.getTimeInMillis() > 15811200000L) {
                                calendar.add(Calendar.YEAR, 1);
                            }
                            result = calendar.getTimeInMillis();
                        }
                    } catch (Throwable error) {
                        result = AppHelper.createFailure(error);
                    }
                    if (result instanceof Failure) {
                        result = null;
                    }
                    parsed = (Long) result;
                    if (parsed != null) {
                        break;
                    }
                }
            }
            kickoff = parsed;
        }
        // A kickoff equal to now already counts as started.
        return kickoff != null ? kickoff.longValue() > now ? false : true : false;
    }

    public static String selectionKey(MatchChoice option) {
        // The stored key wins when usable; otherwise it is derived from the pick's play, id and
        // name, giving older picks without a key the same form current options get.
        String key = option.selectionKey;
        if (StringsKt.isBlank(key)) {
            String optionId = option.optionId;
            String optionName = option.optionName;
            return buildOptionKey(option.playName, optionId, optionName);
        }
        return key;
    }

    public static boolean hasKickedOffNow(AlvaLiaMatch match) {
        // Uses the wall clock; mergeTabMatches also calls hasKickedOff with cacheStamp instead.
        return hasKickedOff(match, System.currentTimeMillis());
    }

    public static JSONObject groupToJson(AlvaLiaMatchSelection group) {
        // Writes exactly the fields parseSelectionGroup reads back. The key is always written,
        // derived when missing, and a null singleAllowed is written as JSONObject.NULL so reading
        // it back keeps null rather than false.
        try {
            JSONObject json = new JSONObject();
            json.put("matchId", group.matchId);
            json.put("lotteryType", group.lotteryType);
            json.put("lotteryTab", group.lotteryTab);
            json.put("matchNo", group.matchNo);
            json.put("leagueName", group.leagueName);
            json.put("matchTime", group.matchTime);
            json.put("stopTime", group.stopTime);
            json.put("homeTeam", group.homeTeam);
            json.put("awayTeam", group.awayTeam);
            json.put("updatedAt", group.updatedAt);
            json.put("selectedAt", group.selectedAt);
            JSONArray selectedArray = new JSONArray();
            for (MatchChoice option : group.selectedOptions) {
                JSONObject optionJson = new JSONObject();
                optionJson.put("optionId", option.optionId);
                optionJson.put("playName", option.playName);
                optionJson.put("optionName", option.optionName);
                optionJson.put("odds", option.odds);
                optionJson.put("trend", option.trend);
                optionJson.put("changed", option.changed);
                optionJson.put("selectedAt", option.selectedAt);
                optionJson.put("selectionKey", selectionKey(option));
                Object singleAllowed = option.singleAllowed;
                if (singleAllowed == null) {
                    singleAllowed = JSONObject.NULL;
                }
                optionJson.put("singleAllowed", singleAllowed);
                selectedArray.put(optionJson);
            }
            json.put("selectedOptions", selectedArray);
            json.put("single", group.single);
            return json;
        } catch (Throwable error) {
            // A JSONException from put is rethrown unchanged through sneakyThrow, without a throws
            // clause on this method.
            throw sneakyThrow(error);
        }
    }

    public static boolean isMatchClosed(AlvaLiaCalculator calculator, AlvaLiaMatch match) {
        // True when no option passes the playable test, including when there are no options at
        // all; the calculator argument is not read.
        List options = match.options;
        if (options == null || !options.isEmpty()) {
            for (AlvaLiaOption option : (List<AlvaLiaOption>) options) {
                if (!option.placeholder) {
                    if (!LotteryPlayOptions.isPlayChecked(match, option.playName) && isOddsInRange(option.odds)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static AlvaLiaMatch parseMatch(JSONObject object) {
        // Reads a match as sent in a tab payload; option entries that are not objects are skipped,
        // trend defaults to "SAME", singleAllowed stays null when absent or JSON null, and source
        // falls back to a fixed default.
        ArrayList options = new ArrayList<>();
        JSONArray optionArray = object.optJSONArray("options");
        if (optionArray == null) {
            optionArray = new JSONArray();
        }
        int length = optionArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject optionObject = optionArray.optJSONObject(index);
            if (optionObject != null) {
                String optionId = optionObject.optString("optionId");
                String playName = optionObject.optString("playName");
                String optionName = optionObject.optString("optionName");
                String odds = optionObject.optString("odds");
                String trend = optionObject.optString("trend", "SAME");
                boolean changed = optionObject.optBoolean("changed");
                Boolean singleAllowed = optionObject.has("singleAllowed") && !optionObject.isNull("singleAllowed")
                        ? Boolean.valueOf(optionObject.optBoolean("singleAllowed")) : null;
                options.add(new AlvaLiaOption(optionId, playName, optionName, odds, trend, changed,
                        singleAllowed, 128));
            }
        }
        String matchId = object.optString("matchId");
        String lotteryType = object.optString("lotteryType");
        String lotteryTab = object.optString("lotteryTab");
        String matchNo = object.optString("matchNo");
        String leagueName = object.optString("leagueName");
        String matchTime = object.optString("matchTime");
        String stopTime = object.optString("stopTime");
        String homeTeam = object.optString("homeTeam");
        String awayTeam = object.optString("awayTeam");
        String status = object.optString("status");
        String updatedAt = object.optString("updatedAt");
        boolean single = object.optBoolean("single");
        String source = object.optString("source", "nami_mock");
        String sellStatus = object.optString("sellStatus");
        boolean oddsChanged = object.optBoolean("oddsChanged");
        boolean stale = object.optBoolean("stale");
        return new AlvaLiaMatch(matchId, lotteryType, lotteryTab, matchNo, leagueName, matchTime, stopTime,
                homeTeam, awayTeam, status, updatedAt, single, options, source, sellStatus, oddsChanged, stale);
    }

    /** Toggles the option in the saved selections; returns true when it was added. */
    public final boolean addSelection(AlvaLiaMatch match, AlvaLiaOption option) {
        // The option must be unlocked, its play not flagged, the match open and the odds in range;
        // any failure shows a toast and returns false without touching the cache.
        if (!option.placeholder) {
            String playName = option.playName;
            if (!LotteryPlayOptions.isPlayChecked(match, playName) && !isMatchClosed(this, match)) {
                String odds = option.odds;
                if (isOddsInRange(odds)) {
                    ArrayList groups = (ArrayList) CollectionsKt.toMutableList(loadSelections());
                    String tabCode = match.lotteryTab;
                    boolean northSingle = Intrinsics.areEqual(tabCode, "NORTH_SINGLE");
                    String lotteryType = match.lotteryType;
                    // North-single picks must all share one play: picking another play first
                    // removes north-single picks of other plays, and a toast reports the switch.
                    if (northSingle || StringsKt.contains(lotteryType, "\u5317\u5355", false)) {
                        ArrayList filtered = filterNorthSingle(playName, groups);
                        if (!filtered.equals(groups)) {
                            groups = (ArrayList) CollectionsKt.toMutableList(filtered);
                            ToastHelper.showToast("\u5317\u5355\u4e0d\u80fd\u6df7\u5408\uff0c\u5df2\u5207\u6362\u4e3a"
                                    + normalizePlayType(playName));
                        }
                    }
                    Iterator iterator = groups.iterator();
                    int groupIndex = 0;
                    // Finds the group for this match by id and resolved tab; -1 means the match
                    // has no group yet.
                    while (true) {
                        if (!iterator.hasNext()) {
                            groupIndex = -1;
                            break;
                        }
                        AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) iterator.next();
                        String resolvedTab = StringsKt.isBlank(tabCode) ? playCategoryCode(lotteryType) : tabCode;
                        if (isSameGroup(group, match.matchId, resolvedTab)) {
                            break;
                        }
                        groupIndex++;
                    }
                    // Fixed-width timestamp, so mergeSelections can order picks by plain string
                    // comparison.
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                    String trend = option.trend;
                    String optionId = option.optionId;
                    if (groupIndex >= 0) {
                        AlvaLiaMatchSelection group = (AlvaLiaMatchSelection) groups.get(groupIndex);
                        ArrayList picked = (ArrayList) CollectionsKt.toMutableList(group.selectedOptions);
                        Iterator pickedIterator = picked.iterator();
                        int pickedIndex = 0;
                        while (true) {
                            if (!pickedIterator.hasNext()) {
                                pickedIndex = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(selectionKey((MatchChoice) pickedIterator.next()),
                                    buildOptionKey(playName, optionId, option.optionName))) {
                                break;
                            }
                            pickedIndex++;
                        }
                        // Picking an option that is already selected removes it instead, deleting
                        // the whole group when it was the last pick, and returns false so callers
                        // can tell a removal from an addition.
                        if (pickedIndex >= 0) {
                            picked.remove(pickedIndex);
                            if (picked.isEmpty()) {
                                groups.remove(groupIndex);
                            } else {
                                String updatedAt = match.updatedAt;
                                groups.set(groupIndex,
                                        AlvaLiaMatchSelection.copy$default(group, null, match.lotteryType,
                                        match.lotteryTab, match.matchNo, match.leagueName, match.matchTime,
                                        match.stopTime, match.homeTeam, match.awayTeam, updatedAt, picked, false,
                                        5121));
                            }
                            saveSelections(groups, false);
                            refreshDanForMatch(match);
                            return false;
                        }
                        String normalizedPlay = normalizePlayType(playName);
                        String optionName = option.optionName;
                        String key = buildOptionKey(playName, optionId, optionName);
                        boolean changed = option.changed;
                        Boolean singleAllowed = option.singleAllowed;
                        // A new pick in an existing group is stored with the normalized play, its
                        // derived key and the current time, and the group's picks are re-sorted by
                        // the match's option order.
                        picked.add(new MatchChoice(option.optionId, normalizedPlay, optionName, odds, trend, changed,
                                now, key, singleAllowed));
                        List sorted = sortSelectionsByRule(match, picked);
                        String updatedAt = match.updatedAt;
                        groups.set(groupIndex,
                                AlvaLiaMatchSelection.copy$default(group, null, match.lotteryType, match.lotteryTab,
                                match.matchNo, match.leagueName, match.matchTime, match.stopTime, match.homeTeam,
                                match.awayTeam, updatedAt, sorted, false, 5121));
                        saveSelections(groups, false);
                        refreshDanForMatch(match);
                        return true;
                    }
                    int maxMatches;
                    // A new match is refused once the tab holds the limit: 8 matches for FOOTBALL
                    // and BASKETBALL, 15 for any other code. The count compares groupTabCode with
                    // the match's resolved tab, falling back to the category code when lotteryTab
                    // is empty.
                    String limitTab = StringsKt.isBlank(tabCode) ? playCategoryCode(lotteryType) : tabCode;
                    if (ArraysKt.toSet(new String[]{"FOOTBALL", "BASKETBALL"}).contains(limitTab)) {
                        maxMatches = 8;
                    } else {
                        maxMatches = 15;
                    }
                    int currentCount = 0;
                    for (Object item : groups) {
                        if (groupTabCode((AlvaLiaMatchSelection) item).equals(limitTab)) {
                            currentCount++;
                        }
                    }
                    if (currentCount >= maxMatches) {
                        ToastHelper.showToast("\u6700\u591a\u9009" + maxMatches + "\u573a\u6bd4\u8d5b\uff01");
                        return false;
                    }
                    String normalizedPlay = normalizePlayType(playName);
                    String optionName = option.optionName;
                    String key = buildOptionKey(playName, optionId, optionName);
                    boolean changed = option.changed;
                    Boolean singleAllowed = option.singleAllowed;
                    List options = CollectionsKt.listOf(new MatchChoice(option.optionId, normalizedPlay, optionName,
                            odds, trend, changed, now, key, singleAllowed));
                    groups.add(new AlvaLiaMatchSelection(match.matchId, match.lotteryType, match.lotteryTab,
                            match.matchNo, match.leagueName, match.matchTime, match.stopTime, match.homeTeam,
                            match.awayTeam, match.updatedAt, now, options, match.single));
                    // After each write the banker ids of the match's tab are recomputed, since
                    // adding or removing a match can change which bankers are allowed.
                    saveSelections(groups, false);
                    refreshDanForMatch(match);
                    return true;
                }
            }
        }
        ToastHelper.showToast("\u5f53\u524d\u8d54\u7387\u4e0d\u53ef\u7528\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5");
        return false;
    }

    public final void refreshAllDanIds() {
        // Refreshes the untabbed banker ids from all picks first, then each tab's ids from that
        // tab's picks.
        saveDanIds$default(this, flattenAllOptions(), null, 6);
        for (PlayType tab : PlayType.values()) {
            saveDanIds$default(instance, flattenTabOptions(tab), tab, 4);
        }
    }

    public final AlvaLiaBetConfig buildConfig(PlayType tab) {
        // Configuration for one tab, built from the tab's own picks and stored values.
        return buildParlayConfig$default(this, flattenTabOptions(tab), tab, 4);
    }

    public final void refreshDanForMatch(AlvaLiaMatch match) {
        // Refreshes only the match's tab when PlayTypeRegistry knows its code, and every banker
        // set otherwise.
        String tabCode = match.lotteryTab;
        String resolvedTab = StringsKt.isBlank(tabCode) ? playCategoryCode(match.lotteryType) : tabCode;
        PlayType tab = PlayType.fromCode(resolvedTab);
        if (tab != null) {
            saveDanIds$default(instance, flattenTabOptions(tab), tab, 4);
            return;
        }
        refreshAllDanIds();
    }

    /** Parses a tabs payload into the match cache; returns true when the cache changed. */
    public final synchronized boolean parseAndCacheTabs(String json, boolean notify) {
        // Applies a tab payload. The envelope must have no "code" or code 0, a "data" object
        // replaces the outer object, and a "connected" message without tabs is ignored. The tabs
        // are rewritten into a fixed envelope whose hash identifies the content, so an unchanged
        // payload is not parsed again. Any error returns false.
        Object result;
        try {
            // A source key change discards the tabs and hash held so far, so data from two sources
            // is never mixed.
            if (!Intrinsics.areEqual(sourceKey, "public-sports-v1:https://api.sports.example/")) {
                tabGroups = MapsKt.emptyMap();
                lastHash = Integer.MIN_VALUE;
                sourceKey = "public-sports-v1:https://api.sports.example/";
            }
            JSONObject object = new JSONObject(json);
            boolean hasCode = object.has("code");
            boolean updated = false;
            parse: {
                if (!hasCode || object.optInt("code", -1) == 0) {
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        object = data;
                    }
                    if (!Intrinsics.areEqual(object.optString("type"), "connected") || object.has("tabs")) {
                        JSONArray tabsArray = object.optJSONArray("tabs");
                        if (tabsArray != null) {
                            // The rebuilt envelope holds only tabs and stale, so other fields of
                            // the incoming message do not change the hash.
                            String payload = new JSONObject().put("code", 0)
                                    .put("data",
                                    new JSONObject().put("tabs", tabsArray).put("stale", object.optBoolean("stale")))
                                    .toString();
                            int hashCode = payload.hashCode();
                            // For an unchanged payload listeners are still notified when asked,
                            // with mode 0, but tabGroups is left alone and the method returns
                            // false.
                            if (hashCode == lastHash) {
                                if (notify) {
                                    executor.execute(new DispatchCallback(payload, 0));
                                }
                            } else {
                                Map parsedTabs = new LinkedHashMap<>();
                                int length = tabsArray.length();
                                int tabIndex = 0;
                                while (tabIndex < length) {
                                    JSONObject tabObject = tabsArray.optJSONObject(tabIndex);
                                    if (tabObject != null) {
                                        // Tabs with a code PlayTypeRegistry does not know are
                                        // skipped; a tab without a matches array, a non-object
                                        // match or a match whose id fails the check aborts the
                                        // whole payload, leaving tabGroups and lastHash as they
                                        // were.
                                        PlayType tab = PlayType.fromCode(tabObject.optString("tab"));
                                        if (tab != null) {
                                            ArrayList parsed = new ArrayList<>();
                                            JSONArray matchesArray = tabObject.optJSONArray("matches");
                                            if (matchesArray == null) {
                                                break parse;
                                            }
                                            int matchCount = matchesArray.length();
                                            for (int matchIndex = 0; matchIndex < matchCount; matchIndex++) {
                                                JSONObject matchObject = matchesArray.optJSONObject(matchIndex);
                                                if (matchObject == null) {
                                                    break parse;
                                                }
                                                String matchId = matchObject.optString("matchId");
                                                if (StringsKt.isBlank(matchId)) {
                                                    break parse;
                                                }
                                                parsed.add(parseMatch(matchObject));
                                            }
                                            Iterable previous = (List) ((Map) tabGroups).get(tab);
                                            if (previous == null) {
                                                previous = EmptyList.INSTANCE;
                                            }
                                            ArrayList merged;
                                            // A stale payload with an empty match list keeps
                                            // copies of the previous matches for this tab instead
                                            // of emptying it.
                                            if (object.optBoolean("stale") && parsed.isEmpty()) {
                                                merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previous, 10));
                                                for (AlvaLiaMatch match : (Iterable<AlvaLiaMatch>) previous) {
                                                    merged.add(AlvaLiaMatch.copy(match, null, null, 65535));
                                                }
                                            } else {
                                                merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsed, 10));
                                                for (AlvaLiaMatch incoming : (ArrayList<AlvaLiaMatch>) parsed) {
                                                    AlvaLiaMatch earlier = null;
                                                    for (Object item : previous) {
                                                        if (Intrinsics.areEqual(((AlvaLiaMatch) item).matchId,
                                                                incoming.matchId)) {
                                                            earlier = (AlvaLiaMatch) item;
                                                            break;
                                                        }
                                                    }
                                                    // stale data without usable odds keeps the earlier usable odds
                                                    keep: {
                                                        // When the payload or the match is stale and none of
                                                        // its options is usable, the earlier match's options
                                                        // and sellStatus are carried over, but only if the
                                                        // earlier match had at least one usable option.
                                                        if (object.optBoolean("stale") || incoming.stale) {
                                                            List options = incoming.options;
                                                            if (options == null || !options.isEmpty()) {
                                                                for (Object item : options) {
                                                                    AlvaLiaOption option = (AlvaLiaOption) item;
                                                                    if (isOddsInRange(option.odds) && !option.placeholder) {
                                                                        break keep;
                                                                    }
                                                                }
                                                            }
                                                            if (earlier != null) {
                                                                List earlierOptions = earlier.options;
                                                                if (earlierOptions == null || !earlierOptions.isEmpty()) {
                                                                    boolean usable = false;
                                                                    for (Object item : earlierOptions) {
                                                                        AlvaLiaOption option = (AlvaLiaOption) item;
                                                                        if (isOddsInRange(option.odds) && !option.placeholder) {
                                                                            usable = true;
                                                                            break;
                                                                        }
                                                                    }
                                                                    if (usable) {
                                                                        incoming = AlvaLiaMatch.copy(incoming,
                                                                                earlier.options, earlier.sellStatus, 45055);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    merged.add(incoming);
                                                }
                                            }
                                            parsedTabs.put(tab, merged);
                                        }
                                    }
                                    tabIndex++;
                                    updated = false;
                                }
                                // Parsed tabs replace only their own entries, and tabs missing
                                // from the payload keep their earlier lists. The new map is filled
                                // first and then published by reference, so lock-free readers in
                                // getTabMatches never see a partly filled map.
                                if (!parsedTabs.isEmpty()) {
                                    lastHash = hashCode;
                                    Object current = tabGroups;
                                    AbstractMap combined = new LinkedHashMap<>((Map) current);
                                    combined.putAll(parsedTabs);
                                    tabGroups = combined;
                                    if (notify) {
                                        // New content notifies listeners with mode 1 on the single
                                        // executor thread.
                                        executor.execute(new DispatchCallback(payload, 1));
                                    }
                                    updated = true;
                                } else {
                                    updated = false;
                                }
                            }
                        }
                    }
                }
            }
            result = updated;
        } catch (Throwable error) {
            result = AppHelper.createFailure(error);
        }
        return (Boolean) ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null ? Boolean.FALSE : result);
    }

    public final List getTabMatches(PlayType tab) {
        // Payload data is returned without locking when the tab has a list and the source key is
        // current; otherwise generated fixtures are used.
        List list = (List) ((Map) tabGroups).get(tab);
        if (list != null && Intrinsics.areEqual(sourceKey, "public-sports-v1:https://api.sports.example/")) {
            return list;
        }
        List cached;
        synchronized (this) {
            String today = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
            // The fixture cache is cleared when the day text changes, because fixture times are
            // relative to the day they were built.
            if (!Intrinsics.areEqual(lastDate, today)) {
                lastDate = today;
                dailyCache.clear();
            }
            LinkedHashMap daily = dailyCache;
            cached = (List) daily.get(tab);
            if (cached == null) {
                // Tabs are matched by ordinal: 0 football, 1 basketball, 2 north single; any other
                // PlayType throws BranchException.
                int ordinal = tab.ordinal();
                List generated;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        generated = northSingleMatches();
                    } else {
                        generated = basketballMatches();
                    }
                } else {
                    generated = footballMatches();
                }
                daily.put(tab, generated);
                return generated;
            }
        }
        return cached;
    }

    /** Merges fetched matches with remembered ones so that picked, already closed matches stay visible. */
    public final ArrayList mergeTabMatches(PlayType tab) {
        // Keeps matches visible after their odds close. For each fetched match without a playable
        // option, the remembered copy is used instead when it is the same fixture, was playable,
        // has kicked off, and either kicked off after cacheStamp or is still picked; otherwise the
        // fetched match replaces the remembered one.
        List fetched = getTabMatches(tab);
        LinkedHashMap results = tabResults;
        Object stored = results.get(tab);
        if (stored == null) {
            stored = new LinkedHashMap<>();
            results.put(tab, stored);
        }
        LinkedHashMap remembered = (LinkedHashMap) stored;
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fetched, 10));
        Iterator iterator = fetched.iterator();
        while (iterator.hasNext()) {
            ids.add(((AlvaLiaMatch) iterator.next()).matchId);
        }
        Set idSet = CollectionsKt.toSet(ids);
        Iterable selections = loadSelections();
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
        Iterator selectionIterator = selections.iterator();
        while (selectionIterator.hasNext()) {
            keys.add(groupKey((AlvaLiaMatchSelection) selectionIterator.next()));
        }
        Set pickedKeys = CollectionsKt.toSet(keys);
        ArrayList merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fetched, 10));
        for (AlvaLiaMatch match : (List<AlvaLiaMatch>) fetched) {
            AlvaLiaMatch previous = (AlvaLiaMatch) remembered.get(match.matchId);
            if (!instance.hasPlayableOptions(match) && previous != null && isSameMatch(previous, match)
                    && instance.hasPlayableOptions(previous) && hasKickedOffNow(previous)
                    && (!hasKickedOff(previous, cacheStamp) || pickedKeys.contains(matchKey(previous)))) {
                match = AlvaLiaMatch.copy(previous, null, null, 65535);
            } else {
                remembered.put(match.matchId, match);
            }
            merged.add(match);
        }
        // Remembered entries are pruned with MatchEntryFilter over the fetched ids before extra
        // matches are added back.
        Iterable entries = remembered.entrySet();
        Function1 filter = new MatchEntryFilter(idSet, 0);
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            if ((Boolean) filter.invoke(entryIterator.next())) {
                entryIterator.remove();
            }
        }
        Iterable values = remembered.values();
        ArrayList extra = new ArrayList<>();
        outer: for (Object item : values) {
            AlvaLiaMatch match = (AlvaLiaMatch) item;
            // Remembered matches absent from the fetch and already started are added back, except
            // when a playable fetched match is the same fixture, or when they started before
            // cacheStamp and are not picked.
            if (!idSet.contains(match.matchId) && hasKickedOffNow(match)) {
                if (!fetched.isEmpty()) {
                    for (AlvaLiaMatch current : (List<AlvaLiaMatch>) fetched) {
                        if (instance.hasPlayableOptions(current) && isSameMatch(match, current)) {
                            continue outer;
                        }
                    }
                }
                if (hasKickedOff(match, cacheStamp) && !pickedKeys.contains(matchKey(match))) {
                    continue;
                }
                extra.add(item);
            }
        }
        ArrayList restored = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extra, 10));
        for (AlvaLiaMatch match : (ArrayList<AlvaLiaMatch>) extra) {
            restored.add(AlvaLiaMatch.copy(match, null, null, 65535));
        }
        // Fetched matches keep their order and restored ones follow them.
        return (ArrayList) CollectionsKt.plus(merged, restored);
    }

    public final synchronized SportsSelectionReconciliation reconcileSelections(PlayType tab) {
        // Synchronized so two reconciliations cannot interleave their reads and writes of the
        // stored picks and banker ids.
        ArrayList matches = mergeTabMatches(tab);
        ArrayList playable = new ArrayList<>();
        for (Object item : matches) {
            if (hasPlayableOptions((AlvaLiaMatch) item)) {
                playable.add(item);
            }
        }
        List groups = loadSelections();
        ReconcileResult result = reconcileGroups(groups, tab, playable);
        // Nothing is written when reconciliation changed no group.
        if (!groups.equals(result.groups)) {
            Iterable danIds = loadDanIds(tab);
            // Banker ids that point at moved matches are rewritten through keyMapping before the
            // groups are saved.
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(danIds, 10));
            for (String id : (Iterable<String>) danIds) {
                String replacement = (String) result.keyMapping.get(id);
                if (replacement != null) {
                    id = replacement;
                }
                mapped.add(id);
            }
            Set danSet = CollectionsKt.toSet(mapped);
            saveSelections(result.groups, false);
            ArrayList savedGroups = result.groups;
            ArrayList tabGroupList = new ArrayList<>();
            for (Object item : savedGroups) {
                if (groupTabCode((AlvaLiaMatchSelection) item).equals(tab.code)) {
                    tabGroupList.add(item);
                }
            }
            // With no picks left in the tab, its parlay type, fold and banker keys are removed;
            // otherwise a parlay type that is no longer allowed is removed and the banker set is
            // recomputed.
            if (tabGroupList.isEmpty()) {
                removeCached(tabScopedKey(tab, parlayTypeKey()));
                removeCached(tabScopedKey(tab, foldKey()));
                removeCached(tabScopedKey(tab, danKey()));
            } else {
                String parlayType = getCachedValue(tabScopedKey(tab, parlayTypeKey()));
                if (!StringsKt.isBlank(parlayType)) {
                    if (!isComboAllowed(parlayType, ParlayBonusCalculator.buildPassWays(tabGroupList))) {
                        removeCached(tabScopedKey(tab, parlayTypeKey()));
                    }
                }
                // saveDanForTab reads the picks back from the cache, so it must run after
                // saveSelections above.
                saveDanForTab(danSet, tab);
            }
        }
        ArrayList resultGroups = result.groups;
        ArrayList inTab = new ArrayList<>();
        for (Object item : resultGroups) {
            if (groupTabCode((AlvaLiaMatchSelection) item).equals(tab.code)) {
                inTab.add(item);
            }
        }
        // Returns the playable matches, only this tab's groups, and the number of picks removed.
        int removedCount = result.removedCount;
        return new SportsSelectionReconciliation(playable, inTab, removedCount);
    }

    public final void clearTab(PlayType tab) {
        // Saves the other tabs' groups with resolve enabled and clears this tab's banker ids; its
        // parlay type and fold keys stay.
        Iterable groups = loadSelections();
        ArrayList remaining = new ArrayList<>();
        for (Object item : groups) {
            if (!groupTabCode((AlvaLiaMatchSelection) item).equals(tab.code)) {
                remaining.add(item);
            }
        }
        saveSelections(remaining, true);
        removeCached(tabScopedKey(tab, danKey()));
    }

    public final boolean switchNorthSingle(String playName) {
        // Returns false when filtering changed nothing: the same number of groups with every pair
        // equal, or no groups at all. Otherwise the filtered groups are saved with rebinding and
        // the north-single banker ids recomputed.
        PlayType northTab = PlayType.NORTH_SINGLE;
        List groups = loadSelections();
        ArrayList filtered = filterNorthSingle(playName, groups);
        if (filtered.size() == groups.size()) {
            ArrayList pairs = (ArrayList) CollectionsKt.zip(filtered, groups);
            if (pairs.isEmpty()) {
                return false;
            }
            boolean differs = false;
            for (Object item : pairs) {
                Pair pair = (Pair) item;
                if (!Intrinsics.areEqual(pair.getFirst(), pair.getSecond())) {
                    differs = true;
                    break;
                }
            }
            if (!differs) {
                return false;
            }
        }
        saveSelections(filtered, true);
        saveDanIds$default(this, flattenTabOptions(northTab), northTab, 4);
        return true;
    }

    public final JSONObject toTabJson(PlayType tab) throws JSONException {
        // Serializes the tab's groups together with its current parlay type, fold and banker ids.
        AlvaLiaBetConfig config = buildConfig(tab);
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        for (AlvaLiaMatchSelection group : (ArrayList<AlvaLiaMatchSelection>) groupsForTab(tab)) {
            array.put(groupToJson(group));
        }
        return object.put("groups", array).put("parlayType", config.parlayType).put("fold", config.fold)
                .put("dan", new JSONArray(CollectionsKt.toList(config.danMatchIds)));
    }

    /** Adds or removes one banker id of the tab's picks; an add beyond max ids is refused with a toast. */
    public static void toggleDan(PlayType tab, String id, int max) {
        ArrayList picks = tab == null ? flattenAllOptions() : flattenTabOptions(tab);
        Set ids = CollectionsKt.toMutableSet(buildParlayConfig(picks, tab, null).danMatchIds);
        if (!ids.remove(id)) {
            if (ids.size() >= max) {
                ToastHelper.show("最多可设 " + max + " 个胆");
                return;
            }
            ids.add(id);
        }
        instance.saveDanForTab(ids, tab);
    }

    public final void saveDanForTab(Set set, PlayType tab) {
        // Keeps only those ids from set that computeDanSet still accepts for the current picks and
        // parlay type; a null tab works on all picks and the untabbed key.
        ArrayList recentOptions;
        if (tab == null) {
            recentOptions = flattenAllOptions();
        } else {
            recentOptions = flattenTabOptions(tab);
        }
        Iterable danIds = computeDanSet(recentOptions, buildParlayConfig$default(this, recentOptions, tab, 4).parlayType,
                set);
        JSONArray array = new JSONArray();
        for (String id : (Iterable<String>) danIds) {
            array.put(id);
        }
        String key = tabScopedKey(tab, danKey());
        String value = array.toString();
        cache.put(key, value.toString());
    }

    public final boolean hasPlayableOptions(AlvaLiaMatch match) {
        // Gives the same answer as !isMatchClosed, since both apply the playable test to every
        // option.
        if (!isMatchClosed(this, match)) {
            List options = match.options;
            if (options == null || !options.isEmpty()) {
                Iterator iterator = options.iterator();
                while (iterator.hasNext()) {
                    if (isOptionPlayable(match, (AlvaLiaOption) iterator.next())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping; the cast is unchecked, and the
     * declared return type lets a caller write throw sneakyThrow(e) so that statement still ends
     * the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static boolean isSameSelection(Object group, String matchId, String tabCode) {
        return isSameGroup((AlvaLiaMatchSelection) group, matchId, tabCode);
    }

    public static void saveSelections(List list, boolean resolve) {
        saveSelections(new ArrayList(list), resolve);
    }

    public static ArrayList selectionsForTab(PlayType tab) {
        return flattenTabOptions(tab);
    }

    public static void recalculate(ArrayList selections, PlayType tab) {
        // The parlay type and banker ids of the tab follow the picks that are left.
        saveDanIds$default(instance, selections, tab, 0);
    }

    public static void resetState() {
        // Without a tab, the untabbed banker ids, fold and parlay type are dropped.
        removeCached(danKey());
        removeCached(foldKey());
        removeCached(parlayTypeKey());
    }

    public final AlvaLiaPageState getTabView(PlayType tab) {
        return buildPageState(tab);
    }

    /** A stored group of this match id on this tab (isSameGroup). */
    public static boolean matchesSelection(AlvaLiaMatchSelection group, String matchId, String tabCode) {
        return isSameGroup(group, matchId, tabCode);
    }

    public static boolean isBettingClosed(AlvaLiaCalculator calculator, AlvaLiaMatch match) {
        return isMatchClosed(calculator, match);
    }

    public final JSONObject exportTabJson(PlayType tab) throws JSONException {
        return toTabJson(tab);
    }

    public static String optionKey(String playName, String optionId, String optionName) {
        return buildOptionKey(playName, optionId, optionName);
    }

    /** When the current page session started (a fresh launch of the home page). */
    public static long sessionStartedAt;

    /** The title prefix of a north single card: no spaces and no north-single marker. */
    public static String formatTeams(String text) {
        return stripNorthSinglePrefix(StringsKt.replace(text, " ", "", false));
    }

    /** "MM-dd HH:mm" of a kickoff time; blank text gives "--" and other text comes back unchanged. */
    public static String formatKickoffTime(String time) {
        String source = time.replace('T', ' ');
        Matcher found = Pattern.compile("\\d{4}-(\\d{2}-\\d{2}) (\\d{2}:\\d{2})").matcher(source);
        if (found.find(0)) {
            return found.group(1) + " " + found.group(2);
        }
        return StringsKt.isBlank(source) ? "--" : source;
    }

    public static String formatMatchTime(String time) {
        return formatKickoffTime(time);
    }

    /** The tab's playable matches, its reconciled picks and how many picks were dropped. */
    public final AlvaLiaPageState buildPageState(PlayType tab) {
        SportsSelectionReconciliation state = reconcileSelections(tab);
        return new AlvaLiaPageState(state.matches, state.groups, state.removedOptions);
    }

    /** Queued by parseAndCacheTabs: stores the accepted payload where ConfigLoadTask reads it (CacheWriteTask). */
    static final class DispatchCallback implements Runnable {
        final CacheWriteTask task;

        DispatchCallback(String payload, int mode) {
            this.task = new CacheWriteTask(payload, mode);
        }

        @Override
        public void run() {
            this.task.run();
        }
    }

    /** The tab list fetched from the server (DispatchAdapter kinds 9 and 11): parsed and cached as applyTabsJson does. */
    public static boolean applyRemoteTabs(String json) {
        return applyTabsJson(json);
    }

    /** The key of an option as picks are keyed (optionKey). */
    public static String selectionKey(AlvaLiaOption option) {
        return optionKey(option);
    }

    /** Bet count and amount of the picks under a config (computeBetSummary). */
    public static AlvaLiaBetSummary summarizeParlays(List groups, AlvaLiaBetConfig config) {
        return computeBetSummary(groups, config);
    }
}
