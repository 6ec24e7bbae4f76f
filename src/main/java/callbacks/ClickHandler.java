/*
 * Handles the header buttons of the 七乐彩 trend screen, and kind picks the action: 0 finishes the
 * activity, 1 requests the draws again, and any other kind saves the chart as an image. Both
 * requests deliver their result through LiveData, observed with the activity as lifecycle owner,
 * and ResponseHandler receives the results.
 */
package callbacks;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import callbacks.ResponseHandler;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final QLCTrendsActivity activity;

    public ClickHandler(QLCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QLCTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.viewModel.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/qilecai/get");
                // Kind 0 of ResponseHandler parses the draws, reverses them and refills the chart.
                request.observe(activity, new ApiObserver(new ResponseHandler(activity, 0), 20));
                return;
            }
            default: {
                // The loading view is shown before the capture starts; only ResponseHandler kind 1
                // hides it again, after it shows the returned message.
                activity.showLoading();
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().headerText, "七乐彩", activity);
                capture.observe(activity, new ApiObserver(new ResponseHandler(activity, 1), 20));
                return;
            }
        }
    }
}
