/*
 * Copies the raw text of the login fields into the activity's form as the user types: kind 0 fills
 * the account and any other kind the password. Values are stored untrimmed and unvalidated;
 * LoginClickListener checks them when login is tapped.
 */
package account;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

public final class LoginTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // app.watcher.TextWatcherAdapter, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" rather than a null
                // reference.
                this.activity.loadingHelper.account = String.valueOf(editable);
                return;
            default:
                this.activity.loadingHelper.password = String.valueOf(editable);
                return;
        }
    }
}
