/*
 * An immutable bet line made of an id, its legs, a multiplier, an amount in fen and an optional
 * bonus in fen. The constructor copies the id into both lineId and sortKey. equals, hashCode and
 * toString cover every field except sortKey, which always holds the same value as lineId.
 */
package app.alvalia;

import app.ui.style.ViewStyler;
import app.util.HashUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BetLine {

    public final String lineId;

    public final List<Leg> legs;

    public final int multiplier;
    public final long amountFen;
    /**
     * Nullable: null means no bonus. A null bonus adds 0 to the hash.
     */
    public final Long bonusFen;

    /**
     * Only id is null-checked. legs is dereferenced later in equals and hashCode, so a null list
     * there would throw at that point.
     */
    public BetLine(String id, List legs, int i, long j2, Long l) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.lineId = id;
        this.sortKey = id;
        this.legs = legs;
        this.multiplier = i;
        this.amountFen = j2;
        this.bonusFen = l;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BetLine) {
            BetLine betLine = (BetLine) obj;
            // sortKey is not compared. This stays consistent because the constructor gives it the
            // same value as lineId.
            if (Intrinsics.areEqual(this.lineId, betLine.lineId) && this.legs.equals(betLine.legs) && this.multiplier == betLine.multiplier && this.amountFen == betLine.amountFen && Intrinsics.areEqual(this.bonusFen, betLine.bonusFen)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = (this.legs.hashCode() + (this.lineId.hashCode() * 31)) * 31;
        // Combines lineId, legs, multiplier and amountFen with factor 31, then adds the bonus
        // hash, or 0 when bonusFen is null.
        return HashUtils.addLongHash(this.amountFen, ViewStyler.addIntHash(this.multiplier, iHashCode, 31), 31) + (this.bonusFen == null ? 0 : this.bonusFen.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Line(id=" + this.lineId + ", legs=" + this.legs + ", multiplier=" + this.multiplier + ", amountFen=" + this.amountFen + ", bonusFen=" + this.bonusFen + ")";
    }

    /** The key that breaks ties between lines in the sorters (lineId). */
    public final String sortKey;
}
