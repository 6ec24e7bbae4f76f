package D1;

/** Steps of the value classes' hashCode and short string joins. */
public final class HashSteps {
    /** (hash + value.hashCode()) * multiplier. */
    public static int h(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** One hashCode step for a list: (hash + list.hashCode()) * multiplier. */
    public static int j(java.util.List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }

    public static String y(String first, String second, String third) {
        return first + second + third;
    }
}
