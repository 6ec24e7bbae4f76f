package handlers;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import app.observer.LambdaObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Button clicks of the 华东15选5, 黑龙江36选7, 江苏7位数 trend screens: kind 0 closes it, 1 requests the draws again, 2 saves the chart as an image. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ClickHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity instanceof HD15X5TrendsActivity) {
            HD15X5TrendsActivity activity = (HD15X5TrendsActivity) this.activity;
            switch (this.kind) {
                case 0:
                    activity.finish();
                    return;
                case 1: {
                    ((TrendRepository) activity.lazyApi.getValue()).getClass();
                    activity.getViewModel().getClass();
                    LiveData liveData = RequestFactory.getRequest("api/trend/local/hd15x5/get");
                    // The data kind of the callback fills the chart, as on first load.
                    liveData.observe(activity, new LambdaObserver(new ResponseCallback(activity, 1), 23));
                    return;
                }
                default: {
                    // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                    activity.showLoading();
                    TrendViewModel viewModel = (TrendViewModel) activity.lazyFirst.getValue();
                    viewModel.getClass();
                    LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().tvTrendTitle, "华东15选5", activity);
                    liveData.observe(activity, new LambdaObserver(new ResponseCallback(activity, 0), 23));
                }
            }
            return;
        }
        if (this.activity instanceof HLJ36X7TrendsActivity) {
            HLJ36X7TrendsActivity activity = (HLJ36X7TrendsActivity) this.activity;
            switch (this.kind) {
                case 0:
                    activity.finish();
                    return;
                case 1: {
                    ((TrendRepository) activity.matchLazy.getValue()).getClass();
                    activity.getViewModel().getClass();
                    LiveData liveData = RequestFactory.getRequest("api/trend/local/hlj36x7/get");
                    // The data kind of the callback fills the chart, as on first load.
                    liveData.observe(activity, new LambdaObserver(new ResultHandler(activity, 1), 25));
                    return;
                }
                default: {
                    // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                    activity.showLoading();
                    TrendViewModel viewModel = (TrendViewModel) activity.bindingLazy.getValue();
                    viewModel.getClass();
                    LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().g, activity.getBinding().h, activity.getBinding().l, "黑龙江36选7", activity);
                    liveData.observe(activity, new LambdaObserver(new ResultHandler(activity, 0), 25));
                }
            }
            return;
        }
        JS7WSTrendsActivity activity = (JS7WSTrendsActivity) this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/js7ws/get");
                // The data kind of the callback fills the chart, as on first load.
                liveData.observe(activity, new ApiObserver(new ResultCallback(activity, 1), 0));
                return;
            }
            default: {
                // Saves the chart as an image; the callback's other kind shows the message and ends the loading.
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.holderLazy.getValue();
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().headlineView, "江苏7位数", activity);
                liveData.observe(activity, new ApiObserver(new ResultCallback(activity, 0), 0));
            }
        }
    }
}
