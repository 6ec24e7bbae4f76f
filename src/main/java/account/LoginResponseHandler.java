/*
 * Turns login-screen server replies, wrapped in DataBean, into UI changes by kind. Kind 0 decides
 * whether the WeChat login entry is shown. Any other kind handles the password-login reply from
 * LoginClickListener: AccountEntity takes the result, and the login is finished when it reports
 * success.
 */
package account;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

import org.json.JSONObject;

import kotlin.Unit;

public final class LoginResponseHandler implements Function1 {
    public final int kind;
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // app.callback.ResultCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        DataBean dataBean = (DataBean) obj;
        switch (this.kind) {
            case 0:
                int i = LoginActivity.DEFAULT_FLAG;
                View root = loginActivity.getBinding().wechatEntry;
                Integer code = dataBean.getCode();
                boolean z = false;
                // The entry is shown only when the code is 0 and data has enabled set to true; a
                // null code, a non-zero code, null data or an absent enabled key all hide it.
                if (code != null && code.intValue() == 0) {
                    JSONObject data = dataBean.getData();
                    if (data != null && data.optBoolean("enabled")) {
                        z = true;
                    }
                }
                root.setVisibility(z ? 0 : 8);
                return unit;
            default:
                loginActivity.getClass();
                AccountEntity accountEntity = new AccountEntity();
                if (accountEntity.data(dataBean)) {
                    loginActivity.finishLogin();
                }
                // The loading dialog is dismissed whether or not the login succeeded, after
                // finishLogin on success.
                loginActivity.dismissLoadingDialog();
                return unit;
        }
    }
}
