/*
 * Binds the views of the activity_trends_shttcx4 layout to typed final fields, so the screen
 * reaches them without lookups. The static inflate builds the layout with no parent, finds twelve
 * child views by id through required and passes them, with the root, to the constructor in a fixed
 * order. A missing id stops inflation at once with an exception, so a binding made by inflate
 * holds every view non-null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the 上海天天彩选4 trend chart screen (layout activity_trends_shttcx4): header, chart title and the trend view in a scroll view. */
public final class TrendBinding implements ViewBinding {
    /**
     * Set only by the constructor; inflate fills them in argument order, e.g. actionButton gets
     * custom_scroll_view, menuButton gets iv_refresh and shareButton gets iv_share.
     */
    public final LinearLayout root;
    public final ScrollView actionButton;
    public final ImageView backButton;
    public final ImageView logoView;
    public final ImageView menuButton;
    public final ImageView shareButton;
    public final LinearLayout contentLayout;
    public final SHTTCX4TrendView trendView;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView scheduleText;
    public final TextView headerText;
    public final View statusBar;

    public TrendBinding(LinearLayout root, ScrollView actionButton, ImageView backButton, ImageView logoView, ImageView menuButton, ImageView shareButton, LinearLayout contentLayout, SHTTCX4TrendView trendView, TextView tipText, TextView titleText, TextView scheduleText, TextView headerText, View statusBar) {
        this.root = root;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.logoView = logoView;
        this.menuButton = menuButton;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.titleText = titleText;
        this.scheduleText = scheduleText;
        this.headerText = headerText;
        this.statusBar = statusBar;
    }

    /**
     * The layout's top view, the one to hand to setContentView.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_shttcx4 without a parent; a missing view throws NullPointerException naming its id. */
    public static TrendBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the detached layout root comes back; its
        // layout_ attributes are not applied until the caller gives it a parent.
        View root = inflater.inflate(R.layout.activity_trends_shttcx4, null, false);
        // Each cast follows its field's type, so a view of another class under one of these ids
        // throws ClassCastException; trend_view must be an SHTTCX4TrendView.
        return new TrendBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (SHTTCX4TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Searches the views below root for id; getResourceName puts the full package:type/entry name
     * in the message.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
