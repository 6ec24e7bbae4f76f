/*
 * Screen that shows the local trend chart for this lottery. Its root state, view model and view
 * binding are lazily built by one factory, which is selected by an index, and getBinding returns
 * the binding as its concrete type. onViewReady fills in the static header texts, onReady creates
 * the view model and observes the trend request's LiveData, and onAfterSetup wires the back, share
 * and save buttons.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import databinding.Toaster;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import app.ui.trends.GD36X7TrendsFactory;
import app.ui.trends.GD36X7TrendsClickListener;
import app.ui.trends.TrendResponseHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GD36X7TrendsActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;
    /**
     * Each Lazy calls the same factory with a different index (0, 1, 2), and the factory builds
     * the value the first time getValue is called.
     */
    public final Lazy rootState = LazyKt.lazy(new GD36X7TrendsFactory(this, 0));
    public final Lazy viewModel = LazyKt.lazy(new GD36X7TrendsFactory(this, 1));
    public final Lazy binding = LazyKt.lazy(new GD36X7TrendsFactory(this, 2));

    @Override
    public final View getContentView() {
        // The base class inflates whatever this method returns, so it forces the binding to be
        // created.
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onViewReady() {
        getBinding().tvTitle.setText("广东36选7");
        // The header text is a name supplied by e, followed by the chart title.
        getBinding().tvHeader.setText(e.displayNickname() + " - 广东36选7走势图");
        e.loadUserAvatar(getBinding().ivLogo);
        getBinding().tvDrawTime.setText("每日开奖");
        getBinding().tvHeader.setTextSize(18);
        getBinding().btnMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        // 初始化视图模型
        viewModel.getValue();
        // Forces the lazy view model to be created before the request is observed.
        getViewModel();
        LiveData liveData = RequestFactory.getRequest("api/trend/local/gd36x7/get");
        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // the activity is active; TrendResponseHandler with index 0 receives them.
        liveData.observe(this, new LambdaObserver(new TrendResponseHandler(this, 0), 12));
    }

    @Override
    public final void onAfterSetup() {
        // One listener class serves all three buttons; the index chooses the action for back,
        // share or save.
        getBinding().btnBack.setOnClickListener(new GD36X7TrendsClickListener(this, 0));
        getBinding().btnShare.setOnClickListener(new GD36X7TrendsClickListener(this, 1));
        getBinding().btnSave.setOnClickListener(new GD36X7TrendsClickListener(this, 2));
    }


    /**
     * The cast matches the type the factory builds for index 2, and the first call creates the
     * binding.
     */
    public final Toaster getBinding() {
        return (Toaster) binding.getValue();
    }
}
