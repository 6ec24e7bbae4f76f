/*
 * Supplies the lazily created parts of the 黑龙江22选5 trend screen: 0 from
 * LocalTrendLoader.viewModel, 1 from LocalTrendLoader.repository, and every other kind an inflated
 * TrendsActivityBinding.
 */
package trend;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import databinding.TrendsActivityBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 黑龙江22选5 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class TrendLazyInitializer implements Function0 {
    public final int kind;
    public final HLJ22X5TrendsActivity activity;

    public TrendLazyInitializer(HLJ22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HLJ22X5TrendsActivity activity = this.activity;
        // kind is set once in the constructor, so each instance always takes the same branch, and
        // kinds above 2 or below 0 also reach the binding.
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                return TrendsActivityBinding.inflate(activity.getLayoutInflater());
        }
    }
}
