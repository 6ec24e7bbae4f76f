/*
 * Screen that shows a trend chart. It creates three lazy values from LazyFactory with indices 0, 1
 * and 2, and the third supplies the layout binding that getBinding returns as the same instance
 * every time. onAfterSetup wires three buttons, onViewReady fills the title bar, and onReady
 * observes the result of a request to the trend endpoint.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8;

import app.observer.ApiObserver;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import c4.ClickListener;
import c4.LazyFactory;
import c4.ResultHandler;

import com.bumptech.glide.e;

import d3.TrendsBinding;

import app.cache.RequestFactory;

import repository.TrendRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KL8TrendsActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public final Lazy headerLazy;
    public final Lazy viewModelLazy;
    public final Lazy bindingLazy;

    public KL8TrendsActivity() {
        LazyFactory headerFactory = new LazyFactory(this, 0);
        headerLazy = LazyKt.lazy(headerFactory);
        LazyFactory viewModelFactory = new LazyFactory(this, 1);
        viewModelLazy = LazyKt.lazy(viewModelFactory);
        LazyFactory bindingFactory = new LazyFactory(this, 2);
        bindingLazy = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        // Throws if the binding's root is null, so callers always receive a view.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().llStatusBar;
    }

    @Override
    public final void onAfterSetup() {
        // ClickListener receives the activity plus an index from 0 to 2, which tells the three
        // buttons apart.
        getBinding().btnBack.setOnClickListener(new ClickListener(this, 0));
        getBinding().btnLeft.setOnClickListener(new ClickListener(this, 1));
        getBinding().btnRight.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final void onReady() {
        // Initializes the view model and fails fast if either dependency is missing
        ((TrendRepository) viewModelLazy.getValue()).getClass();
        getViewModel().getClass();
        LiveData liveData = RequestFactory.getRequest("api/trend/kuaile8/get");
        ResultHandler handler = new ResultHandler(this, 0);
        // With the activity as lifecycle owner, results arrive only while it is active and the
        // observer is removed when it is destroyed; ApiObserver passes them on to ResultHandler.
        liveData.observe(this, new ApiObserver(handler, 16));
    }

    @Override
    public final void onViewReady() {
        getBinding().tvName.setText("快乐8");
        getBinding().tvTitle.setText(e.displayNickname() + " - 快乐8走势图");
        e.loadUserAvatar(getBinding().ivLogo);
        getBinding().tvSubtitle.setText("每日开奖");
        // setTextSize with a float takes scaled pixels.
        getBinding().tvTitle.setTextSize(18.0f);
        // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
        getBinding().ivMore.setVisibility(View.INVISIBLE);
    }

    public final TrendsBinding getBinding() {
        return (TrendsBinding) this.bindingLazy.getValue();
    }
}
