package app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.numberpick.EntryMode;
import app.numberpick.LotteryType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class SelectionRulesTest {
    @Test
    public void eachLotteryTakesItsCountsAndCountsCombinations() {
        // 大乐透: 5 front + 2 back is one single bet; 6+3 is a multiple of C(6,5)*C(3,2) = 18 bets
        assertEquals(EntryMode.SINGLE, SelectionRules.buildSubmission(LotteryType.DLT, 5, 2, null, 0));
        assertEquals(1L, SelectionRules.countBetCombinations(LotteryType.DLT, 5, 2, null, 0));
        assertEquals(EntryMode.MULTIPLE, SelectionRules.buildSubmission(LotteryType.DLT, 6, 3, null, 0));
        assertEquals(18L, SelectionRules.countBetCombinations(LotteryType.DLT, 6, 3, null, 0));
        // too few front, too many front (max 20) or back (max 12): no ticket, no bets
        assertNull(SelectionRules.buildSubmission(LotteryType.DLT, 4, 2, null, 0));
        assertNull(SelectionRules.buildSubmission(LotteryType.DLT, 21, 2, null, 0));
        assertNull(SelectionRules.buildSubmission(LotteryType.DLT, 5, 13, null, 0));
        assertEquals(0L, SelectionRules.countBetCombinations(LotteryType.DLT, 4, 2, null, 0));
        // 双色球 7 red + 2 blue: C(7,6)*C(2,1) = 14; 七乐彩 8 numbers, no back zone: C(8,7) = 8
        assertEquals(14L, SelectionRules.countBetCombinations(LotteryType.SSQ, 7, 2, null, 0));
        assertNull(SelectionRules.buildSubmission(LotteryType.SSQ, 6, 0, null, 0));
        assertEquals(EntryMode.MULTIPLE, SelectionRules.buildSubmission(LotteryType.QLC, 8, 0, null, 0));
        assertEquals(8L, SelectionRules.countBetCombinations(LotteryType.QLC, 8, 0, null, 0));
        // 快乐8: the play fixes the count; 选10 with 12 numbers is C(12,10) = 66, 选3 with 3 is single,
        // 选10 with 9 is incomplete, and a play above 10 counts as 选10
        assertEquals(66L, SelectionRules.countBetCombinations(LotteryType.KL8, 12, 0, null, 10));
        assertEquals(EntryMode.SINGLE, SelectionRules.buildSubmission(LotteryType.KL8, 3, 0, null, 3));
        assertNull(SelectionRules.buildSubmission(LotteryType.KL8, 9, 0, null, 10));
        assertEquals(EntryMode.SINGLE, SelectionRules.buildSubmission(LotteryType.KL8, 10, 0, null, 15));
        // 排列三: one digit list per position; 2*1*3 = 6 bets; an empty position or a missing one is no ticket
        List<List<Integer>> pls = Arrays.asList(Arrays.asList(1, 2), Collections.singletonList(3), Arrays.asList(4, 5, 6));
        assertEquals(EntryMode.MULTIPLE, SelectionRules.buildSubmission(LotteryType.PLS, 0, 0, pls, 0));
        assertEquals(6L, SelectionRules.countBetCombinations(LotteryType.PLS, 0, 0, pls, 0));
        assertNull(SelectionRules.buildSubmission(LotteryType.PLS, 0, 0,
                Arrays.asList(Collections.singletonList(1), Collections.singletonList(2), Collections.emptyList()), 0));
        assertNull(SelectionRules.buildSubmission(LotteryType.PLS, 0, 0, pls.subList(0, 2), 0));
    }
}
