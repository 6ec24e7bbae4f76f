package app.ui.draw;



/** Character offsets of the captcha view. */
public final class ViewStyler {
    public static float columnOffset(int total, float parts, int index, float start) {
        return total / parts * index + start;
    }
}
