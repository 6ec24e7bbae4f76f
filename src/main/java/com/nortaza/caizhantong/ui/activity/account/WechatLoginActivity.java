/*
 * Builds the WeChat login page in code. In unlink mode it builds a page that removes the WeChat
 * binding after the account's phone number is verified. onResume reads back the pending data from
 * the WeChat authorization: an ok result is sent through requestWechat as a complete call, and a
 * cancel redraws the form. completing stops a second complete request. consent points at the
 * checkbox of whichever form was built last. The wechat_login_pending preferences are cleared on
 * success, on cancel and when the activity finishes.
 */
package com.nortaza.caizhantong.ui.activity.account;

import android.content.Context;
import app.observer.ApiObserver;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.alvalia.DispatchCallback;
import app.trend.view.BasePageBuilder;
import app.cache.RequestFactory;
import app.ui.layout.AppHelper;

import account.WechatLoginAction;
import account.WechatLoginCallback;

import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;

import network.DeviceParams;

import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class WechatLoginActivity extends BasePageBuilder {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once a complete request is sent; onResume ignores pending results while it is true.
     */
    public boolean completing;
    public EditText phoneInput;
    public EditText codeInput;

    public CheckBox consent;


    /**
     * Read from the launching intent on every call; a missing unlink extra means normal login
     * mode.
     */
    public final boolean isUnlinkMode() {
        return getIntent().getBooleanExtra("unlink", false);
    }

    /**
     * Starts from an empty map and adds flow_id and verifier only when pending data exists;
     * callers then add their own keys.
     */
    public final TreeMap buildWechatParams() {
        TreeMap params = new TreeMap();
        JSONObject pending = AppHelper.loadWechatLoginPending(this);
        if (pending != null) {
            params.put("flow_id", pending.optString("flow"));
            params.put("verifier", pending.optString("verifier"));
        }
        return params;
    }

    @Override
    public final void onViewReady() {
        showWechatLoginForm();
    }

    @Override
    public final void onResume() {
        super.onResume();
        JSONObject pending = AppHelper.loadWechatLoginPending(this);
        // Nothing happens without pending data or while a complete request is already out, and
        // unlink mode ignores results entirely.
        if (pending != null && !completing) {
            if (isUnlinkMode()) {
                return;
            }

            String result = pending.optString("result");
            if ("ok".equals(result)) {
                // The result, code and state keys are removed before the request. Code and state
                // are read from the pending object already loaded above, so removing them first
                // loses nothing.
                getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit().remove("result").remove("code").remove("state").apply();
                String code = pending.optString("code");
                String state = pending.optString("state");
                if (!completing) {
                    completing = true;
                    TreeMap params = this.buildWechatParams();
                    params.put("code", code);
                    params.put("state", state);
                    this.requestWechat("complete", params,
                            new WechatLoginCallback(this, 0));
                }
            } else if ("cancelled".equals(result)) {
                // A cancel clears the whole preference file, not only the result keys, then
                // redraws the login form.
                getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit().clear().apply();
                showWechatLoginForm();
                ToastHelper.showToast("已取消微信授权");
            }
        }
    }

    public final void showWechatLoginForm() {
        setTitle(isUnlinkMode() ? "解除微信绑定" : "微信登录");
        // Unlink mode skips the intro, the agreement links and the WeChat button, and goes
        // straight to the phone verification form.
        if (isUnlinkMode()) {
            showBindPhoneForm();
        } else {
            addValue("首次使用微信登录，需要验证手机号并绑定示例助手账号。后续可直接使用微信登录。");
            CheckBox box = new CheckBox(this);
            box.setText("我已阅读并同意用户协议、隐私政策及微信授权说明");
            box.setTextSize(13.0F);
            consent = box;
            ViewGroup content = getContentLayout();
            content.addView(consent);
            getContentLayout().addView(createClickableRow("用户协议", "查看服务与账号使用规则", new WechatLoginAction(this, 0)));
            getContentLayout().addView(createClickableRow("隐私政策", "查看微信授权用途和账号绑定说明", new WechatLoginAction(this, 1)));
            getContentLayout().addView(createButton("使用微信登录", new WechatLoginAction(this, 2)));
        }
    }

    public final void showBindPhoneForm() {
        setTitle(isUnlinkMode() ? "解除微信绑定" : "绑定手机号");
        addValue(isUnlinkMode() ? "验证当前账号绑定的手机号后，解除微信登录。手机号登录不受影响。" : "验证手机号并绑定微信；已注册手机号继续使用原账号。");
        EditText text = new EditText(this);
        text.setHint("手机号");
        // Input type 3 is TYPE_CLASS_PHONE, which brings up a phone keypad; the code field below
        // uses 2, TYPE_CLASS_NUMBER.
        text.setInputType(3);
        text.setSingleLine(true);
        // With saving disabled, the system doesn't restore typed text into this field when the
        // activity is recreated.
        text.setSaveEnabled(false);
        // Gives the field a minimum height of 52dp, converted to pixels for this screen's density.
        text.setMinHeight(this.dpToPx(52));

        phoneInput = text;
        text = new EditText(this);
        text.setHint("5位短信验证码");
        text.setInputType(2);
        text.setSingleLine(true);
        text.setSaveEnabled(false);
        text.setMinHeight(this.dpToPx(52));

        codeInput = text;
        ViewGroup content = getContentLayout();
        ViewGroup card = createCard();

        card.addView(phoneInput);
        card.addView(codeInput);
        content.addView(card);
        getContentLayout().addView(createButton("获取验证码", new WechatLoginAction(this, 3)));
        CheckBox box = new CheckBox(this);
        box.setText(isUnlinkMode() ? "我确认解除当前账号的微信绑定" : "我确认验证手机号并将此微信绑定到该账号");

        box.setTextSize(13.0F);
        consent = box;
        getContentLayout().addView(consent);
        content = getContentLayout();
        String buttonText = isUnlinkMode() ? "验证并解除绑定" : "验证并绑定微信";
        content.addView(createButton(buttonText, new WechatLoginAction(this, 4)));
    }

    /** Leaves only the message on the page while WeChat is open. */
    public final void showMessage(String message) {
        setTitle(isUnlinkMode() ? "解除微信绑定" : "微信登录");
        addValue(message);
    }

    /**
     * The pending state is cleared and RESULT_OK returned only when AccountEntity.data accepts the
     * response; if it returns false, the page stays open.
     */
    public final void saveAccount(DataBean input) {
        AccountEntity tempUser = new AccountEntity();
        if (tempUser.data(input)) {
            getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit().clear().apply();
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void requestWechat(String input, TreeMap params, Function1 callback) {
        // params is passed to DeviceParams.prepare before it is posted.
        DeviceParams.fill(params);

        this.getViewModel();
        // The action becomes the last part of the path: for example, complete gives
        // /api/account/wechat/complete.
        String url = "/api/account/wechat/" + input;
        LiveData call = RequestFactory.postRequest(url, params);
        // The callback is wrapped in a DispatchCallback, and the response is observed against this
        // activity's lifecycle.
        DispatchCallback dispatch = new DispatchCallback(16, callback);
        call.observe(this, new ApiObserver(dispatch, 28));
    }

    public final boolean isPhoneValid() {
        EditText input = phoneInput;
        // Before showBindPhoneForm runs, phoneInput is null and String.valueOf gives the text
        // "null". That fails the pattern, so the method shows a toast and returns false.
        String phone = StringsKt.trim(String.valueOf(input != null ? input.getText() : null)).toString();
        // matches() needs the whole string to fit: 1, a digit from 3 to 9, then nine digits, 11 in
        // all.
        Pattern pattern = Pattern.compile("1[3-9][0-9]{9}");
        boolean matches = pattern.matcher(phone).matches();
        if (!matches) {
            ToastHelper.showToast("请输入正确的手机号");
        }
        return matches;
    }

    @Override
    public final void onDestroy() {
        // isFinishing is false when the activity is only being recreated, for example on rotation,
        // so pending login data is kept then and cleared only on a real exit.
        if (this.isFinishing()) {
            this.getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit().clear().apply();
        }

        super.onDestroy();
    }
}
