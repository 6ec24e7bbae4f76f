/*
 * requireNotNull returns a non-null value or throws NullPointerException with the message;
 * areEqual counts two nulls as equal.
 */
package app.check;

/** Argument checks shared by the utility classes. */
public final class Checks {

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
