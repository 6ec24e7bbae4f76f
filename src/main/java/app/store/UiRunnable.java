/*
 * Bundles several deferred actions into one Runnable, with kind picking the branch and target, arg
 * and payload carrying its inputs. Branches restore a scroll offset, apply a match list or update
 * dialog only while a generation number still matches, or forward events and diagnostics to
 * listeners. They also drive an update download poll: kind 5 reads the download snapshot and posts
 * its outcome to the service handler as kind 6. Kind 6 then finishes, shows progress and
 * reschedules the poll task, or re-posts the task when the generation is stale.
 */
package app.store;

import android.app.NotificationManager;
import android.os.Handler;
import android.widget.ScrollView;

import androidx.profileinstaller.ProfileInstaller;
import app.ui.layout.AppHelper;
import app.update.DownloadErrors;
import app.update.DownloadServiceTask;
import app.update.DownloadSnapshot;
import app.update.DownloadState;
import app.update.UpdateManager;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.Result;
import events.EventHolder;
import events.EventReceiver;
import helpers.HashUtil;
import lottery.MatchListResult;
import kotlin.text.StringsKt;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

// Runs one of several deferred UI and update tasks, selected by kind.
public final class UiRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 10 have their own branches, and any other value does
     * nothing.
     */
    public final int kind;

    /**
     * Cast in run to a type that depends on kind, such as a ScrollView, activity, manager,
     * service, holder or listener.
     */
    public final Object target;
    /**
     * Its role depends on kind: a scroll offset, a generation number, or a code passed to a
     * receiver or listener.
     */
    public final int arg;
    public final Object payload;

    public UiRunnable(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the other constructor and differs only in parameter order, so
     * callers may pass arg before or after payload.
     */
    public UiRunnable(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        File file = null;
        int progressCoerceIn = 0;
        switch (this.kind) {
            // Scrolls first, then tells the activity that the restore is done.
            case 0:
                ((ScrollView) this.target).scrollTo(0, this.arg);
                 ((StoreHomeActivity) this.payload).onScrollRestored();
        return;
            // Kinds 1 and 2 (the older optimisation screen's image save) moved to UiRunnableOlderKinds, out of the build.
            case 3:
                // The finishing and destroyed checks stop a result from reaching a closed screen.
                AlvaLiaSelectionActivity selectionActivity = (AlvaLiaSelectionActivity) this.target;
                // only apply the result of the latest load
                if (!selectionActivity.isFinishing() && !selectionActivity.isDestroyed() && selectionActivity.loadGeneration == this.arg) {
                    selectionActivity.matchResult = (MatchListResult) this.payload;
                    selectionActivity.renderMatches();
                }
        return;
            case 4:
                UpdateManager UpdateManager = (UpdateManager) this.target;
                int dialogGeneration = this.arg;
                Object value = this.payload;
                // A result is dropped unless the manager can show a dialog and arg equals its
                // current generation.
                if (UpdateManager.canShowDialog() && dialogGeneration == UpdateManager.generation) {
                    if (value instanceof Failure) {
                        // On failure shownDialog is reset before the error is shown, and
                        // toUserMessage receives the exception held in the Result failure.
                        UpdateManager.shownDialog = false;
                        UpdateManager.showInstallError(DownloadErrors.toUserMessage((value instanceof Result.Failure ? ((Result.Failure) value).exception : null)));
                    } else {
                        UpdateManager.showDialog();
                    }
                }
        return;
            case 5:
                AppUpdateDownloadService service = (AppUpdateDownloadService) this.target;
                JSONObject json = (JSONObject) this.payload;
        Object objWrapFailure2;
                try {
                    // Any throwable from reading the snapshot or locating the file is wrapped as a
                    // failure, so kind 6 still runs.
                    DownloadSnapshot DownloadSnapshot = service.downloader().readSnapshot(json);
                    DownloadState DownloadState = DownloadSnapshot.state;
                    // file stays null unless the state is COMPLETE or NONE and the downloader
                    // returns a file.
                    if (DownloadState == DownloadState.COMPLETE) {
                        file = service.downloader().completedFile(json);
                    } else if (DownloadState == DownloadState.NONE) {
                        file = service.downloader().existingFile(json);
                    }
                    objWrapFailure2 = new Pair(DownloadSnapshot, file);
                } catch (Throwable th) {
                    objWrapFailure2 = AppHelper.wrapFailure(th);
                }
                // The same arg is passed on, so kind 6 can compare it with the service's poll
                // generation.
                service.handler.post(new UiRunnable(service, this.arg, objWrapFailure2, 6));
        return;
            case 6:
                AppUpdateDownloadService service2 = (AppUpdateDownloadService) this.target;
                // Cleared first, before the stopped check, so it is reset on every path.
                service2.checkPending = false;
                if (!service2.stopped) {
                    int currentGeneration = service2.pollGeneration;
                    Handler handler = service2.handler;
                    int taskGeneration = this.arg;
                    DownloadServiceTask task = service2.pollTask;
                    // A newer poll has started since this check, so this result is discarded and
                    // the poll task is posted again.
                    if (taskGeneration != currentGeneration) {
                        handler.post(task);
                    } else {
                        Object payload = this.payload;
                        if (payload instanceof Failure) {
                            service2.finishWith("\u66f4\u65b0\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u6253\u5f00\u5e94\u7528\u91cd\u8bd5");
                        } else {
                            AppHelper.throwOnFailure(payload);
                            Pair pair = (Pair) payload;
                            DownloadSnapshot DownloadSnapshot2 = (DownloadSnapshot) pair.getFirst();
                            File file2 = (File) pair.getSecond();
                            // A found file means the download is finished, whatever the state.
                            if (file2 != null) {
                                service2.finishWith("\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u67e5\u770b\u5e76\u5b89\u88c5");
                            } else {
                                int ordinal = DownloadSnapshot2.state.ordinal();
                                // Ordinal 0 keeps polling every 250 ms until waitUntil and then
                                // finishes with null; ordinal 4 finishes with the snapshot's
                                // message; any other ordinal shows progress and polls again after
                                // 1000 ms.
                                if (ordinal != 0) {
                                    if (ordinal != 4) {
                                        long total = DownloadSnapshot2.total;
                                        if (total > 0) {
                                            // The percent is bytes times 100 divided by total; for
                                            // example, 512 of 2048 bytes gives 25, which is passed
                                            // to coerceIn with bounds 0 and 99. A zero or negative
                                            // total leaves it at 0.
                                            progressCoerceIn = com.bumptech.glide.d_2.coerceIn((int) ((DownloadSnapshot2.bytes * 100) / total), 0, 99);
                                        }
                                        DownloadState DownloadState2 = DownloadState.PAUSED;
                                        // PAUSED shows a fixed waiting text; other states show the
                                        // percent joined between two fixed text pieces by
                                        // HashUtil.concat.
                                        String text = DownloadSnapshot2.state == DownloadState2 ? "\u7b49\u5f85\u7f51\u7edc\u6062\u590d\uff0c\u81ea\u52a8\u7ee7\u7eed\u4e0b\u8f7d" : HashUtil.concat(progressCoerceIn, "\u5df2\u4e0b\u8f7d ", "%\uff0c\u540e\u53f0\u4e0b\u8f7d\u4e2d");
                                        service2.getSystemService(NotificationManager.class).notify(108823, service2.buildNotification(text, progressCoerceIn, true));
                                        handler.postDelayed(task, 1000L);
                                    } else {
                                        String failureMessage = DownloadSnapshot2.message;
                                        // A blank message is replaced by a fixed failure text.
                                        if (StringsKt.isBlank(failureMessage)) {
                                            failureMessage = "\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u67e5\u770b\u5e76\u91cd\u8bd5";
                                        }
                                        service2.finishWith(failureMessage);
                                    }
                                } else if (System.currentTimeMillis() < service2.waitUntil) {
                                    handler.postDelayed(task, 250L);
                                } else {
                                    service2.finishWith(null);
                                }
                            }
                        }
                    }
                }
        return;
            case 7:
                ScrollView scrollView = (ScrollView) this.target;
                // Unlike kind 0, a null ScrollView is allowed, and the activity is notified either
                // way.
                if (scrollView != null) {
                    scrollView.scrollTo(0, this.arg);
                }
                ((NumberPickHistoryActivity) this.payload).onScrollRestored();
        return;
            case 8:
                // Delivers arg as the event code and payload as the data to the holder's receiver.
                EventReceiver receiver = (EventReceiver) ((EventHolder) this.target).receiver;
                int eventCode = this.arg;
                Serializable serializable2 = (Serializable) this.payload;
                receiver.deliver(eventCode, serializable2);
        return;
            case 9:
                Object layoutState = this.payload;
                ProfileInstaller.DiagnosticsCallback stateListener = (ProfileInstaller.DiagnosticsCallback) this.target;
                // Passes arg and payload to the ProfileInstaller diagnostics callback as a
                // diagnostic.
                stateListener.onDiagnosticReceived(this.arg, layoutState);
        return;
            case 10:
                Object layoutResult = this.payload;
                ProfileInstaller.DiagnosticsCallback resultListener = (ProfileInstaller.DiagnosticsCallback) this.target;
                // Same forwarding as kind 9, but through onResultReceived.
                resultListener.onResultReceived(this.arg, layoutResult);
        return;
        }
    }
}
