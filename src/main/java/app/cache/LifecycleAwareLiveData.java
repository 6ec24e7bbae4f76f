/*
 * MutableLiveData that ties a request result to the Activity observing it and manages an Rx
 * subscription while it has active observers. When attachToActivity is set, observe finds the host
 * Activity and registers it in ActivityRegistry: it is marked drawn if its decor view is already
 * laid out, and otherwise it gets a pending ActionTask with a pre-draw listener and a delayed
 * runnable. observe (when a value already exists) and every setValue invoke that pending task.
 * onActive and onInactive create and dispose the Disposable from disposableSupplier.
 */
package app.cache;

import app.store.ActionCallable;
import app.tasks.DispatchRunnable;

import android.app.Activity;
import io.reactivex.disposables.Disposable;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nortaza.caizhantong.http.DataBean;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class LifecycleAwareLiveData extends androidx.lifecycle.MutableLiveData {
    public final boolean attachToActivity;
    public final androidx.lifecycle.MutableLiveData loading = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    /**
     * Invoked by onActive whenever no subscription is live; its result is cast to Disposable.
     */
    public ActionCallable disposableSupplier;
    /**
     * Weak so this LiveData never keeps the Activity alive; it is set only when observe attaches
     * to an Activity.
     */
    public WeakReference activityRef;

    /**
     * Once true, onActive and onInactive return at once and leave the current disposable
     * untouched.
     */
    public volatile boolean disposed;
    public Disposable disposable;

    public LifecycleAwareLiveData(boolean attachToActivity) {
        this.attachToActivity = attachToActivity;
    }

    @Override
    public final void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The owner resolves to an Activity directly or through a Fragment; a detached Fragment
        // gives null and skips registration.
        Activity hostActivity = owner instanceof Activity ? (Activity) owner : null;
        if (hostActivity == null) {
            androidx.fragment.app.Fragment fragment = owner instanceof androidx.fragment.app.Fragment ? (androidx.fragment.app.Fragment) owner : null;
            hostActivity = fragment != null ? fragment.getActivity() : null;
        }
        if (this.attachToActivity && hostActivity != null) {
            this.activityRef = new WeakReference(hostActivity);
            WeakHashMap drawn = ActivityRegistry.drawnActivities;
            if (!Intrinsics.areEqual(drawn.get(hostActivity), Boolean.TRUE)) {
                WeakHashMap pending = ActivityRegistry.pendingActivities;
                // An existing pending entry means a listener is already installed, so a second
                // observe of the same Activity adds nothing.
                if (!pending.containsKey(hostActivity) && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    View decorView = hostActivity.getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                    if (decorView.isLaidOut()) {
                        drawn.put(hostActivity, Boolean.TRUE);
                    } else {
                        Ref.BooleanRef done = new Ref.BooleanRef();
                        Ref.ObjectRef ref = new Ref.ObjectRef();
                        // The task gets the holder before the listener exists; the listener is
                        // stored in it next so the task can reach it later, and both share the
                        // done flag.
                        ActionTask task = new ActionTask(done, decorView, ref, hostActivity, 0);
                        ref.element = new PreDrawGate(done);
                        pending.put(hostActivity, task);
                        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                        Object listener = ref.element;
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        viewTreeObserver.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) listener);
                        // The same task is also run through the decor view's handler after 160 ms.
                        decorView.postDelayed(new DispatchRunnable(8, task), 160L);
                    }
                }
            }
        }
        super.observe(owner, observer);
        // With a value already present, the new observer has data now, so the pending task runs
        // here rather than on the next setValue.
        if (getValue() != null) {
            WeakReference reference = this.activityRef;
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null) {
                    Function0 pendingTask = (Function0) ActivityRegistry.pendingActivities.get(activity);
                    if (pendingTask != null) {
                        pendingTask.invoke();
                    }
                }
            }
        }
    }

    @Override
    public void setValue(Object obj) {
        // Timed before super.setValue so dispatchMs includes the synchronous delivery to active
        // observers; 2,500,000 ns elapsed gives 2.5.
        long nanoTime = System.nanoTime();
        super.setValue(obj);
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            Activity activity = (Activity) weakReference.get();
            if (activity != null) {
                Function0 pendingTask = (Function0) ActivityRegistry.pendingActivities.get(activity);
                if (pendingTask != null) {
                    pendingTask.invoke();
                }
            }
        }
        DataBean t = obj instanceof DataBean ? (DataBean) obj : null;
        if (t != null) {
            PerformanceInfo perf = t.getPerformance();
            if (perf != null) {
                double dispatchMs = (System.nanoTime() - nanoTime) / 1000000.0d;
                Choreographer.getInstance().postFrameCallback(new FrameTimingCallback(perf, dispatchMs));
            }
        }
    }

    @Override
    public final void onInactive() {
        if (this.disposed) {
            return;
        }
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        // Cleared so the next onActive subscribes again.
        this.disposable = null;
    }

    @Override
    public final void onActive() {
        // Skips when a subscription already exists, so repeated activation never creates two.
        if (this.disposed || this.disposable != null) {
            return;
        }
        ActionCallable actionCallable = this.disposableSupplier;
        this.disposable = actionCallable != null ? (Disposable) actionCallable.invoke() : null;
    }
}
