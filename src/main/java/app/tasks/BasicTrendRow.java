/*
 * One row of a trend table: a draw, its week label, the cells grouped by string key and then by
 * integer, and a list of metric strings. Equality and hashing use all four fields.
 */
package app.tasks;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import util.ChartPaintUtil;

import java.util.LinkedHashMap;
import java.util.List;

public final class BasicTrendRow {
    /**
     * Outer map keeps insertion order; each value maps an integer position to its cell.
     */
    public final LinkedHashMap<String, Map<Integer, BasicTrendCell>> cells;
    public final TrendDraw draw;
    public final List<String> metricValues;
    public final String week;

    public BasicTrendRow(TrendDraw draw, String week, LinkedHashMap cells, List metricValues) {
        // Only week is null-checked; equals, hashCode and toString dereference draw, cells and
        // metricValues, so those must be non-null too.
        Intrinsics.checkNotNullParameter(week, "week");
        this.draw = draw;
        this.week = week;
        this.cells = cells;
        this.metricValues = metricValues;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BasicTrendRow)) {
                return false;
            }
            BasicTrendRow basicTrendRow = (BasicTrendRow) other;
            // Fields are compared in the order draw, week, cells, metricValues; any mismatch
            // returns false.
            if (!this.draw.equals(basicTrendRow.draw) || !Intrinsics.areEqual(this.week, basicTrendRow.week) || !this.cells.equals(basicTrendRow.cells) || !this.metricValues.equals(basicTrendRow.metricValues)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int mixString;
        int hashCode;
        int hashCode2;
        // Starts with draw's hash times 31 and mixes in week through the helper.
        mixString = ChartPaintUtil.mixString(this.draw.hashCode() * 31, 31, this.week);
        hashCode = this.cells.hashCode();
        hashCode2 = this.metricValues.hashCode();
        // Result is (mix + cells hash) * 31 + metricValues hash, so the same four fields as equals
        // feed the hash.
        return hashCode2 + ((hashCode + mixString) * 31);
    }

    @Override
    public String toString() {
        return "BasicTrendRow(draw=" + this.draw + ", week=" + this.week + ", cells=" + this.cells + ", metricValues=" + this.metricValues + ")";
    }
}
