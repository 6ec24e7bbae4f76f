/*
 * Inflates the update records screen and wraps its back button, list, swipe-refresh container,
 * empty-state text and status bar spacer. inflate checks every looked-up view before building, so
 * an instance made by inflate holds no null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of the profile update records screen (activity_account_info_update_list). */
public final class ActivityAccountInfoUpdateListBinding {
    public final LinearLayout root;
    public final ImageView actionButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * tipView and emptyView refer to the same tv_empty TextView. The constructor copies its
     * tipView argument into both fields, which is why it takes six views for seven fields.
     */
    public final TextView tipView;
    public final TextView emptyView;
    public final View statusBar;

    public ActivityAccountInfoUpdateListBinding(LinearLayout root, ImageView actionButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tipView, View statusBar) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tipView = tipView;
        this.emptyView = tipView;
        this.statusBar = statusBar;
    }

    public static ActivityAccountInfoUpdateListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_account_info_update_list, null, false);
        // actionButton is bound to iv_back.
        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.srl);
        TextView tipView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // One combined check covers all five lookups. Its message names only the layout, not which
        // id was absent, so finding the failing view means checking the layout itself.
        if (actionButton == null || recyclerView == null || refreshLayout == null || tipView == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_account_info_update_list");
        }
        // The cast assumes that the layout's top view is a LinearLayout.
        return new ActivityAccountInfoUpdateListBinding((LinearLayout) view, actionButton, recyclerView, refreshLayout, tipView, statusBar);
    }
}
