/*
 * Provides one Comparator class that picks among ten ordering rules by the kind number given at
 * construction. The payload holds whatever that rule needs: a list of feature keys, an
 * index-to-value list, or a further comparator to consult first. Kinds 1, 4 and 6 call a nested
 * SortOrderComparator, kind 2 calls a StoreSorter, and kinds 7, 8 and the default call a
 * RowComparator. Each falls back to its own tie-breaker only when that comparator returns zero.
 * Elements and payload are cast unchecked, so pairing a kind with the wrong element or payload
 * type throws ClassCastException during sorting.
 */
package app.store;

import kotlin.comparisons.ComparisonsKt;
import app.lottery.HistoryMatch;
import app.alvalia.RowComparator;
import app.alvalia.AlvaLiaMatch;
import kotlin.text.StringsKt;
import app.support.ViewStyler;
import kotlin.Pair;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.json.JSONObject;

/**
 * The comparator is raw, so callers supply whatever element type the chosen kind casts to.
 */
public final class SortOrderComparator implements Comparator {
    /**
     * Selects the branch in compare; any value outside 0 to 8 takes the default branch, which
     * compares HistoryMatch entries.
     */
    public final int kind;
    /**
     * Interpreted per kind: a List for kind 0, the value ArrayList for kind 3, a
     * SortOrderComparator for kinds 1, 4 and 6, a StoreSorter for kind 2 and a RowComparator for
     * kinds 7, 8 and the default.
     */
    public final Object payload;

