package hljp62actions;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 黑龙江P62 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class TrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final HLJP62TrendsActivity activity;

    public TrendsClickListener(HLJP62TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HLJP62TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hljp62/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new LambdaObserver(new TrendsDataObserver(activity, 0), 27));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.presenterLazy.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().subtitleText, "黑龙江P62", activity);
                liveData.observe(activity, new LambdaObserver(new TrendsDataObserver(activity, 1), 27));
            }
        }
    }
}
