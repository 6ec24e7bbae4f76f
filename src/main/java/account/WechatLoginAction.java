/*
 * Runs one action of the WeChat login screen, picked by the integer given to the constructor: it
 * opens the user agreement or privacy page, starts WeChat authorization, shows a captcha dialog,
 * or submits an SMS code to bind or unlink a phone. The two actions that send requests share the
 * activity's completing flag. Each sets the flag before its request goes out, so further taps do
 * nothing until a WechatLoginCallback clears it. Action 2 sends its request with callback action
 * 2, and the default branch uses callback action 3.
 */
package account;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import captcha.CaptchaDialog;
import callbacks.DialogCallback;
import kotlin.Unit;
import app.util.ConsentManager;
import app.util.ToastHelper;
import app.ui.layout.AppHelper;

import java.util.TreeMap;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

/**
 * Implements Function0, so it is called with no arguments, and every branch returns Unit.INSTANCE.
 */
public final class WechatLoginAction implements Function0 {
    
    /**
     * Picks the branch in invoke: 0 and 1 open pages, 2 starts authorization, 3 opens the captcha,
     * and any other value submits the SMS code.
     */
    public final int action;
    public final WechatLoginActivity activity;
    
    public WechatLoginAction(WechatLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WechatLoginActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.openPage(UserAgreementItemActivity.class);
                return unit;
            }
            case 1: {
                activity.openPage(PrivacyItemActivity.class);
                return unit;
            }
            // Action 2 does nothing while completing is true, so repeated taps during a pending
            // begin request send no second request.
            case 2: {
                // start the WeChat login flow once the current policy has been accepted
                if (!activity.completing) {
                    CompoundButton button = activity.consent;
                    if (button == null) {
                        // consent is a late-initialized view reference, and reading it before it
                        // is assigned throws instead of going on with a null button.
                        Intrinsics.throwUninitializedPropertyAccessException("consent");
                        throw null;
                    }
                    // Both the checked box and ConsentManager's stored acceptance are required; if
                    // either is missing, only the toast asking the user to read and accept the
                    // agreement and privacy policy is shown.
                    if (button.isChecked() && ConsentManager.isVersionAccepted()) {
                        // Set before the request is sent, so the flag is already true when
                        // callback action 2 runs and resets it.
                        activity.completing = true;
                        // TreeMap keeps its keys sorted, so the parameters come out in the order
                        // accepted, policy_version, scene.
                        TreeMap map = new TreeMap<>();
                        map.put("scene", "android_user");
                        map.put("policy_version", "2026-11-06-push-only-v6");
                        map.put("accepted", "1");
                        activity.requestWechat("begin", map, new WechatLoginCallback(activity, 2));
                    } else {
                        ToastHelper.showToast("请先阅读并同意当前用户协议和隐私政策");
                    }
                }
                return unit;
            }
            case 3: {
                // The captcha only appears when the activity accepts the phone number; the
                // dialog's listener is a DialogCallback built with action 4 and this activity.
                if (activity.isPhoneValid()) {
                    CaptchaDialog dialog = new CaptchaDialog();
                    dialog.attach(activity);
                    dialog.listener = new DialogCallback(4, activity);
                    dialog.show();
                }
                return unit;
            }
            // Same duplicate-request guard as action 2, with a valid phone number also required;
            // here the checkbox confirms the operation itself and ConsentManager is not checked.
            default: {
                // submit the SMS code to bind or unlink the phone
                if (!activity.completing && activity.isPhoneValid()) {
                    CompoundButton button = activity.consent;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consent");
                        throw null;
                    }
                    if (!button.isChecked()) {
                        ToastHelper.showToast("请先确认本次操作");
                    } else {
                        EditText codeField = activity.codeInput;
                        // String.valueOf turns a missing field into the text "null", which is
                        // trimmed and then fails the five-digit check below, so a null field only
                        // produces the toast.
                        String code = StringsKt.trim(String.valueOf(codeField != null ? codeField.getText() : null)).toString();
                        Pattern pattern = Pattern.compile("[0-9]{5}");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        Intrinsics.checkNotNullParameter(code, "input");
                        // matches() tests the whole string: "12345" passes, while "1234", "123456"
                        // or "12a45" show the toast asking for a 5-digit code.
                        if (!pattern.matcher(code).matches()) {
                            ToastHelper.showToast("请输入5位验证码");
                        } else if (!activity.isUnlinkMode() && AppHelper.loadWechatLoginPending(activity) == null) {
                            // Reached only outside unlink mode when loadWechatLoginPending returns
                            // null; the screen goes back to the WeChat login form and a toast says
                            // the WeChat authorization has expired.
                            activity.showWechatLoginForm();
                            ToastHelper.showToast("微信授权已过期，请重试");
                        } else {
                            activity.completing = true;
                            // Unlink mode posts to unlink and binding posts to bind-sms, and both
                            // results go to callback action 3.
                            String path = activity.isUnlinkMode() ? "unlink" : "bind-sms";
                            // Starts from the activity's WeChat parameters and adds the trimmed
                            // phone, the validated code and the accepted marker.
                            TreeMap map = activity.buildWechatParams();
                            EditText phoneField = activity.phoneInput;
                            map.put("phone",
                                    StringsKt.trim(String.valueOf(phoneField != null ? phoneField.getText() : null)).toString());
                            map.put("code", code);
                            map.put("accepted", "1");
                            activity.requestWechat(path, map, new WechatLoginCallback(activity, 3));
                        }
                    }
                }
                return unit;
            }
        }
    }
}
