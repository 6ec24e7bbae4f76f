/*
 * Shows a trend screen for one lottery game by filling in the hooks that BaseActivity defines. The
 * view binding, chart helper and view model are built lazily on first use, so the layout is
 * inflated only when a hook first calls getBinding. getContentView and getStatusBarView hand views
 * from the binding to the base class. onViewReady fills the header texts, onAfterSetup wires three
 * buttons, and onReady observes the trend request so that responses reach a ResponseHandler.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.daletou;

import kotlin.jvm.internal.Intrinsics;

import trends.LazyInitializer;
import trends.ResponseHandler;
import trends.TrendClickListener;

import app.observer.ApiObserver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import app.cache.RequestFactory;

import com.bumptech.glide.e;

import databinding.TrendsBinding;

import repository.TrendRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DLTTrendsActivity extends BaseActivity {
    /**
     * Index 0 is shared by the first button's listener and the ResponseHandler.
     */
    public static final int INITIAL_INDEX = 0;
    public final Lazy lazyBinding;
    public final Lazy lazyChartHelper;
    public final Lazy lazyViewModel;

    public DLTTrendsActivity() {
        // Each LazyInitializer holds this activity and an index (0, 1 or 2) that selects what it
        // builds; nothing is built until getValue is first called.
        this.lazyChartHelper = LazyKt.lazy(new LazyInitializer(this, 0));
        this.lazyViewModel = LazyKt.lazy(new LazyInitializer(this, 1));
        this.lazyBinding = LazyKt.lazy(new LazyInitializer(this, 2));
    }

    public final TrendsBinding getBinding() {
        // The first call runs the index-2 initializer, and later calls return the same cached
        // binding.
        return (TrendsBinding) this.lazyBinding.getValue();
    }

    @Override // base.BaseActivity
    public final View getContentView() {
        LinearLayout linearLayout = getBinding().root;
        // Fails at once if the root is null, rather than handing null to BaseActivity.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override // base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override // base.BaseActivity
    public final void onAfterSetup() {
        // The three buttons share one listener class, and the index passed here (0, 1 or 2) tells
        // them apart.
        getBinding().firstButton.setOnClickListener(new TrendClickListener(this, INITIAL_INDEX));
        getBinding().secondButton.setOnClickListener(new TrendClickListener(this, 1));
        getBinding().thirdButton.setOnClickListener(new TrendClickListener(this, 2));
    }

    @Override // base.BaseActivity
    public final void onReady() {
        ((TrendRepository) this.lazyViewModel.getValue()).getClass();
        getViewModel().getClass();
        LiveData request = RequestFactory.getRequest("api/trend/daletou/get");
        ResponseHandler responseHandler = new ResponseHandler(this, INITIAL_INDEX);
        // Observing with this activity as LifecycleOwner delivers updates only while it is active
        // and drops the observer when it is destroyed.
        request.observe(this, new ApiObserver(responseHandler, 14));
    }

    @Override // base.BaseActivity
    public final void onViewReady() {
        getBinding().titleView.setText("大乐透");
        // The chart title is the returned name with a fixed game suffix appended.
        getBinding().chartTitleView.setText(e.displayNickname() + " - 大乐透走势图");
        e.loadUserAvatar(getBinding().avatarView);
        getBinding().subtitleView.setText("每一三六开奖");
        // setTextSize(float) takes scaled pixels, so the size follows the user's font scaling.
        getBinding().chartTitleView.setTextSize(18.0f);
        // INVISIBLE keeps the view's layout space, where GONE would collapse it.
        getBinding().hiddenView.setVisibility(View.INVISIBLE);
    }
}
