package app.async;

/** Something that releases its resources when disposed, with an optional reason. */
public interface Disposable {
    void dispose(Object reason);
}
