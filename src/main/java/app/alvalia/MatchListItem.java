/*
 * Row model pairing a match with an optional play name and the set of option keys already picked.
 * Two derived values, displayText and selectable, are built by ResultSupplier on first access and
 * then cached. Equality and hashing ignore these lazy values and use only match, playName and
 * selectedOptionKeys, so two rows with the same inputs compare equal before either has computed
 * anything.
 */
package app.alvalia;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class MatchListItem {

    public final AlvaLiaMatch match;
    public final String playName;
    public final Set selectedOptionKeys;
    public final Object displayText;
    public final Object selectable;

    public MatchListItem(AlvaLiaMatch match, String playName, Set selectedOptionKeys) {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        this.match = match;
        this.playName = playName;
        this.selectedOptionKeys = selectedOptionKeys;
        // Supplier index 0 yields the display value and index 1 the selectable flag. Both capture
        // this, so they run after the fields above are assigned. Under PUBLICATION mode several
        // threads may each run a supplier, but readers all see the first value stored.
        this.displayText = LazyKt.lazy(lazyMode, new ResultSupplier(this, 0));
        this.selectable = LazyKt.lazy(lazyMode, new ResultSupplier(this, 1));
        this.playGroups = this.displayText;
        this.isSelectable = match;
    }

    public final boolean isSelectable() {
        // The first call runs the index-1 supplier; later calls return the cached Boolean.
        return (Boolean) ((Lazy) this.selectable).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MatchListItem)) {
                return false;
            }
            MatchListItem matchListItem = (MatchListItem) obj;
            if (!Intrinsics.areEqual(this.match, matchListItem.match)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.playName, matchListItem.playName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedOptionKeys, matchListItem.selectedOptionKeys)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null playName contributes 0, matching the null-aware comparison in equals. The three
        // fields are combined with the usual multiplier of 31.
        int hashCode = this.match.hashCode() * 31;
        String playName = this.playName;
        return this.selectedOptionKeys.hashCode() + ((hashCode + (playName == null ? 0 : playName.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("MatchListItem(match=").append(this.match).append(", playName=").append(this.playName).append(", selectedOptionKeys=");
        append.append(this.selectedOptionKeys);
        append.append(")");
        return append.toString();
    }

    /** The item's play groups (List of PlayGroup), the same lazy value as displayText. */
    public final Object playGroups;
    /** The match again, under the name MatchActionClickListener passes to addSelection. */
    public final AlvaLiaMatch isSelectable;

    /** True when the match no longer takes picks (the value behind selectable). */
    public final boolean isDisabled() {
        // Reads the same cached value as isSelectable, so both methods always agree.
        return isSelectable();
    }
}
