/*
 * Shows a trend screen by filling in BaseActivity's hooks. Binding, presenter and view model are
 * each built lazily from one factory, selected by an integer argument. onViewReady sets the header
 * texts and avatar, onAfterSetup wires three click targets, and onReady requests data from a fixed
 * trend endpoint and passes each result to a callback tied to this activity's lifecycle.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.BonusCalculator;

import app.cache.RequestFactory;

import lorverel.TrendsClickListener;
import lorverel.TrendsViewFactory;
import lorverel.TrendsCallback;

import repository.TrendRepository;

import kotlin.Lazy;

import app.observer.FunctionObserver;
import kotlin.LazyKt;

public final class LorveRelActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Each Lazy runs its factory on the first getValue call and hands back the same object
     * afterwards.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new TrendsViewFactory(this, 2));
    public final Lazy presenter$delegate = LazyKt.lazy(new TrendsViewFactory(this, 1));
    public final Lazy viewModel$delegate = LazyKt.lazy(new TrendsViewFactory(this, 0));

    @Override
    public final View getContentView() {
        // The first getBinding call creates the binding through its Lazy.
        LinearLayout root = getBinding().getRoot();
        return (View)root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusView;
    }

    @Override
    public final void onAfterSetup() {
        // One listener class serves all three views, and its integer argument picks the action.
        getBinding().back.setOnClickListener(new TrendsClickListener(this, 0));
        getBinding().menu.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().ld.setOnClickListener(new TrendsClickListener(this, 2));
    }

    @Override
    public final void onReady() {
        ((TrendRepository) presenter$delegate.getValue()).getClass();
        getViewModel().getClass();
        // LiveData delivers results only while this activity is at least started, and it drops the
        // observer when the activity is destroyed.
        LiveData result = RequestFactory.getRequest("api/trend/local/fj22x5/get");
        TrendsCallback observer = new TrendsCallback(this, 1);
        result.observe(this, new FunctionObserver(observer, 1));
    }

    @Override
    public final void onViewReady() {
        getBinding().title.setText("福建22选5");
        StringBuilder titleDesc = new StringBuilder();
        titleDesc.append(e.displayNickname());
        titleDesc.append(" - 福建22选5走势图");
        getBinding().titleDesc.setText(titleDesc.toString());
        e.loadUserAvatar(getBinding().avatar);
        getBinding().lh.setText("每日开奖");
        getBinding().titleDesc.setTextSize(18.0F);
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        getBinding().hiddenView.setVisibility(View.INVISIBLE);
    }

    /**
     * The cast expects the factory built with argument 2 to return a BonusCalculator, and any
     * other type throws ClassCastException.
     */
    public final BonusCalculator getBinding() {
        Object value;
        value = binding$delegate.getValue();
        return (BonusCalculator)value;
    }
}
