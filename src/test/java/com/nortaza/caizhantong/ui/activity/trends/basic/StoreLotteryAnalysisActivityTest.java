package com.nortaza.caizhantong.ui.activity.trends.basic;

import android.content.Intent;
import android.widget.SpinnerAdapter;
import com.nortaza.caizhantong.Backend;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreLotteryAnalysisActivityTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /** Opened as the store home opens it (no lottery named): the 大乐透 chart holds the latest draw; the spinner switches lottery. */
    @Test
    public void chartShowsTheLatestDrawAndTheSpinnerSwitchesLottery() throws Exception {
        StoreLotteryAnalysisActivity page = Robolectric.buildActivity(StoreLotteryAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreLotteryAnalysisActivity.class)).setup().get();
        String dlt = latestIssue("dlt");
        Backend.idleUntil(() -> Backend.drawnTexts(page.getBinding().frozenChart).contains(dlt));

        SpinnerAdapter lotteries = page.getBinding().typeSpinner.getAdapter();
        int pls = 0;
        while (!"排列三".equals(lotteries.getItem(pls))) {
            pls++;
        }
        page.getBinding().typeSpinner.setSelection(pls);
        String plsIssue = latestIssue("pls");
        Backend.idleUntil(() -> Backend.drawnTexts(page.getBinding().frozenChart).contains(plsIssue));
    }

    static String latestIssue(String type) throws Exception {
        return new JSONObject(Backend.get("_stub/draws?type=" + type)).getJSONArray("data").getJSONObject(0).getString("issue");
    }
}
