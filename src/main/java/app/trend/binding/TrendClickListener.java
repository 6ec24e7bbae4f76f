/*
 * Handles clicks on the trends screen. One listener class serves three actions, chosen by the
 * integer passed at construction. Action 0 closes the activity. Action 1 requests data from a
 * fixed API path. Any other value shows a dialog and loads the trend chart through the view model.
 * Both loading paths pass their LiveData results to an ApiObserver bound to the activity's
 * lifecycle.
 */
package app.trend.binding;

import app.observer.ApiObserver;

import repository.TrendRepository;

import viewmodel.TrendViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;

import app.cache.RequestFactory;

public final class TrendClickListener implements View.OnClickListener {
    /**
     * Selects the click behaviour: 0 finishes the activity, 1 makes the request, and every other
     * value, negatives included, takes the default branch.
     */
    public final int action;
    public final ZJ20X5TrendsActivity activity;

    public TrendClickListener(ZJ20X5TrendsActivity zJ20X5TrendsActivity, int i) {
        this.action = i;
        this.activity = zJ20X5TrendsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ZJ20X5TrendsActivity zJ20X5TrendsActivity = this.activity;
        switch (i) {
            case 0: {
                zJ20X5TrendsActivity.finish();
                return;
            }
            case 1: {
                ((TrendRepository) zJ20X5TrendsActivity.apiLazy.getValue()).getClass();
                zJ20X5TrendsActivity.getViewModel().getClass();
                LiveData request = RequestFactory.getRequest("api/trend/local/zj20x5/get");
                IsNightModeEnabled isNightModeEnabled = new IsNightModeEnabled(zJ20X5TrendsActivity, 0);
                // With the activity as lifecycle owner, results arrive only while it is active,
                // and the observer is dropped when it is destroyed. Each click registers one more
                // observer on the LiveData returned for that click.
                request.observe(zJ20X5TrendsActivity, new ApiObserver(isNightModeEnabled, 3));
                return;
            }
            default: {
                // The dialog is requested before the load starts, so it is already asked for when
                // any result arrives.
                zJ20X5TrendsActivity.postShowDialog();
                TrendViewModel trendViewModel = (TrendViewModel) zJ20X5TrendsActivity.viewModelLazy.getValue();
                LinearLayout trendContainer = zJ20X5TrendsActivity.getBinding().trendContainer;
                ZJ20X5TrendView trendView = zJ20X5TrendsActivity.getBinding().trendView;
                TextView trendLabel = zJ20X5TrendsActivity.getBinding().titleText;
                trendViewModel.getClass();
                // loadTrend is called statically. It takes the container, chart view and title
                // text from the activity's binding, plus a fixed title string, and returns the
                // LiveData observed below.
                LiveData loadTrend = TrendViewModel.loadTrend(trendContainer, trendView, trendLabel, "浙江20选5", zJ20X5TrendsActivity);
                IsNightModeEnabled isNightModeEnabled2 = new IsNightModeEnabled(zJ20X5TrendsActivity, 1);
                loadTrend.observe(zJ20X5TrendsActivity, new ApiObserver(isNightModeEnabled2, 3));
                return;
            }
        }
    }
}
