/*
 * Fades the view from transparent to opaque over 180 ms when run with kind 0; other kinds do
 * nothing.
 */
package app.store;

import android.view.View;

/** Runs on a shown overlay; kind 0 fades the share popup in. */
public final class OverlayTask implements Runnable {
    public final View overlay;
    public final int kind;

    public OverlayTask(View overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Alpha is reset first so the fade always starts from invisible.
                this.overlay.setAlpha(0.0f);
                this.overlay.animate().alpha(1.0f).setDuration(180L).start();
                return;
            default:
                return;
        }
    }
}
