/*
 * Lays the balls out as a vertical stack of horizontal lines and starts a new line every perLine
 * balls; each ball is a fixed-size TextView on a filled oval whose colour comes from the Pair's
 * second value.
 */
package lottery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Pair;

/** A row of number balls (text and colour per ball); with wrap (快乐8's 20 numbers) the balls go ten to a line. */
public final class BallRowView extends LinearLayout {
    public BallRowView(Context context, ArrayList balls, boolean wrap) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes convert dp to pixels, rounded to the nearest pixel: at density 2.0 a plain ball is
        // 28*2+0.5 = 56 px, a wrapped ball 48 px and the margin 8 px.
        int size = (int) ((wrap ? 24 : 28) * density + 0.5f);
        int margin = (int) (4 * density + 0.5f);
        // Without wrap, all balls share one line; Math.max keeps perLine at least 1, and with an
        // empty list the loop body never runs, so the view stays empty.
        int perLine = wrap ? 10 : Math.max(1, balls.size());
        LinearLayout line = null;
        for (int i = 0; i < balls.size(); i++) {
            // i = 0 always opens a line, so line is non-null before the first addView; with wrap,
            // 20 balls open lines at i = 0 and i = 10.
            if (i % perLine == 0) {
                line = new LinearLayout(context);
                line.setOrientation(HORIZONTAL);
                addView(line);
            }
            Pair ball = (Pair) balls.get(i);
            TextView textView = new TextView(context);
            textView.setText((String) ball.getFirst());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(wrap ? 11.0f : 13.0f);
            textView.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor((Integer) ball.getSecond());
            textView.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = margin;
            params.topMargin = margin;
            line.addView(textView, params);
        }
    }
}
