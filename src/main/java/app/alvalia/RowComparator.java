package app.alvalia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ScheduleUtils;
import app.lottery.HistoryMatch;
import app.utils.AppUtils;

import java.util.Comparator;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

import org.json.JSONObject;
import kotlin.Pair;

/**
 * Picks one ordering by kind. Any kind outside 0–13 compares HistoryMatch items.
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
                // TraditionalIssue items are ordered by endAt.
                return G.e.g(first.endAt, second.endAt);
            }
            case 1: {
                // Newest first: the second item's time is compared against the first's
                JSONObject second = (JSONObject) obj2;
                TimeZone timeZone = ScheduleUtils.chinaZone;
                // publishedAt is preferred, then createdAt. If neither parses, the time is 0, so
                // such items rank as the oldest.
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
                return G.e.g(secondTime, firstTime);
            }
            case 2: {
                Pair first = (Pair) obj;
                Pair second = (Pair) obj2;
                return G.e.g((Comparable) first.getSecond(), (Comparable) second.getSecond());
            }
            case 3: {
                Map.Entry first = (Map.Entry) obj;
                Map.Entry second = (Map.Entry) obj2;
                // Kinds 3 and 4 both order map entries by their Integer keys. Keys that are not
                // Integers throw ClassCastException.
                return G.e.g((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 4: {
                Map.Entry first = (Map.Entry) obj;
                Map.Entry second = (Map.Entry) obj2;
                return G.e.g((Integer) first.getKey(), (Integer) second.getKey());
            }
            case 5: {
                X0.i first = (X0.i) obj;
                X0.i second = (X0.i) obj2;
                return G.e.g(first.a, second.a);
            }
            case 6: {
                X0.k_2 first = (X0.k_2) obj;
                X0.k_2 second = (X0.k_2) obj2;
                return G.e.g(first.a, second.a);
            }
            case 7: {
                androidx.recyclerview.widget.s_2 first = (androidx.recyclerview.widget.s_2) obj;
                androidx.recyclerview.widget.s_2 second = (androidx.recyclerview.widget.s_2) obj2;
                // Subtraction orders correctly only while the difference fits in an int. The same
                // holds for kinds 10, 12 and 13.
                return first.a - second.a;
            }
            case 8: {
                androidx.recyclerview.widget.D_2 first = (androidx.recyclerview.widget.D_2) obj;
                androidx.recyclerview.widget.D_2 second = (androidx.recyclerview.widget.D_2) obj2;
                RecyclerView firstView = first.d;
                // Order: items with a non-null d first, then items with a true, then larger b
                // first, then smaller c first.
                if ((firstView == null) != (second.d == null)) {
                    if (firstView != null) {
                        return -1;
                    }
                } else {
                    boolean flag = first.a;
                    if (flag != second.a) {
                        if (flag) {
                            return -1;
                        }
                    } else {
                        int diff = second.b - first.b;
                        if (diff == 0) {
                            int secondaryDiff = first.c - second.c;
                            if (secondaryDiff == 0) {
                                return 0;
                            }
                            return secondaryDiff;
                        }
                        return diff;
                    }
                }
                return 1;
            }
            case 9:
                // Natural ordering; obj must implement Comparable.
                return ((Comparable) obj).compareTo(obj2);
            case 10: {
                f0.f_2 first = (f0.f_2) obj;
                f0.f_2 second = (f0.f_2) obj2;
                return first.b - second.b;
            }
            case 11: {
                View view = (View) obj;
                View view2 = (View) obj2;
                float firstZ = androidx.core.view.ViewCompat.getZ(view);
                float secondZ = androidx.core.view.ViewCompat.getZ(view2);
                // The larger value comes first, and equal values give 0.
                if (firstZ > secondZ) {
                    return -1;
                }
                if (firstZ < secondZ) {
                    return 1;
                }
                return 0;
            }
            case 12: {
                l1.c_2 first = (l1.c_2) obj;
                l1.c_2 second = (l1.c_2) obj2;
                return first.b - second.b;
            }
            case 13: {
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // Views are ordered from the smallest top edge down.
                return view3.getTop() - view4.getTop();
            }
            default: {
                // The arguments are swapped, so score order is the reverse of comparing obj
                // against obj2.
                HistoryMatch historyMatch = (HistoryMatch) obj2;
                HistoryMatch otherMatch = (HistoryMatch) obj;
                return G.e.g(historyMatch.score, otherMatch.score);
            }
        }
    }
}
