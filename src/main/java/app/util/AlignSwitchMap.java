/*
 * Maps each Paint.Align ordinal to the small switch index that WatermarkRenderer.drawLabel uses to
 * place text.
 */
package app.util;

import android.graphics.Paint;

public abstract class AlignSwitchMap {
    // Paint.Align ordinal -> switch index (CENTER = 1, RIGHT = 2, others 0)
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the full Align set, so any ordinal is a valid index; a catch
        // leaves a slot at 0 if its constant is absent at run time.
        int[] mapping = new int[Paint.Align.values().length];
        try {
            mapping[Paint.Align.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Paint.Align.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
