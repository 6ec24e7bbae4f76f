/*
 * Activity for the 31-pick-7 trend screen: onViewReady fills the header texts and hides the action
 * button, onReady requests trend data and observes the returned LiveData with an observer backed
 * by ResultAction, and onAfterSetup wires the back, option and menu buttons. The binding and the
 * view model are created lazily through LazyInit.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.ActivityTrendsBinding;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import actions.ClickAction;
import actions.LazyInit;
import actions.ResultAction;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FJ31X7TrendsActivity extends BaseActivity {

    public static final int statusLazy = 0;

    /**
     * The three Lazy fields differ only in the index given to LazyInit.
     */
    public final Lazy lazyHelper = LazyKt.lazy(new LazyInit(this, 0)); // lambda

    public final Lazy viewModelLazy = LazyKt.lazy(new LazyInit(this, 1)); // lambda

    public final Lazy bindingLazy = LazyKt.lazy(new LazyInit(this, 2)); // lambda

    @Override
    public final void onViewReady() {
        getBinding().lotteryNameText.setText("福建31选7");

        getBinding().titleText.setText(e.displayNickname() + " - 福建31选7走势图");

        e.loadUserAvatar(getBinding().headerImage);

        getBinding().drawScheduleText.setText("每日开奖");

        getBinding().titleText.setTextSize(18);

        getBinding().actionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // Make sure the lazily created view model exists before requesting
        viewModelLazy.getValue();

        getViewModel();

        LiveData data = RequestFactory.getRequest("api/trend/local/fj31x7/get");

        // Observing with this activity as lifecycle owner delivers results only while it is active
        // and drops the observer when it is destroyed.
        data.observe(this, new LambdaObserver(new ResultAction(this, 1), 2));
    }

    @Override
    public final View getContentView() {
        LinearLayout linearLayout = getBinding().rootView;

        return linearLayout;
    }

    @Override
    public final View getStatusBarView() {
        View chromeFadeView = getBinding().statusBarView;

        return chromeFadeView;
    }

    @Override
    public final void onAfterSetup() {
        // All three buttons share ClickAction and differ only in the index passed along with this
        // activity.
        getBinding().backButton.setOnClickListener(new ClickAction(this, 0));

        getBinding().optionButton.setOnClickListener(new ClickAction(this, 1));

        getBinding().menuButton.setOnClickListener(new ClickAction(this, 2));
    }

    public final ActivityTrendsBinding getBinding() {
        // The first call creates the binding through bindingLazy, and later calls return that same
        // instance.
        return (ActivityTrendsBinding) bindingLazy.getValue();
    }

}
