package handlers;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ObserverAdapter;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 河北20选5 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class TrendClickListener implements View.OnClickListener {
    public final int kind;
    public final HB20X5TrendsActivity activity;

    public TrendClickListener(HB20X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HB20X5TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.lazyViewModel.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hb20x5/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new ObserverAdapter(new TrendDataCallback(activity, 1), 18));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.lazyAdapter.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().headerTitleText, "河北20选5", activity);
                liveData.observe(activity, new ObserverAdapter(new TrendDataCallback(activity, 0), 18));
            }
        }
    }
}
