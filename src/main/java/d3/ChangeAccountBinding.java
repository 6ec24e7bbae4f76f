/*
 * Inflates the change-account layout, finds its five child views by id and returns them with the
 * root in one holder. It does not implement ViewBinding, so callers read the root field directly,
 * for example when setting the screen's content.
 */
package d3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of the change-account screen (activity_change_account). */
public final class ChangeAccountBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final EditText accountInput;
    public final View accountIndicator;
    public final TextView submitButton;
    public final View statusBar;

    public ChangeAccountBinding(LinearLayout root, ImageView backButton, EditText accountInput, View accountIndicator, TextView submitButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.accountInput = accountInput;
        this.accountIndicator = accountIndicator;
        this.submitButton = submitButton;
        this.statusBar = statusBar;
    }

    /**
     * Inflates with no parent, so the root is returned detached and its own layout_ attributes are
     * not applied yet.
     */
    public static ChangeAccountBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_change_account, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        EditText accountInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_account);
        // Typed as a plain View, so any view type carrying id view_checked satisfies this lookup.
        View accountIndicator = ViewBindings.findChildViewById(view, R.id.view_checked);
        TextView submitButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // All five lookups run before this single check. The message names the layout but not
        // which id was absent, so finding the culprit means checking each lookup in turn.
        if (backButton == null || accountInput == null || accountIndicator == null || submitButton == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_change_account");
        }
        // The root cast assumes the layout's top view is a LinearLayout; otherwise
        // ClassCastException is thrown even after every child was found.
        return new ChangeAccountBinding((LinearLayout) view, backButton, accountInput, accountIndicator, submitButton, statusBar);
    }
}
