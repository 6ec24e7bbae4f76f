package app.stream.util;

import app.stream.StreamObserver;

/** Stream signals stored as queue items: plain values, an error wrapper, or COMPLETE. */
public final class Notifications {
    public static final Object COMPLETE = new Object();

    public static final class ErrorSignal {
        public final Throwable error;

        public ErrorSignal(Throwable error) {
            this.error = error;
        }
    }

    /** Delivers the item to the observer; true when it was a terminal signal. */
    public static boolean accept(StreamObserver observer, Object item) {
        if (item == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (item instanceof ErrorSignal) {
            observer.onError(((ErrorSignal) item).error);
            return true;
        }
        observer.onNext(item);
        return false;
    }
}
