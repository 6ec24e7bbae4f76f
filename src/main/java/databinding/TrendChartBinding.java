/*
 * Inflates the activity_trends_qlc layout and gathers its twelve child views into final fields for
 * getRoot and the screen code. inflate looks every id up first and rejects the whole set if any
 * lookup came back null. Only then does it call the constructor, so a binding returned by inflate
 * holds no null field.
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

/** View binding of the 七乐彩 trend chart screen (layout activity_trends_qlc). */
public final class TrendChartBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View statusBar;
    /**
     * startButton, centerButton and endButton are bound to iv_back, iv_refresh and iv_save_all;
     * iconView and actionView are bound to iv_icon and iv_more.
     */
    public final ImageView startButton;
    public final ImageView centerButton;
    public final ImageView endButton;
    public final TextView titleText;
    public final TextView headerText;
    public final ImageView iconView;
    public final TextView scheduleText;
    public final ImageView actionView;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendView trendView;

    /**
     * Arguments are positional and several share a type, so keep their order matched to the call
     * in inflate; swapped views would still compile.
     */
    public TrendChartBinding(LinearLayout rootView, View statusBar, ImageView startButton, ImageView centerButton, ImageView endButton, TextView titleText, TextView headerText, ImageView iconView, TextView scheduleText, ImageView actionView, LinearLayout contentLayout, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendView trendView) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.startButton = startButton;
        this.centerButton = centerButton;
        this.endButton = endButton;
        this.titleText = titleText;
        this.headerText = headerText;
        this.iconView = iconView;
        this.scheduleText = scheduleText;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static TrendChartBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes wait until the caller attaches the
        // tree.
        View root = inflater.inflate(R.layout.activity_trends_qlc, null, false);
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // findChildViewById is generic, so each assignment casts the found view; a view of another
        // type fails with ClassCastException here, before the null check.
        ImageView startButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView centerButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView endButton = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView headerText = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView iconView = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView scheduleText = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView actionView = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // All twelve lookups are checked together, and the message names only the layout, so
        // finding the absent id means checking each of them.
        if (statusBar == null || startButton == null || centerButton == null || endButton == null || titleText == null || headerText == null || iconView == null || scheduleText == null || actionView == null || contentLayout == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_qlc");
        }
        // The root is cast without a null check; a layout whose top view is not a LinearLayout
        // fails here.
        return new TrendChartBinding((LinearLayout) root, statusBar, startButton, centerButton, endButton, titleText, headerText, iconView, scheduleText, actionView, contentLayout, scrollView, trendView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
