package app.stream;

/** Receives a stream's signals: the subscription handle, items, then an error or completion. */
public interface StreamObserver {

    void onSubscribe(Object subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
