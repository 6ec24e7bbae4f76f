/*
 * Binds the activity_trends_pl5 layout. inflate looks up twelve child views by id, throws if any
 * is absent, and passes them with the root to the constructor, which stores them in thirteen
 * fields, a to m. getRoot returns a. The ids looked up here include iv_save_all, iv_more,
 * tv_chart_title, tv_subtitle and ll_capture_area, which the other trend bindings in this package
 * do not use.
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

/** View binding of the 排列五 trend chart screen (layout activity_trends_pl5). */
public final class MatchChoice implements ViewBinding {
    public final LinearLayout a;
    public final View m;
    public final ImageView c;
    public final ImageView e;
    public final ImageView f;
    public final TextView j;
    public final TextView l;
    public final ImageView d;
    public final TextView k;
    public final ImageView b;
    public final LinearLayout g;
    public final ScrollView i;
    public final com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PL5TrendView h;

    public MatchChoice(LinearLayout a, View m, ImageView c, ImageView e, ImageView f, TextView j, TextView l, ImageView d, TextView k, ImageView b, LinearLayout g, ScrollView i, com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PL5TrendView h) {
        this.a = a;
        this.m = m;
        this.c = c;
        this.e = e;
        this.f = f;
        this.j = j;
        this.l = l;
        this.d = d;
        this.k = k;
        this.b = b;
        this.g = g;
        this.i = i;
        this.h = h;
    }

    public static MatchChoice inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_trends_pl5, null, false);
        // Lookups run in field declaration order, not letter order. Each generic result is cast to
        // its declared type on assignment, so a view of another class under that id throws
        // ClassCastException.
        View m = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView c = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView e = ViewBindings.findChildViewById(root, R.id.iv_refresh);
        ImageView f = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView j = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView l = ViewBindings.findChildViewById(root, R.id.tv_chart_title);
        ImageView d = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView k = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        ImageView b = ViewBindings.findChildViewById(root, R.id.iv_more);
        LinearLayout g = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView i = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // PL5TrendView is written with its full package name because it is not imported.
        com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PL5TrendView h = ViewBindings.findChildViewById(root, R.id.trend_view);
        // Any single null aborts inflation with one shared message that does not name the absent
        // id.
        if (m == null || c == null || e == null || f == null || j == null || l == null || d == null || k == null || b == null || g == null || i == null || h == null) {
            throw new NullPointerException("Missing required view in layout activity_trends_pl5");
        }
        // The arguments follow the constructor's parameter order, which matches the field
        // declaration order (a, m, c, e, f, j, l, d, k, b, g, i, h), so each lookup lands in the
        // field of the same letter.
        return new MatchChoice((LinearLayout) root, m, c, e, f, j, l, d, k, b, g, i, h);
    }

    @Override
    public LinearLayout getRoot() {
        return a;
    }
}
