/*
 * Handles DataBean responses for the account settings page according to kind. Kind 0 completes a
 * set-password request. Any other kind reads whether WeChat is bound and rebuilds the page only if
 * that state changed.
 */
package account;

import app.util.LoginState;
import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** 账号设置页请求回调：用 kind 区分设置密码与查询绑定状态的结果处理。 */
public final class SettingsResultHandler implements Function1 {
    public final int kind;
    public final AccountSettingActivity activity;

    public SettingsResultHandler(AccountSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        AccountSettingActivity accountSettingActivity = this.activity;
        int n2 = this.kind;
        DataBean dataBean = (DataBean) object;
        switch (n2) {
            case 0: {
                // busy is cleared first so that after a failed request the user can also submit
                // again.
                accountSettingActivity.busy = false;
                Integer code = dataBean.getCode();
                if (code == null || code.intValue() != 0) {
                    ToastHelper.showToast(dataBean.getMsg());
                    break;
                }
                // Once HAS_PASSWORD is saved, the settings page's password entry opens the
                // change-password page from then on.
                LoginState.HAS_PASSWORD.save(true);
                ToastHelper.showToast("\u5bc6\u7801\u5df2\u8bbe\u7f6e");
                accountSettingActivity.finish();
                break;
            }
            default: {
                n2 = AccountSettingActivity.DEFAULT_CODE;
                boolean bl = false;
                Integer code = dataBean.getCode();
                // Any result other than code 0 with data.bound true, including a null data object,
                // counts as not bound.
                if (code != null && code.intValue() == 0) {
                    JSONObject data = dataBean.getData();
                    if (data != null && data.optBoolean("bound")) {
                        bl = true;
                    }
                }
                // Only a change in the bound state calls buildPage, so an unchanged value leaves
                // the page as it is.
                if (bl == accountSettingActivity.wechatBound) break;
                accountSettingActivity.wechatBound = bl;
                accountSettingActivity.buildPage();
            }
        }
        return unit;
    }
}
