package z4;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 海南4+1 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class TrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final HN4J1TrendsActivity activity;

    public TrendsClickListener(HN4J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HN4J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.lazyApiClient.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hn4j1/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new CallbackObserver(new TrendsDataObserver(activity, 1), 0));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.lazyViewModel.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().tvTitle, "海南4+1", activity);
                liveData.observe(activity, new CallbackObserver(new TrendsDataObserver(activity, 0), 0));
            }
        }
    }
}
