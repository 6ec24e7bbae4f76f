/*
 * Binds the views of the activity_trends_hn4j1 layout to typed final fields, so the screen reaches
 * them without lookups. The static inflate builds the layout with no parent, finds twelve child
 * views by id through required and passes them, with the root, to the constructor in a fixed
 * order. A missing id stops inflation at once with an exception, so a binding made by inflate
 * holds every view non-null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the 海南4+1 trend chart screen (layout activity_trends_hn4j1): header, chart title and the trend view in a scroll view. */
public final class ActivityTrendBinding implements ViewBinding {
    /**
     * Set only by the constructor; inflate fills them in argument order, e.g. btnPrevious gets
     * custom_scroll_view and btnNext gets iv_refresh.
     */
    public final LinearLayout root;
    public final ScrollView btnPrevious;
    public final ImageView btnBack;
    public final ImageView ivLogo;
    public final ImageView btnNext;
    public final ImageView btnRefresh;
    public final LinearLayout contentLayout;
    public final HN4J1TrendView trendView;
    public final TextView tipText;
    public final TextView tvLotteryName;
    public final TextView tvDrawDays;
    public final TextView tvTitle;
    public final View statusBar;

    public ActivityTrendBinding(LinearLayout root, ScrollView btnPrevious, ImageView btnBack, ImageView ivLogo, ImageView btnNext, ImageView btnRefresh, LinearLayout contentLayout, HN4J1TrendView trendView, TextView tipText, TextView tvLotteryName, TextView tvDrawDays, TextView tvTitle, View statusBar) {
        this.root = root;
        this.btnPrevious = btnPrevious;
        this.btnBack = btnBack;
        this.ivLogo = ivLogo;
        this.btnNext = btnNext;
        this.btnRefresh = btnRefresh;
        this.contentLayout = contentLayout;
        this.trendView = trendView;
        this.tipText = tipText;
        this.tvLotteryName = tvLotteryName;
        this.tvDrawDays = tvDrawDays;
        this.tvTitle = tvTitle;
        this.statusBar = statusBar;
    }

    /**
     * The layout's top view, the one to hand to setContentView.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_trends_hn4j1 without a parent; a missing view throws NullPointerException naming its id. */
    public static ActivityTrendBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the detached layout root comes back; its
        // layout_ attributes are not applied until the caller gives it a parent.
        View root = inflater.inflate(R.layout.activity_trends_hn4j1, null, false);
        // Each cast follows its field's type, so a view of another class under one of these ids
        // throws ClassCastException here; trend_view must be an HN4J1TrendView.
        return new ActivityTrendBinding(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (HN4J1TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Searches the views below root for id; the message names it through getResourceName, which
     * gives the full package:type/entry form.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
