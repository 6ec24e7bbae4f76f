/*
 * Drives one trend screen: the constructor registers three Kotlin lazies built by
 * ComponentInitializer with indexes 0, 1 and 2, and each builds its value on first read and then
 * keeps it. The binding lazy supplies the root content view, the title bar and the buttons that
 * the BaseActivity hooks use. onViewReady fills the header texts, onAfterSetup attaches the three
 * button listeners, and onReady requests "api/trend/qixingcai/get" and observes the returned
 * LiveData through an ApiObserver wrapping ResponseListener variant 1.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai;

import app.observer.ApiObserver;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.QxcTrendBinding;

import app.cache.RequestFactory;

import qxctrend.ClickListener;
import qxctrend.ComponentInitializer;
import qxctrend.ResponseListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QXCTrendsActivity extends BaseActivity {

    /**
     * The value is cached after the first getBinding(), so every view access in this class goes
     * through one shared QxcTrendBinding.
     */
    public final Lazy bindingLazy;
    public static final int DEFAULT_INDEX = 0;
    public final Lazy presenterLazy;
    public final Lazy viewModelLazy;

    /**
     * No initializer runs here; each one runs only when its Lazy is first read.
     */
    public QXCTrendsActivity() {
        ComponentInitializer componentInitializer = new ComponentInitializer(this, 0);
        this.presenterLazy = LazyKt.lazy(componentInitializer);
        ComponentInitializer componentInitializer2 = new ComponentInitializer(this, 1);
        this.viewModelLazy = LazyKt.lazy(componentInitializer2);
        ComponentInitializer componentInitializer3 = new ComponentInitializer(this, 2);
        this.bindingLazy = LazyKt.lazy(componentInitializer3);
    }

    public final QxcTrendBinding getBinding() {
        return (QxcTrendBinding) this.bindingLazy.getValue();
    }

    @Override // base.BaseActivity
    public final View getContentView() {
        LinearLayout linearLearyoutRoot = getBinding().root;
        return linearLearyoutRoot;
    }

    @Override // base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().titleBar;
    }

    @Override // base.BaseActivity
    public final void onAfterSetup() {
        // One ClickListener class serves all three buttons, told apart by the index passed with
        // the activity.
        getBinding().backButton.setOnClickListener(new ClickListener(this, 0));
        getBinding().shareButton.setOnClickListener(new ClickListener(this, 1));
        getBinding().moreButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override // base.BaseActivity
    public final void onReady() {
        // Force the lazy value to be created before the request is made.
        this.viewModelLazy.getValue();
        getViewModel();
        LiveData liveData = RequestFactory.getRequest("api/trend/qixingcai/get");
        // observe ties delivery to this activity's lifecycle, so responses reach the listener only
        // while it is active, and the observer is dropped on destroy.
        ApiObserver apiObserver = new ApiObserver(new ResponseListener(this, 1), 21);
        liveData.observe(this, apiObserver);
    }

    @Override // base.BaseActivity
    public final void onViewReady() {
        getBinding().lotteryNameText.setText("七星彩");
        getBinding().titleText.setText(e.displayNickname() + " - 七星彩走势图");
        e.loadUserAvatar(getBinding().headerView);
        getBinding().drawDaysText.setText("每二五日开奖");
        getBinding().titleText.setTextSize(18.0f);
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        getBinding().hiddenView.setVisibility(View.INVISIBLE);
    }

}
