package E;

/** The views of the app's two-button dialog: c the message, d the title. */
public final class DialogViews {
    public final Object c;
    public final Object d;

    public DialogViews(Object content, Object title) {
        this.c = content;
        this.d = title;
    }
}
