/*
 * Routes clicks on the account-deletion screen by kind: 0 closes the screen, 1 toggles the
 * agreement, 2 shows the captcha dialog held in the activity's dialogLazy, and any other kind
 * submits the deletion.
 */
package account;

import android.view.View;

import captcha.CaptchaDialog;

import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;

public final class LogOffClickListener implements View.OnClickListener {
    public final int kind;
    public final LogOffActivity activity;

    public LogOffClickListener(LogOffActivity logOffActivity, int i) {
        this.kind = i;
        this.activity = logOffActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogOffActivity logOffActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LogOffActivity.DEFAULT_FLAG;
                logOffActivity.finish();
                return;
            case 1:
                logOffActivity.toggleAgreement();
                return;
            case 2:
                ((CaptchaDialog) logOffActivity.dialogLazy.getValue()).show();
                return;
            default:
                logOffActivity.submitLogOff();
                return;
        }
    }
}
