/*
 * Builds one lazily created value of the FJ31X7 trend screen, chosen by kind each time invoke
 * runs.
 */
package actions;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import databinding.ActivityTrendsBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 福建31选7 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyInit implements Function0 {
    public final int kind;
    public final FJ31X7TrendsActivity activity;

    public LazyInit(FJ31X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FJ31X7TrendsActivity activity = this.activity;
        // Kinds 0 and 1 hand the activity to LocalTrendLoader. Any other kind, not just 2,
        // inflates the binding from the activity's layout inflater, so each invoke creates a new
        // binding.
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                return ActivityTrendsBinding.inflate(activity.getLayoutInflater());
        }
    }
}
