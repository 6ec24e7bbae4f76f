package app.threads;

/** A queued task of SerialExecutor: its own object around the command, so the queue can take back exactly this entry. */
public final class TaskRunnable implements Runnable {
    public final Runnable command;
    public final int kind;

    public TaskRunnable(Runnable command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.command.run();
    }

    @Override
    public final String toString() {
        return this.command.toString();
    }
}
