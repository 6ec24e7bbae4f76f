/*
 * Creates the lazy values of the 河北排列七 trend screen by kind. Kinds 0 and 1 delegate to
 * LocalTrendLoader with the activity, and any other kind inflates ActivityTrendBinding with the
 * activity's layout inflater.
 */
package callback;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.ActivityTrendBinding;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 河北排列七 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyProvider implements Function0 {
    public final int kind;
    public final HBPL7TrendsActivity activity;

    public LazyProvider(HBPL7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HBPL7TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // What kinds 0 and 1 produce is decided by LocalTrendLoader's viewModel and
                // repository methods.
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                // Any kind other than 0 and 1 falls through to here.
                return ActivityTrendBinding.inflate(activity.getLayoutInflater());
        }
    }
}
