package async;

/** Result type of TaggedCallback kind 9. */
public final class AsyncResult {
}
