/*
 * Lazily creates a single Handler on the main looper using double-checked locking. The volatile
 * field makes the published handler visible to other threads.
 */
package app.looper;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, made once. */
public final class MainThread {
    private static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (MainThread.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
