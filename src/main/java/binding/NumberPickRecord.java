/*
 * Inflates activity_dashboard_ticai, looks up fifteen child views by id, and throws a
 * NullPointerException if any one is absent. It then keeps them in final fields, with the inflated
 * root exposed through getRoot. Screens reach the dashboard's list, header, footer, capture area
 * and scroll view through this binding. The list is reachable under two field names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the 体彩 dashboard (layout activity_dashboard_ticai). */
public final class NumberPickRecord implements ViewBinding {
    /**
     * a holds the inflated root. In order, o, b, e, l, f, d, m, n and j hold the views with ids
     * view_status_bar, iv_back, iv_save_all, tv_store_name, iv_store_qr, iv_icon,
     * tv_store_avatar_text, tv_date and recycler_view.
     */
    public final LinearLayout a;
    public final View o;
    public final ImageView b;
    public final ImageView e;
    public final TextView l;
    public final ImageView f;
    public final ImageView d;
    public final TextView m;
    public final TextView n;
    public final RecyclerView j;
    /**
     * headerView and footerView are the views with ids ll_header and footer.
     */
    public final LinearLayout headerView;
    public final LinearLayout footerView;
    /**
     * firstColumn and secondColumn are the views with ids view_left_ad_1 and view_right_ad_1.
     */
    public final View firstColumn;
    public final View secondColumn;
    /**
     * contentLayout is ll_capture_area and scrollContainer is custom_scroll_view.
     */
    public final LinearLayout contentLayout;
    public final ScrollView scrollContainer;
    /** The same list as j, under the name the board-layout runnable reads. */
    public final RecyclerView boardList;

    /**
     * Takes sixteen views. boardList is not a parameter; it is set from j.
     */
    public NumberPickRecord(LinearLayout a, View o, ImageView b, ImageView e, TextView l, ImageView f, ImageView d, TextView m, TextView n, RecyclerView j, LinearLayout headerView, LinearLayout footerView, View firstColumn, View secondColumn, LinearLayout contentLayout, ScrollView scrollContainer) {
        this.a = a;
        this.o = o;
        this.b = b;
        this.e = e;
        this.l = l;
        this.f = f;
        this.d = d;
        this.m = m;
        this.n = n;
        this.j = j;
        this.headerView = headerView;
        this.footerView = footerView;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        // boardList and j refer to the same RecyclerView, so an adapter or layout manager set
        // through one is seen through the other.
        this.boardList = j;
    }

    public static NumberPickRecord inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller attaches the root.
        View root = inflater.inflate(R.layout.activity_dashboard_ticai, null, false);
        View o = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView b = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView e = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView l = ViewBindings.findChildViewById(root, R.id.tv_store_name);
        ImageView f = ViewBindings.findChildViewById(root, R.id.iv_store_qr);
        ImageView d = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView m = ViewBindings.findChildViewById(root, R.id.tv_store_avatar_text);
        TextView n = ViewBindings.findChildViewById(root, R.id.tv_date);
        RecyclerView j = ViewBindings.findChildViewById(root, R.id.recycler_view);
        LinearLayout headerView = ViewBindings.findChildViewById(root, R.id.ll_header);
        LinearLayout footerView = ViewBindings.findChildViewById(root, R.id.footer);
        View firstColumn = ViewBindings.findChildViewById(root, R.id.view_left_ad_1);
        View secondColumn = ViewBindings.findChildViewById(root, R.id.view_right_ad_1);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollContainer = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // Every looked-up view is required. If a single id is missing from the layout, the whole
        // inflate fails.
        if (o == null || b == null || e == null || l == null || f == null || d == null || m == null || n == null || j == null || headerView == null || footerView == null || firstColumn == null || secondColumn == null || contentLayout == null || scrollContainer == null) {
            throw new NullPointerException("Missing required view in layout activity_dashboard_ticai");
        }
        // The root is cast to LinearLayout, which assumes the layout's top element is one.
        return new NumberPickRecord((LinearLayout) root, o, b, e, l, f, d, m, n, j, headerView, footerView, firstColumn, secondColumn, contentLayout, scrollContainer);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns a, the root passed to the constructor.
        return a;
    }
}
