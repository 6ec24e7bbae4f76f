package app.ui.layout;

/** Refreshes a layout when DispatchRunnable runs it. */
public interface LayoutRefresher {
    void refresh();
}
