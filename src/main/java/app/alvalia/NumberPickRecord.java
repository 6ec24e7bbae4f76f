package app.alvalia;

import java.util.List;

/** One split plan as a page source: the optimization result and its lines. */
public final class NumberPickRecord {
    public final OptimizationResult result;
    public final List entries;

    public NumberPickRecord(OptimizationResult result) {
        this.result = result;
        this.entries = result.lines;
    }
}
