package app.stream.disposables;

/** Marker stored in a subscription slot once it is disposed. */
public enum DisposableState {
    DISPOSED
}
