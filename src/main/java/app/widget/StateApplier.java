package app.widget;

/** Applies a state code to a widget. */
public interface StateApplier {
    void applyState(int state);
}
