package app.stream.internal;

import app.stream.functions.StreamConsumer;

/** Argument checks and shared no-op callbacks of the stream helpers. */
public final class StreamChecks {
    public static final StreamConsumer NO_OP_CONSUMER = value -> {
    };

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
