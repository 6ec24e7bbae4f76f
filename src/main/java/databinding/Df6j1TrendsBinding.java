/*
 * Inflates the trend chart layout and binds its views, requiring every one of them. inflate routes
 * each id through required, which throws at the first missing view, so a returned binding holds no
 * null field. Views go to the constructor by position, and getRoot returns the detached root
 * LinearLayout.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendView;

/** View binding of the 东方6+1 trend chart screen (layout activity_trends_df6j1): header, chart title and the trend view in a scroll view. */
public final class Df6j1TrendsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * optionView is the ScrollView with id custom_scroll_view.
     */
    public final ScrollView optionView;
    public final ImageView backButton;
    public final ImageView iconView;
    /**
     * shareButton is bound to iv_refresh and saveButton to iv_share. The id, not the field name,
     * decides which view each field holds.
     */
    public final ImageView shareButton;
    public final ImageView saveButton;
    public final LinearLayout contentLayout;
    public final DF6J1TrendView trendView;
    public final TextView tipText;
    public final TextView nameText;
    public final TextView scheduleText;
    public final TextView titleText;
    public final View statusBarView;

    public Df6j1TrendsBinding(LinearLayout rootView, ScrollView optionView, ImageView backButton, ImageView iconView, ImageView shareButton, ImageView saveButton, LinearLayout contentLayout, DF6J1TrendView trendView, TextView tipText, TextView nameText, TextView scheduleText, TextView titleText, View statusBarView) {
        this.rootView = rootView;
        this.optionView = optionView;
        this.backButton = backButton;
        this.iconView = iconView;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.nameText = nameText;
        this.scheduleText = scheduleText;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root as inflated, still without a parent.
        return rootView;
    }

    /** Inflates activity_trends_df6j1 without a parent; a missing view throws NullPointerException naming its id. */
    public static Df6j1TrendsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_df6j1, null, false);
        // Java evaluates the arguments left to right, so when several ids are missing the
        // exception names the first one in this list: custom_scroll_view before iv_back, and so
        // on. Each cast throws ClassCastException if the found view has another class.
        return new Df6j1TrendsBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (DF6J1TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Looks up id among the root's children and returns the view. If none matches, it throws
     * NullPointerException carrying the id's resource name, in package:id/name form, for example
     * ending in id/tv_tip when that view is absent.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
