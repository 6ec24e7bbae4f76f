package app.numberpick;

import java.util.ArrayList;
import java.util.List;

import app.hashing.HashUtil;

/**
 * A value holding a pick in progress: front and back number lists, a raw list of positions and a
 * play code. equals and hashCode both use all four fields in the same order.
 */
public final class NumberPickSelection {
    public final List<Integer> front;
    public final List<Integer> back;
    /**
     * A raw ArrayList with no element type. equals and hashCode call its methods directly, so it
     * must be non-null.
     */
    public final ArrayList positions;
    public final int play;
    public NumberPickSelection(List<Integer> front, List<Integer> back, ArrayList positions, int play) {
        this.front = front;
        this.back = back;
        this.positions = positions;
        this.play = play;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NumberPickSelection) {
                NumberPickSelection other = (NumberPickSelection) o;
                // front, back and positions are called directly here, so all three must be
                // non-null or equals throws.
                if (front.equals(other.front) && back.equals(other.back) && positions.equals(other.positions)
                        && play == other.play) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // front and positions are hashed with direct hashCode() calls, while back goes through
        // HashUtil.hashList.
        int withFront = front.hashCode() * 31;
        int withBack = HashUtil.hashList(back, withFront, 31);
        int withPositions = (positions.hashCode() + withBack) * 31;
        return Integer.hashCode(play) + withPositions;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NumberPickSelection(front=").append(front).append(", back=").append(back)
                .append(", positions=").append(positions).append(", play=").append(play).append(")").toString();
    }
}
