package app.stream.util;

import java.util.concurrent.atomic.AtomicReference;

/** The errors collected for one stream; TERMINATED once they have been taken. */
public final class ErrorHolder extends AtomicReference<Throwable> {
}
