/*
 * Static drawing helpers for the trend views, built on five bodies: styleTextPaint,
 * applyTextStyle, scaledTextSize, centeredBaseline and drawCell. Every other method forwards its
 * arguments unchanged to one of them, so those names are aliases with identical results. A change
 * to a body therefore reaches all its aliases at once, and which alias a caller uses makes no
 * difference.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint set-up, text sizing, baseline and header-number helpers of the trend chart views. */
public final class ChartPaintUtil {
    /**
     * Sets colour, alignment and anti-aliasing only; size and typeface stay as the paint already
     * had them.
     */
    public static void styleTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * Changes first and second only; the style argument decides the returned typeface, which
     * nothing here applies.
     */
    public static Typeface applyTextStyle(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        first.setTypeface(Typeface.defaultFromStyle(firstStyle));
        second.setTypeface(Typeface.defaultFromStyle(secondStyle));
        return Typeface.defaultFromStyle(style);
    }

    /**
     * Scales, caps at max, then lifts to min, so min wins when min exceeds max. For example, base
     * 30, factor 0.8, max 20 and min 10 give 24, capped to 20; with factor 0.2 the size is 6,
     * raised to 10.
     */
    public static float scaledTextSize(float base, float factor, float max, float min) {
        float size = base * factor;
        if (size > max) {
            size = max;
        }
        return size < min ? min : size;
    }

    /**
     * descent minus ascent is the full text height because ascent is negative; dividing by 2 and
     * passing paint.descent() as descent centres the text on center. For example, ascent -15,
     * descent 5 and center 100 give 100 + (20/2 - 5) = 105.
     */
    public static float centeredBaseline(Paint paint, float descent, float divisor, float center) {
        return center + ((paint.descent() - paint.ascent()) / divisor - descent);
    }

    public static void setupLabelPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        styleTextPaint(color, align, paint, antiAlias);
    }

    /**
     * Draws the decimal form of number with its baseline at y, and returns current + step for the
     * caller's next position; int overflow wraps.
     */
    public static int drawCell(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        canvas.drawText(String.valueOf(number), x, y, paint);
        return current + step;
    }

    /**
     * Same result as scaledTextSize, including its max-then-min clamping order.
     */
    public static float scaleBetween(float base, float factor, float max, float min) {
        return scaledTextSize(base, factor, max, min);
    }

    public static float baselineOffset(Paint paint, float descent, float divisor, float center) {
        return centeredBaseline(paint, descent, divisor, center);
    }

    public static void initTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        styleTextPaint(color, align, paint, antiAlias);
    }

    public static Typeface prepareTextPaints(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        return applyTextStyle(style, first, firstStyle, second, secondStyle);
    }

    public static int drawNumberAndNext(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawCell(number, canvas, x, y, paint, current, step);
    }

    public static float scaleTextSize(float base, float factor, float max, float min) {
        return scaledTextSize(base, factor, max, min);
    }

    public static void initColoredTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        styleTextPaint(color, align, paint, antiAlias);
    }

    public static Typeface styleTextPaints(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        return applyTextStyle(style, first, firstStyle, second, secondStyle);
    }

    public static float clampTextSize(float base, float factor, float max, float min) {
        return scaledTextSize(base, factor, max, min);
    }

    public static void styleText(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        styleTextPaint(color, align, paint, antiAlias);
    }

    public static Typeface linkPaints(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        return applyTextStyle(style, first, firstStyle, second, secondStyle);
    }

    public static int drawAndAdvance(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawCell(number, canvas, x, y, paint, current, step);
    }

    public static float calcTextSize(float base, float factor, float max, float min) {
        return scaledTextSize(base, factor, max, min);
    }

    public static float calcBaseline(Paint paint, float descent, float divisor, float center) {
        return centeredBaseline(paint, descent, divisor, center);
    }

    public static void styleCenterPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        styleTextPaint(color, align, paint, antiAlias);
    }

    public static Typeface computeGap(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        return applyTextStyle(style, first, firstStyle, second, secondStyle);
    }

    public static int drawNumber(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawCell(number, canvas, x, y, paint, current, step);
    }

    public static float computeTextSize(float base, float factor, float max, float min) {
        return scaledTextSize(base, factor, max, min);
    }

    public static float computeBaseline(Paint paint, float descent, float divisor, float center) {
        return centeredBaseline(paint, descent, divisor, center);
    }
}
