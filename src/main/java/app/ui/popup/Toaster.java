package app.ui.popup;

/** A queued toast that shows itself. */
public abstract class Toaster {
    public abstract void show(Toaster toaster);
}
