package app.stream;

/** A source of items that observers subscribe to. */
public interface Shared {

    void subscribe(StreamObserver observer);
}
