/*
 * Wraps one history record as a one-argument function that applies a HistoryRecord transform to an
 * Integer argument; mode 0 uses transformPrimary and any other mode uses transformSecondary.
 */
package app.lottery;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import kotlin.jvm.functions.Function1;

public final class HistoryRecordMapper implements Function1 {
    public final int mode;
    public final HistoryRecord record;

    public HistoryRecordMapper(HistoryRecord historyRecord, int i) {
        this.mode = i;
        this.record = historyRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return HistoryRecord.transformPrimary(this.record, (Integer) obj);
            default:
                return HistoryRecord.transformSecondary(this.record, (Integer) obj);
        }
    }
}
