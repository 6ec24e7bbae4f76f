/*
 * Gives each session setting a preference key, and forwards every write through save to
 * PrefsStore.putValue with that key. setValue, setFlag and set differ only in the argument type
 * they accept.
 */
package app.util;

/** The session's preference keys; each constant stores its value through PrefsStore under its key. */
public enum LoginState {
    /**
     * The key stored is the string argument, not the constant name; here it is lowercase, unlike
     * the others.
     */
    ISLOGIN("islogin"),
    UID("uid"),
    ACCOUNT("ACCOUNT"),
    TOKEN("TOKEN"),
    PHONE("PHONE"),
    NICK_NAME("NICK_NAME"),
    AVATAR("AVATAR"),
    SHORT_CODE("SHORT_CODE"),
    HAS_PASSWORD("HAS_PASSWORD"),
    LOCAL_LIST_STR("LOCAL_LIST_STR"),
    IMAGE_QUALITY("IMAGE_QUALITY"),
    CHART_DATA("CHART_DATA");

    public final String key;

    LoginState(String key) {
        this.key = key;
    }

    public void save(Object value) {
        PrefsStore.putValue(value, key);
    }

    public void setValue(String value) {
        save(value);
    }

    public void setFlag(boolean flag) {
        save(flag);
    }

    public void set(String value) {
        save(value);
    }
}
