package app.jobs;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Sort keys of the draw history: kinds 8, 9, 12 and 15 give a year's number (0 when it is not one), kinds 13 and
 * 14 a draw's date and issue, so draws order by date and then by issue.
 */
public final class KeyExtractor implements Function1 {
    public final int kind;

    public KeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 13:
            case 14: {
                HistoryRecord record = (HistoryRecord) value;
                return record.getDate() + "|" + record.getIssue();
            }
            default: {
                Integer year = StringsKt.toIntOrNull((String) value);
                return year != null ? year : 0;
            }
        }
    }
}
