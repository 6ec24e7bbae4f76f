/*
 * Tests the main screen for a logged-in user. It waits for two tabs, selects the second, and waits
 * for the info fragment to show the seed user's nickname. It then checks that the first back press
 * only shows a toast and the second finishes the activity.
 */
package com.nortaza.caizhantong.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void showsStoreAndMineTabsAndLeavesOnTheSecondBackPress() {
        Backend.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Tabs are added asynchronously, so the count is polled instead of being read right after
        // setup.
        Backend.idleUntil(() -> main.getBinding().tabLayout.getTabCount() == 2);
        main.getBinding().tabLayout.getTabAt(1).select();
        Backend.idleUntil(() -> main.getBinding().viewPager.getCurrentItem() == 1);
        // A fragment's view is null until it has been created, so the null check must come before
        // the text lookup.
        Backend.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InfoFragment && f.getView() != null
                && Backend.texts(f.getView()).contains("测试彩民")));
        // The first press is only a warning, and the activity must stay open.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
