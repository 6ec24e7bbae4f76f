package app.callback;

import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

/** A thread-safe queue of pending work items, drained by one consumer. */
public final class CallbackAdapter extends ConcurrentLinkedQueue<Object> implements SimplePlainQueue<Object> {

    @Override
    public boolean offer(Object first, Object second) {
        return offer(first) && offer(second);
    }
}
