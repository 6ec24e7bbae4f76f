/*
 * Turns the activity_trends_gxklsc layout into typed view references for a trend chart screen.
 * inflate inflates the layout with no parent and looks up twelve child views by id through
 * required, which throws at once if any is absent. It then passes them, with the root, to the
 * constructor, which only stores them. getRoot hands back the root LinearLayout, and the header
 * images, texts and GXKLSCTrendView are read through the public final fields.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendView;

/** View binding of the 广西快乐双彩 trend chart screen (layout activity_trends_gxklsc): header, chart title and the trend view in a scroll view. */
public final class GxKlscBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Bound to the ScrollView with id custom_scroll_view.
     */
    public final ScrollView optionButton;
    public final ImageView backButton;
    public final ImageView headerView;
    /**
     * Bound to iv_refresh.
     */
    public final ImageView menuButton;
    public final ImageView shareButton;
    /**
     * Bound to ll_title_1.
     */
    public final LinearLayout contentLayout;
    public final GXKLSCTrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    /**
     * Bound to tv_trends_time; chartTitleText below is bound to tv_trends_title.
     */
    public final TextView subtitleText;
    public final TextView chartTitleText;
    public final View statusBarView;

    public GxKlscBinding(LinearLayout root, ScrollView optionButton, ImageView backButton, ImageView headerView, ImageView menuButton, ImageView shareButton, LinearLayout contentLayout, GXKLSCTrendView trendView, TextView tipText, TextView titleText, TextView subtitleText, TextView chartTitleText, View statusBarView) {
        this.root = root;
        this.optionButton = optionButton;
        this.backButton = backButton;
        this.headerView = headerView;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chartTitleText = chartTitleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_gxklsc without a parent; a missing view throws NullPointerException naming its id. */
    public static GxKlscBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_gxklsc, null, false);
        // Arguments are evaluated left to right, so the lookups run in this order and the first
        // absent id stops inflation. Each cast must match the view class in the layout, or a
        // ClassCastException follows.
        return new GxKlscBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (GXKLSCTrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * ViewBindings.findChildViewById searches only the children of root and their descendants,
     * never root itself, and returns null when nothing matches. This wrapper turns that null into
     * an exception, so inflate never hands null to the constructor for these twelve views.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, such as a name ending in
            // :id/trend_view, so the message tells which layout id is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
