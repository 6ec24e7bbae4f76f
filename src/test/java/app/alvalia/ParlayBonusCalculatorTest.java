/*
 * Exercises ParlayBonusCalculator through small fixtures: pick builds one MatchChoice, match wraps
 * picks in a match of a given tab (FOOTBALL, BASKETBALL or NORTH_SINGLE), and legs turns a list of
 * odds strings into one Leg per match. prizePerBet checks the prize of one bet in fen,
 * passWaysOnOffer checks the M串N pass-ways a selection allows, and planResultAndRefusals checks
 * the bet count, stake and top prize of a whole plan and its error messages.
 */
package app.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

/** Pass-ways on offer, prize per bet, and the plan result (bets, amount, top prize) of the bonus calculator. */
public class ParlayBonusCalculatorTest {

    /**
     * The name serves as both the choice and its label, play plus name forms the key, and the last
     * argument is the singles flag that passWaysOnOffer varies.
     */
    private static MatchChoice pick(String play, String name, String odds, Boolean single) {
        return new MatchChoice(name, play, name, odds, null, false, null, play + name, single);
    }

    /**
     * The id also builds the match number ("00" + id) and both team names, and every match shares
     * the same fixed times.
     */
    private static AlvaLiaMatchSelection match(String tab, String id, MatchChoice... picks) {
        return new AlvaLiaMatchSelection(id, tab, tab, "00" + id, "联赛", "2026-12-20 20:00", "2026-12-20 19:50",
                "主" + id, "客" + id, "", null, Arrays.asList(picks), false);
    }

    /**
     * Each odds string becomes its own match with ids "0", "1" and so on, each holding one 胜平负 胜
     * pick that is open for singles.
     */
    private static List<Leg> legs(String tab, String... odds) {
        List<Leg> legs = new ArrayList<>();
        for (int i = 0; i < odds.length; i++) {
            MatchChoice pick = pick("胜平负", "胜", odds[i], Boolean.TRUE);
            legs.add(new Leg(match(tab, "" + i, pick), pick, 0));
        }
        return legs;
    }

