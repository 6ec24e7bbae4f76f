/*
 * Saves and subscribes a two-pick football plan, then follows it from the result history entry to
 * its detail. Opened without a plan id, SportsResultHistoryActivity forwards to the pick history
 * on its sports tab. Tapping the pending plan there reopens the same activity with a plan_id. The
 * test then advances the stub server's clock, opens the detail again, and waits for every choice
 * to be settled.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SportsResultHistoryActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A subscribed plan, found from 赛事结果记录 through the sports tab of the pick history, and its detail. */
    @Test
    public void listsTheSubscribedPlanAndShowsItsDetail() throws Exception {
        JSONArray matches = AlvaLiaHomeActivityTest.snapshotMatches(0);
        // The plan has to exist on the server before the history page can list it.
        AlvaLiaImagePreviewActivityTest.saveAndSubscribe(AlvaLiaImagePreviewActivityTest.previewOfTwoPicks(matches));
        SportsResultHistoryActivity start = Robolectric.buildActivity(SportsResultHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SportsResultHistoryActivity.class)).setup().get();
        // With no plan_id in the intent, the page forwards to NumberPickHistoryActivity instead of
        // showing a detail, as the next two assertions check.
        Intent list = shadowOf(start).getNextStartedActivity();
        assertEquals(NumberPickHistoryActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("sports", list.getStringExtra("history_tab"));
        NumberPickHistoryActivity history = Robolectric.buildActivity(NumberPickHistoryActivity.class, list).setup().get();
        View root = history.getWindow().getDecorView();
        Backend.idleUntil(() -> Backend.texts(root).contains("竞彩足球 · 等待正式结果"));
        // tap climbs from the matching text to the nearest ancestor with a click listener, which
        // here is the plan's row.
        com.nortaza.caizhantong.ui.activity.football.FootballHomeActivityTest.tap(root, "竞彩足球 · 等待正式结果");
        Intent detail = shadowOf(history).getNextStartedActivity();
        // The detail is opened by a positive plan_id; a missing extra would read as 0 and fail.
        assertTrue(detail.getLongExtra("plan_id", 0L) > 0L);
        SportsResultHistoryActivity page = Robolectric.buildActivity(SportsResultHistoryActivity.class, detail).setup().get();
        View pageRoot = page.getWindow().getDecorView();
        String away = matches.getJSONObject(1).getString("awayTeam");
        // Waiting for the second match's away team makes sure both match rows are drawn before the
        // text is read.
        Backend.idleUntil(() -> Backend.texts(pageRoot).contains(away));
        String shown = Backend.texts(pageRoot);
        for (int i = 0; i < 2; i++) {
            String match = matches.getJSONObject(i).getString("homeTeam") + " vs " + matches.getJSONObject(i).getString("awayTeam");
            assertTrue(shown, shown.contains(match + "\nSPF · 选择 主胜 · 保存赔率 "));
        }
        // Before the matches end, the plan shows as pending, combined 2串1 at a multiple of 1.
        assertTrue(shown, shown.contains("待定 · 等待正式结果\n2串1 · 1倍\n"));
        // once the matches are over, each choice is settled (the stand-in by the market codes the app saves)
        Backend.get("_stub/clock?advance_ms=" + 3L * 24 * 3600 * 1000);
        // A fresh activity is built from the same intent, because the first one would not reload
        // on its own.
        View after = Robolectric.buildActivity(SportsResultHistoryActivity.class, detail).setup().get().getWindow().getDecorView();
        // the cached detail (still pending) shows first, the server's settled one replaces it
        String settled = "(?s)(.*保存赔率 [0-9.]+\n参考未?命中\n){2}.*";
        Backend.idleUntil(() -> Backend.texts(after).matches(settled));
        assertTrue(Backend.texts(after), Backend.texts(after).matches(settled));
    }
}
