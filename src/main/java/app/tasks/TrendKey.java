/*
 * Describes one input key: count values from the inclusive range min..max, read from the named
 * fields, with unique and optional flags and per-value labels. Equality and hashing cover all
 * eight fields.
 */
package app.tasks;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TrendKey {
    public final String key;
    public final int min;
    public final int max;
    public final int count;
    public final List fields;
    public final boolean unique;
    public final boolean optional;
    public final Map labels;

    /**
     * In every TrendCatalog entry, pool keys set unique with count equal to the number of fields,
     * while positional keys use count 1, one field and unique false.
     */
    public TrendKey(String key, int min, int max, int count, List fields, boolean unique, boolean optional, Map labels) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.key = key;
        this.min = min;
        this.max = max;
        this.count = count;
        this.fields = fields;
        this.unique = unique;
        this.optional = optional;
        this.labels = labels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof TrendKey) && Intrinsics.areEqual(this.key, ((TrendKey) obj).key)) {
                TrendKey other = ((TrendKey) obj);
                if (this.min == other.min && this.max == other.max && this.count == other.count && Intrinsics.areEqual(this.fields, other.fields) && this.unique == other.unique && this.optional == other.optional && Intrinsics.areEqual(this.labels, other.labels)) {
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
        // Folds key, min, max, count and fields in declaration order, then the two flags, and adds
        // the labels hash: the same fields equals checks.
        int hash = D1.HashSteps.hashList(this.fields, a4.FieldHashSteps.hashInt(this.count, a4.FieldHashSteps.hashInt(this.max, a4.FieldHashSteps.hashInt(this.min, this.key.hashCode() * 31, 31), 31), 31), 31);
        int flagsHash = a4.FieldHashSteps.hashBoolean(a4.FieldHashSteps.hashBoolean(hash, 31, this.unique), 31, this.optional);
        return this.labels.hashCode() + flagsHash;
    }

    @Override
    public final String toString() {
        return "BasicTrendKey(key=" + this.key + ", min=" + this.min + ", max=" + this.max + ", count=" + this.count
                + ", fields=" + this.fields + ", unique=" + this.unique + ", optional=" + this.optional + ", labels="
                + this.labels + ")";
    }
}
