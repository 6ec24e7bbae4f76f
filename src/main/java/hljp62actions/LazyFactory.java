/*
 * Builds one lazily created object of the 黑龙江P62 trend screen per instance, chosen by kind.
 * LocalTrendLoader makes the view model for 0 and the repository for 1, and any other value
 * inflates HLJP62TrendsBinding from the activity's layout inflater.
 */
package hljp62actions;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import databinding.HLJP62TrendsBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 黑龙江P62 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyFactory implements Function0 {
    public final int kind;
    public final HLJP62TrendsActivity activity;

    public LazyFactory(HLJP62TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HLJP62TrendsActivity activity = this.activity;
        // The result is typed Object, so the caller casts it to the type its kind implies.
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                return HLJP62TrendsBinding.inflate(activity.getLayoutInflater());
        }
    }
}
