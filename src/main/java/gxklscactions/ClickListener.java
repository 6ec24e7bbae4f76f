package gxklscactions;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 广西快乐双彩 trend screen: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final GXKLSCTrendsActivity activity;

    public ClickListener(GXKLSCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GXKLSCTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.repository.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/gxklsc/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new LambdaObserver(new ResultCallback(activity, 1), 16));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.vm.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().chartTitleText, "广西快乐双彩", activity);
                liveData.observe(activity, new LambdaObserver(new ResultCallback(activity, 0), 16));
            }
        }
    }
}
