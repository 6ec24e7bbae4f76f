/*
 * Click handler for the change-account screen. One kind closes the activity. The other reads the
 * typed account and checks it against a pattern of 6 to 16 letters, digits, dots, underscores or
 * hyphens. A rejected value shows the loading dialog and hands off to AccountFormatRunnable on a
 * new thread. An accepted value posts the change request and observes its LiveData on the
 * activity.
 */
package account2;

import app.alvalia.DispatchCallback;

import app.store.entry.FunctionDelegate;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;

import java.util.regex.Pattern;

public final class AccountChangeClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; 0 means close, any other value means submit.
     */
    public final int kind;
    public final ChangeAccountActivity activity;

    public AccountChangeClickListener(ChangeAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0 closes the screen; otherwise the new account is validated and submitted.
    @Override
    public final void onClick(View view) {
        ChangeAccountActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                String obj = activity.getBinding().accountInput.getText().toString();
                Intrinsics.checkNotNullParameter(obj, "input");
                // Same pattern as InputLengthWatcher kind 0: "ab.c_1" has 6 allowed characters and
                // passes, "abc12" has only 5 and fails, and a space anywhere fails.
                if (!Pattern.matches("^[A-Za-z0-9._-]{6,16}$", obj)) {
                    activity.postShowDialog();
                    // The dialog is shown before the thread starts because AccountFormatRunnable
                    // kind 0 dismisses it after its pause.
                    new Thread(new AccountFormatRunnable(activity, 0)).start();
                    return;
                }
                activity.postShowDialog();
                // The body is the activity's params map, whose new_account entry
                // InputLengthWatcher rewrites on every keystroke.
                LiveData postRequest = activity.getViewModel().postRequest("/api/account/change_account", activity.getAccountParams());
                DispatchCallback dispatchCallback = new DispatchCallback(24, activity);
                postRequest.observe(activity, new FunctionDelegate(dispatchCallback, 12));
                return;
        }
    }
}
