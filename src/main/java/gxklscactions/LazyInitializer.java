/*
 * Kotlin Function0 behind the 广西快乐双彩 trend activity's lazy values: kinds 0 and 1 delegate to
 * LocalTrendLoader with the activity, and any other kind inflates its layout binding.
 */
package gxklscactions;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import databinding.GxKlscBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 广西快乐双彩 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final GXKLSCTrendsActivity activity;

    public LazyInitializer(GXKLSCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        GXKLSCTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            default:
                // Any kind other than 0 or 1 inflates a new GxKlscBinding from the activity's
                // layout inflater.
                return GxKlscBinding.inflate(activity.getLayoutInflater());
        }
    }
}
