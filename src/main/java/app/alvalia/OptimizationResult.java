/*
 * An immutable outcome of a bonus optimization: bet count, total amount in fen, the resulting
 * lines, an optional maximum in fen, an error string and a note. A convenience constructor fills
 * defaults from a bit mask. copy$default derives changed copies but always keeps betCount and
 * error. equals, hashCode and toString cover all six fields.
 */
package app.alvalia;

import app.util.HashUtil;
import app.util.HashUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class OptimizationResult implements lottery.MatchListResult {

    public final long betCount;
    public final long amountFen;
    public final List lines;
    public final Long maximumFen;
    public final String error;
    public final String note;

    /**
     * A set bit in i chooses the default: 1 gives betCount 0, 2 gives amount 0, 4 gives an empty
     * list, and 16 gives an empty error. maximumFen is always null and note is always "". For
     * example, new OptimizationResult(0, 0, null, "x", 7) yields zero counts, no lines and error
     * "x".
     */
    public OptimizationResult(long j2, long j3, ArrayList arrayList, String str, int i) {
        this((i & 1) != 0 ? 0L : j2, (i & 2) != 0 ? 0L : j3, (i & 4) != 0 ? EmptyList.INSTANCE : arrayList, (Long) null, (i & 16) != 0 ? "" : str, "");
    }

    public OptimizationResult(long j2, long j3, List list, Long l, String str, String str2) {
        Intrinsics.checkNotNullParameter(list, "lines");
        Intrinsics.checkNotNullParameter(str, "error");
        this.betCount = j2;
        this.amountFen = j3;
        this.lines = list;
        this.maximumFen = l;
        this.error = str;
        this.note = str2;
    }

    /**
     * There are no parameters for betCount or error, so a copy always keeps the receiver's values
     * for both. A set bit keeps the receiver's amount (2), lines (4), maximum (8) or note (32); a
     * clear bit takes the argument.
     */
    public static OptimizationResult copy$default(OptimizationResult optimizationResult, long j2, ArrayList arrayList, Long l, String str, int i) {
        long j3 = (i & 2) != 0 ? optimizationResult.amountFen : j2;
        List list = (i & 4) != 0 ? optimizationResult.lines : arrayList;
        Long l2 = (i & 8) != 0 ? optimizationResult.maximumFen : l;
        String error = optimizationResult.error;
        String str2 = (i & 32) != 0 ? optimizationResult.note : str;
        optimizationResult.getClass();
        Intrinsics.checkNotNullParameter(list, "lines");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(str2, "note");
        return new OptimizationResult(optimizationResult.betCount, j3, list, l2, error, str2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizationResult)) {
            return false;
        }
        OptimizationResult optimizationResult = (OptimizationResult) obj;
        return this.betCount == optimizationResult.betCount && this.amountFen == optimizationResult.amountFen && Intrinsics.areEqual(this.lines, optimizationResult.lines) && Intrinsics.areEqual(this.maximumFen, optimizationResult.maximumFen) && Intrinsics.areEqual(this.error, optimizationResult.error) && Intrinsics.areEqual(this.note, optimizationResult.note);
    }

    public final int hashCode() {
        int iJ = HashUtil.addListHash(this.lines, HashUtils.addLongHash(this.amountFen, Long.hashCode(this.betCount) * 31, 31), 31);
        Long l = this.maximumFen;
        // Folds betCount, amountFen, lines, maximumFen (0 when null) and error with factor 31,
        // then adds note's hash. The constructor does not null-check note, so it must be non-null
        // for this to work.
        return this.note.hashCode() + HashUtil.addStringHash((iJ + (l == null ? 0 : l.hashCode())) * 31, 31, this.error);
    }

    public final String toString() {
        return "Result(betCount=" + this.betCount + ", amountFen=" + this.amountFen + ", lines=" + this.lines + ", maximumFen=" + this.maximumFen + ", error=" + this.error
                + ", note=" + this.note + ")";
    }
}
