package app.alvalia;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 finds results for the entry's record and filter. Any other kind computes the bonus for
 * the record.
 */
public final class ResultSupplier implements Function0 {
    public final int kind;
    public final HistoryEntry source;

    public ResultSupplier(HistoryEntry historyEntry, int i) {
        this.kind = i;
        this.source = historyEntry;
    }

    @Override
    public final Object invoke() {
        HistoryEntry entry = this.source;
        switch (this.kind) {
            case 0:
                return ResultRepository.findResults(entry.record, entry.filter);
            default:
                return BonusCalculator.compute(BonusCalculator.INSTANCE, entry.record);
        }
    }
}
