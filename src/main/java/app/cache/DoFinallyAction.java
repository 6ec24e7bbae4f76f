package app.cache;

import app.store.ActionTask;
import io.reactivex.functions.Action;

/**
 * Runs the cleanup task when the shared request terminates (kind 0) or is finally released.
 */
public final class DoFinallyAction implements Action {
    public final ActionTask action;
    public final int kind;

    public DoFinallyAction(ActionTask action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Both kinds run the same task, which may therefore execute twice (terminate, then
        // finally). The task has to tolerate a second call.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
