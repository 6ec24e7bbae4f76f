package local;

import android.content.Context;

import org.json.JSONArray;

/** The sports records kept on this device for the current account. */
public final class DeviceIds {
    public static JSONArray loadLocalRecords(Context context) {
        return app.records.DeviceIds.readRecords(context);
    }
}
