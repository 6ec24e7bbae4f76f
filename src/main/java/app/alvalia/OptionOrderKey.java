package app.alvalia;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys of a match's picks (AlvaLiaCalculator.sortSelectionsByRule): kind 0 the option's position in the match
 * (target is the map option id to index), kind 1 the position of the pick's play among the match's options (target is
 * the match). Unknown options sort last.
 */
public final class OptionOrderKey implements Function1 {
    public final int kind;
    public final Object target;

    public OptionOrderKey(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        MatchChoice choice = (MatchChoice) value;
        if (this.kind == 0) {
            Object position = ((Map) this.target).get(choice.optionId);
            return position != null ? (Integer) position : Integer.MAX_VALUE;
        }
        List options = ((AlvaLiaMatch) this.target).options;
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                if (AlvaLiaCalculator.isSamePlay(((AlvaLiaOption) options.get(i)).playName, choice.playName)) {
                    return i;
                }
            }
        }
        return Integer.MAX_VALUE;
    }
}
