/*
 * Compares two history records for newest-first order: issue text first, then date text when the
 * issues tie.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import kotlin.jvm.functions.Function2;

/** Orders history records newest first: kind 10 for the record list, kind 11 to find the latest record. */
public final class StoreBrand implements Function2<Object, Object, Integer> {
    public final int kind;

    public StoreBrand(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Object a, Object b) {
        HistoryRecord first = (HistoryRecord) a;
        HistoryRecord second = (HistoryRecord) b;
        // Swapped arguments put larger issues first: "100" against "99" gives compareText("99",
        // "100") = -1.
        int byIssue = compareText(second.getIssue(), first.getIssue());
        // Kind 10 and the other kinds alike fall through to the date comparison when the issues
        // tie.
        if (byIssue != 0 || this.kind == 10) {
            return byIssue != 0 ? byIssue : compareText(second.getDate(), first.getDate());
        }
        return compareText(second.getDate(), first.getDate());
    }

    private static int compareText(String a, String b) {
        String left = a == null ? "" : a;
        String right = b == null ? "" : b;
        // Length decides first, so shorter numeric text counts as smaller; a null counts as empty.
        if (left.length() != right.length()) {
            return Integer.compare(left.length(), right.length());
        }
        return left.compareTo(right);
    }
}
