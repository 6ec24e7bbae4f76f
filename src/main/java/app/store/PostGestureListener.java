/*
 * Turns tap gestures into actions on a target object whose kind depends on type. For type 0 the
 * target is a ZoomImageView. A double-tap switches between the fitted view and 3x zoom at the tap
 * point, and a confirmed single tap forwards a click unless a drag is in progress. onDown returns
 * true so the detector keeps delivering the later events of the gesture.
 */
package app.store;

import android.view.GestureDetector;
import android.view.MotionEvent;

import factory.ViewModelFactory;

/**
 * Gesture listener; type 0 drives a {@link ZoomImageView} (double-tap zoom, single-tap click).
 */
public final class PostGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final Object target;

    public PostGestureListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.type) {
            case 0:
                ZoomImageView zoomImageView = (ZoomImageView) this.target;
                // The 1.05 threshold counts any scale slightly above fitted as zoomed, so a
                // double-tap then resets the view instead of zooming further.
                if (zoomImageView.relativeScale > 1.05f) {
                    zoomImageView.fitToView();
                } else {
                    float x = e.getX();
                    float y = e.getY();
                    if (zoomImageView.getDrawable() != null) {
                        // Scaling by 3 divided by the current scale brings the total to exactly
                        // 3x: from 1.0 this posts a 3x scale, and from 1.02 about 2.94x.
                        zoomImageView.matrix.postScale(3.0f / zoomImageView.relativeScale, 3.0f / zoomImageView.relativeScale, x, y);
                        zoomImageView.relativeScale = 3.0f;
                        zoomImageView.centerImage();
                    }
                }
                return true;
            default:
                e.getX();
                ((ViewModelFactory) this.target).getClass();
                e.getY();
                return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.type) {
            case 0:
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.type) {
            case 0:
                ZoomImageView zoomImageView = (ZoomImageView) this.target;
                // A tap that ends a drag is not treated as a click.
                if (!zoomImageView.dragging) {
                    zoomImageView.performClick();
                }
                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
