/*
 * Sets up the Henan 22-from-5 trend screen. A presenter, a view model and a view binding are each
 * built lazily through one factory class, chosen by index, and all view access goes through the
 * binding. The base-class hooks set the header texts and avatar, subscribe to this game's trend
 * request, and attach handlers to three buttons.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.HN22X5TrendsBinding;

import hn22x5actions.LazyFactory;
import hn22x5actions.TrendsClickListener;
import hn22x5actions.TrendsDataObserver;

import kotlin.Lazy;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;
import kotlin.LazyKt;

public final class HN22X5TrendsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy presenterLazy = LazyKt.lazy(new LazyFactory(this, 0));

    public final Lazy viewModelLazy = LazyKt.lazy(new LazyFactory(this, 1));

    public final Lazy bindingLazy = LazyKt.lazy(new LazyFactory(this, 2));

    /**
     * The first call creates the binding, so any hook that reaches a view also triggers its
     * creation.
     */
    public final HN22X5TrendsBinding getBinding() {
        return (HN22X5TrendsBinding) bindingLazy.getValue();
    }

    @Override
    public final View getContentView() {
        return getBinding().root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("河南22选5");
        getBinding().subtitleText.setText(e.displayNickname() + " - 河南22选5走势图");
        e.loadUserAvatar(getBinding().headerView);

        getBinding().drawTimeText.setText("每日开奖");
        getBinding().subtitleText.setTextSize(18);
        getBinding().menuButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // Reading the lazy value forces the view model to be created before getViewModel runs; the
        // value itself is discarded.
        viewModelLazy.getValue();
        getViewModel();
        LiveData liveData = RequestFactory.getRequest("api/trend/local/hn22x5/get");
        TrendsDataObserver callback = new TrendsDataObserver(this, 1);
        // With the activity as lifecycle owner, LiveData delivers results only while the activity
        // is started and removes the observer once it is destroyed.
        liveData.observe(this, new LambdaObserver(callback, 29));
    }

    @Override
    public final void onAfterSetup() {
        // One listener class handles all three buttons, told apart by the index passed to it.
        getBinding().leftButton.setOnClickListener(new TrendsClickListener(this, 0));

        getBinding().centerButton.setOnClickListener(new TrendsClickListener(this, 1));

        getBinding().rightButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

}
