/*
 * Inflates the 排列三 trend screen and binds twelve child views: a status bar spacer, header buttons
 * and texts, the capture area, and the scroll view holding the PL3TrendView chart. inflate first
 * looks up every view, then tests them all at once and throws before construction if any is
 * absent, so instances built this way hold no null view. getRoot returns the LinearLayout root.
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

/** View binding of the 排列三 trend chart screen (layout activity_trends_pl3). */
public final class ActivityPlsTrendsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View statusBarView;
    public final ImageView backButton;
    /**
     * leftButton is bound to iv_refresh and rightButton to iv_save_all.
     */
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final TextView titleText;
    /**
     * Bound to tv_chart_title. This is separate from titleText (tv_title) and subtitleText
     * (tv_subtitle), and logoView reads iv_icon.
     */
    public final TextView chartTitleText;
    public final ImageView logoView;
    public final TextView subtitleText;
    /**
     * extraButton is bound to iv_more.
     */
    public final ImageView extraButton;
    /**
     * contentLayout reads ll_capture_area and scrollView reads custom_scroll_view.
     */
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    /**
     * This type is written fully qualified because PL3TrendView is not imported in this file.
     */
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PL3TrendView trendView;

    public ActivityPlsTrendsBinding(LinearLayout rootView, View statusBarView, ImageView backButton, ImageView leftButton, ImageView rightButton, TextView titleText, TextView chartTitleText, ImageView logoView, TextView subtitleText, ImageView extraButton, LinearLayout contentLayout, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PL3TrendView trendView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.backButton = backButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.chartTitleText = chartTitleText;
        this.logoView = logoView;
        this.subtitleText = subtitleText;
        this.extraButton = extraButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static ActivityPlsTrendsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root unattached. It is cast to
        // LinearLayout only when the binding is built.
        View root = inflater.inflate(R.layout.activity_trends_pl3, null, false);
        View statusBarView = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView leftButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView rightButton = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView chartTitleText = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView logoView = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView subtitleText = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView extraButton = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // findChildViewById is generic, so its result is assigned to PL3TrendView without a
        // written cast. If a view of another type had that id, a ClassCastException would be
        // raised at this assignment.
        com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PL3TrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // The test runs after all twelve lookups. Its message names only the layout, so the layout
        // itself is needed to see which id was absent.
        if (statusBarView == null || backButton == null || leftButton == null || rightButton == null || titleText == null || chartTitleText == null || logoView == null || subtitleText == null || extraButton == null || contentLayout == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_pl3");
        }
        return new ActivityPlsTrendsBinding((LinearLayout) root, statusBarView, backButton, leftButton, rightButton, titleText, chartTitleText, logoView, subtitleText, extraButton, contentLayout, scrollView, trendView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
