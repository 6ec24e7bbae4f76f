/*
 * Kotlin callback for LiveData results of the 广东好彩1 trend activity: kind 1 hands the result to
 * LocalTrendLoader.saved, and any other kind converts a DataBean into chart rows and shows them.
 */
package gdhc1actions;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 广东好彩1 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ResultCallback implements Function1 {
    public final int kind;
    public final GDHC1TrendsActivity activity;

    public ResultCallback(GDHC1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GDHC1TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // The first function maps a draw object's b1 to b4, no and time to an entity; the second
        // builds an entity for a given number with b1 of -10 and empty strings;
        // LocalTrendLoader.rows takes both.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "广东好彩1", object -> new GuangDongHaoCai1Entity(object.optInt("b1"), object.optString("b2"), object.optString("b3"), object.optString("b4"), object.optInt("no"), object.optString("time")), no -> new GuangDongHaoCai1Entity(-10, "", "", "", no, ""));
        // The same list feeds the trend view and then LocalTrendLoader.show with the option
        // button.
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().optionButton);
        ((TrendRepository) activity.repository.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
