/*
 * Inflates the change-nickname layout, finds the back button, nickname input, indicator view,
 * submit button and status bar by id, and returns them with the root in one holder. It is not a
 * ViewBinding, so there is no getRoot; callers use the root field.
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

/** Views of the change-nickname screen (activity_change_nick_name). */
public final class NickNameBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final EditText nickNameInput;
    public final View nickNameIndicator;
    public final TextView submitButton;
    public final View statusBar;

    public NickNameBinding(LinearLayout root, ImageView backButton, EditText nickNameInput, View nickNameIndicator, TextView submitButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.nickNameInput = nickNameInput;
        this.nickNameIndicator = nickNameIndicator;
        this.submitButton = submitButton;
        this.statusBar = statusBar;
    }

    /**
     * The root is inflated with no parent, so it stays detached and its layout_ attributes are not
     * applied until it is placed in a parent.
     */
    public static NickNameBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_change_nick_name, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        EditText nickNameInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_nickname);
        // A plain View is enough here; only the presence of id view_checked is required, not a
        // particular type.
        View nickNameIndicator = ViewBindings.findChildViewById(view, R.id.view_checked);
        TextView submitButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // One combined check after all five lookups; the exception names only the layout, not the
        // missing id.
        if (backButton == null || nickNameInput == null || nickNameIndicator == null || submitButton == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_change_nick_name");
        }
        // The cast needs the layout's top view to be a LinearLayout, or ClassCastException
        // follows.
        return new NickNameBinding((LinearLayout) view, backButton, nickNameInput, nickNameIndicator, submitButton, statusBar);
    }
}
