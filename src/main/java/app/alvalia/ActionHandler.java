package app.alvalia;

/**
 * An action that a ClickHandler runs on every click.
 */
public interface ActionHandler {
    void perform();
}
