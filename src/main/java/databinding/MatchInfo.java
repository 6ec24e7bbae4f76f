/*
 * Builds a holder of final view references from one inflated layout. inflate inflates the layout
 * detached and resolves each child through required, which stops at the first missing id. It then
 * passes the views, in the constructor's parameter order, to the constructor. getRoot hands back
 * the root LinearLayout, and the object keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendView;

/** View binding of the 华东15选5 trend chart screen (layout activity_trends_hd15x5): header, chart title and the trend view in a scroll view. */
public final class MatchInfo implements ViewBinding {
    public final LinearLayout root;
    /**
     * A ScrollView bound to R.id.custom_scroll_view; it is typed as a ScrollView, so the layout
     * element under that id must be one.
     */
    public final ScrollView topRightView;
    public final ImageView leftAction;
    public final ImageView ivLogo;
    public final ImageView centerAction;
    public final ImageView rightAction;
    /**
     * Bound to R.id.ll_title_1, not to a content area id.
     */
    public final LinearLayout contentLayout;
    public final HD15X5TrendView trendView;
    public final TextView tipText;
    public final TextView tvTitle;
    public final TextView tvDrawTime;
    public final TextView tvTrendTitle;
    /**
     * Kept as a plain View from R.id.view_status_bar, so no cast is applied to it.
     */
    public final View statusBarView;

    public MatchInfo(LinearLayout root, ScrollView topRightView, ImageView leftAction, ImageView ivLogo, ImageView centerAction, ImageView rightAction, LinearLayout contentLayout, HD15X5TrendView trendView, TextView tipText, TextView tvTitle, TextView tvDrawTime, TextView tvTrendTitle, View statusBarView) {
        this.root = root;
        this.topRightView = topRightView;
        this.leftAction = leftAction;
        this.ivLogo = ivLogo;
        this.centerAction = centerAction;
        this.rightAction = rightAction;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.tvTitle = tvTitle;
        this.tvDrawTime = tvDrawTime;
        this.tvTrendTitle = tvTrendTitle;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hd15x5 without a parent; a missing view throws NullPointerException naming its id. */
    public static MatchInfo inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached and without parent
        // layout params; the caller has to attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_trends_hd15x5, null, false);
        // Arguments are positional and must follow the constructor's parameter order. Each cast
        // throws ClassCastException if the layout holds a different view type under that id, and
        // the root must be a LinearLayout.
        return new MatchInfo(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HD15X5TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Searches the descendants of root for id. A miss throws at once, with a message naming the
     * id, e.g. "Missing required view with ID: com.nortaza.caizhantong:id/tv_tip", because
     * getResourceName returns the package:type/entry form.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
