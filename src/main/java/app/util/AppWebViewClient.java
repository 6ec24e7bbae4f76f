/*
 * Keeps web, file and in-page resources inside the WebView and hands other URL schemes to the
 * system as browsable VIEW intents. Navigations are always consumed: http, https and file URLs are
 * reloaded in the same view, and anything else goes out as an intent. Sub-resource requests with a
 * foreign scheme also launch an intent and then step the history forward by one. TLS certificate
 * errors abort the load.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.AppServices;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppWebViewClient extends WebViewClient {
    /**
     * Clearing the component and selector leaves the system to resolve the intent from the URI and
     * the BROWSABLE category alone. NEW_TASK is required because the intent is started from the
     * application context rather than from an Activity.
     */
    private static Intent browsableViewIntent(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        // Cancelling is the only outcome, so a page whose certificate fails validation never
        // loads.
        handler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // non-web schemes are handed to other apps; inline data: and blob: resources are the page's own
        if (!StringsKt.startsWith(str, "http", false) && !StringsKt.startsWith(str, "https", false) && !StringsKt.startsWith(str, "file:", false)
                && !StringsKt.startsWith(str, "data:", false) && !StringsKt.startsWith(str, "blob:", false)) {
            try {
                AppServices.getAppContext().startActivity(browsableViewIntent(str));
                // Returning null lets WebView continue with its own handling of the request after
                // the intent has been fired.
                webView.goBackOrForward(1);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return super.shouldInterceptRequest(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "weburl");
        // Unlike shouldInterceptRequest, data: and blob: are not exempt here, so navigating to
        // them also goes down the intent path.
        if (!StringsKt.startsWith(str, "http", false) && !StringsKt.startsWith(str, "https", false) && !StringsKt.startsWith(str, "file:", false)) {
            try {
                AppServices.getAppContext().startActivity(browsableViewIntent(str));
                // True is returned even when startActivity throws, so WebView never tries to load
                // a foreign scheme itself.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        // Reloading through loadUrl and returning true keeps http(s) and file navigations in this
        // same WebView.
        webView.loadUrl(str);
        return true;
    }
}
