/*
 * Handles the header buttons of the horizontal 快乐8 trend screen, and kind picks the action: 0
 * finishes the activity, 1 requests the draws again, and any other kind saves the chart as an
 * image. Both requests deliver their result through LiveData, observed with the activity as
 * lifecycle owner, and ResponseCallback receives the results.
 */
package callbacks;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import callbacks.ResponseCallback;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz.KL8TrendsHorizActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class ClickListenerFactory implements View.OnClickListener {
    public final int kind;
    public final KL8TrendsHorizActivity activity;

    public ClickListenerFactory(KL8TrendsHorizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KL8TrendsHorizActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ((TrendRepository) activity.apiLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/kuaile8/get");
                // Kind 0 of ResponseCallback keeps at most the 40 newest draws, reverses them into
                // oldest-first order and fills the chart.
                request.observe(activity, new ApiObserver(new ResponseCallback(activity, 0), 17));
                return;
            }
            default: {
                // The loading view is shown before the capture starts; ResponseCallback kind 1
                // hides it when the message comes back.
                activity.showLoading();
                LiveData capture = TrendViewModel.loadTrend(activity.getBinding().contentLayout, activity.getBinding().trendView, activity.getBinding().tvChartTitle, "横版快乐8", activity);
                capture.observe(activity, new ApiObserver(new ResponseCallback(activity, 1), 17));
                return;
            }
        }
    }
}
