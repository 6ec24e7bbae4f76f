/*
 * Sends every link the web view is about to open to MerchantAppBridgeActivity.shouldOverrideUrl
 * with the held activity. Both overloads turn their argument into a Uri, so the newer
 * request-based callback and the older string callback reach the same decision. Returning true
 * keeps the web view from loading the link itself.
 */
package bridge;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;

/** Web view client of the merchant bridge: each link goes through MerchantAppBridgeActivity.shouldOverrideUrl. */
public final class BridgeWebViewClient extends WebViewClient {
    public final MerchantAppBridgeActivity activity;

    public BridgeWebViewClient(MerchantAppBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return MerchantAppBridgeActivity.shouldOverrideUrl(this.activity, request.getUrl());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The string overload is parsed with Uri.parse so it matches the Uri the request overload
        // passes.
        return MerchantAppBridgeActivity.shouldOverrideUrl(this.activity, Uri.parse(url));
    }
}
