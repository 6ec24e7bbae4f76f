package app.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

/** The parlay rules: which pass-ways combine, the fewest legs of a pass-way, and the bet counts and amounts. */
public class AlvaLiaCalculatorTest {

    private static AlvaLiaMatchSelection group(String id, int picks) {
        List<MatchChoice> options = new ArrayList<>();
        for (int i = 0; i < picks; i++) {
            options.add(new MatchChoice("o" + i, "比分", "1:" + i, "8.00", null, false, null, id + "-" + i, Boolean.TRUE));
        }
        return new AlvaLiaMatchSelection(id, "FOOTBALL", "FOOTBALL", "周一00" + id, "英超", "2026-12-20 20:00",
                "2026-12-20 19:50", "主队" + id, "客队" + id, "", null, options, false);
    }

    private static List<String> shown(List breakdown) {
        List<String> rows = new ArrayList<>();
        for (Object row : breakdown) {
            AlvaLiaParlayBreakdown b = (AlvaLiaParlayBreakdown) row;
            rows.add(b.parlayType + " " + b.betCount + "注 " + b.fold + "倍 " + b.amount + "元");
        }
        return rows;
    }

    @Test
    public void comboRulesAndLegCounts() {
        List<String> available = Arrays.asList("单关", "2串1", "3串1", "3串4", "3串7");
        assertTrue(AlvaLiaCalculator.isComboAllowed("2串1,3串1", available));
        assertTrue(AlvaLiaCalculator.isComboAllowed("3串4", available));
        assertTrue(AlvaLiaCalculator.isComboAllowed(" 2串1 ,,", available));
        // A multi-count pass-way (M串N, N > 1) stands alone; types not on offer are refused.
        assertFalse(AlvaLiaCalculator.isComboAllowed("3串4,2串1", available));
        assertFalse(AlvaLiaCalculator.isComboAllowed("2串1,4串1", available));
        assertFalse(AlvaLiaCalculator.isComboAllowed("", available));
        assertFalse(AlvaLiaCalculator.isComboAllowed("2串1", Collections.emptyList()));

        // Fewest legs in any bet of the pass-way: 3串4 = three doubles + a treble, 6串22 = 15 fours + 6 fives + 1.
        assertEquals(2, AlvaLiaCalculator.parseOptionCount("3串4"));
        assertEquals(1, AlvaLiaCalculator.parseOptionCount("2串1,单关"));
        assertEquals(3, AlvaLiaCalculator.parseOptionCount("4串1, 3串1"));
        assertEquals(3, AlvaLiaCalculator.parseOptionCount("4串5"));
        assertEquals(4, AlvaLiaCalculator.parseOptionCount("6串22"));
        assertEquals(2, AlvaLiaCalculator.parseOptionCount("6串57"));
        assertEquals(0, AlvaLiaCalculator.parseOptionCount("未选择"));
    }

    @Test
    public void betCountsAndAmounts() {
        AlvaLiaMatchSelection a = group("1", 2);
        AlvaLiaMatchSelection b = group("2", 1);
        AlvaLiaMatchSelection c = group("3", 3);
        List<AlvaLiaMatchSelection> groups = Arrays.asList(a, b, c, group("4", 0));

        // Picks 2, 1, 3: doubles 2·1 + 2·3 + 1·3 = 11, trebles 2·1·3 = 6; each bet costs 2 元 times the fold.
        AlvaLiaBetConfig plain = new AlvaLiaBetConfig("2串1,3串1", 2, new HashSet<>());
        assertEquals(Arrays.asList("2串1 11注 2倍 44元", "3串1 6注 2倍 24元"),
                shown(AlvaLiaCalculator.computeParlayBreakdown(groups, plain)));
        AlvaLiaBetSummary summary = AlvaLiaCalculator.computeBetSummary(groups, plain);
        assertEquals(17L, summary.betCount);
        assertEquals(68L, summary.amount);

        // 3串4 with match 1 as banker (2 picks), fold 0 read as 1: doubles 2·(1+3) = 8, trebles 2·(1·3) = 6.
        AlvaLiaBetConfig banker = new AlvaLiaBetConfig("3串4", 0, new HashSet<>(Arrays.asList("FOOTBALL::1")));
        assertEquals(Arrays.asList("2串1 8注 1倍 16元", "3串1 6注 1倍 12元"),
                shown(AlvaLiaCalculator.computeParlayBreakdown(groups, banker)));

        // Two bankers cannot sit in a single; more legs than picked matches give nothing.
        AlvaLiaBetConfig twoBankers = new AlvaLiaBetConfig("单关", 1, new HashSet<>(Arrays.asList("1", "2")));
        assertEquals(Arrays.asList("单关 0注 1倍 0元"), shown(AlvaLiaCalculator.computeParlayBreakdown(groups, twoBankers)));
        assertEquals(Collections.emptyList(),
                AlvaLiaCalculator.computeParlayBreakdown(groups, new AlvaLiaBetConfig("4串1", 1, new HashSet<>())));
    }

    @Test
    public void bankersFewerThanLegs() {
        List<AlvaLiaSelection> picks = new ArrayList<>();
        for (String id : Arrays.asList("1", "2", "3", "4")) {
            picks.add(new AlvaLiaSelection("k" + id, id, "FOOTBALL", "FOOTBALL", "00" + id, "英超", "2026-12-20 20:00",
                    "主" + id, "客" + id, "胜平负", "胜", "2.00", "", null, "胜平负胜"));
        }
        List<String> saved = Arrays.asList("3", "FOOTBALL::1", "9", "FOOTBALL::2");
        // Saved plain ids turn into scoped keys, unknown ids drop, and a 3串1 holds at most 2 bankers, in saved order.
        assertEquals(new ArrayList<>(Arrays.asList("FOOTBALL::3", "FOOTBALL::1")), new ArrayList<>(
                AlvaLiaCalculator.computeDanSet(picks, "3串1", new java.util.LinkedHashSet<>(saved))));
        assertEquals(1, AlvaLiaCalculator.computeDanSet(picks, "3串4", new java.util.LinkedHashSet<>(saved)).size());
        assertTrue(AlvaLiaCalculator.computeDanSet(picks, "单关", new java.util.LinkedHashSet<>(saved)).isEmpty());
        // With two matches picked one must stay free.
        assertEquals(1, AlvaLiaCalculator.computeDanSet(picks.subList(0, 2), "4串1",
                new java.util.LinkedHashSet<>(Arrays.asList("1", "2"))).size());
    }
}
