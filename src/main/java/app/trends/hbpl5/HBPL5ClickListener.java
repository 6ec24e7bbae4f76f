/*
 * Handles clicks on the HBPL5 trends screen, with the type fixed at construction choosing the
 * action: 0 closes the activity, 1 requests trend data from the local endpoint, and any other
 * value shows the loading state and asks TrendViewModel to load the trend into the binding's
 * content layout, trend view and title. Both loading paths deliver their LiveData result to an
 * HBPL5DataCallback, observed with the activity as lifecycle owner so delivery stops once it is
 * destroyed.
 */
package app.trends.hbpl5;

import repository.TrendRepository;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import viewmodel.TrendViewModel;

public final class HBPL5ClickListener implements View.OnClickListener {
    public final int type;
    public final HBPL5TrendsActivity activity;

    public HBPL5ClickListener(HBPL5TrendsActivity hBPL5TrendsActivity, int i) {
        this.type = i;
        this.activity = hBPL5TrendsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // 请求河北排列五走势数据
                ((TrendRepository) activity.apiLazy.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/hbpl5/get");
                // A type 1 callback takes its parsing branch, treating each emitted value as a
                // DataBean.
                HBPL5DataCallback callback = new HBPL5DataCallback(activity, 1);
                liveData.observe(activity, new LambdaObserver(callback, 20));
                return;
            }
            default: {
                activity.showLoading();
                TrendViewModel viewModel = (TrendViewModel) activity.viewModelLazy.getValue();
                LinearLayout contentLayout = activity.getBinding().contentLayout;
                HBPL5TrendView trendView = activity.getBinding().trendView;
                TextView titleText = activity.getBinding().chartTitle;
                viewModel.getClass();
                LiveData liveData = TrendViewModel.loadTrend(contentLayout, trendView, titleText, "河北排列五", activity);
                // A type 0 callback treats the value as a message string, toasts it and hides the
                // loading shown above.
                HBPL5DataCallback callback = new HBPL5DataCallback(activity, 0);
                liveData.observe(activity, new LambdaObserver(callback, 20));
                return;
            }
        }
    }
}
