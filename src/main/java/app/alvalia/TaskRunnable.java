/*
 * Packs several background and UI-thread jobs into one Runnable, with the kind field picking the
 * branch that run executes. The jobs are a bonus estimate label on the home screen, a bonus
 * optimization computed off the UI thread and then applied on it, and an update download that is
 * verified, installed or shown as progress. Stages hand off by building a new TaskRunnable of the
 * next kind with the same requestId and posting it. Each UI-side branch compares that requestId
 * with the owner's current id or generation. It drops the result when they differ or the activity
 * is gone, so late results from superseded requests never touch the screen.
 */
package app.alvalia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.concurrent.AppUtils;
import app.constraint.DialogBuilder;
import app.locallist.ProviderFactory;
import app.ui.layout.AppHelper;
import app.update.DownloadErrors;
import app.update.DownloadSnapshot;
import app.update.DownloadState;
import app.update.UpdateActionRunner;
import app.update.UpdateManager;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import androidx.appcompat.app.AppCompatActivity;
import prefs.ViewStyler;
import security.ApkVerifier;
import helpers.HashUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.text.StringsKt;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the general constructor takes it as its last argument.
     */
    public final int kind;
    /**
     * The activity or UpdateManager the job acts on; its type depends on kind.
     */
    public final Object owner;
    /**
     * Per-kind payloads that run casts back: for example the user key and Model for kind 0, or a
     * result wrapper and the update JSON for the progress branch.
     */
    public final Object first;
    public final Object second;
    /**
     * Token taken from the owner when the job was created. It is compared later with the owner's
     * current id or generation so stale work can be discarded.
     */
    public final int requestId;

    /**
     * Builds the verification job (kind 3) for a downloaded APK and its attestation JSON.
     */
    public TaskRunnable(UpdateManager updateManager, File file, JSONObject attestation, int i) {
        this.kind = 3;
        this.owner = updateManager;
        this.first = file;
        this.second = attestation;
        this.requestId = i;
    }

    /**
     * Builds the worker-side optimization job (kind 1); second holds the timeout task that the UI
     * step later cancels.
     */
    public TaskRunnable(AlvaLiaOptimizationActivity activity, PlanStrategy planStrategy, int i, DelayedUiTask delayedUiTask) {
        this.kind = 1;
        this.owner = activity;
        this.first = planStrategy;
        this.requestId = i;
        this.second = delayedUiTask;
    }

    /**
     * General form used by the hand-offs between stages; note the argument order owner, requestId,
     * first, second, kind.
     */
    public TaskRunnable(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.requestId = i;
        this.first = obj2;
        this.second = obj3;
    }

    // kind 0: bonus estimate label, 1: optimization on a worker thread, 2: apply optimization result,
    // 3: verify downloaded apk, 4: launch installer, otherwise: render download progress.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) this.owner;
                // Skips the job if the activity is closing or a newer estimate request has
                // replaced this one.
                if (alvaLiaHomeActivity.isFinishing() || alvaLiaHomeActivity.isDestroyed() || this.requestId != alvaLiaHomeActivity.estimateRequestId) {
                    return;
                }
                // The current user key is uid, else ACCOUNT, else guest. The estimate is applied
                // only when it was requested for that same user, so a result for an account that
                // has since been switched away is dropped.
                String userKey = ViewStyler.readString("uid");
                if (StringsKt.isBlank(userKey)) {
                    userKey = ViewStyler.readString("ACCOUNT");
                }
                String currentUser = StringsKt.isBlank(userKey) ? "guest" : userKey;
                String str = (String) this.first;
                if (str.equals(currentUser)) {
                    // Cancels the pending timeout so it cannot overwrite the estimate shown below.
                    DelayedUiTask delayedUiTask = alvaLiaHomeActivity.estimateTimeoutTask;
                    if (delayedUiTask != null) {
                        alvaLiaHomeActivity.mainHandler.removeCallbacks(delayedUiTask);
                    }
                    TextView materialTextView = alvaLiaHomeActivity.getBinding().prizeText;
                    Model model = (Model) this.second;
                    Number number = model.maximumFen;
                    String bonusText;
                    if (number == null) {
                        bonusText = "预计奖金 暂无法估算";
                    } else {
                        // maximumFen is in fen, and moving the point two places gives yuan: 12345
                        // becomes 123.45, then the currency prefix is added. A null from
                        // withPrefix shows a dash instead.
                        String amount = ViewStyler.withPrefix("￥",
                                new BigDecimal(number.longValue()).movePointLeft(2).setScale(2).toPlainString());
                        bonusText = "预计奖金 最高 ".concat(amount == null ? "—" : amount);
                    }
                    materialTextView.setText(bonusText);
                    View materialTextView2 = alvaLiaHomeActivity.getBinding().prizeText;
                    String str2 = model.note;
                    // A blank note falls back to the visible label text as the accessibility
                    // description.
                    if (StringsKt.isBlank(str2)) {
                        str2 = alvaLiaHomeActivity.getBinding().prizeText.getText().toString();
                    }
                    materialTextView2.setContentDescription(str2);
                    return;
                }
                return;
            case 1:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) this.owner;
                PlanStrategy planStrategy = (PlanStrategy) this.first;
                Object result;
                try {
                    PlayType playType2 = PlayType.NORTH_SINGLE;
                    // The first pass, with no multiples, yields the plain list of bet lines. The
                    // last boolean flags the north-single play type here and in the later calls.
                    OptimizationResult plan = ParlayBonusCalculator.computeBetResult$default((List) alvaLiaOptimizationActivity.selections,
                            CombinationUtil.copy$default(alvaLiaOptimizationActivity.combination, null, 5), null,
                            alvaLiaOptimizationActivity.playType == playType2, 4);
                    String str3 = plan.error;
                    List list3 = plan.lines;
                    if (!StringsKt.isBlank(str3)) {
                        throw new IllegalArgumentException(str3.toString());
                    }
                    int size = list3.size();
                    // Accepts 1 to 120 lines; 0 lines, or 121 and above, throw.
                    if (1 > size || size >= 121) {
                        throw new IllegalArgumentException("奖金优化支持1至120注");
                    }
                    // Spreads the total multiple over the lines according to the chosen strategy,
                    // and the plan is then recomputed with those per-line multiples.
                    Map multiples = ParlayBonusCalculator.allocateBonus(list3, alvaLiaOptimizationActivity.combination.multiple, planStrategy, alvaLiaOptimizationActivity.playType == playType2);
                    OptimizationResult optimized = ParlayBonusCalculator.computeBetResult((List) alvaLiaOptimizationActivity.selections,
                            CombinationUtil.copy$default(alvaLiaOptimizationActivity.combination, null, 5), multiples,
                            alvaLiaOptimizationActivity.playType == playType2);
                    String str4 = optimized.error;
                    if (!StringsKt.isBlank(str4)) {
                        throw new IllegalArgumentException(str4.toString());
                    }
                    // Stake in fen: bets x multiple x 2 yuan
                    if (optimized.amountFen != list3.size() * alvaLiaOptimizationActivity.combination.multiple * 200L) {
                        // For 3 lines at multiple 2, the optimized amount must equal 3*2*200 =
                        // 1200 fen. Any other total is rejected, so optimization never changes the
                        // stake.
                        throw new IllegalArgumentException("优化金额与原方案不一致，请重新选择");
                    }
                    result = optimized;
                } catch (Throwable th) {
                    // Any failure, including the checks above, is wrapped so the UI step can read
                    // it back as a Result.Failure.
                    result = AppHelper.wrapFailure(th);
                }
                // An interrupted worker posts nothing. Otherwise the result goes to the UI thread
                // as kind 2, with the same requestId and timeout task.
                if (!Thread.currentThread().isInterrupted()) {
                    DelayedUiTask delayedUiTask2 = (DelayedUiTask) this.second;
                    alvaLiaOptimizationActivity.runOnUiThread(new TaskRunnable(alvaLiaOptimizationActivity, this.requestId, delayedUiTask2, result, 2));
                    return;
                }
                return;
            case 2:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity2 = (AlvaLiaOptimizationActivity) this.owner;
                DelayedUiTask delayedUiTask3 = (DelayedUiTask) this.first;
                Object obj = this.second;
                // The result is applied only while the activity is alive and this is still the
                // latest request.
                if (!alvaLiaOptimizationActivity2.isFinishing() && !alvaLiaOptimizationActivity2.isDestroyed() && this.requestId == alvaLiaOptimizationActivity2.requestId) {
                    // The result has arrived, so the timeout task must not fire.
                    alvaLiaOptimizationActivity2.handler.removeCallbacks(delayedUiTask3);
                    // If the selections changed during the computation, the result belongs to the
                    // old selections. It is dropped, the optimize button is disabled and a hint is
                    // shown instead.
                    if (!Intrinsics.areEqual(alvaLiaOptimizationActivity2.selectionSnapshot, alvaLiaOptimizationActivity2.buildSelectionSnapshot())) {
                        alvaLiaOptimizationActivity2.resetResult();
                        alvaLiaOptimizationActivity2.getOptimizeButton().setEnabled(false);
                        alvaLiaOptimizationActivity2.getHintView().setText("选择已更新，请返回赛事页后重新进入");
                        return;
                    }
                    alvaLiaOptimizationActivity2.getOptimizeButton().setEnabled(true);
                    Throwable error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                    if (error == null) {
                        // On success the first option is preselected, and confirm is enabled only
                        // when that option exists.
                        alvaLiaOptimizationActivity2.optimizationResult = (OptimizationResult) obj;
                        alvaLiaOptimizationActivity2.selectedIndex = 0;
                        View confirmButton = alvaLiaOptimizationActivity2.getConfirmButton();
                        confirmButton.setEnabled(alvaLiaOptimizationActivity2.getSelectedOption() != null);
                        alvaLiaOptimizationActivity2.getConfirmButton().setAlpha(1.0f);
                        alvaLiaOptimizationActivity2.getHintView().setText("");
                        alvaLiaOptimizationActivity2.renderResult();
                        return;
                    }
                    TextView hintView = alvaLiaOptimizationActivity2.getHintView();
                    String message = error.getMessage();
                    if (message == null) {
                        // An exception with no message gets a fixed fallback hint.
                        message = "暂无法计算，请调整方案后重试";
                    }
                    hintView.setText(message);
                    return;
                }
                return;
            case 3:
                final UpdateManager updateManager = (UpdateManager) this.owner;
                File file = (File) this.first;
                JSONObject jSONObject = (JSONObject) this.second;
                Object outcome;
                try {
                    // A missing sha256 key throws and, like a verification failure, is caught as a
                    // failure outcome. The digest is lowercased before it is passed to
                    // ApkVerifier.
                    String string = jSONObject.getString("sha256");
                    String lowerCase = string.toLowerCase(Locale.ROOT);
                    Context applicationContext = updateManager.activity.getApplicationContext();
                    ApkVerifier.verifyApk(applicationContext, file, jSONObject, lowerCase);
                    outcome = Unit.INSTANCE;
                } catch (Throwable th2) {
                    outcome = AppHelper.wrapFailure(th2);
                }
                // The outcome, success or failure, is always posted to the manager's handler as
                // kind 4 together with the file.
                updateManager.handler.post(new TaskRunnable(updateManager, this.requestId, outcome, file, 4));
                return;
            case 4:
                UpdateManager updateManager2 = (UpdateManager) this.owner;
                int i7 = this.requestId;
                Object obj2 = this.first;
                File expectedApkFile = (File) this.second;
                // Cleared first, so a new install can be scheduled even when the checks below skip
                // this one.
                updateManager2.installScheduled = false;
                // Proceeds only for the current download generation, while the dialog can show and
                // the activity counts as resumed by both the manager's flag and its lifecycle.
                if (updateManager2.canShowDialog() && i7 == updateManager2.generation && updateManager2.resumed && updateManager2.activity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    if (obj2 instanceof Failure) {
                        // A file whose verification failed is forgotten, so it is not offered for
                        // install again.
                        updateManager2.apkFile = null;
                        updateManager2.showInstallError(DownloadErrors.toUserMessage((obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null)));
                        return;
                    }
                    try {
                        // Without permission to install from unknown sources,
                        // pendingInstallPermission records the wait, and the system settings page
                        // for this package is opened instead of the installer.
                        if (!updateManager2.activity.getPackageManager().canRequestPackageInstalls()) {
                            updateManager2.pendingInstallPermission = true;
                            TextView materialTextView3 = updateManager2.progressText;
                            if (materialTextView3 != null) {
                                materialTextView3.setText("请允许此应用安装更新，返回后继续安装。");
                            }
                            AppCompatActivity baseActivity = updateManager2.activity;
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
                            intent.setAction("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            baseActivity.startActivity(intent);
                            return;
                        }
                        String absolutePath = expectedApkFile.getAbsolutePath();
                        // Installs from the verified file's absolute path.
                        AppUtils.installApk(updateManager2.activity, absolutePath);
                        return;
                    } catch (Exception unused) {
                        updateManager2.showInstallError("无法打开系统安装页面，请稍后点击继续安装");
                        return;
                    }
                }
                return;
            default:
                UpdateManager updateManager3 = (UpdateManager) this.owner;
                int i8 = this.requestId;
                // Clears the shown token when it names this update.
                if (updateManager3.lastShownToken == i8) {
                    updateManager3.lastShownToken = -1;
                }
                // Only the current generation updates the dialog. first holds either a Failure or
                // a pair of snapshot and optional file.
                if (updateManager3.canShowDialog() && i8 == updateManager3.generation) {
                    Object obj3 = this.first;
                    if (obj3 instanceof Failure) {
                        updateManager3.shownDialog = false;
                        updateManager3.showInstallError(DownloadErrors.toUserMessage((obj3 instanceof Result.Failure ? ((Result.Failure) obj3).exception : null)));
                        return;
                    }
                    JSONObject jSONObject2 = (JSONObject) this.second;
                    // Failures have already returned above, so from here obj3 is read as a Pair.
                    AppHelper.throwOnFailure(obj3);
                    Pair pair = (Pair) obj3;
                    DownloadSnapshot downloadSnapshot = (DownloadSnapshot) pair.getFirst();
                    File file2 = (File) pair.getSecond();
                    // A non-null file means the download has produced its APK. The cancel control
                    // hides, the bar shows a full 100 and the positive button continues the
                    // install.
                    if (file2 != null) {
                        View materialButton = updateManager3.cancelView;
                        if (materialButton != null) {
                            materialButton.setVisibility(View.GONE);
                        }
                        updateManager3.apkFile = file2;
                        updateManager3.shownDialog = false;
                        updateManager3.downloading = false;
                        ProgressBar linearProgressIndicator = updateManager3.progressBar;
                        if (linearProgressIndicator != null) {
                            linearProgressIndicator.setVisibility(View.VISIBLE);
                        }
                        ProgressBar linearProgressIndicator2 = updateManager3.progressBar;
                        if (linearProgressIndicator2 != null) {
                            linearProgressIndicator2.setIndeterminate(false);
                        }
                        ProgressBar linearProgressIndicator3 = updateManager3.progressBar;
                        if (linearProgressIndicator3 != null) {
                            linearProgressIndicator3.setProgress(100);
                        }
                        TextView materialTextView4 = updateManager3.progressText;
                        if (materialTextView4 != null) {
                            materialTextView4.setText("下载完成并已通过安全校验，点击继续安装");
                        }
                        DialogBuilder dialogBuilder = updateManager3.dialog;
                        if (dialogBuilder != null) {
                            dialogBuilder.setPositiveButton("继续安装", new UpdateActionRunner(updateManager3, 0));
                        }
                        // If the user was tracking the download and the screen is resumed,
                        // installation starts at once. tracking is cleared so this happens only
                        // once.
                        if (updateManager3.tracking && updateManager3.resumed) {
                            updateManager3.tracking = false;
                            updateManager3.installDownloadedApk();
                            return;
                        }
                        return;
                    }
                    DownloadState downloadState = downloadSnapshot.state;
                    int ordinal = downloadState.ordinal();
                    // The states with ordinals 0 and 4 end the download; every other state shows
                    // progress.
                    if (ordinal != 0) {
                        if (ordinal != 4) {
                            View materialButton2 = updateManager3.cancelView;
                            if (materialButton2 != null) {
                                materialButton2.setVisibility(View.VISIBLE);
                            }
                            updateManager3.downloading = true;
                            ProgressBar linearProgressIndicator4 = updateManager3.progressBar;
                            if (linearProgressIndicator4 != null) {
                                linearProgressIndicator4.setVisibility(View.VISIBLE);
                            }
                            ProgressBar linearProgressIndicator5 = updateManager3.progressBar;
                            if (linearProgressIndicator5 != null) {
                                // An unknown total (0 or less) shows an indeterminate bar.
                                linearProgressIndicator5.setIndeterminate(downloadSnapshot.total <= 0);
                            }
                            int i9 = 0;
                            if (downloadSnapshot.total > 0) {
                                // The percentage is capped at 99 while downloading, so 100 appears
                                // only in the finished branch: 512 of 1024 bytes gives 50, and
                                // 1024 of 1024 still shows 99.
                                i9 = com.bumptech.glide.d_2.coerceIn((int) ((downloadSnapshot.bytes * 100) / downloadSnapshot.total), 0, 99);
                            }
                            ProgressBar linearProgressIndicator6 = updateManager3.progressBar;
                            if (linearProgressIndicator6 != null) {
                                linearProgressIndicator6.setProgress(i9);
                            }
                            String str5 = downloadSnapshot.message;
                            // A paused download shows the snapshot's own message; every other
                            // state shows the percentage text.
                            if (downloadState != DownloadState.PAUSED) {
                                str5 = HashUtil.concat(i9, "已下载 ", "%，可切到后台继续");
                            }
                            TextView materialTextView5 = updateManager3.progressText;
                            if (materialTextView5 != null) {
                                materialTextView5.setText(str5);
                            }
                            DialogBuilder dialogBuilder2 = updateManager3.dialog;
                            if (dialogBuilder2 != null) {
                                dialogBuilder2.setPositiveButton("下载中…", new ProviderFactory(11));
                            }
                            DialogBuilder dialogBuilder3 = updateManager3.dialog;
                            if (dialogBuilder3 != null) {
                                // Forced updates get a different negative-button label; both
                                // labels run the same UpdateActionRunner action.
                                dialogBuilder3.setNegativeButton(UpdateManager.isForceUpdate(jSONObject2) ? "退出应用" : "后台下载", new UpdateActionRunner(updateManager3, 1));
                            }
                            // Polling repeats every 750 ms only while the screen is resumed; an
                            // unresumed screen stops the loop until something posts it again.
                            if (updateManager3.resumed) {
                                updateManager3.handler.postDelayed(updateManager3.pollRunnable, 750L);
                                return;
                            }
                            return;
                        }
                        // The state with ordinal 4 reports the snapshot message as an install
                        // error.
                        updateManager3.shownDialog = false;
                        updateManager3.showInstallError(downloadSnapshot.message);
                        return;
                    }
                    updateManager3.shownDialog = false;
                    // The state with ordinal 0 counts as an error only if this manager believed a
                    // download was running; otherwise the dialog flag is cleared quietly.
                    if (!updateManager3.downloading) {
                        updateManager3.downloading = false;
                        return;
                    } else {
                        updateManager3.showInstallError("下载任务已结束，请重新下载");
                        return;
                    }
                }
                return;
        }
    }
}
