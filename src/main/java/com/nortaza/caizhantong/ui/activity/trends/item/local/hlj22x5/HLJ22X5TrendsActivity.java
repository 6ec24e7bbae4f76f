/*
 * Screen for the Heilongjiang 22-pick-5 trend chart. It binds a shared trend layout, sets its
 * titles and header, and wires its buttons. Its binding and repository come lazily from
 * TrendLazyInitializer, chosen by index. In onReady it forces those to load and observes LiveData
 * for the hlj22x5 trend request, handing results to an observer built from
 * TrendDataObserverFactory.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.TrendsActivityBinding;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import kotlin.Lazy;

import repository.TrendRepository;

import trend.TrendClickListener;
import trend.TrendLazyInitializer;
import trend.TrendDataObserverFactory;
import kotlin.LazyKt;

public final class HLJ22X5TrendsActivity extends BaseActivity {
    /**
     * The three holders differ only in the index passed to TrendLazyInitializer; each value is
     * built on its first getValue call.
     */
    public final Lazy viewModelHolder2 = LazyKt.lazy(new TrendLazyInitializer(this,
            0));

    public final Lazy apiServiceHolder = LazyKt.lazy(new TrendLazyInitializer(this,
            1));

    public final Lazy bindingHolder = LazyKt.lazy(new TrendLazyInitializer(this,
            2));

    @Override
    public final View getContentView() {
        final LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onReady() {
        ((TrendRepository) apiServiceHolder.getValue()).getClass();

        getViewModel().getClass();
        LiveData liveData =
                RequestFactory.getRequest("api/trend/local/hlj22x5/get");
        TrendDataObserverFactory observerFactory = new TrendDataObserverFactory(this,
                1);
        liveData.observe(this, new LambdaObserver(observerFactory, 24));
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("黑龙江22选5");

        getBinding().chartTitleText.setText(
                e.displayNickname() + " - 黑龙江22选5走势图"
        );

        e.loadUserAvatar(getBinding().bannerView);

        getBinding().drawTimeText.setText("每日开奖");

        getBinding().chartTitleText.setTextSize(18);

        getBinding().headerActionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAfterSetup() {
        // One listener class serves all three buttons, with the index selecting the action.
        getBinding().backButton.setOnClickListener(new TrendClickListener(this, 0));
        getBinding().menuButton.setOnClickListener(new TrendClickListener(this, 1));
        getBinding().refreshButton.setOnClickListener(new TrendClickListener(this, 2));
    }

    public final TrendsActivityBinding getBinding() {
        // The first call builds the binding through the lazy holder; later calls return the same
        // instance.
        return (TrendsActivityBinding) bindingHolder.getValue();
    }
}
