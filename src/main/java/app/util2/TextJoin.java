package app.util2;

/** String joins for labels and links. */
public final class TextJoin {
    public static String join(String first, String second) {
        return first + second;
    }

    /** prefix + number + suffix, e.g. "先跳过" 3 "期" gives "先跳过3期". */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
