package actions;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 福建31选7 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final FJ31X7TrendsActivity activity;

    public ClickAction(FJ31X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FJ31X7TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/fj31x7/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new LambdaObserver(new ResultAction(activity, 1), 2));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.lazyHelper.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().titleText, "福建31选7", activity);
                liveData.observe(activity, new LambdaObserver(new ResultAction(activity, 0), 2));
            }
        }
    }
}
