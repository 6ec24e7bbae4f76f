/*
 * Inflates the log-off success layout and holds its back button, confirm button and status bar
 * view. inflate is the factory that checks all three views exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of the log-off success screen (activity_log_off_success). */
public final class LogOffSuccessBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView confirmButton;
    public final View statusBar;

    public LogOffSuccessBinding(LinearLayout root, ImageView backButton, TextView confirmButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.statusBar = statusBar;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place root itself.
     * Casting root to LinearLayout throws ClassCastException if the layout's root is another type.
     */
    public static LogOffSuccessBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_log_off_success, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_to_main);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // All three lookups run before this check, and one message covers any missing view, so the
        // exception does not say which ID was absent.
        if (backButton == null || confirmButton == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_log_off_success");
        }
        return new LogOffSuccessBinding((LinearLayout) view, backButton, confirmButton, statusBar);
    }
}
