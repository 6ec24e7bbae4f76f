/*
 * Click handler for the selection screen, whose two modes are held in calcMode. Step 0 acts as
 * back: in calculator mode it finishes the activity, otherwise it returns to calculator mode. Any
 * other step switches to plans mode. Each mode change re-renders the content.
 */
package app.alvalia;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaSelectionClickListener implements View.OnClickListener {
    public final int step;
    public final AlvaLiaSelectionActivity activity;

    public AlvaLiaSelectionClickListener(AlvaLiaSelectionActivity alvaLiaSelectionActivity, int i) {
        this.step = i;
        this.activity = alvaLiaSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlvaLiaSelectionActivity activity = this.activity;
        switch (this.step) {
            case 0:
                // Plain string compare, so any mode other than exactly "calculator" counts as not
                // being in calculator mode.
                if (Intrinsics.areEqual(activity.calcMode, "calculator")) {
                    activity.finish();
                } else {
                    activity.calcMode = "calculator";
                    activity.renderContent();
                }
                break;
            default:
                activity.calcMode = "plans";
                activity.renderContent();
                break;
        }
    }
}
