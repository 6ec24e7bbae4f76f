/*
 * Hosts the sideways trend screen. Its binding, repository and API objects are created lazily,
 * onViewReady fills in the header texts, and onReady requests "api/trend/kuaile8/get" and passes
 * the response to a ResponseCallback. onAfterSetup wires the back, share and save buttons.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz;

import app.observer.ApiObserver;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import binding.TrendsBinding;

import callbacks.BindingFactory;
import callbacks.ClickListenerFactory;
import callbacks.ResponseCallback;

import app.cache.RequestFactory;

import repository.TrendRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KL8TrendsHorizActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    /**
     * The integer picks what each BindingFactory builds; getBinding casts bindingLazy to
     * TrendsBinding and onReady casts apiLazy to TrendRepository.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(this, 2));

    public final Lazy repositoryLazy = LazyKt.lazy(new BindingFactory(this, 0));

    public final Lazy apiLazy = LazyKt.lazy(new BindingFactory(this, 1));

    @Override
    public final void onViewReady() {
        getBinding().tvTitle.setText("横版快乐8");
        getBinding().tvChartTitle.setText(e.displayNickname() + " - 横版快乐8走势图");
        e.loadUserAvatar(getBinding().ivIcon);
        getBinding().tvDrawInfo.setText("每日开奖");
        getBinding().tvChartTitle.setTextSize(18f);
    }

    @Override
    public final void onReady() {
        ((TrendRepository) this.apiLazy.getValue()).getClass();
        getViewModel().getClass();

        RequestFactory.getRequest("api/trend/kuaile8/get").observe(this, new ApiObserver(new ResponseCallback(this, 0), 17));
    }

    @Override
    public final void onAfterSetup() {
        // One listener class serves all three buttons, told apart by index 0, 1 and 2.
        this.getBinding().backButton.setOnClickListener(new ClickListenerFactory(this,0));
        this.getBinding().shareButton.setOnClickListener(new ClickListenerFactory(this,1));
        this.getBinding().saveButton.setOnClickListener(new ClickListenerFactory(this,2));

    }

    public final TrendsBinding getBinding() {
        return (TrendsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getContentView(){
        LinearLayout root = this.getBinding().root;
        // Throws if the binding's root is null, so a null content view is never returned.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView(){
        return this.getBinding().titleBar;
    }
}
