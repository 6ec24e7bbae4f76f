/*
 * Handles three clickable actions of the GD36X7 trends screen, chosen by mode. Mode 0 closes the
 * screen, mode 1 fetches trend data with a GET request, and any other value shows a loading state
 * and loads the trend into the bound views. Both requests deliver their result to a
 * TrendResponseHandler on the same activity, created with mode 0 or 1 so that the two responses
 * are handled apart.
 */
package app.ui.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import viewmodel.TrendViewModel;

public final class GD36X7TrendsClickListener implements View.OnClickListener {
   public final int mode;
   public final GD36X7TrendsActivity activity;

   public GD36X7TrendsClickListener(GD36X7TrendsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GD36X7TrendsActivity activity = this.activity;
      switch (this.mode) {
         case 0:
            activity.finish();
            return;
         case 1: {
            activity.viewModel.getValue();
            activity.getViewModel();
            LiveData liveData = RequestFactory.getRequest("api/trend/local/gd36x7/get");
            TrendResponseHandler handler = new TrendResponseHandler(activity, 0);
            liveData.observe(activity, new LambdaObserver(handler, 12));
            return;
         }
         default: {
            // showLoading runs before the request starts, so the indicator is already up while the
            // trend loads.
            activity.showLoading();
            activity.rootState.getValue();
            LinearLayout contentLayout = activity.getBinding().contentLayout;
            GD36X7TrendView trendView = activity.getBinding().trendView;
            TextView labelText = activity.getBinding().tvHeader;
            // loadTrend takes the content layout, trend view and header text from the binding plus
            // a fixed label, so getBinding() must already be usable when the click arrives.
            LiveData liveData = TrendViewModel.loadTrend(contentLayout, trendView, labelText, "\u5e7f\u4e1c36\u90097", activity);
            TrendResponseHandler handler = new TrendResponseHandler(activity, 1);
            liveData.observe(activity, new LambdaObserver(handler, 12));
         }
      }
   }
}
