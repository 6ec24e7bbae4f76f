/*
 * Copies an edit field's text into PhoneLoginActivity's form on every change: type 0 writes
 * form.code and any other type writes form.phone. No validation happens here; the click listener
 * checks validity when the form is submitted.
 */
package auth;

import android.text.Editable;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import com.google.android.material.internal.TextWatcherAdapter;

public final class PhoneLoginTextWatcher extends TextWatcherAdapter {
  public final int type;
  public final PhoneLoginActivity activity;

  public PhoneLoginTextWatcher(PhoneLoginActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    switch (this.type) {
      case 0:
        // String.valueOf turns a null Editable into the four-letter string "null", not a null
        // field.
        this.activity.form.code = String.valueOf(editable);
        break;
      default:
        this.activity.form.phone = String.valueOf(editable);
        break;
    }
  }
}
