/*
 * Shows this lottery's trend chart screen, with three values built lazily by LazyInitializer using
 * indexes 0 to 2: optionsLazy supplies the LotteryTrendBinding and bindingLazy the TrendViewModel.
 * onReady observes the LiveData that RequestFactory returns for "api/trend/local/hlj36x7/get" with
 * the activity as lifecycle owner, so results reach ResultHandler only while the activity is at
 * least started. onAfterSetup attaches three ClickHandler instances, told apart by index.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.LotteryTrendBinding;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import kotlin.Lazy;

import handlers.ClickHandler;
import handlers.LazyInitializer;
import handlers.ResultHandler;

import viewmodel.TrendViewModel;
import kotlin.LazyKt;

public final class HLJ36X7TrendsActivity extends BaseActivity {
    public static final int DEFAULT_STATUS = 0;
    public final Lazy matchLazy;
    public final Lazy bindingLazy;
    public final Lazy optionsLazy;

    public HLJ36X7TrendsActivity() {
        this.matchLazy = LazyKt.lazy(new LazyInitializer(this, 0));
        this.bindingLazy = LazyKt.lazy(new LazyInitializer(this, 1));
        this.optionsLazy = LazyKt.lazy(new LazyInitializer(this, 2));
    }

    @Override
    public final void onViewReady() {
        getBinding().j.setText("黑龙江36选7");
        getBinding().l.setText(e.displayNickname() + " - 黑龙江36选7走势图");
        e.loadUserAvatar(getBinding().d);
        getBinding().k.setText("每一三六开奖");
        getBinding().l.setTextSize(18.0F);
        getBinding().b.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        TrendViewModel viewModel = (TrendViewModel) this.bindingLazy.getValue();
        viewModel.getClass();
        getViewModel().getClass();
        LiveData observeForever = RequestFactory.getRequest("api/trend/local/hlj36x7/get");
        ResultHandler buildResultHandler = new ResultHandler(this, 1);
        observeForever.observe(this, new LambdaObserver(buildResultHandler, 25));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().c.setOnClickListener(new ClickHandler(this, 0));
        getBinding().e.setOnClickListener(new ClickHandler(this, 1));
        getBinding().f.setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Kotlin's lazy returns the same instance on every call, so all accessors share one binding
     * object.
     */
    public final LotteryTrendBinding getBinding() {
        return (LotteryTrendBinding) this.optionsLazy.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().a;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().m;
    }
}
