/*
 * Routes PhoneLoginActivity's dialog and captcha callbacks back into the activity. onAction
 * forwards to performAction. onPassed requests a verification code for the form's phone and hands
 * the reply to PhoneLoginResultHandler type 1, or, when the phone is invalid, schedules a delayed
 * task.
 */
package auth;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import model.RegisterForm;

import app.cache.RequestFactory;

import java.util.TreeMap;

import dialog.ActionListener;

import captcha.CaptchaListener;

import app.observer.LambdaObserver;

public final class PhoneLoginPresenterCallbacks implements ActionListener, CaptchaListener {
  public final PhoneLoginActivity activity;

  public PhoneLoginPresenterCallbacks(PhoneLoginActivity activity) {
    this.activity = activity;
  }

  @Override // dialog.ActionListener
  public final void onAction() {
    this.activity.performAction();
  }

  @Override // retry.LoadingListener
  public final void onPassed() {
    PhoneLoginActivity phoneLoginActivity = this.activity;
    RegisterForm registerForm = phoneLoginActivity.form;
    // With a valid phone, a null result from buildCodeParams ends the call quietly, before
    // showLoading, so no loading state is left behind.
    if (registerForm.isPhoneValid()) {
      TreeMap params = registerForm.buildCodeParams();
      if (params != null) {
        phoneLoginActivity.showLoading();
        phoneLoginActivity.getRepository().getClass();
        LiveData liveData = RequestFactory.postRequest("/api/account/get_phone_code", params);
        liveData.observe(phoneLoginActivity, new LambdaObserver(new PhoneLoginResultHandler(phoneLoginActivity, 1), 4));
        return;
      }
      return;
    }
    // Invalid phone: loading is shown and PhoneLoginDelayedTask type 2 runs on the activity's
    // handler after 300 ms.
    phoneLoginActivity.showLoading();
    phoneLoginActivity.handler.postDelayed(new PhoneLoginDelayedTask(phoneLoginActivity, 2), 300L);
  }
}
