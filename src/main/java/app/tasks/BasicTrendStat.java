/*
 * Immutable group of four integer trend statistics with field-by-field equality and hashing.
 */
package app.tasks;

import ui.ViewStyler;

public final class BasicTrendStat {
    public final int averageOmission;
    public final int hits;
    public final int maxHitStreak;
    public final int maxOmission;

    /**
     * Argument order is hits, averageOmission, maxOmission, maxHitStreak, which is not the field
     * declaration order; pass values in this order.
     */
    public BasicTrendStat(int hits, int averageOmission, int maxOmission, int maxHitStreak) {
        this.hits = hits;
        this.averageOmission = averageOmission;
        this.maxOmission = maxOmission;
        this.maxHitStreak = maxHitStreak;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicTrendStat)) {
            return false;
        }
        BasicTrendStat basicTrendStat = (BasicTrendStat) other;
        // Fields are checked in constructor order and the first difference returns false.
        if (this.hits != basicTrendStat.hits) {
            return false;
        }
        if (this.averageOmission != basicTrendStat.averageOmission) {
            return false;
        }
        if (this.maxOmission != basicTrendStat.maxOmission) {
            return false;
        }
        return this.maxHitStreak == basicTrendStat.maxHitStreak;
    }

    @Override
    public int hashCode() {
        // Starts from hits' hash times 31, folds in averageOmission and then maxOmission through
        // the helper, and adds maxHitStreak's hash last.
        return Integer.hashCode(this.maxHitStreak) + ViewStyler.mixInt(this.maxOmission, ViewStyler.mixInt(this.averageOmission, Integer.hashCode(this.hits) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "BasicTrendStat(hits=" + this.hits + ", averageOmission=" + this.averageOmission + ", maxOmission=" + this.maxOmission + ", maxHitStreak=" + this.maxHitStreak + ")";
    }
}
