/*
 * Static data-notice screen whose only action is a back button; its layout binding is created
 * lazily on first use.
 */
package com.nortaza.caizhantong.ui.activity.notice;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.google.android.material.datepicker.ScreenClickListener;

import d3.StoreBrand;

import g3.BindingProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 数据说明.
 */
public final class DataNoticeActivity extends BaseActivity {

    public static final int STABILITY = 0;
    public final Lazy bindingLazy;

    /**
     * The binding factory holds this activity and is run on the first getValue, which happens in
     * the lifecycle callbacks below.
     */
    public DataNoticeActivity() {
        BindingProvider provider = new BindingProvider(13, this);
        this.bindingLazy = LazyKt.lazy(provider);
    }

    @Override // app.base.BaseActivity
    public final void onAfterSetup() {
        ((StoreBrand) this.bindingLazy.getValue()).backButton.setOnClickListener(new ScreenClickListener(12, this));
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        LinearLayout root = ((StoreBrand) this.bindingLazy.getValue()).root;
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return ((StoreBrand) this.bindingLazy.getValue()).statusBar;
    }
}
