package app.numberpick;

/** Booleans as the "1"/"0" flags that the notification preference requests send. */
public final class BoolFlags {
    private BoolFlags() {
    }

    public static String toFlag(boolean value) {
        return value ? "1" : "0";
    }
}
