package app.task;

/** A task whose result is given through its callback; cancelling marks it done without a value. */
public final class CancellableTask {
    public final ResultCallback callback;
    public boolean cancelled;

    public CancellableTask(ResultCallback callback) {
        this.callback = callback;
    }

    public boolean cancel() {
        if (this.callback.holder == null || this.callback.holder.done) {
            return false;
        }
        this.callback.holder.done = true;
        this.cancelled = true;
        return true;
    }
}
