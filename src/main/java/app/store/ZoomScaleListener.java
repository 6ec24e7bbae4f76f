/*
 * Applies pinch gestures to a ZoomImageView's matrix and relativeScale, which the double-tap
 * handling also uses. It then asks the parent not to intercept touches, so a scrolling container
 * does not take over the pinch.
 */
package app.store;

import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.bumptech.glide.d_2;

/**
 * Pinch-zoom handler for {@link ZoomImageView}, scaling around the gesture focus up to 5x.
 */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView view;

    public ZoomScaleListener(ZoomImageView zoomImageView) {
        super();
        this.view = zoomImageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        ZoomImageView zoomImageView = this.view;
        float currentScale = zoomImageView.relativeScale;
        float newScale = d_2.coerceInOneTo(currentScale * scaleGestureDetector.getScaleFactor(), 5.0f);
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        if (zoomImageView.getDrawable() != null) {
            // Posting newScale divided by relativeScale applies only the change since the previous
            // frame, so relativeScale stays the total scale: going from 2 to 2.5 posts 1.25.
            zoomImageView.matrix.postScale(newScale / zoomImageView.relativeScale, newScale / zoomImageView.relativeScale, focusX, focusY);
            zoomImageView.relativeScale = newScale;
            zoomImageView.centerImage();
        }
        ViewParent parent = zoomImageView.getParent();
        if (parent == null) {
            return true;
        }
        parent.requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
