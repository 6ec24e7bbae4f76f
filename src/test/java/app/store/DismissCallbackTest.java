/*
 * Checks that DismissCallback merges an incremental draw list into the cached ssq history: a draw
 * already held is not added twice, a new draw lands under its year, the latest issue and total
 * count are updated, and the wrapped IncrementalSyncCallback receives a progress message and one
 * success flag. The test first seeds the cache with two known 2024 draws, so the result of the
 * merge can be checked exactly.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.lottery.IncrementalSyncCallback;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sync.ViewAnimatorTask;

@RunWith(RobolectricTestRunner.class)
public class DismissCallbackTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /**
     * Every row shares the same numbers except the first front number and has 7 as its back
     * number, so the first front number shows which draw a stored row came from.
     */
    private static JSONObject draw(String issue, String date, int first) throws Exception {
        return new JSONObject().put("issue", issue).put("date", date)
                .put("n", new JSONArray(new int[]{first, 8, 12, 20, 25, 30})).put("b", new JSONArray(new int[]{7}));
    }

    @Test
    public void incrementalDrawsMergeIntoTheCacheWithoutDuplicates() throws Exception {
        HistoryLotteryType type = new HistoryLotteryType("ssq", "ssq", "双色球", "福彩", "");
        // the local cache holds two 2024 draws
        JSONObject cache = com.bumptech.glide.d_2.loadHistoryDataset("ssq");
        JSONArray rows = new JSONArray().put(com.bumptech.glide.e.historyRecordFromDraw("ssq", draw("2024150", "2024-12-29", 1)).toJson())
                .put(com.bumptech.glide.e.historyRecordFromDraw("ssq", draw("2024151", "2024-12-31", 2)).toJson());
        cache.put("yearMap", new JSONObject().put("2024", rows));
        // The summary is refreshed before saving, and the next assertion reads back its latest
        // issue.
        com.bumptech.glide.d_2.updateDatasetSummary("ssq", cache);
        com.bumptech.glide.d_2.saveHistoryDataset("ssq", cache);
        assertEquals("2024151", com.bumptech.glide.d_2.loadHistoryDataset("ssq").optString("localLatestIssue"));

        // the server answers the increment with the latest local draw again and a new one in the next year
        List<String> progress = new ArrayList<>();
        List<Object> done = new ArrayList<>();
        // progress collects each message and done collects each ok flag, so the test can check
        // what the callback chain reported.
        IncrementalSyncCallback next = new IncrementalSyncCallback(m -> { progress.add((String) m); return Unit.INSTANCE; },
                new ViewAnimatorTask(null, null), type, Collections.emptyList(), (ok, msg) -> { done.add(ok); return Unit.INSTANCE; });
        // 2024151 repeats the newest cached draw, and 2025001 is new and falls in the next year.
        JSONArray list = new JSONArray().put(draw("2024151", "2024-12-31", 2)).put(draw("2025001", "2025-01-02", 3));
        // A DataBean with code 0 and a list under "list" stands for a successful server answer.
        new DismissCallback(next, 13, type).invoke(new DataBean(0, "", new JSONObject().put("list", list), null));

        List<HistoryRecord> all = com.bumptech.glide.d_2.loadHistoryRecords("ssq");
        // Three rows, not four, because the repeated 2024151 was not added again.
        assertEquals(3, all.size());
        // The records come back newest first across years.
        assertEquals("2025001", all.get(0).getIssue());
        assertEquals("2024151", all.get(1).getIssue());
        assertEquals("2024150", all.get(2).getIssue());
        // The first front number of 3 confirms that this row is the new draw from the increment.
        assertEquals(3, all.get(0).getFrontNumbers().get(0).intValue());
        JSONObject saved = com.bumptech.glide.d_2.loadHistoryDataset("ssq");
        assertEquals("2025001", saved.optString("localLatestIssue"));
        assertEquals(3, saved.optInt("totalCount"));
        // The 2024 array starts with 2024151, so rows within a year are stored newest first.
        assertEquals("2024151", saved.getJSONObject("yearMap").getJSONArray("2024").getJSONObject(0).optString("issue"));
        // The count reported is 2, the size of the incoming list, even though only one draw was
        // new.
        assertTrue(progress.get(0), progress.get(0).startsWith("已增量更新2条"));
        // The completion callback ran exactly once, and with success.
        assertEquals(Collections.singletonList(Boolean.TRUE), done);
    }
}
