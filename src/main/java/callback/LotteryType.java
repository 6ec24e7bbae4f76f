/*
 * Handles the header buttons of the 排列三 trend chart screen, chosen by the kind given at
 * construction. Kind 0 closes the screen, kind 1 requests the draws again, and any other kind
 * shows the loading state and captures the chart through TrendViewModel.loadTrend. The refresh
 * sends its response to ResponseHandler kind 1, and the capture sends its message to
 * ResponseHandler kind 0.
 */
package callback;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import callback.ResponseHandler;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class LotteryType implements View.OnClickListener {
    public final int kind;
    public final PLSTrendsActivity activity;

    public LotteryType(PLSTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PLSTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModel.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/pailiesan/get");
                // ResponseHandler kind 1 takes the draw response here, while kind 0 is used for
                // the capture message below.
                request.observe(activity, new ApiObserver(new ResponseHandler(activity, 1), 18));
                return;
            }
            default: {
                // The loading state set here is cleared only when the capture result reaches
                // ResponseHandler kind 0.
                activity.showLoading();
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().chartTitleText, "排列三", activity);
                capture.observe(activity, new ApiObserver(new ResponseHandler(activity, 0), 18));
                return;
            }
        }
    }
}
