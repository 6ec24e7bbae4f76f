package app.layout;

import android.view.View;
import android.view.ViewGroup;

/** Layout helpers of the store home rows. */
public abstract class LayoutUtil {
    public static void applyLayoutParams(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
