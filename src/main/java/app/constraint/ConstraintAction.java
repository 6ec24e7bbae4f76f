package app.constraint;

/** A queued action that DispatchRunnable runs. */
public interface ConstraintAction {
    void execute();
}
