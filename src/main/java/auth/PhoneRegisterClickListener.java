/*
 * Dispatches clicks for PhoneRegisterActivity's controls, and the type given at construction picks
 * the branch. Type 0 closes the screen and type 1 shows the progressDialog value. Type 2 checks
 * the agreed flag, builds the registration parameters from the activity's form (filled in by
 * PhoneRegisterTextWatcher) and posts them, routing the reply to PhoneRegisterResultHandler type
 * 0. Other types call performAction.
 */
package auth;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import model.RegisterForm;

import app.cache.RequestFactory;

import java.util.TreeMap;

import androidx.lifecycle.LiveData;

import captcha.CaptchaDialog;

import retry.RetryView;

import network.DeviceParams;

import app.observer.LambdaObserver;

import app.util2.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneRegisterClickListener implements View.OnClickListener {

  public final int type;
  public final PhoneRegisterActivity activity;

  public PhoneRegisterClickListener(PhoneRegisterActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    PhoneRegisterActivity phoneRegisterActivity = this.activity;
    switch (this.type) {
      case 0:
        phoneRegisterActivity.finish();
        break;
      case 1:
        ((CaptchaDialog) phoneRegisterActivity.progressDialog.getValue()).show();
        break;
      case 2:
        // Without agreement the retryView value is shown and nothing is read from the form.
        if (!phoneRegisterActivity.agreed) {
          ((RetryView) phoneRegisterActivity.retryView.getValue()).show();
          return;
        }
        RegisterForm registerForm = phoneRegisterActivity.form;
        String phone = registerForm.phone;
        TreeMap params = null;
        // Phone, code, account and password must all be non-empty; if any one fails, params stays
        // null and the click does nothing, with no message shown.
        if (phone != null && phone.length() != 0) {
          String code = registerForm.code;
          if (code != null && code.length() != 0) {
            String account = registerForm.account;
            if (account != null && account.length() != 0) {
              String password = registerForm.password;
              if (password != null && password.length() != 0) {
                TreeMap treeMap = new TreeMap();
                String phoneValue = registerForm.phone;
                Intrinsics.checkNotNull(phoneValue);
                treeMap.put("phone", phoneValue);
                String codeValue = registerForm.code;
                Intrinsics.checkNotNull(codeValue);
                treeMap.put("code", codeValue);
                String accountValue = registerForm.account;
                Intrinsics.checkNotNull(accountValue);
                treeMap.put("account", accountValue);
                // The password is sent only as the result of encryptAes, never in its typed form.
                String encryptedPassword = AppHelper.encryptAes(registerForm.password, "ENCRYPTION_KEY_PLACEHOLDER");
                treeMap.put("password", encryptedPassword);
                String invitationCode = registerForm.invitationCode;
                // The invitation key is skipped only while the field is null.
                // PhoneRegisterTextWatcher stores "" for empty or invalid input, so once that
                // field has been edited, "" can be sent as invitation_code.
                if (invitationCode != null) {
                  treeMap.put("invitation_code", invitationCode);
                }
                // DeviceParams.fill runs after every form field is in the map.
                DeviceParams.fill(treeMap);
                params = treeMap;
              }
            }
          }
        }
        if (params != null) {
          phoneRegisterActivity.showLoading();
          phoneRegisterActivity.getRepository().getClass();
          LiveData liveData = RequestFactory.postRequest("/api/account/phone_register", params);
          liveData.observe(phoneRegisterActivity, new LambdaObserver(new PhoneRegisterResultHandler(phoneRegisterActivity, 0), 5));
        }
        break;
      default:
        phoneRegisterActivity.performAction();
        break;
    }
  }
}
