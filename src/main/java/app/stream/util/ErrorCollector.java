package app.stream.util;

/** Collects errors into an ErrorHolder and takes them out exactly once. */
public final class ErrorCollector {
    public static final Throwable TERMINATED = new Throwable("No further exceptions");

    /** Adds the error; false once the holder was terminated. */
    public static boolean add(ErrorHolder holder, Throwable error) {
        while (true) {
            Throwable current = holder.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = error;
            } else {
                update = new RuntimeException("Multiple errors");
                update.addSuppressed(current);
                update.addSuppressed(error);
            }
            if (holder.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /** Takes the collected error (null when none) and closes the holder. */
    public static Throwable terminate(ErrorHolder holder) {
        Throwable current = holder.get();
        if (current != TERMINATED) {
            current = holder.getAndSet(TERMINATED);
        }
        return current == TERMINATED ? null : current;
    }
}
