/*
 * Handles server responses for the WeChat login requests; the integer given to the constructor
 * selects how the DataBean is read. Handlers 0 to 3 first clear the activity's completing flag, so
 * the screen accepts new taps. Action 2 reads the begin response: it checks appId, flowId and
 * verifier, stores the login state and sends a SendAuth request to the WeChat app. Action 0 reads
 * a status response and, when the status is authorized, sends an exchange request handled by
 * action 1. Action 1 either shows phone binding or saves the account, and action 3 saves the
 * account after an SMS bind or unlink.
 */
package account;

import android.content.Context;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.util.ToastHelper;
import app.ui.layout.AppHelper;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Function1 that takes the response bean; every branch returns Unit.INSTANCE.
 */
public final class WechatLoginCallback implements Function1 {
    
    public final int action;
    public final WechatLoginActivity activity;
    
    public WechatLoginCallback(WechatLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WechatLoginActivity activity = this.activity;
        int action = this.action;
        // The cast passes null through; branches 0 to 3 then reject null with
        // checkNotNullParameter.
        DataBean bean = (DataBean)obj;
        switch (action) {
            case 0: {
                int flag = WechatLoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bean, "b");
                // Cleared first, so every failure path leaves the screen usable; the authorized
                // path sets it again because it sends a new request.
                activity.completing = false;
                Integer code = bean.getCode();
                // Goes on only for code 0 with data.status equal to "authorized"; any other code,
                // missing data or other status falls through to the reset below.
                if (code != null && code == 0) {
                    JSONObject data = bean.getData();
                    String status = data != null ? data.optString("status") : null;
                    if (Intrinsics.areEqual(status, "authorized")) {
                        activity.completing = true;
                        activity.requestWechat("exchange", activity.buildWechatParams(), new WechatLoginCallback(activity, 1));
                        return unit;
                    }
                }
                // Every failure here clears all entries in the wechat_login_pending preferences
                // file, shows the WeChat login form and shows a toast saying authorization was not
                // completed.
                activity.getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit().clear().apply();
                activity.showWechatLoginForm();
                ToastHelper.showToast("微信授权未完成，请重试");
                return unit;
            }
            case 1: {
                int flag = WechatLoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bean, "r");
                activity.completing = false;
                Integer code = bean.getCode();
                // A missing or non-zero code shows the server message as it is, with no fallback
                // text, and neither binds nor saves.
                if (code == null || code != 0) {
                    String msg = bean.getMsg();
                    ToastHelper.showToast(msg);
                    return unit;
                }
                JSONObject data = bean.getData();
                // optBoolean gives false for a missing key, so only an explicit true bindRequired
                // switches to the phone form; any other success saves the bean as the account.
                if (data != null && data.optBoolean("bindRequired") == true) {
                    activity.showBindPhoneForm();
                    return unit;
                }
                activity.saveAccount(bean);
                return unit;
            }
            case 2: {
                int flag = WechatLoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bean, "bean");
                activity.completing = false;
                JSONObject data = bean.getData();
                Integer code = bean.getCode();
                // An error code and missing data lead to the same result: the server message, or a
                // fixed text saying WeChat login is unavailable.
                if (code == null || code != 0) {
                    String msg = bean.getMsg();
                    if (msg == null) {
                        msg = "微信登录暂不可用";
                    }
                    ToastHelper.showToast(msg);
                    return unit;
                }
                if (data == null) {
                    String msg = bean.getMsg();
                    if (msg == null) {
                        msg = "微信登录暂不可用";
                    }
                    ToastHelper.showToast(msg);
                    return unit;
                }
                // Each check that fails throws IllegalArgumentException, so every exit through the
                // catch shares one cleanup: the pending preferences are cleared and the exception
                // message is shown.
                try {
                    // validate the app id, flow id and verifier sent by the server before opening WeChat
                    String appId = data.optString("appId");
                    // optString returns an empty string for a missing key, so a missing field
                    // reaches the pattern and fails it instead of being null.
                    Intrinsics.checkNotNull(appId);
                    // appId must be "wx" followed by exactly 16 letters or digits, 18 characters
                    // in all; flowId and verifier must each be exactly 43 letters, digits,
                    // underscores or hyphens.
                    Pattern fullMatch = Pattern.compile("wx[A-Za-z0-9]{16}");
                    Intrinsics.checkNotNullExpressionValue(fullMatch, "compile(...)");
                    if (fullMatch.matcher(appId).matches()) {
                        String flowId = data.optString("flowId");
                        Intrinsics.checkNotNullExpressionValue(flowId, "optString(...)");
                        Pattern compile = Pattern.compile("[A-Za-z0-9_-]{43}");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        if (compile.matcher(flowId).matches()) {
                            String verifier = data.optString("verifier");
                            Intrinsics.checkNotNullExpressionValue(verifier, "optString(...)");
                            Pattern compile2 = Pattern.compile("[A-Za-z0-9_-]{43}");
                            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                            if (compile2.matcher(verifier).matches()) {
                                IWXAPI iwxApi = WXAPIFactory.createWXAPI(activity, appId, true);
                                // Checked before registerApp and before any state is stored;
                                // without the app, the catch shows the toast asking the user to
                                // install WeChat.
                                if (iwxApi.isWXAppInstalled() == false) {
                                    throw new IllegalArgumentException("请先安装微信".toString());
                                }
                                iwxApi.registerApp(appId);
                                // Stored before sendReq; if sending fails, the catch still clears
                                // the wechat_login_pending preferences.
                                AppHelper.storeWechatLoginState(activity, data);
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                // The already validated flowId is sent as the request state.
                                req.state = data.optString("flowId");
                                if (iwxApi.sendReq(req) == false) {
                                    throw new IllegalArgumentException("未能打开微信，请重试".toString());
                                }
                                // On success the user is asked to confirm in WeChat and come back,
                                // and completing stays false.
                                activity.showMessage("请在微信确认登录，完成后返回此页面。");
                                return unit;
                            }
                        }
                    }
                    // Reached when appId, flowId or verifier fails its pattern, so the toast shows
                    // "Failed requirement.".
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                catch (Exception ex) {
                    // getMessage carries the specific reason set by the throw sites above; the
                    // fallback text is used only when an exception has no message.
                    activity.getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit().clear().apply();
                    String msg = ex.getMessage();
                    if (msg == null) {
                        msg = "未能打开微信";
                    }
                    ToastHelper.showToast(msg);
                    return unit;
                }
            }
            case 3: {
                int flag = WechatLoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bean, "r");
                activity.completing = false;
                Integer code = bean.getCode();
                // Fallback text says verification was not completed; nothing is saved.
                if (code == null || code != 0) {
                    String msg = bean.getMsg();
                    if (msg == null) {
                        msg = "验证未完成";
                    }
                    ToastHelper.showToast(msg);
                    return unit;
                }
                // Successful bind or unlink stores the returned account, the same as a login that
                // needs no binding in action 1.
                activity.saveAccount(bean);
                return unit;
            }
            // Any other action only shows the message and leaves completing unchanged.
            default: {
                String msg = bean.getMsg();
                ToastHelper.showToast(msg);
                return unit;
            }
        }
    }
}
