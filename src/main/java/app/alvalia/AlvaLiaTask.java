/*
 * Runnable with two roles in the AlvaLia home bonus estimate. Kind 0 runs from the activity: it
 * submits a kind 1 copy of itself to calcExecutor, keeps the future and arms a five-second
 * DelayedUiTask timeout. Kind 1 runs on the executor: it computes the model and posts it to the UI
 * thread as a TaskRunnable that carries the same requestId and label. The requestId is also the
 * value the timeout compares with the activity's calcRequestId.
 */
package app.alvalia;

import android.app.Activity;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class AlvaLiaTask implements Runnable {
    public final int kind;
    public final AlvaLiaHomeActivity activity;
    public final ArrayList selections;
    public final AlvaLiaBetConfig config;
    public final int requestId;
    public final String label;

    public AlvaLiaTask(AlvaLiaHomeActivity alvaLiaHomeActivity, ArrayList arrayList, AlvaLiaBetConfig alvaLiaBetConfig, int i, String str) {
        this.kind = 0;
        this.activity = alvaLiaHomeActivity;
        this.selections = arrayList;
        this.config = alvaLiaBetConfig;
        this.requestId = i;
        this.label = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AlvaLiaHomeActivity alvaLiaHomeActivity = this.activity;
                ExecutorService executorService = alvaLiaHomeActivity.calcExecutor;
                alvaLiaHomeActivity.calcFuture = executorService.submit(new AlvaLiaTask(this.selections, this.config, alvaLiaHomeActivity, this.requestId, this.label));
                // The same future is kept in both calcFuture and loadTask, and the timeout cancels
                // it through calcFuture.
                alvaLiaHomeActivity.loadTask = alvaLiaHomeActivity.calcFuture;
                // Gives up on the estimate if it has not finished after five seconds.
                DelayedUiTask delayedUiTask = new DelayedUiTask(this.requestId, alvaLiaHomeActivity, 0);
                alvaLiaHomeActivity.mainHandler.postDelayed(delayedUiTask, 5000L);
                // The timeout task is likewise stored in three fields.
                alvaLiaHomeActivity.timeoutTask = delayedUiTask;
                alvaLiaHomeActivity.delayedTask = alvaLiaHomeActivity.estimateTimeoutTask = delayedUiTask;
                break;
            default:
                Model model = com.bumptech.glide.d_2.estimateBonus(this.selections, this.config);
                // The timeout calls cancel(true), which interrupts this thread, so a run that has
                // been cancelled skips posting its result.
                if (!Thread.currentThread().isInterrupted()) {
                    Activity activity = this.activity;
                    activity.runOnUiThread(new TaskRunnable(activity, this.requestId, this.label, model, 0));
                }
                break;
        }
    }

    /**
     * This constructor fixes kind 1, the worker that runs on the executor, and takes the activity
     * as its third argument.
     */
    public AlvaLiaTask(ArrayList arrayList, AlvaLiaBetConfig alvaLiaBetConfig, AlvaLiaHomeActivity alvaLiaHomeActivity, int i, String str) {
        this.kind = 1;
        this.selections = arrayList;
        this.config = alvaLiaBetConfig;
        this.activity = alvaLiaHomeActivity;
        this.requestId = i;
        this.label = str;
    }
}
