/*
 * Receives the results of the trend screen's LiveData requests. ClickListener creates it with kind
 * 0 for the draws request and kind 1 for the image save. The draws become chart rows, or the save
 * result is passed on as a message, and invoke returns Unit so the object can serve as a Kotlin
 * function.
 */
package m4;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 福建36选7 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class DataObserver implements Function1 {
    public final int kind;
    public final FJ36X7TrendsActivity activity;

    public DataObserver(FJ36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        FJ36X7TrendsActivity activity = this.activity;
        // Any kind other than 1 takes the data path, so the cast to DataBean below assumes that
        // the request delivers one.
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // Each draw object becomes an entity built from n1 to n7, the issue number no and the
        // time. The second lambda builds a filler row for a bare issue number, with -10 in all
        // seven slots and an empty time, for whenever LocalTrendLoader.rows asks for one.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "福建36选7", object -> new FuJian36Xuan7Entity(object.optInt("n1"), object.optInt("n2"), object.optInt("n3"), object.optInt("n4"), object.optInt("n5"), object.optInt("n6"), object.optInt("n7"), object.optInt("no"), object.optString("time")), no -> new FuJian36Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, ""));
        // The same list object goes to binding field h and then to LocalTrendLoader.show with
        // field b.
        activity.getBinding().h.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().b);
        ((TrendRepository) activity.repositoryLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
