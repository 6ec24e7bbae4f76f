package app.ui.elevation;

/** Whether a shape follows the summed elevation of its parent views. */
public final class ElevationInfo {
    public boolean enabled;
}
