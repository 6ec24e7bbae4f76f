/*
 * Holds the twelve views of the phone code login layout. inflate creates the layout without a
 * parent and finds each of the eleven children by id. It throws if any is missing and casts the
 * root to LinearLayout for the constructor.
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

/** Views of the phone code login screen (activity_phone_login). */
public final class PhoneLoginBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView tvGetCode;
    public final TextView loginButton;
    public final TextView passwordLoginButton;
    public final TextView registerButton;
    /**
     * Bound to tv_wechat_login; the activity gives it click listener index 1.
     */
    public final TextView enabledView;
    /**
     * An ImageView whose image and background the activity swaps when the agreement is toggled.
     */
    public final ImageView privacyCheck;
    /**
     * Receives the agreement text from AppUtils.setAgreementText.
     */
    public final TextView privacyText;
    public final View statusBar;

    /**
     * Stores the views as given; only inflate checks them for null.
     */
    public PhoneLoginBinding(LinearLayout root, ImageView backButton, EditText phoneInput, EditText codeInput, TextView tvGetCode, TextView loginButton, TextView passwordLoginButton, TextView registerButton, TextView enabledView, ImageView privacyCheck, TextView privacyText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.tvGetCode = tvGetCode;
        this.loginButton = loginButton;
        this.passwordLoginButton = passwordLoginButton;
        this.registerButton = registerButton;
        this.enabledView = enabledView;
        this.privacyCheck = privacyCheck;
        this.privacyText = privacyText;
        this.statusBar = statusBar;
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater) {
        // Not attached to any parent, so the root comes back detached.
        View view = inflater.inflate(R.layout.activity_phone_login, null, false);
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
        EditText codeInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_code);
        TextView tvGetCode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_get_code);
        TextView loginButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_login);
        // Field names differ from the ids; for example, passwordLoginButton reads
        // tv_to_account_pass_word_login, so match by id when changing the layout.
        TextView passwordLoginButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_to_account_pass_word_login);
        TextView registerButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_register);
        TextView enabledView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_wechat_login);
        ImageView privacyCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_privacy);
        TextView privacyText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_privacy);
        View statusBar = ViewBindings.findChildViewById(view, R.id.view_status_bar);
        // All eleven children are required. One missing throws NullPointerException with the
        // layout name, so a layout edit that drops an id fails at the first getBinding.
        if (backButton == null || phoneInput == null || codeInput == null || tvGetCode == null || loginButton == null || passwordLoginButton == null || registerButton == null || enabledView == null || privacyCheck == null || privacyText == null || statusBar == null) {
            throw new NullPointerException("Missing required view in activity_phone_login");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new PhoneLoginBinding((LinearLayout) view, backButton, phoneInput, codeInput, tvGetCode, loginButton, passwordLoginButton, registerButton, enabledView, privacyCheck, privacyText, statusBar);
    }
}
