/*
 * Hosts the trend screen for this draw. The binding supplies the content and status-bar views and
 * the header texts, and onReady subscribes this activity to the request for
 * api/trend/local/fj36x7/get. Three Lazy fields share one BindingFactory type, told apart by
 * index. Each Lazy builds its value on first use and returns that same instance afterwards.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import d3.ActivityTrendsBinding2;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import m4.BindingFactory;
import m4.ClickListener;
import m4.DataObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 福建36选7走势图
 */
public final class FJ36X7TrendsActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Indices 0, 1 and 2 select what each BindingFactory produces; only index 2 is cast to the
     * binding here.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new BindingFactory(this, 0));
    public final Lazy repositoryLazy = LazyKt.lazy(new BindingFactory(this, 1));
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(this, 2));

    @Override
    public final void onViewReady() {
        getBinding().j.setText("福建36选7");
        getBinding().l.setText(e.displayNickname() + " - 福建36选7走势图");
        e.loadUserAvatar(getBinding().d);
        getBinding().k.setText("每二四六开奖");
        getBinding().l.setTextSize(18f);
        getBinding().b.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // 确保仓库已创建后再请求走势数据
        repositoryLazy.getValue();
        getViewModel();
        // observe ties delivery to this activity's lifecycle, so updates stop once it is
        // destroyed.
        LiveData liveData = RequestFactory.getRequest("api/trend/local/fj36x7/get");
        liveData.observe(this, new LambdaObserver(new DataObserver(this, 0), 6));
    }

    @Override
    public final void onAfterSetup() {
        // The three listeners share one ClickListener type, distinguished by index.
        getBinding().c.setOnClickListener(new ClickListener(this, 0));
        getBinding().e.setOnClickListener(new ClickListener(this, 1));
        getBinding().f.setOnClickListener(new ClickListener(this, 2));
    }

    /**
     * Every call goes through the Lazy, so all callers share the single binding built on first
     * use.
     */
    public final ActivityTrendsBinding2 getBinding() {
        return (ActivityTrendsBinding2) bindingLazy.getValue();
    }

    @Override
    public final View getContentView() {
        return getBinding().a;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().m;
    }
}
