/*
 * A click listener for a sports result history screen, where the int given at construction picks
 * the action. Action 0 asks for confirmation before removing this device's waiting record, and the
 * confirm button runs an ActionTask for the record. Action 1 reloads the activity's records for
 * the record's id. Any other action asks for confirmation to stop result reminders, but only under
 * the conditions checked below.
 */
package app.alvalia;

import android.view.View;

import app.constraint.DialogBuilder;
import app.store.ActionTask;
import app.trend.view.DeviceUnsubscribeAction;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

import org.json.JSONObject;

public final class HistoryActionListener implements View.OnClickListener {
    public final int action;
    public final SportsResultHistoryActivity activity;
    public final JSONObject record;

    public HistoryActionListener(SportsResultHistoryActivity activity, JSONObject jSONObject, int i) {
        this.action = i;
        this.activity = activity;
        this.record = jSONObject;
    }

    @Override
    public final void onClick(View it) {
        final SportsResultHistoryActivity this$0 = this.activity;
        final JSONObject jSONObject = this.record;
        switch (this.action) {
            case 0: {
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.attach(this$0);
                dialogBuilder.setTitle("移除本机等待记录");
                dialogBuilder.setMessage("仅移除这份本机等待记录，不影响已保存的图片或云端方案。");
                DialogBuilder.setNegativeButton(dialogBuilder, "取消", 2);
                dialogBuilder.setPositiveButton("确认移除", new ActionTask(this$0, 8, jSONObject));
                dialogBuilder.show();
                return;
            }
            case 1: {
                // optLong returns 0 when the record has no numeric "id", so loadRecords then
                // receives 0.
                this$0.loadRecords(jSONObject.optLong("id"));
                return;
            }
            default: {
                long j = jSONObject.optLong("id");
                // A missing or non-positive id means the click does nothing.
                if (j > 0) {
                    // The stop dialog appears only when the activity's hasLoaded flag is false and
                    // isSameAccount returns true; otherwise the click is silently ignored.
                    if (!this$0.hasLoaded && this$0.isSameAccount()) {
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.attach(this$0);
                        dialogBuilder.setTitle("停止本方案结果提醒");
                        dialogBuilder.setMessage("停止后不再核对新赛果或发送后续提醒，已有结果记录保留。已经交给推送服务的通知无法撤回。");
                        DialogBuilder.setNegativeButton(dialogBuilder, "取消", 2);
                        // The confirm button passes the positive id on to DeviceUnsubscribeAction.
                        dialogBuilder.setPositiveButton("确认停止", new DeviceUnsubscribeAction(this$0, j, 1));
                        dialogBuilder.show();
                    }
                }
                return;
            }
        }
    }
}
