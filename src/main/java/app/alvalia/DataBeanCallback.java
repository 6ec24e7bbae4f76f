/*
 * Runs one of three reply handlers, chosen by kind. Kind 0 applies a multiplier picked in a popup.
 * Kind 1 handles the server reply to a draw-reminder request. Any other kind passes a DataBean
 * reply to either a JSON callback or an error-text callback. The four Object fields mean different
 * things per kind and are cast inside invoke, so the constructor arguments must match the kind.
 * Every branch returns Unit, and anything thrown is rethrown unchanged.
 */
package app.alvalia;

import android.widget.PopupWindow;

import app.base.BaseActivity;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickReminderScheduler;
import app.numberpick.NumberPickStore;
import org.json.JSONObject;
import app.ui.layout.AppHelper;
import app.util.PrefsStore;
import app.util.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class DataBeanCallback implements Function1 {
    public final int kind;
    public final Object matchKey;
    public final Object stateHolder;
    public final Object callback;
    public final Object state;

    /**
     * Builds a kind 2 instance, which takes the default branch. The activity must still be alive
     * when the reply arrives, str is the token the reply must still match, resultCallback receives
     * the parsed JSON and resultCallback2 receives the error text.
     */
    public DataBeanCallback(BaseActivity activity, String str, Function1 resultCallback, Function1 resultCallback2) {
        this.kind = 2;
        this.matchKey = activity;
        this.stateHolder = str;
        this.callback = resultCallback;
        this.state = resultCallback2;
    }

    /**
     * Kind 0 expects a Ref.ObjectRef holding the popup as stateHolder, the activity as matchKey,
     * the PlayType as callback and the view factory as state. Kind 1 expects the SelectActivity,
     * the account key, the token and the NumberPickRecord in those same slots.
     */
    public DataBeanCallback(Object stateHolder, Object matchKey, Object callback, Object state, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.matchKey = matchKey;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String strRemoveSuffix;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter((String) obj, "value");
                    // Strips the trailing 倍 unit, so "5倍" reaches applyMultiplier as "5"; the
                    // popup is closed only when that call returns true.
                    strRemoveSuffix = StringsKt.removeSuffix((String) obj, "倍");
                    if (AppHelper.applyMultiplier((BaseActivity) this.matchKey, (PlayType) this.callback, (AlvaLiaViewFactory) this.state, strRemoveSuffix)) {
                        PopupWindow popupWindow = (PopupWindow) ((Ref.ObjectRef) this.stateHolder).element;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                    break;
                case 1:
                    DataBean dataBean = (DataBean) obj;
                    SelectActivity selectActivity = (SelectActivity) this.stateHolder;
                    // The loading dialog closes before the stale-reply checks, so it goes away
                    // even when the reply is then ignored.
                    selectActivity.dismissLoadingDialog();
                    NumberPickStore store = NumberPickStore.INSTANCE;
                    strRemoveSuffix = NumberPickStore.currentAccountKey();
                    // The reply is dropped unless both the account key and the stored token still
                    // equal the values captured with the request, so a reply that arrives after
                    // either one changed does nothing.
                    if (((String) this.matchKey).equals(strRemoveSuffix)) {
                        if (((String) this.callback).equals(PrefsStore.getString2("TOKEN"))) {
                            Integer code = dataBean.getCode();
                            Object obj2 = this.state;
                            String str = ((NumberPickRecord) obj2).id;
                            // On code 0, the reminder is turned on only if isValidRecord accepts
                            // the data, and the record's timestamp is set from data's id (0 when
                            // data is null). The pending entry is removed in both outcomes.
                            if (code != null && code.intValue() == 0) {
                                if (NumberPickStore.isValidRecord((NumberPickRecord) obj2, dataBean.getData())) {
                                    JSONObject data = dataBean.getData();
                                    NumberPickRecord numberPickRecord = (NumberPickRecord) obj2;
                                    NumberPickStore.updateRecordTimestamp(str, numberPickRecord.accountScope, data != null ? data.optLong("id") : 0L);
                                    store.removePendingReminder(str);
                                    NumberPickReminderScheduler.setEnabled(selectActivity.getApplicationContext(), true);
                                    ToastHelper.showToast("开奖提醒已开启");
                                } else {
                                    store.removePendingReminder(str);
                                    ToastHelper.showToast("服务器尚未确认对应期次，提醒未开启，请稍后重试");
                                }
                                selectActivity.onReminderDone(str);
                            } else if (dataBean.getCode() == null || dataBean.getCode().intValue() != -1 || ((NumberPickRecord) obj2).periods.canRetry()) {
                                store.removePendingReminder(str);
                                String msg = dataBean.getMsg();
                                ToastHelper.showToast(msg == null ? "开奖提醒开启失败" : msg);
                                selectActivity.onReminderDone(str);
                            } else {
                                store.addPendingReminder((NumberPickRecord) obj2);
                                NumberPickReminderScheduler.setEnabled(selectActivity.getApplicationContext(), true);
                                ToastHelper.showToast("网络暂不可用，恢复后会自动开启提醒");
                                selectActivity.onReminderDone(str);
                            }
                        }
                    }
                    break;
                default:
                    DataBean dataBean2 = (DataBean) obj;
                    BaseActivity baseActivity = (BaseActivity) this.matchKey;
                    if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                        // Only live, non-cached replies for the still-current token are handled;
                        // otherwise neither callback runs.
                        if (Intrinsics.areEqual((String) this.stateHolder, PrefsStore.getString2("TOKEN")) && !dataBean2.getFromCache()) {
                            // Success needs code 0, non-null data and no refresh failure. The data
                            // is reparsed from its string form into a new JSONObject, which may
                            // throw JSONException.
                            if (dataBean2.getCode() != null && dataBean2.getCode().intValue() == 0 && dataBean2.getData() != null && !dataBean2.getRefreshFailed()) {
                                ((Function1) this.callback).invoke(new JSONObject(String.valueOf(dataBean2.getData())));
                                break;
                            } else {
                                // A null or blank server message is replaced by a fixed fallback
                                // before it reaches the error callback.
                                String str2 = dataBean2.getMsg();
                                if (str2 == null) {
                                    str2 = "";
                                }
                                if (StringsKt.isBlank(str2)) {
                                    str2 = "功能权限暂时无法确认，请稍后重试";
                                }
                                ((Function1) this.state).invoke(str2);
                            }
                        }
                    }
                    break;
            }
            return unit;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    // passes checked exceptions such as JSONException on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
