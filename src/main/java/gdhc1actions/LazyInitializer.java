/*
 * Kotlin Function0 behind the 广东好彩1 trend activity's lazy values: kinds 0 and 1 delegate to
 * LocalTrendLoader with the activity, and any other kind inflates its layout binding.
 */
package gdhc1actions;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import databinding.GdHc1Binding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 广东好彩1 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final GDHC1TrendsActivity activity;

    public LazyInitializer(GDHC1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        GDHC1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                // Any kind other than 0 or 1 inflates a new GdHc1Binding from the activity's
                // layout inflater.
                return GdHc1Binding.inflate(activity.getLayoutInflater());
        }
    }
}
