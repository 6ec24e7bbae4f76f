/*
 * Sets up the notification channel and the WorkManager jobs behind number-draw reminders.
 * setEnabled is the entry point. It stores the flag and syncs the push device. When enabling, it
 * creates the channel, schedules a 15-minute periodic worker and runs a one-off pass. When
 * disabling, it cancels both unique jobs and clears the stored sync keys before syncing and
 * queuing a one-off pass. Both jobs use the shared constraints and run NumberPickReminderWorker.
 * canNotify reads the same channel id that createChannel registers.
 */
package app.numberpick;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickReminderWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Logger;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import app.util.PrefsStore;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationManagerCompat;

/** 管理数字彩开奖提醒的通知渠道与后台任务。 */
public abstract class NumberPickReminderScheduler {

    /**
     * Shared by the one-off and periodic requests. Each run waits for a connected network, and
     * every other boolean requirement is off.
     */
    public static final Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet<>()));

    public static void enqueueReminderNow(Context context) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NumberPickReminderWorker.class);
        builder.setConstraints(constraints);
        OneTimeWorkRequest request = builder.build();
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        List list = CollectionsKt.listOf(request);
        // REPLACE under a fixed unique name means a new call replaces any pending one-off run
        // instead of stacking a second one.
        new WorkContinuationImpl(manager, "number_pick_draw_reminder_now", ExistingWorkPolicy.REPLACE, list)
                .enqueue();
    }

    public static void createChannel(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        // The channel id must match the one canNotify looks up, or that check will always see a
        // missing channel.
        NotificationChannel channel = new NotificationChannel(
                "number_pick_draw_results",
                "数字彩开奖提醒",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("用户主动开启的数字彩号码匹配结果");
        manager.createNotificationChannel(channel);
    }

    public static boolean canNotify(Context context) {
        // On API 33 and above, notifications also need the POST_NOTIFICATIONS runtime permission.
        // A result of 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return false;
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return false;
        }
        NotificationChannel channel = manager.getNotificationChannel("number_pick_draw_results");
        // A channel that is not created yet counts as allowed. Only one the user has set to
        // IMPORTANCE_NONE blocks.
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    public static void schedulePeriodic(Context context) {
        TimeUnit unit = TimeUnit.MINUTES;
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(NumberPickReminderWorker.class, 15L, unit);
        WorkSpec spec = builder.getWorkSpec$work_runtime_release();
        // 15 minutes is 900000 ms, which equals the 900000 floor, so period and intervalDuration
        // both become 900000 and the checks below do not replace any value.
        long interval = unit.toMillis(15L);
        long minimumInterval = 900000L;
        // 周期不少于 15 分钟，弹性时间限制在 5 分钟与周期之间
        if (interval < 900000L) {
            Logger.get();
        }
        long period;
        if (interval < 900000L) {
            period = 900000L;
        } else {
            period = interval;
        }
        if (interval < 900000L) {
            interval = 900000L;
        }
        if (period < 900000L) {
            Logger.get();
        }
        spec.intervalDuration = period >= 900000L ? period : minimumInterval;
        if (interval < 300000L) {
            Logger.get();
        }
        if (interval > spec.intervalDuration) {
            Logger.get();
        }
        // The interval (900000) is passed to d_2.coerceInLong with bounds 300000 and
        // intervalDuration (900000) to set the flex window.
        spec.flexDuration = d_2.coerceInLong(interval, 300000L, spec.intervalDuration);
        builder.setConstraints(constraints);
        PeriodicWorkRequest request = builder.build();
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        // KEEP leaves an already scheduled periodic job in place, so calling this again does not
        // reset its timing.
        new WorkContinuationImpl(manager, "number_pick_draw_reminder_periodic", ExistingWorkPolicy.KEEP,
                Collections.singletonList(request)).enqueue();
    }

    public static void setEnabled(Context context, boolean enabled) {
        // The flag is stored before any branch runs, so it is saved even if a later step throws.
        PrefsStore.putBoolean(enabled, "native_number_pick_reminder_work_enabled");
        if (!enabled) {
            WorkManagerImpl.getInstance(context)
                    .cancelUniqueWork("number_pick_draw_reminder_periodic");
            WorkManagerImpl.getInstance(context)
                    .cancelUniqueWork("number_pick_draw_reminder_now");
            // The three sync keys in "czt_push_device" are removed before syncPushDevice runs.
            context.getApplicationContext()
                    .getApplicationContext()
                    .getSharedPreferences("czt_push_device", Context.MODE_PRIVATE)
                    .edit()
                    .remove("synced_account")
                    .remove("synced_provider_token")
                    .remove("synced_preferences")
                    .apply();
            BaseApplication.Companion.syncPushDevice();
            // Even on disable, a one-off worker pass is queued after the periodic and pending
            // one-off jobs are cancelled.
            enqueueReminderNow(context);
            return;
        }
        BaseApplication.Companion.syncPushDevice();
        // The channel is created before any work is scheduled.
        createChannel(context);
        schedulePeriodic(context);
        enqueueReminderNow(context);
    }

}
