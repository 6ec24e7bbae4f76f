/*
 * Image view that fits its drawable into the view and pans it with one finger when zoomed. Every
 * touch event goes first to a ScaleGestureDetector and a GestureDetector with ZoomScaleListener
 * and ZoomGestureListener, and then to the switch in onTouchEvent. All of them share the matrix
 * and relativeScale. fitToView resets the matrix to a centred fit with relativeScale 1, and
 * centerImage keeps the image centred or edge-aligned after each pan. The parent's touch
 * interception is switched so that a scrolling container only takes gestures the zoomed image
 * cannot use.
 */
package app.store;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ZoomImageView extends AppCompatImageView {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final Matrix matrix = new Matrix();
    /**
     * Scale relative to the fitted size. fitToView resets it to 1, and a value above 1.01 counts
     * as zoomed in the touch handling.
     */
    public float relativeScale = 1f;
    /**
     * -1 means no gesture is being tracked.
     */
    public int activePointerId = -1;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public boolean dragging;
    public final int touchSlop;

    public ZoomImageView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(0, this));
        // MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ImageView.ScaleType.MATRIX);
        setClickable(true);
        // Quick scale is turned off, so zooming by double-tap and drag does not happen.
        scaleDetector.setQuickScaleEnabled(false);
    }

    @Override public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout the width is 0; onSizeChanged performs the fit once the size is known.
        if (getWidth() > 0) {
            fitToView();
        }
    }

    @Override public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitToView();
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the switch below, including events the switch
        // consumes.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    // At touch down, the parent may intercept unless the image is zoomed, so an
                    // unzoomed image lets a pager or scroller handle the gesture.
                    parent.requestDisallowInterceptTouchEvent(relativeScale > 1.01f);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger blocks parent interception so a pinch is not taken away halfway
                // through.
                dragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex >= 0) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    float dx = x - lastX;
                    float dy = y - lastY;
                    // The drag flag is set once the finger has moved farther than the touch slop
                    // from the down point on either axis.
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        dragging = true;
                    }
                    // 放大状态下单指拖动平移图片；纵向拖动或图片还能横向滚动时阻止父容器拦截
                    if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && relativeScale > 1.01f) {
                        matrix.postTranslate(dx, dy);
                        centerImage();
                        // The parent is blocked for mostly vertical moves, or while the image can
                        // still move in the drag direction. A rightward drag (dx > 0) checks the
                        // left edge with direction -1. At the right edge, a horizontal leftward
                        // drag checks direction 1, gets false, and lets the parent intercept.
                        boolean disallowIntercept = Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally(dx > 0 ? -1 : 1);
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
                        }
                    }
                    lastX = x;
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    // When the tracked finger lifts, tracking moves to index 1 if index 0 lifted
                    // and to index 0 otherwise. The last position is reset so the next move does
                    // not jump.
                    int newIndex = event.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The gesture ends: tracking is cleared and the parent may intercept again.
                activePointerId = -1;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            default:
                return true;
        }
    }

    public final void fitToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio fits the whole image, which is then centred. For example, a 1080x1920
        // view and a 2160x1080 drawable give min(0.5, 1.78) = 0.5, so the image shows as 1080x540,
        // dx = 0 and dy = (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        float dx = (getWidth() - drawable.getIntrinsicWidth() * scale) / 2f;
        float dy = (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f;
        matrix.postTranslate(dx, dy);
        relativeScale = 1f;
        setImageMatrix(matrix);
    }

    public final void centerImage() {
        RectF rect = getDisplayRect();
        float dx = 0;
        float dy = 0;
        // On each axis, an image no larger than the view is centred, and a larger one is shifted
        // only to close a gap at an edge. For example, a width of 2000 in a 1080 view with left at
        // 50 gives dx = -50.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public final RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // Without a drawable, an empty rectangle is returned.
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    public final float getRelativeScale() {
        return relativeScale;
    }

    @Override public final boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (direction < 0) {
            // The 1px tolerance keeps rounding from reporting a scrollable edge when the image is
            // flush with the view.
            return rect.left < -1f;
        }
        return rect.right > getWidth() + 1f;
    }

}
