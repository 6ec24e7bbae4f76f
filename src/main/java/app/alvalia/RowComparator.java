/*
 * Comparator that applies one of several orderings, chosen by the kind given at construction, to
 * issues, JSON items, pairs, map entries, Comparables, Views or HistoryMatch items. The caller
 * must pass elements of the type that the chosen kind casts to, or compare throws
 * ClassCastException. ComparisonsKt.compareValues places null before any non-null value.
 */
package app.alvalia;

import kotlin.comparisons.ComparisonsKt;
import android.view.View;

import app.home.ScheduleUtils;
import app.lottery.HistoryMatch;
import app.utils.AppUtils;

import java.util.Comparator;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Pair;

/**
 * Picks one ordering by kind. Any kind without its own case compares HistoryMatch items.
 */
public final class RowComparator implements Comparator {
    public final int kind;

    public RowComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                TraditionalIssue first = (TraditionalIssue) obj;
                TraditionalIssue second = (TraditionalIssue) obj2;
                // Kind 0 sorts issues by endAt, earliest first.
                return ComparisonsKt.compareValues(first.endAt, second.endAt);
            }
            case 1: {
                // Newest first: the second item's time is compared against the first's
                JSONObject second = (JSONObject) obj2;
                // Each item's time is publishedAt, else createdAt, else 0, so items with no
                // parsable date sort last. Worked example: with first at 1000 and second at 2000,
                // the result is positive and second goes ahead.
                Long secondTime = ScheduleUtils.parseDateTime(AppUtils.optStringOrEmpty("publishedAt", second));
                if (secondTime == null) {
                    secondTime = ScheduleUtils.parseDateTime(AppUtils.optStringOrEmpty("createdAt", second));
                    if (secondTime == null) {
                        secondTime = 0L;
                    }
                }
                JSONObject first = (JSONObject) obj;
                Long firstTime = ScheduleUtils.parseDateTime(AppUtils.optStringOrEmpty("publishedAt", first));
                if (firstTime == null) {
                    firstTime = ScheduleUtils.parseDateTime(AppUtils.optStringOrEmpty("createdAt", first));
                    if (firstTime == null) {
                        firstTime = 0L;
                    }
                }
                return ComparisonsKt.compareValues(secondTime, firstTime);
            }
            case 2: {
                Pair first = (Pair) obj;
                Pair second = (Pair) obj2;
                // Kind 2 orders pairs by their second value, ascending.
                return ComparisonsKt.compareValues((Comparable) first.getSecond(), (Comparable) second.getSecond());
            }
            case 3: {
                Map.Entry first = (Map.Entry) obj;
                Map.Entry second = (Map.Entry) obj2;
                // Kinds 3 and 4 both order entries by integer key, ascending.
                return ComparisonsKt.compareValues((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 4: {
                Map.Entry first = (Map.Entry) obj;
                Map.Entry second = (Map.Entry) obj2;
                return ComparisonsKt.compareValues((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 9:
                return ((Comparable) obj).compareTo(obj2);
            case 13: {
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // Kind 13 orders views from top to bottom by their top edge.
                return view3.getTop() - view4.getTop();
            }
            default: {
                HistoryMatch historyMatch = (HistoryMatch) obj2;
                HistoryMatch otherMatch = (HistoryMatch) obj;
                // The arguments are swapped, so the highest score comes first.
                return ComparisonsKt.compareValues(historyMatch.score, otherMatch.score);
            }
        }
    }
}
