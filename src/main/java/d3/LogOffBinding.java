/*
 * Inflates the log-off notice layout, finds its four child views by id and checks them together
 * before building a plain holder. It is not a ViewBinding, so callers take the root field
 * directly.
 */
package d3;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of the log-off notice web page (activity_log_off_item). */
public final class LogOffBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final View statusBar;

    public LogOffBinding(LinearLayout root, ImageView backButton, ProgressBar progressBar, WebView webView, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.webView = webView;
        this.statusBar = statusBar;
    }

    public static LogOffBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_log_off_item, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        // The cast runs before the null check: a null passes the cast and is caught below, while a
        // view of another type throws ClassCastException here.
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // Checked together after every lookup, so the message identifies only the layout, not
        // which of the four views was missing.
        if (backButton == null || progressBar == null || webView == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_log_off_item");
        }
        // Assumes the layout's top view is a LinearLayout.
        return new LogOffBinding((LinearLayout) view, backButton, progressBar, webView, statusBar);
    }
}
