/*
 * Inflates the change-password layout and binds eight child views plus the root: a back button,
 * three text inputs, two tip texts, a submit text and the status bar spacer. inflate tests all
 * eight lookups together and throws before construction if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of the change-password screen (activity_change_pwd): the old password in newPasswordInput, the new one in confirmPasswordInput. */
public final class ChangePassWordBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    /**
     * accountInput is bound to et_account.
     */
    public final EditText accountInput;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    /**
     * accountError reads tv_tip_account and passwordError reads tv_tip_password; both are plain
     * TextViews.
     */
    public final TextView accountError;
    public final TextView passwordError;
    /**
     * submitButton holds the tv_submit TextView rather than a Button widget.
     */
    public final TextView submitButton;
    public final View statusBar;

    public ChangePassWordBinding(LinearLayout root, ImageView backButton, EditText accountInput, EditText newPasswordInput, EditText confirmPasswordInput, TextView accountError, TextView passwordError, TextView submitButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.accountInput = accountInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.accountError = accountError;
        this.passwordError = passwordError;
        this.submitButton = submitButton;
        this.statusBar = statusBar;
    }

    public static ChangePassWordBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout root itself
        // and is not attached to any container.
        View view = inflater.inflate(R.layout.activity_change_pwd, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        EditText accountInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_account);
        EditText newPasswordInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_old_password);
        EditText confirmPasswordInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_new_password);
        TextView accountError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_account);
        TextView passwordError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_password);
        TextView submitButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // One combined null test covers all eight lookups. The message names only the layout, not
        // the absent id.
        if (backButton == null || accountInput == null || newPasswordInput == null || confirmPasswordInput == null || accountError == null || passwordError == null || submitButton == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_change_pwd");
        }
        // The cast requires the inflated root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new ChangePassWordBinding((LinearLayout) view, backButton, accountInput, newPasswordInput, confirmPasswordInput, accountError, passwordError, submitButton, statusBar);
    }
}
