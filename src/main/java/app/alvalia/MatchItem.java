/*
 * ListItem variant that wraps a single MatchListItem so that matches can sit in the same list as
 * headers and empty notices. Equality, hash and text all delegate to the wrapped item.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class MatchItem extends ListItem {

    public final MatchListItem item;

    /**
     * A null item is rejected here, so the final item field is always set.
     */
    public MatchItem(MatchListItem item) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MatchItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.item, ((MatchItem) obj).item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MatchItem(item=");
        sb.append(this.item);
        sb.append(')');
        return sb.toString();
    }
}
