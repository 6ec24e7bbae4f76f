package app.ui.layout;

/** The failure met while reading a camera's characteristics. */
public final class ProbeFailure extends Exception {
    public ProbeFailure(Throwable cause) {
        super(cause);
    }
}
