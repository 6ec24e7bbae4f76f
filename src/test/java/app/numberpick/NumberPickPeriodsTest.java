package app.numberpick;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberPickPeriodsTest {
    @Test
    public void drawsAfterTheAnchorAndTheWarnings() {
        // skip 2 draws, then 3 draws one apart: the 3rd, 5th and 7th draw after the anchor issue
        NumberPickPeriods plan = new NumberPickPeriods(2, 3, 1, "2024150", 0L);
        assertEquals("以已入库第2024150期为基准，选择之后第3、5、7次开奖。", plan.describeDrawOrder());
        assertEquals("跳过2期开始 · 3期 · 每次间隔1期", plan.summarize());
        assertEquals("注意：此图不是仅用于本期的选号单，请核对起始期、间隔及总期数。", plan.buildWarning("2024150"));
        // the next draw only: the 1st draw after the anchor; a newer latest issue makes the pick stale
        NumberPickPeriods next = new NumberPickPeriods(0, 1, 0, "2024152", 0L);
        assertEquals("以已入库第2024152期为基准，选择之后第1次开奖。", next.describeDrawOrder());
        assertEquals("从本期开始 · 1期", next.summarize());
        assertEquals("", next.buildWarning("2024152"));
        assertEquals("注意：此记录生成后开奖期次已更新，不要作为当前期直接使用。", next.buildWarning("2025001"));
        // no anchor: the issue is not verified, and no stale warning
        NumberPickPeriods unverified = new NumberPickPeriods(0, 1, 0, "", 0L);
        assertEquals("期号未核实，请与店主确认销售期号。", unverified.describeDrawOrder());
        assertEquals("", unverified.buildWarning("2025001"));
        // out-of-range values are kept within 0..20 skipped, 1..20 draws, 0..10 apart
        assertEquals("跳过20期开始 · 20期 · 每次间隔10期", new NumberPickPeriods(25, 30, 12, "", 0L).summarize());
    }
}
