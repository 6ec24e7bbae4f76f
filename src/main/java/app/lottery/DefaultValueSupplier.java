/*
 * Returns a new default object chosen by kind on each invoke. The choices are a
 * HistoryRecordAdapter with its flag off or on, an empty TreeMap, an AccountInfoUpdateAdapter, a
 * HomeFragment or InfoFragment, or an empty ArrayList. Unlisted kinds return the shared
 * Boolean.TRUE instead of a new object.
 */
package app.lottery;

import adapter.AccountInfoUpdateAdapter;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.TreeMap;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = HistoryListActivity.DEFAULT_INDEX;
                return new HistoryRecordAdapter(false);
            case 1:
                return new HistoryRecordAdapter(true);
            case 2:
                // Kinds 2 and 3 give identical results: new empty TreeMaps ordered by the keys'
                // natural order.
                return new TreeMap();
            case 3:
                return new TreeMap();
            case 4:
                return new AccountInfoUpdateAdapter();
            case 5:
                return new HomeFragment();
            case 6:
                return new InfoFragment();
            case 7:
                return new ArrayList();
            default:
                return Boolean.TRUE;
        }
    }
}
