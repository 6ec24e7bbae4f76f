/*
 * Inflates the publish-confirmation layout and keeps typed references to its header, the type and
 * category spinners, six EditText inputs and the preview container. inflate looks up each view by
 * id and passes the views by position to the constructor. getRoot hands back the detached root.
 * optionSpinner is the category spinner under another name, and submitButton and btnSubmit both
 * point at publishButton, so three fields share one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the publish confirmation (layout activity_community_publish_confirm). */
public final class CommunityPublishConfirmBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.view.View statusBar;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView titleText;
    public final android.widget.Spinner postTypeSpinner;
    public final android.widget.Spinner categorySpinner;
    /**
     * optionSpinner has no id of its own. The constructor sets it to the spinner_category view.
     */
    public final android.widget.Spinner optionSpinner;
    /**
     * optionRow holds the LinearLayout with id prediction_fields.
     */
    public final android.widget.LinearLayout optionRow;
    public final android.widget.EditText matchIdInput;
    public final android.widget.EditText leagueInput;
    public final android.widget.EditText matchNameInput;
    public final android.widget.EditText matchStartInput;
    public final android.widget.EditText marketInput;
    public final android.widget.EditText selectionInput;
    /**
     * blockContainer is the preview_blocks LinearLayout.
     */
    public final android.widget.LinearLayout blockContainer;
    public final android.widget.TextView publishButton;
    /**
     * submitButton and btnSubmit are not separate views: the constructor assigns both from
     * publishButton (tv_publish). A click listener set through any of the three replaces one set
     * through the others.
     */
    public final android.widget.TextView submitButton;
    public final android.widget.TextView btnSubmit;

    /**
     * Fifteen views fill eighteen fields. The three extra fields copy optionSpinner from
     * categorySpinner and the two submit fields from publishButton.
     */
    public CommunityPublishConfirmBinding(android.widget.LinearLayout root, android.view.View statusBar, android.widget.ImageView backButton, android.widget.TextView titleText, android.widget.Spinner postTypeSpinner, android.widget.Spinner categorySpinner, android.widget.LinearLayout optionRow, android.widget.EditText matchIdInput, android.widget.EditText leagueInput, android.widget.EditText matchNameInput, android.widget.EditText matchStartInput, android.widget.EditText marketInput, android.widget.EditText selectionInput, android.widget.LinearLayout blockContainer, android.widget.TextView publishButton) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.postTypeSpinner = postTypeSpinner;
        this.categorySpinner = categorySpinner;
        this.optionSpinner = categorySpinner;
        this.optionRow = optionRow;
        this.matchIdInput = matchIdInput;
        this.leagueInput = leagueInput;
        this.matchNameInput = matchNameInput;
        this.matchStartInput = matchStartInput;
        this.marketInput = marketInput;
        this.selectionInput = selectionInput;
        this.blockContainer = blockContainer;
        this.publishButton = publishButton;
        this.submitButton = publishButton;
        this.btnSubmit = publishButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        // Returns the root as inflated, still without a parent.
        return this.root;
    }

    public static CommunityPublishConfirmBinding inflate(LayoutInflater inflater) {
        // Inflated detached, so getRoot must be attached by the caller before anything shows.
        View root = inflater.inflate(R.layout.activity_community_publish_confirm, null, false);
        // No lookup result is null-checked, so a missing id leaves its field null. A view whose
        // class differs from the declared type throws ClassCastException at the assignment.
        android.view.View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
        android.widget.Spinner postTypeSpinner = ViewBindings.findChildViewById(root, R.id.spinner_type);
        android.widget.Spinner categorySpinner = ViewBindings.findChildViewById(root, R.id.spinner_category);
        android.widget.LinearLayout optionRow = ViewBindings.findChildViewById(root, R.id.prediction_fields);
        // The six EditText inputs are looked up one by one and passed in the order the constructor
        // declares them. Mixing up two of them would still compile, since they share a type.
        android.widget.EditText matchIdInput = ViewBindings.findChildViewById(root, R.id.et_match_id);
        android.widget.EditText leagueInput = ViewBindings.findChildViewById(root, R.id.et_league);
        android.widget.EditText matchNameInput = ViewBindings.findChildViewById(root, R.id.et_match_name);
        android.widget.EditText matchStartInput = ViewBindings.findChildViewById(root, R.id.et_match_start);
        android.widget.EditText marketInput = ViewBindings.findChildViewById(root, R.id.et_market);
        android.widget.EditText selectionInput = ViewBindings.findChildViewById(root, R.id.et_selection);
        android.widget.LinearLayout blockContainer = ViewBindings.findChildViewById(root, R.id.preview_blocks);
        android.widget.TextView publishButton = ViewBindings.findChildViewById(root, R.id.tv_publish);
        // Root is cast to LinearLayout, so a layout with another root type fails here.
        return new CommunityPublishConfirmBinding((android.widget.LinearLayout) root, statusBar, backButton, titleText, postTypeSpinner, categorySpinner, optionRow, matchIdInput, leagueInput, matchNameInput, matchStartInput, marketInput, selectionInput, blockContainer, publishButton);
    }
}
