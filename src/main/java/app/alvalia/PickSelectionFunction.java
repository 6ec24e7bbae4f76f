/*
 * Kotlin function with two behaviors over one shared set. Kind 0 is a predicate over map entries
 * of matches; any other kind formats an integer as a label.
 */
package app.alvalia;


import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class PickSelectionFunction implements Function1 {
    public final int kind;
    public final Set set;

    public PickSelectionFunction(Set set, int kind) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final Object invoke(Object obj) {
        Set set = this.set;
        boolean result = true;
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key is in the set, or whose match has kicked off, yields false;
                // every other entry yields true.
                if (set.contains(entry.getKey())) {
                    return Boolean.FALSE;
                }
                Object value = entry.getValue();
                if (AlvaLiaCalculator.hasKickedOffNow((AlvaLiaMatch) value)) {
                    result = false;
                }
                return Boolean.valueOf(result);
            default:
                Object[] args = new Object[1];
                Integer number = (Integer) obj;
                args[0] = number;
                // Pads the number to two digits and marks set members: 7 in the set gives "07✓",
                // while 12 outside it gives "12".
                return String.format("%02d", Arrays.copyOf(args, 1)) + (set.contains(number) ? "✓" : "");
        }
    }
}
