package auth;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

/** Delayed answers to a rejected phone code login: kinds 0 and 2 a wrong phone, kind 1 a wrong code; each closes the loading first. */
public final class PhoneLoginDelayedTask implements Runnable {
    public final PhoneLoginActivity activity;
    public final int kind;

    public PhoneLoginDelayedTask(PhoneLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.hideLoading();
        ToastHelper.showToast(kind == 1 ? "请填写正确的验证码！" : "请填写正确的手机号！");
    }
}
