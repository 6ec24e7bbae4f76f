/*
 * Tests the bridge screen that passes a merchant handoff token on to a separate merchant app. It
 * checks the portal URL the web view loads from the intent extras. While the app is missing, the
 * button and the custom-scheme link only prompt for the install. Once a package with the expected
 * name is installed, the button starts that app with the token and closes the bridge.
 */
package com.nortaza.caizhantong.ui.activity.merchantbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MerchantAppBridgeActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void handoffOpensThePortalThenTheInstalledMerchantApp() {
        // The token is padded with spaces and the store name contains an '&', so the expected URL
        // shows both the trimming and the escaping.
        Intent intent = new Intent().putExtra("merchant_handoff_token", " tok 1 ")
                .putExtra("merchant_handoff_expires_at", 1765900000000L).putExtra("merchant_handoff_store_name", "星河彩站&1");
        MerchantAppBridgeActivity bridge = Robolectric.buildActivity(MerchantAppBridgeActivity.class, intent).setup().get();
        // In the expected URL the trimmed token's inner space becomes %20, the expiry millis pass
        // through unchanged, and the store name is percent-encoded with its '&' as %26, so it
        // cannot start another fragment parameter.
        assertEquals("https://portal.example/#handoff=tok%201&expires=1765900000000&store=%E6%98%9F%E6%B2%B3%E5%BD%A9%E7%AB%99%261",
                shadowOf(bridge.getBinding().webView).getLastLoadedUrl());
        // not installed yet: the button and the page's link only ask for the install
        bridge.getBinding().button.performClick();
        assertEquals("请先下载安装星河商家版", ShadowToast.getTextOfLatestToast());
        // Links in the cztmerchant scheme are intercepted by the activity, while ordinary portal
        // links are left to the web view.
        assertTrue(MerchantAppBridgeActivity.shouldOverrideUrl(bridge, android.net.Uri.parse("cztmerchant://auth/handoff")));
        assertFalse(MerchantAppBridgeActivity.shouldOverrideUrl(bridge, android.net.Uri.parse("https://portal.example/x")));
        // Neither the button nor the link started anything while the app was missing.
        assertNull(shadowOf(bridge).getNextStartedActivity());

        PackageInfo merchant = new PackageInfo();
        merchant.packageName = "com.example.merchantapp";
        merchant.applicationInfo = new ApplicationInfo();
        merchant.applicationInfo.packageName = merchant.packageName;
        // Registering the package with the shadow package manager makes the bridge see the
        // merchant app as installed.
        shadowOf(bridge.getPackageManager()).installPackage(merchant);
        bridge.getBinding().button.performClick();
        Intent open = shadowOf(bridge).getNextStartedActivity();
        assertEquals("com.example.merchantapp", open.getPackage());
        // The handoff link carries only the token, percent-encoded again, and not the expiry or
        // the store name.
        assertEquals("cztmerchant://auth/handoff?token=tok%201", open.getDataString());
        assertTrue(bridge.isFinishing());
    }
}
