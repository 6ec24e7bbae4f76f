/*
 * A ThreadFactory that names each new thread with a running number and sets the daemon flag given
 * to the constructor.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Numbered worker threads, daemon or not as asked. */
public final class DaemonThreadFactory implements ThreadFactory {
    private final boolean daemon;
    /**
     * Starts at 0, so the first thread is numbered 1. The counter belongs to this factory instance
     * only.
     */
    private final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A daemon factory names its threads "daemon-1", "daemon-2" and so on; other factories use
        // "worker-". The atomic increment keeps the numbers distinct even when threads are created
        // concurrently.
        Thread thread = new Thread(runnable, (this.daemon ? "daemon-" : "worker-") + this.count.incrementAndGet());
        thread.setDaemon(this.daemon);
        return thread;
    }
}
