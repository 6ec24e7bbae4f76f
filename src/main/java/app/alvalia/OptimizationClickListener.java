/*
 * Routes clicks for several optimization-screen controls through one listener, choosing the action
 * by index. Index 0 and 1 move pageIndex back or forward and redraw through showPage, 2 closes the
 * activity, 3 calls performAction, and any other index starts the image action. Index 4 and above
 * follow the same guard as OptimizationCallbacks case 0.
 */
package app.alvalia;

import android.view.View;

import app.task.ActivityTask;
import app.util.ToastHelper;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

public final class OptimizationClickListener implements View.OnClickListener {

    public final int index;

    public final AlvaLiaOptimizationActivity activity;

    public OptimizationClickListener(AlvaLiaOptimizationActivity alvaLiaOptimizationActivity, int i) {
        this.index = i;
        this.activity = alvaLiaOptimizationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = this.activity;
                // The index changes before showPage runs, because showPage reads the updated
                // pageIndex.
                alvaLiaOptimizationActivity.pageIndex--;
                alvaLiaOptimizationActivity.showPage();
                return;
            case 1:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity2 = this.activity;
                alvaLiaOptimizationActivity2.pageIndex++;
                alvaLiaOptimizationActivity2.showPage();
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                this.activity.performAction();
                return;
            default:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity3 = this.activity;
                // Same guard as OptimizationCallbacks case 0 (no result means no action; an image
                // in progress gives only a toast), but the task is created with a null argument
                // instead of a number.
                if (alvaLiaOptimizationActivity3.currentResult != null) {
                    if (alvaLiaOptimizationActivity3.generatingImage) {
                        ToastHelper.showToast("图片正在生成，请稍候");
                        return;
                    } else {
                        alvaLiaOptimizationActivity3.runAction(new ActivityTask(alvaLiaOptimizationActivity3, 5, null));
                        return;
                    }
                }
                return;
        }
    }
}
