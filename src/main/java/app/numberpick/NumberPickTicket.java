/*
 * One entered ticket for a lottery type: entry mode, front and back numbers, bet count, creation
 * time, per-position digit lists and a play code. toKey gives the ticket's pick a string identity
 * that ignores id, betCount and createdAt. equals and hashCode compare every field, so two tickets
 * with the same numbers but different ids have the same key yet are not equal.
 */
package app.numberpick;

import java.util.List;
import java.util.Objects;

import app.store.FunctionDispatcher;
import app.hashing.HashUtil;
import styling.ViewStyler;
import kotlin.collections.CollectionsKt;
import app.support.HashUtils;

public final class NumberPickTicket {
    public final String id;
    public final LotteryType lottery;
    public final EntryMode mode;
    public final List<Integer> front;
    public final List<Integer> back;
    public final long betCount;
    public final long createdAt;
    /**
     * Used by toKey only when the lottery's rule is POSITIONS. For other rules the key is built
     * from front and back.
     */
    public final List<List<Integer>> positions;
    public final int play;

    public NumberPickTicket(String id, LotteryType lottery, EntryMode mode, List<Integer> front, List<Integer> back, long betCount, long createdAt, List<List<Integer>> positions, int play) {
        this.id = id;
        this.lottery = lottery;
        this.mode = mode;
        this.front = front;
        this.back = back;
        this.betCount = betCount;
        this.createdAt = createdAt;
        this.positions = positions;
        this.play = play;
    }

    /**
     * The key has two shapes. POSITIONS rules give code:mode: followed by the positions joined
     * with "|" through FunctionDispatcher(16). All other rules give code, then a play segment only
     * for PICK_COUNT, then :mode: followed by sorted front, "+", sorted back.
     */
    public final String toKey() {
        LotteryType activeDefinition = this.lottery;
        if (activeDefinition.rule == PickRule.POSITIONS) {
            return activeDefinition.code + ":" + mode.code + ":" +
                    CollectionsKt.joinToString(positions, "|", "", "", -1, "...", new FunctionDispatcher(16));
        }
        return activeDefinition.code +
                (activeDefinition.rule == PickRule.PICK_COUNT ? ViewStyler.concat(activeDefinition.playCode(play), ":") : "") +
                ":" + mode.code + ":" + CollectionsKt.joinToString(CollectionsKt.sorted(front), "-", "", "", -1, "...", null) +
                "+" + CollectionsKt.joinToString(CollectionsKt.sorted(back), "-", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NumberPickTicket) {
                NumberPickTicket other = (NumberPickTicket) o;
                // lottery and mode are compared by reference, and front, back and positions with
                // direct equals calls, so those lists must be non-null.
                if (Objects.equals(id, other.id) && lottery == other.lottery && mode == other.mode
                        && front.equals(other.front) && back.equals(other.back) && betCount == other.betCount
                        && createdAt == other.createdAt && positions.equals(other.positions) && play == other.play) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id, lottery, mode and positions are hashed with direct hashCode() calls, so each must be
        // non-null for hashCode to work.
        int withId = id.hashCode() * 31;
        int withLottery = (lottery.hashCode() + withId) * 31;
        int withMode = (mode.hashCode() + withLottery) * 31;
        int withFront = HashUtil.hashList(front, withMode, 31);
        int withBack = HashUtil.hashList(back, withFront, 31);
        int withBetCount = HashUtils.hashLong(betCount, withBack, 31);
        int withCreatedAt = HashUtils.hashLong(createdAt, withBetCount, 31);
        int withPositions = (positions.hashCode() + withCreatedAt) * 31;
        return Integer.hashCode(play) + withPositions;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NumberPickTicket(id=").append(id).append(", lottery=").append(lottery)
                .append(", mode=").append(mode).append(", front=").append(front).append(", back=").append(back)
                .append(", betCount=").append(betCount).append(", createdAt=").append(createdAt)
                .append(", positions=").append(positions).append(", play=").append(play).append(")").toString();
    }
}
