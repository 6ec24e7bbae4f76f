/*
 * Inflates one trend-chart layout and resolves its twelve child views once, so screen code reads
 * final fields instead of searching the tree. inflate builds the tree, checks each id through
 * required, and passes the views to the constructor in a fixed order. getRoot hands the top
 * LinearLayout back to the caller. A binding returned by inflate holds no null field.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendView;

/** View binding of the 黑龙江6+1 trend chart screen (layout activity_trends_hlj6j1): header, chart title and the trend view in a scroll view. */
public final class TrendBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScrollView toolbarAction;
    /**
     * These four fields are bound, in order, to iv_back, iv_icon, iv_refresh and iv_share.
     */
    public final ImageView primaryButton;
    public final ImageView iconView;
    public final ImageView secondaryButton;
    public final ImageView tertiaryButton;
    public final LinearLayout contentLayout;
    public final HLJ6J1TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView scheduleText;
    public final TextView chartTitleText;
    public final View statusBarView;

    /**
     * Arguments are positional and several share a type, so swapping two still compiles but wires
     * the wrong view to a field; keep this order matched to the call in inflate.
     */
    public TrendBinding(LinearLayout root, ScrollView toolbarAction, ImageView primaryButton, ImageView iconView, ImageView secondaryButton, ImageView tertiaryButton, LinearLayout contentLayout, HLJ6J1TrendView trendView, TextView tipText, TextView titleText, TextView scheduleText, TextView chartTitleText, View statusBarView) {
        this.root = root;
        this.toolbarAction = toolbarAction;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.scheduleText = scheduleText;
        this.chartTitleText = chartTitleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hlj6j1 without a parent; a missing view throws NullPointerException naming its id. */
    public static TrendBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes take effect only once the caller attaches
        // the tree.
        View root = inflater.inflate(R.layout.activity_trends_hlj6j1, null, false);
        // Arguments are evaluated left to right, so when several ids are absent the exception
        // names the first one listed; a root that is not a LinearLayout fails here with
        // ClassCastException.
        return new TrendBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HLJ6J1TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Throws instead of returning null, and names the id by its full resource name, such as
     * package:id/tv_tip.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
