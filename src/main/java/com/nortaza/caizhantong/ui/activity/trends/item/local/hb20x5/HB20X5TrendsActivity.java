/*
 * Screen that shows the HeBei 20-choose-5 trend chart from a LocalTrendsBinding layout. Three Lazy
 * fields are each built from a TrendLazyInitializer with a different integer and are created on
 * first getValue, after which the same object is returned. onAfterSetup wires three buttons to
 * TrendClickListener instances told apart by an integer. onReady observes a LiveData request for
 * the hb20x5 endpoint and forwards its results through ObserverAdapter to a TrendDataCallback.
 * onViewReady fills in the fixed titles.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.LocalTrendsBinding;

import app.cache.RequestFactory;

import app.observer.ObserverAdapter;

import handlers.TrendClickListener;
import handlers.TrendDataCallback;
import handlers.TrendLazyInitializer;

import kotlin.Lazy;

import repository.TrendRepository;
import kotlin.LazyKt;

public final class HB20X5TrendsActivity extends BaseActivity {
    public static final int STABLE;
    public final Lazy lazyAdapter;
    public final Lazy lazyViewModel;
    public final Lazy lazyBinding;

    static {
        STABLE = 0;
    }

    public HB20X5TrendsActivity() {
        // The integer given to each TrendLazyInitializer decides what its Lazy produces;
        // getBinding casts the value built with 2 to LocalTrendsBinding.
        TrendLazyInitializer adapterFactory = new TrendLazyInitializer(this, 0);
        this.lazyAdapter = LazyKt.lazy(adapterFactory);
        TrendLazyInitializer viewModelFactory = new TrendLazyInitializer(this, 1);
        this.lazyViewModel = LazyKt.lazy(viewModelFactory);
        TrendLazyInitializer bindingFactory = new TrendLazyInitializer(this, 2);
        this.lazyBinding = LazyKt.lazy(bindingFactory);
    }

    public final LocalTrendsBinding getBinding() {
        // A factory result of any other type would make this cast throw ClassCastException.
        return (LocalTrendsBinding) this.lazyBinding.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout linearLayout = getBinding().root;
        // Throws if the binding's root is null, so the returned content view is never null.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new TrendClickListener(this, 0));
        getBinding().shareButton.setOnClickListener(new TrendClickListener(this, 1));
        getBinding().refreshButton.setOnClickListener(new TrendClickListener(this, 2));
    }

    @Override
    public final void onReady() {
        ((TrendRepository) this.lazyViewModel.getValue()).getClass();
        getViewModel().getClass();
        LiveData source = RequestFactory.getRequest("api/trend/local/hb20x5/get");
        TrendDataCallback observer = new TrendDataCallback(this, 1);
        // LiveData ties this observer to the activity's lifecycle, so updates arrive only while it
        // is started and it is removed when the activity is destroyed.
        source.observe(this, new ObserverAdapter(observer, 18));
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("河北20选5");
        getBinding().headerTitleText.setText(e.displayNickname() + " - 河北20选5走势图");
        e.loadUserAvatar(getBinding().iconView);
        getBinding().drawScheduleText.setText("每日开奖");
        getBinding().headerTitleText.setTextSize(18.0f);
        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        getBinding().optionButton.setVisibility(View.INVISIBLE);
    }
}
