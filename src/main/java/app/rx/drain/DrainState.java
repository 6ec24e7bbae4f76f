package app.rx.drain;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Emitter;

/** State of a serialized drain loop: terminal flags, the stored error and the work-in-progress counter. */
public abstract class DrainState {
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public final AtomicInteger wip = new AtomicInteger();

    /** Hands one polled item to the emitter. */
    public abstract void emit(Emitter emitter, Object value);
}
