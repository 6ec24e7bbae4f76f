/*
 * Handles the DataBean reply of a login-screen request, with the branch fixed by the type given at
 * construction. Type 0 handles the login reply, type 1 handles the code-request reply, and any
 * other type shows or hides enabledView from the reply's data. Every branch returns Unit.
 */
package auth;

import kotlin.jvm.functions.Function1;

import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import org.json.JSONObject;

import kotlin.Unit;

import android.view.View;

public final class PhoneLoginResultHandler implements Function1 {
  public final int type;
  public final PhoneLoginActivity activity;

  public PhoneLoginResultHandler(PhoneLoginActivity activity, int callbackId) {
    this.type = callbackId;
    this.activity = activity;
  }

  @Override // H5.l_2
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    PhoneLoginActivity phoneLoginActivity = this.activity;
    final DataBean dataBean = (DataBean) obj;
    switch (this.type) {
      case 0:
        phoneLoginActivity.getClass();
        // onLoginSuccess runs only when AccountEntity.data accepts the bean, while hideLoading
        // runs in both cases, so a rejected login still clears the loading state.
        if (new AccountEntity().data(dataBean)) {
          phoneLoginActivity.onLoginSuccess();
        }
        phoneLoginActivity.hideLoading();
        return unit;
      case 1:
        Integer code = dataBean.getCode();
        // The boxed code is null-checked, so a reply with no code counts as failure. The server
        // message is toasted whether the request succeeded or not.
        if (code != null && code.intValue() == 0) {
          phoneLoginActivity.getBinding().tvGetCode.setText("验证码已发送");
        }
        ToastHelper.showToast(dataBean.getMsg());
        phoneLoginActivity.hideLoading();
        return unit;
      default:
        View view = phoneLoginActivity.getBinding().enabledView;
        Integer code2 = dataBean.getCode();
        JSONObject data;
        // The view is visible only when the code is 0, data is non-null and data's "enabled" is
        // true; a missing key gives false from optBoolean. This branch never calls hideLoading.
        boolean enabled = code2 != null && code2.intValue() == 0 && (data = dataBean.getData()) != null && data.optBoolean("enabled");
        if (!enabled) {
          view.setVisibility(View.GONE);
        } else {
          view.setVisibility(View.VISIBLE);
        }
        return unit;
    }
  }
}
