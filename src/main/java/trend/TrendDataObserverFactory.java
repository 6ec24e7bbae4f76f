/*
 * Callback for the requests of the 黑龙江22选5 trend screen. Kind 0 hands the result to
 * LocalTrendLoader.saved. Any other kind casts the result to DataBean and turns it into chart rows
 * with the HeiLongJiang22Xuan5 parse and empty functions. It then gives the rows to the trend view
 * and the header view, and reads the repository lazy value.
 */
package trend;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 黑龙江22选5 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendDataObserverFactory implements Function1 {
    public final int kind;
    public final HLJ22X5TrendsActivity activity;

    public TrendDataObserverFactory(HLJ22X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HLJ22X5TrendsActivity activity = this.activity;
        // Kind 0 is the save result here; TrendClickListener passes 1 for refreshed draws and 0
        // after saving.
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // On this path, a result that is not a DataBean fails the cast with a ClassCastException.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "黑龙江22选5", object -> app.utils.AppUtils.Companion.parseHeiLongJiang22Xuan5(object), no -> app.utils.AppUtils.Companion.emptyHeiLongJiang22Xuan5(no));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().headerActionView);
        ((TrendRepository) activity.apiServiceHolder.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
