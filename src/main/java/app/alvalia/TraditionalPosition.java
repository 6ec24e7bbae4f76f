/*
 * Holds a position's key, label and list of values. Equality and hashing use all three fields, so
 * instances can serve as map keys or set members.
 */
package app.alvalia;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TraditionalPosition {

    public final String key;

    public final String label;

    public final List<String> values;

    public TraditionalPosition(String key, String label, List<String> values) {

        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.label = label;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraditionalPosition)) {
            return false;
        }
        TraditionalPosition other = (TraditionalPosition) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.values, other.values);
    }

    @Override
    public final int hashCode() {
        // Combines the key's hash times 31 with label through D1.HashSteps.hashString, then adds
        // the values list's hash. It uses the same fields as equals, so equal instances hash
        // alike.
        int iCombine = D1.HashSteps.hashString(this.key.hashCode() * 31, 31, this.label);
        return this.values.hashCode() + iCombine;
    }

    @Override
    public final String toString() {
        return "TraditionalPosition(key=" + this.key + ", label=" + this.label + ", values=" + this.values + ")";
    }
}
