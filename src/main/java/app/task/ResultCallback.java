/*
 * Completes the task whose outcome lives in holder. set stores a value and fail stores an error,
 * and only the first of these (or CancellableTask.cancel) takes effect.
 */
package app.task;

/** Completes a CancellableTask with a value or an error. */
public final class ResultCallback {
    public Object key;
    public CancellableTask task;
    public ResultHolder holder;

    public boolean set(Object value) {
        // Returns false when there is no holder or the holder is already done, so an outcome is
        // never overwritten.
        if (this.holder == null || this.holder.done) {
            return false;
        }
        this.holder.done = true;
        this.holder.value = value;
        return true;
    }

    public boolean fail(Throwable error) {
        if (this.holder == null || this.holder.done) {
            return false;
        }
        this.holder.done = true;
        this.holder.error = error;
        return true;
    }
}
