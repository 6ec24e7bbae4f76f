/*
 * Turns the sports share preview layout into a holder of final view references. inflate inflates
 * the layout detached and looks up every child first. It then checks them all in one condition and
 * throws a single NullPointerException if any is missing, before it constructs the binding.
 * previewImage and captureContainer are not looked up: the constructor points both at the root, so
 * drawing and posting the save act on the whole page.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the sports share image preview (layout activity_sports_lottery_image_preview). */
public final class OptimizationBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Despite the field name, this is the view under R.id.view_status_bar, kept as a plain View.
     */
    public final View titleBar;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView actionButton;
    /**
     * headerContainer, storeHeader and defaultHeader must all exist in the layout; inflate treats
     * none of them as optional.
     */
    public final LinearLayout headerContainer;
    public final LinearLayout storeHeader;
    public final ImageView avatarImage;
    public final TextView avatarText;
    public final TextView storeNameText;
    public final TextView storeDescText;
    public final ImageView shopImage;
    public final LinearLayout defaultHeader;
    public final TextView timeText;
    public final TextView parlayText;
    /**
     * Bound to R.id.tv_fold.
     */
    public final TextView multipleText;
    public final TextView tipView;
    public final LinearLayout listContainer;
    public final LinearLayout shareBar;

    public OptimizationBinding(LinearLayout root, View titleBar, ImageView backButton, TextView titleText, TextView actionButton, LinearLayout headerContainer, LinearLayout storeHeader, ImageView avatarImage, TextView avatarText, TextView storeNameText, TextView storeDescText, ImageView shopImage, LinearLayout defaultHeader, TextView timeText, TextView parlayText, TextView multipleText, TextView tipView, LinearLayout listContainer, LinearLayout shareBar) {
        this.root = root;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerContainer = headerContainer;
        this.storeHeader = storeHeader;
        this.avatarImage = avatarImage;
        this.avatarText = avatarText;
        this.storeNameText = storeNameText;
        this.storeDescText = storeDescText;
        this.shopImage = shopImage;
        this.defaultHeader = defaultHeader;
        this.timeText = timeText;
        this.parlayText = parlayText;
        this.multipleText = multipleText;
        this.tipView = tipView;
        this.listContainer = listContainer;
        this.shareBar = shareBar;
        // Both aliases are the root itself, not a child card, so anything drawn from them includes
        // the title bar and share bar too. Being final, they must be set here even though they are
        // declared at the end of the class.
        this.previewImage = root;
        this.captureContainer = root;
    }

    public static OptimizationBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller attaches getRoot() to the window or parent.
        View root = inflater.inflate(R.layout.activity_sports_lottery_image_preview, null, false);
        // findChildViewById is generic, so each typed assignment casts at the call site; a layout
        // element of another type fails there with ClassCastException, before the null check
        // below.
        View titleBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        TextView actionButton = ViewBindings.findChildViewById(root, R.id.pv_action);
        LinearLayout headerContainer = ViewBindings.findChildViewById(root, R.id.pv_header_container);
        LinearLayout storeHeader = ViewBindings.findChildViewById(root, R.id.pv_store_header);
        ImageView avatarImage = ViewBindings.findChildViewById(root, R.id.iv_preview_avatar);
        TextView avatarText = ViewBindings.findChildViewById(root, R.id.tv_preview_avatar);
        TextView storeNameText = ViewBindings.findChildViewById(root, R.id.tv_store_name);
        TextView storeDescText = ViewBindings.findChildViewById(root, R.id.tv_store_domain);
        ImageView shopImage = ViewBindings.findChildViewById(root, R.id.pv_shop_image);
        LinearLayout defaultHeader = ViewBindings.findChildViewById(root, R.id.pv_default_header);
        TextView timeText = ViewBindings.findChildViewById(root, R.id.tv_time);
        TextView parlayText = ViewBindings.findChildViewById(root, R.id.tv_parlay_type);
        TextView multipleText = ViewBindings.findChildViewById(root, R.id.tv_fold);
        TextView tipView = ViewBindings.findChildViewById(root, R.id.pv_tip);
        LinearLayout listContainer = ViewBindings.findChildViewById(root, R.id.pv_list_container);
        LinearLayout shareBar = ViewBindings.findChildViewById(root, R.id.pv_share_bar);
        // Unlike the per-id check in MatchInfo, this message does not say which view was missing;
        // to find it, check each id in the layout.
        if (titleBar == null || backButton == null || titleText == null || actionButton == null || headerContainer == null || storeHeader == null || avatarImage == null || avatarText == null || storeNameText == null || storeDescText == null || shopImage == null || defaultHeader == null || timeText == null || parlayText == null || multipleText == null || tipView == null || listContainer == null || shareBar == null) {
            throw new NullPointerException("Missing required view in layout activity_sports_lottery_image_preview");
        }
        // The root is cast to LinearLayout here, so the layout's top element must be one.
        return new OptimizationBinding((LinearLayout) root, titleBar, backButton, titleText, actionButton, headerContainer, storeHeader, avatarImage, avatarText, storeNameText, storeDescText, shopImage, defaultHeader, timeText, parlayText, multipleText, tipView, listContainer, shareBar);
    }

    @Override
    public LinearLayout getRoot() {
        // The same object as previewImage and captureContainer.
        return root;
    }

    /** The view that is drawn into the saved share image: the whole preview page. */
    public final LinearLayout previewImage;
    /** The view that the save is posted to: the whole page, like previewImage. */
    public final LinearLayout captureContainer;
}
