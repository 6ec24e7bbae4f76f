/*
 * Opens the logged-in user's growth theme page and checks its text once it has loaded. The theme
 * in use must be marked as selected, and a higher level theme must show as locked with the points
 * needed to unlock it.
 */
package com.nortaza.caizhantong.ui.activity.growth;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrowthThemeActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        // Every test here logs in first, because the page shows the user's own level and points.
        Backend.logIn();
    }

    @Test
    public void showsTheLevelThemesWithTheCurrentOneInUseAndTheLockedOnes() {
        GrowthThemeActivity growth = Robolectric.buildActivity(GrowthThemeActivity.class, new Intent()).setup().get();
        // 最近积分 is the text the test takes to mean the page has finished loading.
        Backend.idleUntil(() -> Backend.texts(growth.getWindow().getDecorView()).contains("最近积分"));
        String shown = Backend.texts(growth.getWindow().getDecorView());
        assertTrue(shown, shown.contains("当前使用\n已选"));
        // The stub user is below 1500 points, so Lv.5 钻石 shows as 未解锁.
        assertTrue(shown, shown.contains("Lv.5  钻石\n1500 积分解锁\n未解锁"));
    }
}
