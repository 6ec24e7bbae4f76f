package app.sync;

/** Holder of a result value, its listeners and its waiters, updated by compare-and-set. */
public class NodeOwner {
    public volatile Object value;
    public volatile ListenerEntry listeners;
    public volatile Node waiters;
}
