package app.time;

/** Loaded before a packed duration is built; initFlag only forces class initialisation. */
public final class DurationUtils {
    public static final int initFlag = 0;
}
