/*
 * Click listener bound to a DaLeTouStatisticsActivity. The action code chosen at construction
 * decides whether a click opens DaLeTouAddItemActivity or closes the activity.
 */
package app.ui.statistics;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouStatisticsActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;

public final class DaLeTouClickListener implements View.OnClickListener {

    public final int action;

    public final DaLeTouStatisticsActivity activity;

    public DaLeTouClickListener(DaLeTouStatisticsActivity daLeTouStatisticsActivity, int action) {
        this.action = action;
        this.activity = daLeTouStatisticsActivity;
    }

    @Override
    public final void onClick(View view) {
        DaLeTouStatisticsActivity daLeTouStatisticsActivity = this.activity;
        switch (this.action) {
            case 0:
                daLeTouStatisticsActivity.openActivity(DaLeTouAddItemActivity.class);
                return;
            // Every action value other than 0 finishes the activity.
            default:
                daLeTouStatisticsActivity.finish();
                return;
        }
    }
}
