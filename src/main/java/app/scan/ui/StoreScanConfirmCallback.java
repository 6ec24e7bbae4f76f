/*
 * Handles the two server replies for a store scan-login screen; the int chosen at construction
 * selects which one. Id 0 checks a scanned session, fills the store, expiry and idle-timeout
 * texts, and sets the activity's verified, verifying and retryable flags. The default branch
 * checks the confirm reply and finishes the activity with RESULT_OK only if every returned field
 * matches the scanned QR and the logged-in account. StoreScanConfirmClickListener reads those
 * flags to decide what the confirm button does next, and it creates the id 1 instance to handle
 * its confirm request.
 */
package app.scan.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.widget.TextView;

import app.text.TextJoin;
import app.util.PrefsStore;
import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class StoreScanConfirmCallback implements Function1 {
    public final int $r8$classId;
    public final StoreScanConfirmActivity f$0;

    public StoreScanConfirmCallback(StoreScanConfirmActivity storeScanConfirmActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = storeScanConfirmActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject data;
        // Id 0 handles the session-verification reply; any other id handles the confirm reply.
        switch (this.$r8$classId) {
            case 0:
                DataBean bean = (DataBean) obj;
                StoreScanConfirmActivity this$0 = this.f$0;
                int i = StoreScanConfirmActivity.INITIAL_STATE;
                this$0.dismissLoadingDialog();
                Integer code = bean.getCode();
                // A reply counts as a success only when its code is exactly 0 and it carries a
                // data object; anything else falls through to the message-based error handling
                // below.
                if (code != null && code.intValue() == 0 && (data = bean.getData()) != null) {
                    String optString = data.optString("token");
                    String optString2 = data.optString("storeSlug");
                    // The reply must echo the same token and store slug that the activity scanned;
                    // otherwise the screen is locked as unavailable with a mismatch message.
                    if (!Intrinsics.areEqual(optString, (String) this$0.token.getValue()) || !Intrinsics.areEqual(optString2, (String) this$0.storeSlug.getValue())) {
                        this$0.showUnavailable("二维码与店铺信息不匹配");
                        return Unit.INSTANCE;
                    }
                    TextView textView = this$0.getBinding().storeNameText;
                    String optString3 = data.optString("storeName");
                    // An empty or blank store name falls back to the slug joined with the word for
                    // "store".
                    if (StringsKt.isBlank(optString3)) {
                        optString3 = TextJoin.join(optString2, "店铺");
                    }
                    textView.setText(optString3);
                    this$0.getBinding().domainText.setText(optString2 + ".shop.example");
                    TextView textView2 = this$0.getBinding().expiresText;
                    String optString4 = data.optString("expiresAt");
                    // An ISO-like timestamp becomes "MM-DD HH:MM". For example
                    // "YYYY-MM-DDTHH:MM:SS" becomes "YYYY-MM-DD HH:MM:SS", and characters 5 to 15
                    // keep "MM-DD HH:MM". Shorter non-blank text is shown unchanged, and blank
                    // text shows "--".
                    String expires = StringsKt.replace(optString4, 'T', ' ', false);
                    if (expires.length() >= 16) {
                        expires = expires.substring(5, 16);
                    } else if (StringsKt.isBlank(expires)) {
                        expires = "--";
                    }
                    textView2.setText(expires);
                    // The idle timeout defaults to 10 minutes when absent and is raised to at
                    // least 1. For example 0 or -5 both display "1" in the label and the notice.
                    int optInt = data.optInt("idleMinutes", 10);
                    if (optInt < 1) {
                        optInt = 1;
                    }
                    this$0.getBinding().idleText.setText(optInt + "分钟");
                    this$0.getBinding().noticeText.setText("确认后，店铺电脑只获得临时访问身份，用于查看你有权限的店主动态。无操作" + optInt + "分钟自动退出，总有效期到达后也会退出。");
                    String optString5 = data.optString("status");
                    // When the status is "pending", only verified is set, so the next button tap
                    // sends the confirm request.
                    if (optString5.equals("pending")) {
                        this$0.verified = true;
                        this$0.verifying = false;
                        this$0.retryable = false;
                        this$0.getBinding().confirmButton.setEnabled(true);
                        this$0.getBinding().confirmButton.setText("确认登录");
                    } else if (optString5.equals("confirmed")) {
                        if (Intrinsics.areEqual(data.optString("userAccount"), PrefsStore.getString("ACCOUNT"))) {
                            this$0.verified = false;
                            this$0.verifying = true;
                            this$0.retryable = false;
                            this$0.getBinding().confirmButton.setEnabled(true);
                            this$0.getBinding().confirmButton.setText("已确认，点击完成");
                        } else {
                            this$0.showUnavailable("该二维码已由其他账号确认");
                        }
                    } else {
                        // Any status other than pending or confirmed locks the screen with the
                        // "regenerate the code" message.
                        this$0.showUnavailable("二维码已失效，请在店铺电脑重新生成");
                    }
                } else {
                    String msg = bean.getMsg();
                    if (msg == null) {
                        msg = "暂时无法验证二维码";
                    }
                    // Server messages recognised by isInvalidStatus lock the screen with their
                    // mapped text. Everything else, including a null message replaced by the
                    // default, is reported through showVerifyError as a connection problem.
                    if (StoreScanConfirmActivity.isInvalidStatus(msg)) {
                        this$0.showUnavailable(StoreScanConfirmActivity.statusMessage(msg));
                    } else {
                        this$0.showVerifyError("暂时无法连接服务器，请检查网络后重试");
                    }
                }
                return Unit.INSTANCE;
            // Confirm reply: success needs code 0, data, status "confirmed", and token, store slug
            // and userAccount all equal to the scanned values and the stored ACCOUNT preference.
            default:
                DataBean bean2 = (DataBean) obj;
                StoreScanConfirmActivity this$02 = this.f$0;
                this$02.dismissLoadingDialog();
                JSONObject data2 = bean2.getData();
                Integer code2 = bean2.getCode();
                if (code2 == null || code2.intValue() != 0 || data2 == null || !Intrinsics.areEqual(data2.optString("status"), "confirmed") || !Intrinsics.areEqual(data2.optString("token"), (String) this$02.token.getValue()) || !Intrinsics.areEqual(data2.optString("storeSlug"), (String) this$02.storeSlug.getValue()) || !Intrinsics.areEqual(data2.optString("userAccount"), PrefsStore.getString("ACCOUNT"))) {
                    String msg2 = bean2.getMsg();
                    if (msg2 == null) {
                        msg2 = "确认失败，请重试";
                    }
                    // An "expired" or "closed" status takes priority and shows its mapped message,
                    // whatever the code or message was.
                    if (data2 != null && CollectionsKt.listOf(new String[]{"expired", "closed"}).contains(data2.optString("status"))) {
                        String optString6 = data2.optString("status");
                        this$02.showUnavailable(StoreScanConfirmActivity.statusMessage(optString6));
                    } else {
                        Integer code3 = bean2.getCode();
                        // Code 0 with data here means the request succeeded but a returned field
                        // disagreed with this device, so it is shown as a session mismatch rather
                        // than a network error.
                        if (code3 != null && code3.intValue() == 0 && data2 != null) {
                            this$02.showUnavailable("返回的会话信息与当前账号不匹配");
                        } else if (StoreScanConfirmActivity.isInvalidStatus(msg2)) {
                            this$02.showUnavailable(StoreScanConfirmActivity.statusMessage(msg2));
                        } else {
                            this$02.showVerifyError("确认请求未完成，请检查网络后重试");
                        }
                    }
                    return Unit.INSTANCE;
                }
                // A result of -1 (RESULT_OK) tells the caller that the login was confirmed.
                ToastHelper.showToast("扫码登录已确认");
                this$02.setResult(-1);
                this$02.finish();
                return Unit.INSTANCE;
        }
    }
}
