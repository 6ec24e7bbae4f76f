/*
 * Clips the image to an oval inscribed in the padded bounds, which is a circle when the content
 * area is square. onSizeChanged rebuilds the oval path each time the size changes. onDraw clips to
 * that path before letting the image view draw, then restores the canvas.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    private Paint mPaint;
    private Path mPath;
    private RectF mRect;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.mPath = new Path();
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mRect = new RectF();
        this.mPaint.setAntiAlias(true);
    }

    @Override // android.widget.ImageView, android.view.View
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Until the first size change the path is empty, so nothing is drawn.
        canvas.clipPath(this.mPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override // android.widget.ImageView, android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        // Resetting drops the previous oval, so only the current bounds clip the image.
        this.mPath.reset();
        this.mPath.addOval(this.mRect, Path.Direction.CW);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        init();
    }
}
