/*
 * Checks how HandicapRules reads the handicap number out of a 胜平负 or 胜负过关 pick label, maps a pick
 * to its 主胜/平/客胜 side, merges the handicaps of several picks into one, and builds the display
 * label; other plays such as 比分 get no handicap and keep their label unchanged.
 */
package app.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** The handicap labels of 胜平负 / 胜负过关 picks. */
public class HandicapRulesTest {

    @Test
    public void handicapValuesSidesAndLabels() {
        assertEquals("+1", HandicapRules.formatHandicapValue("胜平负", "让胜(+1)"));
        // Full-width brackets, surrounding spaces and a trailing zero are all tolerated, and 1.50
        // comes back as 1.5.
        assertEquals("-1.5", HandicapRules.formatHandicapValue("胜平负", " 让负（−1.50） "));
        assertEquals("0", HandicapRules.formatHandicapValue("胜负过关", "平 0.0"));
        // A bare number with no sign is read as positive, so 100 becomes +100.
        assertEquals("+100", HandicapRules.formatHandicapValue("胜平负", "主胜100"));
        // A handicap pick whose label carries no number has no value.
        assertNull(HandicapRules.formatHandicapValue("胜平负", "让胜"));
        assertNull(HandicapRules.formatHandicapValue("比分", "让胜(+1)"));

        assertEquals("主胜", HandicapRules.normalizeHandicapSide("胜平负", "让胜(-1)"));
        assertEquals("客胜", HandicapRules.normalizeHandicapSide("胜平负", " 让负 "));
        assertEquals("客胜", HandicapRules.normalizeHandicapSide("胜负过关", "主负(+2)"));
        assertEquals("平", HandicapRules.normalizeHandicapSide("胜平负", "平局"));
        assertEquals(" 1:0 ", HandicapRules.normalizeHandicapSide("比分", " 1:0 "));

        assertEquals("-1", HandicapRules.joinHandicapLabels("胜平负",
                new ArrayList<>(Arrays.asList("让胜(-1)", "让平(-1.0)", "让负"))));
        // Picks carrying different handicaps, -1 and +1, cannot be merged; in the list above, the
        // 让负 with no number does not block -1.
        assertNull(HandicapRules.joinHandicapLabels("胜平负", new ArrayList<>(Arrays.asList("让胜(-1)", "让负(+1)"))));
        // A null value gives the pending label, and 胜负过关 names both 球 and 分.
        assertEquals("让球/分 待确认", HandicapRules.buildHandicapLabel("胜负过关", null));
        assertEquals("让球 -1", HandicapRules.buildHandicapLabel("胜平负", "-1"));
    }
}
