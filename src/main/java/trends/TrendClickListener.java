/*
 * Routes the header buttons of the trend chart screen by kind. Kind 0 finishes the activity. Kind
 * 1 observes a fresh draw request and feeds its DataBean to a kind-0 ResponseHandler, which fills
 * the chart. Any other kind starts the loading state and observes the image capture, whose message
 * goes to a kind-1 ResponseHandler.
 */
package trends;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import repository.TrendRepository;
import trends.ResponseHandler;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class TrendClickListener implements View.OnClickListener {
    public final int kind;
    public final DLTTrendsActivity activity;

    public TrendClickListener(DLTTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DLTTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.lazyViewModel.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/daletou/get");
                // Observed with the activity as lifecycle owner, so delivery stops once the screen
                // is destroyed; each click adds its own observer.
                request.observe(activity, new ApiObserver(new ResponseHandler(activity, 0), 14));
                return;
            }
            default: {
                // Loading is shown before the capture starts, because the kind-1 ResponseHandler
                // is the step that hides it again.
                activity.showLoading();
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().chartTitleView, "大乐透", activity);
                capture.observe(activity, new ApiObserver(new ResponseHandler(activity, 1), 14));
                return;
            }
        }
    }
}
