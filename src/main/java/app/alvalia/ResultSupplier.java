package app.alvalia;

import kotlin.jvm.functions.Function0;

import java.util.Collections;
import java.util.List;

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
        if (this.item != null) {
            // MatchListItem's lazies: 0 its play groups (of its play when it has one), 1 whether the match is closed.
            return this.kind == 0 ? LotteryPlayOptions.buildBetItems(this.item.match, this.item.playName)
                    : AlvaLiaCalculator.isMatchClosed(AlvaLiaCalculator.instance, this.item.match);
        }
        switch (this.kind) {
            case 0:
                return ResultRepository.findResults(entry.record, entry.filter);
            default:
                return BonusCalculator.compute(BonusCalculator.INSTANCE, entry.record);
        }
    }

    public MatchListItem item;

    public ResultSupplier(MatchListItem matchListItem, int i) {
        this.kind = i;
        this.source = null;
        this.item = matchListItem;
    }

    /** A saved record and the filter its results are looked up with; nothing in the app builds one yet. */
    public static final class HistoryEntry {
        public final Object record;
        public final Object filter;

        public HistoryEntry(Object record, Object filter) {
            this.record = record;
            this.filter = filter;
        }
    }

    static final class ResultRepository {
        /** The record when it matches the filter (no filter matches all), else no result. */
        static List findResults(Object record, Object filter) {
            if (filter == null || String.valueOf(record).contains(String.valueOf(filter))) {
                return Collections.singletonList(record);
            }
            return Collections.emptyList();
        }
    }

    static final class BonusCalculator {
        static final BonusCalculator INSTANCE = new BonusCalculator();

        /** The bonus of a saved record in fen (its "bonus" field), 0 when it has none. */
        static long compute(BonusCalculator calculator, Object record) {
            return record instanceof org.json.JSONObject ? ((org.json.JSONObject) record).optLong("bonus", 0L) : 0L;
        }
    }
}
