/*
 * Immutable bet setup holding a parlay type, a fold count and a set of banker match ids, with
 * value equality over those three fields. The constructor also stores the fold and the set a
 * second time under multiple and danIds, so each pair always holds the same values. copy$default
 * builds a modified copy from an existing instance.
 */
package app.alvalia;

import app.prefs.ViewStyler;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaBetConfig {
    public final String parlayType;
    public final int fold;
    public final Set danMatchIds;

    public AlvaLiaBetConfig(String parlayType, int fold, Set danMatchIds) {
        this.parlayType = parlayType;
        this.fold = fold;
        this.danMatchIds = danMatchIds;
        this.danIds = danMatchIds;
        this.multiple = fold;
    }

    // Bit 2 keeps the current fold (otherwise it becomes 1), bit 4 keeps the current dan set
    public static AlvaLiaBetConfig copy$default(AlvaLiaBetConfig alvaLiaBetConfig, Set set, int mask) {
        String parlayType = alvaLiaBetConfig.parlayType;
        // Worked example: with mask 4 on a config of fold 3, the copy gets fold 1 and keeps the
        // old set; mask 6 copies both unchanged.
        int fold = (mask & 2) != 0 ? alvaLiaBetConfig.fold : 1;
        if ((mask & 4) != 0) {
            set = alvaLiaBetConfig.danMatchIds;
        }
        return new AlvaLiaBetConfig(parlayType, fold, set);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvaLiaBetConfig)) {
            return false;
        }
        AlvaLiaBetConfig alvaLiaBetConfig = (AlvaLiaBetConfig) obj;
        // danIds and multiple are not compared here; they always alias danMatchIds and fold, so
        // comparing them would add nothing.
        if (Intrinsics.areEqual(this.parlayType, alvaLiaBetConfig.parlayType) && this.fold == alvaLiaBetConfig.fold && Intrinsics.areEqual(this.danMatchIds, alvaLiaBetConfig.danMatchIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal configs hash alike; a
        // null parlayType or danMatchIds makes this throw.
        return this.danMatchIds.hashCode() + ViewStyler.combineHash(this.fold, this.parlayType.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AlvaLiaBetConfig(parlayType=" + this.parlayType + ", fold=" + this.fold + ", danMatchIds=" + this.danMatchIds + ")";
    }

    /** The banker match ids (danMatchIds). */
    public final Set danIds;

    /** The multiple (fold). */
    public final int multiple;
}
