/*
 * Gives typed access to the views of the dashboard layout. inflate builds the layout without a
 * parent, looks up fifteen children by id, throws a NullPointerException naming the layout if any
 * is missing, and constructs the binding. The constructor also stores the recycler view a second
 * time as boardList, so both fields always name the same list for the life of the binding.
 */
package bindings;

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

/** View binding of the 福彩 dashboard (layout activity_dashboard_fucai). */
public final class PlanStrategy implements ViewBinding {
    public final LinearLayout root;
    public final View statusBar;
    /**
     * Bound to the iv_back id in inflate.
     */
    public final ImageView primaryAction;
    /**
     * Bound to the iv_save_all id in inflate.
     */
    public final ImageView secondaryAction;
    public final TextView nameText;
    /**
     * Bound to the iv_store_qr id in inflate.
     */
    public final ImageView bitmapImage;
    public final ImageView avatarImage;
    /**
     * Bound to tv_store_avatar_text, separate from the image in avatarImage, which is bound to
     * iv_icon.
     */
    public final TextView avatarText;
    public final TextView dateText;
    public final RecyclerView recyclerView;
    public final LinearLayout headerView;
    public final LinearLayout footerView;
    /**
     * Bound to view_left_ad_1; secondColumn is bound to view_right_ad_1.
     */
    public final View firstColumn;
    public final View secondColumn;
    /**
     * Bound to ll_capture_area in inflate.
     */
    public final LinearLayout contentLayout;
    /**
     * Bound to custom_scroll_view; that view must be a ScrollView or subclass for the assignment
     * in inflate to succeed.
     */
    public final ScrollView scrollContainer;
    /** The same list as recyclerView, under the name the board-layout runnable reads. */
    public final RecyclerView boardList;

    public PlanStrategy(LinearLayout root, View statusBar, ImageView primaryAction, ImageView secondaryAction, TextView nameText, ImageView bitmapImage, ImageView avatarImage, TextView avatarText, TextView dateText, RecyclerView recyclerView, LinearLayout headerView, LinearLayout footerView, View firstColumn, View secondColumn, LinearLayout contentLayout, ScrollView scrollContainer) {
        this.root = root;
        this.statusBar = statusBar;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.nameText = nameText;
        this.bitmapImage = bitmapImage;
        this.avatarImage = avatarImage;
        this.avatarText = avatarText;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        // Both fields are final, so boardList and recyclerView can never diverge; code reading
        // either name reaches the same RecyclerView.
        this.boardList = recyclerView;
    }

    public static PlanStrategy inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dashboard_fucai, null, false);
        View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView primaryAction = ViewBindings.findChildViewById(root, R.id.iv_back);
        ImageView secondaryAction = ViewBindings.findChildViewById(root, R.id.iv_save_all);
        TextView nameText = ViewBindings.findChildViewById(root, R.id.tv_store_name);
        ImageView bitmapImage = ViewBindings.findChildViewById(root, R.id.iv_store_qr);
        ImageView avatarImage = ViewBindings.findChildViewById(root, R.id.iv_icon);
        TextView avatarText = ViewBindings.findChildViewById(root, R.id.tv_store_avatar_text);
        TextView dateText = ViewBindings.findChildViewById(root, R.id.tv_date);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        LinearLayout headerView = ViewBindings.findChildViewById(root, R.id.ll_header);
        LinearLayout footerView = ViewBindings.findChildViewById(root, R.id.footer);
        View firstColumn = ViewBindings.findChildViewById(root, R.id.view_left_ad_1);
        View secondColumn = ViewBindings.findChildViewById(root, R.id.view_right_ad_1);
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.ll_capture_area);
        ScrollView scrollContainer = ViewBindings.findChildViewById(root, R.id.custom_scroll_view);
        // Each of the fifteen lookups is required; the check runs before construction so no field
        // is ever null.
        if (statusBar == null || primaryAction == null || secondaryAction == null || nameText == null || bitmapImage == null || avatarImage == null || avatarText == null || dateText == null || recyclerView == null || headerView == null || footerView == null || firstColumn == null || secondColumn == null || contentLayout == null || scrollContainer == null) {
            throw new NullPointerException("Missing required view in layout activity_dashboard_fucai");
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new PlanStrategy((LinearLayout) root, statusBar, primaryAction, secondaryAction, nameText, bitmapImage, avatarImage, avatarText, dateText, recyclerView, headerView, footerView, firstColumn, secondColumn, contentLayout, scrollContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
