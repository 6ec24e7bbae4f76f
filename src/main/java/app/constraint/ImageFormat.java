package app.constraint;

/** The output formats a stream combination is checked for. */
public enum ImageFormat {
    PRIV,
    JPEG,
    JPEG_R
}
