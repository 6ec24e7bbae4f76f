/*
 * PendingAction that, when performed, hands a SportsBetSplitTask to the AlvaLiaSelectionActivity's
 * executor. The task receives this action itself along with the activity, the selection list, the
 * string index, the int key and an OptimizationResult.
 */
package app.alvalia;

import app.base.PendingAction;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.util.List;

public final class SelectionExecutorTask implements PendingAction {
    public final AlvaLiaSelectionActivity activity;
    public final List selection;
    public final String index;
    public final int key;
    public final OptimizationResult result;

    public SelectionExecutorTask(AlvaLiaSelectionActivity alvaLiaSelectionActivity, List list, String str, int i, OptimizationResult optimizationResult) {
        this.activity = alvaLiaSelectionActivity;
        this.selection = list;
        this.index = str;
        this.key = i;
        this.result = optimizationResult;
    }

    @Override // app.base.PendingAction
    public final void perform() {
        AlvaLiaSelectionActivity activity = this.activity;
        // perform only submits the task, and the split itself runs on the executor.
        activity.executor.execute(new SportsBetSplitTask(this, activity, this.selection, this.index, this.key, this.result));
    }

    /**
     * Convenience constructor that takes the OptimizationResult from a NumberPickRecord's result
     * field.
     */
    public SelectionExecutorTask(AlvaLiaSelectionActivity alvaLiaSelectionActivity, List list, String str, int i, NumberPickRecord record) {
        this(alvaLiaSelectionActivity, list, str, i, record.result);
    }
}
