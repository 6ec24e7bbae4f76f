/*
 * Builds a fixed catalog of draw-game configurations once, at class load, and offers lookups over
 * it. Set-style games come from makeGame: a "primary" TrendKey over a pool of numbers, an optional
 * "secondary" key, and InputMode.SET. Positional games come from buildGame: one TrendKey and one
 * TrendGroup per Position, with InputMode.DIGITS. newGame, makeGameWithDefaults and
 * createLocalGame turn mask bits into pick counts, default groups and all-week draw days, then
 * hand off to those two builders. The static block must set colors before games, because buildGame
 * reads colors, and it derives extraGames from the finished games list.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.MapsKt;

public final class TrendCatalog {
    public static final TrendCatalog INSTANCE = new TrendCatalog();
    /**
     * Catalog entries in declaration order; the first, "dlt", is what findGame returns for an
     * unknown key.
     */
    public static final List<BasicTrendConfig> games;
    /**
     * Ids that filterGames always keeps; extraGames holds every other id.
     */
    public static final Set<String> gameKeys;
    /**
     * Ids from games that are not in gameKeys, kept in catalog order, so it starts with "fj22x5"
     * and ends with "shttcx4".
     */
    public static final Set<String> extraGames;
    /**
     * Palette cycled by buildGame: position index i gets colors[i % 7], so an eighth position
     * wraps back to "red".
     */
    public static final List<String> colors;

    static {
        // Instance used for the createLocalGame calls and passed into makeGameWithDefaults below.
        TrendCatalog catalog = new TrendCatalog();
        // Must be assigned before games, because every newGame and buildGame call below reads
        // colors while building groups; a null here would throw during class initialization.
        colors = CollectionsKt.listOf(new String[]{"red", "blue", "green", "orange", "purple", "cyan", "gold"});
        // Labels keyed 1 to 12, passed with the range 1..12 into the extra r1 Position of the
        // df6j1 entry.
        Map zodiacs = MapsKt.mapOf(new Pair[]{
            new Pair(1, "\u9f20"), new Pair(2, "\u725b"), new Pair(3, "\u864e"), new Pair(4, "\u5154"), new Pair(5, "\u9f99"), new Pair(6, "\u86c7"),
            new Pair(7, "\u9a6c"), new Pair(8, "\u7f8a"), new Pair(9, "\u7334"), new Pair(10, "\u9e21"), new Pair(11, "\u72d7"), new Pair(12, "\u732a")
        });

        // Order matters: findGame falls back to the first entry, and gameKeys names exactly the
        // first eight ids. dlt calls makeGame directly with two secondary values over 1..12. The
        // positional entries use newGame or buildGame. The pool entries use makeGameWithDefaults
        // or createLocalGame. All 26 ids are distinct.
        games = CollectionsKt.listOf(new BasicTrendConfig[]{
            makeGame(
                "dlt",
                "\u5927\u4e50\u900f",
                "api/trend/daletou/get",
                5,
                35,
                numberLabels(5, "b"),
                2,
                12,
                numberLabels(2, "r"),
                CollectionsKt.listOf(new TrendGroup[]{
                    new TrendGroup("primary", "\u524d\u533a\u4e00\u533a", 1, 12, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u524d\u533a\u4e8c\u533a", 13, 24, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u524d\u533a\u4e09\u533a", 25, 35, "red", MapsKt.emptyMap()),
                    new TrendGroup("secondary", "\u540e\u533a", 1, 12, "blue", MapsKt.emptyMap())
                }),
                CollectionsKt.listOf("secondary"),
                CollectionsKt.listOf(new Integer[]{1, 3, 6})
            ),
            newGame(
                48,
                "pls",
                "\u6392\u5217\u4e09",
                "api/trend/pailiesan/get",
                toSpecs(
                    numberLabels(3, "n"),
                    CollectionsKt.listOf(new String[]{"\u767e\u4f4d", "\u5341\u4f4d", "\u4e2a\u4f4d"})
                ),
                null
            ),
            newGame(
                48,
                "plw",
                "\u6392\u5217\u4e94",
                "api/trend/pailiewu/get",
                toSpecs(
                    numberLabels(5, "n"),
                    CollectionsKt.listOf(new String[]{"\u4e07\u4f4d", "\u5343\u4f4d", "\u767e\u4f4d", "\u5341\u4f4d", "\u4e2a\u4f4d"})
                ),
                null
            ),
            newGame(
                16,
                "qxc",
                "\u4e03\u661f\u5f69",
                "api/trend/qixingcai/get",
                toSpecs(
                    (ArrayList) CollectionsKt.plus(numberLabels(6, "b"), "r1"),
                    CollectionsKt.listOf(new String[]{
                        "\u7b2c\u4e00\u4f4d",
                        "\u7b2c\u4e8c\u4f4d",
                        "\u7b2c\u4e09\u4f4d",
                        "\u7b2c\u56db\u4f4d",
                        "\u7b2c\u4e94\u4f4d",
                        "\u7b2c\u516d\u4f4d",
                        "\u7b2c\u4e03\u4f4d"
                    })
                ),
                CollectionsKt.listOf(new Integer[]{0, 2, 5})
            ),
            makeGameWithDefaults(
                catalog,
                "ssq",
                "\u53cc\u8272\u7403",
                "api/trend/shuangseqiu/get",
                6,
                33,
                numberLabels(6, "b"),
                16,
                CollectionsKt.listOf("r1"),
                CollectionsKt.listOf(new TrendGroup[]{
                    new TrendGroup("primary", "\u4e00\u533a", 1, 11, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u4e8c\u533a", 12, 22, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u4e09\u533a", 23, 33, "red", MapsKt.emptyMap()),
                    new TrendGroup("secondary", "\u84dd\u7403", 1, 16, "blue", MapsKt.emptyMap())
                }),
                CollectionsKt.listOf(new Integer[]{0, 2, 4}),
                1024
            ),
            newGame(
                48,
                "fc3d",
                "\u798f\u5f693D",
                "api/trend/fucai3d/get",
                toSpecs(
                    numberLabels(3, "n"),
                    CollectionsKt.listOf(new String[]{"\u767e\u4f4d", "\u5341\u4f4d", "\u4e2a\u4f4d"})
                ),
                null
            ),
            makeGameWithDefaults(
                catalog,
                "qlc",
                "\u4e03\u4e50\u5f69",
                "api/trend/qilecai/get",
                7,
                30,
                numberLabels(7, "b"),
                30,
                CollectionsKt.listOf("r1"),
                CollectionsKt.listOf(new TrendGroup[]{
                    new TrendGroup("primary", "\u57fa\u672c\u53f7\u4e00\u533a", 1, 10, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u57fa\u672c\u53f7\u4e8c\u533a", 11, 20, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u57fa\u672c\u53f7\u4e09\u533a", 21, 30, "red", MapsKt.emptyMap()),
                    new TrendGroup("secondary", "\u7279\u522b\u53f7", 1, 30, "blue", MapsKt.emptyMap())
                }),
                CollectionsKt.listOf(new Integer[]{1, 3, 5}),
                1024
            ),
            makeGameWithDefaults(
                catalog,
                "kl8",
                "\u5feb\u4e508",
                "api/trend/kuaile8/get",
                20,
                80,
                numberLabels(20, "n"),
                0,
                null,
                CollectionsKt.listOf(new TrendGroup[]{
                    new TrendGroup("primary", "\u4e00\u533a", 1, 20, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u4e8c\u533a", 21, 40, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u4e09\u533a", 41, 60, "red", MapsKt.emptyMap()),
                    new TrendGroup("primary", "\u56db\u533a", 61, 80, "red", MapsKt.emptyMap())
                }),
                null,
                3520
            ),
            catalog.createLocalGame("fj22x5", "\u798f\u5efa22\u90095", "api/trend/local/fj22x5/get", 5, 22),
            catalog.createLocalGame("fj31x7", "\u798f\u5efa31\u90097", "api/trend/local/fj31x7/get", 7, 31),
            catalog.createLocalGame("fj36x7", "\u798f\u5efa36\u90097", "api/trend/local/fj36x7/get", 7, 36),
            newGame(
                48,
                "hlj6j1",
                "\u9ed1\u9f99\u6c5f6+1",
                "api/trend/local/hlj6j1/get",
                toSpecs(
                    (ArrayList) CollectionsKt.plus(numberLabels(6, "b"), "r1"),
                    CollectionsKt.listOf(new String[]{"\u7b2c\u4e00\u4f4d", "\u7b2c\u4e8c\u4f4d", "\u7b2c\u4e09\u4f4d", "\u7b2c\u56db\u4f4d", "\u7b2c\u4e94\u4f4d", "\u7b2c\u516d\u4f4d", "\u7279\u522b\u4f4d"})
                ),
                null
            ),
            newGame(
                48,
                "hn4j1",
                "\u6d77\u53574+1",
                "api/trend/local/hn4j1/get",
                toSpecs(
                    (ArrayList) CollectionsKt.plus(numberLabels(4, "b"), "r1"),
                    CollectionsKt.listOf(new String[]{"\u7b2c\u4e00\u4f4d", "\u7b2c\u4e8c\u4f4d", "\u7b2c\u4e09\u4f4d", "\u7b2c\u56db\u4f4d", "\u7279\u522b\u4f4d"})
                ),
                null
            ),
            newGame(
                48,
                "js7ws",
                "\u6c5f\u82cf7\u4f4d\u6570",
                "api/trend/local/js7ws/get",
                toSpecs(
                    numberLabels(7, "n"),
                    CollectionsKt.listOf(new String[]{"\u7b2c\u4e00\u4f4d", "\u7b2c\u4e8c\u4f4d", "\u7b2c\u4e09\u4f4d", "\u7b2c\u56db\u4f4d", "\u7b2c\u4e94\u4f4d", "\u7b2c\u516d\u4f4d", "\u7b2c\u4e03\u4f4d"})
                ),
                null
            ),
            catalog.createLocalGame("zj20x5", "\u6d59\u6c5f20\u90095", "api/trend/local/zj20x5/get", 5, 20),
            buildGame(
                6,
                "df6j1",
                "\u4e1c\u65b96+1",
                "api/trend/local/df6j1/get",
                (ArrayList) CollectionsKt.plus(
                    toSpecs(
                        numberLabels(6, "b"),
                        CollectionsKt.listOf(new String[]{"\u7b2c\u4e00\u4f4d", "\u7b2c\u4e8c\u4f4d", "\u7b2c\u4e09\u4f4d", "\u7b2c\u56db\u4f4d", "\u7b2c\u4e94\u4f4d", "\u7b2c\u516d\u4f4d"})
                    ),
                    new Position("\u751f\u8096\u7801", "r1", 1, 12, zodiacs, true)),
                CollectionsKt.listOf(new Integer[]{1, 3, 6})
            ),
            makeGameWithDefaults(
                catalog,
                "gxklsc",
                "\u5e7f\u897f\u5feb\u4e50\u53cc\u5f69",
                "api/trend/local/gxklsc/get",
                6,
                24,
                numberLabels(6, "n"),
                24,
                CollectionsKt.listOf("n7"),
                CollectionsKt.plus(
                    splitRanges(24, 3),
                    new TrendGroup("secondary", "\u7279\u522b\u53f7", 1, 24, "blue", MapsKt.emptyMap())),
                null,
                3072
            ),
            catalog.createLocalGame("hb20x5", "\u6cb3\u531720\u90095", "api/trend/local/hb20x5/get", 5, 20),
            newGame(
                48,
                "hbpl5",
                "\u6cb3\u5317\u6392\u5217\u4e94",
                "api/trend/local/hbpl5/get",
                toSpecs(
                    numberLabels(5, "n"),
                    CollectionsKt.listOf(new String[]{"\u4e07\u4f4d", "\u5343\u4f4d", "\u767e\u4f4d", "\u5341\u4f4d", "\u4e2a\u4f4d"})
                ),
                null
            ),
            newGame(
                48,
                "hbpl7",
                "\u6cb3\u5317\u6392\u5217\u4e03",
                "api/trend/local/hbpl7/get",
                toSpecs(
                    numberLabels(7, "n"),
                    CollectionsKt.listOf(new String[]{"\u7b2c\u4e00\u4f4d", "\u7b2c\u4e8c\u4f4d", "\u7b2c\u4e09\u4f4d", "\u7b2c\u56db\u4f4d", "\u7b2c\u4e94\u4f4d", "\u7b2c\u516d\u4f4d", "\u7b2c\u4e03\u4f4d"})
                ),
                null
            ),
            catalog.createLocalGame("hd15x5", "\u534e\u4e1c15\u90095", "api/trend/local/hd15x5/get", 5, 15),
            catalog.createLocalGame("hlj22x5", "\u9ed1\u9f99\u6c5f22\u90095", "api/trend/local/hlj22x5/get", 5, 22),
            catalog.createLocalGame("hlj36x7", "\u9ed1\u9f99\u6c5f36\u90097", "api/trend/local/hlj36x7/get", 7, 36),
            newGame(
                32,
                "hljp62",
                "\u9ed1\u9f99\u6c5fP62",
                "api/trend/local/hljp62/get",
                (ArrayList) CollectionsKt.plus(
                    toSpecs(
                        numberLabels(6, "b"),
                        CollectionsKt.listOf(new String[]{"\u7b2c\u4e00\u4f4d", "\u7b2c\u4e8c\u4f4d", "\u7b2c\u4e09\u4f4d", "\u7b2c\u56db\u4f4d", "\u7b2c\u4e94\u4f4d", "\u7b2c\u516d\u4f4d"})
                    ),
                    new Position(48, "\u4e8c\u5143\u7801", "r1")),
                null
            ),
            catalog.createLocalGame("hn22x5", "\u6cb3\u535722\u90095", "api/trend/local/hn22x5/get", 5, 22),
            newGame(
                48,
                "shttcx4",
                "\u4e0a\u6d77\u5929\u5929\u5f69\u90094",
                "api/trend/local/shttcx4/get",
                toSpecs(
                    numberLabels(4, "n"),
                    CollectionsKt.listOf(new String[]{"\u5343\u4f4d", "\u767e\u4f4d", "\u5341\u4f4d", "\u4e2a\u4f4d"})
                ),
                null
            )
        });
        // The eight ids are the first eight entries of games, in the same order; the loop below
        // reads this set, so it must be assigned first.
        gameKeys = ArraysKt.toSet(new String[]{"dlt", "pls", "plw", "qxc", "ssq", "fc3d", "qlc", "kl8"});

        // Collects every catalog id in list order, sized to games.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
        for (BasicTrendConfig game : games) {
            ids.add(game.id);
        }

        Set set = gameKeys;
        ArrayList result = new ArrayList<>();
        for (Object obj : ids) {
            String id = (String) obj;
            // Only ids outside gameKeys are kept, so 18 of the 26 ids end up in extraGames.
            if (!set.contains(id)) {
                result.add(obj);
            }
        }
        // Kotlin's toSet keeps insertion order, so iteration over extraGames follows the catalog.
        extraGames = CollectionsKt.toSet(result);
    }

    /**
     * Builds a single-pool game whose fields are n1..n<required> over 1..max. Mask 4032 (0xFC0)
     * sets every bit makeGameWithDefaults checks, so there is no secondary key, groups come from
     * splitRanges and the days are 0..6. For example, fj22x5 (5, 22) gets groups 1..11 and 12..22,
     * and fj31x7 (7, 31) gets 1..11, 12..22 and 23..31.
     */
    public final BasicTrendConfig createLocalGame(String key, String name, String endpoint, int required, int max) {
        return makeGameWithDefaults(
            this,
            key,
            name,
            endpoint,
            required,
            max,
            numberLabels(required, "n"),
            0,
            null,
            null,
            null,
            4032
        );
    }

    // Falls back to the first game when no game has the given key.
    public static BasicTrendConfig findGame(String key) {
        // Linear scan in catalog order; the first entry whose id equals key wins, and a null key
        // matches nothing.
        for (BasicTrendConfig game : games) {
            if (game.id.equals(key)) {
                return game;
            }
        }
        // games is never empty, so this returns the "dlt" config rather than throwing.
        return CollectionsKt.first(games);
    }

    /**
     * Returns a new list in catalog order holding every gameKeys entry plus any game whose id is
     * in keys; keys {"fj22x5"} gives nine configs, and ids that match no game are ignored.
     */
    public static ArrayList filterGames(Set keys) {
        ArrayList result = new ArrayList<>();
        for (Object obj : games) {
            // Short-circuit: keys is consulted only for ids outside gameKeys.
            if (gameKeys.contains(((BasicTrendConfig) obj).id) || keys.contains(((BasicTrendConfig) obj).id)) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Returns prefix followed by 1..count, e.g. (3, "n") gives [n1, n2, n3]; a count of zero or
     * less gives an empty list because the range 1..count is then empty.
     */
    public static ArrayList numberLabels(int count, String prefix) {
        IntProgression range = new IntRange(1, count);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            list.add(prefix + ((IntProgressionIterator) it).nextInt());
        }
        return list;
    }

    /**
     * Pairs labels with fields by index and wraps each pair in a Position. zip stops at the
     * shorter list, so any unmatched label or field yields no Position. For qxc, six b-fields plus
     * r1 meet seven labels and give seven positions.
     */
    public static ArrayList toSpecs(ArrayList fields, List labels) {
        ArrayList pairs = (ArrayList) CollectionsKt.zip(labels, fields);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair pair : (ArrayList<Pair>) pairs) {
            list.add(new Position(60, (String) pair.getFirst(), (String) pair.getSecond()));
        }
        return list;
    }

    // Bit 0x10 of mask picks every position, bit 0x20 uses all seven draw days.
    public static BasicTrendConfig newGame(
        int mask, String key, String name, String endpoint, ArrayList positions, List drawDays
    ) {
        // Mask 48 (0x30) sets both bits, so pls with three positions picks all three and draws on
        // days 0..6. Mask 16 keeps qxc's given days [0, 2, 5]. Mask 32 alone fixes pickCount at 6,
        // so hljp62's seventh position is left unpicked.
        return buildGame(
            (mask & 0x10) != 0 ? positions.size() : 6,
            key,
            name,
            endpoint,
            positions,
            (mask & 0x20) != 0 ? CollectionsKt.toList(new IntRange(0, 6)) : drawDays
        );
    }

    /**
     * Turns each Position into one TrendKey and one TrendGroup sharing the key numberedKey(index,
     * "p"), so keys and groups line up index for index. pickedKeys holds the keys of the first
     * pickCount positions, and allKeys holds every key.
     */
    public static BasicTrendConfig buildGame(
        int pickCount, String key, String name, String endpoint, ArrayList positions, List drawDays
    ) {
        // Each position becomes a single-value key (count 1) over its own min..max, reading one
        // field, with unique false and the position's optional flag and labels.
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        int index = 0;
        for (Object item : positions) {
            int next = index + 1;
            // index goes negative only after wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws, so the next line is not reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Position position = (Position) item;
            keys.add(new TrendKey(
                a4.FieldHashSteps.numberedKey(index, "p"),
                position.min,
                position.max,
                1,
                CollectionsKt.listOf(position.fieldName),
                false,
                position.optional,
                position.labels
            ));
            index = next;
        }

        // A second pass with its own counter, so group i carries the same key as TrendKey i.
        ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        int groupIndex = 0;
        for (Object item : positions) {
            int next = groupIndex + 1;
            if (groupIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Position position = (Position) item;
            groups.add(new TrendGroup(
                a4.FieldHashSteps.numberedKey(groupIndex, "p"),
                position.label,
                position.min,
                position.max,
                colors.get(groupIndex % colors.size()),
                position.labels
            ));
            groupIndex = next;
        }

        // take clamps to the list size; df6j1 passes 6 with seven positions, so its r1 key is left
        // out of pickedKeys.
        Iterable picked = CollectionsKt.take(keys, pickCount);
        ArrayList pickedKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(picked, 10));
        for (TrendKey trendKey : (Iterable<TrendKey>) picked) {
            pickedKeys.add(trendKey.key);
        }

        // Positional games use DIGITS and their own four-entry metric list, unlike the SET mode
        // and metric list that makeGame uses.
        InputMode mode = InputMode.DIGITS;
        List metrics = CollectionsKt.listOf(new String[]{"\u548c\u503c", "\u8de8\u5ea6", "\u5947\u5076\u6bd4", "\u5927\u5c0f\u6bd4"});
        // Every key is passed in the slot where makeGame passes secondaryKeys.
        ArrayList allKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (TrendKey trendKey : (ArrayList<TrendKey>) keys) {
            allKeys.add(trendKey.key);
        }

        return new BasicTrendConfig(
            key,
            name,
            endpoint,
            mode,
            keys,
            groups,
            metrics,
            pickedKeys,
            allKeys,
            drawDays
        );
    }

    // Each checked bit of mask replaces one argument with its default value.
    public static BasicTrendConfig makeGameWithDefaults(
        TrendCatalog catalog,
        String key,
        String name,
        String endpoint,
        int required,
        int max,
        ArrayList numbers,
        int secondaryMax,
        List secondaryFields,
        List groups,
        List drawDays,
        int mask
    ) {
        // Mask 1024 (0x400) sets none of the checked bits, so ssq and qlc keep every argument and
        // get one secondary value. kl8's 3520 (0xDC0) sets 0x40, 0x80, 0x100 and 0x800, so it has
        // no secondary key, no secondary max, no secondary fields and days 0..6, but keeps its
        // groups. gxklsc's 3072 (0xC00) replaces only the days.
        int secondaryCount;
        // Bit 0x40 is the only control over secondaryCount: set gives 0, clear gives exactly one
        // secondary value.
        if ((mask & 0x40) != 0) {
            secondaryCount = 0;
        } else {
            secondaryCount = 1;
        }
        int extraMax = (mask & 0x80) != 0 ? 0 : secondaryMax;
        List empty = EmptyList.INSTANCE;
        List fields = (mask & 0x100) != 0 ? empty : secondaryFields;
        List groupList;
        if ((mask & 0x200) != 0) {
            // Default grouping gives two ranges for pools up to 22 and three for larger pools: 20
            // gives 1..10 and 11..20, and 36 gives 1..12, 13..24 and 25..36.
            int stepCount = max <= 22 ? 2 : 3;
            groupList = splitRanges(max, stepCount);
        } else {
            groupList = groups;
        }

        // secondaryKeys follows secondaryCount, so a game without a secondary TrendKey also lists
        // no secondary key.
        List secondaryKeys = secondaryCount > 0 ? CollectionsKt.listOf("secondary") : empty;
        // Bit 0x800 fills days with 0..6; without it drawDays passes through as given, null
        // included.
        List days = (mask & 0x800) != 0 ? CollectionsKt.toList(new IntRange(0, 6)) : drawDays;
        return makeGame(key, name, endpoint, required, max, numbers, secondaryCount, extraMax, fields, groupList, secondaryKeys, days);
    }

    // Splits 1..max into stepCount consecutive ranges of equal size.
    public static ArrayList splitRanges(int max, int stepCount) {
        // Ceiling division: 24 and 3 give size 8 (1..8, 9..16, 17..24), while 15 and 2 give 8
        // (1..8, 9..15), so the last range can be shorter. A stepCount of zero throws
        // ArithmeticException here.
        int size = (max + stepCount - 1) / stepCount;
        IntProgression range = com.bumptech.glide.d_2.until(0, stepCount);
        ArrayList list = new ArrayList<>();
        Iterator it = range.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            int index = ((IntProgressionIterator) it).nextInt();
            int start = (index * size) + 1;
            int number = index + 1;
            // The end is clamped to max, which is what shortens the final range.
            int min = Math.min(max, number * size);
            TrendGroup group;
            // A range that would start past max is dropped. With max 5 and stepCount 4, size is 2
            // and the ranges are 1..2, 3..4 and 5..5; the fourth would start at 7 and is skipped.
            if (start > min) {
                group = null;
            } else {
                List chineseNumerals = CollectionsKt.listOf(new String[]{"\u4e00", "\u4e8c", "\u4e09", "\u56db"});
                // Indices 0 to 3 take their word from the four-entry list; from the fifth range
                // on, the decimal 1-based number sits between the same fixed prefix and suffix.
                String label = "\u57fa\u672c\u53f7"
                        + String.valueOf(index >= 0 && index < chineseNumerals.size() ? chineseNumerals.get(index) : String.valueOf(number))
                        + "\u533a";
                // Every generated group is a red "primary" group with no labels.
                group = new TrendGroup("primary", label, start, min, "red", MapsKt.emptyMap());
            }

            if (group != null) {
                list.add(group);
            }
        }

        return list;
    }

    /**
     * Builds a pool-style config: one "primary" key with count required over 1..max, and an
     * optional "secondary" key with secondaryCount values over 1..secondaryMax; both have unique
     * set and optional cleared.
     */
    public static BasicTrendConfig makeGame(
        String key,
        String name,
        String endpoint,
        int required,
        int max,
        ArrayList numbers,
        int secondaryCount,
        int secondaryMax,
        List secondaryFields,
        List groups,
        List secondaryKeys,
        List drawDays
    ) {
        ArrayList keys = CollectionsKt.arrayListOf(new TrendKey[]{
            new TrendKey("primary", 1, max, required, numbers, true, false, MapsKt.emptyMap())
        });
        // dlt passes 2 and gets a secondary key over 1..12 reading r1 and r2; kl8 and the
        // createLocalGame games pass 0 and keep only the primary key.
        if (secondaryCount > 0) {
            keys.add(new TrendKey("secondary", 1, secondaryMax, secondaryCount, secondaryFields, true, false, MapsKt.emptyMap()));
        }

        // The picked-key list is always just "primary", so a secondary key never appears in it;
        // secondaryKeys goes in the next slot as supplied.
        return new BasicTrendConfig(
            key,
            name,
            endpoint,
            InputMode.SET,
            keys,
            groups,
            CollectionsKt.listOf(new String[]{"\u548c\u503c", "\u8de8\u5ea6", "\u533a\u95f4\u6bd4", "\u5947\u5076\u6bd4"}),
            CollectionsKt.listOf("primary"),
            secondaryKeys,
            drawDays
        );
    }
}
