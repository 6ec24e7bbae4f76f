package app.ui.layout;

/** A history entry whose pending generation is applied once under its lock. */
public final class HistoryEntry {
    public final Object lock = new Object();
    public Generation current;
    public Generation pending;

    public void applyGeneration(Generation g) {
        this.current = g;
    }
}
