/*
 * Hosts the 排列三 trend screen. A view binding supplies the layout, and three lazies built from
 * CombinationUtil with indexes 0, 1 and 2 supply shared objects, index 2 being the binding.
 * onViewReady fills the title texts, onReady requests the trend data and observes it for this
 * activity's lifecycle, and onAfterSetup wires the three buttons.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan;

import app.observer.ApiObserver;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.ActivityPlsTrendsBinding;

import app.cache.RequestFactory;

import callback.LotteryType;
import callback.CombinationUtil;
import callback.ResponseHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PLSTrendsActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public final Lazy lazyIndex0 = LazyKt.lazy(new CombinationUtil(this, 0));
    public final Lazy viewModel = LazyKt.lazy(new CombinationUtil(this, 1));
    public final Lazy binding = LazyKt.lazy(new CombinationUtil(this, 2));

    @Override
    public final View getContentView() {
        return getBinding().getRoot();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("排列三");
        getBinding().chartTitleText.setText(e.displayNickname() + " - 排列三走势图");
        e.loadUserAvatar(getBinding().logoView);
        getBinding().subtitleText.setText("每日开奖");
        getBinding().chartTitleText.setTextSize(18);
        // INVISIBLE keeps the button's layout space, unlike GONE.
        getBinding().extraButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // getValue forces the lazy to create its object now, before the request is observed.
        viewModel.getValue();
        getViewModel();
        // 请求排列三走势数据
        LiveData trendData = RequestFactory.getRequest("api/trend/pailiesan/get");
        ResponseHandler handler = new ResponseHandler(this, 1);
        // With this activity as lifecycle owner, LiveData stops delivering updates once the
        // activity is destroyed.
        trendData.observe(this, new ApiObserver(handler, 18));
    }

    @Override
    public final void onAfterSetup() {

        // Each button gets a LotteryType listener with its own index.
        getBinding().backButton.setOnClickListener(new LotteryType(this, 0));
        getBinding().leftButton.setOnClickListener(new LotteryType(this, 1));
        getBinding().rightButton.setOnClickListener(new LotteryType(this, 2));
    }

    public final ActivityPlsTrendsBinding getBinding() {
        // The cast throws ClassCastException unless index 2 of CombinationUtil produces an
        // ActivityPlsTrendsBinding.
        return (ActivityPlsTrendsBinding) binding.getValue();
    }
}
