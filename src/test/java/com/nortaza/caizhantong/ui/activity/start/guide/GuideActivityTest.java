/*
 * Drives the guide screen under Robolectric. It checks that the pager holds three pages and that
 * the enter button stays hidden until the last page is shown. It then checks that tapping the
 * button starts the main screen and finishes the guide.
 */
package com.nortaza.caizhantong.ui.activity.start.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void pagesThroughTheGuideAndEntersMain() {
        // setup() runs the activity through create, start and resume, so the pager and its adapter
        // exist before the page count is read.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        assertEquals(3, guide.getBinding().viewPager.getAdapter().getCount());
        guide.getBinding().viewPager.setCurrentItem(1);
        // Index 1 is the middle of the three pages, so the button must still be hidden; only index
        // 2, the last page, shows it.
        assertEquals(View.GONE, guide.getBinding().enterButton.getVisibility());
        guide.getBinding().viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.getBinding().enterButton.getVisibility());
        guide.getBinding().enterButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
