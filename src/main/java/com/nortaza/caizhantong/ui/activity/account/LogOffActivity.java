/*
 * Account-closure screen: it shows a consent sentence with a tappable notice title, toggles an
 * agreement checkbox, and posts the phone number and SMS code to /api/account/log_off. The agreed,
 * confirmed and submitting flags are the state that gates submitLogOff, and each failed gate shows
 * a toast or dialog and returns. The binding and the captcha dialog are created lazily on first
 * access. onAfterSetup wires the four buttons and gives the dialog its listener.
 */
package com.nortaza.caizhantong.ui.activity.account;

import kotlin.text.StringsKt;

import account.LogOffClickListener;
import account.LogOffInitializer;
import account.LogOffResponseHandler;

import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.constraint.DialogBuilder;
import app.databinding.LogOffBinding;
import captcha.CaptchaDialog;
import app.observer.ApiObserver;
import app.listener.ActionListener;

import app.util.ConsentSpan;
import app.util.PrefsStore;
import app.util.ToastHelper;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.R;

import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LogOffActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Nothing is built until the first getValue; onAfterSetup reads the value back as a
     * CaptchaDialog.
     */
    public final Lazy dialogLazy = LazyKt.lazy(new LogOffInitializer(this, 0));
    public final Lazy bindingLazy = LazyKt.lazy(new LogOffInitializer(this, 1));
    /**
     * Flipped by toggleAgreement; submitLogOff stops at the agreement dialog while this is false.
     */
    public boolean agreed;
    /**
     * Only read in this class: until it is true, a valid submit shows the confirmation dialog
     * instead of posting.
     */
    public boolean confirmed;
    /**
     * Set just before the request is posted, so further taps return early instead of sending a
     * second request.
     */
    public boolean submitting;


    public final LogOffBinding getBinding() {
        return (LogOffBinding) bindingLazy.getValue();
    }

    @Override
    public final void onViewReady() {
        getBinding().agreementText.setText("申请注销即代表您已阅读并同意示例助手《注销须知》");
        SpannableString consentText = new SpannableString("申请注销即代表您已阅读并同意示例助手《注销须知》");
        // Finds the bracketed notice title inside the sentence; both strings are fixed, so the
        // title is always found.
        int start = StringsKt.indexOf("申请注销即代表您已阅读并同意示例助手《注销须知》", "《注销须知》", 0, false);
        // The title 《注销须知》 is six characters including both brackets, so end is start + 6 and the
        // span covers the brackets too.
        int end = start + 6;
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        consentText.setSpan(new ConsentSpan(this, 2), start, end, 33);
        consentText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vgGrey1, null)), start, end, 33);
        TextView textView = getBinding().agreementText;
        textView.setText(consentText);
        // Clickable spans in a TextView only receive taps when LinkMovementMethod is set; without
        // it, tapping the title does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping the title leaves no coloured
        // selection box.
        textView.setHighlightColor(0);
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new LogOffClickListener(this, 0));
        getBinding().agreeCheck.setOnClickListener(new LogOffClickListener(this, 1));
        getBinding().sendCodeButton.setOnClickListener(new LogOffClickListener(this, 2));
        getBinding().submitButton.setOnClickListener(new LogOffClickListener(this, 3));
        // The first access to dialogLazy creates the dialog, and it gets its listener here.
        CaptchaDialog logOffDialog = (CaptchaDialog) dialogLazy.getValue();
        ActionListener listener = new ActionListener(2, this);
        logOffDialog.listener = listener;
    }

    public final void toggleAgreement() {
        agreed = !agreed;
        // The checked state shows the check image on a light background, and the unchecked state
        // shows the empty image on a coloured one.
        if (agreed) {
            getBinding().agreeCheck.setImageResource(R.drawable.checked);
            getBinding().agreeCheck.setBackgroundResource(R.drawable.icon_f3f3f3_radius50);
        } else {
            getBinding().agreeCheck.setBackgroundResource(R.drawable.icon_emui69daff_radius50);
            getBinding().agreeCheck.setImageResource(R.drawable.white_uncheck);
        }
    }

    /**
     * Checks run in a fixed order: agreement, phone format, code length, confirmation, duplicate
     * submit, stored account. The first check that fails shows a dialog or toast and returns.
     */
    public final void submitLogOff() {
        if (!agreed) {
            DialogBuilder agreementAlertDialog = new DialogBuilder();
            agreementAlertDialog.attach(this);
            agreementAlertDialog.setTitle("请先阅读注销须知");
            agreementAlertDialog.setMessage("注销不是退出登录。请确认了解30天冷静期、数据处理方式和账号影响后继续。");
            DialogBuilder.setNegativeButton(agreementAlertDialog, "返回阅读", 2);
            agreementAlertDialog.setPositiveButton("已阅读并勾选", new LogOffInitializer(this, 2));
            agreementAlertDialog.show();
            return;
        }
        // Both inputs are trimmed first, so leading or trailing spaces don't make the checks below
        // fail.
        String phone = StringsKt.trim(getBinding().phoneInput.getText().toString()).toString();
        String code = StringsKt.trim(getBinding().codeInput.getText().toString()).toString();
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. Anything
        // shorter, longer or holding other characters is rejected.
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            ToastHelper.showToast("请填写当前账号绑定的完整手机号");
            return;
        }
        // Only the length is checked here: it must be exactly 5 characters after trimming.
        if (code.length() != 5) {
            ToastHelper.showToast("请填写短信验证码");
            return;
        }
        if (!confirmed) {
            DialogBuilder confirmLogOffDialog = new DialogBuilder();
            confirmLogOffDialog.attach(this);
            confirmLogOffDialog.setTitle("确认提交注销申请？");
            confirmLogOffDialog.setMessage("提交后账号进入30天冷静期并退出所有设备。冷静期内重新登录可撤销注销。");
            DialogBuilder.setNegativeButton(confirmLogOffDialog, "暂不注销", 2);
            confirmLogOffDialog.setPositiveButton("确认申请注销", new LogOffInitializer(this, 3));
            confirmLogOffDialog.show();
            return;
        }
        if (submitting) {
            return;
        }
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        // Both uid and ACCOUNT must be non-blank; otherwise the user is asked to log in again and
        // nothing is sent.
        if (!StringsKt.isBlank(uid) && !StringsKt.isBlank(account)) {
            submitting = true;
            postShowDialog();
            getViewModel();
            // TreeMap keeps its keys sorted, so the payload is ordered account, code, phone, uid,
            // whatever the insertion order.
            TreeMap postPayload = new TreeMap();
            postPayload.put("account", account);
            postPayload.put("uid", uid);
            postPayload.put("phone", phone);
            postPayload.put("code", code);
            LiveData response = RequestFactory.postRequest("/api/account/log_off", postPayload);
            LogOffResponseHandler handler = new LogOffResponseHandler(this, 0);
            // With this activity as lifecycle owner, the response is handled only while the screen
            // is alive.
            response.observe(this, new ApiObserver(handler, 26));
            return;
        }
        ToastHelper.showToast("账号数据异常，请重新登录后重试");
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
