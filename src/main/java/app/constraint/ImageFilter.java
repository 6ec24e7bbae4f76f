package app.constraint;

/** Picks which cameras a use case may run on. */
public interface ImageFilter {
}
