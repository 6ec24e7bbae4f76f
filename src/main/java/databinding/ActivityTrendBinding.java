/*
 * Inflates the 福彩3D trend screen and binds twelve child views: a status bar spacer, three header
 * icons, the title and subtitle texts, an icon, the capture area, and the scroll view holding the
 * FC3DTrendView chart. Every lookup happens before a single combined null test, which throws
 * before anything is constructed. getRoot returns the LinearLayout root.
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

/** View binding of the 福彩3D trend chart screen (layout activity_trends_fucai3d). */
public final class ActivityTrendBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View statusBarView;
    /**
     * firstButton is iv_back, secondButton is iv_refresh and thirdButton is iv_save_all, in that
     * order.
     */
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final ImageView thirdButton;
    public final TextView titleText;
    /**
     * subtitleText reads tv_chart_title, while dateText reads tv_subtitle.
     */
    public final TextView subtitleText;
    /**
     * avatarView is bound to iv_icon and hintView to iv_more.
     */
    public final ImageView avatarView;
    public final TextView dateText;
    public final ImageView hintView;
    /**
     * contentLayout reads ll_capture_area and scrollView reads custom_scroll_view.
     */
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendView trendView;

    public ActivityTrendBinding(LinearLayout rootView, View statusBarView, ImageView firstButton, ImageView secondButton, ImageView thirdButton, TextView titleText, TextView subtitleText, ImageView avatarView, TextView dateText, ImageView hintView, LinearLayout contentLayout, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendView trendView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
        this.dateText = dateText;
        this.hintView = hintView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static ActivityTrendBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false makes inflate return the layout root itself,
        // unattached. The constructor call below casts it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_trends_fucai3d, null, false);
        View statusBarView = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView firstButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView secondButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView thirdButton = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView subtitleText = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView avatarView = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView dateText = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView hintView = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // The generic lookup result is assigned to FC3DTrendView without a written cast. A view of
        // another type under trend_view would throw ClassCastException right here, before the null
        // test.
        com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // All twelve results are tested together. The message names the layout but not the absent
        // id.
        if (statusBarView == null || firstButton == null || secondButton == null || thirdButton == null || titleText == null || subtitleText == null || avatarView == null || dateText == null || hintView == null || contentLayout == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_fucai3d");
        }
        return new ActivityTrendBinding((LinearLayout) root, statusBarView, firstButton, secondButton, thirdButton, titleText, subtitleText, avatarView, dateText, hintView, contentLayout, scrollView, trendView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
