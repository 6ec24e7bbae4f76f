/*
 * Holds one draw's issue, date and per-key value lists, with equality and hashing over all three
 * fields.
 */
package app.tasks;

import java.util.List;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TrendDraw {
    public final String issue;
    public final String date;
    public final LinkedHashMap<String, List<Integer>> values;

    /**
     * Only issue is null-checked; date and values are stored as given, and the map reference is
     * kept rather than copied.
     */
    public TrendDraw(String issue, String date, LinkedHashMap values) {
        Intrinsics.checkNotNullParameter(issue, "issue");
        this.issue = issue;
        this.date = date;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof TrendDraw) && Intrinsics.areEqual(this.issue, ((TrendDraw) obj).issue)) {
                TrendDraw other = ((TrendDraw) obj);
                if (Intrinsics.areEqual(this.date, other.date) && this.values.equals(other.values)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The issue hash times 31 is folded with date through hashString, then the values hash is
        // added; these are the same fields equals compares, so equal draws hash alike.
        int hash = D1.HashSteps.hashString(this.issue.hashCode() * 31, 31, this.date);
        int hashCode = this.values.hashCode();
        return hashCode + hash;
    }

    @Override
    public final String toString() {
        return "BasicTrendDraw(issue=" + this.issue + ", date=" + this.date + ", values=" + this.values + ")";
    }
}
