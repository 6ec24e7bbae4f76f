/*
 * Builds one lazily created object of the 河北20选5 trend screen per instance, chosen by kind.
 * LocalTrendLoader makes the view model for 0 and the repository for 1, and any other value
 * inflates LocalTrendsBinding with the activity's layout inflater.
 */
package handlers;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import databinding.LocalTrendsBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 河北20选5 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class TrendLazyInitializer implements Function0 {
    public final int kind;
    public final HB20X5TrendsActivity activity;

    public TrendLazyInitializer(HB20X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HB20X5TrendsActivity activity = this.activity;
        // invoke returns Object, so the caller casts it to the type its kind implies.
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                return LocalTrendsBinding.inflate(activity.getLayoutInflater());
        }
    }
}
