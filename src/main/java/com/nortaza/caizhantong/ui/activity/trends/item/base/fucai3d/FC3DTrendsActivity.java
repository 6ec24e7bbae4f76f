/*
 * Hosts the 福彩3D trend screen. binding() supplies the layout from optionsLazy, and onViewReady
 * fills the title bar. onReady requests the trend data and observes it with this activity as
 * lifecycle owner. onAfterSetup wires the three buttons to ClickListener with indexes 0 to 2.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d;

import app.observer.ApiObserver;

import android.view.View;

import androidx.lifecycle.LiveData;

import callbacks.BindingFactory;
import callbacks.ClickListener;
import callbacks.ResultCallback;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.ActivityTrendBinding;

import app.cache.RequestFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 福彩3D走势图Activity
 */
public final class FC3DTrendsActivity extends BaseActivity {

    /**
     * BindingFactory builds the three lazies with indexes 0, 1 and 2, and each is created only on
     * its first getValue(); binding() reads optionsLazy.
     */
    public final Lazy matchLazy = LazyKt.lazy(new BindingFactory(this, 0));
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(this, 1));
    public final Lazy optionsLazy = LazyKt.lazy(new BindingFactory(this, 2));



    /**
     * 页面根View
     */
    @Override
    public final View getContentView() {
        return binding().getRoot();
    }

    /**
     * 状态栏占位View
     */
    @Override
    public final View getStatusBarView() {
        return binding().statusBarView;
    }

    /**
     * 初始化标题栏
     */
    @Override
    public final void onViewReady() {
        binding().titleText.setText("福彩3D");
        binding().subtitleText.setText(e.displayNickname() + " - 福彩3D走势图");
        e.loadUserAvatar(binding().avatarView);
        binding().dateText.setText("每日开奖");
        binding().subtitleText.setTextSize(18);
        // INVISIBLE hides the hint but keeps its layout space.
        binding().hintView.setVisibility(View.INVISIBLE);
    }

    /**
     * 页面加载
     */
    @Override
    public final void onReady() {
        // 触发懒加载初始化
        bindingLazy.getValue();
        getViewModel();
        // Observing with this activity as owner delivers updates to the ApiObserver only while the
        // page is active and removes it on destroy.
        LiveData liveData = RequestFactory.getRequest("api/trend/fucai3d/get");
        ResultCallback callback = new ResultCallback(this, 0);
        liveData.observe(this, new ApiObserver(callback, 15));
    }

    /**
     * 页面内的所有事件绑定在这里
     */
    @Override
    public final void onAfterSetup() {
        binding().firstButton.setOnClickListener(new ClickListener(this, 0));
        binding().secondButton.setOnClickListener(new ClickListener(this, 1));
        binding().thirdButton.setOnClickListener(new ClickListener(this, 2));
    }

    public final ActivityTrendBinding binding() {
        return (ActivityTrendBinding) this.optionsLazy.getValue();
    }
}
