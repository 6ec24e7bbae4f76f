package app.device;

import android.content.Context;
import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** The device id sent with signed requests, closing streams after a failure, and the store-switch intent. */
public final class DeviceIds {
    /** The install's own id (device.DeviceIds), sent as "SystemId". */
    public static String getDeviceId(Context context) {
        return device.DeviceIds.getSafeDeviceId(context);
    }

    public static String getSystemId(Context context) {
        return getDeviceId(context);
    }

    /** Closes closeable; an exception from close is added to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    /** Opens the store list; manage true shows it in edit mode. */
    public static Intent createIntent(Context context, boolean manage) {
        return new Intent(context, StoreSwitchActivity.class).putExtra("manage", manage);
    }
}
