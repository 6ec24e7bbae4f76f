/*
 * Runs an app update download as a foreground service. onStartCommand parses the release JSON from
 * the "release" extra, goes foreground with a preparing notification, then hands the release to
 * the single worker thread through TaskRunner kind 17 and starts pollTask on the main thread.
 * finishWith ends a run: it stops the polling, removes the foreground notification, optionally
 * posts a final message under the same id and stops the service. The stopped flag, release,
 * pollGeneration and waitUntil are state these tasks share.
 */
package com.nortaza.caizhantong.ui.activity.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import app.dispatch2.CompatUtils;
import app.store.TaskRunner;
import app.update.AppContextClient;
import app.update.DownloadServiceTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/** Foreground service that downloads the release given as the "release" extra and shows its progress in a notification. */
public final class AppUpdateDownloadService extends Service {
    public static final int NOTIFICATION_ID = 108823;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so download tasks from repeated starts run one after another; an
     * exception escaping a task goes to a handler that does nothing with it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app-update-download");
        thread.setUncaughtExceptionHandler((t, e) -> { });
        return thread;
    });
    public final DownloadServiceTask pollTask = new DownloadServiceTask(this, 0);
    public AppContextClient client;
    public JSONObject release;
    public boolean checkPending;
    public boolean stopped;
    public int pollGeneration;
    public long waitUntil;

    /**
     * Creates the client once, on the first call, from the application context.
     */
    public final AppContextClient downloader() {
        if (this.client == null) {
            this.client = new AppContextClient(getApplicationContext());
        }
        return this.client;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        JSONObject parsed = null;
        try {
            // Any failure here, an absent intent or extra included, is caught and leaves parsed
            // null.
            parsed = new JSONObject(intent.getStringExtra("release"));
        } catch (Exception e) {
        }
        // The service goes foreground before the parse result is checked, as Android requires a
        // started foreground service to call startForeground soon after starting, even when it
        // stops right away.
        Notification notification = buildNotification("正在准备下载…", 0, true);
        if (Build.VERSION.SDK_INT >= 29) {
            CompatUtils.startForegroundNotification(this, notification);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        if (parsed == null) {
            finishWith(null);
            return START_NOT_STICKY;
        }
        this.stopped = false;
        this.release = parsed;
        // Each accepted start bumps pollGeneration and sets waitUntil ten seconds ahead, e.g. a
        // start at time t gives t + 10000 ms.
        this.pollGeneration++;
        this.waitUntil = System.currentTimeMillis() + 10000L;
        this.executor.execute(new TaskRunner(this, 17, parsed));
        // Removing before posting keeps a single pollTask queued when starts repeat.
        this.handler.removeCallbacks(this.pollTask);
        this.handler.post(this.pollTask);
        // NOT_STICKY: a service killed by the system is not restarted until a new start arrives.
        return START_NOT_STICKY;
    }

    public final Notification buildNotification(String text, int progress, boolean ongoing) {
        // Creating the channel on each build is harmless, as creating an existing channel id makes
        // no new channel.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder("app_update", NotificationManagerCompat.IMPORTANCE_LOW).setName("应用更新").build());
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent contentIntent = launch == null ? null : PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "app_update")
                .setSmallIcon(ongoing ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setContentIntent(contentIntent);
        if (ongoing) {
            // A progress of 0 or less shows an indeterminate bar; 40 shows 40 of 100.
            builder.setProgress(100, progress, progress <= 0);
        }
        return builder.build();
    }

    public final void finishWith(String message) {
        this.stopped = true;
        this.handler.removeCallbacks(this.pollTask);
        // The foreground notification goes first, so the final message is posted under the same id
        // as an ordinary, dismissable notification.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        if (message != null) {
            getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification(message, 100, false));
        }
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        this.stopped = true;
        this.handler.removeCallbacksAndMessages(null);
        // shutdownNow interrupts a running download task and drops queued ones.
        this.executor.shutdownNow();
        super.onDestroy();
    }
}
