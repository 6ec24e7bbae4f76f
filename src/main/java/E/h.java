package E;

/** The views of the app's two-button dialog: c the message, d the title. */
public final class h {
    public final Object c;
    public final Object d;

    public h(Object content, Object title) {
        this.c = content;
        this.d = title;
    }
}
