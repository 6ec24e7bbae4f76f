/*
 * Receives the two results that the 河北排列七 trend screen observes, and kind tells them apart. Kind 1
 * passes the outcome of the chart image save to LocalTrendLoader.saved. Any other kind turns a
 * DataBean of draws into rows through LocalTrendLoader.rows and puts them in the trend view.
 */
package callback;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 河北排列七 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendDataCallback implements Function1 {
    public final int kind;
    public final HBPL7TrendsActivity activity;

    public TrendDataCallback(HBPL7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HBPL7TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "河北排列七", object -> app.utils.AppUtils.Companion.parseHeBeiPaiLie7(object), no -> app.utils.AppUtils.Companion.emptyHeBeiPaiLie7(no));
        activity.getBinding().trendView.setData(list);
        // Unlike the 黑龙江6+1 screen, this screen passes its menu button view to
        // LocalTrendLoader.show together with the rows.
        LocalTrendLoader.show(list, activity.getBinding().menuButton);
        ((TrendRepository) activity.serviceHolder.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
