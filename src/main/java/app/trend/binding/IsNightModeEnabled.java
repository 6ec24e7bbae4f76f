/*
 * Handles results for the 浙江20选5 trend screen, and kind picks the branch. Kind 1 passes the result
 * to LocalTrendLoader.saved. Any other kind treats the result as a DataBean, turns its rows into
 * ZheJiang20Xuan5Entity values, and gives that list to the trend chart and to the hidden view.
 */
package app.trend.binding;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 浙江20选5 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class IsNightModeEnabled implements Function1 {
    public final int kind;
    public final ZJ20X5TrendsActivity activity;

    public IsNightModeEnabled(ZJ20X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ZJ20X5TrendsActivity activity = this.activity;
        // Only kind 1 takes the save branch; every other kind is handled as chart data.
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // The first function maps a JSON row's n1 to n5, no and time into an entity. The second
        // builds an entity from a number no alone, with all five numbers set to -10 and an empty
        // time.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "浙江20选5", object -> new ZheJiang20Xuan5Entity(object.optInt("n1"), object.optInt("n2"), object.optInt("n3"), object.optInt("n4"), object.optInt("n5"), object.optInt("no"), object.optString("time")), no -> new ZheJiang20Xuan5Entity(-10, -10, -10, -10, -10, no, ""));
        activity.getBinding().trendView.setData(list);
        // The same list that fills the chart also goes to the hidden view.
        LocalTrendLoader.show(list, activity.getBinding().hiddenView);
        ((TrendRepository) activity.apiLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
