package app.records;

import android.content.Context;

import app.common.ViewStyler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;

/** The sports plans saved on this device, kept per account in a prefs file named by a hash of the account. */
public final class DeviceIds {

    /** "sports_result_reminders." and the SHA-256 of the account scope in lower-case hex. */
    public static String prefsName(String scope) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(scope.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder("sports_result_reminders.");
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The saved list of the current account (uid, else ACCOUNT, else "guest"); empty when none or unreadable. */
    public static JSONArray readRecords(Context context) {
        String scope = ViewStyler.readString("uid");
        if (scope == null || scope.trim().isEmpty()) {
            scope = ViewStyler.readString("ACCOUNT");
        }
        if (scope == null || scope.trim().isEmpty()) {
            scope = "guest";
        }
        String items = context.getApplicationContext().getSharedPreferences(prefsName(scope), Context.MODE_PRIVATE).getString("items", null);
        if (items == null || items.isEmpty()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(items);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
