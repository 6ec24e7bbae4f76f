/*
 * Runs one action of the account settings page, chosen by the kind given at construction, and
 * returns Unit for every kind except the logout kind. Kinds 0, 4, 6 and 7 open sub-pages. Kind 3
 * opens either the change-password page or this settings page in set-password mode, and kind 5
 * opens the WeChat login page for unlinking. Kind 2 checks a new password and submits it. Kind 1
 * performs the logout, and any other kind shows a confirmation dialog whose exit button runs a
 * kind 1 handler.
 */
package account;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.base.AppServices;
import app.cache.RequestFactory;
import app.cache.ResponseCache;
import app.constraint.DialogBuilder;
import app.trends.ui.ObjectFactory;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.util2.AppHelper;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;
import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;
import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import app.observer.ApiObserver;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.TreeMap;
import java.util.regex.Pattern;

/** 账号设置页的操作处理：用 kind 区分打开子页面、设置密码、退出登录等操作。 */
public final class SettingsActionHandler implements Function0 {
    public final int kind;
    public final AccountSettingActivity activity;

    public SettingsActionHandler(AccountSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AccountSettingActivity accountSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int n = AccountSettingActivity.DEFAULT_CODE;
                accountSettingActivity.openPage(PhoneLoginActivity.class);
                return unit;
            case 1:
                n = AccountSettingActivity.DEFAULT_CODE;
                try {
                    // The server-side logout is requested only when a token is stored. The finally
                    // block clears the local login state even if that request throws.
                    if (PrefsStore.getString("TOKEN").length() > 0) {
                        ResponseCache.logout(new TreeMap());
                    }
                } finally {
                    new AccountEntity().logOut();
                }
                // After every activity is closed, the login page starts with NEW_TASK and
                // CLEAR_TASK (268468224), so it is the only screen in a new task.
                AppServices.finishAllActivities();
                accountSettingActivity.startActivity(new Intent(accountSettingActivity, PhoneLoginActivity.class).addFlags(268468224));
                return Boolean.TRUE;
            case 2:
                // busy blocks a second submission while a request is running. It is set just
                // before posting and cleared by SettingsResultHandler kind 0.
                if (accountSettingActivity.busy) return unit;
                EditText newPasswordInput = accountSettingActivity.newPasswordInput;
                String string2 = null;
                if (newPasswordInput != null) {
                    Editable newPasswordText = newPasswordInput.getText();
                    if (newPasswordText != null) {
                        string2 = newPasswordText.toString();
                    }
                }
                // Missing input becomes an empty string, which then fails the pattern check.
                if (string2 == null) {
                    string2 = "";
                }
                // Accepts 8 to 16 characters made of letters, digits, dot, underscore and hyphen.
                // "abc.1234" passes, while "abc1234" (7 characters) and "abc 12345" (contains a
                // space) fail.
                if (!Pattern.matches("^[A-Za-z0-9._-]{8,16}$", string2)) {
                    ToastHelper.showToast("\u8bf7\u8f93\u5165\u7b26\u5408\u89c4\u5219\u7684\u5bc6\u7801");
                    return unit;
                }
                EditText confirmPasswordInput = accountSettingActivity.confirmPasswordInput;
                String confirmed = null;
                if (confirmPasswordInput != null) {
                    Editable confirmText = confirmPasswordInput.getText();
                    if (confirmText != null) {
                        confirmed = confirmText.toString();
                    }
                }
                // A null confirmation never equals the non-null password, so an absent confirm
                // field is reported as a mismatch.
                if (!string2.equals(confirmed)) {
                    ToastHelper.showToast("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
                    return unit;
                }
                // checkLoginState may also correct the islogin flag, or log out when the stored
                // credentials and the flag disagree, so this check can end the session.
                if (!AccountUtils.checkLoginState()) {
                    ToastHelper.showToast("\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                    return unit;
                }
                TreeMap params = new TreeMap();
                LoginState loginState = LoginState.ISLOGIN;
                params.put("uid", PrefsStore.getString("uid"));
                params.put("account", PrefsStore.getString("ACCOUNT"));
                // uid and account come straight from the stored prefs, and the password goes
                // through AppHelper.encryptAes before it is added to the request parameters.
                params.put("password", AppHelper.encryptAes(string2, "PASSWORD_KEY_PLACEHOLDER"));
                accountSettingActivity.busy = true;
                accountSettingActivity.getViewModel();
                LiveData liveData = RequestFactory.postRequest("/api/account/set_pwd", params);
                SettingsResultHandler resultHandler = new SettingsResultHandler(accountSettingActivity, 0);
                // The response is observed with the activity as lifecycle owner and passed to
                // SettingsResultHandler kind 0.
                liveData.observe(accountSettingActivity, new ApiObserver(resultHandler, 25));
                return unit;
            case 3:
                n = AccountSettingActivity.DEFAULT_CODE;
                loginState = LoginState.ISLOGIN;
                // HAS_PASSWORD decides the path. True opens the change-password page, and false
                // reopens this settings page with set_password true so a first password can be
                // set.
                if (PrefsStore.getBoolean("HAS_PASSWORD")) {
                    accountSettingActivity.openPage(ChangePassWordActivity.class);
                    return unit;
                }
                accountSettingActivity.startActivity(new Intent(accountSettingActivity, AccountSettingActivity.class).putExtra("set_password", true));
                return unit;
            case 4:
                n = AccountSettingActivity.DEFAULT_CODE;
                accountSettingActivity.openPage(AccountSessionsActivity.class);
                return unit;
            case 5:
                n = AccountSettingActivity.DEFAULT_CODE;
                accountSettingActivity.startActivity(new Intent(accountSettingActivity, WechatLoginActivity.class).putExtra("unlink", true));
                return unit;
            case 6:
                n = AccountSettingActivity.DEFAULT_CODE;
                accountSettingActivity.openPage(PhoneForgetPwdActivity.class);
                return unit;
            case 7:
                n = AccountSettingActivity.DEFAULT_CODE;
                accountSettingActivity.openPage(LogOffActivity.class);
                return unit;
            default:
        }
        int n = AccountSettingActivity.DEFAULT_CODE;
        // Reached for any kind not handled above.
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.attach(accountSettingActivity);
        dialogBuilder.setTitle("\u9000\u51fa\u767b\u5f55");
        dialogBuilder.setMessage("\u786e\u8ba4\u9000\u51fa\u5f53\u524d\u8d26\u53f7\uff1f\u672c\u673a\u4fdd\u5b58\u7684\u9009\u53f7\u8bb0\u5f55\u4e0d\u4f1a\u5220\u9664\u3002");
        dialogBuilder.setNegativeButton("\u53d6\u6d88", new ObjectFactory(27));
        // The exit button runs a new kind 1 handler, so on this path the logout happens only after
        // the user confirms.
        dialogBuilder.setPositiveButton("\u9000\u51fa", new SettingsActionHandler(accountSettingActivity, 1));
        dialogBuilder.show();
        return unit;
    }
}
