/*
 * Adapts one of three targets to Executor by kind: an ExecutorService, a Handler, or a
 * HandlerHolder whose handler field receives the post. The target's type must match the kind, or
 * execute fails with ClassCastException the first time it is used.
 */
package app.concurrent;

import android.os.Handler;

import app.support.HandlerHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    public static volatile ExecutorWrapper instance;
    public final int kind;
    public final Object target;

    public ExecutorWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The no-argument form owns a single-thread executor, so tasks run one at a time in submission
     * order.
     */
    public ExecutorWrapper() {
        this.kind = 0;
        this.target = Executors.newSingleThreadExecutor(new ExecutorThreadFactory(1));
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                // Forces a NullPointerException for a null task before it reaches the handler.
                runnable.getClass();
                Handler handler = (Handler) this.target;
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            default:
                ((HandlerHolder) this.target).handler.post(runnable);
                return;
        }
    }
}
