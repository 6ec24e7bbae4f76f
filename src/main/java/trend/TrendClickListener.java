package trend;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 黑龙江22选5 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class TrendClickListener implements View.OnClickListener {
    public final int kind;
    public final HLJ22X5TrendsActivity activity;

    public TrendClickListener(HLJ22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HLJ22X5TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.apiServiceHolder.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hlj22x5/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new LambdaObserver(new TrendDataObserverFactory(activity, 1), 24));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.viewModelHolder2.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().chartTitleText, "黑龙江22选5", activity);
                liveData.observe(activity, new LambdaObserver(new TrendDataObserverFactory(activity, 0), 24));
            }
        }
    }
}
