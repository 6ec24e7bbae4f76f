package app.sync;

import java.util.concurrent.Executor;

/** A listener and the executor it runs on, linked to the next entry. */
public final class ListenerEntry {
    public final Runnable task;
    public final Executor executor;
    public ListenerEntry next;

    public ListenerEntry(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
