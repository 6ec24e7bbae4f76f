/*
 * Dispatches clicks for several controls on PhoneLoginActivity, and the type given at construction
 * picks the branch that onClick runs. Types 0 and 1 close the screen or open WechatLoginActivity
 * for a result, 2 shows the activity's progressDialog value, and 4 opens LoginActivity with the
 * return extras it received. Type 3 is the login submit path: it checks the agreed flag, reads the
 * activity's shared form and handler, and either posts a delayed PhoneLoginDelayedTask or sends
 * the phone-code login request, whose reply goes to PhoneLoginResultHandler type 0. Any other type
 * falls through to performAction.
 */
package auth;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import model.RegisterForm;

import app.cache.RequestFactory;

import java.util.TreeMap;

import androidx.lifecycle.LiveData;

import captcha.CaptchaDialog;

import retry.RetryView;

import network.DeviceParams;

import app.observer.LambdaObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneLoginClickListener implements View.OnClickListener {

  /**
   * Branch selector fixed per instance; values 0 through 4 have their own branches and every other
   * value reaches the default performAction call.
   */
  public final int type;
  public final PhoneLoginActivity activity;

  public PhoneLoginClickListener(PhoneLoginActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    PhoneLoginActivity phoneLoginActivity = this.activity;
    switch (this.type) {
      case 0:
        phoneLoginActivity.finish();
        break;
      case 1:
        phoneLoginActivity.startActivityForResult(new Intent(phoneLoginActivity, (Class<?>) WechatLoginActivity.class), 9306);
        break;
      case 2:
        ((CaptchaDialog) phoneLoginActivity.progressDialog.getValue()).show();
        break;
      case 3:
        // Without agreement nothing is validated or sent; the retryView value is shown and the
        // click ends here, before the form is read.
        if (!phoneLoginActivity.agreed) {
          ((RetryView) phoneLoginActivity.retryView.getValue()).show();
          return;
        }
        RegisterForm registerForm = phoneLoginActivity.form;
        Handler handler = phoneLoginActivity.handler;
        boolean phoneValid = registerForm.isPhoneValid();
        // params stays null unless both phone and code are non-empty, and that null is what blocks
        // the request further down.
        TreeMap params = null;
        if (phoneValid) {
          // Phone passed but code failed: loading is shown, then the handler runs the type 1
          // PhoneLoginDelayedTask 300 ms later, so no request is sent on this path.
          if (!registerForm.isCodeValid()) {
            phoneLoginActivity.showLoading();
            handler.postDelayed(new PhoneLoginDelayedTask(phoneLoginActivity, 1), 300L);
          } else {
            String phone = registerForm.phone;
            // The empty checks repeat after isCodeValid, so a null or "" phone or code leaves
            // params null and the click ends with no request and no message.
            if (phone != null && phone.length() != 0) {
              String code = registerForm.code;
              if (code != null && code.length() != 0) {
                TreeMap treeMap = new TreeMap();
                String phoneValue = registerForm.phone;
                // These fields were just checked non-null, so checkNotNull can only throw if the
                // form changed between the two reads.
                Intrinsics.checkNotNull(phoneValue);
                treeMap.put("phone", phoneValue);
                String codeValue = registerForm.code;
                Intrinsics.checkNotNull(codeValue);
                treeMap.put("code", codeValue);
                // Both fields are in the map before DeviceParams.fill. The TreeMap keeps keys sorted, so
                // "code" comes before "phone".
                DeviceParams.fill(treeMap);
                params = treeMap;
              }
            }
            if (params != null) {
              phoneLoginActivity.showLoading();
              phoneLoginActivity.getRepository().getClass();
              // The activity is passed as the lifecycle owner, so LiveData delivers the reply to
              // the result handler only while the activity is started and drops the observer when
              // it is destroyed.
              LiveData liveData = RequestFactory.postRequest("/api/account/phone_code_login", params);
              liveData.observe(phoneLoginActivity, new LambdaObserver(new PhoneLoginResultHandler(phoneLoginActivity, 0), 4));
            }
          }
        } else {
          // Invalid phone follows the same show-loading-then-delay pattern, but with task type 0
          // in place of type 1.
          phoneLoginActivity.showLoading();
          handler.postDelayed(new PhoneLoginDelayedTask(phoneLoginActivity, 0), 300L);
        }
        break;
      case 4:
        String stringExtra = phoneLoginActivity.getIntent().getStringExtra("return_store_slug");
        // A null extra becomes "" and a present one is trimmed, so an absent slug and a slug of
        // only spaces both count as blank below.
        String storeSlug = stringExtra != null ? StringsKt.trim(stringExtra).toString() : null;
        if (storeSlug == null) {
          storeSlug = "";
        }
        // The reminder flag takes priority: when it is true the slug is ignored, and LoginActivity
        // starts for a result with request code 9201 and only the flag forwarded. For example,
        // slug " shop " with the flag set forwards just the flag.
        if (phoneLoginActivity.getIntent().getBooleanExtra("return_number_pick_reminder", false)) {
          Intent reminderIntent = new Intent(phoneLoginActivity, (Class<?>) LoginActivity.class).putExtra("return_number_pick_reminder", true);
          Intrinsics.checkNotNullExpressionValue(reminderIntent, "putExtra(...)");
          phoneLoginActivity.startActivityForResult(reminderIntent, 9201);
          break;
        } else if (StringsKt.isBlank(storeSlug)) {
          phoneLoginActivity.startActivity(new Intent(phoneLoginActivity, (Class<?>) LoginActivity.class));
          break;
        } else {
          // Otherwise the trimmed slug is forwarded, so an extra of " abc " arrives at
          // LoginActivity as "abc".
          Intent storeIntent = new Intent(phoneLoginActivity, (Class<?>) LoginActivity.class).putExtra("return_store_slug", storeSlug);
          Intrinsics.checkNotNullExpressionValue(storeIntent, "putExtra(...)");
          phoneLoginActivity.startActivity(storeIntent);
          break;
        }
      default:
        phoneLoginActivity.performAction();
        break;
    }
  }
}
