/*
 * Forwards the trend chart views' paint, text-size, baseline and cell-drawing helpers to the
 * same-named drawing.ChartPaintUtil class, and two hash steps to app.hash.HashUtil, with no logic
 * of its own. Many methods are aliases: each group passes its arguments in order to one shared
 * target. A change to a target therefore changes every alias of it at once.
 */
package util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint set-up, text sizing, baseline and header-number helpers of the trend chart views. */
public final class ChartPaintUtil {
    /**
     * Same target as initTextPaint; colour comes first and the paint third, and they are passed
     * through in that order.
     */
    public static void styleTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        drawing.ChartPaintUtil.styleTextPaint(color, align, paint, antiAlias);
    }

    /**
     * Alias of applyTypeface; returns whatever Typeface applyTextStyle gives for the two paints
     * and their styles.
     */
    public static Typeface linkPaints(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        return drawing.ChartPaintUtil.applyTextStyle(style, first, firstStyle, second, secondStyle);
    }

    /**
     * drawNumber and drawTitle both call drawCell with identical arguments, so they draw alike;
     * the int result is returned unchanged.
     */
    public static int drawNumber(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawing.ChartPaintUtil.drawCell(number, canvas, x, y, paint, current, step);
    }

    /**
     * Alias of computeTextSize and scaledTextSize; the bounds arrive as max then min, and any
     * limiting happens in the target.
     */
    public static float clampTextSize(float base, float factor, float max, float min) {
        return drawing.ChartPaintUtil.scaledTextSize(base, factor, max, min);
    }

    /**
     * Alias of alignTextBaseline and centeredBaseline, which all forward the same four arguments
     * to centeredBaseline.
     */
    public static float centerBaseline(Paint paint, float descent, float divisor, float center) {
        return drawing.ChartPaintUtil.centeredBaseline(paint, descent, divisor, center);
    }

    public static int drawTitle(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        return drawing.ChartPaintUtil.drawCell(number, canvas, x, y, paint, current, step);
    }

    public static float computeTextSize(float base, float factor, float max, float min) {
        return drawing.ChartPaintUtil.scaledTextSize(base, factor, max, min);
    }

    public static float alignTextBaseline(Paint paint, float descent, float divisor, float center) {
        return drawing.ChartPaintUtil.centeredBaseline(paint, descent, divisor, center);
    }

    public static void initTextPaint(int color, Paint.Align align, Paint paint, boolean antiAlias) {
        drawing.ChartPaintUtil.styleTextPaint(color, align, paint, antiAlias);
    }

    public static Typeface applyTypeface(int style, Paint first, int firstStyle, Paint second, int secondStyle) {
        return drawing.ChartPaintUtil.applyTextStyle(style, first, firstStyle, second, secondStyle);
    }

    public static float scaledTextSize(float base, float factor, float max, float min) {
        return drawing.ChartPaintUtil.scaledTextSize(base, factor, max, min);
    }

    public static float centeredBaseline(Paint paint, float descent, float divisor, float center) {
        return drawing.ChartPaintUtil.centeredBaseline(paint, descent, divisor, center);
    }

    /**
     * Both hash steps pass acc and multiplier through unchanged to app.hash.HashUtil, so results
     * match calling it directly.
     */
    public static int mixString(int acc, int multiplier, String value) {
        return app.hash.HashUtil.mixString(acc, multiplier, value);
    }

    public static int mixList(java.util.List list, int acc, int multiplier) {
        return app.hash.HashUtil.mixList(list, acc, multiplier);
    }
}
