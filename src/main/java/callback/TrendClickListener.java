package callback;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 黑龙江6+1 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class TrendClickListener implements View.OnClickListener {
    public final int kind;
    public final HLJ6J1TrendsActivity activity;

    public TrendClickListener(HLJ6J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HLJ6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.statsLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hlj6j1/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new LambdaObserver(new ObserverCallback(activity, 0), 26));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.apiLazy.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().chartTitleText, "黑龙江6+1", activity);
                liveData.observe(activity, new LambdaObserver(new ObserverCallback(activity, 1), 26));
            }
        }
    }
}
