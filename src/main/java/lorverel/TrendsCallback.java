/*
 * Handles request results for LorveRelActivity; the kind fixed at construction picks between the
 * save-result path and the draw-list path, and both paths return Unit.
 */
package lorverel;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.LorveRelActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 福建22选5 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendsCallback implements Function1 {
    public final int kind;
    public final LorveRelActivity activity;

    public TrendsCallback(LorveRelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        LorveRelActivity activity = this.activity;
        // Kind 0 passes the raw result to LocalTrendLoader.saved; any other kind casts obj to
        // DataBean and builds the chart rows.
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // Each JSON row becomes an entity from n1 to n5, no and time; the second lambda makes a
        // filler entity for an issue number, with -10 in every number slot and an empty time.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "福建22选5", object -> new FuJian22Xuan5Entity(object.optInt("n1"), object.optInt("n2"), object.optInt("n3"), object.optInt("n4"), object.optInt("n5"), object.optInt("no"), object.optString("time")), no -> new FuJian22Xuan5Entity(-10, -10, -10, -10, -10, no, ""));
        activity.getBinding().trendView.setData(list);
        // The same list that fills trendView then goes to LocalTrendLoader.show together with
        // hiddenView.
        LocalTrendLoader.show(list, activity.getBinding().hiddenView);
        ((TrendRepository) activity.presenter$delegate.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
