/*
 * Creates FJ36X7TrendsActivity's lazy values from one Function0 whose kind, fixed at construction,
 * selects what invoke returns; the view model and the repository come from LocalTrendLoader.
 */
package m4;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;
import d3.ActivityTrendsBinding2;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 福建36选7 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final FJ36X7TrendsActivity activity;

    public BindingFactory(FJ36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FJ36X7TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            // Every kind other than 0 and 1 reaches here, so an unexpected kind inflates another
            // binding rather than failing.
            default:
                return ActivityTrendsBinding2.inflate(activity.getLayoutInflater());
        }
    }
}
