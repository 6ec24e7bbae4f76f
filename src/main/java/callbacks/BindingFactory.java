/*
 * Builds the lazily created values of two trend screens, 福彩3D and the horizontal 快乐8 screen. The
 * owner's runtime type picks the screen and kind picks the value. Kind 0 returns the
 * TrendViewModel from a ViewModelProvider scoped to the activity, kind 1 returns a new
 * TrendRepository on every call, and any other kind returns the screen's inflated binding, which
 * is a different class for each screen.
 */
package callbacks;

import androidx.lifecycle.ViewModelProvider;
import binding.TrendsBinding;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KL8TrendsHorizActivity;
import databinding.ActivityTrendBinding;
import kotlin.jvm.functions.Function0;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Lazy values of the trend chart screen: 0 the TrendViewModel, 1 a new TrendRepository, any other kind the inflated binding. */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner is checked by runtime type because one class serves two different activities.
        if (this.owner instanceof FC3DTrendsActivity) {
        FC3DTrendsActivity a = (FC3DTrendsActivity) this.owner;
            switch (this.kind) {
                case 0:
                    return new ViewModelProvider(a).get(TrendViewModel.class);
                case 1:
                    return new TrendRepository();
                default:
                    return ActivityTrendBinding.inflate(a.getLayoutInflater());
            }
        }
        if (this.owner instanceof KL8TrendsHorizActivity) {
        KL8TrendsHorizActivity a = (KL8TrendsHorizActivity) this.owner;
            switch (this.kind) {
                case 0:
                    return new ViewModelProvider(a).get(TrendViewModel.class);
                case 1:
                    return new TrendRepository();
                default:
                    return TrendsBinding.inflate(a.getLayoutInflater());
            }
        }
        // An owner of any other type fails here at once, so the lazy holder never receives null.
        throw new IllegalStateException("Unknown owner " + this.owner);
    }
}
