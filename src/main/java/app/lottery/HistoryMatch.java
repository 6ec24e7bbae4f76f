/*
 * Pairs a history record with an integer score and gives the pair value semantics: two matches are
 * equal only when their records are equal and their scores match, and the hash mixes both. The
 * same record reference is also held in a second field, item.
 */
package app.lottery;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

public final class HistoryMatch {
    public final HistoryRecord record;
    public final int score;

    public HistoryMatch(HistoryRecord record, int i) {
        Intrinsics.checkNotNullParameter(record, "record");
        this.record = record;
        this.item = record;
        this.score = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryMatch)) {
            return false;
        }
        HistoryMatch historyMatch = (HistoryMatch) obj;
        if (Intrinsics.areEqual(this.record, historyMatch.record)) {
            return this.score == historyMatch.score;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the record hash plus the score hash, which keeps it consistent with
        // equals; for example, a record hash of 10 and a score of 3 give 313.
        return Integer.hashCode(this.score) + (this.record.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HistoryMatch(record=" + this.record + ", score=" + this.score + ")";
    }

    /** The matched record (record), under the name the sorters read. */
    public final HistoryRecord item;
}
