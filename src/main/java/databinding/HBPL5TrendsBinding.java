/*
 * Groups the views of a trend chart screen under one object: a root LinearLayout, a ScrollView,
 * four ImageViews, a content LinearLayout, an HBPL5TrendView, four TextViews and a status bar
 * view. It has no inflate of its own, so whatever creates it must find each view and pass it to
 * the constructor. getRoot returns the root that was passed in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendView;

/** View binding of the 河北排列五 trend chart screen (layout activity_trends_hbpl5): header, chart title and the trend view in a scroll view. */
public final class HBPL5TrendsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScrollView scrollView;
    public final ImageView firstButton;
    public final ImageView avatarView;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final LinearLayout contentLayout;
    public final HBPL5TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView chartTitle;
    public final View statusBarView;

    /**
     * Stores each argument as given, with no null or type check, so a null passed here surfaces
     * only when a caller later touches that field.
     */
    public HBPL5TrendsBinding(LinearLayout rootView, ScrollView scrollView, ImageView firstButton, ImageView avatarView, ImageView secondButton, ImageView thirdButton, LinearLayout contentLayout, HBPL5TrendView trendView, TextView tipText, TextView titleText, TextView subtitleText, TextView chartTitle, View statusBarView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.firstButton = firstButton;
        this.avatarView = avatarView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chartTitle = chartTitle;
        this.statusBarView = statusBarView;
    }

    /**
     * Returns the rootView stored by the constructor, as the ViewBinding interface requires.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
