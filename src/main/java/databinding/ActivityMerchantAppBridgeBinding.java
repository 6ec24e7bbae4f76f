/*
 * Wraps the merchant bridge page: a status bar spacer, a progress bar, a WebView and an action
 * text. All four are found under a root inflated without a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the merchant app bridge (layout activity_merchant_app_bridge). */
public final class ActivityMerchantAppBridgeBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    /**
     * topBar is bound to view_status_bar.
     */
    public final android.view.View topBar;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    /**
     * button holds the tv_action TextView, not a Button widget.
     */
    public final android.widget.TextView button;

    public ActivityMerchantAppBridgeBinding(android.widget.LinearLayout root, android.view.View topBar, android.widget.ProgressBar progressBar, android.webkit.WebView webView, android.widget.TextView button) {
        this.root = root;
        this.topBar = topBar;
        this.progressBar = progressBar;
        this.webView = webView;
        this.button = button;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityMerchantAppBridgeBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false yields the detached layout root. The
        // later cast requires that root to be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_merchant_app_bridge, null, false);
        // The lookups are not null-checked, so any id absent from the layout leaves its field
        // null.
        android.view.View topBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        android.webkit.WebView webView = ViewBindings.findChildViewById(root, R.id.web_view);
        android.widget.TextView button = ViewBindings.findChildViewById(root, R.id.tv_action);
        return new ActivityMerchantAppBridgeBinding((android.widget.LinearLayout) root, topBar, progressBar, webView, button);
    }
}
