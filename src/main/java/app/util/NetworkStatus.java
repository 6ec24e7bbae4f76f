/*
 * Reports whether the active network, looked up through the app context's ConnectivityManager, can
 * reach the internet.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.base.AppServices;

/** Whether the device has a network with internet access now. */
public final class NetworkStatus {
    /**
     * Gives false when the ConnectivityManager is missing, when the capabilities come back null,
     * or when the network lacks NET_CAPABILITY_INTERNET.
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppServices.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
