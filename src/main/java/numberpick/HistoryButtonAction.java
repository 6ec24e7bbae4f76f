package numberpick;

import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons of the pick history page. 0 back from a draw's detail to the list, 1 and 2 reload the detail,
 * 3 continue the current picks, 4 and 5 refresh and page the sports records, 6 and 7 refresh and page the
 * number records.
 */
public final class HistoryButtonAction implements Function0 {
    public final NumberPickHistoryActivity activity;
    public final int kind;

    public HistoryButtonAction(NumberPickHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NumberPickHistoryActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.reminderId = 0;
                activity.reminderDetail = null;
                activity.detailError = "";
                activity.renderPage();
                break;
            case 1:
            case 2:
                activity.loadReminderDetail(activity.reminderId);
                break;
            case 3:
                activity.startActivity(new Intent(activity, SelectActivity.class));
                break;
            case 4:
                activity.loadSportsHistory(false);
                break;
            case 5:
                activity.loadSportsHistory(true);
                break;
            case 6:
                activity.loadNumberHistory(false);
                break;
            default:
                activity.loadNumberHistory(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
