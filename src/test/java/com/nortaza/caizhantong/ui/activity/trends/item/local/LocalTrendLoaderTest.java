/*
 * Feeds one hand-made two-draw answer, newest first, to the regional chart callbacks:
 * TrendsCallback for LorveRelActivity and TrendDataCallback for HB20X5TrendsActivity. The test
 * then reads the entities array of each activity's trendView. Each activity first loads its own
 * longer answer, which fills the array, so the null check at index 7 shows the callback replaces
 * the rows rather than overwriting only the first few. Both charts must give the same statistics.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.LorveRelActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import handlers.TrendDataCallback;
import lorverel.TrendsCallback;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalTrendLoaderTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /**
     * A regional trend answer (newest first) becomes chart rows oldest first, then five empty rows for the coming
     * issues; each draw's row carries 和值 (sum), 跨度 (max - min), AC值 (distinct pair differences less count - 1),
     * 大小比 (12 and up is big, big first), 奇偶比 (odd first) and 连号 (pairs differing by 1): 福建22选5 and 河北20选5.
     */
    @Test
    public void rowsRunOldestFirstAndEachDrawCarriesItsStatistics() throws Exception {
        // Worked example for 24001 (1 2 3 10 19): sum 35, span 19−1=18. Its ten pair differences
        // have 8 distinct values, and 8−(5−1) gives AC 4. Only 19 is 12 or more, so big:small is
        // 1:4. 1, 3 and 19 are odd, so odd:even is 3:2. The pairs 1-2 and 2-3 give 2 consecutive
        // pairs. For 24002 (3 8 12 15 20): sum 58, span 17, AC 4, big:small 3:2, odd:even 2:3, no
        // consecutive pairs.
        DataBean answer = new DataBean(0, "ok", null, new JSONArray("["
                + "{\"no\":24002,\"n1\":3,\"n2\":12,\"n3\":15,\"n4\":20,\"n5\":8,\"time\":\"2024-01-02\"},"
                + "{\"no\":24001,\"n1\":1,\"n2\":2,\"n3\":3,\"n4\":10,\"n5\":19,\"time\":\"2024-01-01\"}]"));

        LorveRelActivity fj = Robolectric.buildActivity(LorveRelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LorveRelActivity.class)).setup().get();
        FuJian22Xuan5Entity[] fjRows = fj.getBinding().trendView.entities;
        // Waiting for the activity's own load to finish keeps that load from landing after the
        // hand-made answer.
        Backend.idleUntil(() -> fjRows[0] != null);
        new TrendsCallback(fj, 1).invoke(answer);
        // Row 0 holds the older draw, 24001, so the answer's newest-first order is reversed.
        assertEquals("24001 35 18 4 1:4 3:2 2", fjRows[0].getNo() + " " + fjRows[0].getHeZhi() + " " + fjRows[0].getKuaDu()
                + " " + fjRows[0].getAC() + " " + fjRows[0].getDaXiaoBi() + " " + fjRows[0].getJuOuBi() + " " + fjRows[0].getLianHao());
        assertEquals("24002 58 17 4 3:2 2:3 0", fjRows[1].getNo() + " " + fjRows[1].getHeZhi() + " " + fjRows[1].getKuaDu()
                + " " + fjRows[1].getAC() + " " + fjRows[1].getDaXiaoBi() + " " + fjRows[1].getJuOuBi() + " " + fjRows[1].getLianHao());
        // Rows 2 to 6 are the five issues after 24002, numbered 24003 to 24007; their ball fields
        // read -10.
        assertEquals("24003 -10 24007 -10", fjRows[2].getNo() + " " + fjRows[2].getB1() + " " + fjRows[6].getNo() + " " + fjRows[6].getB5());
        // The stand-in's longer first answer leaves no rows below the new ones.
        assertNull(fjRows[7]);

        HB20X5TrendsActivity hb = Robolectric.buildActivity(HB20X5TrendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HB20X5TrendsActivity.class)).setup().get();
        HeBei20Xuan5Entity[] hbRows = hb.getBinding().trendView.entities;
        Backend.idleUntil(() -> hbRows[0] != null);
        new TrendDataCallback(hb, 1).invoke(answer);
        assertEquals("24001 35 18 4 1:4 3:2 2", hbRows[0].getNo() + " " + hbRows[0].getHeZhi() + " " + hbRows[0].getKuaDu()
                + " " + hbRows[0].getAC() + " " + hbRows[0].getDaXiaoBi() + " " + hbRows[0].getJuOuBi() + " " + hbRows[0].getLianHao());
        assertEquals("24002 58 17 4 3:2 2:3 0", hbRows[1].getNo() + " " + hbRows[1].getHeZhi() + " " + hbRows[1].getKuaDu()
                + " " + hbRows[1].getAC() + " " + hbRows[1].getDaXiaoBi() + " " + hbRows[1].getJuOuBi() + " " + hbRows[1].getLianHao());
        // For 河北20选5 only the numbering of the five following rows is checked.
        assertEquals("24003 24007", hbRows[2].getNo() + " " + hbRows[6].getNo());
        assertNull(hbRows[7]);
    }
}
