/*
 * Fixed 65 by 65 pixel marker. While number is 0 it draws a hollow white ring; once setNumber
 * stores a value from 1 to 9, it draws a filled circle with that digit centred in white. setNumber
 * ignores values outside 1 to 9, so the marker cannot return to the empty ring through it.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class ImageCheckView extends View {
    private Paint mCheckCirclePaint;
    private Paint mTextPaint;
    private Paint mWhiteCirclePaint;
    private float margin;
    private int number;

    public ImageCheckView(Context context) {
        super(context);
        this.number = 0;
        // A margin of 5 pulls the radius in by 2.5 px, so the ring stroke stays inside the view's
        // edge.
        this.margin = 5.0f;
        init(context);
    }

    private void init(Context context) {
        Paint whitePaint = new Paint();
        this.mWhiteCirclePaint = whitePaint;
        whitePaint.setColor(-1);
        this.mWhiteCirclePaint.setStrokeWidth(3.0f);
        this.mWhiteCirclePaint.setStyle(Paint.Style.STROKE);
        Paint checkPaint = new Paint();
        this.mCheckCirclePaint = checkPaint;
        checkPaint.setColor(context.getResources().getColor(2131034213));
        this.mCheckCirclePaint.setStyle(Paint.Style.FILL);
        Paint textPaint = new Paint();
        this.mTextPaint = textPaint;
        textPaint.setColor(-1);
        this.mTextPaint.setTextSize(35.0f);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mTextPaint.setTypeface(Typeface.DEFAULT);
        this.mTextPaint.setElegantTextHeight(true);
    }

    @Override // android.view.View
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float width = getWidth();
        float height = getHeight();
        int value = this.number;
        if (value > 0) {
            float f = width / 2.0f;
            // At 65 px wide, the centre is 32.5 and the radius is 30.
            canvas.drawCircle(f, height / 2.0f, f - (this.margin / 2.0f), this.mCheckCirclePaint);
            Rect rect = new Rect();
            String valueOf = String.valueOf(value);
            this.mTextPaint.getTextBounds(valueOf, 0, valueOf.length(), rect);
            // The baseline shifts by the middle of the text bounds to centre the digit. The y
            // reference is width / 2, which equals height / 2 only because onMeasure makes the
            // view square. Example: top -25 and bottom 0 give (-25)/2 = -12 in integer division,
            // so the baseline sits at 44.5.
            canvas.drawText(valueOf, f, f - ((rect.top + rect.bottom) / 2), this.mTextPaint);
            return;
        }
        float radius = width / 2.0f;
        canvas.drawCircle(radius, height / 2.0f, radius - (this.margin / 2.0f), this.mWhiteCirclePaint);
    }

    public int getNumber() {
        return this.number;
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both measure specs are overridden, so parent constraints never change the 65 px square.
        setMeasuredDimension(65, 65);
    }

    public void setNumber(int number) {
        if (number <= 0 || number > 9) {
            return;
        }
        this.number = number;
        // postInvalidate allows the redraw request to come from a thread other than the UI thread.
        postInvalidate();
    }

    public ImageCheckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.number = 0;
        this.margin = 5.0f;
        init(context);
    }

    public ImageCheckView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.number = 0;
        this.margin = 5.0f;
        init(context);
    }
}
