/*
 * Runs the phone code login screen. onViewReady fills the agreement text and asks the server
 * whether the WeChat entry is enabled. onAfterSetup wires each view to a PhoneLoginClickListener
 * or PhoneLoginTextWatcher picked by an index, and one PhoneLoginPresenterCallbacks serves both
 * the retry view and the captcha dialog. After login, onLoginSuccess either returns RESULT_OK to a
 * waiting caller or restarts the app at MainActivity. onActivityResult routes successful WeChat or
 * password logins there too.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import account.AccountUtils;

import app.base.AppServices;
import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.concurrent.AppUtils;
import app.observer.LambdaObserver;

import auth.PhoneLoginClickListener;
import auth.PhoneLoginPresenterCallbacks;
import auth.PhoneLoginResultHandler;
import auth.PhoneLoginTextWatcher;

import captcha.CaptchaDialog;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.RegisterForm;

import retry.RetryView;

/** Phone and SMS code login (an unknown phone is registered by the server), with entries to password, WeChat and registration. */
public final class PhoneLoginActivity extends BaseActivity {
    /**
     * Starts false, so the agreement begins unticked; performAction flips it.
     */
    public boolean agreed;
    public final RegisterForm form = new RegisterForm();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy retryView = LazyKt.lazy(this::createRetryView);
    /**
     * Lazily creates the CaptchaDialog; onAfterSetup forces its creation when it sets the
     * listener.
     */
    public final Lazy progressDialog = LazyKt.lazy(this::createCaptchaDialog);
    public final Lazy binding = LazyKt.lazy(this::createBinding);

    private Object createRetryView() {
        RetryView view = new RetryView();
        view.attach(this);
        return view;
    }

    private Object createCaptchaDialog() {
        CaptchaDialog dialog = new CaptchaDialog();
        dialog.attach(this);
        return dialog;
    }

    private Object createBinding() {
        return PhoneLoginBinding.inflate(getLayoutInflater());
    }

    public final PhoneLoginBinding getBinding() {
        return (PhoneLoginBinding) binding.getValue();
    }

    @Override
    public final void onViewReady() {
        AppUtils.setAgreementText(getBinding().privacyText, this);
        // The WeChat entry shows only when the server has WeChat login enabled.
        TreeMap map = new TreeMap();
        map.put("scene", "android_user");
        LiveData response = RequestFactory.postRequest("/api/account/wechat/status", map);
        response.observe(this, new LambdaObserver(new PhoneLoginResultHandler(this, 2), 4));
    }

    @Override
    public final void onAfterSetup() {
        PhoneLoginBinding b = getBinding();
        // The same listener class serves each view, told apart by the index passed with it, so the
        // index decides which action a view runs.
        b.backButton.setOnClickListener(new PhoneLoginClickListener(this, 0));
        b.enabledView.setOnClickListener(new PhoneLoginClickListener(this, 1));
        b.tvGetCode.setOnClickListener(new PhoneLoginClickListener(this, 2));
        b.loginButton.setOnClickListener(new PhoneLoginClickListener(this, 3));
        b.passwordLoginButton.setOnClickListener(new PhoneLoginClickListener(this, 4));
        b.privacyCheck.setOnClickListener(new PhoneLoginClickListener(this, 5));
        // Registration has its own activity and is started without waiting for a result.
        b.registerButton.setOnClickListener(this::openRegister);
        b.codeInput.addTextChangedListener(new PhoneLoginTextWatcher(this, 0));
        b.phoneInput.addTextChangedListener(new PhoneLoginTextWatcher(this, 1));
        // One callbacks object is shared, so retry and captcha events reach the same code.
        PhoneLoginPresenterCallbacks callbacks = new PhoneLoginPresenterCallbacks(this);
        ((RetryView) retryView.getValue()).listener = callbacks;
        ((CaptchaDialog) progressDialog.getValue()).listener = callbacks;
    }

    private void openRegister(View view) {
        startActivity(new Intent(this, PhoneRegisterActivity.class));
    }

    /** Ticks or unticks the agreement; the privacy prompt calls it to tick. */
    public final void performAction() {
        // Flips the flag, then swaps both the image and the background to match the new state.
        agreed = !agreed;
        if (agreed) {
            getBinding().privacyCheck.setImageResource(R.drawable.checked);
            getBinding().privacyCheck.setBackgroundResource(R.drawable.icon_f3f3f3_radius50);
        } else {
            getBinding().privacyCheck.setBackgroundResource(R.drawable.icon_emui69daff_radius50);
            getBinding().privacyCheck.setImageResource(R.drawable.white_uncheck);
        }
    }

    /** A caller waiting for the login (reminder, store) gets RESULT_OK; otherwise the app restarts at MainActivity. */
    public final void onLoginSuccess() {
        Intent intent = getIntent();
        // Either a true reminder flag or any non-null store slug, even an empty one, counts as a
        // waiting caller.
        if (intent.getBooleanExtra("return_number_pick_reminder", false) || intent.getStringExtra("return_store_slug") != null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Without a waiting caller, the activity stack is cleared through AppServices before
        // MainActivity starts.
        AppServices.finishAllActivities();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9306: WeChat login, 9201: password login for the reminder.
        if ((requestCode == 9306 || requestCode == 9201) && resultCode == RESULT_OK && AccountUtils.isLoggedIn()) {
            onLoginSuccess();
        }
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
