/*
 * Dispatches taps on the login screen by kind: close (0 and 4), WeChat login for a result (1),
 * password login (2), forgot-password screen (3), and agreement toggle (any other). Password login
 * goes ahead only once the agreement is accepted and reads the form that LoginTextWatcher fills.
 * Invalid input is reported through a delayed LoginRunnable. Valid input is encrypted, tagged with
 * device parameters and posted, and LoginResponseHandler kind 1 handles the reply.
 */
package account;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.cache.RequestFactory;
import app.observer.ApiObserver;
import model.RegisterForm;
import network.DeviceParams;
import app.util2.AppHelper;
import retry.RetryView;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneForgetPwdActivity;

import java.util.TreeMap;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = LoginActivity.DEFAULT_FLAG;
                loginActivity.finish();
                return;
            case 1:
                // Started for a result so the login screen can react when WeChat login returns;
                // 9306 is the request code that identifies this launch in onActivityResult.
                loginActivity.startActivityForResult(new Intent(loginActivity, WechatLoginActivity.class), 9306);
                return;
            case 2:
                // Without agreement no request is made; the RetryView from dialogLazy is shown
                // instead, at the end of this case.
                if (loginActivity.agreed) {
                    RegisterForm registerForm = loginActivity.loadingHelper;
                    if (!registerForm.isAccountValid()) {
                        // For an invalid account the loading dialog shows briefly; 300 ms later
                        // LoginRunnable kind 3 hides it and reports a wrong account or password.
                        loginActivity.postShowDialog();
                        loginActivity.handler.postDelayed(new LoginRunnable(loginActivity, 3), 300L);
                    } else if (registerForm.isPasswordValid()) {
                        String str = registerForm.account;
                        TreeMap treeMap = null;
                        if (str != null && str.length() != 0) {
                            String str2 = registerForm.password;
                            if (str2 != null && str2.length() != 0) {
                                treeMap = new TreeMap();
                                String accountValue = registerForm.account;
                                treeMap.put("account", accountValue);
                                String passwordValue = registerForm.password;
                                treeMap.put("password", AppHelper.encryptAes(passwordValue, "ENCRYPTION_KEY_PLACEHOLDER"));
                                // DeviceParams.fill adds its fields to the same map after the
                                // credentials are in.
                                DeviceParams.fill(treeMap);
                            }
                        }
                        // treeMap stays null when the account or password is empty; then nothing
                        // is posted and no dialog is shown.
                        if (treeMap != null) {
                            loginActivity.postShowDialog();
                            loginActivity.getViewModel().getClass();
                            LiveData postRequest = RequestFactory.postRequest("/api/account/login", treeMap);
                            LoginResponseHandler loginResponseHandler = new LoginResponseHandler(loginActivity, 1);
                            postRequest.observe(loginActivity, new ApiObserver(loginResponseHandler, 27));
                        }
                    } else {
                        loginActivity.postShowDialog();
                        // Kind 0 hides the dialog and shows the same error toast as the account
                        // branch, so the message does not say which field was wrong.
                        loginActivity.handler.postDelayed(new LoginRunnable(loginActivity, 0), 300L);
                    }
                    return;
                }
                ((RetryView) loginActivity.dialogLazy.getValue()).show();
                return;
            case 3:
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, PhoneForgetPwdActivity.class));
                return;
            case 4:
                loginActivity.finish();
                return;
            default:
                loginActivity.toggleAgreement();
                return;
        }
    }
}
