package numbers;

import java.util.List;

/** AC值 of a draw (see analysis.IntSum). */
public final class IntSum {
    public static int sum(List<Integer> numbers) {
        return analysis.IntSum.compute(numbers);
    }
}
