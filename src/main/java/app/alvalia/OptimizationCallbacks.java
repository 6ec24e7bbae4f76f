/*
 * A single Function1 whose behaviour depends on index, so one class can serve five callbacks for
 * the optimization screen. Index 0 starts the image action for a chosen number, 1 checks and
 * starts a new optimization run, 2 and the default show an error-like message, and 3 restores the
 * idle state. Every branch works on the shared activity state (currentResult, generatingImage,
 * selections, snapshots, buttons) and returns Unit.INSTANCE.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import app.task.ActivityTask;
import app.util.ToastHelper;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OptimizationCallbacks implements Function1 {

    public final int index;

    public final AlvaLiaOptimizationActivity activity;

    public OptimizationCallbacks(AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int i) {
        this.index = i;
        this.activity = alvaLiaOptimizationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Integer num = (Integer) obj;
                // getClass() dereferences num, so a null argument throws here before any activity
                // state is read.
                num.getClass();
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = this.activity;
                // Does nothing when there is no result yet. While an image is being generated it
                // only shows a toast ("image is being generated, please wait") rather than
                // starting a second ActivityTask.
                if (alvaLiaOptimizationActivity.currentResult != null) {
                    if (alvaLiaOptimizationActivity.generatingImage) {
                        ToastHelper.showToast("图片正在生成，请稍候");
                    } else {
                        alvaLiaOptimizationActivity.runAction(new ActivityTask(alvaLiaOptimizationActivity, 5, num));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                JSONObject jsonObject = (JSONObject) obj;
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(jsonObject, "it");
                alvaLiaOptimizationActivity2.getClass();
                // Clears the previous optimization before any check, so a rejected request still
                // leaves no stale result on screen.
                alvaLiaOptimizationActivity2.resetOptimization();
                // Recalculates only if the stored snapshot still matches the current selection.
                // Otherwise it tells the user the selection changed and to return to the match
                // page and re-enter.
                if (Intrinsics.areEqual(alvaLiaOptimizationActivity2.selectionSnapshot, alvaLiaOptimizationActivity2.currentSelectionSnapshot())) {
                    // Counts the bets that the current selections and pass options would produce.
                    // The run is allowed only when this count is in 1..120.
                    long jK = AlvaLiaCalculator.summarizeParlays((List) alvaLiaOptimizationActivity2.selections, CombinationUtil.withDefaults(alvaLiaOptimizationActivity2.passOptions, null, 5)).betCount;
                    // For example, a count of 120 passes; 0 or 121 shows "bonus optimization
                    // supports 1 to 120 bets, please reduce options".
                    if (1 <= jK && jK < 121) {
                        // calculationId and the mode are read once here, so the delayed runnable
                        // and the background calculation share the same values even if the
                        // activity's fields change later.
                        int calculationId = alvaLiaOptimizationActivity2.calculationId;
                        OptimizationMode mode = alvaLiaOptimizationActivity2.optimizationMode;
                        // Disables the calculate button and shows "calculating…" before the work
                        // is queued, so the user cannot start a second run meanwhile.
                        alvaLiaOptimizationActivity2.calculateButton().setEnabled(false);
                        alvaLiaOptimizationActivity2.statusView().setText("正在计算…");
                        OptimizationRunnable delayedTask = new OptimizationRunnable(calculationId, alvaLiaOptimizationActivity2, 1);
                        // The same delayed runnable posted to the handler after 5000 ms is handed
                        // to the background calculation submitted on the executor;
                        // calculationFuture keeps that submission.
                        alvaLiaOptimizationActivity2.handler.postDelayed(delayedTask, 5000L);
                        alvaLiaOptimizationActivity2.calculationFuture = alvaLiaOptimizationActivity2.executor.submit(new OptimizationCalculation(alvaLiaOptimizationActivity2, mode, calculationId, delayedTask));
                    } else {
                        alvaLiaOptimizationActivity2.statusView().setText("奖金优化支持1至120注，请减少选项后重试");
                    }
                } else {
                    alvaLiaOptimizationActivity2.statusView().setText("选择已更新，请返回赛事页后重新进入");
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity4 = this.activity;
                // Disables recalculation and shows the given text as the status.
                alvaLiaOptimizationActivity4.calculateButton().setEnabled(false);
                alvaLiaOptimizationActivity4.statusView().setText(str);
                return Unit.INSTANCE;
            case 3:
                JSONObject jsonObject2 = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jsonObject2, "it");
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity3 = this.activity;
                // Re-enables calculation only when at least one selection exists, and clears the
                // status text.
                alvaLiaOptimizationActivity3.calculateButton().setEnabled(!((Collection) alvaLiaOptimizationActivity3.selections).isEmpty());
                alvaLiaOptimizationActivity3.statusView().setText("");
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity5 = this.activity;
                alvaLiaOptimizationActivity5.calculateButton().setEnabled(false);
                alvaLiaOptimizationActivity5.statusView().setText(str2);
                // Like case 2, but also disables the save button.
                alvaLiaOptimizationActivity5.saveButton().setEnabled(false);
                return Unit.INSTANCE;
        }
    }
}
