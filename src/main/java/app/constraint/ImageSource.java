package app.constraint;

/** A stream size class of a camera output (preview or recording). */
public interface ImageSource {
}
