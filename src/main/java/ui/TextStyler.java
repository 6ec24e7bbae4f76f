package ui;

import android.graphics.Color;
import android.widget.TextView;

/** Sets a text view's colour (#RRGGBB) and size in sp. */
public final class TextStyler {
    public static void setColorAndSize(String color, TextView textView, float size) {
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }
}
