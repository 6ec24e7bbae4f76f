package app.task;

/** Holds the outcome of a task: its value or its error, once set. */
public final class ResultHolder {
    public boolean done;
    public Object value;
    public Throwable error;
}
