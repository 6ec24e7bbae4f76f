package app.ui.layout;

/** One generation of a history entry's content. */
public final class Generation {
    public Object value;
}
