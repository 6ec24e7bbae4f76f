/*
 * Collects the views of the login screen: the phone and code inputs, the agreement check and text,
 * the send-code button, and the WeChat login, login and help buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the password login screen (activity_login). */
public final class LoginBinding {
    public final LinearLayout root;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final ImageView backButton;
    public final ImageView agreeCheck;
    public final TextView sendCodeButton;
    public final TextView agreementText;
    public final TextView wechatLoginButton;
    public final TextView loginButton;
    public final TextView helpButton;
    public final TextView wechatEntry;
    public final View statusBar;

    /**
     * Eleven arguments fill twelve fields: wechatEntry is assigned helpButton, so both names refer
     * to one view and changing either changes the other. Nothing is null-checked, so the caller
     * must pass views already found in the layout.
     */
    public LoginBinding(LinearLayout root, EditText phoneInput, EditText codeInput, ImageView backButton, ImageView agreeCheck, TextView sendCodeButton, TextView agreementText, TextView wechatLoginButton, TextView loginButton, TextView helpButton, View statusBar) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.backButton = backButton;
        this.agreeCheck = agreeCheck;
        this.sendCodeButton = sendCodeButton;
        this.agreementText = agreementText;
        this.wechatLoginButton = wechatLoginButton;
        this.loginButton = loginButton;
        this.helpButton = helpButton;
        this.wechatEntry = helpButton;
        this.statusBar = statusBar;
    }
}
