/*
 * Builds a trend screen from three lazily created objects: viewModelLazy, a TrendRepository and an
 * HBPL5TrendsBinding. Each is made by HBPL5ViewModelFactory with selector 0, 1 or 2 and created on
 * its first getValue. onViewReady fills the header texts and hides the scroll view, and onReady
 * requests the data path and hands results to HBPL5DataCallback. onAfterSetup attaches
 * HBPL5ClickListener to three buttons.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.trends.hbpl5.HBPL5ClickListener;
import app.trends.hbpl5.HBPL5DataCallback;
import app.trends.hbpl5.HBPL5ViewModelFactory;

import com.bumptech.glide.e;

import databinding.HBPL5TrendsBinding;

import repository.TrendRepository;

import app.observer.LambdaObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HBPL5TrendsActivity extends BaseActivity {
    public final Lazy viewModelLazy;
    public final Lazy apiLazy;
    public final Lazy bindingLazy;
    public static final int DEFAULT_INDEX = 0;

    public HBPL5TrendsActivity() {
        this.viewModelLazy = LazyKt.lazy(new HBPL5ViewModelFactory(this, 0));
        this.apiLazy = LazyKt.lazy(new HBPL5ViewModelFactory(this, 1));
        this.bindingLazy = LazyKt.lazy(new HBPL5ViewModelFactory(this, 2));
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("河北排列五");
        getBinding().chartTitle.setText(e.displayNickname() + " - " + "河北排列五走势图");
        e.loadUserAvatar(getBinding().avatarView);
        getBinding().subtitleText.setText("每三五日开奖");
        getBinding().chartTitle.setTextSize(18.0f);
        getBinding().scrollView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        ((TrendRepository) this.apiLazy.getValue()).getClass();
        getViewModel().getClass();
        RequestFactory.getRequest("api/trend/local/hbpl5/get").observe(this, new LambdaObserver(new HBPL5DataCallback(this, 1), 20));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().firstButton.setOnClickListener(new HBPL5ClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new HBPL5ClickListener(this, 1));
        getBinding().thirdButton.setOnClickListener(new HBPL5ClickListener(this, 2));
    }

    /**
     * The binding is created on the first call and the same instance is returned afterwards, so
     * every view lookup in this class goes through one object.
     */
    public final HBPL5TrendsBinding getBinding() {
        return (HBPL5TrendsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().rootView;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }
}
