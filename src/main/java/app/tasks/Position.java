/*
 * Describes one number position of a lottery type: a display label, a data field name, min and max
 * values, a labels map and an optional flag. A second constructor builds a position from bit flags
 * and two strings. Equality, hash and text form cover all six values.
 */
package app.tasks;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtil;
import styling.ViewStyler;
import kotlin.collections.MapsKt;

/** 彩种的一个号位。 */
public final class Position {

    public final String label;

    public final String fieldName;

    public final int min;

    public final int max;

    public final Map labels;

    public final boolean optional;

    public Position(String label, String fieldName, int min, int max, Map labels, boolean optional) {
        Intrinsics.checkNotNullParameter(label, "label");
        // The name reported on null is "field", the same key toString prints, not the Java field
        // name.
        Intrinsics.checkNotNullParameter(fieldName, "field");
        this.label = label;
        this.fieldName = fieldName;
        this.min = min;
        this.max = max;
        this.labels = labels;
        this.optional = optional;
    }

    /** flags 的第 8 位决定上限取 9 还是 1 */
    public Position(int flags, String str, String str2) {
        // Example: flags 8 or 15 give max 9, while flags 0 or 7 give max 1. In every case min is
        // 0, labels is an empty map and optional is false.
        this(str, str2, 0, (flags & 8) != 0 ? 9 : 1, MapsKt.emptyMap(), false);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same reference. Otherwise it returns true only when every field
        // matches, comparing label, fieldName and labels with null-tolerant equality.
        if (this != obj) {
            if (obj instanceof Position) {
                Position position = (Position) obj;
                if (Intrinsics.areEqual(this.label, position.label) && Intrinsics.areEqual(this.fieldName, position.fieldName) && this.min == position.min && this.max == position.max && Intrinsics.areEqual(this.labels, position.labels) && this.optional == position.optional) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds label, fieldName, min, max and labels with multiplier 31, then adds optional
        // unscaled. These are the same six fields compared in equals.
        return Boolean.hashCode(this.optional) + ((this.labels.hashCode() + ViewStyler.mixInt(this.max, ViewStyler.mixInt(this.min, HashUtil.mixString(this.label.hashCode() * 31, 31, this.fieldName), 31), 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Position(label=");
        sb.append(this.label);
        sb.append(", field=");
        sb.append(this.fieldName);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", labels=");
        sb.append(this.labels);
        sb.append(", optional=");
        sb.append(this.optional);
        sb.append(")");
        return sb.toString();
    }
}
