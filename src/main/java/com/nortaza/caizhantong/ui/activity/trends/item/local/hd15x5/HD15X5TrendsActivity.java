/*
 * Screen for a fifteen-number draw trend chart. Base-class hooks wire three header buttons, set
 * fixed titles and start observing one trend request. The view binding comes from a Kotlin Lazy,
 * so every hook works on the same binding instance, created on the first getBinding() call.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.MatchInfo;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import kotlin.Lazy;

import handlers.ClickHandler;
import handlers.LazyInitializer;
import handlers.ResponseCallback;
import kotlin.LazyKt;

public final class HD15X5TrendsActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Each Lazy is built by LazyInitializer, with the three told apart only by the integer 0 to 2;
     * each value is created once on its first getValue().
     */
    public final Lazy lazyFirst = LazyKt.lazy(new LazyInitializer(this, 0));
    public final Lazy lazyApi = LazyKt.lazy(new LazyInitializer(this, 1));
    public final Lazy lazyBinding = LazyKt.lazy(new LazyInitializer(this, 2));

    public final MatchInfo getBinding() {
        return (MatchInfo) this.lazyBinding.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout linearLayout = getBinding().root;
        return linearLayout;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onAfterSetup() {
        // Each button gets a ClickHandler with a distinct index from 0 to 2, which is the only
        // thing that tells the three handlers apart.
        getBinding().leftAction.setOnClickListener(new ClickHandler(this, 0));
        getBinding().centerAction.setOnClickListener(new ClickHandler(this, 1));
        getBinding().rightAction.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public final void onReady() {
        // Initializes the lazily created repository
        this.lazyApi.getValue();
        getViewModel();
        // Observing with the activity as lifecycle owner delivers results only while it is at
        // least started and drops the observer on destroy; results go to a LambdaObserver built
        // from a ResponseCallback.
        LiveData request = RequestFactory.getRequest("api/trend/local/hd15x5/get");
        ResponseCallback responseCallback = new ResponseCallback(this, 1);
        request.observe(this, new LambdaObserver(responseCallback, 23));
    }

    @Override
    public final void onViewReady() {
        getBinding().tvTitle.setText("华东15选5");
        getBinding().tvTrendTitle.setText(e.displayNickname() + " - 华东15选5走势图");
        e.loadUserAvatar(getBinding().ivLogo);
        getBinding().tvDrawTime.setText("每日开奖");
        getBinding().tvTrendTitle.setTextSize(18.0f);
        // INVISIBLE rather than GONE keeps the view's space, so the surrounding layout does not
        // shift.
        getBinding().topRightView.setVisibility(View.INVISIBLE);
    }
}
