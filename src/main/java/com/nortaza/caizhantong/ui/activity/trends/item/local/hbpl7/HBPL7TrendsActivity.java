/*
 * Shows the trend page on a shared trend layout. It sets the page and chart titles and the
 * draw-schedule text, hides the menu button, attaches handlers to the back, refresh and share
 * buttons, and observes a request for the trend data. Its binding and two other dependencies come
 * from lazy holders, so each is built the first time its getValue runs.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import callback.ClickHandler;
import callback.LazyProvider;
import callback.TrendDataCallback;

import com.bumptech.glide.e;


import kotlin.Lazy;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import repository.TrendRepository;
import kotlin.LazyKt;

/**
 * <p>Description: [河北排列七走势图页面].</p>
 */
public final class HBPL7TrendsActivity extends BaseActivity {
    public static final int START_INDEX = 0;

    /**
     * The three holders differ only in the index given to LazyProvider. LazyKt.lazy runs the
     * provider once, on the first getValue.
     */
    public final Lazy apiHolder = LazyKt.lazy(new LazyProvider(this, 0));
    public final Lazy serviceHolder = LazyKt.lazy(new LazyProvider(this, 1));
    public final Lazy bindingHolder = LazyKt.lazy(new LazyProvider(this, 2));

    public final ActivityTrendBinding getBinding() {
        return (ActivityTrendBinding) bindingHolder.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("河北排列七");
        getBinding().chartTitleText.setText(e.displayNickname() + " - 河北排列七走势图");
        e.loadUserAvatar(getBinding().iconView);
        getBinding().scheduleText.setText("每一三五开奖");
        getBinding().chartTitleText.setTextSize(18);

        getBinding().menuButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onReady() {
        TrendRepository service = (TrendRepository) serviceHolder.getValue();
        getViewModel();
        LiveData liveData = RequestFactory.getRequest("api/trend/local/hbpl7/get");
        // With this activity as lifecycle owner, LiveData delivers results only while the activity
        // is at least started, and removes the observer on destroy.
        liveData.observe(this, new LambdaObserver(new TrendDataCallback(this, 0), 22));
    }

    @Override
    public final void onAfterSetup() {
        // Each listener is a ClickHandler bound to this activity, told apart by the index 0, 1 or
        // 2.
        getBinding().backButton.setOnClickListener(new ClickHandler(this, 0));
        getBinding().refreshButton.setOnClickListener(new ClickHandler(this, 1));
        getBinding().shareButton.setOnClickListener(new ClickHandler(this, 2));
    }
}
