/*
 * Inflates activity_lottery_home and looks up the status bar, back button, title and list
 * container by id. If any of them is missing it throws at once. Otherwise it returns a binding
 * whose getRoot is the layout's LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the draw-results page (layout activity_lottery_home). */
public final class LotteryHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final ImageView backButton;
    public final TextView titleView;
    public final LinearLayout container;

    public LotteryHomeBinding(LinearLayout root, View statusBar, ImageView backButton, TextView titleView, LinearLayout container) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.titleView = titleView;
        this.container = container;
    }

    public static LotteryHomeBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching, so the caller must attach
        // the root itself.
        View root = inflater.inflate(R.layout.activity_lottery_home, null, false);
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView titleView = ViewBindings.findChildViewById(root, R.id.tv_title);
        LinearLayout container = ViewBindings.findChildViewById(root, R.id.ll_lottery_list);
        // All four views are required. A missing id throws here rather than surfacing later as a
        // null field.
        if (statusBar == null || backButton == null || titleView == null || container == null) {
            throw new NullPointerException("Missing required view in layout activity_lottery_home");
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type would throw a
        // ClassCastException.
        return new LotteryHomeBinding((LinearLayout) root, statusBar, backButton, titleView, container);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
