/*
 * Holds one cell of a trend table: a number, whether it hit, its omission count and repeat,
 * consecutive and neighbor flags. Equality, hash and text form cover all six values.
 */
package app.tasks;

import styling.ViewStyler;

/**
 * 走势表单元格。
 */
public final class BasicTrendCell {
    public final int number;
    public final boolean hit;

    public final int omission;

    public final boolean repeat;

    public final boolean consecutive;

    public final boolean neighbor;

    public BasicTrendCell(int number, boolean hit, int omission, boolean repeat, boolean consecutive,
                          boolean neighbor) {
        this.number = number;
        this.hit = hit;
        this.omission = omission;
        this.repeat = repeat;
        this.consecutive = consecutive;
        this.neighbor = neighbor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasicTrendCell)) {
            return false;
        }
        BasicTrendCell other = (BasicTrendCell) o;
        // Equality is structural: two cells match only when every one of the six fields matches,
        // so distinct instances can be interchangeable as map keys.
        return this.number == other.number
                && this.hit == other.hit
                && this.omission == other.omission
                && this.repeat == other.repeat
                && this.consecutive == other.consecutive
                && this.neighbor == other.neighbor;
    }

    @Override
    public int hashCode() {
        // Folds number, hit, omission, repeat and consecutive in declaration order through the
        // ViewStyler helpers with multiplier 31, then adds neighbor unscaled. A field added to
        // equals must also be folded here so that equal cells keep equal hashes.
        int result = Integer.hashCode(this.number);
        result = ViewStyler.mixBoolean(result * 31, 31, this.hit);
        result = ViewStyler.mixInt(this.omission, result, 31);
        result = ViewStyler.mixBoolean(result, 31, this.repeat);
        result = ViewStyler.mixBoolean(result, 31, this.consecutive);
        return Boolean.hashCode(this.neighbor) + result;
    }

    @Override
    public String toString() {
        return "BasicTrendCell(number=" + this.number + ", hit=" + this.hit + ", omission=" + this.omission + ", repeat=" + this.repeat + ", consecutive=" + this.consecutive + ", neighbor=" + this.neighbor + ")";
    }
}
