package app.support;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closing streams after a failure, and theme attribute lookups. */
public final class DeviceIds {
    /** Closes closeable; an exception from close is added to cause when there is one. */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The theme's value of attr, or null when the theme does not set it. */
    public static TypedValue resolveAttr(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }
}
