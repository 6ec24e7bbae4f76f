package app.numberpick;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Declining (or cancelling) the notification dialog: the reminder is dropped and the preview opens. */
public final class ReminderDeclineListener implements Function0<Unit> {
    public final SelectActivity activity;
    public final NumberPickRecord record;
    public final int kind;

    public ReminderDeclineListener(SelectActivity activity, NumberPickRecord record, int kind) {
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        SelectActivity activity = this.activity;
        // Negative button and cancel share this listener: only the first call acts.
        if (!this.record.id.equals(activity.pendingReminderId)) {
            return Unit.INSTANCE;
        }
        activity.pendingReminderId = "";
        NumberPickStore.INSTANCE.removePendingReminder(this.record.id);
        if (this.kind == 0) {
            ToastHelper.showToast("\u901a\u77e5\u6743\u9650\u672a\u5f00\u542f\uff0c\u5f00\u5956\u63d0\u9192\u672a\u542f\u7528");
        }
        activity.openPreview(this.record.id);
        return Unit.INSTANCE;
    }
}
