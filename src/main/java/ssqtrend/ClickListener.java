/*
 * Turns a header tap into one action on the owning activity, chosen by kind. The refetch asks
 * RequestFactory for the trend endpoint, and the capture passes the chart's views and title to
 * TrendViewModel.loadTrend. Both are observed with the activity as lifecycle owner and handed
 * through ApiObserver to a ResponseListener.
 */
package ssqtrend;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import repository.TrendRepository;
import ssqtrend.ResponseListener;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final SSQTrendsActivity activity;

    public ClickListener(SSQTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SSQTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/shuangseqiu/get");
                // The draws go to ResponseListener kind 0, which parses them into the chart.
                // Observing with the activity as owner stops delivery once it is destroyed.
                request.observe(activity, new ApiObserver(new ResponseListener(activity, 0), 22));
                return;
            }
            default: {
                // The loading indicator is shown here and hidden only by ResponseListener kind 1
                // when the capture's message arrives, so the two must stay paired.
                activity.showLoading();
                // The capture takes the content layout, the trend view, the title text and this
                // screen's fixed name string.
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().titleText, "双色球", activity);
                capture.observe(activity, new ApiObserver(new ResponseListener(activity, 1), 22));
                return;
            }
        }
    }
}
