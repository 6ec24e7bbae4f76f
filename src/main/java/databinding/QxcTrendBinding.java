/*
 * Turns the 七星彩 trend layout into a holder of final view references. inflate inflates it detached
 * and looks up all twelve children by id. One combined null check then throws a single
 * NullPointerException that names the layout but not the id. Only after that does it call the
 * constructor, and getRoot returns the root LinearLayout.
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

/** View binding of the 七星彩 trend chart screen (layout activity_trends_qxc). */
public final class QxcTrendBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The R.id.view_status_bar view, kept untyped.
     */
    public final View titleBar;
    public final ImageView backButton;
    /**
     * Bound to R.id.iv_refresh.
     */
    public final ImageView shareButton;
    /**
     * Bound to R.id.iv_save_all.
     */
    public final ImageView moreButton;
    /**
     * Bound to R.id.tv_title, while titleText below is R.id.tv_chart_title.
     */
    public final TextView lotteryNameText;
    public final TextView titleText;
    /**
     * Bound to R.id.iv_icon.
     */
    public final ImageView headerView;
    public final TextView drawDaysText;
    /**
     * Bound to R.id.iv_more.
     */
    public final ImageView hiddenView;
    /**
     * Bound to R.id.ll_capture_area.
     */
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendView trendView;

    public QxcTrendBinding(LinearLayout root, View titleBar, ImageView backButton, ImageView shareButton, ImageView moreButton, TextView lotteryNameText, TextView titleText, ImageView headerView, TextView drawDaysText, ImageView hiddenView, LinearLayout contentLayout, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendView trendView) {
        this.root = root;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.lotteryNameText = lotteryNameText;
        this.titleText = titleText;
        this.headerView = headerView;
        this.drawDaysText = drawDaysText;
        this.hiddenView = hiddenView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static QxcTrendBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached because the parent is null; the caller must attach it.
        View root = inflater.inflate(R.layout.activity_trends_qxc, null, false);
        View titleBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView shareButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView moreButton = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView lotteryNameText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView headerView = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView drawDaysText = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView hiddenView = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // The generic lookup casts to QXCTrendView at this assignment, so a different view under
        // R.id.trend_view throws ClassCastException before the null check.
        com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // Every lookup runs before this single check, so any one missing id aborts the whole
        // binding.
        if (titleBar == null || backButton == null || shareButton == null || moreButton == null || lotteryNameText == null || titleText == null || headerView == null || drawDaysText == null || hiddenView == null || contentLayout == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_qxc");
        }
        // Arguments are positional; several share the type ImageView or TextView, so a swapped
        // pair would compile and bind the wrong view.
        return new QxcTrendBinding((LinearLayout) root, titleBar, backButton, shareButton, moreButton, lotteryNameText, titleText, headerView, drawDaysText, hiddenView, contentLayout, scrollView, trendView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
