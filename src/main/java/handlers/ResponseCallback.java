/*
 * Handles both results of the 华东15选5 trend screen. The screen's click handler passes kind 1 with
 * the reply of the draw request and kind 0 with the result of the chart save. Kind 0 goes to
 * LocalTrendLoader.saved unchanged, and any other kind becomes chart rows.
 */
package handlers;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 华东15选5 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ResponseCallback implements Function1 {
    public final int kind;
    public final HD15X5TrendsActivity activity;

    public ResponseCallback(HD15X5TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HD15X5TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // Each draw object yields an entity from its n1 to n5, no and time fields. A row built
        // from a draw number alone holds -10 in all five number slots and an empty time, so no 12
        // gives (-10, -10, -10, -10, -10, 12, "").
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "华东15选5", object -> new HuaDong15Xuan5Entity(object.optInt("n1"), object.optInt("n2"), object.optInt("n3"), object.optInt("n4"), object.optInt("n5"), object.optInt("no"), object.optString("time")), no -> new HuaDong15Xuan5Entity(-10, -10, -10, -10, -10, no, ""));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().topRightView);
        ((TrendRepository) activity.lazyApi.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
