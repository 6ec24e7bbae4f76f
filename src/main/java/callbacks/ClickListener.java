/*
 * Handles the header buttons of two trend screens, 福彩3D and 排列五. The owner's runtime type picks
 * the screen and kind picks the action: 0 finishes the activity, 1 requests that screen's draws
 * again, and any other kind shows the loading view and saves the chart as an image. ResultCallback
 * receives the 福彩3D results and ObserverCallback receives the 排列五 results; in both, kind 0 refills
 * the chart, and kind 1 shows the message and hides the loading view.
 */
package callbacks;

import android.view.View;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.observer.ApiObserver;
import callbacks.ObserverCallback;
import callbacks.ResultCallback;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;
import repository.TrendRepository;
import viewmodel.TrendViewModel;

/** Header buttons of the trend chart screen: 0 closes it, 1 requests the draws again, any other kind saves the chart as an image. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner instanceof FC3DTrendsActivity) {
        FC3DTrendsActivity a = (FC3DTrendsActivity) this.owner;
            switch (this.kind) {
                case 0:
                    a.finish();
                    return;
                case 1: {
                    ((TrendRepository) a.bindingLazy.getValue()).getClass();
                    a.getViewModel().getClass();
                    LiveData request = RequestFactory.getRequest("api/trend/fucai3d/get");
                    // With kind 0, ResultCallback parses the DataBean's array, reverses it and
                    // sets it on the trend view.
                    request.observe(a, new ApiObserver(new ResultCallback(a, 0), 15));
                    return;
                }
                default: {
                    a.showLoading();
                    LiveData capture = TrendViewModel.loadTrend(a.binding().contentLayout, a.binding().trendView, a.binding().subtitleText, "福彩3D", a);
                    // With kind 1, ResultCallback shows the capture message and hides the loading
                    // view that was shown just above.
                    capture.observe(a, new ApiObserver(new ResultCallback(a, 1), 15));
                    return;
                }
            }
        }
        if (this.owner instanceof PLWTrendsActivity) {
        PLWTrendsActivity a = (PLWTrendsActivity) this.owner;
            switch (this.kind) {
                case 0:
                    a.finish();
                    return;
                case 1: {
                    ((TrendRepository) a.apiLazy.getValue()).getClass();
                    a.getViewModel().getClass();
                    LiveData request = RequestFactory.getRequest("api/trend/pailiewu/get");
                    // This follows the same flow as 福彩3D, with this screen's endpoint and
                    // ObserverCallback.
                    request.observe(a, new ApiObserver(new ObserverCallback(a, 0), 19));
                    return;
                }
                default: {
                    a.showLoading();
                    LiveData capture = TrendViewModel.loadTrend(a.getBinding().g, a.getBinding().h, a.getBinding().l, "排列五", a);
                    capture.observe(a, new ApiObserver(new ObserverCallback(a, 1), 19));
                    return;
                }
            }
        }
        // An owner of any other type fails on the first click, so a listener wired to the wrong
        // screen is not silently ignored.
        throw new IllegalStateException("Unknown owner " + this.owner);
    }
}
