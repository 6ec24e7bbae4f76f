/*
 * Turns stream signals into queue entries for a blocking reader: values go in as they are, errors
 * wrapped in ErrorSignal, completion as COMPLETE, and TERMINATED once disposed. The
 * AtomicReference slot holds the upstream subscription.
 */
package app.stream.observers;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import app.stream.StreamObserver;
import app.stream.disposables.DisposableState;
import app.stream.util.Notifications;

/** Puts every signal into a queue for a blocking reader; holds the upstream subscription. */
public final class BlockingQueueObserver extends AtomicReference<Object> implements StreamObserver {
    public static final Object TERMINATED = new Object();
    private final Queue<Object> queue;

    public BlockingQueueObserver(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onSubscribe(Object subscription) {
        // Only the first subscription is kept; later ones leave the slot unchanged.
        compareAndSet(null, subscription);
    }

    @Override
    public void onNext(Object value) {
        this.queue.offer(value);
    }

    @Override
    public void onError(Throwable error) {
        this.queue.offer(new Notifications.ErrorSignal(error));
    }

    @Override
    public void onComplete() {
        this.queue.offer(Notifications.COMPLETE);
    }

    public void dispose() {
        // getAndSet lets only the first dispose call cancel upstream and enqueue TERMINATED; later
        // calls see DISPOSED and do nothing.
        Object previous = getAndSet(DisposableState.DISPOSED);
        if (previous != DisposableState.DISPOSED) {
            if (previous instanceof io.reactivex.disposables.Disposable) {
                ((io.reactivex.disposables.Disposable) previous).dispose();
            }
            this.queue.offer(TERMINATED);
        }
    }
}
