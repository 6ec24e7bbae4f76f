package app.store;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Taps on a {@link ZoomImageView} (kind 0): a single tap clicks the view, a double tap toggles between fit and 2.5x about the tap. */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final ZoomImageView view;

    public ZoomGestureListener(int kind, ZoomImageView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return this.view.performClick();
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        ZoomImageView image = this.view;
        if (image.getDrawable() == null) {
            return false;
        }
        if (image.relativeScale > 1.01f) {
            image.fitToView();
            return true;
        }
        image.matrix.postScale(2.5f, 2.5f, event.getX(), event.getY());
        image.relativeScale = 2.5f;
        image.centerImage();
        return true;
    }
}
