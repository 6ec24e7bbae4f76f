/*
 * Serializes tasks over a delegate Executor. Commands are queued in an ArrayDeque, and a single
 * rescheduler runnable is handed to the delegate. state decides whether a new submission is needed
 * or the queue is already due to be picked up. The queue object also serves as the lock for state
 * and runCount.
 */
package app.concurrent;

import app.dispatch.RepeatingRunnable;
import app.threads.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final ArrayDeque queue = new ArrayDeque();
    public final RepeatingRunnable rescheduler = new RepeatingRunnable(7, this);
    /**
     * In execute, states 1 and 2 lead to a new submission, while states 3 and 4 only enqueue the
     * command.
     */
    public int state = 1;
    public long runCount = 0;
    public final Executor delegate;

    public SerialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable command) {
        boolean removed = true;
        command.getClass();
        long runCountSnapshot = 0;
        TaskRunnable task;
        synchronized (this.queue) {
            int currentState = this.state;
            // Commands queued in states 3 or 4 are stored as they are, while all others are
            // wrapped in a TaskRunnable, so the deque can hold both forms.
            if (currentState == 4 || currentState == 3) {
                this.queue.add(command);
                return;
            }
            runCountSnapshot = this.runCount;
            task = new TaskRunnable(command, 1);
            this.queue.add(task);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.rescheduler);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int currentState2 = this.state;
                if (!(currentState2 == 1 || currentState2 == 2) || !this.queue.removeLastOccurrence(task)) {
                    removed = false;
                }
                // A rejection is swallowed only when the task has already left the queue
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // The state moves to 3 only if runCount still equals the snapshot and state is still
            // 2; after that, later execute calls just enqueue instead of submitting another
            // rescheduler.
            if (this.runCount == runCountSnapshot && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
