package app.lottery;

import adapter.AccountInfoUpdateAdapter;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * kind picks the default value. 0 and 1 give AuthKey with false and true, 2 and 3 give empty
 * TreeMaps, 4 an adapter, 5 and 6 fragments, 7 an empty list, and anything else TRUE.
 */
public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        // Every case except the default builds a new object on each call, so callers do not share
        // the returned instance.
        switch (this.kind) {
            case 0:
                int i = HistoryListActivity.DEFAULT_INDEX;
                return new HistoryRecordAdapter(false);
            case 1:
                int i2 = HistorySearchActivity.TYPE_COUNT;
                return new HistoryRecordAdapter(true);
            case 2:
                int i3 = ChangeAccountActivity.UNUSED_INDEX;
                return new TreeMap();
            case 3:
                int i4 = ChangeNickNameActivity.UNUSED_INDEX;
                return new TreeMap();
            case 4:
                int i5 = AccountInfoUpdateListActivity.DEFAULT_VALUE;
                return new AccountInfoUpdateAdapter();
            case 5:
                int i6 = MainActivity.defaultTabIndex;
                return new HomeFragment();
            case 6:
                int i7 = MainActivity.defaultTabIndex;
                return new InfoFragment();
            case 7:
                return new ArrayList();
            default:
                int i8 = MessageCenterActivity.DEFAULT_INDEX;
                return Boolean.TRUE;
        }
    }
}
