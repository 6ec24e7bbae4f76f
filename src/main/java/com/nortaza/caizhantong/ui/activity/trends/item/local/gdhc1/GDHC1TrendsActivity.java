/*
 * Shows the 广东好彩1 trend screen on top of BaseActivity. Three Kotlin lazies built from
 * LazyInitializer with indices 0, 1 and 2 are created on first use. getBinding casts the third to
 * GdHc1Binding, so every hook reads its widgets from one cached binding. The overridden hooks
 * supply the root and status-bar views, fill the header texts, attach back, menu and share click
 * handlers, and start the gdhc1 trend request.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1;

import app.base.BaseActivity;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.e;

import databinding.GdHc1Binding;

import gdhc1actions.ClickListener;
import gdhc1actions.LazyInitializer;
import gdhc1actions.ResultCallback;

import kotlin.Lazy;

import app.observer.LambdaObserver;

import app.cache.RequestFactory;
import kotlin.LazyKt;

public final class GDHC1TrendsActivity extends BaseActivity {

    /**
     * LazyKt.lazy runs each initializer once, on the first getValue, and caches the result for
     * every later call.
     */
    public final Lazy vm = LazyKt.lazy(new LazyInitializer(this, 0));
    public final Lazy repository = LazyKt.lazy(new LazyInitializer(this, 1));
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 2));

    public final GdHc1Binding getBinding() {
        return (GdHc1Binding) this.binding.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("广东好彩1");
        getBinding().chartTitleText.setText(e.displayNickname() + " - 广东好彩1走势图");
        e.loadUserAvatar(getBinding().headerView);
        getBinding().subtitleText.setText("每日开奖");
        getBinding().chartTitleText.setTextSize(18.0f);
        // INVISIBLE keeps the button's space in the layout, so the header row does not shift.
        getBinding().optionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ClickListener(this, 0));
        getBinding().menuButton.setOnClickListener(new ClickListener(this, 1));
        getBinding().shareButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final void onReady() {
        RequestFactory.getRequest("api/trend/local/gdhc1/get").observe(this, new LambdaObserver(new ResultCallback(this, 0), 13));
    }

    public static final int initialIndex = 0;
}
