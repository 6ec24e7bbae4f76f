/*
 * Holds the views of the sports calculator home screen once other code has found them. The
 * constructor takes thirty views already resolved and cast by the caller. It stores them, then
 * searches the root's subtree itself for three more. Nothing here inflates a layout, so the root
 * passed in must already hold its children, or those three lookups find nothing. Views passed in
 * are stored without any null check, so the caller decides whether a missing view is an error.
 */
package d3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/**
 * View binding of the sports calculator home (layout activity_sports_lottery_home); the match list, the save row and
 * the league control, which the inflating code only checks, are looked up again from the root.
 */
public final class ActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final LinearLayout bottomBar;
    public final RelativeLayout clearButton;
    public final LinearLayout foldRow;
    public final LinearLayout actionButton;
    public final TextView actionText;
    public final LinearLayout toolbar;
    public final ImageView filterIcon;
    public final TextView confirmButton;
    public final TextView optimizeButton;
    public final TextView tipText;
    public final SwitchCompat optionSwitch;
    public final EditText stakeInput;
    public final TextView minusButton;
    public final TextView plusButton;
    public final TextView leagueFilter;
    public final TextView listHeader;
    public final TextView parlayItemSize;
    public final TextView parlayText;
    public final TextView saveButton;
    public final TextView selectedCountText;
    public final TextView styleModeButton;
    public final TextView amountText;
    public final TextView prizeText;
    public final TextView basketballTab;
    public final TextView footballTab;
    public final TextView northSingleTab;
    public final TextView titleText;
    public final View statusBar;
    /**
     * These three fields have no constructor parameter. They come from the root's subtree instead,
     * and findChildViewById returns null when no child has the id, so each may be null and must be
     * checked before use.
     */
    public final LinearLayout matchContainer;
    public final LinearLayout summaryBar;
    public final FrameLayout moreButton;

    /**
     * The argument order must match the field list exactly. Many parameters share a type, for
     * example the many TextViews, so swapping two of them still compiles but binds the wrong view
     * to a field.
     */
    public ActivityBinding(LinearLayout root, ImageView backButton, LinearLayout bottomBar, RelativeLayout clearButton, LinearLayout foldRow, LinearLayout actionButton, TextView actionText, LinearLayout toolbar, ImageView filterIcon, TextView confirmButton, TextView optimizeButton, TextView tipText, SwitchCompat optionSwitch, EditText stakeInput, TextView minusButton, TextView plusButton, TextView leagueFilter, TextView listHeader, TextView parlayItemSize, TextView parlayText, TextView saveButton, TextView selectedCountText, TextView styleModeButton, TextView amountText, TextView prizeText, TextView basketballTab, TextView footballTab, TextView northSingleTab, TextView titleText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.clearButton = clearButton;
        this.foldRow = foldRow;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.toolbar = toolbar;
        this.filterIcon = filterIcon;
        this.confirmButton = confirmButton;
        this.optimizeButton = optimizeButton;
        this.tipText = tipText;
        this.optionSwitch = optionSwitch;
        this.stakeInput = stakeInput;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.leagueFilter = leagueFilter;
        this.listHeader = listHeader;
        this.parlayItemSize = parlayItemSize;
        this.parlayText = parlayText;
        this.saveButton = saveButton;
        this.selectedCountText = selectedCountText;
        this.styleModeButton = styleModeButton;
        this.amountText = amountText;
        this.prizeText = prizeText;
        this.basketballTab = basketballTab;
        this.footballTab = footballTab;
        this.northSingleTab = northSingleTab;
        this.titleText = titleText;
        this.statusBar = statusBar;
        // This must stay after root is assigned, because the search starts from it. A missing
        // ll_match_list gives null here rather than throwing, unlike a binding that checks its
        // required views.
        this.matchContainer = ViewBindings.findChildViewById(root, R.id.ll_match_list);
        this.summaryBar = ViewBindings.findChildViewById(root, R.id.ll_summary_save);
        this.moreButton = ViewBindings.findChildViewById(root, R.id.sports_league_control);
    }

    /**
     * Returns the same LinearLayout given to the constructor, the one whose subtree the three
     * lookups searched.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
