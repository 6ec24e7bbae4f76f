/*
 * Wraps a Callable as a one-shot scheduled future. Cancellation, completion and get are delegated
 * to a CancellableTask built around an EmojiProcessor, which is given this task, a Handler and the
 * callable. run invokes the callable and pushes the outcome into the ResultCallback held in
 * result. Delayed tasks are ordered by the time left until triggerTime.
 */
package app.concurrent;

import android.os.Handler;

import app.future.CancellableTask;
import app.future.ResultCallback;

import app.support.EmojiProcessor;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask implements RunnableScheduledFuture {
    /**
     * Holds the ResultCallback that receives the outcome; null means no callback has been stored
     * yet or run has already taken it.
     */
    public final AtomicReference result = new AtomicReference(null);
    public final long triggerTime;
    public final Callable callable;
    public final CancellableTask future;

    public ScheduledTask(Handler handler, long delayMillis, Callable callable) {
        this.triggerTime = delayMillis;
        this.callable = callable;
        this.future = com.bumptech.glide.e.getFuture(new EmojiProcessor(this, handler, callable, 8, false));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed other = (Delayed) obj;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Earlier deadlines sort first; an argument that is not a Delayed throws
        // ClassCastException.
        return Long.compare(getDelay(unit), other.getDelay(unit));
    }

    @Override
    public final Object get() {
        return this.future.task.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.future.task.get(timeout, unit);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // The time left is triggerTime minus the wall clock in ms, converted with truncation. For
        // example, 600 ms left gives 600 in MILLISECONDS but 0 in SECONDS, and a deadline that has
        // passed gives a negative delay.
        return unit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.task.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // Take the callback once so the callable runs at most one time
        ResultCallback task = (ResultCallback) this.result.getAndSet(null);
        if (task != null) {
            try {
                Object call = this.callable.call();
                // onResult sits inside the try, so an Exception thrown by the callback itself is
                // also routed to onError.
                task.onResult(call);
            } catch (Exception e2) {
                task.onError(e2);
            }
        }
    }
}
