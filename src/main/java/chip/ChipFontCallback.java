/*
 * A font-load callback whose reaction depends on kind. For kind 0 the target is a Chip: when a
 * font arrives its text is set again and it is laid out and drawn anew. For other kinds the target
 * is a PendingLoad, which is marked dirty and whose editor runnable is run. The remaining
 * overrides only write node fields or do nothing, and the three cas methods always return false
 * without changing anything.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.EditorRunnable;
import text.PendingLoad;

public final class ChipFontCallback extends com.bumptech.glide.d_2 {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int n, Object obj) {
        this.kind = n;
        this.target = obj;
    }

    private final void noop(int n) {
    }

    @Override
    public final void onFontRetrievalFailed(int n) {
        // Kind 0 ignores failures. Other kinds mark the load dirty and run the EditorRunnable only
        // if callbackRef still yields one.
        switch (this.kind) {
            case 0:
                break;
            default:
                PendingLoad pendingLoad = (PendingLoad) this.target;
                pendingLoad.dirty = true;
                EditorRunnable editorRunnable = (EditorRunnable) pendingLoad.callbackRef.get();
                if (editorRunnable != null) {
                    editorRunnable.run();
                }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean bl) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.chipDrawable;
                // When D1 is set the text comes from the drawable's N, otherwise the chip's own
                // text is set again. requestLayout and invalidate then make the chip measure and
                // draw it anew.
                chip.setText(chipDrawable.D1 ? chipDrawable.N : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // Branches other than kind 0 react only when bl is false. They then do the same
                // work as onFontRetrievalFailed.
                if (!bl) {
                    PendingLoad pendingLoad = (PendingLoad) this.target;
                    pendingLoad.dirty = true;
                    EditorRunnable editorRunnable = (EditorRunnable) pendingLoad.callbackRef.get();
                    if (editorRunnable != null) {
                        editorRunnable.run();
                    }
                }
        }
    }

    @Override
    public final void putThread(app.sync.Node node, Thread thread) {
        // A plain field write, with no synchronisation of its own.
        node.thread = thread;
    }

    @Override
    public final void putNext(app.sync.Node node, app.sync.Node next) {
        node.next = next;
    }

    @Override
    public final void B(app.alvalia.OptimizationPopup popup, float first, float second) {
    }

    @Override
    public final boolean casListeners(app.sync.NodeOwner owner, app.sync.ListenerEntry expected, app.sync.ListenerEntry update) {
        return false;
    }

    @Override
    public final boolean casValue(app.sync.NodeOwner owner, Object expected, Object update) {
        return false;
    }

    @Override
    public final boolean casWaiters(app.sync.NodeOwner owner, app.sync.Node expected, app.sync.Node update) {
        return false;
    }
}
