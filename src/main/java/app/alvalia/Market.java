/*
 * Holds one betting market: a play value, a prefix, a list of names and a list of codes. Equality,
 * hashing and the text form all use those four fields. Only names must be non-null; play, prefix
 * and codes may be null, and each method handles that.
 */
package app.alvalia;

import app.hash.HashUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Market {
    public final String play;
    public final List codes;
    public final List names;
    public final String prefix;

    /**
     * A null names list throws at once through checkNotNullParameter, so names is never null once
     * an object exists.
     */
    public Market(String play, String prefix, List names, List codes) {
        Intrinsics.checkNotNullParameter(names, "names");
        this.play = play;
        this.prefix = prefix;
        this.names = names;
        this.codes = codes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Market)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two markets with null play still match on that
        // field.
        String otherPlay = ((Market) obj).play;
        if (!Intrinsics.areEqual(this.play, otherPlay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefix, ((Market) obj).prefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.names, ((Market) obj).names)) {
            return false;
        }
        return Intrinsics.areEqual(this.codes, ((Market) obj).codes);
    }

    @Override
    public final int hashCode() {
        // A null play adds 0 before the times-31 step, and a null codes list likewise adds 0 on
        // the last line. The prefix and names are folded into the running value in field order, so
        // the hash follows the same fields as equals.
        int withPrefix = HashUtil.hashString((this.play == null ? 0 : this.play.hashCode()) * 31, 31, this.prefix);
        int withNames = HashUtil.hashList(this.names, withPrefix, 31);
        List list = this.codes;
        return withNames + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "Market(play=" + this.play + ", prefix=" + this.prefix + ", names=" + this.names + ", codes=" + this.codes + ")";
    }
}
