package app.task;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import app.lifecycle.LifecycleListener;

/** Runs a screen's background loads: with(activity).register(listener) starts (or reconnects to) its media loader. */
public final class ActivityTask {
    public final FragmentActivity activity;

    public ActivityTask(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ActivityTask with(FragmentActivity activity) {
        return new ActivityTask(activity);
    }

    public final void register(LifecycleListener listener) {
        LoaderManager.getInstance(this.activity).initLoader(0, null, listener);
    }
}
