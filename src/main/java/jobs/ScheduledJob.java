package jobs;

/** A job scheduled by a screen and held as its pending job until it has run. */
public final class ScheduledJob {
}
