/*
 * Callback for the requests of the 东方6+1 trend screen. Kind 1 passes the result to
 * LocalTrendLoader.saved. Any other kind casts the result to DataBean and builds rows with the
 * DongFang6Jia1 parse and empty functions. It sets the rows on the trend view, shows them with the
 * option view, and then reads the repository lazy value.
 */
package trend;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 东方6+1 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendObserver implements Function1 {
    public final int kind;
    public final DF6J1TrendsActivity activity;

    public TrendObserver(DF6J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DF6J1TrendsActivity activity = this.activity;
        // The kind numbers are the reverse of TrendDataObserverFactory: ClickListener passes 0 for
        // refreshed draws and 1 after saving.
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "东方6+1", object -> app.utils.AppUtils.Companion.parseDongFang6Jia1(object), no -> app.utils.AppUtils.Companion.emptyDongFang6Jia1(no));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().optionView);
        ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
