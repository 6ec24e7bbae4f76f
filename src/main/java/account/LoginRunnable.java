/*
 * Reports a rejected login on the login screen. Kind 0, and any kind other than 1 and 2, hides the
 * loading dialog and then queues a toast on the UI thread. Kinds 1 and 2 show that toast, which
 * says the account or password is wrong.
 */
package account;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

public final class LoginRunnable implements Runnable {
    public final int kind;
    public final LoginActivity activity;

    public LoginRunnable(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LoginActivity.DEFAULT_FLAG;
                loginActivity.dismissLoadingDialog();
                // runOnUiThread runs the toast at once if already on the UI thread; otherwise it
                // posts it there.
                loginActivity.runOnUiThread(new LoginRunnable(loginActivity, 1));
                return;
            case 1:
                loginActivity.getClass();
                ToastHelper.showToast("账号或密码错误！");
                return;
            case 2:
                loginActivity.getClass();
                ToastHelper.showToast("账号或密码错误！");
                return;
            default:
                loginActivity.dismissLoadingDialog();
                loginActivity.runOnUiThread(new LoginRunnable(loginActivity, 2));
                return;
        }
    }
}
