package app.prompt;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "开启通知" button of MainActivity's notification prompt (kind 1): asks for the runtime permission
 * (request 9401) or opens the system notification settings, and enables the app's push prefs
 * when notifications are already allowed.
 */
public final class NotificationPromptListener implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public NotificationPromptListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                MainActivity activity = this.activity;
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 9401);
                } else if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    // The result is read in onResume, after the user comes back from the settings page.
                    activity.notificationCheckPending = true;
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    try {
                        activity.startActivity(intent);
                    } catch (RuntimeException e) {
                        activity.notificationCheckPending = false;
                    }
                } else {
                    activity.enableNotifications();
                }
                return Unit.INSTANCE;
        }
    }
}
