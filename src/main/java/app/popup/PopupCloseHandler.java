package app.popup;

/** Told when its popup has closed. */
public interface PopupCloseHandler {
    void onClosed();
}
