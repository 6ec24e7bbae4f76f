/*
 * Click handler for the trend activity, picked by the integer given to the constructor: 0 closes
 * the activity, 1 requests a fixed local trend endpoint, and any other value shows a dialog and
 * loads the trend into the bound views. Both loading branches observe a LiveData with the activity
 * as lifecycle owner. Results go through a FunctionObserver that wraps TrendsCallback with action
 * 1 or action 0.
 */
package lorverel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.LorveRelActivity;

import app.cache.RequestFactory;

import app.observer.FunctionObserver;

import repository.TrendRepository;

import viewmodel.TrendViewModel;

public final class TrendsClickListener implements View.OnClickListener {
    
    public final int action;
    public final LorveRelActivity activity;
    
    public TrendsClickListener(LorveRelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        LorveRelActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            // The two getClass calls only dereference the repository from presenter$delegate and
            // the view model; the request itself comes from RequestFactory.getRequest with a fixed
            // path.
            case 1: {
                ((TrendRepository) activity.presenter$delegate.getValue()).getClass();
                activity.getViewModel().getClass();
                LiveData liveData = RequestFactory.getRequest("api/trend/local/fj22x5/get");
                TrendsCallback callback = new TrendsCallback(activity, 1);
                // Using the activity as the lifecycle owner means results are delivered only while
                // it is active, and the observer is removed when it is destroyed.
                liveData.observe(activity, new FunctionObserver(callback, 1));
                return;
            }
            default: {
                // The dialog is posted before loading starts, and the result goes to
                // TrendsCallback action 0.
                activity.postShowDialog();
                TrendViewModel viewModel = (TrendViewModel) activity.viewModel$delegate.getValue();
                LinearLayout contentLayout = activity.getBinding().contentLayout;
                FJ22X5TrendView trendView = activity.getBinding().trendView;
                TextView titleText = activity.getBinding().titleDesc;
                viewModel.getClass();
                // The content layout, trend view and title text from the binding, together with a
                // fixed title string, are passed to loadTrend, which returns the LiveData observed
                // below.
                LiveData liveData2 = TrendViewModel.loadTrend(contentLayout, trendView, titleText, "福建22选5", activity);
                TrendsCallback callback2 = new TrendsCallback(activity, 0);
                liveData2.observe(activity, new FunctionObserver(callback2, 1));
                return;
            }
        }
    }
}
