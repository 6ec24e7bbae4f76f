/*
 * Static helpers that each wrap a single platform or layout call with fixed arguments.
 */
package app.dispatch2;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.ImageWriter;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {
    /**
     * Passes the resource id as the default style attribute and 0 as the default style resource.
     * The sibling method swaps these two roles.
     */
    public static void saveStyleableAttributesForAttr(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray tintTypedArray, int resourceId) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, tintTypedArray, resourceId, 0);
    }

    public static ImageWriter createImageWriter(Surface surface) {
        // Creates a writer that holds at most 2 images, using image format code 35.
        return ImageWriter.newInstance(surface, 2, 35);
    }

    public static void saveStyleableAttributesForRes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrs2, TypedArray attributes, int defStyleRes) {
        layout.saveAttributeDataForStyleable(context, attrs, attrs2, attributes, 0, defStyleRes);
    }

    public static void startForegroundNotification(AppUpdateDownloadService service, Notification notification) {
        // Uses the three-argument startForeground, which takes a foreground service type. The
        // fixed id 108823 makes repeated calls target the same notification.
        service.startForeground(108823, notification, 1);
    }

    public static void enableSslSessionTickets(SSLSocket sslSocket) {
        // Turns on TLS session tickets for this one socket through the platform SSLSockets helper.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
