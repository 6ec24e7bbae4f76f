package app.action;

/** Work run when a popup closes. */
public interface Action {
    void perform();
}
