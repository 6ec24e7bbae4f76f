package com.nortaza.caizhantong.ui.activity.trends.item.local;

import android.app.Activity;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.trends.item.base.NationalTrendChartsTest;
import lottery.LotteryClickListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionalTrendChartsTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /** Each of the 20 regional charts, opened as the app's chart buttons open it, draws the stand-in's draws up to the latest. */
    @Test
    public void eachChartDrawsTheStandInsDrawsUpToTheLatest() throws Exception {
        for (String code : new String[] {"fj22x5", "fj31x7", "fj36x7", "hlj6j1", "hn4j1", "js7ws", "zj20x5", "df6j1", "gxklsc",
                "hb20x5", "hbpl5", "hbpl7", "hd15x5", "hlj22x5", "hlj36x7", "hljp62", "hn22x5", "shttcx4", "gd36x7", "gdhc1"}) {
            NationalTrendChartsTest.showsLatestDraw(LotteryClickListener.trendActivity(code).asSubclass(Activity.class), code);
        }
    }
}
