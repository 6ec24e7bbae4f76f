/*
 * Builds each lazily created value of HN22X5TrendsActivity from one Function0 whose kind, fixed at
 * construction, picks the branch that invoke runs.
 */
package hn22x5actions;

import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;
import databinding.HN22X5TrendsBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the 河南22选5 trend screen: kind 0 the TrendViewModel, 1 a TrendRepository, 2 the inflated view binding. */
public final class LazyFactory implements Function0 {
    public final int kind;
    public final HN22X5TrendsActivity activity;

    public LazyFactory(HN22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HN22X5TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return LocalTrendLoader.viewModel(activity);
            case 1:
                return LocalTrendLoader.repository(activity);
            // Every kind other than 0 and 1 ends here, so an unexpected kind inflates another
            // binding rather than failing; the inflater comes from the same activity.
            default:
                return HN22X5TrendsBinding.inflate(activity.getLayoutInflater());
        }
    }
}
