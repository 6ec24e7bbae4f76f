/*
 * Adapts a stream to four callbacks and enforces a single terminal signal: the done flag stops
 * items after an error or completion. A callback that throws in onSubscribe or onNext is turned
 * into onError. Errors that cannot be delivered go to app.common.ChoiceUtil.reportError.
 */
package app.stream.observers;

import app.stream.StreamObserver;
import app.stream.functions.StreamAction;
import app.stream.functions.StreamConsumer;

/** Forwards each signal to its callback; a failing callback ends the stream with its error. */
public final class CallbackObserver implements StreamObserver {
    private final StreamConsumer onNext;
    private final StreamConsumer onError;
    private final StreamAction onComplete;
    private final StreamConsumer onSubscribe;
    private boolean done;

    public CallbackObserver(StreamConsumer onNext, StreamConsumer onError, StreamAction onComplete, StreamConsumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Object subscription) {
        try {
            this.onSubscribe.accept(subscription);
        } catch (Throwable th) {
            onError(th);
        }
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        try {
            this.onNext.accept(value);
        } catch (Throwable th) {
            // Routing the failure through onError sets done, so every later item is dropped.
            onError(th);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            // An error after termination is reported rather than delivered, so the error callback
            // runs at most once.
            app.common.ChoiceUtil.reportError(error);
            return;
        }
        this.done = true;
        try {
            this.onError.accept(error);
        } catch (Throwable th) {
            app.common.ChoiceUtil.reportError(th);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        // done is set before the callback runs, so a completion or error arriving during it is not
        // delivered again.
        this.done = true;
        try {
            this.onComplete.run();
        } catch (Throwable th) {
            app.common.ChoiceUtil.reportError(th);
        }
    }
}
