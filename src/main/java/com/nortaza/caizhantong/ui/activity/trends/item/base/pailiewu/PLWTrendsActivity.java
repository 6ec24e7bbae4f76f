/*
 * Screen that shows the 排列五 trend chart. Three lazily created objects, built by
 * ViewModelInitializer with keys 0, 1 and 2, supply the TrendRepository used in onReady and the
 * MatchChoice binding whose views give the content and status bar. The BaseActivity hooks attach
 * three click listeners, fill in the title texts, and request the trend endpoint, observing its
 * result for this activity's lifecycle.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu;

import app.observer.ApiObserver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.MatchChoice;

import app.cache.RequestFactory;

import callbacks.ViewModelInitializer;
import callbacks.ClickListener;
import callbacks.ObserverCallback;

import repository.TrendRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PLWTrendsActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Each Lazy builds its value on the first getValue and returns that same value afterwards.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 0));

    public final Lazy apiLazy = LazyKt.lazy(new ViewModelInitializer(this, 1));

    public final Lazy bindingLazy = LazyKt.lazy(new ViewModelInitializer(this, 2));

    public final MatchChoice getBinding() {
        return (MatchChoice) this.bindingLazy.getValue();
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

    @Override
    public final void onAfterSetup() {
        getBinding().c.setOnClickListener(new ClickListener(this, 0));
        getBinding().e.setOnClickListener(new ClickListener(this, 1));
        getBinding().f.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final void onReady() {
        ((TrendRepository) this.apiLazy.getValue()).getClass();
        getViewModel().getClass();
        LiveData request = RequestFactory.getRequest("api/trend/pailiewu/get");
        ObserverCallback callback = new ObserverCallback(this, 0);
        // Observing with the activity as lifecycle owner means results arrive only while it is
        // active, and the observer is removed when it is destroyed; ObserverCallback with key 0
        // receives the data.
        request.observe(this, new ApiObserver(callback, 19));
    }

    @Override
    public final void onViewReady() {
        getBinding().j.setText("排列五");
        getBinding().l.setText(e.displayNickname() + " - 排列五走势图");
        e.loadUserAvatar(getBinding().d);
        getBinding().k.setText("每日开奖");
        getBinding().l.setTextSize(18.0f);
        // INVISIBLE hides the view but keeps its space in the layout.
        getBinding().b.setVisibility(View.INVISIBLE);
    }
}
