/*
 * Opens the traditional football page with a demo store context and checks the issue it shows. The
 * expected issue and first match come from the stub's traditional snapshot. The test clicks every
 * 3 主胜 option, waits for the pick count, and then checks that 保存方案 opens a popup offering 保存到相册.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.store.StoreBrandContext;
import com.nortaza.caizhantong.Backend;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TraditionalFootballActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void showsTheCurrentIssueAndCountsPicks() throws Exception {
        // The first tab of the snapshot's data is the game checked here.
        JSONObject sfc = new JSONObject(Backend.get("api/sports-lottery/traditional/snapshot")).getJSONObject("data")
                .getJSONArray("tabs").getJSONObject(0);
        // The test expects the page to open on the issue at index 1 of that tab, not index 0.
        JSONObject issue = sfc.getJSONArray("issues").getJSONObject(1);
        JSONObject first = issue.getJSONArray("matches").getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraditionalFootballActivity.class);
        // writeTo puts the store context into the intent's extras, so the page starts inside
        // demo-store.
        new StoreBrandContext("demo-store", "示例彩站", "示", "", "").writeTo(intent);
        TraditionalFootballActivity page = Robolectric.buildActivity(TraditionalFootballActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        String home = first.getString("homeTeam");
        Backend.idleUntil(() -> Backend.texts(root).contains(home));
        assertTrue(Backend.texts(root), Backend.texts(root).contains("第 " + issue.getString("issue") + " 期"));
        ArrayList<View> homeWins = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains "3 主胜", one option per
        // listed match.
        root.findViewsWithText(homeWins, "3 主胜", View.FIND_VIEWS_WITH_TEXT);
        for (View pick : homeWins) {
            pick.performClick();
        }
        Backend.idleUntil(() -> true);
        String shown = Backend.texts(root);
        // One pick on each of 14 matches gives 1 × 1 × … × 1 = 1 bet, shown as 1 注.
        assertTrue(shown, shown.contains("已选 14 场 · 1 注"));
        // 保存方案 with the picks unchanged opens the image preview
        page.getBinding().submitButton.performClick();
        // The preview appears as a popup window on this page, not as a new activity, so the test
        // polls popupWindow's content.
        Backend.idleUntil(() -> page.popupWindow != null && Backend.texts(page.popupWindow.getContentView()).contains("保存到相册"));
    }
}
