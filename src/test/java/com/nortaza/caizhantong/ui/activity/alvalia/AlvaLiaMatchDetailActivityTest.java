/*
 * Opens the match detail screen for the first football match of the snapshot by tab and match id,
 * and waits for the away team to show. It then checks that the first option's odds appear as the
 * home-win option and that tapping that option selects it.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlvaLiaMatchDetailActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void showsTheMatchOddsAndTakesAPick() throws Exception {
        JSONObject match = AlvaLiaHomeActivityTest.snapshotMatches(0).getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlvaLiaMatchDetailActivity.class)
                .putExtra("extra_tab", "FOOTBALL").putExtra("extra_match_id", match.getString("matchId"));
        AlvaLiaMatchDetailActivity page = Robolectric.buildActivity(AlvaLiaMatchDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        String away = match.getString("awayTeam");
        Backend.idleUntil(() -> Backend.texts(root).contains(away));
        // The first entry in the snapshot's options is expected to show on screen behind the "主胜 "
        // prefix.
        String odds = match.getJSONArray("options").getJSONObject(0).getString("odds");
        assertTrue(Backend.texts(root), Backend.texts(root).contains("主胜 " + odds));
        android.widget.TextView homeWin = AlvaLiaHomeActivityTest.find(root, "主胜 " + odds);
        homeWin.performClick();
        // An always-true condition just gives pending work a chance to run before the selection is
        // read.
        Backend.idleUntil(() -> true);
        assertTrue(homeWin.isSelected());
    }
}
