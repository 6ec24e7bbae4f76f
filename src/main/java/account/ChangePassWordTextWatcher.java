/*
 * Keeps the change-password form state in step with three text fields, one per kind, and shows or
 * hides the matching error view after every edit. Kind 0 handles the account, kind 1 the new
 * password, and any other kind the old password. The values it stores are the ones
 * ChangePassWordClickListener validates and sends.
 */
package account;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;
import com.google.android.material.internal.TextWatcherAdapter;

import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;

import java.util.regex.Pattern;

public final class ChangePassWordTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final ChangePassWordActivity activity;

    public ChangePassWordTextWatcher(ChangePassWordActivity changePassWordActivity, int i) {
        this.kind = i;
        this.activity = changePassWordActivity;
    }

    @Override // app.watcher.TextWatcherAdapter, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ChangePassWordActivity changePassWordActivity = this.activity;
        switch (this.kind) {
            case 0:
                String obj = StringsKt.trim(String.valueOf(editable)).toString();
                changePassWordActivity.formState.account = obj;
                View root = changePassWordActivity.getBinding().accountError;
                // Visibility 8 is GONE and 0 is VISIBLE. A trimmed account of 6 to 16 allowed
                // characters hides the error, so "  user01 " trims to "user01" and passes.
                root.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{6,16}$", obj) ? 8 : 0);
                return;
            case 1:
                // Unlike the account, passwords are stored untrimmed, so a trailing space makes
                // the 8 to 16 character pattern fail.
                changePassWordActivity.password = String.valueOf(editable);
                changePassWordActivity.formState.newPassword = changePassWordActivity.password;
                View root2 = changePassWordActivity.getBinding().passwordError;
                String str = changePassWordActivity.password;
                root2.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{8,16}$", str) ? 8 : 0);
                return;
            default:
                changePassWordActivity.account = String.valueOf(editable);
                changePassWordActivity.formState.oldPassword = changePassWordActivity.account;
                // The old-password field shares passwordError with the new-password field, so the
                // view reflects whichever password field was edited last.
                View root3 = changePassWordActivity.getBinding().passwordError;
                String str2 = changePassWordActivity.account;
                root3.setVisibility(Pattern.matches("^[A-Za-z0-9._-]{8,16}$", str2) ? 8 : 0);
                return;
        }
    }
}
