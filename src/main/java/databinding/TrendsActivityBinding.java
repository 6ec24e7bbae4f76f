/*
 * Inflates the activity_trends_hjl22x5 layout and resolves its twelve child views once into final
 * fields. inflate builds the tree, passes every id through required, and hands the views to the
 * constructor in a fixed order. getRoot returns the top LinearLayout to the caller. Any binding
 * that inflate returns has all fields non-null.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendView;

/** View binding of the 黑龙江22选5 trend chart screen (layout activity_trends_hjl22x5): header, chart title and the trend view in a scroll view. */
public final class TrendsActivityBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Holds the ScrollView with id custom_scroll_view.
     */
    public final ScrollView headerActionView;
    /**
     * backButton, bannerView, menuButton and refreshButton are bound to iv_back, iv_icon,
     * iv_refresh and iv_share, in that order.
     */
    public final ImageView backButton;
    public final ImageView bannerView;
    public final ImageView menuButton;
    public final ImageView refreshButton;
    public final LinearLayout contentLayout;
    public final HLJ22X5TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView drawTimeText;
    public final TextView chartTitleText;
    public final View statusBarView;

    /**
     * Arguments are positional and several share a type: a swap still compiles but binds the wrong
     * view, so keep the order matched to inflate.
     */
    public TrendsActivityBinding(LinearLayout root, ScrollView headerActionView, ImageView backButton, ImageView bannerView, ImageView menuButton, ImageView refreshButton, LinearLayout contentLayout, HLJ22X5TrendView trendView, TextView tipText, TextView titleText, TextView drawTimeText, TextView chartTitleText, View statusBarView) {
        this.root = root;
        this.headerActionView = headerActionView;
        this.backButton = backButton;
        this.bannerView = bannerView;
        this.menuButton = menuButton;
        this.refreshButton = refreshButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.drawTimeText = drawTimeText;
        this.chartTitleText = chartTitleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hjl22x5 without a parent; a missing view throws NullPointerException naming its id. */
    public static TrendsActivityBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_* attributes apply only after the caller
        // attaches the tree.
        View root = inflater.inflate(R.layout.activity_trends_hjl22x5, null, false);
        // Lookups run left to right, so the first absent id in this list is the one reported; a
        // root that is not a LinearLayout fails the cast with ClassCastException.
        return new TrendsActivityBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HLJ22X5TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Turns a null lookup into an exception that carries the id's full resource name, so no field
     * can end up null.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
