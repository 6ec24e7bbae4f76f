/*
 * A labelled number slot whose values run from 0 to max, with 9 as the default max. Equality and
 * hashing use label and max only, so two slots match when both agree.
 */
package app.numberpick;

import java.util.Objects;

import styling.ViewStyler;

public final class NumberPickPosition {
    public final String label;
    public final int max;

    public NumberPickPosition(String label) {
        this.label = label;
        max = 9;
    }

    /**
     * max is taken as given; nothing here checks it against the implied minimum of 0.
     */
    public NumberPickPosition(String label, int max) { this.label = label; this.max = max; }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NumberPickPosition) {
                NumberPickPosition other = (NumberPickPosition) o;
                if (Objects.equals(label, other.label) && max == other.max) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 最小值固定为 0
        int withMin = ViewStyler.hashInt(0, label.hashCode() * 31, 31);
        return Integer.hashCode(max) + withMin;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NumberPickPosition(label=").append(label).append(", min=0, max=").append(max)
                .append(")").toString();
    }
}
