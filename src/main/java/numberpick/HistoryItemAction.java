package numberpick;

import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * A row of the pick history page. 0 and 3: a draw reminder, whose detail opens in place; 1: a sports plan kept on
 * this device; 2: a cloud sports plan, both shown by the sports result page.
 */
public final class HistoryItemAction implements Function0 {
    public final NumberPickHistoryActivity activity;
    public final JSONObject item;
    public final int kind;

    public HistoryItemAction(NumberPickHistoryActivity activity, JSONObject item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NumberPickHistoryActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                activity.startActivity(new Intent(activity, SportsResultHistoryActivity.class).putExtra("local_record_id", this.item.optString("id")));
                break;
            case 2:
                activity.startActivity(new Intent(activity, SportsResultHistoryActivity.class).putExtra("plan_id", this.item.optLong("id")));
                break;
            default:
                activity.loadReminderDetail(this.item.optLong("id"));
                break;
        }
        return Unit.INSTANCE;
    }
}
