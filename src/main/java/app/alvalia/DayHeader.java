/*
 * List entry that heads one day's group, carrying a day key, an item count and the label to show.
 * It is one of the ListItem variants, alongside TopHeader, MatchItem and Empty. Equality and
 * hashing use all three fields, so a header counts as different once its count or label changes.
 */
package app.alvalia;

import app.common.AppUtils;
import app.strings.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DayHeader extends ListItem {

    public final String dayKey;
    public final int count;
    public final String label;

    /**
     * Only label is null-checked; dayKey is stored as given.
     */
    public DayHeader(String dayKey, int count, String label) {
        super();
        Intrinsics.checkNotNullParameter(label, "label");
        this.dayKey = dayKey;
        this.count = count;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DayHeader)) {
                return false;
            }
            DayHeader dayHeader = (DayHeader) obj;
            if (!Intrinsics.areEqual(this.dayKey, dayHeader.dayKey)) {
                return false;
            }
            if (this.count != dayHeader.count) {
                return false;
            }
            if (!Intrinsics.areEqual(this.label, dayHeader.label)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from dayKey, mixes in count and then adds label's hash, the same three fields
        // that equals compares.
        return this.label.hashCode() + AppUtils.hashInt(this.count, this.dayKey.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return ToStringHelper.buildString(new StringBuilder("DayHeader(dayKey=").append(this.dayKey).append(", count=").append(this.count).append(", label="), this.label, ")");
    }
}
