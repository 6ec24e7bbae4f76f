package app.cache;

import app.store.ActionCallable;
import app.tasks.DispatchRunnable;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nortaza.caizhantong.http.DataBean;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * LiveData that can track whether its host activity's window has been laid out. Its upstream
 * subscription is dropped in h and recreated in g.
 */
public final class LifecycleAwareLiveData extends androidx.lifecycle.E_2 {
    public final boolean attachToActivity;
    public final androidx.lifecycle.E_2 loading = new androidx.lifecycle.E_2(Boolean.FALSE);
    public ActionCallable disposableSupplier;
    public WeakReference activityRef;

    public volatile boolean disposed;
    public X4.b_2 disposable;

    public LifecycleAwareLiveData(boolean attachToActivity) {
        this.attachToActivity = attachToActivity;
    }

    @Override
    public final void e(androidx.lifecycle.u_2 owner, androidx.lifecycle.F_2 observer) {
        I5.k_2.e(owner, "owner");
        // Owners that are not activities but are I0.r_2 resolve their host through g().
        Activity hostActivity = owner instanceof Activity ? (Activity) owner : null;
        if (hostActivity == null) {
            I0.r_2 fragment = owner instanceof I0.r_2 ? (I0.r_2) owner : null;
            hostActivity = fragment != null ? fragment.g() : null;
        }
        if (this.attachToActivity && hostActivity != null) {
            this.activityRef = new WeakReference(hostActivity);
            WeakHashMap drawn = ActivityRegistry.drawnActivities;
            // Each activity is set up once. It is skipped if already marked drawn or pending, or
            // if finishing or destroyed.
            if (!I5.k_2.a(drawn.get(hostActivity), Boolean.TRUE)) {
                WeakHashMap pending = ActivityRegistry.pendingActivities;
                if (!pending.containsKey(hostActivity) && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    View decorView = hostActivity.getWindow().getDecorView();
                    I5.k_2.d(decorView, "getDecorView(...)");
                    // The window is already laid out, so the activity is marked drawn and no
                    // listener is needed.
                    if (decorView.isLaidOut()) {
                        drawn.put(hostActivity, Boolean.TRUE);
                    } else {
                        I5.n_2 done = new I5.n_2();
                        I5.r_2 ref = new I5.r_2();
                        ActionTask task = new ActionTask(done, decorView, ref, hostActivity, 0);
                        ref.a = new PreDrawGate(done);
                        // The activity is registered as pending before the listener is added, so a
                        // second observer on it adds no further listener.
                        pending.put(hostActivity, task);
                        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                        Object listener = ref.a;
                        if (listener == null) {
                            I5.k_2.j("listener");
                            throw null;
                        }
                        viewTreeObserver.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listener);
                        // After 160 ms the task runs even if no pre-draw callback has arrived.
                        decorView.postDelayed(new DispatchRunnable(8, task), 160L);
                    }
                }
            }
        }
        super.e(owner, observer);
        // If a value already exists, the activity's pending task runs now instead of waiting for
        // pre-draw or the 160 ms fallback.
        if (d() != null) {
            WeakReference reference = this.activityRef;
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null) {
                    H5.a_2 pendingTask = (H5.a_2) ActivityRegistry.pendingActivities.get(activity);
                    if (pendingTask != null) {
                        pendingTask.a();
                    }
                }
            }
        }
    }

    @Override
    public void j(Object obj) {
        // Only the time spent in super.j and the pending-task check is measured.
        long nanoTime = System.nanoTime();
        super.j(obj);
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            Activity activity = (Activity) weakReference.get();
            if (activity != null) {
                H5.a_2 pendingTask = (H5.a_2) ActivityRegistry.pendingActivities.get(activity);
                if (pendingTask != null) {
                    pendingTask.a();
                }
            }
        }
        DataBean t = obj instanceof DataBean ? (DataBean) obj : null;
        if (t != null) {
            Performance perf = t.getPerformance();
            if (perf != null) {
                // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5.
                double dispatchMs = (System.nanoTime() - nanoTime) / 1000000.0d;
                Choreographer.getInstance().postFrameCallback(new FrameTimingCallback(perf, dispatchMs));
            }
        }
    }

    @Override
    public final void h() {
        // Once disposed is true, h and g both do nothing.
        if (this.disposed) {
            return;
        }
        X4.b_2 current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        this.disposable = null;
    }

    @Override
    public final void g() {
        // At most one disposable exists at a time. h clears it so a later g can create a fresh one
        // from disposableSupplier.
        if (this.disposed || this.disposable != null) {
            return;
        }
        ActionCallable actionCallable = this.disposableSupplier;
        this.disposable = actionCallable != null ? (X4.b_2) actionCallable.call() : null;
    }
}
