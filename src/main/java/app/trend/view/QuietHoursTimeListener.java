/*
 * Saves a quiet-hours bound picked in a TimePickerDialog. The picked time becomes minutes since
 * midnight and replaces either the start or the end bound, while the other bound comes from the
 * NotificationPrefs snapshot given at construction. Both bounds are written in one edit, and then
 * the sync markers are cleared and the push sync and switches are refreshed.
 */
package app.trend.view;

import android.content.Context;
import app.numberpick.NotificationPrefs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuietHoursTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final NotificationSettingsActivity activity;
    public final boolean isStart;
    public final NotificationPrefs settings;

    public QuietHoursTimeListener(NotificationSettingsActivity notificationSettingsActivity, boolean isStart, NotificationPrefs notificationPrefs) {
        this.activity = notificationSettingsActivity;
        this.isStart = isStart;
        this.settings = notificationPrefs;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // For example, 22:30 gives 22*60+30 = 1350. The largest picker value, 23:59, gives 1439,
        // the upper bound passed to d_2.coerceIn below.
        int minuteOfDay = (hourOfDay * 60) + minute;
        NotificationPrefs notificationPrefs = this.settings;
        boolean start = this.isStart;
        // The unchanged bound is taken from the snapshot, so a value saved after the snapshot was
        // read is overwritten.
        int timeToSave1 = start ? minuteOfDay : notificationPrefs.quietStartMinute;
        int timeToSave2 = start ? notificationPrefs.quietEndMinute : minuteOfDay;
        NotificationSettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.getApplicationContext().getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE).edit()
                .putInt("quiet_start_minute", d_2.coerceIn(timeToSave1, 0, 1439))
                .putInt("quiet_end_minute", d_2.coerceIn(timeToSave2, 0, 1439)).apply();

        activity.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().remove("synced_account")
                .remove("synced_provider_token").remove("synced_preferences").apply();
        activity.resetPushSync();
        activity.updateSwitchStates();
    }
}
