/*
 * Holds the seventeen views of the phone registration layout as final fields. They are set once
 * through the constructor and never reassigned, and nothing in this class reads or changes them.
 */
package model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the phone registration screen (activity_phone_register). */
public final class HistoryEntry {
    /**
     * Top-level container of the registration layout.
     */
    public final LinearLayout root;
    /**
     * Five editable inputs, one for each form value: account, code, invitation code, password and
     * phone.
     */
    public final EditText accountInput;
    public final EditText codeInput;
    public final EditText invitationInput;
    public final EditText passwordInput;
    public final EditText phoneInput;
    /**
     * Back and privacy controls are plain ImageViews, so any checked look of privacyCheck comes
     * from its image.
     */
    public final ImageView backButton;
    public final ImageView privacyCheck;
    public final TextView tvGetCode;
    /**
     * registerButton is a TextView, not a Button, and acts as the submit control.
     */
    public final TextView privacyText;
    public final TextView registerButton;
    /**
     * Each of the five inputs has a matching hint TextView, named after its field.
     */
    public final TextView tvAccountHint;
    public final TextView tvCodeHint;
    public final TextView tvInviteHint;
    public final TextView tvPasswordHint;
    public final TextView tvPhoneHint;
    /**
     * Declared as a plain View, so only View methods are available on it.
     */
    public final View statusBar;

    /**
     * Arguments follow the field order exactly. The constructor does no lookups and no null
     * checks, so a missing view simply stays null.
     */
    public HistoryEntry(LinearLayout root, EditText accountInput, EditText codeInput, EditText invitationInput, EditText passwordInput, EditText phoneInput, ImageView backButton, ImageView privacyCheck, TextView tvGetCode, TextView privacyText, TextView registerButton, TextView tvAccountHint, TextView tvCodeHint, TextView tvInviteHint, TextView tvPasswordHint, TextView tvPhoneHint, View statusBar) {
        this.root = root;
        this.accountInput = accountInput;
        this.codeInput = codeInput;
        this.invitationInput = invitationInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.backButton = backButton;
        this.privacyCheck = privacyCheck;
        this.tvGetCode = tvGetCode;
        this.privacyText = privacyText;
        this.registerButton = registerButton;
        this.tvAccountHint = tvAccountHint;
        this.tvCodeHint = tvCodeHint;
        this.tvInviteHint = tvInviteHint;
        this.tvPasswordHint = tvPasswordHint;
        this.tvPhoneHint = tvPhoneHint;
        this.statusBar = statusBar;
    }
}
