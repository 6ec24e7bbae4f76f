/*
 * Supplies the main screen's view binding on demand as a Kotlin Function0. invoke inflates
 * CalculationTask with the activity's own LayoutInflater.
 */
package navigation;

import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import databinding.CalculationTask;

import kotlin.jvm.functions.Function0;

/** Lazy view binding of the main screen; kind 0 inflates MainActivity's layout. */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public BindingFactory(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so every kind value, not just 0, inflates the same
        // binding.
        switch (this.kind) {
            default:
                return CalculationTask.inflate(this.activity.getLayoutInflater());
        }
    }
}
