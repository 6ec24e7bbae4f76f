/*
 * Inflates activity_privacy and wraps its status bar, back button, title, progress bar, web view
 * and bottom row in a ViewBinding. getRoot returns the outer LinearLayout. inflate finds each
 * child by id with no null check, so a view absent from the layout becomes a null field rather
 * than an exception, and the screen using it must cope.
 */
package d3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the privacy and user-agreement pages (layout activity_privacy). */
public final class PrivacyItemBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.view.View statusBar;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView titleText;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout bottomBar;

    public PrivacyItemBinding(android.widget.LinearLayout root, android.view.View statusBar, android.widget.ImageView backButton, android.widget.TextView titleText, android.widget.ProgressBar progressBar, android.webkit.WebView webView, android.widget.LinearLayout bottomBar) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.webView = webView;
        this.bottomBar = bottomBar;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflated with no parent and not attached, so the root's layout_ attributes wait until it is
     * given a parent.
     */
    public static PrivacyItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_privacy, null, false);
        // Each lookup's type comes from the local variable through the generic return of
        // findChildViewById. A mismatched type throws ClassCastException at the assignment, and a
        // missing id gives null.
        android.view.View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        android.webkit.WebView webView = ViewBindings.findChildViewById(root, R.id.web_view);
        // The bottom row is bound like the others, but none of these results is checked before the
        // constructor stores them.
        android.widget.LinearLayout bottomBar = ViewBindings.findChildViewById(root, R.id.ll_bottom);
        // Assumes the layout root is a LinearLayout; the arguments must stay in constructor order.
        return new PrivacyItemBinding((android.widget.LinearLayout) root, statusBar, backButton, titleText, progressBar, webView, bottomBar);
    }
}
