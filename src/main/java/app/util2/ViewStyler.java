/*
 * Reads a stored preference string by key by passing it straight to PrefsStore.getString.
 */
package app.util2;

import app.util.PrefsStore;

/** Stored pref strings. */
public final class ViewStyler {
    public static String getString(String key) {
        return PrefsStore.getString(key);
    }
}
