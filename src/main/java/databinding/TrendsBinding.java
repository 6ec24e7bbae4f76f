/*
 * Inflates the activity_trends_dlt layout and collects its twelve child views into final fields
 * for the screen, with getRoot returning the top LinearLayout. inflate performs every lookup first
 * and refuses the whole set if any came back null. Only then does it build the binding, so one
 * returned by inflate never holds a null field.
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

/** View binding of the 大乐透 trend chart screen (layout activity_trends_dlt). */
public final class TrendsBinding implements ViewBinding {
    public final LinearLayout root;
    public final View statusBarView;
    /**
     * firstButton, secondButton and thirdButton are bound to iv_back, iv_refresh and iv_save_all.
     */
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final TextView titleView;
    public final TextView chartTitleView;
    /**
     * Bound to iv_icon; hiddenView below is bound to iv_more.
     */
    public final ImageView avatarView;
    public final TextView subtitleView;
    public final ImageView hiddenView;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView trendView;

    /**
     * Arguments are positional and share types, so swapping two compiles yet wires the wrong view;
     * keep the order matched to the call in inflate.
     */
    public TrendsBinding(LinearLayout root, View statusBarView, ImageView firstButton, ImageView secondButton, ImageView thirdButton, TextView titleView, TextView chartTitleView, ImageView avatarView, TextView subtitleView, ImageView hiddenView, LinearLayout contentLayout, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView trendView) {
        this.root = root;
        this.statusBarView = statusBarView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleView = titleView;
        this.chartTitleView = chartTitleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.hiddenView = hiddenView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static TrendsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_* attributes take effect only once the
        // caller attaches the tree.
        View root = inflater.inflate(R.layout.activity_trends_dlt, null, false);
        View statusBarView = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // The generic lookup casts to the declared type here, so a view of another type fails with
        // ClassCastException before the null check below.
        ImageView firstButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView secondButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView thirdButton = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView titleView = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView chartTitleView = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView avatarView = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView subtitleView = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView hiddenView = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // One combined check covers all twelve lookups, and its message names only the layout, so
        // locating the absent id means testing each.
        if (statusBarView == null || firstButton == null || secondButton == null || thirdButton == null || titleView == null || chartTitleView == null || avatarView == null || subtitleView == null || hiddenView == null || contentLayout == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_dlt");
        }
        // root is never null-checked and is cast directly; a layout whose top view is not a
        // LinearLayout fails here.
        return new TrendsBinding((LinearLayout) root, statusBarView, firstButton, secondButton, thirdButton, titleView, chartTitleView, avatarView, subtitleView, hiddenView, contentLayout, scrollView, trendView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
