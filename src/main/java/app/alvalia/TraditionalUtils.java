/*
 * Static helpers for the traditional pools. parseTabs turns a JSON payload into TraditionalTab
 * objects holding TraditionalIssue and TraditionalMatch values. It keeps only the tab types in
 * SUPPORTED_TYPES and marks an issue complete only when its match count equals typeCode.
 * toMatchRows flattens an issue's matches into string rows. marketsFor gives, per play type, the
 * positions and options a match can be bet on.
 */
package app.alvalia;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;

public abstract class TraditionalUtils {

    /**
     * parseTabs drops any tab whose type is not in this list.
     */
    public static final List SUPPORTED_TYPES = CollectionsKt.listOf(new String[]{"sfc", "bqc", "jqc"});

    /**
     * Gives the number of matches an issue of this type must hold, for example sfc gives 14. Any
     * other string gives 0, and null throws.
     */
    public static int typeCode(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return switch (type) {
            case "sfc" -> 14;
            case "bqc" -> 6;
            case "jqc" -> 4;
            default -> 0;
        };
    }

    /**
     * Each match becomes a row of four strings: id, position as text, home team and away team. For
     * example, a match at position 3 yields the row {id, "3", home, away}. The list is sized from
     * the match count up front.
     */
    public static final ArrayList toMatchRows(TraditionalIssue traditionalIssue) {
        Object matches = traditionalIssue.matches;
        ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) matches, 10));
        Iterator iterator = ((Iterable) matches).iterator();
        while (iterator.hasNext()) {
            TraditionalMatch traditionalMatch = (TraditionalMatch) iterator.next();
            rows.add(CollectionsKt.listOf(new String[]{traditionalMatch.id, String.valueOf(traditionalMatch.position), traditionalMatch.homeTeam, traditionalMatch.awayTeam}));
        }
        return rows;
    }

    /**
     * Accepts the tabs either under a top-level data object or at the root. Text that is not a
     * JSON object throws JSONException. Entries that are not objects, or that have an unsupported
     * type, are dropped silently.
     */
    public static List parseTabs(String json) throws JSONException {
        List issues;
        List matches;
        JSONObject root = new JSONObject(json);
        JSONObject data = root.optJSONObject("data");
        if (data == null) {
            data = root;
        }
        JSONArray tabsArray = data.optJSONArray("tabs");
        List emptyList = EmptyList.INSTANCE;
        if (tabsArray == null) {
            // With no tabs array the shared immutable EmptyList is returned, so callers must not
            // add to the result.
            return emptyList;
        }
        IntProgression tabRange = com.bumptech.glide.d_2.until(0, tabsArray.length());
        ArrayList tabs = new ArrayList();
        Iterator tabIterator = tabRange.iterator();
        while (((IntProgressionIterator) tabIterator).hasNext()) {
            // optJSONObject gives null for a non-object entry, which leaves traditionalTab null,
            // so that tab is skipped without stopping the loop.
            JSONObject tabObject = tabsArray.optJSONObject(((IntProgressionIterator) tabIterator).nextInt());
            TraditionalTab traditionalTab = null;
            if (tabObject != null) {
                String type = tabObject.optString("type");
                if (SUPPORTED_TYPES.contains(type)) {
                    JSONArray issuesArray = tabObject.optJSONArray("issues");
                    if (issuesArray == null) {
                        // A supported tab with no issues array is still kept, with an empty list
                        // of issues.
                        issues = emptyList;
                    } else {
                        IntProgression issueRange = com.bumptech.glide.d_2.until(0, issuesArray.length());
                        ArrayList issueList = new ArrayList();
                        Iterator issueIterator = issueRange.iterator();
                        while (((IntProgressionIterator) issueIterator).hasNext()) {
                            JSONObject issueObject = issuesArray.optJSONObject(((IntProgressionIterator) issueIterator).nextInt());
                            TraditionalIssue traditionalIssue = null;
                            if (issueObject != null) {
                                JSONArray matchesArray = issueObject.optJSONArray("matches");
                                if (matchesArray == null) {
                                    matches = emptyList;
                                } else {
                                    IntProgression matchRange = com.bumptech.glide.d_2.until(0, matchesArray.length());
                                    ArrayList matchList = new ArrayList();
                                    Iterator matchIterator = matchRange.iterator();
                                    while (((IntProgressionIterator) matchIterator).hasNext()) {
                                        JSONObject matchObject = matchesArray.optJSONObject(((IntProgressionIterator) matchIterator).nextInt());
                                        TraditionalMatch traditionalMatch = null;
                                        // Missing fields do not stop parsing: optInt gives 0 for
                                        // position and optString gives text for every string, so a
                                        // sparse match object still produces a TraditionalMatch.
                                        if (matchObject != null) {
                                            String id = matchObject.optString("id");
                                            Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                                            traditionalMatch = new TraditionalMatch(id, matchObject.optInt("position"), matchObject.optString("leagueName"), matchObject.optString("homeTeam"), matchObject.optString("awayTeam"), matchObject.optString("matchTime"), matchObject.optString("result"));
                                        }
                                        if (traditionalMatch != null) {
                                            matchList.add(traditionalMatch);
                                        }
                                    }
                                    matches = matchList;
                                }
                                // Example of the completeness rule: an sfc issue with complete
                                // true and 14 matches is complete, while one with 13 matches, or
                                // with complete absent, is not. A jqc issue needs exactly 4
                                // matches.
                                String issueId = issueObject.optString("issue");
                                Intrinsics.checkNotNullExpressionValue(issueId, "optString(...)");
                                // an issue only counts as complete when it holds every match its play type needs
                                traditionalIssue = new TraditionalIssue(issueId, issueObject.optLong("startAt"), issueObject.optLong("endAt"), issueObject.optString("endTime"),
                                        issueObject.optBoolean("complete") && matches.size() == typeCode(type), matches);
                            }
                            if (traditionalIssue != null) {
                                issueList.add(traditionalIssue);
                            }
                        }
                        issues = issueList;
                    }
                    // stale defaults to true when the key is absent, and receivedAt defaults to 0.
                    traditionalTab = new TraditionalTab(type, tabObject.optString("title"), tabObject.optLong("receivedAt"), tabObject.optBoolean("stale", true), issues);
                }
            }
            if (traditionalTab != null) {
                tabs.add(traditionalTab);
            }
        }
        return tabs;
    }

    /**
     * sfc gives one position under the bare match id, with options 3, 1 and 0. jqc gives two
     * positions, one each for home and away goals, with options 0, 1, 2 and 3+. bqc gives
     * half-time and full-time positions, with options 3, 1 and 0. Any other type gives an empty
     * list. For example, id 42 with bqc yields the position ids 42:half and 42:full.
     */
    public static List marketsFor(String type, TraditionalMatch traditionalMatch) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(traditionalMatch, "m");
        String id = traditionalMatch.id;
        boolean isSfc = type.equals("sfc");
        List emptyList = EmptyList.INSTANCE;
        return isSfc ? CollectionsKt.listOf(new TraditionalPosition(id, "全场", CollectionsKt.listOf(new String[]{"3", "1", "0"}))) : type.equals("jqc") ? CollectionsKt.listOf(new TraditionalPosition[]{new TraditionalPosition(id.concat(":home"), "主队进球", CollectionsKt.listOf(new String[]{"0", "1", "2", "3+"})), new TraditionalPosition(id.concat(":away"), "客队进球", CollectionsKt.listOf(new String[]{"0", "1", "2", "3+"}))}) : type.equals("bqc") ? CollectionsKt.listOf(new TraditionalPosition[]{new TraditionalPosition(id.concat(":half"), "半场", CollectionsKt.listOf(new String[]{"3", "1", "0"})), new TraditionalPosition(id.concat(":full"), "全场", CollectionsKt.listOf(new String[]{"3", "1", "0"}))}) : emptyList;
    }

    /** The number of matches an issue of this type holds (typeCode). */
    public static int matchCount(String type) {
        return typeCode(type);
    }
}
