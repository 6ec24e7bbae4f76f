/*
 * Lists the seven units from nanoseconds to days, and each one keeps its matching TimeUnit.
 */
package app.time;

import java.util.concurrent.TimeUnit;

/** Units of a packed duration, each backed by its TimeUnit. */
public enum DurationUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    /**
     * timeUnit and unit are set together in the constructor, so they always hold the same
     * TimeUnit.
     */
    public final TimeUnit timeUnit;
    public final TimeUnit unit;

    DurationUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        this.unit = timeUnit;
    }
}
