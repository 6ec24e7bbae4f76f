package app.alvalia;

import java.util.ArrayList;
import java.util.Map;

/** Outcome of AlvaLiaCalculator.reconcileGroups: the kept groups, how many picks were dropped, and old to new selection keys. */
public final class ReconcileResult {
    public final ArrayList groups;
    public final int removedCount;
    public final Map keyMapping;

    public ReconcileResult(ArrayList groups, int removedCount, Map keyMapping) {
        this.groups = groups;
        this.removedCount = removedCount;
        this.keyMapping = keyMapping;
    }
}
