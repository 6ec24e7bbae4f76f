package app.sync;

/** A waiting thread in a linked list of waiters. */
public final class Node {
    public volatile Thread thread;
    public volatile Node next;
}
