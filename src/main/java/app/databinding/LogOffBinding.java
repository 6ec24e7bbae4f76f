/*
 * Gathers the views of the log-off application screen: the phone and code inputs, the agreement
 * check and text, and the send-code and submit buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the log-off application screen (activity_log_off). */
public final class LogOffBinding {
    public final LinearLayout root;
    public final EditText codeInput;
    public final EditText phoneInput;
    public final ImageView backButton;
    public final ImageView agreeCheck;
    public final TextView sendCodeButton;
    public final TextView personCodeBtn;
    public final TextView submitButton;
    public final TextView agreementText;
    public final View statusBar;

    /**
     * Nine arguments fill ten fields: personCodeBtn is set to the same view as sendCodeButton, so
     * a listener set through either name applies to both. Note that codeInput comes before
     * phoneInput in the argument list.
     */
    public LogOffBinding(LinearLayout root, EditText codeInput, EditText phoneInput, ImageView backButton, ImageView agreeCheck, TextView sendCodeButton, TextView submitButton, TextView agreementText, View statusBar) {
        this.root = root;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.backButton = backButton;
        this.agreeCheck = agreeCheck;
        this.sendCodeButton = sendCodeButton;
        this.personCodeBtn = sendCodeButton;
        this.submitButton = submitButton;
        this.agreementText = agreementText;
        this.statusBar = statusBar;
    }
}
