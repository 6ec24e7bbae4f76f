/*
 * Inflates the 快乐8 trend chart layout and binds its status bar, header icons, titles, capture
 * area, scroll view and trend view in a ViewBinding. inflate finds every child first and then
 * checks them all at once. A missing id therefore throws a NullPointerException naming the layout
 * before the constructor runs. Several field names differ from their ids, so trace a view to the
 * layout by the lookup in inflate, not by the field name.
 */
package d3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the 快乐8 trend chart screen (layout activity_trends_kl8). */
public final class TrendsBinding implements ViewBinding {
    public final LinearLayout root;
    public final View llStatusBar;
    public final ImageView btnBack;
    public final ImageView btnLeft;
    public final ImageView btnRight;
    public final TextView tvName;
    public final TextView tvTitle;
    public final ImageView ivLogo;
    public final TextView tvSubtitle;
    public final ImageView ivMore;
    public final LinearLayout llContent;
    public final ScrollView scrollView;
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KL8TrendView trendView;

    public TrendsBinding(LinearLayout root, View llStatusBar, ImageView btnBack, ImageView btnLeft, ImageView btnRight, TextView tvName, TextView tvTitle, ImageView ivLogo, TextView tvSubtitle, ImageView ivMore, LinearLayout llContent, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KL8TrendView trendView) {
        this.root = root;
        this.llStatusBar = llStatusBar;
        this.btnBack = btnBack;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.tvSubtitle = tvSubtitle;
        this.ivMore = ivMore;
        this.llContent = llContent;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static TrendsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the root's layout_ attributes apply only
        // once it is given a parent.
        View root = inflater.inflate(R.layout.activity_trends_kl8, null, false);
        View llStatusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView btnBack = ViewBindings.findChildViewById(root, R.id.iv_back);
        // btnLeft is bound to iv_refresh and btnRight to iv_save_all. Code that acts on refresh or
        // save-all must use these fields.
        ImageView btnLeft = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView btnRight = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        // tvName is bound to tv_title and tvTitle to tv_chart_title; keep this pairing when
        // editing either.
        TextView tvName = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView ivLogo = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView tvSubtitle = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView ivMore = ViewBindings.findChildViewById(root, R.id.iv_more);
        // llContent is the ll_capture_area container, not a generic content view.
        LinearLayout llContent = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KL8TrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // One combined check over all twelve lookups. The message names only the layout, so it
        // does not tell which view was missing.
        if (llStatusBar == null || btnBack == null || btnLeft == null || btnRight == null || tvName == null || tvTitle == null || ivLogo == null || tvSubtitle == null || ivMore == null || llContent == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_kl8");
        }
        // The root cast assumes the layout's top view is a LinearLayout. The arguments must follow
        // constructor order, since several share a type.
        return new TrendsBinding((LinearLayout) root, llStatusBar, btnBack, btnLeft, btnRight, tvName, tvTitle, ivLogo, tvSubtitle, ivMore, llContent, scrollView, trendView);
    }

    /**
     * Returns the LinearLayout that inflate produced and every lookup searched.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
