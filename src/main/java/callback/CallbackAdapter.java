package callback;

import java.util.HashMap;

/** Remembers the last payload seen under each key, so a screen redraws only when a response really changed. */
public final class CallbackAdapter {
    public final int kind;
    public final HashMap<String, String> last = new HashMap<>();

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    /** Records the value under key; true when it differs from the one recorded before. */
    public final boolean isChanged(Object value, String key) {
        String text = String.valueOf(value);
        return !text.equals(this.last.put(key, text));
    }

    public final boolean updateIfChanged(Object value, String key) {
        return isChanged(value, key);
    }

    public final void clear() {
        this.last.clear();
    }

    public final boolean storeIfChanged(Object value, String key) {
        return isChanged(value, key);
    }
}
