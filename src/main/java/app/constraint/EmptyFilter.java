package app.constraint;

/** The filter of no filters: it keeps every camera. */
public final class EmptyFilter implements ImageFilter {
}
