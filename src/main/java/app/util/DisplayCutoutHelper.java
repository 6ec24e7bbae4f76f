package app.util;

import android.view.WindowManager;

/** Lets a full-screen window lay out into the display cutout (API 28 and above). */
public final class DisplayCutoutHelper {
    public static void applyCutoutMode(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
