package app.store;

import android.app.Activity;

/** A task run on an activity's UI thread: the TaskRunner kind of the same number (26 shows the level-up overlay). */
public final class UiTask implements Runnable {
    public final TaskRunner task;

    public UiTask(Activity activity, int kind, Object payload) {
        this.task = new TaskRunner(activity, kind, payload);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
