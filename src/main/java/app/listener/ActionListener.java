/*
 * Implements both a dialog action callback and a captcha pass callback, and each one checks kind
 * and casts owner. onAction acts only for kind 3 on a LoginActivity, and onPassed only for kind 2
 * on a LogOffActivity. The log-off path checks the phone, disables the code button, shows a
 * loading dialog and posts a code request. Its answer goes to LogOffResponseHandler.
 */
package app.listener;

import android.widget.TextView;

import androidx.lifecycle.LiveData;

import account.LogOffResponseHandler;

import app.cache.RequestFactory;
import app.observer.ApiObserver;
import app.util.ToastHelper;

import captcha.CaptchaListener;

import com.nortaza.caizhantong.ui.activity.account.LogOffActivity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/** Dialog listeners of the account screens: kind 2 sends the log-off SMS code once the captcha passes, kind 3 ticks the login agreement from the privacy prompt. */
public final class ActionListener implements dialog.ActionListener, CaptchaListener {
    public final int kind;
    public final Object owner;

    public ActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        if (kind == 3) {
            LoginActivity activity = (LoginActivity) owner;
            // Toggles only when the box is not yet ticked, so confirming the prompt again never
            // unticks it.
            if (!activity.agreed) {
                activity.toggleAgreement();
            }
        }
    }

    @Override
    public final void onPassed() {
        if (kind == 2) {
            LogOffActivity activity = (LogOffActivity) owner;
            String phone = StringsKt.trim(activity.getBinding().phoneInput.getText().toString()).toString();
            // Accepts a leading 1, then a digit from 3 to 9, then nine digits, 11 digits in all. A
            // 10-digit entry is rejected with a toast before any request is sent.
            if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
                ToastHelper.showToast("请填写当前账号绑定的完整手机号");
                return;
            }
            TextView button = activity.getBinding().personCodeBtn;
            // The button is disabled before the request so that another tap cannot send a second
            // code meanwhile.
            button.setEnabled(false);
            activity.postShowDialog();
            TreeMap params = new TreeMap();
            params.put("phone", phone);
            LiveData response = RequestFactory.postRequest("/api/account/get_phone_code", params);
            response.observe(activity, new ApiObserver(new LogOffResponseHandler(activity, 1), 26));
        }
    }
}
