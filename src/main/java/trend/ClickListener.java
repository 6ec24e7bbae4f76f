package trend;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 东方6+1 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final DF6J1TrendsActivity activity;

    public ClickListener(DF6J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DF6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/df6j1/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new ApiObserver(new TrendObserver(activity, 0), 23));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.repositoryLazy.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().titleText, "东方6+1", activity);
                liveData.observe(activity, new ApiObserver(new TrendObserver(activity, 1), 23));
            }
        }
    }
}
