/*
 * Does the same node and owner updates with plain field writes and with synchronized blocks on the
 * owner instead of atomic updaters. Each compare-and-set compares the field by reference, writes
 * only on a match and returns whether it wrote.
 */
package app.decode;

import android.graphics.Typeface;

import app.alvalia.OptimizationPopup;
import app.sync.ListenerEntry;
import app.sync.Node;
import app.sync.NodeOwner;

/** Updates a NodeOwner's value, listeners and waiters while holding the owner's lock. */
public final class FallbackDecoder extends com.bumptech.glide.d_2 {

    @Override
    public void onFontRetrievalFailed(int code) {
    }

    @Override
    public void putThread(Node node, Thread thread) {
        // These writes take no lock, so when other threads see them depends on how the Node fields
        // are declared and on later synchronization.
        node.thread = thread;
    }

    @Override
    public void putNext(Node node, Node next) {
        node.next = next;
    }

    @Override
    public void B(OptimizationPopup popup, float first, float second) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean flag) {
    }

    @Override
    public boolean casListeners(NodeOwner owner, ListenerEntry expected, ListenerEntry update) {
        // The compare and the write act as one step only with respect to other code that also
        // locks this owner. A write to owner.listeners outside such a block can land between them.
        synchronized (owner) {
            if (owner.listeners != expected) {
                return false;
            }
            owner.listeners = update;
            return true;
        }
    }

    @Override
    public boolean casValue(NodeOwner owner, Object expected, Object update) {
        synchronized (owner) {
            if (owner.value != expected) {
                return false;
            }
            owner.value = update;
            return true;
        }
    }

    @Override
    public boolean casWaiters(NodeOwner owner, Node expected, Node update) {
        synchronized (owner) {
            if (owner.waiters != expected) {
                return false;
            }
            owner.waiters = update;
            return true;
        }
    }
}
