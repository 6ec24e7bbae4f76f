/*
 * Handles the DataBean reply of a registration-screen request, with the branch fixed by the type
 * given at construction. Type 0 handles the registration reply, and every other type handles the
 * code-request reply by updating the get-code label and toasting the message. Both branches end
 * with hideLoading and return Unit.
 */
package auth;

import kotlin.jvm.functions.Function1;

import app.base.AppServices;

import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import android.content.Intent;

import kotlin.Unit;

public final class PhoneRegisterResultHandler implements Function1 {
  public final int type;
  public final PhoneRegisterActivity activity;

  public PhoneRegisterResultHandler(PhoneRegisterActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override // H5.l_2
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    PhoneRegisterActivity phoneRegisterActivity = this.activity;
    final DataBean dataBean = (DataBean) obj;
    switch (this.type) {
      case 0:
        // Only when AccountEntity.data accepts the bean is AppServices.finishAllActivities called,
        // and then MainActivity is started from this activity. hideLoading runs in either case.
        if (new AccountEntity().data(dataBean)) {
          AppServices.finishAllActivities();
          phoneRegisterActivity.getClass();
          Intent intent = new Intent(phoneRegisterActivity, (Class<?>) MainActivity.class);
          phoneRegisterActivity.startActivity(intent);
        }
        phoneRegisterActivity.hideLoading();
        return unit;
      default:
        Integer code = dataBean.getCode();
        // A null code counts as failure; the server message is toasted regardless of the outcome.
        if (code != null && code.intValue() == 0) {
          phoneRegisterActivity.getBinding().tvGetCode.setText("验证码已发送");
        }
        ToastHelper.showToast(dataBean.getMsg());
        phoneRegisterActivity.hideLoading();
        return unit;
    }
  }
}
