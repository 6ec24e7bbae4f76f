/*
 * Runs the trend screen for "api/trend/shuangseqiu/get" in the same way as QXCTrendsActivity, with
 * its own binding type. Three Kotlin lazies from ComponentInitializer indexes 0–2 hold the
 * presenter, view model and SsqTrendBinding, and each is built on first read. The BaseActivity
 * hooks take the root and title bar from the binding, attach the three button listeners and fill
 * the header texts. onReady observes the request's LiveData through an ApiObserver built with
 * ResponseListener variant 0 and the value 22.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu;

import app.observer.ApiObserver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.SsqTrendBinding;

import app.cache.RequestFactory;

import ssqtrend.ClickListener;
import ssqtrend.ComponentInitializer;
import ssqtrend.ResponseListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SSQTrendsActivity extends BaseActivity {
    /**
     * Cached after the first read, so getBinding() returns the same SsqTrendBinding every time.
     */
    public final Lazy bindingLazy;
    public static final int DEFAULT_INDEX = 0;
    public final Lazy presenterLazy;
    public final Lazy viewModelLazy;

    /**
     * Nothing is built here: each ComponentInitializer runs only when its Lazy is first read.
     */
    public SSQTrendsActivity() {
        ComponentInitializer componentInitializer = new ComponentInitializer(this, 0);
        this.presenterLazy = LazyKt.lazy(componentInitializer);
        ComponentInitializer componentInitializer2 = new ComponentInitializer(this, 1);
        this.viewModelLazy = LazyKt.lazy(componentInitializer2);
        ComponentInitializer componentInitializer3 = new ComponentInitializer(this, 2);
        this.bindingLazy = LazyKt.lazy(componentInitializer3);
    }

    public final SsqTrendBinding getBinding() {
        return (SsqTrendBinding) this.bindingLazy.getValue();
    }

    @Override // base.BaseActivity
    public final View getContentView() {
        LinearLayout linearLearyoutRoot = getBinding().root;
        return linearLearyoutRoot;
    }

    @Override // base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().titleBar;
    }

    @Override // base.BaseActivity
    public final void onAfterSetup() {
        // The indexes 0, 1 and 2 let one ClickListener class tell the three buttons apart.
        getBinding().backButton.setOnClickListener(new ClickListener(this, 0));
        getBinding().shareButton.setOnClickListener(new ClickListener(this, 1));
        getBinding().moreButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override // base.BaseActivity
    public final void onReady() {
        // Force the lazy value to be created before the request is made.
        this.viewModelLazy.getValue();
        getViewModel();
        LiveData liveData = RequestFactory.getRequest("api/trend/shuangseqiu/get");
        // The lifecycle-aware observe delivers results only while this activity is active and
        // drops the observer when it is destroyed.
        ApiObserver apiObserver = new ApiObserver(new ResponseListener(this, 0), 22);
        liveData.observe(this, apiObserver);
    }

    @Override // base.BaseActivity
    public final void onViewReady() {
        getBinding().lotteryNameText.setText("双色球");
        getBinding().titleText.setText(e.displayNickname() + " - 双色球走势图");
        e.loadUserAvatar(getBinding().headerView);
        getBinding().drawDaysText.setText("每二四日开奖");
        getBinding().titleText.setTextSize(18.0f);
        // INVISIBLE keeps the view's layout space, unlike GONE.
        getBinding().hiddenView.setVisibility(View.INVISIBLE);
    }

}
