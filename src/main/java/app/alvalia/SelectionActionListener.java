/*
 * Actions for the selection screen, each run as a no-argument Kotlin function that returns Unit.
 * Mode 0 opens a budget dialog whose preview button hands the input, the record and the activity
 * to ActionCallable. Any other mode loads one page of the record's entries in the background
 * through SelectionExecutorTask. Both paths do nothing unless the activity's canUseAdvanced check
 * passes.
 */
package app.alvalia;

import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.util.List;

import app.constraint.DialogBuilder;
import app.store.ActionCallable;
import app.store.StoreBrandContext;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SelectionActionListener implements Function0 {
    public final int mode;
    public final AlvaLiaSelectionActivity activity;
    /**
     * Record shared by both modes; here only its entries are read, and otherwise it is passed on
     * to the action or task.
     */
    public final NumberPickRecord state;

    public SelectionActionListener(AlvaLiaSelectionActivity alvaLiaSelectionActivity, NumberPickRecord numberPickRecord, int mode) {
        this.mode = mode;
        this.activity = alvaLiaSelectionActivity;
        this.state = numberPickRecord;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                AlvaLiaSelectionActivity alvaLiaSelectionActivity = this.activity;
                if (alvaLiaSelectionActivity.canUseAdvanced()) {
                    // The same EditText goes into the dialog and into the positive action, so the
                    // action reads what the user typed.
                    EditText editTextCreateInput = alvaLiaSelectionActivity.createInput("输入预算（元）", true);
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.attach(alvaLiaSelectionActivity);
                    dialogBuilder.setTitle("预算内均衡分配");
                    dialogBuilder.setMessage("每组至少1倍，按单组奖金倒数分配整数倍数。不会增加命中概率。");
                    dialogBuilder.setView(editTextCreateInput);
                    DialogBuilder.setNegativeButton(dialogBuilder, null, 3);
                    dialogBuilder.setPositiveButton("预览", new ActionCallable(editTextCreateInput, this.state, alvaLiaSelectionActivity, 1));
                    dialogBuilder.show();
                }
                return unit;
            default:
                AlvaLiaSelectionActivity alvaLiaSelectionActivity2 = this.activity;
                if (alvaLiaSelectionActivity2.canUseAdvanced()) {
                    // Pages hold 30 entries: drop pageIndex*30, then take up to 30. For example,
                    // pageIndex 2 gives entries 60 to 89, and a page past the end gives an empty
                    // chunk.
                    int limit = alvaLiaSelectionActivity2.pageIndex * 30;
                    NumberPickRecord numberPickRecord = this.state;
                    List listChunked = CollectionsKt.take(CollectionsKt.drop(numberPickRecord.entries, limit), 30);
                    StoreBrandContext currentPlan = alvaLiaSelectionActivity2.getCurrentPlan();
                    String str = currentPlan != null ? currentPlan.name : null;
                    // A missing current plan or a null plan name yields an empty string.
                    if (str == null) {
                        str = "";
                    }
                    alvaLiaSelectionActivity2.runAsync(new SelectionExecutorTask(alvaLiaSelectionActivity2, listChunked, str, limit, numberPickRecord));
                }
                return unit;
        }
    }

    /**
     * Wraps an OptimizationResult in a new NumberPickRecord and delegates to the main constructor.
     */
    public SelectionActionListener(AlvaLiaSelectionActivity alvaLiaSelectionActivity, OptimizationResult result, int mode) {
        this(alvaLiaSelectionActivity, new NumberPickRecord(result), mode);
    }
}
