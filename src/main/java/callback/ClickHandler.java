package callback;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 河北排列七 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final HBPL7TrendsActivity activity;

    public ClickHandler(HBPL7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HBPL7TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.serviceHolder.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hbpl7/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new LambdaObserver(new TrendDataCallback(activity, 0), 22));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.apiHolder.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().chartTitleText, "河北排列七", activity);
                liveData.observe(activity, new LambdaObserver(new TrendDataCallback(activity, 1), 22));
            }
        }
    }
}
