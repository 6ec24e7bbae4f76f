/*
 * Supplies the lazily created parts of the 东方6+1 trend screen by kind: 0 through
 * LocalTrendLoader.viewModel, 1 through LocalTrendLoader.repository, and any other kind by
 * inflating Df6j1TrendsBinding from the activity's layout inflater.
 */
package trend;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import databinding.Df6j1TrendsBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 东方6+1 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class ComponentProvider implements Function0 {
    public final int kind;
    public final DF6J1TrendsActivity activity;

    public ComponentProvider(DF6J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DF6J1TrendsActivity activity = this.activity;
        // kind is fixed in the constructor, so one instance always takes the same branch, and
        // negative kinds also reach the binding.
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                return Df6j1TrendsBinding.inflate(activity.getLayoutInflater());
        }
    }
}
