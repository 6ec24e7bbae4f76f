/*
 * Bundles views the caller has already found on the trend chart screen so they can be reached as
 * fields, and getRoot exposes the top-level LinearLayout to ViewBinding users. No inflation or
 * lookup happens here, so whoever creates it must supply every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendView;

/** View binding of the 浙江20选5 trend chart screen (layout activity_trends_zj20x5): header, chart title and the trend view in a scroll view. */
public final class ActivityTrendsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScrollView hiddenView;
    public final ImageView firstActionView;
    public final ImageView headerView;
    public final ImageView secondActionView;
    public final ImageView thirdActionView;
    public final LinearLayout trendContainer;
    /**
     * Typed as ZJ20X5TrendView, so only that custom view, or a subclass of it, can be passed in.
     */
    public final ZJ20X5TrendView trendView;
    public final TextView tipText;
    public final TextView nameText;
    public final TextView scheduleText;
    public final TextView titleText;
    public final View loadingView;

    /**
     * Stores each argument as given, with no null or type check, so the caller must pass the
     * matching views of the layout in this parameter order.
     */
    public ActivityTrendsBinding(LinearLayout rootView, ScrollView hiddenView, ImageView firstActionView, ImageView headerView, ImageView secondActionView, ImageView thirdActionView, LinearLayout trendContainer, ZJ20X5TrendView trendView, TextView tipText, TextView nameText, TextView scheduleText, TextView titleText, View loadingView) {
        this.rootView = rootView;
        this.hiddenView = hiddenView;
        this.firstActionView = firstActionView;
        this.headerView = headerView;
        this.secondActionView = secondActionView;
        this.thirdActionView = thirdActionView;
        this.trendContainer = trendContainer;
        this.trendView = trendView;
        this.tipText = tipText;
        this.nameText = nameText;
        this.scheduleText = scheduleText;
        this.titleText = titleText;
        this.loadingView = loadingView;
    }

    /**
     * Returns the rootView passed to the constructor, so every call gives the same instance.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
