/*
 * Writes platform, device name, device model and a device_info value into the request map it is
 * given. device_info is built from Build fields, screen size, locale, time zone and the DeviceIds
 * id. The map is changed in place, and nothing is returned.
 */
package network;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import app.base.AppServices;
import app.device.DeviceIds;

import com.nortaza.caizhantong.ui.activity.account.DeviceInfoEntity;

import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;

/** Adds the description of this device to an account request, so the server can name the login session. */
public final class DeviceParams {
    public static void fill(TreeMap params) {
        Context context = AppServices.getAppContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setModel(Build.MODEL);
        info.setBrand(Build.BRAND);
        info.setProduct(Build.PRODUCT);
        info.setAndroid(Build.VERSION.RELEASE);
        info.setSDK(String.valueOf(Build.VERSION.SDK_INT));
        // Raw pixel width by height, for example 1080x2340.
        info.setScreen(metrics.widthPixels + "x" + metrics.heightPixels);
        // The first supported ABI, or an empty string when the device reports none.
        info.setCPU(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        info.setLanguage(Locale.getDefault().toLanguageTag());
        info.setTimezone(TimeZone.getDefault().getID());
        info.setSystemId(DeviceIds.getDeviceId(context));
        params.put("platform", "android");
        // trim drops the joining space when one part is empty; for example, a blank model leaves
        // only the manufacturer.
        params.put("device_name", (Build.MANUFACTURER + " " + Build.MODEL).trim());
        params.put("device_model", String.valueOf(Build.MODEL));
        // If toParams throws, device_info is left out, but the keys already written stay in the
        // map.
        try {
            params.put("device_info", info.toParams());
        } catch (Exception ignored) {
        }
    }
}
