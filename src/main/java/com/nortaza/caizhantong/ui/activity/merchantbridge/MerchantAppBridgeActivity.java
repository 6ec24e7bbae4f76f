/*
 * Hands a login token to a separate merchant app, showing a web page in a WebView while it does
 * so. onViewReady rejects a blank token, configures the WebView and loads a portal page whose URL
 * fragment carries the token, the expiry and the store name. launchMerchantApp sends the token
 * through a custom-scheme VIEW intent and finishes, with handoffStarted blocking a second launch.
 * onResume retries the launch with a delay while the app is installed and no handoff has begun.
 * shouldOverrideUrl and showStatus let other code route URLs and push status text into the page.
 */
package com.nortaza.caizhantong.ui.activity.merchantbridge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import bridge.BridgeWebViewClient;
import bridge.LazyFactory;
import bridge.MerchantLaunchRunnable;

import com.google.android.material.datepicker.ScreenClickListener;

import databinding.ActivityMerchantAppBridgeBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import app.util.AppWebChromeClient;
import app.util.DownloadListenerImpl;
import app.util.ToastHelper;
import kotlin.LazyKt;

public final class MerchantAppBridgeActivity extends BaseActivity {
    public static final int defaultCode;
    public boolean returnedFromSettings;
    public boolean installCheckPending;
    public boolean handoffStarted;
    /**
     * The token is read lazily on first use; onViewReady, the query builder and launchMerchantApp
     * all read the same cached value.
     */
    public final Lazy handoffToken;
    /**
     * Read only by onResume, where a non-blank value is one condition for the install-permission
     * retry.
     */
    public String pendingText;
    public final Lazy binding;

    static {
        defaultCode = 0;
    }

    public MerchantAppBridgeActivity() {
        this.handoffToken = LazyKt.lazy(new LazyFactory(this, 0));
        this.pendingText = "";
        this.binding = LazyKt.lazy(new LazyFactory(this, 1));
    }

    // Returns true when the web view must not load the URL itself
    public static final boolean shouldOverrideUrl(MerchantAppBridgeActivity activity, Uri uri) {
        // cztmerchant links are always consumed, whether the app opened or a toast was shown
        // instead; http and https return false so the page loads them; any other scheme, or none
        // at all (getScheme null), returns true.
        if (Intrinsics.areEqual(uri.getScheme(), "cztmerchant")) {
            if (activity.isMerchantAppInstalled()) {
                activity.launchMerchantApp();
                return true;
            }
            ToastHelper.showToast("请先下载安装星河商家版");
            return true;
        }
        return !Intrinsics.areEqual(uri.getScheme(), "http") && !Intrinsics.areEqual(uri.getScheme(), "https");
    }

    public final ActivityMerchantAppBridgeBinding getBinding() {
        return (ActivityMerchantAppBridgeBinding) this.binding.getValue();
    }

    @Override
    public final void onViewReady() {
        Lazy token = this.handoffToken;
        // The check runs before any WebView setup, so a blank token finishes the activity without
        // loading anything.
        if (StringsKt.isBlank((String) token.getValue())) {
            ToastHelper.showToast("登录交接参数无效，请重新进入");
            this.finish();
            return;
        }
        WebSettings settings = this.getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 2 is MIXED_CONTENT_COMPATIBILITY_MODE for mixed content and LOAD_NO_CACHE for the cache
        // mode.
        settings.setMixedContentMode(2);
        settings.setCacheMode(2);
        this.getBinding().webView.setWebChromeClient(new AppWebChromeClient(this, 1));
        this.getBinding().webView.setWebViewClient(new BridgeWebViewClient(this));
        this.getBinding().webView.setDownloadListener(new DownloadListenerImpl(this, 1));
        WebView webView = this.getBinding().webView;
        // The parameters go after '#' as the encoded query; a missing expiry extra becomes "0" and
        // a missing store name becomes an empty value.
        Uri.Builder builder = new Uri.Builder().appendQueryParameter("handoff", (String) token.getValue())
                .appendQueryParameter("expires",
                String.valueOf(this.getIntent().getLongExtra("merchant_handoff_expires_at", 0L)));
        String storeName = this.getIntent().getStringExtra("merchant_handoff_store_name");
        String encodedQuery = builder.appendQueryParameter("store", storeName == null ? "" : storeName).build()
                .getEncodedQuery();
        webView.loadUrl("https://portal.example/#".concat(encodedQuery != null ? encodedQuery : ""));
    }

    @Override
    public final void onAfterSetup() {
        this.getBinding().button.setOnClickListener(new ScreenClickListener(11, this));
    }

    public final boolean isMerchantAppInstalled() {
        try {
            // getApplicationInfo throws when the package is absent, and any exception is treated
            // as not installed.
            this.getPackageManager().getApplicationInfo("com.example.merchantapp", 0);
            return true;
        }
        catch (java.lang.Exception e) {
            // empty catch block
        }
        return false;
    }

    public final void launchMerchantApp() {
        if (this.handoffStarted || !this.isMerchantAppInstalled()) {
            return;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("cztmerchant");
        builder.authority("auth");
        builder.appendPath("handoff");
        builder.appendQueryParameter("token", (String) this.handoffToken.getValue());
        Uri uri = builder.build();
        try {
            // The flag is set before startActivity so an onResume during the launch does not start
            // a second one; a failure clears it so a later resume can retry.
            this.handoffStarted = true;
            this.startActivity(new Intent("android.intent.action.VIEW", uri).setPackage("com.example.merchantapp"));
            this.finish();
        }
        catch (java.lang.Exception e) {
            this.handoffStarted = false;
            ToastHelper.showToast("暂时无法打开商家版，请重试");
        }
    }

    public final void showStatus(String status) {
        // Backslashes are doubled before quotes are escaped, so a'b becomes a\'b; in the other
        // order the added backslash would be doubled too, giving a\\'b, and the quote would end
        // the JavaScript string.
        String encodedStatus = StringsKt.replace(StringsKt.replace(status, "\\", "\\\\", false), "'", "\\'", false);
        this.getBinding().webView.evaluateJavascript("window.CZTBridgeStatus && window.CZTBridgeStatus('" + encodedStatus + "')", null);
    }

    @Override
    public final void onDestroy() {
        try {
            // Errors while tearing down the WebView are ignored so super.onDestroy still runs.
            this.getBinding().webView.stopLoading();
            this.getBinding().webView.destroy();
        }
        catch (java.lang.Exception e) {
            // empty catch block
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!this.handoffStarted && this.isMerchantAppInstalled()) {
            LinearLayout linearLayout = this.getBinding().root;
            // The wait is 500 ms after a return from settings and 120 ms otherwise; an installed
            // app returns early and skips the install-permission branch below.
            linearLayout.postDelayed(new MerchantLaunchRunnable(this, 0), this.returnedFromSettings ? 500L : 120L);
            return;
        }
        if (this.returnedFromSettings && this.installCheckPending && !StringsKt.isBlank(this.pendingText)) {
            PackageManager packageManager = this.getPackageManager();
            // The retry fires only once the system reports that this app may request package
            // installs, and installCheckPending is cleared first so it runs once.
            if (packageManager != null ? packageManager.canRequestPackageInstalls() : false) {
                this.installCheckPending = false;
                this.getBinding().root.postDelayed(new MerchantLaunchRunnable(this, 1), 250L);
            }
        }
    }

    @Override
    public final View getContentView() {
        LinearLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().topBar;
    }
}
