/*
 * Turns the activity_trends_hb20x5 layout into typed view references for a trend chart screen.
 * inflate inflates it without a parent and resolves twelve child views by id through required,
 * which throws on the first one that is absent. It then passes them, with the root, to the
 * constructor, which only assigns the fields. getRoot returns the root LinearLayout, and the
 * HB20X5TrendView, texts and header images are read through the public final fields.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendView;

/** View binding of the 河北20选5 trend chart screen (layout activity_trends_hb20x5): header, chart title and the trend view in a scroll view. */
public final class LocalTrendsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Bound to the ScrollView with id custom_scroll_view.
     */
    public final ScrollView optionButton;
    public final ImageView backButton;
    public final ImageView iconView;
    public final ImageView shareButton;
    public final ImageView refreshButton;
    /**
     * Bound to ll_title_1.
     */
    public final LinearLayout contentLayout;
    public final HB20X5TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    /**
     * Bound to tv_trends_time; headerTitleText below is bound to tv_trends_title.
     */
    public final TextView drawScheduleText;
    public final TextView headerTitleText;
    public final View statusBarView;

    public LocalTrendsBinding(LinearLayout root, ScrollView optionButton, ImageView backButton, ImageView iconView, ImageView shareButton, ImageView refreshButton, LinearLayout contentLayout, HB20X5TrendView trendView, TextView tipText, TextView titleText, TextView drawScheduleText, TextView headerTitleText, View statusBarView) {
        this.root = root;
        this.optionButton = optionButton;
        this.backButton = backButton;
        this.iconView = iconView;
        this.shareButton = shareButton;
        this.refreshButton = refreshButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.drawScheduleText = drawScheduleText;
        this.headerTitleText = headerTitleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hb20x5 without a parent; a missing view throws NullPointerException naming its id. */
    public static LocalTrendsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_hb20x5, null, false);
        // Arguments are evaluated left to right and matched to constructor parameters by position,
        // so the lookup order here fixes which field receives which id. A view whose class does
        // not fit its cast throws ClassCastException.
        return new LocalTrendsBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HB20X5TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * findChildViewById searches root's children and their descendants, not root itself, and
     * returns null on no match. This helper turns that null into an exception, so no null reaches
     * the constructor from inflate.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName yields the package:id/entry form, so the exception names the layout
            // id that is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
