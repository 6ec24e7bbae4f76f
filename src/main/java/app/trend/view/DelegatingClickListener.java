package app.trend.view;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Click wrapper around a Function0. Index does not change behaviour: every branch invokes action
 * exactly once.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int index;
    public final Function0 action;

    public DelegatingClickListener(int i, Function0 function) {
        this.index = i;
        this.action = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 action = this.action;
        // Any index not listed, negatives included, falls to default, which also invokes action.
        switch (this.index) {
            case 0:
                int i = NotificationSettingsActivity.initialMode;
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                List list = StoreHomeActivity.itemList;
                action.invoke();
                return;
            case 4:
                action.invoke();
                return;
            case 5:
                int i2 = StoreShareActivity.DEFAULT_INDEX;
                action.invoke();
                return;
            case 6:
                action.invoke();
                return;
            case 7:
                int i3 = AlvaLiaSelectionActivity.ZERO;
                action.invoke();
                return;
            case 8:
                int i4 = StoreSwitchActivity.DEFAULT_FLAG;
                action.invoke();
                return;
            case 9:
                int i5 = RandomTenActivity.DEFAULT_MODE;
                action.invoke();
                return;
            case 10:
                int i6 = RandomTenActivity.DEFAULT_MODE;
                action.invoke();
                return;
            case 11:
                int i7 = CommunityMyPostsActivity.DEFAULT_MODE;
                action.invoke();
                return;
            case 12:
                int i8 = CommunitySafetyActivity.DEFAULT_PAGE;
                action.invoke();
                return;
            default:
                Set set = LotteryHomeActivity.lotteryCodes;
                action.invoke();
                return;
        }
    }
}
