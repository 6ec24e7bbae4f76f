package app.dialog;

/** An action held back until DispatchTask runs it. */
public interface PendingAction {
    void execute();
}
