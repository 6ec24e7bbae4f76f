package com.nortaza.caizhantong.ui.activity.trends.basic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SpinnerAdapter;
import app.tasks.BasicTrendCell;
import app.tasks.BasicTrendConfig;
import app.tasks.BasicTrendModel;
import app.tasks.BasicTrendRow;
import app.tasks.BasicTrendStat;
import app.tasks.TrendCatalog;
import app.tasks.TrendDraw;
import app.tasks.TrendKey;
import callback.ResponseHandler;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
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

    /**
     * The chart's statistics of four hand-made 大乐透 draws (window 3): a number's omission adds one per missed draw
     * and a hit resets it (counted over every draw); repeat / consecutive / neighbour marks; per draw the weekday,
     * sum, span, zone counts and odd:even; per number over the window only: hits, average omission
     * ((window - hits) / hits, the window when never hit), longest miss run, longest hit run. 排列三 (digits): sum,
     * span, odd:even and big:small (5 and up is big); the 排列三 / 福彩3D charts' sum, span and sum tail.
     */
    @Test
    public void chartCountsOmissionsHitsAndSumsOfTheDraws() throws Exception {
        StoreLotteryAnalysisActivity page = Robolectric.buildActivity(StoreLotteryAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreLotteryAnalysisActivity.class)).setup().get();
        String dlt = latestIssue("dlt");
        Backend.idleUntil(() -> Backend.drawnTexts(page.getBinding().frozenChart).contains(dlt));
        page.windowSize = 3;
        page.buildChart(Arrays.asList(
                draw("24001", "2024-01-01", new int[] {1, 2, 13, 25, 35}, new int[] {1, 2}),
                draw("24002", "2024-01-03", new int[] {2, 3, 14, 20, 30}, new int[] {3, 12}),
                draw("24003", "2024-01-06", new int[] {5, 7, 9, 11, 33}, new int[] {1, 12}),
                draw("24004", "2024-01-07", new int[] {2, 4, 6, 8, 10}, new int[] {5, 6})));
        BasicTrendModel model = page.getBinding().trendChart.chartData;
        assertEquals(3, model.rows.size());
        BasicTrendRow b = (BasicTrendRow) model.rows.get(0);
        BasicTrendRow c = (BasicTrendRow) model.rows.get(1);
        BasicTrendRow d = (BasicTrendRow) model.rows.get(2);
        assertEquals("24002 3 [69, 28, 2:2:1, 1:4]", b.draw.issue + " " + b.week + " " + b.metricValues);
        assertEquals("24003 6 [65, 28, 4:0:1, 5:0]", c.draw.issue + " " + c.week + " " + c.metricValues);
        assertEquals("24004 7 [30, 8, 5:0:0, 0:5]", d.draw.issue + " " + d.week + " " + d.metricValues);
        assertEquals(new BasicTrendCell(2, true, 0, true, true, true), b.cells.get("primary").get(2));
        assertEquals(new BasicTrendCell(1, false, 3, false, false, false), d.cells.get("primary").get(1));
        assertEquals(new BasicTrendCell(2, true, 0, false, false, false), d.cells.get("primary").get(2));
        assertEquals(new BasicTrendCell(33, false, 1, false, false, false), d.cells.get("primary").get(33));
        // groups: 前区 1-12, 13-24, 25-35, 后区 1-12; BasicTrendStat(hits, averageOmission, maxOmission, maxHitStreak)
        assertEquals(new BasicTrendStat(0, 3, 3, 0), model.groupStats.get(0).get(0));
        assertEquals(new BasicTrendStat(2, 0, 1, 1), model.groupStats.get(0).get(1));
        assertEquals(new BasicTrendStat(1, 2, 1, 1), model.groupStats.get(0).get(4));
        assertEquals(new BasicTrendStat(2, 0, 1, 2), model.groupStats.get(3).get(11));

        BasicTrendConfig pls = TrendCatalog.findGame("pls");
        page.currentConfig = pls;
        LinkedHashMap<String, List<Integer>> digits = new LinkedHashMap<>();
        int[] drawn = {3, 7, 8};
        for (int i = 0; i < 3; i++) {
            digits.put(((TrendKey) pls.keys.get(i)).key, Arrays.asList(drawn[i]));
        }
        page.buildChart(Arrays.asList(new TrendDraw("24010", "2024-01-10", digits)));
        assertEquals(Arrays.asList("18", "5", "2:1", "2:1"),
                ((BasicTrendRow) page.getBinding().trendChart.chartData.rows.get(0)).metricValues);

        // The 排列三 and 福彩3D charts' rows: 和值, 跨度 (largest less smallest digit), 和尾 (last digit of the sum).
        PaiLieSanEntity pl3 = ResponseHandler.parsePaiLieSan(new JSONObject("{\"n1\":9,\"n2\":0,\"n3\":8,\"no\":24011}"));
        assertEquals("17 9 7", pl3.getHe() + " " + pl3.getKua() + " " + pl3.getWeihe());
        FuCai3DEntity fc3d = com.bumptech.glide.d_2.parseFuCai3DEntity(new JSONObject("{\"n1\":7,\"n2\":2,\"n3\":7,\"no\":24012}"));
        assertEquals("16 5 6", fc3d.getHe() + " " + fc3d.getKua() + " " + fc3d.getWeihe());
    }

    static TrendDraw draw(String issue, String date, int[] front, int[] back) {
        LinkedHashMap<String, List<Integer>> values = new LinkedHashMap<>();
        values.put("primary", Arrays.stream(front).boxed().collect(java.util.stream.Collectors.toList()));
        values.put("secondary", Arrays.stream(back).boxed().collect(java.util.stream.Collectors.toList()));
        return new TrendDraw(issue, date, values);
    }

    static String latestIssue(String type) throws Exception {
        return new JSONObject(Backend.get("_stub/draws?type=" + type)).getJSONArray("data").getJSONObject(0).getString("issue");
    }
}
