package app.format;

/** Formats a text for display: trimmed, and cut to maxLength characters when maxLength is above 0. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text, int maxLength, int start, int flags) {
        String trimmed = text.trim();
        int begin = Math.min(Math.max(start, 0), trimmed.length());
        String out = trimmed.substring(begin);
        return maxLength > 0 && out.length() > maxLength ? out.substring(0, maxLength) : out;
    }
}
