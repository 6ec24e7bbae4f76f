package app.base;

/** Work handed to a screen to run later, off its own call. */
public interface PendingAction {
    void perform();
}
