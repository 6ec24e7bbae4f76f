package executor;

/** The value that stands for "done, no result" where a Void result is turned into an object. */
public final class EmptyResult {
    public static final EmptyResult VALUE = new EmptyResult();
}
