package app.text;

/** Joins two texts. */
public abstract class HashUtil {
    public static String join(String first, String second) {
        return first + second;
    }
}
