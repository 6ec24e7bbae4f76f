package app.common;

/** A keyed lock object; AppUpdateLifecycleObserver guards the time of the last quick update check with it. */
public final class KeyedAction {
    public final int key;

    public KeyedAction(int key) {
        this.key = key;
    }
}
