/*
 * Phone-and-code login screen that also has a WeChat login button. When the view is ready it sets
 * up the phone field and posts a WeChat status query, whose reply goes to LoginResponseHandler.
 * onAfterSetup then wires the buttons, the text watchers and the retry dialog listener. agreed is
 * the checkbox state flipped by toggleAgreement. finishLogin decides where a finished login leads:
 * back to the caller or on to a fresh main screen.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.observer.ApiObserver;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.AppServices;
import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.concurrent.AppUtils;

import account.AccountUtils;
import account.LoginClickListener;
import account.LoginInitializer;
import account.LoginResponseHandler;
import account.LoginTextWatcher;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import app.databinding.LoginBinding;
import model.RegisterForm;

import app.listener.ActionListener;

import java.util.TreeMap;

import retry.RetryView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public boolean agreed;
    public final RegisterForm loadingHelper = new RegisterForm();
    public final Lazy dialogLazy = LazyKt.lazy(new LoginInitializer(this, 0));
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once with the activity and handed to the retry dialog in onAfterSetup.
     */
    public final ActionListener dialogListener = new ActionListener(3, this);
    public final LoginTextWatcher phoneWatcher = new LoginTextWatcher(this, 0);
    public final LoginTextWatcher codeWatcher = new LoginTextWatcher(this, 1);
    public final Lazy bindingLazy = LazyKt.lazy(new LoginInitializer(this, 1));


    public final LoginBinding getBinding() {
        return (LoginBinding) bindingLazy.getValue();
    }

    @Override
    public final void onViewReady() {
        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_NO_SUGGESTIONS
        getBinding().phoneInput.setInputType(524289);
        // IME_FLAG_NO_EXTRACT_UI | IME_FLAG_NO_ACCESSORY_ACTION | IME_ACTION_DONE
        getBinding().phoneInput.setImeOptions(805306374);
        AppUtils.setAgreementText(getBinding().agreementText, this);

        getViewModel();
        TreeMap map = new TreeMap();
        // The status query identifies itself with the scene android_user; the reply is observed
        // for as long as this activity's lifecycle allows.
        map.put("scene", "android_user");

        LiveData response = RequestFactory.postRequest("/api/account/wechat/status", map);
        LoginResponseHandler statusHandler = new LoginResponseHandler(this, 0);
        response.observe(this, new ApiObserver(statusHandler, 27));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new LoginClickListener(this, 0));
        getBinding().helpButton.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().phoneInput.addTextChangedListener(phoneWatcher);
        getBinding().codeInput.addTextChangedListener(codeWatcher);
        getBinding().sendCodeButton.setOnClickListener(new LoginClickListener(this, 2));
        getBinding().loginButton.setOnClickListener(new LoginClickListener(this, 3));
        getBinding().wechatLoginButton.setOnClickListener(new LoginClickListener(this, 4));
        getBinding().agreeCheck.setOnClickListener(new LoginClickListener(this, 5));
        // The first access to dialogLazy creates it as a RetryView, which then gets the shared
        // dialogListener.
        RetryView retryDialog = (RetryView) dialogLazy.getValue();
        retryDialog.listener = dialogListener;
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

    public final void finishLogin() {
        // If the caller passed return_number_pick_reminder=true, RESULT_OK goes back to it and
        // this screen closes. Otherwise AppServices.finishAllActivities runs and MainActivity is
        // started.
        if (getIntent().getBooleanExtra("return_number_pick_reminder", false)) {
            setResult(RESULT_OK);
            finish();
        } else {
            AppServices.finishAllActivities();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 9306 coming back with RESULT_OK is handled, and only while AccountUtils
        // reports a logged-in account; any other result leaves the login screen open.
        if (requestCode == 9306 && resultCode == RESULT_OK) {
            if (AccountUtils.isLoggedIn()) {
                finishLogin();
            }
        }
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
