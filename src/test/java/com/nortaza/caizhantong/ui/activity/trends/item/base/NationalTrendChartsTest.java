package com.nortaza.caizhantong.ui.activity.trends.item.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KL8TrendsHorizActivity;
import lottery.LotteryClickListener;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NationalTrendChartsTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /** Each national chart, opened as the app's chart buttons open it, draws the stand-in's draws up to the latest. */
    @Test
    public void eachChartDrawsTheStandInsDrawsUpToTheLatest() throws Exception {
        for (String code : new String[] {"dlt", "pls", "plw", "qxc", "ssq", "fc3d", "qlc", "kl8"}) {
            showsLatestDraw(LotteryClickListener.trendActivity(code).asSubclass(Activity.class), code);
        }
        // The landscape KL8 chart: nothing in the app starts it, so it is opened as an activity of the manifest.
        showsLatestDraw(KL8TrendsHorizActivity.class, "kl8");
    }

    /**
     * Opens the chart and waits until its drawn table holds the row of the stand-in's latest draw (issue label); given a
     * shorter list of draws (here none) after that, the table no longer draws the earlier rows.
     */
    public static void showsLatestDraw(Class<? extends Activity> chart, String code) throws Exception {
        String issue = new JSONObject(Backend.get("_stub/draws?type=" + code)).getJSONArray("data").getJSONObject(0).getString("issue");
        String label = "\n" + issue.substring(4) + "\n";
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(chart,
                new Intent(RuntimeEnvironment.getApplication(), chart)).setup();
        View table = trendView(controller.get().getWindow().getDecorView());
        assertTrue(chart.getSimpleName() + " has no chart view", table != null);
        try {
            Backend.idleUntil(() -> ("\n" + Backend.drawnTexts(table)).contains(label));
        } catch (AssertionError e) {
            String drawn = Backend.drawnTexts(table);
            throw new AssertionError(chart.getSimpleName() + " lacks the row of " + issue + "; drew: "
                    + drawn.substring(0, Math.min(400, drawn.length())).replace('\n', ' '));
        }
        table.getClass().getMethod("setData", ArrayList.class).invoke(table, new ArrayList<>());
        assertFalse(chart.getSimpleName() + " still draws " + issue, ("\n" + Backend.drawnTexts(table)).contains(label));
        controller.pause().stop().destroy();
    }

    static View trendView(View view) {
        if (view.getClass().getSimpleName().endsWith("TrendView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = trendView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
