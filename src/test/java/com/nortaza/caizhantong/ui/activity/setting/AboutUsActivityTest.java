/*
 * Tests the about screen's rows. It checks the version line and link labels and confirms that the
 * second row opens the privacy page, which loads a bundled HTML asset. It checks how that page's
 * web view client handles a mail link and an inline data image. Finally, the third row and the
 * version text must open the user agreement and the update check.
 */
package com.nortaza.caizhantong.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void labelledRowsOpenThePrivacyPolicyAgreementAndUpdateCheck() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup().get();
        String shown = Backend.texts(about.getWindow().getDecorView());
        // The version line and both link labels must appear one directly after another in this
        // order.
        assertTrue(shown, shown.contains("版本 1.1.147 · 检查更新\n隐私政策  ›\n用户协议  ›"));
        about.getBinding().secondOption.performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyItemActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyItemActivity page = Robolectric.buildActivity(PrivacyItemActivity.class, privacy).setup().get();
        // The privacy text comes from the app's assets rather than from the network.
        assertEquals("file:///android_asset/privacy-policy.html", shadowOf(page.getBinding().webView).getLastLoadedUrl());
        // a mail link on the page opens the mail app, and the page stays
        WebView web = page.getBinding().webView;
        // Returning true means the web view does not load the mail link itself; the started intent
        // is looked for on the application's shadow, not the activity's.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:service@caizhantong.example"));
        assertEquals("mailto:service@caizhantong.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // an inline picture of the page stays the page's own
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "data:image/png;base64,iVBORw0KGgo="));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        about.getBinding().thirdOption.performClick();
        assertEquals(UserAgreementItemActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // The version text itself is the entry to the update check.
        about.getBinding().versionText.performClick();
        assertEquals(AppUpdateActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
