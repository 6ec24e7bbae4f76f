/*
 * Hosts the Jiangsu 7-digit trend screen. It fills the header views, wires the back, menu and
 * action buttons to ClickHandler instances told apart by index, and in onReady starts a request
 * for the trend endpoint. The resulting LiveData is observed with this activity as lifecycle owner
 * and passed through ApiObserver to a ResultCallback. The binding, view model and holder are each
 * created lazily on first getValue through LazyInitializer keyed 2, 1 and 0.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws;

import app.observer.ApiObserver;
import handlers.ClickHandler;
import handlers.LazyInitializer;
import handlers.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;


import app.cache.RequestFactory;

import repository.TrendRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 江苏7位数走势图页面。
 */
public final class JS7WSTrendsActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    public final Lazy holderLazy;
    public final Lazy viewModelLazy;
    public final Lazy bindingLazy;

    public JS7WSTrendsActivity() {
        this.holderLazy = LazyKt.lazy(new LazyInitializer(this, 0));
        this.viewModelLazy = LazyKt.lazy(new LazyInitializer(this, 1));
        this.bindingLazy = LazyKt.lazy(new LazyInitializer(this, 2));
    }

    public final TrendBinding getBinding() {
        return (TrendBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        // Throws NullPointerException if the binding's root is null.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().toolbarView;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleView.setText("江苏7位数");
        getBinding().headlineView.setText(e.displayNickname() + " - 江苏7位数走势图");
        e.loadUserAvatar(getBinding().logoView);
        getBinding().drawTimeView.setText("每二四五日开奖");
        getBinding().headlineView.setTextSize(18.0f);
        // INVISIBLE hides the option button but keeps its layout space.
        getBinding().optionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ClickHandler(this, 0));
        getBinding().menuButton.setOnClickListener(new ClickHandler(this, 1));
        getBinding().actionButton.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public final void onReady() {
        ((TrendRepository) this.viewModelLazy.getValue()).getClass();
        getViewModel().getClass();
        LiveData liveData = RequestFactory.getRequest("api/trend/local/js7ws/get");
        final ResultCallback callback = new ResultCallback(this, 1);
        // Passing this as owner means results arrive only while the activity is active, and the
        // observer is removed when it is destroyed.
        liveData.observe(this, new ApiObserver(callback, 0));
    }
}
