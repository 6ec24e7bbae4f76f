/*
 * Lets callers set trace counters and check tracing without their own version test.
 */
package app.tracing;

import android.os.Build;
import android.os.Trace;

/** The public trace API of API 29+. */
public final class ModernTrace {

    public static void setCounter(long value, String counterName) {
        // On devices below API 29 the counter value is dropped, and isEnabled returns false.
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(counterName, value);
        }
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
