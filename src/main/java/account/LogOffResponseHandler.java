/*
 * Handles server replies for the account-deletion screen, each wrapped in a DataBean where code 0
 * means success. Kind 0 handles the deletion reply: it clears the submitting flag, hides the
 * loading dialog and shows the server message. On success it also logs out locally, opens
 * LogOffSuccessActivity and closes this screen. Any other kind handles the verification-code reply
 * and only updates the code button.
 */
package account;

import android.content.Intent;

import kotlin.jvm.functions.Function1;
import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.account.LogOffSuccessActivity;

import kotlin.Unit;

public final class LogOffResponseHandler implements Function1 {
    public final int kind;
    public final LogOffActivity activity;

    public LogOffResponseHandler(LogOffActivity logOffActivity, int i) {
        this.kind = i;
        this.activity = logOffActivity;
    }

    @Override // app.callback.ResultCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LogOffActivity logOffActivity = this.activity;
        DataBean dataBean = (DataBean) obj;
        switch (this.kind) {
            case 0:
                logOffActivity.submitting = false;
                logOffActivity.dismissLoadingDialog();
                ToastHelper.showToast(dataBean.getMsg());
                Integer code = dataBean.getCode();
                // A null or non-zero code counts as failure, so the account stays signed in and
                // the screen stays open.
                if (code != null && code.intValue() == 0) {
                    new AccountEntity().logOut();
                    logOffActivity.startActivity(new Intent(logOffActivity, LogOffSuccessActivity.class));
                    logOffActivity.finish();
                }
                return unit;
            default:
                int i = LogOffActivity.DEFAULT_FLAG;
                logOffActivity.dismissLoadingDialog();
                ToastHelper.showToast(dataBean.getMsg());
                Integer code2 = dataBean.getCode();
                if (code2 == null || code2.intValue() != 0) {
                    // On failure the button is enabled again so the user can request another code;
                    // on success its enabled state is left unchanged and its text changes to say
                    // the code was sent.
                    logOffActivity.getBinding().personCodeBtn.setEnabled(true);
                } else {
                    logOffActivity.getBinding().personCodeBtn.setText("验证码已发送");
                }
                return unit;
        }
    }
}
