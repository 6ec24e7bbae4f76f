/*
 * Both lookups pass the key unchanged to PrefsStore.getString. withPrefix is plain concatenation,
 * so a null part reads as "null".
 */
package prefs;

import app.util.PrefsStore;

/** Stored pref strings and prefixed amounts. */
public final class ViewStyler {
    public static String getString(String key) {
        return PrefsStore.getString(key);
    }

    public static String readString(String key) {
        return PrefsStore.getString(key);
    }

    public static String withPrefix(String first, String second) {
        return first + second;
    }
}
