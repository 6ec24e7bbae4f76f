/*
 * Tests the launch screen's consent flow. With the consent preferences cleared, it waits for the
 * agreement dialog, accepts it, and expects the main screen to start. With a required version
 * already stored, a launch carrying a web link goes straight to the store entry screen with the
 * same data URI.
 */
package com.nortaza.caizhantong.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import app.util.ConsentManager;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void firstStartAsksForConsentThenChecksForUpdatesAndOpensMain() {
        ((android.content.SharedPreferences) ConsentManager.prefs.getValue()).edit().clear().commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The agreement dialog appears asynchronously, so the test polls for it.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(agreement.getWindow().getDecorView()).contains("同意并继续"));
        // tv_sure is the agree button, and the next line checks that clicking it records the
        // current version as accepted.
        agreement.findViewById(R.id.tv_sure).performClick();
        assertTrue(ConsentManager.isVersionAccepted());
        // Other work can come before main starts, so the test waits for the first started intent;
        // peek leaves it in place for the next line to take.
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDataUriGoesToTheStoreEntryAfterConsent() {
        ((android.content.SharedPreferences) ConsentManager.prefs.getValue()).edit().putString("required_version", "2026-11-06-push-only-v6").commit();
        // With a required version already stored, the test expects the link to be forwarded
        // without any agreement step.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/s/demo-store"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(StoreEntryActivity.class.getName(), next.getComponent().getClassName());
        // The store entry screen receives the launch URI unchanged.
        assertEquals(launch.getData(), next.getData());
    }
}
