/*
 * Shrinks the text so the current text fits inside the padded view area. Layout changes, size
 * changes, text edits and each setter call adjustTextSize. That method tries the maximum size
 * first and otherwise binary-searches between the minimum and maximum down to the precision step.
 * A private Paint copy mirrors every size set, so measuring in textFitsWithinBounds uses the size
 * the view draws with. Limits come from styled attributes, defaulting to a 10 px minimum, the text
 * size in effect at construction as the maximum, a 0.5 step, and forcing the maximum on.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.util.TypedValue;
import com.nortaza.caizhantong.R;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    private boolean mForceMaxSize;
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mPrecision;
    private Paint mTestPaint;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    private void adjustTextSize() {
        CharSequence text = getText();
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        // Height is not checked here, so a view with width but zero height still runs the search,
        // and every multi-line size fails.
        if (width <= 0 || TextUtils.isEmpty(text)) {
            return;
        }
        setRawTextSize(this.mMaxTextSize);
        // With forcing off, the search below runs even when the maximum would fit, and it settles
        // just under the maximum, within one precision step.
        if (this.mForceMaxSize && textFitsWithinBounds(text, width, height)) {
            return;
        }
        // Binary search for the largest size that still fits
        float low = this.mMinTextSize;
        float high = this.mMaxTextSize;
        // Each pass halves the range. With 10 to 100 and a 0.5 step, eight passes take the 90 px
        // gap down to about 0.35.
        while (high - low > this.mPrecision) {
            float mid = (low + high) / 2.0f;
            setRawTextSize(mid);
            if (textFitsWithinBounds(text, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // low is the largest tested size that fit, or the minimum if none did, so text can still
        // overflow at the minimum size.
        setRawTextSize(low);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.mMinTextSize = 10.0f;
        this.mMaxTextSize = 100.0f;
        this.mPrecision = 0.5f;
        this.mForceMaxSize = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AutoResizeTextView);
        this.mMinTextSize = obtainStyledAttributes.getDimension(2, 10.0f);
        // Without the attribute, the maximum is whatever text size the view had when it was
        // constructed.
        this.mMaxTextSize = obtainStyledAttributes.getDimension(1, getTextSize());
        this.mPrecision = obtainStyledAttributes.getFloat(3, 0.5f);
        this.mForceMaxSize = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
        Paint paint = new Paint();
        this.mTestPaint = paint;
        // Copying the view's paint keeps typeface and style the same, so measurements match what
        // is drawn.
        paint.set(getPaint());
    }

    private void setRawTextSize(float f) {
        // Sizes are pixels throughout. getDimension also returns pixels, so attribute values and
        // setter values share one unit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
        this.mTestPaint.setTextSize(f);
    }

    private boolean textFitsWithinBounds(CharSequence charSequence, int width, int height) {
        // A single-line view is checked by width alone; the available height is ignored.
        if (getMaxLines() == 1) {
            return this.mTestPaint.measureText(charSequence.toString()) <= ((float) width);
        }
        // A maxLines value of 0 or less is treated as unlimited.
        int maxLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        float totalHeight = 0.0f;
        int lines = 0;
        // Each hard line break starts a new segment. Within a segment, breakText reports how many
        // characters fit in the width, and each wrapped line adds one font line height.
        for (String str : charSequence.toString().split("\n")) {
            if (lines >= maxLines) {
                return false;
            }
            int start = 0;
            while (true) {
                int breakText = this.mTestPaint.breakText(str.substring(start), true, width, null);
                if (breakText > 0) {
                    totalHeight += this.mTestPaint.getFontMetrics(null);
                    // The text fails as soon as the stacked line heights exceed the height, or the
                    // line count passes maxLines.
                    if (totalHeight <= height && (lines = lines + 1) <= maxLines) {
                        start += breakText;
                        if (start < str.length()) {
                            continue;
                        }
                        break;
                    }
                    return false;
                }
                // breakText returns 0 for an empty segment, such as a blank line, and that segment
                // adds no height.
                break;
            }
        }
        return true;
    }

    @Override // android.widget.TextView, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is recomputed only when the layout bounds actually changed.
        if (changed) {
            adjustTextSize();
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == oldw && h == oldh) {
            return;
        }
        adjustTextSize();
    }

    @Override // android.widget.TextView
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    /**
     * Each setter recomputes the size at once, using the new limit.
     */
    public void setForceMaxSize(boolean forceMaxSize) {
        this.mForceMaxSize = forceMaxSize;
        adjustTextSize();
    }

    public void setMaxTextSize(float f) {
        this.mMaxTextSize = f;
        adjustTextSize();
    }

    public void setMinTextSize(float f) {
        this.mMinTextSize = f;
        adjustTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet);
    }
}
