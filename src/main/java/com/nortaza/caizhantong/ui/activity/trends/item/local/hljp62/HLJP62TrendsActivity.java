/*
 * Builds the Heilongjiang P62 trend screen. A presenter, a view model and a view binding are each
 * created lazily through one factory class, chosen by index, and every view access goes through
 * the binding. The base-class hooks fill in the header texts and avatar, subscribe to this game's
 * trend request, and attach click handlers to three buttons.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.HLJP62TrendsBinding;

import hljp62actions.LazyFactory;
import hljp62actions.TrendsClickListener;
import hljp62actions.TrendsDataObserver;

import kotlin.Lazy;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;
import kotlin.LazyKt;

public final class HLJP62TrendsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy presenterLazy = LazyKt.lazy(new LazyFactory(this, 0));

    public final Lazy viewModelLazy = LazyKt.lazy(new LazyFactory(this, 1));

    public final Lazy bindingLazy = LazyKt.lazy(new LazyFactory(this, 2));

    /**
     * The first call creates the binding, so any hook that touches a view also triggers its
     * creation.
     */
    public final HLJP62TrendsBinding getBinding() {
        return (HLJP62TrendsBinding) bindingLazy.getValue();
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
        getBinding().titleText.setText("黑龙江P62");
        getBinding().subtitleText.setText(e.displayNickname() + " - 黑龙江P62走势图");
        e.loadUserAvatar(getBinding().headerView);

        getBinding().drawTimeText.setText("每日开奖");
        getBinding().subtitleText.setTextSize(18);
        getBinding().menuButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // Reading the lazy value forces the view model to be created; the returned value is
        // discarded.
        viewModelLazy.getValue();
        getViewModel();
        LiveData liveData = RequestFactory.getRequest("api/trend/local/hljp62/get");
        TrendsDataObserver callback = new TrendsDataObserver(this, 0);
        // With the activity as lifecycle owner, LiveData delivers results only while the activity
        // is started and drops the observer once it is destroyed.
        liveData.observe(this, new LambdaObserver(callback, 27));
    }

    @Override
    public final void onAfterSetup() {
        // One listener class serves all three buttons, which are told apart only by the index
        // argument.
        getBinding().leftButton.setOnClickListener(new TrendsClickListener(this, 0));

        getBinding().centerButton.setOnClickListener(new TrendsClickListener(this, 1));

        getBinding().rightButton.setOnClickListener(new TrendsClickListener(this, 2));
    }

}
