/*
 * Delayed feedback for an account that fails the format check, started by
 * AccountChangeClickListener after it has shown the loading dialog.
 */
package account2;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;

public final class AccountFormatRunnable implements Runnable {
    public final int kind;
    public final ChangeAccountActivity activity;

    public AccountFormatRunnable(ChangeAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0 runs off the UI thread: waits briefly, hides the dialog and posts kind 1, which shows the toast.
    @Override
    public final void run() {
        ChangeAccountActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                try {
                    // An interrupted or failed sleep is ignored, so the dialog is still dismissed
                    // and the second step still posted.
                    Thread.sleep(300);
                } catch (Exception unused) {
                }
                activity.dismissLoadingDialog();
                activity.runOnUiThread(new AccountFormatRunnable(activity, 1));
                return;
            default:
                activity.getClass();
                // Reached only through the instance posted with kind 1, so the toast is raised on
                // the UI thread.
                ToastHelper.showToast("账号格式不符合要求！");
                return;
        }
    }
}
