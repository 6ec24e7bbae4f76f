package analysis;

import java.util.HashSet;
import java.util.List;

/** AC值 of a draw: the count of distinct differences between two of its numbers, less (count - 1). */
public final class AcValue {
    public static int of(List<Integer> numbers) {
        HashSet<Integer> differences = new HashSet<>();
        for (int i = 0; i < numbers.size(); i++) {
            for (int j = i + 1; j < numbers.size(); j++) {
                differences.add(Math.abs(numbers.get(i) - numbers.get(j)));
            }
        }
        return differences.size() - (numbers.size() - 1);
    }
}
