package app.styling;



/** Hash steps of the draft block hash. */
public final class ViewStyler {
    public static int c(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
