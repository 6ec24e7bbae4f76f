/*
 * Holds one selected option of a play as an immutable value: option id, play and option names,
 * odds, trend, a change flag, selection time, selection key and a nullable singleAllowed flag.
 * Equality and hashing cover all nine fields, so two choices match in sets or maps only when every
 * field matches.
 */
package app.alvalia;

import app.ui.ViewStyler;
import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class MatchChoice {
    public final String optionId;
    public final String playName;
    public final String optionName;
    public final String odds;
    public final String trend;
    public final boolean changed;
    public final String selectedAt;
    public final String selectionKey;
    /**
     * The value has three states, true, false or null, and equals keeps all three apart.
     */
    public final Boolean singleAllowed;

    /**
     * optionId, playName, optionName, odds and selectionKey must be non-null, or the check throws.
     * trend, selectedAt and singleAllowed may be null.
     */
    public MatchChoice(String optionId, String playName, String optionName, String odds, String trend, boolean changed, String selectedAt, String selectionKey, Boolean singleAllowed) {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        Intrinsics.checkNotNullParameter(playName, "playName");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(odds, "odds");
        Intrinsics.checkNotNullParameter(selectionKey, "selectionKey");
        this.optionId = optionId;
        this.playName = playName;
        this.optionName = optionName;
        this.odds = odds;
        this.trend = trend;
        this.changed = changed;
        this.selectedAt = selectedAt;
        this.selectionKey = selectionKey;
        this.singleAllowed = singleAllowed;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchChoice)) {
            return false;
        }
        MatchChoice that = (MatchChoice) other;
        // areEqual is null-safe, so two null trends or two null selection times compare equal.
        return Intrinsics.areEqual(this.optionId, that.optionId)
                && Intrinsics.areEqual(this.playName, that.playName)
                && Intrinsics.areEqual(this.optionName, that.optionName)
                && Intrinsics.areEqual(this.odds, that.odds)
                && Intrinsics.areEqual(this.trend, that.trend)
                && this.changed == that.changed
                && Intrinsics.areEqual(this.selectedAt, that.selectedAt)
                && Intrinsics.areEqual(this.selectionKey, that.selectionKey)
                && Intrinsics.areEqual(this.singleAllowed, that.singleAllowed);
    }

    public final int hashCode() {
        // The constructor check makes optionId non-null, so its hashCode is called directly. Every
        // field that equals compares also feeds the hash, which keeps equal choices at equal
        // hashes.
        int hash = this.optionId.hashCode();
        hash = HashUtil.combine(hash * 31, 31, this.playName);
        hash = HashUtil.combine(hash, 31, this.optionName);
        hash = HashUtil.combine(hash, 31, this.odds);
        hash = HashUtil.combine(hash, 31, this.trend);
        hash = ViewStyler.combineBoolean(hash, 31, this.changed);
        hash = HashUtil.combine(hash, 31, this.selectedAt);
        hash = HashUtil.combine(hash, 31, this.selectionKey);

        // A null singleAllowed adds 0 to the sum.
        return hash + (this.singleAllowed != null ? this.singleAllowed.hashCode() : 0);
    }

    /**
     * Logs show this as `AlvaLiaSelectedOption`, not the class name.
     */
    public final String toString() {
        return "AlvaLiaSelectedOption(optionId=" + this.optionId + ", playName=" + this.playName + ", optionName=" + this.optionName + ", odds=" + this.odds + ", trend=" + this.trend + ", changed=" + this.changed + ", selectedAt=" + this.selectedAt + ", selectionKey=" + this.selectionKey + ", singleAllowed=" + this.singleAllowed + ")";
    }
}
