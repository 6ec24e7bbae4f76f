/*
 * Handles the header buttons of the 快乐8 trend chart screen, chosen by the kind given at
 * construction. A refresh requests the draws again and sends the response to ResultHandler's kind
 * 0, which fills the chart. Saving shows the loading state and passes the content, chart and title
 * views to TrendViewModel.loadTrend, whose message goes to ResultHandler's kind 1, which hides the
 * loading state.
 */
package c4;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import c4.ResultHandler;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KL8TrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final KL8TrendsActivity activity;

    public ClickListener(KL8TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KL8TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/kuaile8/get");
                // The refreshed draws reach ResultHandler kind 0, which parses them, reverses them
                // and redraws the chart.
                request.observe(activity, new ApiObserver(new ResultHandler(activity, 0), 16));
                return;
            }
            default: {
                // The loading state stays until ResultHandler kind 1 receives the capture message
                // and hides it.
                activity.showLoading();
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().llContent, activity.getBinding().trendView, activity.getBinding().tvTitle, "快乐8", activity);
                capture.observe(activity, new ApiObserver(new ResultHandler(activity, 1), 16));
                return;
            }
        }
    }
}
