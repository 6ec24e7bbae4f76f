/*
 * Inflates the 36选7 trend chart layout and builds its binding in one pass. inflate looks up each
 * child by id through required, which turns any missing view into an exception. It then passes the
 * views to the constructor in parameter order. The constructor only stores what it receives, and
 * getRoot returns the outer LinearLayout that every lookup searched.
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
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendView;

/** View binding of the 福建36选7 trend chart screen (layout activity_trends_fj36x7): header, chart title and the trend view in a scroll view. */
public final class ActivityTrendsBinding2 implements ViewBinding {
    public final LinearLayout a;
    public final ScrollView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final LinearLayout g;
    public final FJ36X7TrendView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final View m;

    public ActivityTrendsBinding2(LinearLayout a, ScrollView b, ImageView c, ImageView d, ImageView e, ImageView f, LinearLayout g, FJ36X7TrendView h, TextView i, TextView j, TextView k, TextView l, View m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public LinearLayout getRoot() {
        return a;
    }

    /** Inflates activity_trends_fj36x7 without a parent; a missing view throws NullPointerException naming its id. */
    public static ActivityTrendsBinding2 inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached, so the layout_
        // attributes on the root are not applied until something adds it to a parent.
        View root = inflater.inflate(R.layout.activity_trends_fj36x7, null, false);
        // The casts assume the layout root is a LinearLayout and that each id has the shown type;
        // a different type throws ClassCastException here. Several arguments share a type, so keep
        // them in constructor order.
        return new ActivityTrendsBinding2(
                (LinearLayout) root,
                (ScrollView) required(root, R.id.custom_scroll_view),
                (ImageView) required(root, R.id.iv_back),
                (ImageView) required(root, R.id.iv_icon),
                (ImageView) required(root, R.id.iv_refresh),
                (ImageView) required(root, R.id.iv_share),
                (LinearLayout) required(root, R.id.ll_title_1),
                (FJ36X7TrendView) required(root, R.id.trend_view),
                (TextView) required(root, R.id.tv_tip),
                (TextView) required(root, R.id.tv_title),
                (TextView) required(root, R.id.tv_trends_time),
                (TextView) required(root, R.id.tv_trends_title),
                required(root, R.id.view_status_bar));
    }

    /**
     * Every child goes through this helper. A null from findChildViewById becomes a
     * NullPointerException whose message carries the full resource name, for example one ending in
     * id/iv_back, so a layout change fails during inflation rather than at first use.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
