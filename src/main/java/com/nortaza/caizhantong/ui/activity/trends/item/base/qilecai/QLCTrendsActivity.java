/*
 * Screen that shows the trend chart layout held in TrendChartBinding. After filling the header
 * texts, it fetches "api/trend/qilecai/get" in onReady and routes the LiveData result through
 * ApiObserver to a ResponseHandler. Click handlers for three buttons are attached in onAfterSetup.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai;

import app.observer.ApiObserver;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import app.cache.RequestFactory;

import com.bumptech.glide.e;

import databinding.TrendChartBinding;

import callbacks.ClickHandler;
import callbacks.LazyInitializer;
import callbacks.ResponseHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QLCTrendsActivity extends BaseActivity {
    public static final int ZERO = 0;

    /**
     * Each delegate is created by LazyInitializer with a different index. Its value is built on
     * first getValue(), and the index 2 delegate is the one getBinding casts to TrendChartBinding.
     */
    public final Lazy extraDelegate = LazyKt.lazy(new LazyInitializer(this, 0));

    public final Lazy bindingDelegate = LazyKt.lazy(new LazyInitializer(this, 2));

    public final Lazy viewModel = LazyKt.lazy(new LazyInitializer(this, 1));

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("七乐彩");
        getBinding().headerText.setText(e.displayNickname() + " - 七乐彩走势图");
        e.loadUserAvatar(getBinding().iconView);
        getBinding().scheduleText.setText("每一三五开奖");
        getBinding().headerText.setTextSize(18.0F);
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        getBinding().actionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // Forces the lazy view model to be created before the request observer is registered.
        viewModel.getValue();
        getViewModel();
        LiveData request = RequestFactory.getRequest("api/trend/qilecai/get");
        ResponseHandler handler = new ResponseHandler(this, 0);
        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // active and observation stops when it is destroyed.
        request.observe(this, new ApiObserver(handler, 20));
    }

    @Override
    public final void onAfterSetup() {
        // The same ClickHandler class serves all three buttons, told apart by the index 0, 1 or 2.
        getBinding().startButton.setOnClickListener(new ClickHandler(this, 0));
        getBinding().centerButton.setOnClickListener(new ClickHandler(this, 1));
        getBinding().endButton.setOnClickListener(new ClickHandler(this, 2));
    }

    public final TrendChartBinding getBinding() {
        return (TrendChartBinding)this.bindingDelegate.getValue();
    }
}
