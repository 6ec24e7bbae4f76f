/*
 * Runnable that BaseActivity posts for deferred work, reading and updating its fields directly.
 */
package app.base;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import dialog.StoreState;

// Kind 0 shows the loading dialog once the activity is at least started; any other kind runs the first-show setup once.
public final class DeferredAction implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public DeferredAction(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    BaseActivity host = activity;
                    // Cleared first so postShowDialog can schedule again even when the show is
                    // skipped.
                    host.pendingShowDialog = null;
                    // The dialog shows only while the activity is at least STARTED and neither
                    // finishing nor destroyed; a run that arrives after onStop does nothing.
                    if (!host.isFinishing() && !host.isDestroyed() && host.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        Dialog dialog = ((StoreState) host.loadingDialog.getValue()).dialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    return;
                }
            default:
                {
                    BaseActivity host = activity;
                    // The same once-only guard that onCreate uses, so whichever path runs first
                    // wins.
                    if (!host.initialized && !host.isFinishing() && !host.isDestroyed()) {
                        host.initialized = true;
                        host.onFirstShow();
                        host.onReady();
                    }
                    return;
                }
        }
    }
}
