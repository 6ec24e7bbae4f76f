/*
 * Handles the 4+1 trend screen's LiveData results by kind. Kind 0 passes the save message to
 * LocalTrendLoader.saved. Other kinds build chart rows from a DataBean through
 * LocalTrendLoader.rows and give them to the trend view. LocalTrendLoader.show then updates the
 * previous button from the same list.
 */
package z4;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 海南4+1 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendsDataObserver implements Function1 {
    public final int kind;
    public final HN4J1TrendsActivity activity;

    public TrendsDataObserver(HN4J1TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HN4J1TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // rows takes two builders. One maps a JSON object's b1 to b4, r1, no and time fields into
        // an entity. The other makes a placeholder entity for a given no, with -10 in every ball
        // field and an empty time.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "海南4+1", object -> new HaiNan4Jia1Entity(object.optInt("b1"), object.optInt("b2"), object.optInt("b3"), object.optInt("b4"), object.optInt("r1"), object.optInt("no"), object.optString("time")), no -> new HaiNan4Jia1Entity(-10, -10, -10, -10, -10, no, ""));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().btnPrevious);
        ((TrendRepository) activity.lazyApiClient.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
