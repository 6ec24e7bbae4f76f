package app.state;

import java.util.ArrayList;

/** Tracks a state and notifies its listeners under its own lock while it is active. */
public final class StateTracker {
    public final Object lock = new Object();
    public ArrayList listeners;
    public boolean active;

    public boolean isActive() {
        return this.active;
    }

    /** Runs before listeners are notified; dispatching must happen on the main thread. */
    public static void beforeDispatch() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must dispatch on the main thread");
        }
    }
}
