package callbacks;

import androidx.lifecycle.LiveData;

import account.WechatLoginCallback;

import app.cache.RequestFactory;
import app.observer.ApiObserver;

import captcha.CaptchaListener;

import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;

import java.util.TreeMap;

import kotlin.text.StringsKt;

/** Captcha listeners; kind 4 sends the SMS code to the phone typed on the WeChat bind or unlink form. */
public final class DialogCallback implements CaptchaListener {
    public final int kind;
    public final Object owner;

    public DialogCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPassed() {
        WechatLoginActivity activity = (WechatLoginActivity) owner;
        TreeMap params = new TreeMap();
        params.put("phone", StringsKt.trim(String.valueOf(activity.phoneInput != null ? activity.phoneInput.getText() : null)).toString());
        LiveData response = RequestFactory.postRequest("/api/account/get_phone_code", params);
        // Kind 4 of WechatLoginCallback only shows the server message.
        response.observe(activity, new ApiObserver(new WechatLoginCallback(activity, 4), 28));
    }
}
