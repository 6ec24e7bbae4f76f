package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads of the shared executors with a running number: kind 0 the background pool, 1 the single worker. */
public final class ExecutorThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger count = new AtomicInteger(0);

    public ExecutorThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName((this.kind == 0 ? "app-io-" : "app-worker-") + this.count.getAndIncrement());
        return thread;
    }
}
