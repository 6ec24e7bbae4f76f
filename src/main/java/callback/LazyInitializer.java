/*
 * Creates the lazy values of the 黑龙江6+1 trend screen by kind. Kinds 0 and 1 delegate to
 * LocalTrendLoader with the activity, and any other kind inflates TrendBinding with the activity's
 * layout inflater.
 */
package callback;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import databinding.TrendBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 黑龙江6+1 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final HLJ6J1TrendsActivity activity;

    public LazyInitializer(HLJ6J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HLJ6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // What is built for kinds 0 and 1 is decided by LocalTrendLoader, not here.
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                // Any kind other than 0 and 1 falls through to here.
                return TrendBinding.inflate(activity.getLayoutInflater());
        }
    }
}
