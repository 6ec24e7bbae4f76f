/*
 * Runs a trend screen on a BaseActivity: its hook methods give the base class the binding's
 * status-bar and root views, fill in the title, chart caption and schedule texts, attach listeners
 * to three buttons and start a LiveData request for the trend data. The binding and two other
 * values come from Kotlin lazies, so each is built on its first getValue call.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.TrendBinding;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import kotlin.Lazy;

import callback.TrendClickListener;
import callback.LazyInitializer;
import callback.ObserverCallback;
import kotlin.LazyKt;

public final class HLJ6J1TrendsActivity extends BaseActivity {
    public final Lazy apiLazy;
    public final Lazy statsLazy;
    public final Lazy bindingLazy;

    public HLJ6J1TrendsActivity() {
        apiLazy = LazyKt.lazy(new LazyInitializer(this, 0));
        statsLazy = LazyKt.lazy(new LazyInitializer(this, 1));
        bindingLazy = LazyKt.lazy(new LazyInitializer(this, 2));
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    public final TrendBinding getBinding() {
        return (TrendBinding) bindingLazy.getValue();
    }

    @Override
    public final void onReady() {
        // Reading the value only forces statsLazy to initialize here; the result is discarded.
        statsLazy.getValue();
        getViewModel();
        LiveData liveDataRequest = RequestFactory.getRequest("api/trend/local/hlj6j1/get");
        // Observing with this activity as lifecycle owner delivers results only while it is
        // started and removes the observer when it is destroyed.
        liveDataRequest.observe(this, new LambdaObserver(new ObserverCallback(this, 0), 26));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().primaryButton.setOnClickListener(new TrendClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(new TrendClickListener(this, 1));
        getBinding().tertiaryButton.setOnClickListener(new TrendClickListener(this, 2));
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("黑龙江6+1");
        getBinding().chartTitleText.setText(e.displayNickname() + " - 黑龙江6+1走势图");
        e.loadUserAvatar(getBinding().iconView);
        getBinding().scheduleText.setText("每二五开奖");
        getBinding().chartTitleText.setTextSize(18.0f);
        // INVISIBLE hides the action but keeps its space in the layout.
        getBinding().toolbarAction.setVisibility(View.INVISIBLE);
    }
}
