package app.constraint;

import concurrent.ResultCallback;

/** The camera registry's lock and the completer of its pending release. */
public final class CameraRegistry {
    public final Object lock = new Object();
    public ResultCallback callback;
}
