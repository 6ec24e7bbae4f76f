/*
 * Runs the step that follows saving a number-pick record, chosen by kind: kind 2 asks the activity
 * to request a reminder for the record, and every other kind opens the record's preview.
 */
package app.numberpick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

public final class SelectCallback2 implements Function0 {

    public final int kind;
    public final SelectActivity activity;
    public final NumberPickRecord record;

    public SelectCallback2(SelectActivity activity, NumberPickRecord numberPickRecord, int i2) {
        this.kind = i2;
        this.activity = activity;
        this.record = numberPickRecord;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final NumberPickRecord numberPickRecord = this.record;
        final SelectActivity selectActivity = this.activity;
        // Kind 1 leaves pendingReminderId as it is, while kind 0 and the default clear it first.
        // Kind 2 returns Boolean.TRUE and the others return Unit.
        switch (this.kind) {
            case 0:
                selectActivity.pendingReminderId = "";
                selectActivity.openPreview(numberPickRecord.id);
                return unit;
            case 1:
                int i2 = SelectActivity.MODE_NONE;
                selectActivity.openPreview(numberPickRecord.id);
                return unit;
            case 2:
                selectActivity.requestReminder(numberPickRecord);
                return Boolean.TRUE;
            default:
                selectActivity.pendingReminderId = "";
                selectActivity.openPreview(numberPickRecord.id);
                return unit;
        }
    }
}
