/*
 * Routes WebView progress and file-chooser events to one of two hosts, chosen by mode. In mode 0
 * the host is a bare ProgressBar, and file-chooser requests are parked in
 * AppUtils.fileChooserCallback for other code to complete. In any other mode the progress bar
 * inside a MerchantAppBridgeActivity's binding is driven, and file choosing falls back to the
 * default WebChromeClient behaviour.
 */
package app.util;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppWebChromeClient extends WebChromeClient {
    /** 0: host is a ProgressBar; otherwise host is a MerchantAppBridgeActivity. */
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so that both a View and an Activity fit; each method casts it
     * according to mode, so a host that does not match its mode fails with a ClassCastException.
     */
    public final KeyEvent.Callback host;

    public AppWebChromeClient(KeyEvent.Callback host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        KeyEvent.Callback callback = this.host;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                ProgressBar progressBar = (ProgressBar) callback;
                // Only exactly 100 hides the bar; any lower value shows it and sets that value, so
                // a report of 40 leaves a visible bar at 40.
                if (newProgress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        return;
                    }
                    return;
                }
            // 0 and 8 are View.VISIBLE and View.GONE, so the bar disappears at 100 or above; the
            // progress value is written in both cases.
            default:
                int i = MerchantAppBridgeActivity.defaultCode;
                ((MerchantAppBridgeActivity) callback).getBinding().progressBar.setVisibility(newProgress < 100 ? 0 : 8);
                ((MerchantAppBridgeActivity) callback).getBinding().progressBar.setProgress(newProgress);
                return;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(filePathCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                // Returning true tells WebView the chooser is handled here, so the stored callback
                // must later receive a result or null; storing it replaces any callback still
                // pending.
                AppUtils.fileChooserCallback = filePathCallback;
                return true;
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
