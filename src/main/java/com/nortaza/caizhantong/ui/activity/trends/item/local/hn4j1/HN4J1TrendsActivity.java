/*
 * Hosts the 海南4+1 trend screen on top of BaseActivity. The view model, API client and view binding
 * are each held in a Kotlin Lazy built from LazyFactory, so none is created until first read.
 * onViewReady fills the header texts and hides the previous button. onReady forces the API client
 * and view model into existence and observes the LiveData from RequestFactory for the local hn4j1
 * trend path. onAfterSetup wires three buttons to TrendsClickListener instances told apart by
 * index.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;


import app.cache.RequestFactory;

import kotlin.Lazy;

import z4.LazyFactory;
import z4.TrendsClickListener;
import z4.TrendsDataObserver;
import z4.CallbackObserver;
import kotlin.LazyKt;

/**
 * 海南4+1走势图
 */
public final class HN4J1TrendsActivity extends BaseActivity {

    public static final int START_INDEX = 0;

    public final Lazy lazyViewModel;
    public final Lazy lazyApiClient;
    public final Lazy lazyBinding;


     /**
      * Each holder is built from LazyFactory with this activity and a distinct index, 0 to 2.
      */
     public HN4J1TrendsActivity() {
        LazyFactory viewModelInit = new LazyFactory(this, 0);
        this.lazyViewModel = LazyKt.lazy(viewModelInit);
        LazyFactory apiClientInit = new LazyFactory(this, 1);
        this.lazyApiClient = LazyKt.lazy(apiClientInit);

         LazyFactory bindingInit = new LazyFactory(this, 2);
        this.lazyBinding = LazyKt.lazy(bindingInit);
    }

       @Override
    public final void onViewReady() {
        // 初始化界面
        getBinding().tvLotteryName.setText("海南4+1");
        getBinding().tvTitle.setText(e.displayNickname() + " - 海南4+1走势图");
        e.loadUserAvatar(getBinding().ivLogo);
        getBinding().tvDrawDays.setText("每二五日开奖");

        getBinding().tvTitle.setTextSize(18F);
        getBinding().btnPrevious.setVisibility(View.INVISIBLE);
    }

     @Override
    public final void onReady() {
        // 获取走势数据
        this.lazyApiClient.getValue();
        getViewModel();
        // Observing with this activity as LifecycleOwner means LiveData delivers results only
        // while the activity is started and drops the observer when it is destroyed.
        LiveData liveData = RequestFactory.getRequest("api/trend/local/hn4j1/get");
        liveData.observe(
                this,
                new CallbackObserver(new TrendsDataObserver(this, 1), 0)
        );
    }

    @Override
    public final void onAfterSetup() {
        getBinding().btnBack.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().btnNext.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().btnRefresh.setOnClickListener(new TrendsClickListener(this, 2));
    }

    public final ActivityTrendBinding getBinding() {
        // The first call creates the binding through LazyFactory index 2; later calls return that
        // same instance.
        return (ActivityTrendBinding) this.lazyBinding.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout linearLayout = getBinding().root;
        return linearLayout;
    }


   @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
