package handlers;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 上海天天彩选4 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final SHTTCX4TrendsActivity activity;

    public ClickListener(SHTTCX4TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SHTTCX4TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.repository.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/shttcx4/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new ApiObserver(new ResultCallback(activity, 1), 1));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.viewModel.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().headerText, "上海天天彩选4", activity);
                liveData.observe(activity, new ApiObserver(new ResultCallback(activity, 0), 1));
            }
        }
    }
}
