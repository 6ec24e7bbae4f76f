/*
 * Sets up a trend screen. onViewReady fills the title, header and schedule texts and hides the
 * action button. onReady requests the trend data from a fixed API path and observes the result
 * with this activity as owner. onAfterSetup attaches click handlers to the back, menu and share
 * buttons. The view model, repository and view binding are built lazily and shared by these
 * callbacks, and getStatusBarView and getContentView pass binding views to BaseActivity.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

import app.observer.ApiObserver;

import handlers.ClickListener;
import handlers.LazyInitializer;
import handlers.ResultCallback;

import repository.TrendRepository;

import app.base.BaseActivity;
import app.cache.RequestFactory;

import android.view.View;

import com.bumptech.glide.e;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class SHTTCX4TrendsActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    /**
     * LazyKt.lazy defers construction until the first getValue call, so each object is built only
     * when a callback first needs it.
     */
    public final Lazy viewModel = LazyKt.lazy(new LazyInitializer(this, 0));
    public final Lazy repository = LazyKt.lazy(new LazyInitializer(this, 1));
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 2));

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("上海天天彩选4");
        getBinding().headerText.setText(e.displayNickname() + " - 上海天天彩选4走势图");
        e.loadUserAvatar(getBinding().logoView);
        getBinding().scheduleText.setText("每日开奖");
        getBinding().headerText.setTextSize(18F);
        getBinding().actionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // getValue builds the repository on first access.
        TrendRepository repository = (TrendRepository) this.repository.getValue();
        String url = "api/trend/local/shttcx4/get";
        repository.getClass();
        getViewModel().getClass();
        // The response goes through ApiObserver to ResultCallback(this, 1), and the observation is
        // registered with this activity as its owner.
        RequestFactory.getRequest(url).observe(this, new ApiObserver(new ResultCallback(this, 1), 1));
    }

    @Override
    public final void onAfterSetup() {
        // Each ClickListener gets this activity and a different index, 0 to 2, one per button.
        getBinding().backButton.setOnClickListener(new ClickListener(this, 0));
        getBinding().menuButton.setOnClickListener(new ClickListener(this, 1));
        getBinding().shareButton.setOnClickListener(new ClickListener(this, 2));
    }

    public final TrendBinding getBinding() {
        return (TrendBinding) binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final View getContentView() {
        return getBinding().root;
    }

}
