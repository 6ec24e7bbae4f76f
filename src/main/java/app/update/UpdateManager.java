/*
 * Runs the in-app update flow for one activity. checkUpdate queues a VersionCheckTask, whose
 * result is posted back to the main thread. showUpdateDialog builds the dialog, startDownload
 * starts the download service and a ReleaseFetchTask, and installDownloadedApk queues the install.
 * Every background task goes through one single-thread executor, so they run one at a time in
 * submission order. The generation counter is bumped on each check, download start, dismissal and
 * destroy, and each queued task gets the value current when it was queued. As a lifecycle observer
 * it stops polling on pause, resumes dialog work and a pending install on resume, and cancels
 * everything on destroy.
 */
package app.update;

import android.view.View;
import app.locallist.ProviderFactory;
import app.base.BaseActivity;
import app.constraint.DialogBuilder;
import app.dispatch2.ClickListener;
import app.dispatch2.DispatchTask;
import kotlin.jvm.functions.Function0;
import app.util.HashUtils;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import kotlin.ResultKt;
import kotlin.Result.Failure;
import app.alvalia.TaskRunnable;
import kotlin.text.StringsKt;
import app.util.ConsentManager;
import app.util.ToastHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class UpdateManager implements DefaultLifecycleObserver {
    /**
     * Single worker shared by every instance, so checks, fetches and installs never overlap.
     */
    public static final ExecutorService executor;
    /**
     * Redirects are disabled. VersionCheckTask derives a per-call client from this one with its
     * own call timeout.
     */
    public static final OkHttpClient httpClient;
    /**
     * The latest version-check call, kept so dismissal or destroy can cancel it.
     */
    public Call call;
    public boolean checking;
    public DialogBuilder dialog;
    public boolean downloading;
    public boolean installScheduled;
    public final BaseActivity activity;
    public File apkFile;
    public JSONObject updateInfo;
    public ProgressBar progressBar;
    public Function0 pendingCallback;
    public boolean shownDialog;
    public TextView cancelView;
    public TextView progressText;
    public final SharedPreferences prefs;
    public final AppContextClient appHelper;
    public volatile boolean destroyed;
    public final Handler handler;
    /**
     * Volatile because the executor thread and the main thread both use it. Each task carries the
     * value from when it was queued.
     */
    public volatile int generation;
    public boolean pendingInstallPermission;
    public final DispatchTask pollRunnable;
    public boolean resumed;
    /**
     * Generation for which showDialog last queued a refresh. It starts at -1, so the first call
     * with generation 0 runs.
     */
    public int lastShownToken;
    public boolean tracking;

    static {
        executor = Executors.newSingleThreadExecutor();
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(6L, timeUnit);
        httpClientBuilder.readTimeout(30L, timeUnit);
        httpClientBuilder.followRedirects(false);
        httpClientBuilder.followSslRedirects(false);
        httpClient = httpClientBuilder.build();
    }

    public UpdateManager(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.handler = new Handler(Looper.getMainLooper());
        this.prefs = baseActivity.getSharedPreferences("xbc_app_update", Context.MODE_PRIVATE);
        Context applicationContext = baseActivity.getApplicationContext();
        this.appHelper = new AppContextClient(applicationContext);
        this.lastShownToken = -1;
        baseActivity.getLifecycle().addObserver(this);
        // Posted on the main handler. onPause and onDialogDismissed remove it.
        this.pollRunnable = new DispatchTask(17, this);
    }

    /**
     * A clear bit 1 means a quick, silent check. For example, flags 0 runs quick and flags 1 shows
     * the checking toast.
     */
    public static void checkUpdateDefault(UpdateManager updateManager, int flags) {
        updateManager.checkUpdate((flags & 1) == 0, new ProviderFactory(10));
    }

    public static boolean isForceUpdate(JSONObject release) {
        // Reads "forceUpdate", then "force_update", and defaults to 0. Only the value 1 counts as
        // forced.
        return release.optInt("forceUpdate", release.optInt("force_update")) == 1;
    }

    public final boolean canShowDialog() {
        return !this.destroyed && !this.activity.isFinishing() && !this.activity.isDestroyed();
    }

    public final void checkUpdate(boolean quick, Function0 callback) {
        // A check, download or open dialog makes the call a no-op. In that case the callback is
        // neither stored nor invoked.
        if (!this.destroyed && !this.checking && !this.downloading && this.dialog == null) {
            this.pendingCallback = callback;
            // Without consent the callback runs at once and no request is made.
            if (!ConsentManager.isVersionAccepted()) {
                clearCallback();
                return;
            }
            if (quick) {
                // A quick check records its start time under the observer's shared lock.
                synchronized (AppUpdateLifecycleObserver.sFactory) {
                    AppUpdateLifecycleObserver.minIntervalMs = SystemClock.elapsedRealtime();
                }
            }
            this.checking = true;
            if (!quick) {
                ToastHelper.showToast("\u6b63\u5728\u68c0\u67e5\u65b0\u7248\u672c\u2026");
            }
            // Bumped before queuing, so the task carries a generation newer than any earlier work.
            int seq = this.generation + 1;
            this.generation = seq;
            executor.execute(new VersionCheckTask(this, quick, seq));
        }
    }

    public final void clearCallback() {
        // Cleared before invoking, so the callback runs at most once even if it calls back into
        // this manager.
        Function0 supplier = this.pendingCallback;
        this.pendingCallback = null;
        if (supplier != null) {
            supplier.invoke();
        }
    }

    public final void startDownload() {
        JSONObject info = this.updateInfo;
        if (info == null) {
            return;
        }
        Context applicationContext = this.activity.getApplicationContext();
        Object outcome = Boolean.TRUE;
        // Any failure to start the foreground service is caught here rather than thrown, and the
        // UI still switches to download mode below.
        try {
            applicationContext.startForegroundService(new Intent(applicationContext, AppUpdateDownloadService.class).putExtra("release", info.toString()));
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        Boolean started = Boolean.FALSE;
        if (!(outcome instanceof Failure)) {
            started = (Boolean) outcome;
        }
        this.downloading = true;
        this.shownDialog = true;
        this.tracking = true;
        // A new generation for the download, handed to ReleaseFetchTask in mode 1.
        int seq = this.generation + 1;
        this.generation = seq;
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setProgress(0);
        }
        TextView textView = this.progressText;
        if (textView != null) {
            textView.setText("\u6b63\u5728\u4e0b\u8f7d\uff0c\u53ef\u5207\u5230\u540e\u53f0\u7ee7\u7eed\u2026");
        }
        DialogBuilder dialogBuilder = this.dialog;
        if (dialogBuilder != null) {
            dialogBuilder.setPositiveButton("\u4e0b\u8f7d\u4e2d\u2026", new ProviderFactory(11));
        }
        executor.execute(new ReleaseFetchTask(this, info, seq, 1));
    }

    public final boolean isNewerVersion(JSONObject release) {
        // Camel-case keys are read first, with snake-case fallbacks. status defaults to 1 when
        // missing.
        int versionCode = release.optInt("vCode", release.optInt("v_code", -1));
        int status = release.optInt("status", 1);
        String appKind = release.optString("appKind", release.optString("app_kind", ""));
        // The release must be above version code 153 (154 passes, 153 fails), active, for this app
        // kind, and have a non-blank path. The kind is "merchant" when the package name ends in
        // ".merchant", otherwise "user".
        return versionCode > 153 && status == 1 && appKind.equals(StringsKt.endsWith(this.activity.getPackageName(), ".merchant", false) ? "merchant" : "user") && !StringsKt.isBlank(release.optString("path"));
    }

    public final void installDownloadedApk() {
        JSONObject info;
        File file = this.apkFile;
        // Both the resumed flag and a RESUMED lifecycle are required. A duplicate request is also
        // refused once an install is scheduled.
        if (file == null || (info = this.updateInfo) == null || !this.resumed || this.activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0 || this.installScheduled) {
            return;
        }
        // Set before queuing, so repeated onResume calls cannot queue two installs.
        this.installScheduled = true;
        executor.execute(new TaskRunnable(this, file, info, this.generation));
    }

    public final void onDialogDismissed() {
        // A deferral is recorded only for an optional update that was not downloading.
        // VersionCheckTask's quick path reads defer_code and defer_until.
        if (!this.downloading) {
            JSONObject info = this.updateInfo;
            if (info == null || !isForceUpdate(info)) {
                JSONObject deferred = this.updateInfo;
                if (deferred != null) {
                    // postpone reminders for this version by six hours
                    this.prefs.edit().putInt("defer_code", deferred.optInt("vCode", deferred.optInt("v_code", -1))).putLong("defer_until", System.currentTimeMillis() + 21600000L).apply();
                }
            }
        }
        // The bump marks work from before the dismissal as older. The poll is stopped and any
        // in-flight check call is cancelled.
        this.generation++;
        this.shownDialog = false;
        this.tracking = false;
        this.handler.removeCallbacks(this.pollRunnable);
        Call call2 = this.call;
        if (call2 != null) {
            call2.cancel();
        }
        this.downloading = false;
        this.dialog = null;
        JSONObject current = this.updateInfo;
        // Dismissing a forced update closes every activity in the task. Otherwise the waiting
        // callback runs.
        if (current != null && isForceUpdate(current)) {
            this.activity.finishAffinity();
        } else {
            clearCallback();
        }
    }

    public final void showDialog() {
        JSONObject info = this.updateInfo;
        if (info == null) {
            return;
        }
        // Queues at most one ReleaseFetchTask (mode 0) per generation value, and only while the
        // dialog is meant to be shown and the activity is alive.
        if (canShowDialog() && this.shownDialog && this.lastShownToken != this.generation) {
            int token = this.generation;
            this.lastShownToken = token;
            executor.execute(new ReleaseFetchTask(this, info, token, 0));
        }
    }

    public final void showInstallError(String message) {
        TextView textView = this.cancelView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        this.downloading = false;
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
        }
        // Capped at 160 characters to keep the dialog short.
        String shortMessage = StringsKt.take(message, 160);
        TextView textView2 = this.progressText;
        if (textView2 != null) {
            textView2.setText(shortMessage);
        }
        DialogBuilder dialogBuilder = this.dialog;
        File file = this.apkFile;
        String label = "\u91cd\u65b0\u4e0b\u8f7d";
        // If the APK file is still on disk the button offers to continue the install, otherwise to
        // download again.
        if (file != null && file.exists()) {
            label = "\u7ee7\u7eed\u5b89\u88c5";
        }
        if (dialogBuilder != null) {
            dialogBuilder.setPositiveButton(label, new UpdateActionRunner(this, 5));
        }
    }

    public final void showUpdateDialog(String statusText) {
        JSONObject info = this.updateInfo;
        if (info == null) {
            return;
        }
        DialogBuilder dialogBuilder = this.dialog;
        if (dialogBuilder != null) {
            // Any earlier dialog is dismissed first, so only one is open at a time.
            dialogBuilder.dismiss();
        }
        long fileSize = info.optLong("fileSize", info.optLong("file_size"));
        BaseActivity baseActivity = this.activity;
        String packageName = baseActivity.getPackageName();
        String appKind = StringsKt.endsWith(packageName, ".merchant", false) ? "merchant" : "user";
        String appName = appKind.equals("merchant") ? "\u5bfb\u5b9d\u87fe\u5546\u5bb6\u7248" : "\u5bfb\u5b9d\u87fe";
        String versionName = info.optString("vName", info.optString("v_name"));
        // Bytes are shown in MiB with one decimal, for example 15,728,640 → "15.0". The size part
        // is left out when fileSize is 0 or missing.
        String sizeText = fileSize > 0L ? String.format(" \u00b7 \u5b89\u88c5\u5305 %.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(fileSize / 1048576.0d)}, 1)) : "";
        String forceText = isForceUpdate(info) ? "\n\n\u5f53\u524d\u7248\u672c\u9700\u8981\u5347\u7ea7\u540e\u7ee7\u7eed\u4f7f\u7528\u3002" : "";
        String message = HashUtils.appendAndBuild(new StringBuilder().append(appName).append(" ").append(versionName).append("\n\u5f53\u524d 1.1.147").append(sizeText), "\n\n", forceText);
        LinearLayout linearLayout = new LinearLayout(baseActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(baseActivity);
        String description = info.optString("des");
        // A blank description falls back to default text, and the text is capped at 800
        // characters.
        textView.setText(StringsKt.take(StringsKt.isBlank(description) ? "\u4f53\u9a8c\u4f18\u5316\u4e0e\u95ee\u9898\u4fee\u590d\u3002" : description, 800));
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.parseColor("#334155"));
        textView.setLineSpacing(4.0f, 1.0f);
        MaxHeightScrollView maxHeightScrollView = new MaxHeightScrollView(baseActivity);
        maxHeightScrollView.addView(textView);
        linearLayout.addView(maxHeightScrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(baseActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Kept hidden until startDownload shows it.
        progressBar.setVisibility(View.GONE);
        this.progressBar = progressBar;
        TextView textView2 = new TextView(baseActivity);
        textView2.setText(statusText);
        textView2.setTextSize(12.0f);
        textView2.setTextColor(Color.parseColor("#64748B"));
        // setPadding takes pixels, so this is 12 px rather than 12 dp. The same holds for the 16
        // px progress bar height below.
        textView2.setPadding(0, 12, 0, 0);
        this.progressText = textView2;
        linearLayout.addView(this.progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 16));
        linearLayout.addView(this.progressText);
        TextView textView3 = new TextView(baseActivity);
        textView3.setText("\u53d6\u6d88\u4e0b\u8f7d");
        textView3.setTextSize(13.0f);
        textView3.setTextColor(Color.parseColor("#64748B"));
        textView3.setPadding(0, 16, 0, 8);
        // The cancel link stays hidden until the download flow reveals it.
        textView3.setVisibility(View.GONE);
        textView3.setOnClickListener(new ClickListener(15, this));
        this.cancelView = textView3;
        linearLayout.addView(textView3);
        DialogBuilder builder = new DialogBuilder();
        builder.attach(baseActivity);
        builder.setTitle(isForceUpdate(info) ? "\u9700\u8981\u66f4\u65b0\u7248\u672c" : "\u53d1\u73b0\u65b0\u7248\u672c");
        builder.setMessage(message);
        builder.setView(linearLayout);
        // A forced update cannot be dismissed with the back key or an outside tap.
        boolean cancelable = !isForceUpdate(info);
        Dialog dialog = (Dialog) builder.dialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        builder.setNegativeButton(isForceUpdate(info) ? "\u9000\u51fa\u5e94\u7528" : "\u7a0d\u540e\u66f4\u65b0", new UpdateActionRunner(this, 2));
        builder.dismissListener = new UpdateActionRunner(this, 3);
        File file = this.apkFile;
        // The positive label depends on whether a downloaded APK is already present.
        builder.setPositiveButton((file != null && file.exists()) ? "\u7ee7\u7eed\u5b89\u88c5" : "\u7acb\u5373\u66f4\u65b0", new UpdateActionRunner(this, 4));
        // Stored before show(), so checkUpdate's dialog guard applies at once.
        this.dialog = builder;
        builder.show();
        this.shownDialog = true;
        // With shownDialog set, this queues the mode-0 refresh for the current generation.
        showDialog();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.destroyed = true;
        // The bump marks all queued work as older. The callback is dropped without being run, and
        // every pending handler message is removed.
        this.generation++;
        Call call2 = this.call;
        if (call2 != null) {
            call2.cancel();
        }
        DialogBuilder dialogBuilder = this.dialog;
        if (dialogBuilder != null) {
            dialogBuilder.dismiss();
        }
        this.dialog = null;
        this.pendingCallback = null;
        this.handler.removeCallbacksAndMessages(null);
        this.activity.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.resumed = false;
        this.tracking = false;
        // Polling only runs while the activity is in the foreground.
        this.handler.removeCallbacks(this.pollRunnable);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.resumed = true;
        if (this.shownDialog) {
            showDialog();
        }
        // Set when the user was sent to allow installs from this app. On return, install if
        // permission is now granted, otherwise show a retry message.
        if (!this.pendingInstallPermission) {
            return;
        }
        this.pendingInstallPermission = false;
        if (this.activity.getPackageManager().canRequestPackageInstalls()) {
            installDownloadedApk();
        } else {
            showInstallError("\u5b89\u88c5\u6743\u9650\u672a\u5f00\u542f\uff0c\u70b9\u51fb\u7ee7\u7eed\u5b89\u88c5\u53ef\u91cd\u65b0\u8bbe\u7f6e");
        }
    }
}
