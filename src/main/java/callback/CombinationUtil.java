/*
 * Creates the lazy values of the 排列三 trend chart screen by kind: 0 the TrendViewModel taken from a
 * ViewModelProvider scoped to the activity, 1 a new TrendRepository on each call, and any other
 * kind the screen's view binding inflated with the activity's inflater.
 */
package callback;

import androidx.lifecycle.ViewModelProvider;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;
import databinding.ActivityPlsTrendsBinding;
import kotlin.jvm.functions.Function0;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Lazy values of the trend chart screen: 0 the TrendViewModel, 1 a new TrendRepository, any other kind the inflated binding. */
public final class CombinationUtil implements Function0 {
    public final int kind;
    public final PLSTrendsActivity activity;

    public CombinationUtil(PLSTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PLSTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Scoped to the activity, the provider returns the same TrendViewModel instance
                // while that activity's view model store lives.
                return new ViewModelProvider(activity).get(TrendViewModel.class);
            case 1:
                return new TrendRepository();
            default:
                // Any kind other than 0 and 1 falls through to here.
                return ActivityPlsTrendsBinding.inflate(activity.getLayoutInflater());
        }
    }
}
