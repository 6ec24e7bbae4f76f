/*
 * Holds the editable pick rows: each row maps every configuration key to a set of chosen strings,
 * and selectedIndex marks the row being edited. Rows are created in the shape the configuration's
 * key list gives.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BasicTrendPicks {
    public int selectedIndex;
    /**
     * Raw list whose elements are the maps built by newEmptyCells.
     */
    public final ArrayList picks;

    public BasicTrendPicks(BasicTrendConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // A new instance always starts with three empty rows and selectedIndex 0.
        this.picks = new ArrayList();
        for (int i = 0; i < 3; i++) {
            this.picks.add(newEmptyCells(config));
        }
    }

    /**
     * Builds one row: each key in config.keys, in list order, maps to a new empty LinkedHashSet; a
     * repeated key keeps a single entry.
     */
    public static LinkedHashMap newEmptyCells(BasicTrendConfig config) {
        ArrayList keys = config.keys;
        LinkedHashMap<String, Set<String>> destination = new LinkedHashMap<>();
        for (TrendKey trendKey : (ArrayList<TrendKey>) keys) {
            destination.put(trendKey.key, new LinkedHashSet<String>());
        }
        return destination;
    }
}
