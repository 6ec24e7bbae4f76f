package app.ui.layout;

/** One generation of a history entry's content. */
public final class generation {
    public Object value;
}
