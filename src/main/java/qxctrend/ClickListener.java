/*
 * Turns a header tap into one action on the owning activity, chosen by kind. The refetch asks
 * RequestFactory for the trend endpoint, and the capture passes the chart's views and title to
 * TrendViewModel.loadTrend. Each result is observed with the activity as lifecycle owner and
 * reaches, through ApiObserver, a ResponseListener whose kind says how to read it.
 */
package qxctrend;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;
import qxctrend.ResponseListener;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final QXCTrendsActivity activity;

    public ClickListener(QXCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QXCTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/qixingcai/get");
                // The draws go to ResponseListener kind 1, which parses them into the chart.
                // Observing with the activity as owner stops delivery once it is destroyed.
                request.observe(activity, new ApiObserver(new ResponseListener(activity, 1), 21));
                return;
            }
            default: {
                // The loading indicator is shown here and hidden only by ResponseListener kind 0
                // when the capture's message arrives, so the two must stay paired.
                activity.showLoading();
                // The capture takes the content layout, the trend view, the title text and this
                // screen's fixed name string.
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().titleText, "七星彩", activity);
                capture.observe(activity, new ApiObserver(new ResponseListener(activity, 0), 21));
                return;
            }
        }
    }
}
