/*
 * Shows long toasts through the application context captured when the class loads, keeping only
 * the latest Toast. Each new message cancels the one still on screen before it appears.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import app.base.AppServices;

public abstract class ToastHelper {
    public static final Context appContext;
    /**
     * Both branches of showToast replace this with the new toast, so a cancel only ever targets
     * the last one shown.
     */
    public static Toast lastToast;

    static {
        appContext = AppServices.getAppContext();
    }

    /**
     * Plain alias that forwards directly to showToast.
     */
    public static void show(String msg) {
        showToast(msg);
    }

    /** Shows a long toast, cancelling the previous one first; null messages are ignored. */
    public static void showToast(String msg) {
        // A null message shows nothing and leaves the previous toast visible.
        if (msg != null) {
            Toast toast = lastToast;
            Context context = appContext;
            if (toast == null) {
                Toast makeText = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                lastToast = makeText;
                if (makeText != null) {
                    makeText.show();
                    return;
                }
            } else {
                toast.cancel();
                Toast makeText2 = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                lastToast = makeText2;
                if (makeText2 != null) {
                    makeText2.show();
                }
            }
        }
    }
}
