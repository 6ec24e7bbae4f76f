/*
 * Resets a forgotten password in two server steps. A tap on get-code checks the phone and shows
 * the captcha, and when it passes, onPassed asks for an SMS code. Submit validates the form, keeps
 * the password in newPassword and signs in with phone and code. onVerified then sends the
 * encrypted password with the uid and account read from PrefsStore, and onSaved ends the flow. The
 * busy flag spans both requests.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.util2.AppHelper;

import captcha.CaptchaDialog;
import captcha.CaptchaListener;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import network.DeviceParams;

/**
 * Forgotten password: the bound phone is verified by SMS code (phone code login), then the new
 * password is saved for that account.
 */
public final class PhoneForgetPwdActivity extends BaseActivity implements CaptchaListener {
    /**
     * While set, further taps on submit are ignored. It is cleared when onVerified rejects the
     * login or when onSaved runs.
     */
    public boolean busy;
    public String newPassword = "";
    /**
     * Built on first use with this activity as its listener, so a passed captcha calls onPassed.
     */
    public final Lazy captchaDialog = LazyKt.lazy(this::createCaptchaDialog);
    public final Lazy binding = LazyKt.lazy(this::createBinding);

    private Object createCaptchaDialog() {
        CaptchaDialog dialog = new CaptchaDialog();
        dialog.attach(this);
        dialog.listener = this;
        return dialog;
    }

    private Object createBinding() {
        return PhoneForgetPwdBinding.inflate(getLayoutInflater());
    }

    public final PhoneForgetPwdBinding getBinding() {
        return (PhoneForgetPwdBinding) binding.getValue();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(this::onBack);
        getBinding().tvGetCode.setOnClickListener(this::onGetCode);
        getBinding().submitButton.setOnClickListener(this::onSubmit);
    }

    private String phone() {
        // Read fresh on each call, so onPassed sends whatever the field holds when the captcha
        // passes.
        return StringsKt.trim(getBinding().phoneInput.getText().toString()).toString();
    }

    private void onBack(View view) {
        finish();
    }

    private void onGetCode(View view) {
        // The phone must be eleven digits, the first 1 and the second 3 to 9.
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone())) {
            ToastHelper.showToast("请填写正确的手机号！");
            return;
        }
        ((CaptchaDialog) captchaDialog.getValue()).show();
    }

    /** The captcha passed: the SMS code is sent. */
    @Override
    public final void onPassed() {
        TreeMap params = new TreeMap();
        params.put("phone", phone());
        showLoading();
        LiveData response = RequestFactory.postRequest("/api/account/get_phone_code", params);
        response.observe(this, new ApiObserver(this::onCodeSent, 27));
    }

    private Object onCodeSent(Object value) {
        DataBean bean = (DataBean) value;
        hideLoading();
        Integer code = bean.getCode();
        // Only code 0 changes the button text. A null code counts as failure, and the server
        // message is shown either way.
        if (code != null && code.intValue() == 0) {
            getBinding().tvGetCode.setText("验证码已发送");
        }
        ToastHelper.showToast(bean.getMsg());
        return Unit.INSTANCE;
    }

    private void onSubmit(View view) {
        if (busy) {
            return;
        }
        String phone = phone();
        // The code is trimmed but the password is not, so surrounding spaces make the password
        // fail the pattern below.
        String code = StringsKt.trim(getBinding().codeInput.getText().toString()).toString();
        String password = getBinding().passwordInput.getText().toString();
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            ToastHelper.showToast("请填写正确的手机号！");
            return;
        }
        // Only the length is checked here: exactly five characters.
        if (code.length() != 5) {
            ToastHelper.showToast("请填写短信验证码");
            return;
        }
        // The password must be 8 to 16 letters, digits, dots, underscores or hyphens. "abc.1234"
        // passes, "abc 1234" fails.
        if (!Pattern.matches("^[A-Za-z0-9._-]{8,16}$", password)) {
            ToastHelper.showToast("新密码格式错误，请重试！");
            return;
        }
        if (!password.equals(getBinding().confirmInput.getText().toString())) {
            ToastHelper.showToast("两次密码不一致");
            return;
        }
        // Set before the request, so a second tap during the round trip returns at once.
        busy = true;
        newPassword = password;
        TreeMap params = new TreeMap();
        params.put("phone", phone);
        params.put("code", code);
        DeviceParams.fill(params);
        showLoading();
        LiveData response = RequestFactory.postRequest("/api/account/phone_code_login", params);
        response.observe(this, new ApiObserver(this::onVerified, 27));
    }

    /** The phone is verified and signed in: the new password is saved for its account. */
    private Object onVerified(Object value) {
        // A rejected login clears busy and loading and stops. newPassword stays set until the next
        // submit replaces it.
        if (!new AccountEntity().data((DataBean) value)) {
            busy = false;
            hideLoading();
            return Unit.INSTANCE;
        }
        TreeMap params = new TreeMap();
        // uid and account come from PrefsStore and are read only after the login response was
        // accepted.
        params.put("uid", PrefsStore.getString("uid"));
        params.put("account", PrefsStore.getString("ACCOUNT"));
        params.put("password", AppHelper.encryptAes(newPassword, "PASSWORD_KEY_PLACEHOLDER"));
        LiveData response = RequestFactory.postRequest("/api/account/set_pwd", params);
        response.observe(this, new ApiObserver(this::onSaved, 27));
        return Unit.INSTANCE;
    }

    private Object onSaved(Object value) {
        DataBean bean = (DataBean) value;
        busy = false;
        hideLoading();
        ToastHelper.showToast(bean.getMsg());
        Integer code = bean.getCode();
        // HAS_PASSWORD is saved and the screen closed only on code 0. Otherwise the user stays to
        // retry.
        if (code != null && code.intValue() == 0) {
            LoginState.HAS_PASSWORD.save(true);
            finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final View getContentView() {
        return getBinding().root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
