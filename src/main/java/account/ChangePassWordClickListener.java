/*
 * Handles the two buttons of the change-password screen, chosen by kind: kind 0 closes the screen
 * and any other kind submits the change. Submission reads the form state that
 * ChangePassWordTextWatcher fills as the user types. It checks the stored login and both
 * passwords, then builds a sorted parameter map with AES-encrypted passwords and posts it to the
 * change-password endpoint. The activity's saving flag is set before the request so that repeated
 * taps return early. The reply goes to a DispatchCallback through a ResponseObserver tied to the
 * activity's lifecycle.
 */
package account;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.cache.RequestFactory;
import model.RegisterForm;
import app.observer.ResponseObserver;
import app.alvalia.DispatchCallback;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.util2.AppHelper;

import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;

import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassWordClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 closes the activity, and every other value submits the
     * change.
     */
    public final int kind;
    public final ChangePassWordActivity activity;

    public ChangePassWordClickListener(ChangePassWordActivity changePassWordActivity, int i) {
        this.kind = i;
        this.activity = changePassWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChangePassWordActivity changePassWordActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ChangePassWordActivity.DEFAULT_CODE;
                changePassWordActivity.finish();
                return;
            default:
                // Drops the tap while a submission is in flight; the flag is set just before the
                // request below.
                if (changePassWordActivity.saving) {
                    return;
                }
                // Both the uid and the account must already be stored, because both are sent with
                // the request; if either is empty the user is asked to log in again and nothing is
                // sent.
                if (PrefsStore.getString2("uid").length() == 0 || PrefsStore.getString2("ACCOUNT").length() == 0) {
                    ToastHelper.showToast("账号数据异常，请重新登录后重试");
                    return;
                }
                RegisterForm registerForm = changePassWordActivity.formState;
                String oldPassword = registerForm.oldPassword;
                // Each password must be 8 to 16 characters of letters, digits, dot, underscore or
                // hyphen: "abc.1234" passes, while "abc1234" (7 characters) or "abc 12345"
                // (contains a space) fails.
                if (oldPassword == null || oldPassword.length() <= 0 || !Pattern.matches("^[A-Za-z0-9._-]{8,16}$", oldPassword)) {
                    ToastHelper.showToast("原始密码错误，请查正后再试！");
                    return;
                }
                String newPassword = registerForm.newPassword;
                if (newPassword == null || newPassword.length() <= 0 || !Pattern.matches("^[A-Za-z0-9._-]{8,16}$", newPassword)) {
                    ToastHelper.showToast("新密码格式错误，请重试！");
                    return;
                }
                // activity.account holds the raw old-password text and activity.password the raw
                // new-password text, both set by ChangePassWordTextWatcher, so this rejects a new
                // password equal to the old one.
                if (Intrinsics.areEqual(changePassWordActivity.account, changePassWordActivity.password)) {
                    ToastHelper.showToast("新密码不能和原密码相同");
                    return;
                }
                String string2 = PrefsStore.getString2("ACCOUNT");
                // The account typed on the form is replaced by the stored one, so the request
                // names the logged-in account.
                registerForm.account = string2;
                TreeMap params = null;
                // These emptiness checks repeat the ones above; if any value is empty, params
                // stays null and nothing is sent.
                if (string2.length() != 0) {
                    String str = registerForm.oldPassword;
                    if (str != null && str.length() != 0) {
                        String str2 = registerForm.newPassword;
                        if (str2 != null && str2.length() != 0) {
                            TreeMap treeMap = new TreeMap();
                            String accountValue = registerForm.account;
                            treeMap.put("account", accountValue);
                            String oldValue = registerForm.oldPassword;
                            // Only the encrypted passwords go into the map, each passed through
                            // AppHelper.encryptAes with the same key.
                            treeMap.put("old_password", AppHelper.encryptAes(oldValue, "ENCRYPTION_KEY_PLACEHOLDER"));
                            treeMap.put("new_password", AppHelper.encryptAes(registerForm.newPassword, "ENCRYPTION_KEY_PLACEHOLDER"));
                            params = treeMap;
                        }
                    }
                }
                if (params != null) {
                    changePassWordActivity.saving = true;
                    changePassWordActivity.postShowDialog();
                    // A TreeMap keeps its keys sorted and replaces the value on a repeated key, so
                    // putting account again overwrites the earlier entry rather than adding a
                    // second one.
                    params.put("uid", PrefsStore.getString2("uid"));
                    params.put("account", PrefsStore.getString2("ACCOUNT"));
                    changePassWordActivity.getViewModel().getClass();
                    LiveData postRequest = RequestFactory.postRequest("/api/account/change_pwd", params);
                    DispatchCallback dispatchCallback = new DispatchCallback(15, changePassWordActivity);
                    // With the activity as lifecycle owner, LiveData delivers the reply only while
                    // the screen is active and removes the observer when the screen is destroyed.
                    postRequest.observe(changePassWordActivity, new ResponseObserver(dispatchCallback, 8));
                    return;
                }
                return;
        }
    }
}
