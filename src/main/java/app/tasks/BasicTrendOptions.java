/*
 * Mutable set of six boolean chart display toggles. The fields are public and non-final, so a
 * holder can flip them in place and later reads see the change at once. Equality, hashing and
 * toString compare all six flags.
 */
package app.tasks;

import ui.ViewStyler;

public final class BasicTrendOptions {
    public boolean consecutive;
    public boolean layered;
    public boolean line;
    public boolean neighbor;
    public boolean omission;
    public boolean repeat;

    /**
     * Defaults: omission and line start on; repeat, consecutive, neighbor and layered start off.
     */
    public BasicTrendOptions() {
        this(false, false, false, true, false, true);
    }

    /**
     * Parameter order (repeat, consecutive, neighbor, omission, layered, line) differs from the
     * field declaration order; equals, hashCode and toString follow this parameter order.
     */
    public BasicTrendOptions(boolean repeat, boolean consecutive, boolean neighbor, boolean omission, boolean layered, boolean line) {
        this.repeat = repeat;
        this.consecutive = consecutive;
        this.neighbor = neighbor;
        this.omission = omission;
        this.layered = layered;
        this.line = line;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicTrendOptions)) {
            return false;
        }
        BasicTrendOptions basicTrendOptions = (BasicTrendOptions) other;
        // Flags are checked one by one in constructor order; the first mismatch returns false.
        if (this.repeat != basicTrendOptions.repeat) {
            return false;
        }
        if (this.consecutive != basicTrendOptions.consecutive) {
            return false;
        }
        if (this.neighbor != basicTrendOptions.neighbor) {
            return false;
        }
        if (this.omission != basicTrendOptions.omission) {
            return false;
        }
        if (this.layered != basicTrendOptions.layered) {
            return false;
        }
        return this.line == basicTrendOptions.line;
    }

    @Override
    public int hashCode() {
        // Starts from repeat's hash times 31, folds in consecutive, neighbor, omission and layered
        // through the helper, then adds line's hash. Because the flags are mutable, the hash
        // changes whenever a toggle flips, so an instance used as a hash key must not be toggled
        // while stored.
        return Boolean.hashCode(this.line) + ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixBoolean(Boolean.hashCode(this.repeat) * 31, 31, this.consecutive), 31, this.neighbor), 31, this.omission), 31, this.layered);
    }

    @Override
    public String toString() {
        return "BasicTrendOptions(repeat=" + this.repeat + ", consecutive=" + this.consecutive + ", neighbor=" + this.neighbor + ", omission=" + this.omission + ", layered=" + this.layered + ", line=" + this.line + ")";
    }
}
