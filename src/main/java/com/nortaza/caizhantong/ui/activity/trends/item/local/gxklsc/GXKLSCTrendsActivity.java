/*
 * Follows the 广东好彩1 screen's pattern for the 广西快乐双彩 lottery. getBinding casts the third lazily
 * built member to GxKlscBinding, and each overridden hook reads its widgets from that one cached
 * binding. The hooks return the root and status-bar views, set the title, subtitle and chart
 * caption, and attach back, menu and share listeners with indices 0 to 2. They also subscribe to
 * the gxklsc trend endpoint, with this activity passed as the observing owner.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc;

import app.base.BaseActivity;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.e;

import databinding.GxKlscBinding;

import gxklscactions.ClickListener;
import gxklscactions.LazyInitializer;
import gxklscactions.ResultCallback;

import kotlin.Lazy;

import app.observer.LambdaObserver;

import app.cache.RequestFactory;
import kotlin.LazyKt;

/**
 * 广西快乐双彩走势图页面。
 */
public final class GXKLSCTrendsActivity extends BaseActivity {

    /**
     * The three lazies differ only in the index passed to LazyInitializer, and each initializer
     * runs once, on its first getValue.
     */
    public final Lazy vm = LazyKt.lazy(new LazyInitializer(this, 0));
    public final Lazy repository = LazyKt.lazy(new LazyInitializer(this, 1));
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 2));

    public final GxKlscBinding getBinding() {
        return (GxKlscBinding) this.binding.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText("广西快乐双彩");
        getBinding().chartTitleText.setText(e.displayNickname() + " - 广西快乐双彩走势图");
        e.loadUserAvatar(getBinding().headerView);
        getBinding().subtitleText.setText("每日开奖");
        getBinding().chartTitleText.setTextSize(18.0f);
        getBinding().optionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ClickListener(this, 0));
        getBinding().menuButton.setOnClickListener(new ClickListener(this, 1));
        getBinding().shareButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final void onReady() {
        // The 广东好彩1 screen passes ResultCallback index 0 and LambdaObserver 13; this screen passes
        // 1 and 16 with the gxklsc path.
        RequestFactory.getRequest("api/trend/local/gxklsc/get").observe(this, new LambdaObserver(new ResultCallback(this, 1), 16));
    }

    public static final int initialIndex = 0;
}
