/*
 * Holds small stateless helpers: one step of a boolean hash, a StringBuilder factory and plain
 * prefix joins.
 */
package app.view;



/** Hash step and message texts. */
public final class ViewStyler {
    /**
     * With hash 1, multiplier 31 and true: Boolean.hashCode(true) is 1231, so the result is (1 +
     * 1231) * 31 = 38192.
     */
    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static StringBuilder builderFor(String start) {
        return new StringBuilder(start);
    }

    public static String formatMessage(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(String first, String second) {
        return first + second;
    }
}
