package format;

/** Formats a drawn number for display: two digits for ball games, the plain digit for digit games. */
public final class NumberFormatter {
    private static final String DIGIT_GAMES = ",pls,plw,fc3d,qxc,js7ws,hlj6j1,hn4j1,hbpl5,hbpl7,shttcx4,df6j1,hljp62,";

    public static String format(int number, String formatCode) {
        if (formatCode == null || DIGIT_GAMES.contains("," + formatCode + ",")) {
            return String.valueOf(number);
        }
        return number < 10 && number >= 0 ? "0" + number : String.valueOf(number);
    }
}
