package app.prefs;

import app.util.PrefsStore;

/** Hash step and stored pref strings for the sports bet screens. */
public final class ViewStyler {
    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static String readString(String key) {
        return PrefsStore.getString(key);
    }
}
