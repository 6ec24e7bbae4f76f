/*
 * Reacts to the push notification switches on the settings screen, with the index at construction
 * picking which preference a switch controls. Each branch does nothing while the activity's
 * suppressListeners flag is set. Indexes 0 to 3 store one boolean in czt_push_preferences, drop
 * the synced markers in czt_push_device and call resetPushSync; index 3 also refreshes the
 * switches. Index 4 is the master switch, which checks that notifications are allowed before
 * turning on. Any other index toggles the reminder category in a per-account preferences file.
 */
package app.trend.view;

import app.numberpick.NumberPickReminderScheduler;
import app.numberpick.NumberPickStore;

import app.util.ToastHelper;

import app.constraint.DialogBuilder;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;

import app.store.FunctionDispatcher;

import app.ui.ViewStyler;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class PushToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final NotificationSettingsActivity activity;

    public PushToggleListener(NotificationSettingsActivity notificationSettingsActivity, int i) {
        this.index = i;
        this.activity = notificationSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotificationSettingsActivity activity = this.activity;
        switch (this.index) {
            case 0:
                // suppressListeners is true while switches are being set in code, so those changes
                // are not written back. The master branch relies on this when it reverts its own
                // switch.
                if (!activity.suppressListeners) {
                    activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("store_post_enabled", isChecked).apply();
                    // synced_account, synced_provider_token and synced_preferences are removed
                    // before resetPushSync, so no earlier sync state survives a change. Every
                    // branch that stores a value in czt_push_preferences repeats this step.
                    activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                    activity.resetPushSync();
                    return;
                }
                return;
            case 1:
                if (!activity.suppressListeners) {
                    activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("community_enabled", isChecked).apply();
                    activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                    activity.resetPushSync();
                    return;
                }
                return;
            case 2:
                if (!activity.suppressListeners) {
                    activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("system_enabled", isChecked).apply();
                    activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                    activity.resetPushSync();
                    return;
                }
                return;
            case 3:
                if (!activity.suppressListeners) {
                    activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("quiet_enabled", isChecked).apply();
                    activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                    activity.resetPushSync();
                    // Unlike indexes 0 to 2, the quiet toggle also refreshes the switch states
                    // after the reset.
                    activity.updateSwitchStates();
                    return;
                }
                return;
            case 4:
                if (!activity.suppressListeners) {
                    // Turning the master switch off needs no permission check. It stores false,
                    // clears the sync markers, refreshes the switches and shows a toast.
                    if (!isChecked) {
                        activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("master_enabled", false).apply();
                        activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                        activity.resetPushSync();
                        activity.updateSwitchStates();
                        ToastHelper.showToast("当前设备通知已关闭");
                    } else {
                        // createChannel runs before the permission check, so it runs whichever way
                        // the check goes.
                        NumberPickReminderScheduler.createChannel(activity);
                        // When notifications are allowed, true is stored with the same clear,
                        // reset and refresh steps as the off path, but without the toast.
                        if (NumberPickStore.areNotificationsAllowed(activity)) {
                            activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit().putBoolean("master_enabled", true).apply();
                            activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account").remove("synced_provider_token").remove("synced_preferences").apply();
                            activity.resetPushSync();
                            activity.updateSwitchStates();
                        } else {
                            // Without permission, the switch is turned back off with
                            // suppressListeners raised around setChecked, so this listener ignores
                            // the re-entry. master_enabled is not written in this case.
                            activity.suppressListeners = true;
                            SwitchCompat switchCompat = activity.masterSwitch;
                            if (switchCompat == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("masterSwitch");
                                throw null;
                            }
                            switchCompat.setChecked(false);
                            activity.suppressListeners = false;

                            DialogBuilder dialogBuilder = new DialogBuilder();
                            dialogBuilder.attach(activity);
                            dialogBuilder.setTitle("开启 App 通知");
                            dialogBuilder.setMessage("需要先允许系统通知，才能接收店主动态和开奖提醒。");
                            DialogBuilder.setNegativeButton(dialogBuilder, "暂不开启", 2);
                            // The positive button runs NotificationSettingsProvider with index 1.
                            // On API 33 and later that requests the permission if it is not
                            // granted; otherwise it opens the app notification settings.
                            dialogBuilder.setPositiveButton("去开启", new NotificationSettingsProvider(activity, 1));
                            dialogBuilder.show();
                        }
                    }
                    return;
                }
                return;
            default:
                if (!activity.suppressListeners) {
                    // Any index above 4 or below 0 lands here. The scheduler is updated first, and
                    // then the per-account flag is stored.
                    NumberPickReminderScheduler.setEnabled(activity, isChecked);
                    Context applicationContext = activity.getApplicationContext();
                    // The account key falls back from uid to ACCOUNT and then to guest, each step
                    // taken when the previous value is blank. For example, a blank uid and a blank
                    // ACCOUNT give guest.
                    String account = ViewStyler.readString("uid");
                    if (StringsKt.isBlank(account)) {
                        account = ViewStyler.readString("ACCOUNT");
                    }
                    String accountKey = StringsKt.isBlank(account) ? "guest" : account;
                    MessageDigest messageDigest;
                    try {
                        messageDigest = MessageDigest.getInstance("SHA-256");
                    } catch (NoSuchAlgorithmException e) {
                        throw sneakyThrow(e);
                    }
                    // The key is hashed as UTF-8 with SHA-256, and the 32-byte digest is joined
                    // with no separator and no limit, each byte passed through FunctionDispatcher
                    // with index 9.
                    byte[] bytes = accountKey.getBytes(Charsets.UTF_8);
                    byte[] hash = messageDigest.digest(bytes);
                    // Reminder settings are stored per account, keyed by a hash of the account id
                    applicationContext.getSharedPreferences("sports_result_reminders." + ArraysKt.joinToString(hash, "", "", "", -1, "...", new FunctionDispatcher(9)), 0).edit().putBoolean("category_enabled", isChecked).apply();
                    // The same sync reset and switch refresh follow as in the other branches, but
                    // the czt_push_device keys are not cleared here.
                    activity.resetPushSync();
                    activity.updateSwitchStates();
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so a NoSuchAlgorithmException is thrown unchanged as an unchecked
        // throw.
        throw (T) thrown;
    }
}
