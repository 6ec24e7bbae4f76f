package app.ui.layout;

/** Thrown when a camera cannot be probed; carries the failure as its cause. */
public final class ProbeException extends Exception {
    public ProbeException(ProbeFailure failure) {
        super(failure);
    }
}
