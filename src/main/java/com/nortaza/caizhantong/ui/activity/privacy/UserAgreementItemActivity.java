/*
 * Shows the user agreement in a WebView loaded from AppUtils.userAgreementUrl. It uses the same
 * layout binding as the privacy screen, with the title "用户协议" and the bottom bar hidden. The back
 * button walks web history before leaving. The WebView follows the activity's pause and resume and
 * is stopped and destroyed on teardown. Activity results are forwarded to
 * AppUtils.handleActivityResult.
 */
package com.nortaza.caizhantong.ui.activity.privacy;

import app.dispatch2.ClickListener;

import app.click.BindingDispatcher;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import d3.PrivacyItemBinding;

import app.utils.AppUtils;
import app.utils.ViewBinder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 用户协议.
 */
public final class UserAgreementItemActivity extends BaseActivity {

    public static final int STABILITY = 0;
    /**
     * Read once, when the activity instance is created.
     */
    public final String url = AppUtils.userAgreementUrl;
    public final Lazy bindingLazy;

    public UserAgreementItemActivity() {
        BindingDispatcher dispatcher = new BindingDispatcher(3, this);
        this.bindingLazy = LazyKt.lazy(dispatcher);
    }

    @Override // app.base.BaseActivity
    public final void onViewReady() {
        // The shared layout has no fixed title, so each screen sets its own.
        getBinding().titleText.setText("用户协议");
        // setupWebView links the WebView and progress bar before the page starts loading.
        ViewBinder.setupWebView(this, getBinding().webView, getBinding().progressBar);
        getBinding().webView.loadUrl(this.url);
        // The bottom bar of the shared layout is not used on this screen.
        getBinding().bottomBar.setVisibility(View.GONE);
    }

    @Override // app.base.BaseActivity
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ClickListener(5, this));
    }

    public final PrivacyItemBinding getBinding() {
        return (PrivacyItemBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to AppUtils, along with its request and result codes.
        AppUtils.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Back first steps through web history and leaves the screen only when there is none.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception from stopping or destroying the WebView is ignored, so teardown carries
        // on.
        try {
            getBinding().webView.stopLoading();
            getBinding().webView.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPause() {
        // The WebView is paused before the activity and resumed before it, matching onResume
        // below.
        getBinding().webView.onPause();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        getBinding().webView.onResume();
        super.onResume();
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
