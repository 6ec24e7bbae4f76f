/*
 * Turns the activity_trends_hn22x5 layout into typed view references for a trend chart screen.
 * inflate inflates the layout with no parent and fetches twelve child views by id via required,
 * which throws as soon as one is missing. The views and the root then go to the constructor, which
 * just stores them. getRoot yields the root LinearLayout, and the rest, including HN22X5TrendView,
 * are read from the public final fields.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendView;

/** View binding of the 河南22选5 trend chart screen (layout activity_trends_hn22x5): header, chart title and the trend view in a scroll view. */
public final class HN22X5TrendsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Holds the ScrollView with id custom_scroll_view.
     */
    public final ScrollView menuButton;
    public final ImageView leftButton;
    public final ImageView headerView;
    /**
     * Holds iv_refresh; rightButton below holds iv_share.
     */
    public final ImageView centerButton;
    public final ImageView rightButton;
    /**
     * Holds ll_title_1.
     */
    public final LinearLayout contentLayout;
    public final HN22X5TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView drawTimeText;
    /**
     * Holds tv_trends_title, while drawTimeText above holds tv_trends_time.
     */
    public final TextView subtitleText;
    public final View statusBar;

    public HN22X5TrendsBinding(LinearLayout root, ScrollView menuButton, ImageView leftButton, ImageView headerView, ImageView centerButton, ImageView rightButton, LinearLayout contentLayout, HN22X5TrendView trendView, TextView tipText, TextView titleText, TextView drawTimeText, TextView subtitleText, View statusBar) {
        this.root = root;
        this.menuButton = menuButton;
        this.leftButton = leftButton;
        this.headerView = headerView;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.drawTimeText = drawTimeText;
        this.subtitleText = subtitleText;
        this.statusBar = statusBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hn22x5 without a parent; a missing view throws NullPointerException naming its id. */
    public static HN22X5TrendsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_hn22x5, null, false);
        // Arguments are evaluated left to right, so required runs in this order and the first
        // absent id aborts inflation. Each cast must fit the view class declared in the layout, or
        // a ClassCastException is thrown.
        return new HN22X5TrendsBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HN22X5TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * findChildViewById scans root's children and their subtrees, skipping root itself, and gives
     * null when the id is not found. This helper converts that null into an exception, so every
     * value passed to the constructor is non-null.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName produces the package:id/entry form, so the message identifies the
            // absent view by its layout id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
