/*
 * Tests the random ten-row screen. The default DLT tab and the SSQ tab each show ten rows, checked
 * for count, range and distinct front numbers. The "换一批" button must produce a different SSQ
 * batch. checkRows parses the list's flat text to make these checks.
 */
package com.nortaza.caizhantong.ui.activity.tool.random;

import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomTenActivityTest {
    /** Ten DLT rows (5 of 1-35, 2 of 1-12), the SSQ tab (6 of 1-33, 1 of 1-16), and a new batch on "换一批". */
    @Test
    public void showsTenValidRowsPerLotteryAndRedraws() {
        Backend.base();
        RandomTenActivity ten = Robolectric.buildActivity(RandomTenActivity.class, new Intent()).setup().get();
        String dlt = Backend.texts(ten.ticketList);
        checkRows(dlt, 5, 35, 2, 12);
        find(ten.getWindow().getDecorView(), "双色球").performClick();
        String ssq = Backend.texts(ten.ticketList);
        checkRows(ssq, 6, 33, 1, 16);
        find(ten.getWindow().getDecorView(), "换一批").performClick();
        String again = Backend.texts(ten.ticketList);
        checkRows(again, 6, 33, 1, 16);
        assertNotEquals(ssq, again);
    }

    /** Each row shows its index, then the front numbers (distinct, in range), then the back numbers (in range). */
    static void checkRows(String shown, int front, int frontMax, int back, int backMax) {
        // Each row gives 1 + front + back text lines, index first; e.g. DLT gives 1 + 5 + 2 = 8
        // lines a row, 80 in all.
        String[] t = shown.trim().split("\n");
        assertEquals(shown, 10 * (1 + front + back), t.length);
        boolean wide = false;
        for (int r = 0; r < 10; r++) {
            int base = r * (1 + front + back);
            // Row indexes are two digits and start at 1: 01 to 10.
            assertEquals(String.format("%02d", r + 1), t[base]);
            // seen is reset for each row, so a number may repeat across rows but not within one
            // row's front part.
            List<Integer> seen = new ArrayList<>();
            for (int i = 0; i < front + back; i++) {
                int n = Integer.parseInt(t[base + 1 + i]);
                boolean isFront = i < front;
                assertTrue(shown, n >= 1 && n <= (isFront ? frontMax : backMax));
                if (isFront) {
                    // Only front numbers must be distinct; back numbers are only checked for
                    // range.
                    assertTrue(shown, !seen.contains(n));
                    seen.add(n);
                    // Set once any front number in any row exceeds 5, so numbers stuck at the
                    // bottom of the range fail the final assertion.
                    wide |= n > 5;
                }
            }
        }
        assertTrue("the front numbers come from the whole range: " + shown, wide);
    }
}
