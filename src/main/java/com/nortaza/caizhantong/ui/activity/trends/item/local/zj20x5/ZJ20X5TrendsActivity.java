/*
 * Screen that shows a trend chart with a fixed title, a draw schedule label and the user's avatar
 * and name from helper calls. The view model, an API object and the ActivityTrendsBinding are each
 * created lazily by TrendLazyFactory with indices 0, 1 and 2, and none is built before its first
 * getValue call. The base class hooks fill in the header text, wire three action views to
 * TrendClickListener instances, and finally subscribe to a request for this chart's data.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5;

import app.observer.ApiObserver;

import app.trend.binding.IsNightModeEnabled;
import app.trend.binding.TrendClickListener;
import app.trend.binding.TrendLazyFactory;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import app.databinding.ActivityTrendsBinding;

import app.cache.RequestFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ZJ20X5TrendsActivity extends BaseActivity {

    /**
     * Set in the static initializer rather than here.
     */
    public static final int DEFAULT_CODE;

    public final Lazy viewModelLazy;

    public final Lazy apiLazy;

    public final Lazy bindingLazy;

    public ZJ20X5TrendsActivity() {
        // Each index selects what the factory builds for that lazy, so the three indices must stay
        // distinct and keep this order.
        this.viewModelLazy = LazyKt.lazy(new TrendLazyFactory(this, 0));
        this.apiLazy = LazyKt.lazy(new TrendLazyFactory(this, 1));
        this.bindingLazy = LazyKt.lazy(new TrendLazyFactory(this, 2));
    }

    @Override
    public final View getContentView() {
        // This is the first getValue on the binding, so the binding is created here if no earlier
        // call has done it.
        LinearLayout root = ((ActivityTrendsBinding) this.bindingLazy.getValue()).getRoot();
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return ((ActivityTrendsBinding) this.bindingLazy.getValue()).loadingView;
    }

    @Override
    public final void onViewReady() {
        ((ActivityTrendsBinding) this.bindingLazy.getValue()).nameText.setText("浙江20选5");

        ((ActivityTrendsBinding) this.bindingLazy.getValue()).titleText.setText(e.displayNickname() + " - 浙江20选5走势图");

        // The avatar loads into the binding's headerView, and the title set just above also
        // includes the user's name.
        e.loadUserAvatar(((ActivityTrendsBinding) this.bindingLazy.getValue()).headerView);
        ((ActivityTrendsBinding) this.bindingLazy.getValue()).scheduleText.setText("每日开奖");
        ((ActivityTrendsBinding) this.bindingLazy.getValue()).titleText.setTextSize(18.0f);

        ((ActivityTrendsBinding) this.bindingLazy.getValue()).hiddenView.setVisibility(View.INVISIBLE);
    }

    /**
     * The three action views each get a TrendClickListener that differs only by index 0, 1 or 2.
     */
    @Override
    public final void onAfterSetup() {
        ((ActivityTrendsBinding) this.bindingLazy.getValue()).firstActionView.setOnClickListener(new TrendClickListener(this, 0));
        ((ActivityTrendsBinding) this.bindingLazy.getValue()).secondActionView.setOnClickListener(new TrendClickListener(this, 1));
        ((ActivityTrendsBinding) this.bindingLazy.getValue()).thirdActionView.setOnClickListener(new TrendClickListener(this, 2));
    }

    /**
     * Called after setup. It forces the lazily built API object and the view model into existence
     * before the data subscription starts.
     */
    @Override
    public final void onReady() {
        // 触发懒加载
        this.apiLazy.getValue();
        getViewModel();
        // The returned live data is tied to this activity's lifecycle through observe. ApiObserver
        // passes results to an IsNightModeEnabled callback built with index 0 and is given 3 as
        // its second argument.
        var liveData = RequestFactory.getRequest("api/trend/local/zj20x5/get");
        IsNightModeEnabled callback = new IsNightModeEnabled(this, 0);
        liveData.observe(this, new ApiObserver(callback, 3));
    }

    /**
     * Returns the same single binding instance that the overridden hooks use.
     */
    public final ActivityTrendsBinding getBinding() {
        return (ActivityTrendsBinding) this.bindingLazy.getValue();
    }

    static {
        // Gives DEFAULT_CODE its only value, 0.
        DEFAULT_CODE = 0;
    }
}
