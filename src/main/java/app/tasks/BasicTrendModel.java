/*
 * Immutable snapshot of one built trend chart: the configuration it was built from, a period
 * count, the row list and a list of statistic lists per group. equals, hashCode and toString all
 * cover the same four fields, so two models built from equal inputs compare and hash alike.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import ui.ViewStyler;
import util.ChartPaintUtil;

import java.util.ArrayList;
import java.util.List;

public final class BasicTrendModel {
    public final BasicTrendConfig config;
    public final List rows;
    public final ArrayList<List<BasicTrendStat>> groupStats;
    public final int period;

    public BasicTrendModel(BasicTrendConfig config, int period, List rows, ArrayList groupStats) {
        // Only config is null-checked here; equals, hashCode and toString dereference rows and
        // groupStats directly, so callers must pass non-null lists.
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.period = period;
        this.rows = rows;
        this.groupStats = groupStats;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference skips every field comparison and falls through to true.
        if (this != other) {
            if (!(other instanceof BasicTrendModel)) {
                return false;
            }
            BasicTrendModel basicTrendModel = (BasicTrendModel) other;
            if (!Intrinsics.areEqual(this.config, basicTrendModel.config) || this.period != basicTrendModel.period || !this.rows.equals(basicTrendModel.rows) || !this.groupStats.equals(basicTrendModel.groupStats)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds config's hash, then period, then rows through the 31-multiplier helpers and adds
        // groupStats' hash last, so exactly the fields equals compares feed the result.
        return this.groupStats.hashCode() + ChartPaintUtil.mixList(this.rows, ViewStyler.mixInt(this.period, this.config.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "BasicTrendModel(config=" + this.config + ", period=" + this.period + ", rows=" + this.rows + ", groupStats=" + this.groupStats + ")";
    }
}
