package app.ui.layout;

/** A history entry whose pending generation is applied once under its lock. */
public final class HistoryEntry {
    public final Object lock = new Object();
    public generation current;
    public generation pending;

    public void applyGeneration(generation g) {
        this.current = g;
    }
}