    @Test
    public void prizePerBet() {
        // 2 元 × odds product, in fen, times the multiple: 200 × 1.85 × 2.10 = 777.
        assertEquals(Long.valueOf(2331L), ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "1.85", "2.10"), 3));
        // Rounded on the tenths digit, an exact 5 going to the even fen: 246.8 → 247, 246.5 → 246, 247.5 → 248.
        assertEquals(Long.valueOf(247L), ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "1.234"), 1));
        // 200 × 1.2325 is exactly 246.5 fen, so the tie goes to the even 246; 200 × 1.2375 = 247.5
        // goes to 248.
        assertEquals(Long.valueOf(246L), ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "1.2325"), 1));
        assertEquals(Long.valueOf(248L), ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "1.2375"), 1));
        // Cap per bet before the multiple: 10万 元 for a single, 20万 元 for 2-3 legs.
        assertEquals(Long.valueOf(20000000L), ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "100000"), 2));
        // 200 × 400 × 400 = 32,000,000 fen is cut to the two-leg cap of 20,000,000.
        assertEquals(Long.valueOf(20000000L), ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "400", "400"), 1));
        // Odds that do not parse as a number give no prize.
        assertNull(ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "1.5x"), 1));
        // Zero odds give no prize either.
        assertNull(ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "0"), 1));
        // A multiple of 50001 is above the 50000 limit, so there is no prize.
        assertNull(ParlayBonusCalculator.regularPrize(legs("FOOTBALL", "2.00"), 50001));

        // 北单: 65% of 2 元 × odds (130 fen × product), at least 2 元.
        assertEquals(Long.valueOf(780L), ParlayBonusCalculator.northSinglePrize(legs("NORTH_SINGLE", "1.50", "2.00"), 2));
        // In the case above, 130 × 1.50 × 2.00 = 390 fen, doubled to 780; here 130 × 1.01 is about
        // 131 fen, which is raised to the 200 fen floor.
        assertEquals(Long.valueOf(200L), ParlayBonusCalculator.northSinglePrize(legs("NORTH_SINGLE", "1.01"), 1));
        // The 北单 formula refuses legs from another tab.
        assertNull(ParlayBonusCalculator.northSinglePrize(legs("FOOTBALL", "1.50"), 1));
    }

    @Test
    public void passWaysOnOffer() {
        AlvaLiaMatchSelection a = match("FOOTBALL", "1", pick("胜平负", "胜", "2.00", Boolean.TRUE));
        AlvaLiaMatchSelection b = match("FOOTBALL", "2", pick("胜平负", "平", "3.00", Boolean.TRUE));
        // closed and open share match id 3 and differ only in the singles flag.
        AlvaLiaMatchSelection closed = match("FOOTBALL", "3", pick("胜平负", "负", "1.50", Boolean.FALSE));
        AlvaLiaMatchSelection open = match("FOOTBALL", "3", pick("胜平负", "负", "1.50", Boolean.TRUE));
        // With three open matches, 3串4 is the three 2串1 bets plus the one 3串1 bet, and 3串7 adds
        // the three singles.
        assertEquals(Arrays.asList("单关", "2串1", "3串1", "3串4", "3串7"),
                ParlayBonusCalculator.buildPassWays(Arrays.asList(a, b, open)));
        // One match not open for singles removes 单关 and every M串N holding singles.
        assertEquals(Arrays.asList("2串1", "3串1", "3串4"), ParlayBonusCalculator.buildPassWays(Arrays.asList(a, b, closed)));
        // A 比分 pick limits the plan to 4 legs.
        List<AlvaLiaMatchSelection> five = Arrays.asList(a, b, open, match("FOOTBALL", "4", pick("胜平负", "胜", "2.00", true)),
                match("FOOTBALL", "5", pick("比分", "1:0", "7.00", true)));
        // Five matches would allow 5 legs, but the 比分 pick makes 4串1 the largest pass-way.
        assertEquals(Arrays.asList("单关", "2串1", "3串1", "4串1"), ParlayBonusCalculator.buildPassWays(five));
        // 北单 胜负过关 needs at least 3 legs.
        List<AlvaLiaMatchSelection> north = Arrays.asList(match("NORTH_SINGLE", "1", pick("胜负过关", "胜", "1.8", null)),
                match("NORTH_SINGLE", "2", pick("胜负过关", "负", "1.8", null)),
                match("NORTH_SINGLE", "3", pick("胜负过关", "胜", "1.8", null)));
        // These 北单 picks pass null as the singles flag, and 3串1 is the only pass-way offered.
        assertEquals(Arrays.asList("3串1"), ParlayBonusCalculator.buildPassWays(north));
    }

    @Test
    public void planResultAndRefusals() {
        // Match a carries two picks, 胜 and 平, so any bet that uses a has two branches.
        AlvaLiaMatchSelection a = match("FOOTBALL", "1", pick("胜平负", "胜", "2.00", true), pick("胜平负", "平", "3.00", true));
        AlvaLiaMatchSelection b = match("FOOTBALL", "2", pick("胜平负", "负", "1.50", true));
        AlvaLiaMatchSelection c = match("FOOTBALL", "3", pick("胜平负", "胜", "1.20", true));
        // 2串1 × 2倍: bets 胜+负 (1200 fen) and 平+负 (1800 fen); 胜 and 平 cannot both come true, so the top prize is 1800.
        OptimizationResult result = ParlayBonusCalculator.computeBetResult(Arrays.asList(a, b),
                new AlvaLiaBetConfig("2串1", 2, new HashSet<>()), Collections.emptyMap(), false);
        assertEquals("", result.error);
        // Match a's two picks times match b's one pick give 2 combinations.
        assertEquals(2L, result.betCount);
        // 2 bets × 200 fen × multiple 2 = 800 fen.
        assertEquals(800L, result.amountFen);
        // 平 + 负 pays 200 × 3.00 × 1.50 = 900 fen per bet, times 2.
        assertEquals(Long.valueOf(1800L), result.maximumFen);

        // A football match and a basketball match in one plan are refused.
        assertEquals("足球、篮球与北单请分别计算", ParlayBonusCalculator.computeBetResult(Arrays.asList(a,
                match("BASKETBALL", "9", pick("胜负", "主胜", "1.5", true))), new AlvaLiaBetConfig("2串1", 1, new HashSet<>()),
                Collections.emptyMap(), false).error);
        // Two pass-ways in one config, 3串4 with 2串1, are refused over three matches.
        assertEquals("当前玩法不支持所选过关方式，请重新选择", ParlayBonusCalculator.computeBetResult(Arrays.asList(a, b, c),
                new AlvaLiaBetConfig("3串4,2串1", 1, new HashSet<>()), Collections.emptyMap(), false).error);
        // Bankers are keyed as tab::id; two bankers with 2串1 are refused.
        assertEquals("当前过关方式不支持这些设胆，请调整", ParlayBonusCalculator.computeBetResult(Arrays.asList(a, b, c),
                new AlvaLiaBetConfig("2串1", 1, new HashSet<>(Arrays.asList("FOOTBALL::1", "FOOTBALL::2"))),
                Collections.emptyMap(), false).error);
        // A multiple of 0 is outside the 1 to 50000 range.
        assertEquals("倍数须为1至50000的整数（方案计算倍数）", ParlayBonusCalculator.computeBetResult(Arrays.asList(a, b),
                new AlvaLiaBetConfig("2串1", 0, new HashSet<>()), Collections.emptyMap(), false).error);
    }
}
