/*
 * Shows a picture through a matrix under a darkened overlay with a square hole, lets the user drag
 * it with one finger and pinch to scale it, and renders the framed part into a new bitmap.
 * placeImage runs on every draw and recomputes the frame from the current size. The first time a
 * new drawable is drawn at a non-zero size, it also fits the picture to cover the frame. The touch
 * handlers and getCroppedBitmap share imageMatrix, so the crop matches what the frame shows.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view for cropping: the picture can be moved and pinched under a centred square frame; getCroppedBitmap returns what the frame shows. */
public class CropImageView extends AppCompatImageView {
    private final Matrix imageMatrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * setImageDrawable clears this so the next draw fits the new picture; gestures made after that
     * are kept because the fit runs only while it is false.
     */
    private boolean placed;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        this.shadePaint.setColor(Color.argb(140, 0, 0, 0));
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setColor(Color.WHITE);
        this.framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling around the focus point keeps the spot between the fingers still, and
                // earlier panning and zoom are preserved.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.placed = false;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        placeImage();
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, this.frame.top, this.shadePaint);
        canvas.drawRect(0, this.frame.bottom, w, h, this.shadePaint);
        canvas.drawRect(0, this.frame.top, this.frame.left, this.frame.bottom, this.shadePaint);
        canvas.drawRect(this.frame.right, this.frame.top, w, this.frame.bottom, this.shadePaint);
        canvas.drawRect(this.frame, this.framePaint);
    }

    /** Centres the picture so that it covers the frame, once per picture and size. */
    private void placeImage() {
        int w = getWidth();
        int h = getHeight();
        // For a 1000×600 view, side is 480 and the frame is (260, 60, 740, 540).
        float side = Math.min(w, h) * 0.8f;
        this.frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        Drawable drawable = getDrawable();
        // Before layout the width is 0, so the fit waits for a later draw; the frame is still set
        // above.
        if (this.placed || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || w == 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The larger ratio makes the picture cover the frame. A 2000×1000 picture with side 480
        // gets max(0.24, 0.48) = 0.48, giving 960×480, which the translate shifts by (20, 60) in a
        // 1000×600 view.
        float scale = Math.max(side / dw, side / dh);
        this.imageMatrix.reset();
        this.imageMatrix.postScale(scale, scale);
        this.imageMatrix.postTranslate((w - dw * scale) / 2, (h - dh * scale) / 2);
        setImageMatrix(this.imageMatrix);
        this.placed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Panning pauses during a pinch and while several fingers are down. The last
                // position is still updated so the picture does not jump when panning resumes.
                if (!this.scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    this.imageMatrix.postTranslate(event.getX() - this.lastX, event.getY() - this.lastY);
                    setImageMatrix(this.imageMatrix);
                }
                this.lastX = event.getX();
                this.lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking continues from the other: lifting index
                // 0 keeps index 1, and lifting any other index keeps index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                this.lastX = event.getX(keep);
                this.lastY = event.getY(keep);
                return true;
            default:
                return true;
        }
    }

    /** The part of the picture inside the frame, or null while no picture is shown. */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        // The frame has zero width until the first draw has run placeImage.
        if (drawable == null || this.frame.width() <= 0) {
            return null;
        }
        // The output size is the frame in view pixels, such as 480×480 for a 1000×600 view, not in
        // picture pixels.
        Bitmap out = Bitmap.createBitmap((int) this.frame.width(), (int) this.frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifting by the frame corner and then applying imageMatrix reproduces the on-screen
        // drawing, with the frame's top-left at the bitmap origin.
        canvas.translate(-this.frame.left, -this.frame.top);
        canvas.concat(this.imageMatrix);
        drawable.draw(canvas);
        return out;
    }
}
