package rxsource;

/** Kept for TaggedCallback's import: its error fallback (kind 16) yields RxJava's ObservableSource itself. */
public interface ObservableResult {
}
