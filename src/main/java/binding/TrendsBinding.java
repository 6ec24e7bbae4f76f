/*
 * Inflates activity_trends_kl8_horiz and looks up its twelve child views by id, including the
 * custom horizontal trend view. It throws if any of them is missing, and otherwise returns a
 * binding that keeps each view in a final field, with the LinearLayout root exposed through
 * getRoot. Some field names differ from their ids; the comments at the lookups give the real id
 * behind each field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the 横版快乐8 trend chart screen (layout activity_trends_kl8_horiz). */
public final class TrendsBinding implements ViewBinding {
    /**
     * The remaining final fields mirror the ids looked up in inflate, one view per field, so there
     * is nothing to change after construction.
     */
    public final LinearLayout root;
    public final View titleBar;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView saveButton;
    public final TextView tvTitle;
    public final TextView tvChartTitle;
    public final ImageView ivIcon;
    public final TextView tvDrawInfo;
    public final ImageView ivMore;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    /**
     * Declared with its full type, so the lookup result is assigned as that custom view.
     */
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KL8HorzTrendView trendView;

    public TrendsBinding(LinearLayout root, View titleBar, ImageView backButton, ImageView shareButton, ImageView saveButton, TextView tvTitle, TextView tvChartTitle, ImageView ivIcon, TextView tvDrawInfo, ImageView ivMore, LinearLayout contentLayout, ScrollView scrollView, com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KL8HorzTrendView trendView) {
        this.root = root;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.tvTitle = tvTitle;
        this.tvChartTitle = tvChartTitle;
        this.ivIcon = ivIcon;
        this.tvDrawInfo = tvDrawInfo;
        this.ivMore = ivMore;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.trendView = trendView;
    }

    public static TrendsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller attaches the root.
        View root = inflater.inflate(R.layout.activity_trends_kl8_horiz, null, false);
        // titleBar is the view with id view_status_bar, not a separate title bar.
        View titleBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        // shareButton holds the view with id iv_refresh.
        ImageView shareButton = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView saveButton = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView tvChartTitle = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView ivIcon = ViewBindings.findChildViewById(root, R.id.iv_icon);
        // tvDrawInfo holds the view with id tv_subtitle.
        TextView tvDrawInfo = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView ivMore = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // If the view at trend_view is not a KL8HorzTrendView, this assignment fails with a
        // ClassCastException rather than giving a null.
        com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KL8HorzTrendView trendView = ViewBindings.findChildViewById(root, R.id.trend_view);
        // All twelve views are required, and one missing id makes inflate throw a
        // NullPointerException.
        if (titleBar == null || backButton == null || shareButton == null || saveButton == null || tvTitle == null || tvChartTitle == null || ivIcon == null || tvDrawInfo == null || ivMore == null || contentLayout == null || scrollView == null || trendView == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_kl8_horiz");
        }
        // The root is cast to LinearLayout, so the layout's top element has to be one.
        return new TrendsBinding((LinearLayout) root, titleBar, backButton, shareButton, saveButton, tvTitle, tvChartTitle, ivIcon, tvDrawInfo, ivMore, contentLayout, scrollView, trendView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
