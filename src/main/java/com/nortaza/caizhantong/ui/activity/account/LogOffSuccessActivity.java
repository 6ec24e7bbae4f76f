/*
 * Screen with a back button and a confirm button. Its layout binding is created lazily and
 * supplies the root and status bar views. onAfterSetup attaches a LogOffSuccessClickListener to
 * each button, with a different index for each.
 */
package com.nortaza.caizhantong.ui.activity.account;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import account.LogOffSuccessClickListener;

import app.databinding.LogOffSuccessBinding;

import app.init.LogOffSuccessInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LogOffSuccessActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy bindingLazy = LazyKt.lazy(new LogOffSuccessInitializer(2, this));

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onAfterSetup() {
        // A Kotlin Lazy returns the same instance on every getValue, so both calls below touch one
        // binding.
        Lazy lazy = bindingLazy;
        ((LogOffSuccessBinding) lazy.getValue()).backButton.setOnClickListener(new LogOffSuccessClickListener(this, 0));
        ((LogOffSuccessBinding) lazy.getValue()).confirmButton.setOnClickListener(new LogOffSuccessClickListener(this, 1));
    }

    @Override
    public final View getContentView() {
        LinearLayout root = ((LogOffSuccessBinding) bindingLazy.getValue()).root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return ((LogOffSuccessBinding) bindingLazy.getValue()).statusBar;
    }
}
