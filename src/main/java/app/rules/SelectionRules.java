package app.rules;

import app.numberpick.EntryMode;
import app.numberpick.LotteryType;
import app.numberpick.PickRule;

import java.util.List;

/** Whether the current picks make a ticket, and of which kind (single or multiple bet). */
public final class SelectionRules {
    private SelectionRules() {
    }

    /** SINGLE when every zone holds exactly its minimum, MULTIPLE when within its maximum, null when incomplete or too many. */
    public static EntryMode buildSubmission(LotteryType lottery, int frontCount, int backCount, List positions, int play) {
        if (lottery.rule == PickRule.POSITIONS) {
            if (positions == null || positions.size() != lottery.positions.size()) {
                return null;
            }
            boolean single = true;
            for (Object row : positions) {
                int size = ((List) row).size();
                if (size == 0) {
                    return null;
                }
                single = single && size == 1;
            }
            return single ? EntryMode.SINGLE : EntryMode.MULTIPLE;
        }
        int needFront = lottery.minFront(play);
        if (frontCount < needFront || frontCount > Math.max(lottery.maxFront, needFront)) {
            return null;
        }
        if (lottery.rule == PickRule.PICK_COUNT) {
            return frontCount == needFront ? EntryMode.SINGLE : EntryMode.MULTIPLE;
        }
        if (backCount < lottery.minBack || backCount > Math.max(lottery.maxBack, lottery.minBack)) {
            return null;
        }
        return frontCount == needFront && backCount == lottery.minBack ? EntryMode.SINGLE : EntryMode.MULTIPLE;
    }

    /** Bets in a ticket: the combinations of each zone's picks over its single-bet size (positions multiply). */
    public static long countBetCombinations(LotteryType lottery, int frontCount, int backCount, List positions, int play) {
        if (buildSubmission(lottery, frontCount, backCount, positions, play) == null) {
            return 0L;
        }
        if (lottery.rule == PickRule.POSITIONS) {
            long product = 1L;
            for (Object row : positions) {
                product *= ((List) row).size();
            }
            return product;
        }
        long bets = choose(frontCount, lottery.minFront(play));
        if (lottery.rule == PickRule.ZONES) {
            bets *= choose(backCount, lottery.minBack);
        }
        return bets;
    }

    private static long choose(int n, int k) {
        long result = 1L;
        for (int i = 1; i <= k; i++) {
            result = result * (n - k + i) / i;
        }
        return result;
    }
}
