/*
 * Handles API responses for the notification settings device list, with the branch chosen by the
 * index at construction. Index 0 takes a device-list response: it clears the device container and
 * then either stores the devices in the activity's pendingDevices and renders them, or shows a
 * single message view. Any other index treats the response as the result of a device action. A
 * missing or non-zero code shows the server message as a toast, and code 0 reloads the list
 * through refreshDevices. The argument must be a DataBean, and Unit is always returned.
 */
package app.trend.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.ToastHelper;

import android.view.ViewGroup;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Unit;

public final class DeviceListCallback implements Function1 {
    public final int index;
    public final NotificationSettingsActivity activity;

    public DeviceListCallback(NotificationSettingsActivity notificationSettingsActivity, int i) {
        this.index = i;
        this.activity = notificationSettingsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NotificationSettingsActivity activity = this.activity;
        DataBean dataBean = (DataBean) obj;
        switch (this.index) {
            case 0:
                ViewGroup viewGroup = activity.devicesBox;
                // devicesBox must be set up before a response arrives; if the property is unset,
                // this throws instead of skipping the update.
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("devicesBox");
                    throw null;
                }
                viewGroup.removeAllViews();
                // pendingDevices is reset before the checks, so a failed or empty response leaves
                // none of the previous load's devices behind.
                activity.pendingDevices = new JSONArray();
                JSONArray dataArray = dataBean.getArray();
                Integer code = dataBean.getCode();
                if (code != null && code.intValue() == 0 && dataArray != null && dataArray.length() != 0) {
                    try {
                        // The array is copied by re-parsing its text, which gives the activity its
                        // own JSONArray. A parse failure is rethrown unchecked.
                        activity.pendingDevices = new JSONArray(dataArray.toString());
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    activity.renderDeviceList();
                    break;
                } else {
                    ViewGroup viewGroup2 = activity.devicesBox;
                    if (viewGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("devicesBox");
                        throw null;
                    }
                    Integer listCode = dataBean.getCode();
                    String message;
                    // A null or non-zero code shows the server message, or the fixed fallback text
                    // when that message is null. Code 0 with a null or empty array shows the
                    // no-registered-devices text instead.
                    if (listCode == null || listCode.intValue() != 0) {
                        message = dataBean.getMsg();
                        if (message == null) {
                            message = "设备列表读取失败";
                        }
                    } else {
                        message = "当前没有已注册的推送设备";
                    }
                    viewGroup2.addView(activity.createMessageView(message));
                    break;
                }
            default:
                Integer resultCode = dataBean.getCode();
                if (resultCode == null || resultCode.intValue() != 0) {
                    ToastHelper.showToast(dataBean.getMsg());
                    break;
                } else {
                    activity.refreshDevices();
                    break;
                }
        }
        return unit;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
