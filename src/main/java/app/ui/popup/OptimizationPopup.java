package app.ui.popup;

/** A popup whose host is shown or dismissed as a whole. */
public final class OptimizationPopup {
    public final Host host = new Host();

    public boolean isShowing() {
        return this.host.showing;
    }

    /** The popup's host, with its state code. */
    public static final class Host {
        public int state;
        public boolean showing;

        public void show(boolean animate) {
            this.showing = true;
        }

        public void dismiss(boolean animate) {
            this.showing = false;
        }
    }
}
