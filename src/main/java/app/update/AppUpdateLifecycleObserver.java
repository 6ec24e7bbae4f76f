/*
 * Ties update checking to an activity's lifecycle. The constructor registers the observer on that
 * activity. Resuming posts checkRunnable onto a main-thread Handler, pausing cancels it, and
 * destroying drops every pending callback and unregisters the observer. The resumed flag records
 * whether the owner is currently between onResume and onPause.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.base.BaseActivity;

import app.common.KeyedAction;

import app.dispatch.RepeatingRunnable;

public final class AppUpdateLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public static final KeyedAction sFactory = new KeyedAction(6);
    public static long minIntervalMs = -300000L;
    public final RepeatingRunnable checkRunnable;
    public final Handler handler;
    public final BaseActivity owner;
    public boolean resumed;
    public final UpdateManager updater;

    public AppUpdateLifecycleObserver(BaseActivity baseActivity) {
        this.owner = baseActivity;
        // The Handler uses the main looper, so checkRunnable always runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.updater = new UpdateManager(baseActivity);
        this.checkRunnable = new RepeatingRunnable(13, this);
        // The observer registers itself here, so constructing it is enough to start receiving
        // lifecycle events.
        baseActivity.getLifecycle().addObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Passing null removes every pending callback and message on this handler, not just
        // checkRunnable.
        this.handler.removeCallbacksAndMessages(null);
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.resumed = false;
        this.handler.removeCallbacks(this.checkRunnable);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.resumed = true;
        // Removing before posting keeps at most one queued checkRunnable, even when resume events
        // repeat.
        this.handler.removeCallbacks(this.checkRunnable);
        this.handler.post(this.checkRunnable);
    }
}
