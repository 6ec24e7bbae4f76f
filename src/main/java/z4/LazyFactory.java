/*
 * Supplies the 4+1 trend screen's lazy values by kind. LocalTrendLoader provides the view model
 * and the repository, and ActivityTrendBinding provides the inflated layout. The caller must cast
 * the result to the type its kind yields.
 */
package z4;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.ActivityTrendBinding;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 海南4+1 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyFactory implements Function0 {
    public final int kind;
    public final HN4J1TrendsActivity activity;

    public LazyFactory(HN4J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HN4J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            // Kind 2, and any value other than 0 or 1, inflates the binding.
            default:
                return ActivityTrendBinding.inflate(activity.getLayoutInflater());
        }
    }
}
