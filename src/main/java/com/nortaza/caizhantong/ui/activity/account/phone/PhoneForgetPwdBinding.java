/*
 * Holds the views of the forgotten-password layout. inflate creates the layout, looks up each
 * required child by id and passes them with the root to the constructor, failing early if any is
 * missing.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.nortaza.caizhantong.R;

/** Views of the forgotten password screen (activity_forget_pwd). */
public final class PhoneForgetPwdBinding {
    /**
     * The top view of the inflated layout, which the activity returns from getContentView.
     */
    public final LinearLayout root;
    public final ImageView backButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView tvGetCode;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final TextView submitButton;
    /**
     * This can be any View type; the activity returns it from getStatusBarView.
     */
    public final View statusBar;

    /**
     * Stores the views as given without checks; inflate is the path that verifies them.
     */
    public PhoneForgetPwdBinding(LinearLayout root, ImageView backButton, EditText phoneInput, EditText codeInput, TextView tvGetCode, EditText passwordInput, EditText confirmInput, TextView submitButton, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.tvGetCode = tvGetCode;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitButton = submitButton;
        this.statusBar = statusBar;
    }

    public static PhoneForgetPwdBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root is returned detached for the
        // caller to place.
        View view = inflater.inflate(R.layout.activity_forget_pwd, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
        EditText codeInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_code);
        TextView tvGetCode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_get_code);
        EditText passwordInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_new_password);
        EditText confirmInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_re_password);
        TextView submitButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // All eight looked-up views are required. A missing one throws NullPointerException naming
        // the layout, before any field is stored.
        if (backButton == null || phoneInput == null || codeInput == null || tvGetCode == null || passwordInput == null || confirmInput == null || submitButton == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_forget_pwd");
        }
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        return new PhoneForgetPwdBinding((LinearLayout) view, backButton, phoneInput, codeInput, tvGetCode, passwordInput, confirmInput, submitButton, statusBar);
    }
}
