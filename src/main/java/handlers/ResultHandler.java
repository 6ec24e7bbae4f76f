/*
 * Handles the results of the 黑龙江36选7 trend screen. Kind 0, which its click handler uses for the
 * chart save, forwards the result to LocalTrendLoader.saved. Any other kind, 1 for the draw
 * request, casts the result to DataBean and builds rows with LocalTrendLoader.rows. It sets them
 * on one binding view and passes them with another to LocalTrendLoader.show.
 */
package handlers;

import app.ui.layout.AppHelper;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 黑龙江36选7 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ResultHandler implements Function1 {
    public final int kind;
    public final HLJ36X7TrendsActivity activity;

    public ResultHandler(HLJ36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HLJ36X7TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // A non-DataBean result on this path throws ClassCastException.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "黑龙江36选7", object -> AppHelper.parseHeiLongJiang36Xuan7(object), no -> AppHelper.emptyHeiLongJiang36Xuan7(no));
        activity.getBinding().h.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().b);
        ((TrendRepository) activity.matchLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
