/*
 * Handles the server's reply to a subscription save or cancel. If the login triple no longer
 * matches the stored uid, account and token, or the activity is going away, it only dismisses the
 * popup. On success it closes the popup, hands the returned data to onDone, and tells the user
 * whether the subscription was cancelled or saved. After a save it offers a shortcut to
 * notification settings when reminders cannot arrive. On failure it restores both buttons' enabled
 * states and shows the server's message.
 */
package app.store.entry;

import app.numberpick.NotificationPrefs;
import app.numberpick.NumberPickStore;

import app.util.PrefsStore;
import app.util.ToastHelper;

import androidx.appcompat.app.AlertDialog;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import androidx.core.app.NotificationManagerCompat;

import android.app.Activity;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class SaveResultCallback implements Function1 {
    /**
     * Login triple (uid, account, token) captured before the request; it is compared by value with
     * a triple freshly read from PrefsStore.
     */
    public final Triple account;
    public final Activity activity;
    public final PopupWindow popup;
    public final Button saveButton;
    public final boolean paused;
    public final Set selected;
    public final Button cancelButton;
    public final Set selectedBefore;
    public final Function1 onDone;
    public final Object categories;

    public SaveResultCallback(Triple loginCredentials, Activity activity, PopupWindow popupWindow, Button button, boolean z, Set set, Button button2, Set set2, Function1 resultCallback, List list) {
        this.account = loginCredentials;
        this.activity = activity;
        this.popup = popupWindow;
        this.saveButton = button;
        this.paused = z;
        this.selected = set;
        this.cancelButton = button2;
        this.selectedBefore = set2;
        this.onDone = resultCallback;
        this.categories = list;
    }

    @Override
    public final Object invoke(final Object obj) {
        final DataBean dataBean = (DataBean) obj;
        // Only touch the UI if the same account is still logged in and the screen is alive
        if (this.account.equals(new Triple(PrefsStore.getString2("uid"), PrefsStore.getString2("ACCOUNT"), PrefsStore.getString2("TOKEN")))) {
            final Activity activity = this.activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Integer code = dataBean.getCode();
                // A null code counts as failure and goes to the else branch, just as a non-zero
                // code does.
                if (code != null && code.intValue() == 0) {
                    this.popup.dismiss();
                    JSONObject data = dataBean.getData();
                    // onDone always receives a JSONObject, an empty one when the reply carries no
                    // data.
                    if (data == null) {
                        data = new JSONObject();
                    }
                    this.onDone.invoke(data);
                    // An empty categories list gets the cancellation toast and returns before the
                    // notification check, so no settings prompt follows a cancel.
                    if (((List) this.categories).isEmpty()) {
                        ToastHelper.showToast("已取消本店订阅");
                        return Unit.INSTANCE;
                    }
                    ToastHelper.showToast("订阅已保存");
                    NotificationPrefs notificationPrefs = NumberPickStore.loadReminderSettings(activity);
                    // The prompt is skipped only when the app's notification switch, the
                    // store-post switch and the system permission for this app are all on; any one
                    // of them off shows the dialog.
                    if (notificationPrefs.notificationsEnabled && notificationPrefs.storePostEnabled && NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        return Unit.INSTANCE;
                    }
                    // Notifications are off: offer a shortcut to the notification settings
                    AlertDialog.Builder dialogCallback = new AlertDialog.Builder(activity);
                    dialogCallback.setTitle("订阅已保存");
                    dialogCallback.setMessage("当前消息通知尚未开启，暂时无法接收提醒。可到消息通知设置中自行开启。");
                    dialogCallback.setNegativeButton("稍后设置", null);
                    NotificationSettingsClickListener buttonCallback2 = new NotificationSettingsClickListener(activity);
                    dialogCallback.setPositiveButton("去设置", buttonCallback2);
                    dialogCallback.create().show();
                } else {
                    // Recomputes both buttons with the same rules the sheet used when it opened,
                    // so the user can retry. Save depends on the working selection and the paused
                    // flag, while cancel depends only on the server's earlier selection.
                    this.saveButton.setEnabled(!this.paused && !this.selected.isEmpty());
                    this.cancelButton.setEnabled(!this.selectedBefore.isEmpty());
                    Toast toast = ToastHelper.lastToast;
                    String msg = dataBean.getMsg();
                    ToastHelper.showToast(msg == null ? "保存失败，请重试" : msg);
                }
                return Unit.INSTANCE;
            }
        }
        // Reached when the account changed or the activity is finishing or destroyed; the popup is
        // still dismissed so it does not linger over a different session or a dying screen.
        this.popup.dismiss();
        return Unit.INSTANCE;
    }
}
