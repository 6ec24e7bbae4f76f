package app.ui.popup;

import java.util.ArrayList;
import java.util.List;

/** Collects popups and dispatches them as one batch under its lock. */
public abstract class PopupQueue {
    public final Object lock = new Object();
    public final List pending = new ArrayList();

    public abstract void dispatch(List batch);
}
