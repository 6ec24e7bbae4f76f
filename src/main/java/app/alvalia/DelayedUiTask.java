/*
 * Runnable carrying one int and one object that, by kind, finishes delayed UI work: timing out
 * calculations on the AlvaLia home and optimization screens, restoring a football scroll position,
 * forwarding the int to a callback, notifying StateTracker listeners, and reporting a merchant APK
 * download. The timeout kinds act only while the activity's calcRequestId still equals the id
 * captured when the work was submitted.
 */
package app.alvalia;

import android.content.pm.PackageManager;

import app.base.BaseActivity;
import app.concurrent.AppUtils;
import app.constraint.IndexCallback;
import app.constraint.StateListener;
import app.state.StateTracker;
import app.util.ToastHelper;
import app.widget.StateApplier;

import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;

/**
 * Runnable for delayed UI work. The meaning of key depends on kind: a request id for 0 and 1, a
 * scroll offset for 2, a state for 3, an index for 4, and a download result
 * for the default case. The two constructors take their arguments in different orders.
 */
public final class DelayedUiTask implements Runnable {
    public final int kind;
    public final Object item;
    public final int key;

    /**
     * Takes the key first and the kind second.
     */
    public DelayedUiTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.item = obj;
        this.key = i;
    }

    /**
     * Here the activity comes second and the kind last, which is the form AlvaLiaTask uses with
     * kind 0.
     */
    public DelayedUiTask(int i, BaseActivity baseActivity, int i2) {
        this.kind = i2;
        this.key = i;
        this.item = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.key;
        Object obj = this.item;
        switch (this.kind) {
            case 0:
                AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) obj;
                // Only a still pending request times out; bumping the id discards its late result.
                if (i == alvaLiaHomeActivity.calcRequestId && !alvaLiaHomeActivity.isFinishing() && !alvaLiaHomeActivity.isDestroyed()) {
                    alvaLiaHomeActivity.calcRequestId++;
                    // The new id is also copied into requestGeneration and estimateRequestId, so
                    // every field compared against the old id now differs.
                    alvaLiaHomeActivity.requestGeneration = alvaLiaHomeActivity.estimateRequestId = alvaLiaHomeActivity.calcRequestId;
                    Future future4 = alvaLiaHomeActivity.calcFuture;
                    if (future4 != null) {
                        // cancel(true) interrupts the worker, which makes AlvaLiaTask skip posting
                        // its model.
                        future4.cancel(true);
                    }
                    // The prize text switches to a message saying the estimate is unavailable.
                    alvaLiaHomeActivity.getBinding().prizeText.setText("预计奖金 暂无法估算");
                    break;
                }
                break;
            case 1:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) obj;
                // The optimization screen follows the same timeout rule, and also re-enables the
                // calculate button and shows a hint to retry with fewer options.
                if (i == alvaLiaOptimizationActivity.calcRequestId && !alvaLiaOptimizationActivity.isFinishing() && !alvaLiaOptimizationActivity.isDestroyed()) {
                    alvaLiaOptimizationActivity.calcRequestId++;
                    Future future5 = alvaLiaOptimizationActivity.calcFuture;
                    if (future5 != null) {
                        future5.cancel(true);
                    }
                    alvaLiaOptimizationActivity.getCalculateButton().setEnabled(true);
                    alvaLiaOptimizationActivity.getStatusText().setText("计算超时，请减少选项后重试");
                    break;
                }
                break;
            case 2:
                ((TraditionalFootballActivity) obj).getBinding().scrollView.scrollTo(0, i);
                break;
            case 3:
                ((StateApplier) obj).applyState(i);
                break;
            case 4:
                ((IndexCallback) obj).onIndex(i);
                break;
            case 5:
                for (StateTracker stateTracker : (LinkedHashSet<StateTracker>) obj) {
                    // Listeners are notified only when key equals 5. With any other key, the loop
                    // walks the set without effect.
                    if (i == 5) {
                        Object lock = stateTracker.lock;
                        // The tracker's lock is held while checking isActive and iterating its
                        // listeners, and beforeDispatch runs once per tracker before its first
                        // listener.
                        synchronized (lock) {
                            if (stateTracker.isActive() && stateTracker.listeners != null) {
                                StateTracker.beforeDispatch();
                                for (StateListener stateListener : (ArrayList<StateListener>) stateTracker.listeners) {
                                    stateListener.onStateChanged();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                MerchantAppBridgeActivity merchantAppBridgeActivity = (MerchantAppBridgeActivity) obj;
                // Download result: -1 shows a failure status and a toast, 0 starts the install,
                // and any other value does nothing.
                if (i != -1) {
                    if (i == 0) {
                        merchantAppBridgeActivity.hideLoading();
                        merchantAppBridgeActivity.returnedFromSettings = true;
                        PackageManager packageManager = merchantAppBridgeActivity.getPackageManager();
                        // installCheckPending is set when there is no package manager or the app
                        // cannot yet request package installs. returnedFromSettings is marked
                        // before installApk is handed pendingText.
                        merchantAppBridgeActivity.installCheckPending = !(packageManager != null ? packageManager.canRequestPackageInstalls() : false);
                        merchantAppBridgeActivity.showStatus("下载完成，请按系统提示完成安装");
                        AppUtils.installApk(merchantAppBridgeActivity, merchantAppBridgeActivity.pendingText);
                        break;
                    }
                } else {
                    merchantAppBridgeActivity.hideLoading();
                    merchantAppBridgeActivity.showStatus("下载失败，请检查网络后重试");
                    ToastHelper.showToast("商家版下载失败，请重试");
                    break;
                }
                break;
        }
    }
}
