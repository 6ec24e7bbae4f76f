/*
 * A hash step that folds in an int, plus a preference string read through PrefsStore.
 */
package app.ui.style;

import app.util.PrefsStore;

/** Hash step and stored pref strings. */
public final class ViewStyler {
    public static int addIntHash(int value, int hash, int multiplier) {
        // Overflow wraps silently. For example, (1 + 5) * 31 = 186.
        return (hash + value) * multiplier;
    }

    public static String getString(String key) {
        return PrefsStore.getString(key);
    }
}