    public SortOrderComparator(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                // Feature keys missing from the order list sort last.
                List featureOrder = (List) payload;
                // indexOf returns -1 for an absent key, which the next steps turn into
                // Integer.MAX_VALUE; for order [a, b], keys b, a and z rank 1, 0 and MAX_VALUE,
                // giving a, b, z.
                Integer leftIndex = featureOrder.indexOf(((StoreService) left).featureKey);
                if (leftIndex.intValue() < 0) {
                    leftIndex = null;
                }
                if (leftIndex == null) {
                    leftIndex = Integer.MAX_VALUE;
                }
                Integer rightIndex = featureOrder.indexOf(((StoreService) right).featureKey);
                if (rightIndex.intValue() < 0) {
                    rightIndex = null;
                }
                if (rightIndex == null) {
                    rightIndex = Integer.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(leftIndex, rightIndex);
            case 1:
                int orderResult = ((SortOrderComparator) payload).compare(left, right);
                if (orderResult != 0) {
                    return orderResult;
                }
                // Ties from the nested comparator fall back to the shared FEATURE_KEY_ORDER list,
                // again pushing keys not found there to the end.
                List defaultOrder = StoreHomeActivity.FEATURE_KEY_ORDER;
                int leftPosition = defaultOrder.indexOf(((StoreService) left).featureKey);
                Integer leftRank = leftPosition;
                if (leftPosition < 0) {
                    leftRank = null;
                }
                if (leftRank == null) {
                    leftRank = Integer.MAX_VALUE;
                }
                int rightPosition = defaultOrder.indexOf(((StoreService) right).featureKey);
                Integer rightRank = rightPosition;
                if (rightPosition < 0) {
                    rightRank = null;
                }
                if (rightRank == null) {
                    rightRank = Integer.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(leftRank, rightRank);
            case 2:
                int postResult = ((StoreSorter) payload).compare(left, right);
                if (postResult != 0) {
                    return postResult;
                }
                // Arguments are swapped so equal posts sort by id descending; ids are Strings, so
                // the comparison is lexicographic, and "9" sorts ahead of "10".
                return ComparisonsKt.compareValues(((StorePost) right).id, ((StorePost) left).id);
            case 3:
                // Indices are ordered by the fractional part of their values, largest first.
                ArrayList values = (ArrayList) payload;
                int rightItem = ((Number) right).intValue();
                // The fraction comes from subtracting the truncated int, so 3.75 gives 0.75 and
                // -1.25 gives -0.25, because the cast truncates toward zero.
                Double rightFraction = ((Number) values.get(rightItem)).doubleValue() - (int) ((Number) values.get(rightItem)).doubleValue();
                int leftItem = ((Number) left).intValue();
                // Passing right first makes the order descending: with values [1.7, 2.2], index 0
                // (fraction 0.7) sorts before index 1 (fraction 0.2).
                return ComparisonsKt.compareValues(rightFraction, ((Number) values.get(leftItem)).doubleValue() - (int) ((Number) values.get(leftItem)).doubleValue());
            case 4:
                int indexResult = ((SortOrderComparator) payload).compare(left, right);
                if (indexResult != 0) {
                    return indexResult;
                }
                // Ties fall back to ascending index, so entries with equal keys still get a fixed
                // order.
                return ComparisonsKt.compareValues(Integer.valueOf(((Number) left).intValue()), Integer.valueOf(((Number) right).intValue()));
            case 5:
                // Matches without a match time fall back to their stop time.
                AlvaLiaMatch leftMatch = (AlvaLiaMatch) left;
                String leftMatchTime = leftMatch.matchTime;
                // The chosen times are compared as strings, lexicographically, with no date
                // parsing.
                String leftTime = StringsKt.isBlank(leftMatchTime) ? leftMatch.stopTime : leftMatchTime;
                AlvaLiaMatch rightMatch = (AlvaLiaMatch) right;
                String rightMatchTime = rightMatch.matchTime;
                return ComparisonsKt.compareValues(leftTime, StringsKt.isBlank(rightMatchTime) ? rightMatch.stopTime : rightMatchTime);
            case 6:
                int matchResult = ((SortOrderComparator) payload).compare(left, right);
                if (matchResult != 0) {
                    return matchResult;
                }
                // Breaks ties from the nested comparator by matchNo, ascending.
                return ComparisonsKt.compareValues(((AlvaLiaMatch) left).matchNo, ((AlvaLiaMatch) right).matchNo);
            case 7:
                int rowResult = ((RowComparator) payload).compare(left, right);
                if (rowResult != 0) {
                    return rowResult;
                }
                // Rows of equal rank are ordered by numeric id, largest first.
                JSONObject rightRow = (JSONObject) right;
                // A null, missing or non-numeric id makes toLongOrNull return null, which becomes
                // 0, so all such rows share rank 0.
                Long rightId = StringsKt.toLongOrNull(rightRow.isNull("id") ? "" : ViewStyler.optStringChecked(rightRow, "id", "optString(...)"));
                Long rightIdValue = rightId == null ? Long.valueOf(0L) : rightId;
                JSONObject leftRow = (JSONObject) left;
                Long leftId = StringsKt.toLongOrNull(!leftRow.isNull("id") ? ViewStyler.optStringChecked(leftRow, "id", "optString(...)") : "");
                // Right before left gives descending ids: ids "12" and "x" compare as 12 against
                // 0, putting the "12" row first.
                return ComparisonsKt.compareValues(rightIdValue, leftId == null ? Long.valueOf(0L) : leftId);
            case 8:
                int pairResult = ((RowComparator) payload).compare(left, right);
                if (pairResult != 0) {
                    return pairResult;
                }
                // Elements are Pairs whose first component is the match; only that match's matchNo
                // breaks ties.
                return ComparisonsKt.compareValues(((AlvaLiaMatch) ((Pair) left).getFirst()).matchNo, ((AlvaLiaMatch) ((Pair) right).getFirst()).matchNo);
            default:
                int historyResult = ((RowComparator) payload).compare(left, right);
                if (historyResult != 0) {
                    return historyResult;
                }
                // Ties fall back to ascending getDistanceFromLatest on each entry's item.
                return ComparisonsKt.compareValues(Integer.valueOf(((HistoryMatch) left).item.getDistanceFromLatest()), Integer.valueOf(((HistoryMatch) right).item.getDistanceFromLatest()));
        }
    }
}
