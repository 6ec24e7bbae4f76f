/*
 * Handles the results of the 黑龙江P62 trend screen, with its kinds reversed from the other screens.
 * Its click listener passes kind 0 with the reply of the draw request and kind 1 with the result
 * of the chart save.
 */
package hljp62actions;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 黑龙江P62 trend screen: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class TrendsDataObserver implements Function1 {
    public final int kind;
    public final HLJP62TrendsActivity activity;

    public TrendsDataObserver(HLJP62TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HLJP62TrendsActivity activity = this.activity;
        // Only 1 takes the save path; 0 and any other value build chart rows.
        if (this.kind == 1) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        // Throws ClassCastException if the data path gets anything but a DataBean.
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "黑龙江P62", object -> d_2.parseHeiLongJiangP62Entity(object), no -> d_2.placeholderHeiLongJiangP62Entity(no));
        activity.getBinding().trendView.setData(list);
        LocalTrendLoader.show(list, activity.getBinding().menuButton);
        ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
