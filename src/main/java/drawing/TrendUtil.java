/*
 * Drawing helpers for the trend chart: draw a number and advance a counter, clamp a scaled text
 * size, and place a text baseline from the paint's font metrics.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Text sizing, baseline and header-number helpers of the 黑龙江36选7 trend chart view. */
public final class TrendUtil {
    public static int drawNumber(int number, Canvas canvas, float x, float y, Paint paint, int current, int step) {
        canvas.drawText(String.valueOf(number), x, y, paint);
        return current + step;
    }

    public static float textSize(float base, float factor, float max, float min) {
        float size = base * factor;
        if (size > max) {
            size = max;
        }
        // Min is applied last and wins over max; e.g. 20 × 1.5 = 30 is capped to a max of 24.
        return size < min ? min : size;
    }

    public static float baselineOffset(Paint paint, float descent, float divisor, float center) {
        return center + ((paint.descent() - paint.ascent()) / divisor - descent);
    }
}
