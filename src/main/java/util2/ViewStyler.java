/*
 * Sets a TextView's colour from a colour string and its size in sp.
 */
package util2;

import android.graphics.Color;
import android.widget.TextView;

/** TextView styling. */
public final class ViewStyler {
    public static void styleText(String color, TextView textView, float size) {
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }
}
