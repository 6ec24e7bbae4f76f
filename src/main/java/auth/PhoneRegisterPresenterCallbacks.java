/*
 * Routes PhoneRegisterActivity's dialog and captcha callbacks back into the activity. onAction
 * forwards to performAction. onPassed requests a verification code for the form's phone and sends
 * the reply to PhoneRegisterResultHandler type 1. Unlike the login screen, an invalid phone here
 * starts a new thread in place of a delayed handler post.
 */
package auth;

import app.tasks.DispatchRunnable;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import model.RegisterForm;

import app.cache.RequestFactory;

import java.util.TreeMap;

import dialog.ActionListener;

import captcha.CaptchaListener;

import app.observer.LambdaObserver;

public final class PhoneRegisterPresenterCallbacks implements ActionListener, CaptchaListener {
  public final PhoneRegisterActivity activity;

  public PhoneRegisterPresenterCallbacks(PhoneRegisterActivity activity) {
    this.activity = activity;
  }

  @Override // dialog.ActionListener
  public final void onAction() {
    this.activity.performAction();
  }

  @Override // retry.LoadingListener
  public final void onPassed() {
    PhoneRegisterActivity phoneRegisterActivity = this.activity;
    RegisterForm registerForm = phoneRegisterActivity.form;
    // With a valid phone, a null result from buildCodeParams returns before showLoading, so no
    // loading state is left behind.
    if (registerForm.isPhoneValid()) {
      TreeMap params = registerForm.buildCodeParams();
      if (params != null) {
        phoneRegisterActivity.showLoading();
        phoneRegisterActivity.getRepository().getClass();
        LiveData liveData = RequestFactory.postRequest("/api/account/get_phone_code", params);
        liveData.observe(phoneRegisterActivity, new LambdaObserver(new PhoneRegisterResultHandler(phoneRegisterActivity, 1), 5));
        return;
      }
      return;
    }
    // Invalid phone: loading is shown and a new Thread runs DispatchRunnable type 14 for this
    // activity right away, with no 300 ms delay.
    phoneRegisterActivity.showLoading();
    new Thread(new DispatchRunnable(14, phoneRegisterActivity)).start();
  }
}
