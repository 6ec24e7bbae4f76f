/*
 * Pairs a play name with its list of options as a value, and equality and hashing use both fields.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlayGroup {
    public final String playName;
    public final ArrayList options;

    public PlayGroup(String playName, ArrayList options) {
        Intrinsics.checkNotNullParameter(playName, "playName");
        this.playName = playName;
        // options must be non-null, because equals and hashCode call its methods without a check.
        this.options = options;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayGroup)) {
            return false;
        }
        PlayGroup that = (PlayGroup) other;
        return Intrinsics.areEqual(this.playName, that.playName) && this.options.equals(that.options);
    }

    public final int hashCode() {
        // Consistent with equals: two groups with the same name and equal lists hash alike.
        return this.options.hashCode() + (this.playName.hashCode() * 31);
    }

    public final String toString() {
        return "AlvaLiaPlayGroup(playName=" + this.playName + ", options=" + this.options + ")";
    }
}
