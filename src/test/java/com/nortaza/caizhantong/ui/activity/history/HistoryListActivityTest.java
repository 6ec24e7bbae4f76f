/*
 * Follows 双色球 from the history home to its draw list, and then to search. The stub's full draw
 * list gives the expected summary. A first pull must store and list every draw, and a second pull
 * must not duplicate any. A new list screen must show the stored draws without pulling, and the
 * search must find one older draw by its issue.
 */
package com.nortaza.caizhantong.ui.activity.history;

import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.nortaza.caizhantong.Backend;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HistoryListActivityTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /**
     * History home -> 双色球's list -> pull: every draw of the stand-in is stored and listed; a second pull (the
     * incremental sync after the local latest issue) adds none twice; a new list screen shows the stored draws; the
     * search finds a draw by its issue.
     */
    @Test
    public void pullStoresTheStandInsDrawsAndTheSearchFindsOneByIssue() throws Exception {
        Activity homeScreen = Robolectric.buildActivity(HistoryHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryHomeActivity.class)).setup().get();
        View ssqRow = find(homeScreen.getWindow().getDecorView(), "双色球");
        // Climbing to the RecyclerView's direct child gives the 双色球 row itself. The next find then
        // clicks that row's 开奖列表 rather than the first one on the screen.
        while (!(ssqRow.getParent() instanceof RecyclerView)) {
            ssqRow = (View) ssqRow.getParent();
        }
        find(ssqRow, "开奖列表").performClick();
        Intent listIntent = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals("ssq", listIntent.getStringExtra("type"));

        // limit=1000 asks the stub for its whole list, and index 0 is treated as the latest draw.
        JSONObject stand = new JSONObject(Backend.get("_stub/draws?type=ssq&limit=1000"));
        int total = stand.getJSONArray("data").length();
        JSONObject latest = stand.getJSONArray("data").getJSONObject(0);
        // For example, 30 draws with latest issue 100 give 共30条，最新第100期.
        String done = "共" + total + "条，最新第" + latest.getString("issue") + "期";
        HistoryListActivity list = Robolectric.buildActivity(HistoryListActivity.class, listIntent).setup().get();
        find(list.getWindow().getDecorView(), "拉取/更新").performClick();
        Backend.idleUntil(() -> list.getBinding().summaryText.getText().toString().contains(done));
        // Clearing the summary makes the second wait require a fresh write. An unchanged total
        // there shows the incremental pull added no duplicates.
        list.getBinding().summaryText.setText("");
        find(list.getWindow().getDecorView(), "拉取/更新").performClick();
        Backend.idleUntil(() -> list.getBinding().summaryText.getText().toString().contains(done));

        // This screen never pulls, so the latest issue can only come from what the first screen
        // stored.
        HistoryListActivity again = Robolectric.buildActivity(HistoryListActivity.class, listIntent).setup().get();
        String latestIssue = latest.getString("issue");
        Backend.idleUntil(() -> Backend.texts(again.getBinding().recyclerView).contains(latestIssue));

        find(again.getWindow().getDecorView(), "查询").performClick();
        Intent searchIntent = shadowOf(again).getNextStartedActivity();
        HistorySearchActivity search = Robolectric.buildActivity(HistorySearchActivity.class, searchIntent).setup().get();
        View screen = search.getWindow().getDecorView();
        // Index 5 is an older draw, so the stub must serve at least six.
        String older = stand.getJSONArray("data").getJSONObject(5).getString("issue");
        ((TextView) screen.findViewById(com.nortaza.caizhantong.R.id.et_query)).setText(older);
        find(screen, "查询").performClick();
        // 共匹配 1 条 means the issue matched exactly one stored draw.
        Backend.idleUntil(() -> Backend.texts(screen).contains("共匹配 1 条"));
        assertTrue(Backend.texts(screen).contains(older));
    }
}
