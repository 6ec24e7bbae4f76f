/*
 * Receives the two results that the 黑龙江6+1 trend screen observes, and kind tells them apart. Kind
 * 1 gets the outcome of the chart image save and passes it to LocalTrendLoader.saved. Any other
 * kind gets a DataBean of draws, builds chart rows with LocalTrendLoader.rows, shows them in the
 * trend view and passes them to LocalTrendLoader.show.
 */
package callback;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 黑龙江6+1 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ObserverCallback implements Function1 {
    public final int kind;
    public final HLJ6J1TrendsActivity activity;

    public ObserverCallback(HLJ6J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HLJ6J1TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // The lottery name and this lottery's AppUtils functions are passed in, so that the same
        // LocalTrendLoader.rows also serves the 河北排列七 screen.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "黑龙江6+1", object -> app.utils.AppUtils.Companion.parseHeiLongJiang6Jia1(object), no -> app.utils.AppUtils.Companion.emptyHeiLongJiang6Jia1(no));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().toolbarAction);
        ((TrendRepository) activity.statsLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
