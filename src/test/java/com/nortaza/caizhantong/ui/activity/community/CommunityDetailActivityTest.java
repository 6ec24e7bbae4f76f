/*
 * Opens each community screen with the extras the app uses and checks how it starts. Each screen
 * must immediately start MainActivity with exactly CLEAR_TOP and SINGLE_TOP, then finish.
 */
package com.nortaza.caizhantong.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** BaseActivity sends every community screen, opened as the app opens it, back to the main screen. */
    @Test
    public void communityScreensGoBackToMain() {
        // Entries pair by index with the screens array below, so both arrays must keep the same
        // order and length.
        Intent[] opened = {
            new Intent().putExtra("community_post_id", "1"),
            new Intent(),
            new Intent(),
            new Intent().putExtra("community_publish_draft", "{}"),
            new Intent().putExtra("post_id", "1"),
        };
        Class<?>[] screens = {CommunityDetailActivity.class, CommunityMyPostsActivity.class, CommunityEditorActivity.class,
            CommunityPublishConfirmActivity.class, CommunitySafetyActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> entry into a Class of Activity so Robolectric can
            // build it.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened[i]).setup().get();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The comparison is exact, so any extra flag on the intent fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
            // The simple name in the message shows which screen did not finish.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }
}
