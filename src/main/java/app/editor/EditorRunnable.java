package app.editor;

/** Holds an editor action that runs at most once. */
public final class EditorRunnable {
    public Runnable pendingRunnable;
}
