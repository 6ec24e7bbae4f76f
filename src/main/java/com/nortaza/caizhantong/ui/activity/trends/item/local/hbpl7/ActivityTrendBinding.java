/*
 * Inflates the 河北排列七 trend screen layout and keeps a typed reference to each view it needs, so
 * screens need no id lookups of their own. The static inflate builds the view tree, fetches every
 * view by id through required, casts it to its expected type and passes it to the constructor,
 * whose argument order matches that call. getRoot gives back the outer LinearLayout to set as the
 * screen's content.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the 河北排列七 trend chart screen (layout activity_trends_hbpl7): header, chart title and the trend view in a scroll view. */
public final class ActivityTrendBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScrollView menuButton;
    public final ImageView backButton;
    public final ImageView iconView;
    public final ImageView refreshButton;
    public final ImageView shareButton;
    public final LinearLayout contentLayout;
    public final HBPL7TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView scheduleText;
    public final TextView chartTitleText;
    /**
     * Kept as a plain View; unlike every other field, inflate passes it on without a cast.
     */
    public final View statusBarView;

    /**
     * Several parameters share a type (four ImageViews, four TextViews), so swapping two arguments
     * still compiles but binds the wrong view; keep this order in step with inflate.
     */
    public ActivityTrendBinding(LinearLayout rootView, ScrollView menuButton, ImageView backButton, ImageView iconView, ImageView refreshButton, ImageView shareButton, LinearLayout contentLayout, HBPL7TrendView trendView, TextView tipText, TextView titleText, TextView scheduleText, TextView chartTitleText, View statusBarView) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.iconView = iconView;
        this.refreshButton = refreshButton;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.scheduleText = scheduleText;
        this.chartTitleText = chartTitleText;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates activity_trends_hbpl7 without a parent; a missing view throws NullPointerException naming its id. */
    public static ActivityTrendBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree is returned detached and the caller
        // must add getRoot to the screen itself.
        View root = inflater.inflate(R.layout.activity_trends_hbpl7, null, false);
        return new ActivityTrendBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HBPL7TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    private static View required(View root, int id) {
        // Searches the children of root for the id and returns null when no view has it.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full name of the id, so a missing iv_share yields a
            // message ending in "id/iv_share".
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
