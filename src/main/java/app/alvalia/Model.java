/*
 * Value holder for a boolean flag named north, optional minimum and maximum amounts (minimumFen,
 * maximumFen) and a required note. Either bound may be null: equals compares them with null-aware
 * areEqual, and hashCode maps a null bound to 0. Two models with the same missing bounds therefore
 * stay equal and hash alike.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class Model {

    public final boolean north;
    public final Long minimumFen;
    public final Long maximumFen;
    public final String note;

    /**
     * Only note is required; the bounds are boxed Longs, so they may be null.
     */
    public Model(boolean north, Long minimumFen, Long maximumFen, String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        this.north = north;
        this.minimumFen = minimumFen;
        this.maximumFen = maximumFen;
        this.note = note;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Model)) {
                return false;
            }
            Model model = (Model) obj;
            if (this.north != model.north) {
                return false;
            }
            if (!Intrinsics.areEqual(this.minimumFen, model.minimumFen)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.maximumFen, model.maximumFen)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.note, model.note)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Runs a 31-multiplier chain over north, minimumFen, maximumFen and then note. For
        // example, with both bounds null the result is note.hashCode() + Boolean.hashCode(north) *
        // 29791, since 31 is applied three times.
        int hashCode = Boolean.hashCode(this.north) * 31;
        Long minimum = this.minimumFen;
        int maximumHash = 0;
        int combined = (hashCode + (minimum == null ? 0 : minimum.hashCode())) * 31;
        Long maximum = this.maximumFen;
        if (maximum != null) {
            maximumHash = maximum.hashCode();
        }
        return this.note.hashCode() + ((combined + maximumHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Model(north=");
        sb.append(this.north);
        sb.append(", minimumFen=");
        sb.append(this.minimumFen);
        sb.append(", maximumFen=");
        sb.append(this.maximumFen);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(')');
        return sb.toString();
    }
}
