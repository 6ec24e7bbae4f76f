/*
 * Drives the launch screen. The start button is disabled with a loading label until a path is
 * chosen. If the current version's agreement was already accepted, analytics starts and an update
 * check runs with a StartupSupplier callback. Otherwise the agreement dialog is shown with a
 * DispatchAdapter callback. The button listener is attached separately in onAfterSetup, and
 * pending handler messages are dropped in onDestroy.
 */
package com.nortaza.caizhantong.ui.activity.start;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.base.BaseActivity;

import com.nortaza.caizhantong.base.BaseApplication;

import databinding.StartBinding;

import app.dialog.AgreementDialog;

import app.dispatch.DispatchAdapter;

import app.dispatch2.ClickListener;

import app.startup.StartupSupplier;

import app.update.UpdateManager;

import app.util.ConsentManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StartActivity extends BaseActivity {
    public boolean hasStarted;
    public boolean hasNavigated;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy adManager = LazyKt.lazy(new StartupSupplier(this, 0));
    public final Lazy dialogHolder = LazyKt.lazy(new StartupSupplier(this, 1));
    public final Lazy bindingHolder = LazyKt.lazy(new StartupSupplier(this, 2));

    @Override
    public final void onViewReady() {
        // Disabling clicks keeps the start button inert while the update check or agreement dialog
        // is pending.
        Lazy binding = this.bindingHolder;
        ((StartBinding) binding.getValue()).startButton.setText("Loading...");
        ((StartBinding) binding.getValue()).startButton.setClickable(false);
        // Acceptance skips the dialog entirely and goes straight to analytics and the update
        // check.
        if (ConsentManager.isVersionAccepted()) {
            BaseApplication.Companion.initAnalytics();
            ((UpdateManager) this.adManager.getValue()).checkUpdate(true, new StartupSupplier(this, 3));
            return;
        }
        AgreementDialog holder = (AgreementDialog) this.dialogHolder.getValue();
        // The callback is set before show() so that the dialog already has it when it first
        // appears.
        holder.callback = new DispatchAdapter(15, this);
        AgreementDialog holder2 = (AgreementDialog) this.dialogHolder.getValue();
        Dialog dialog = holder2.dialog;
        if (dialog != null) {
            dialog.show();
        }
        Window window = null;
        Dialog currentDialog = holder2.dialog;
        if (currentDialog != null) {
            window = currentDialog.getWindow();
        }
        // The window is absent if the dialog was never created; when present, it is widened to
        // full width (-1, MATCH_PARENT), given wrap-content height (-2), and a transparent
        // background.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onAfterSetup() {
        ((StartBinding) this.bindingHolder.getValue()).startButton.setOnClickListener(new ClickListener(13, this));
    }

    @Override
    public final void onDestroy() {
        // Removes every queued runnable and message so none runs against a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final View getContentView() {
        RelativeLayout relativeLayout = ((StartBinding) this.bindingHolder.getValue()).rootView;
        return relativeLayout;
    }
}
