/*
 * Handles a callback result for the FJ31X7 trend screen. Kind 0 passes it to
 * LocalTrendLoader.saved; any other kind treats it as a DataBean, turns it into draw rows and puts
 * them on the chart view and the action button.
 */
package actions;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 福建31选7 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ResultAction implements Function1 {
    public final int kind;
    public final FJ31X7TrendsActivity activity;

    public ResultAction(FJ31X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        FJ31X7TrendsActivity activity = this.activity;
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // Each JSON row maps n1 to n7, no and time into an entity; org.json's optInt gives 0 and
        // optString gives "" for a missing key. The second function builds a filler row for a draw
        // number, with -10 in all seven number slots and an empty time.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "福建31选7", object -> new FuJian31Xuan7Entity(object.optInt("n1"), object.optInt("n2"), object.optInt("n3"), object.optInt("n4"), object.optInt("n5"), object.optInt("n6"), object.optInt("n7"), object.optInt("no"), object.optString("time")), no -> new FuJian31Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, ""));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().actionButton);
        ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
