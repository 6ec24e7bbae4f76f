/*
 * Turns a trend-screen result into UI updates for the 广西快乐双彩 screen. Kind 0 passes the raw result
 * to LocalTrendLoader.saved. Any other kind casts it to DataBean, builds the chart rows with
 * LocalTrendLoader.rows, and hands that one list to the trend view and, with the option button, to
 * LocalTrendLoader.show.
 */
package gxklscactions;

import app.ui.layout.AppHelper;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 广西快乐双彩 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ResultCallback implements Function1 {
    public final int kind;
    public final GXKLSCTrendsActivity activity;

    public ResultCallback(GXKLSCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GXKLSCTrendsActivity activity = this.activity;
        // Only 0 selects the save path; every other value, not just 1, falls through to the data
        // path.
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // A result that is not a DataBean throws ClassCastException on this path.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "广西快乐双彩", object -> AppHelper.parseGuangXiKuaiLeShuangCai(object), no -> AppHelper.emptyGuangXiKuaiLeShuangCai(no));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().optionButton);
        ((TrendRepository) activity.repository.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
