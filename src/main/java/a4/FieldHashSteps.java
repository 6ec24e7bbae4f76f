package a4;

/** hashCode steps for int and boolean fields of the trend value classes, and the "p0", "p1" ... keys. */
public final class FieldHashSteps {
    /** (acc + Integer.hashCode(value)) * multiplier. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (acc + Boolean.hashCode(value)) * multiplier. */
    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** prefix followed by the number, e.g. numberedKey(0, "p") is "p0". */
    public static String numberedKey(int number, String prefix) {
        return prefix + number;
    }
}
