package app.alvalia;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Prunes the remembered matches of AlvaLiaCalculator (kind 0): an entry (match id to AlvaLiaMatch) is dropped when the
 * fetched ids no longer hold it and it has not kicked off yet, so only started matches can be added back.
 */
public final class MatchEntryFilter implements Function1 {
    public final Set fetchedIds;
    public final int kind;

    public MatchEntryFilter(Set fetchedIds, int kind) {
        this.fetchedIds = fetchedIds;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Map.Entry entry = (Map.Entry) value;
        AlvaLiaMatch match = (AlvaLiaMatch) entry.getValue();
        return !this.fetchedIds.contains(entry.getKey()) && !AlvaLiaCalculator.hasKickedOffNow(match);
    }
}
