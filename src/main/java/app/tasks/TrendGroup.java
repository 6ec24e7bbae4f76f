/*
 * Describes one display group: a key that in TrendCatalog matches a TrendKey's key, a label, an
 * inclusive min..max range, a colour name from the palette, and per-value labels. Equality and
 * hashing cover all six fields.
 */
package app.tasks;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TrendGroup {
    public final String key;
    public final String label;
    public final int min;
    public final int max;
    public final String tone;
    public final Map labels;

    /**
     * min and max are stored unchecked; splitRanges only creates groups whose start is not above
     * their end.
     */
    public TrendGroup(String key, String label, int min, int max, String tone, Map labels) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(tone, "tone");
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.key = key;
        this.label = label;
        this.min = min;
        this.max = max;
        this.tone = tone;
        this.labels = labels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof TrendGroup) && Intrinsics.areEqual(this.key, ((TrendGroup) obj).key)) {
                TrendGroup other = ((TrendGroup) obj);
                if (Intrinsics.areEqual(this.label, other.label) && this.min == other.min && this.max == other.max && Intrinsics.areEqual(this.tone, other.tone) && Intrinsics.areEqual(this.labels, other.labels)) {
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
        // The fold follows the field order key, label, min, max and tone, then adds the labels
        // hash, matching the fields equals checks.
        int hash = D1.HashSteps.hashString(this.key.hashCode() * 31, 31, this.label);
        int minHash = a4.FieldHashSteps.hashInt(this.min, hash, 31);
        int toneHash = D1.HashSteps.hashString(a4.FieldHashSteps.hashInt(this.max, minHash, 31), 31, this.tone);
        return this.labels.hashCode() + toneHash;
    }

    @Override
    public final String toString() {
        return "BasicTrendGroup(key=" + this.key + ", label=" + this.label + ", min=" + this.min + ", max=" + this.max
                + ", tone=" + this.tone + ", labels=" + this.labels + ")";
    }
}
