/*
 * Runs the registration screen. Its three lazy values, the retry view, the captcha dialog and the
 * view holder, all come from PhoneRegisterViewFactory, told apart by index. onAfterSetup wires
 * each view to a PhoneRegisterClickListener or PhoneRegisterTextWatcher by index and shares one
 * PhoneRegisterPresenterCallbacks between the retry view and the dialog.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import android.view.View;

import app.base.BaseActivity;
import app.concurrent.AppUtils;

import auth.PhoneRegisterClickListener;
import auth.PhoneRegisterPresenterCallbacks;
import auth.PhoneRegisterTextWatcher;
import auth.PhoneRegisterViewFactory;

import captcha.CaptchaDialog;

import com.nortaza.caizhantong.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.HistoryEntry;
import model.RegisterForm;

import retry.RetryView;

/** Registration with phone, SMS code, account, password and an optional invitation code. */
public final class PhoneRegisterActivity extends BaseActivity {
    /**
     * Starts false; performAction flips it together with the tick image.
     */
    public boolean agreed;
    public final RegisterForm form = new RegisterForm();
    public final Lazy retryView = LazyKt.lazy(new PhoneRegisterViewFactory(this, 0));
    public final Lazy progressDialog = LazyKt.lazy(new PhoneRegisterViewFactory(this, 1));
    /**
     * getBinding casts this value to HistoryEntry, so factory index 2 must produce one or the
     * first call throws ClassCastException.
     */
    public final Lazy binding = LazyKt.lazy(new PhoneRegisterViewFactory(this, 2));

    public final HistoryEntry getBinding() {
        return (HistoryEntry) binding.getValue();
    }

    @Override
    public final void onViewReady() {
        // Unlike the login screen, no server request is made when the view is ready.
        AppUtils.setAgreementText(getBinding().privacyText, this);
    }

    @Override
    public final void onAfterSetup() {
        HistoryEntry b = getBinding();
        // Indexes 0 to 3 pick the action of each clickable view.
        b.backButton.setOnClickListener(new PhoneRegisterClickListener(this, 0));
        b.tvGetCode.setOnClickListener(new PhoneRegisterClickListener(this, 1));
        b.registerButton.setOnClickListener(new PhoneRegisterClickListener(this, 2));
        b.privacyCheck.setOnClickListener(new PhoneRegisterClickListener(this, 3));
        // Each of the five inputs gets its own watcher index from 0 to 4.
        b.accountInput.addTextChangedListener(new PhoneRegisterTextWatcher(this, 0));
        b.codeInput.addTextChangedListener(new PhoneRegisterTextWatcher(this, 1));
        b.invitationInput.addTextChangedListener(new PhoneRegisterTextWatcher(this, 2));
        b.passwordInput.addTextChangedListener(new PhoneRegisterTextWatcher(this, 3));
        b.phoneInput.addTextChangedListener(new PhoneRegisterTextWatcher(this, 4));
        // One callbacks object serves both the retry view and the captcha dialog; reading their
        // lazy values here creates them.
        PhoneRegisterPresenterCallbacks callbacks = new PhoneRegisterPresenterCallbacks(this);
        ((RetryView) retryView.getValue()).listener = callbacks;
        ((CaptchaDialog) progressDialog.getValue()).listener = callbacks;
    }

    /** Ticks or unticks the agreement; the privacy prompt calls it to tick. */
    public final void performAction() {
        agreed = !agreed;
        if (agreed) {
            getBinding().privacyCheck.setImageResource(R.drawable.checked);
            getBinding().privacyCheck.setBackgroundResource(R.drawable.icon_f3f3f3_radius50);
        } else {
            getBinding().privacyCheck.setBackgroundResource(R.drawable.icon_emui69daff_radius50);
            getBinding().privacyCheck.setImageResource(R.drawable.white_uncheck);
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
