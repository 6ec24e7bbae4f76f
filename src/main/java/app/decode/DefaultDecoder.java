/*
 * Implements the node and owner updates with lock-free atomic field updaters. A waiter node's
 * thread and next link are set with ordered lazy writes, and an owner's value, listeners and
 * waiters change only by compare-and-set. The font callbacks and B are empty.
 */
package app.decode;

import android.graphics.Typeface;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.alvalia.OptimizationPopup;
import app.sync.ListenerEntry;
import app.sync.Node;
import app.sync.NodeOwner;

/** Updates a NodeOwner's value, listeners and waiters with atomic field updaters. */
public final class DefaultDecoder extends com.bumptech.glide.d_2 {
    /**
     * When this class initializes, newUpdater checks that each named field exists, has the given
     * type and is volatile. If any check fails, loading this class throws.
     */
    private static final AtomicReferenceFieldUpdater<Node, Thread> THREAD = AtomicReferenceFieldUpdater.newUpdater(Node.class, Thread.class, "thread");
    private static final AtomicReferenceFieldUpdater<Node, Node> NEXT = AtomicReferenceFieldUpdater.newUpdater(Node.class, Node.class, "next");
    private static final AtomicReferenceFieldUpdater<NodeOwner, Node> WAITERS = AtomicReferenceFieldUpdater.newUpdater(NodeOwner.class, Node.class, "waiters");
    private static final AtomicReferenceFieldUpdater<NodeOwner, ListenerEntry> LISTENERS = AtomicReferenceFieldUpdater.newUpdater(NodeOwner.class, ListenerEntry.class, "listeners");
    private static final AtomicReferenceFieldUpdater<NodeOwner, Object> VALUE = AtomicReferenceFieldUpdater.newUpdater(NodeOwner.class, Object.class, "value");

    @Override
    public void onFontRetrievalFailed(int code) {
    }

    @Override
    public void putThread(Node node, Thread thread) {
        // lazySet is an ordered write that may become visible to other threads later than a
        // volatile write would.
        THREAD.lazySet(node, thread);
    }

    @Override
    public void putNext(Node node, Node next) {
        NEXT.lazySet(node, next);
    }

    @Override
    public void B(OptimizationPopup popup, float first, float second) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean flag) {
    }

    @Override
    public boolean casListeners(NodeOwner owner, ListenerEntry expected, ListenerEntry update) {
        // Succeeds only if the field holds the same reference as expected, not merely an equal
        // one. A false result means another thread changed it first.
        return LISTENERS.compareAndSet(owner, expected, update);
    }

    @Override
    public boolean casValue(NodeOwner owner, Object expected, Object update) {
        return VALUE.compareAndSet(owner, expected, update);
    }

    @Override
    public boolean casWaiters(NodeOwner owner, Node expected, Node update) {
        return WAITERS.compareAndSet(owner, expected, update);
    }
}
