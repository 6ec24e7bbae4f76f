/*
 * Callback for the 广东36选7 trend screen. Kind 1 passes its result to LocalTrendLoader.saved. Any
 * other kind treats the result as a DataBean, turns it into rows, puts them in the chart and hands
 * them with btnMore to LocalTrendLoader.show.
 */
package app.ui.trends;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 广东36选7 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendResponseHandler implements Function1 {
    /**
     * 1 selects the save path. Every other value selects the data path.
     */
    public final int kind;
    public final GD36X7TrendsActivity activity;

    public TrendResponseHandler(GD36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GD36X7TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            // Returns at once, so the chart is untouched on this path.
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // The cast throws ClassCastException if a non-DataBean reaches this kind. The rows are
        // built with two callbacks: one parses each object into an entity, and the other makes an
        // empty entity from a number.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "广东36选7", object -> app.concurrent.AppUtils.parseGuangDong36Xuan7(object), no -> app.concurrent.AppUtils.emptyGuangDong36Xuan7Entity(no));
        // The chart gets the list before show receives it with btnMore.
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().btnMore);
        ((TrendRepository) activity.viewModel.getValue()).getClass();
        // Unit is returned because Function1 callers expect a value.
        return Unit.INSTANCE;
    }
}
