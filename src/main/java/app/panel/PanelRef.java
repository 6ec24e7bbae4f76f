package app.panel;

/** A panel that DispatchAdapter.refresh() redraws through its refresher. */
public final class PanelRef {
    public Refresher refresher;

    /** Redraws the panel. */
    public interface Refresher {
        void update();
    }
}
