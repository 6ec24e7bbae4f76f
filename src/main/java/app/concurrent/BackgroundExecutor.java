/*
 * Runs each task on an owned pool of two threads or posts it to an Android Handler, depending on
 * which constructor built it. kind records that choice, and execute switches on it to cast target
 * to the matching type.
 */
package app.concurrent;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class BackgroundExecutor implements Executor {
    public static volatile BackgroundExecutor instance;
    public final int kind;
    public final Object target;

    public BackgroundExecutor() {
        this.kind = 0;
        this.target = Executors.newFixedThreadPool(2, new ExecutorThreadFactory(0));
    }

    public BackgroundExecutor(Handler handler) {
        this.kind = 1;
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            default:
                runnable.getClass();
                Handler handler = (Handler) this.target;
                // Handler.post returns false when its looper is quitting, which would drop the
                // task silently, so the task is reported as a rejection instead.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
        }
    }
}
