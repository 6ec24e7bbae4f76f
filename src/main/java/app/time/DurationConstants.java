package app.time;

/** Loaded before a packed duration is built; initFlag only forces class initialisation. */
public final class DurationConstants {
    public static final int initFlag = 0;
}
