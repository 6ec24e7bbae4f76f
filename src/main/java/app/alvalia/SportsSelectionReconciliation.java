/*
 * Holds the result of reconciling selections: the groups, a count of removed options and a map of
 * remapped keys. equals, hashCode and toString cover only those three fields. The matches field
 * stays outside equality, so two results that differ only in matches compare equal.
 */
package app.alvalia;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.common.ViewStyler;

public final class SportsSelectionReconciliation {
    public final ArrayList groups;
    public final int removedOptions;
    public final LinkedHashMap remappedKeys;

    public SportsSelectionReconciliation(ArrayList groups, int removedOptions, LinkedHashMap remappedKeys) {
        this.groups = groups;
        this.removedOptions = removedOptions;
        this.remappedKeys = remappedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SportsSelectionReconciliation) {
                SportsSelectionReconciliation other = (SportsSelectionReconciliation) obj;
                if (this.groups.equals(other.groups) && this.removedOptions == other.removedOptions && this.remappedKeys.equals(other.remappedKeys)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.groups.hashCode() * 31;
        // Folds removedOptions into the groups hash through ViewStyler.combineHash, then adds the
        // map's hash. Like equals, it uses only the three constructor fields.
        return ViewStyler.combineHash(this.removedOptions, hashCode, 31) + this.remappedKeys.hashCode();
    }

    @Override
    public final String toString() {
        return "SportsSelectionReconciliation(groups=" + this.groups + ", removedOptions=" + this.removedOptions + ", remappedKeys=" + this.remappedKeys + ")";
    }

    /** The tab's playable matches, when built by AlvaLiaCalculator.reconcileSelections. */
    public ArrayList matches;

    public SportsSelectionReconciliation(ArrayList matches, ArrayList groups, int removedOptions) {
        // This constructor starts with an empty remapped-key map, so remappedKeys is not null for
        // results built this way.
        this(groups, removedOptions, new LinkedHashMap());
        this.matches = matches;
    }
}
