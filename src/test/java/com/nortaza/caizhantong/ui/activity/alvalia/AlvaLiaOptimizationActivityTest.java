/*
 * Drives the store home through to the optimisation page against the stub backend. After logging
 * in, the test takes the first snapshot matches and uses AlvaLiaHomeActivityTest's helpers to open
 * the store home and pick home wins. It confirms the picks, rebuilds the optimisation activity
 * from the intent the home started, and waits until the rendered text holds the plan.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AlvaLiaOptimizationActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void optimisesTheHomePicks() throws Exception {
        // The login comes before the home opens, so the store home is built for a logged-in user.
        Backend.logIn();
        JSONArray matches = AlvaLiaHomeActivityTest.snapshotMatches(0);
        AlvaLiaHomeActivity start = AlvaLiaHomeActivityTest.openStoreHome(matches.getJSONObject(0).getString("homeTeam"));
        AlvaLiaHomeActivityTest.pickHomeWins(start);
        start.getBinding().confirmButton.performClick();
        // Reading the next started activity from the home's shadow is how the test gets the intent
        // that the confirm button fired.
        Intent next = shadowOf(start).getNextStartedActivity();
        JSONArray home = new JSONArray();
        // Builds the "home vs away" labels of the first two snapshot matches, the two legs the
        // plan below is expected to list.
        for (int i = 0; i < 2; i++) {
            home.put(matches.getJSONObject(i).getString("homeTeam") + " vs " + matches.getJSONObject(i).getString("awayTeam"));
        }
        assertEquals(AlvaLiaOptimizationActivity.class.getName(), next.getComponent().getClassName());
        AlvaLiaOptimizationActivity page = Robolectric.buildActivity(AlvaLiaOptimizationActivity.class, next).setup().get();
        View root = page.getWindow().getDecorView();
        // The page fills in its text asynchronously, so the test idles until "1单" shows before it
        // reads the text once for every assertion.
        Backend.idleUntil(() -> Backend.texts(root).contains("1单"));
        String shown = Backend.texts(root);
        // Two legs combined as 2串1 make one bet, and the expected total for that single bet is
        // ￥2.00.
        assertTrue(shown, shown.contains("过关方式：2串1\n1单\n平均优化\n合计：￥2.00\n"));
        assertTrue(shown, shown.contains(home.getString(0) + "\n") && shown.contains(home.getString(1) + "\n"));
        // the plan can be saved: the page shows its 保存到相册 button
        assertTrue(shown, shown.contains("\n保存到相册\n"));
    }
}
