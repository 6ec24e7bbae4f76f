/*
 * Validates each registration field on every text change, with the type given at construction
 * choosing the field. Valid text is copied into PhoneRegisterActivity's form and the field's hint
 * view is hidden; invalid text shows the hint. Invalid input leaves the earlier value in the form,
 * except for the invitation code, which is reset. So typing "abc123" and then deleting to "abc12"
 * keeps account "abc123" while the hint is shown.
 */
package auth;

import android.text.Editable;

import android.view.View;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import com.google.android.material.internal.TextWatcherAdapter;

import java.util.regex.Pattern;

public final class PhoneRegisterTextWatcher extends TextWatcherAdapter {
  public final int type;
  public final PhoneRegisterActivity activity;

  public PhoneRegisterTextWatcher(PhoneRegisterActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    PhoneRegisterActivity phoneRegisterActivity = this.activity;
    switch (this.type) {
      case 0:
        // Account: 6 to 16 letters, digits, dots, underscores or hyphens. "user_01" passes; "ab"
        // fails on length.
        if (Pattern.matches("^[A-Za-z0-9._-]{6,16}$", String.valueOf(editable))) {
          phoneRegisterActivity.form.account = String.valueOf(editable);
          phoneRegisterActivity.getBinding().tvAccountHint.setVisibility(View.GONE);
        } else {
          phoneRegisterActivity.getBinding().tvAccountHint.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        // Code: only the length is checked, so exactly five characters of any kind pass, such as
        // "12a4b", while four or six do not.
        if (String.valueOf(editable).length() == 5) {
          phoneRegisterActivity.form.code = String.valueOf(editable);
          phoneRegisterActivity.getBinding().tvCodeHint.setVisibility(View.GONE);
        } else {
          phoneRegisterActivity.getBinding().tvCodeHint.setVisibility(View.VISIBLE);
        }
        break;
      case 2:
        // Invitation: exactly six letters or digits, or empty. Invalid text resets the form value
        // to "", so a stale invitation code is never kept.
        if (Pattern.matches("^[A-Za-z0-9]{6}$", String.valueOf(editable)) || String.valueOf(editable).length() == 0) {
          phoneRegisterActivity.form.invitationCode = String.valueOf(editable);
          phoneRegisterActivity.getBinding().tvInviteHint.setVisibility(View.GONE);
        } else {
          phoneRegisterActivity.form.invitationCode = "";
          phoneRegisterActivity.getBinding().tvInviteHint.setVisibility(View.VISIBLE);
        }
        break;
      case 3:
        // Password uses the account character set but needs 8 to 16 characters, so the 7-character
        // "abc1234" fails.
        if (Pattern.matches("^[A-Za-z0-9._-]{8,16}$", String.valueOf(editable))) {
          phoneRegisterActivity.form.password = String.valueOf(editable);
          phoneRegisterActivity.getBinding().tvPasswordHint.setVisibility(View.GONE);
        } else {
          phoneRegisterActivity.getBinding().tvPasswordHint.setVisibility(View.VISIBLE);
        }
        break;
      default:
        // Phone: 11 digits, a leading 1 and a second digit of 3 to 9. "13812345678" passes;
        // "12812345678" fails on its second digit.
        if (Pattern.matches("^1[3-9]\\d{9}$", String.valueOf(editable))) {
          phoneRegisterActivity.form.phone = String.valueOf(editable);
          phoneRegisterActivity.getBinding().tvPhoneHint.setVisibility(View.GONE);
        } else {
          phoneRegisterActivity.getBinding().tvPhoneHint.setVisibility(View.VISIBLE);
        }
        break;
    }
  }
}
