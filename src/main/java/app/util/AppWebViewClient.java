package app.util;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.AppServices;
import checks.NullChecks;
import strings.StringSearch;

public final class AppWebViewClient extends WebViewClient {
    private static Intent browsableViewIntent(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        NullChecks.checkParam(view, "view");
        NullChecks.checkParam(url, "url");
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        NullChecks.checkParam(view, "view");
        NullChecks.checkParam(handler, "handler");
        NullChecks.checkParam(error, "error");
        handler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        NullChecks.checkParam(webView, "view");
        NullChecks.checkParam(str, "url");
        // non-web schemes are handed to other apps
        if (!StringSearch.startsWith(str, "http", false) && !StringSearch.startsWith(str, "https", false) && !StringSearch.startsWith(str, "file:", false)) {
            try {
                AppServices.getAppContext().startActivity(browsableViewIntent(str));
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
        NullChecks.checkParam(webView, "view");
        NullChecks.checkParam(str, "weburl");
        if (!StringSearch.startsWith(str, "http", false) && !StringSearch.startsWith(str, "https", false) && !StringSearch.startsWith(str, "file:", false)) {
            try {
                AppServices.getAppContext().startActivity(browsableViewIntent(str));
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        webView.loadUrl(str);
        return true;
    }
}
