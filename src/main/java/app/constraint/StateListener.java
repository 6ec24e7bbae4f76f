package app.constraint;

/** Told when the state of a tracker it listens to changes. */
public interface StateListener {
    void onStateChanged();
}
