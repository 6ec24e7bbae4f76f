/*
 * Handles the results of two trend screens in one Function1, choosing the screen by an instanceof
 * check and then the path by kind. On both screens the click handlers pass kind 1 with the reply
 * of the draw request and kind 0 with the result of the chart save. The data path builds rows
 * through LocalTrendLoader.rows and gives one list to the trend view and to LocalTrendLoader.show.
 */
package handlers;

import app.base.BaseActivity;
import com.bumptech.glide.e;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.LocalTrendLoader;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import repository.TrendRepository;

/** Results of the 江苏7位数, 上海天天彩选4 trend screens: the data kind fills the chart with the draws of a DataBean, the other kind shows the save message. */
public final class ResultCallback implements Function1 {
    public final int kind;
    public final BaseActivity activity;

    public ResultCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 江苏7位数 is tested; every other activity is taken to be 上海天天彩选4.
        if (this.activity instanceof JS7WSTrendsActivity) {
            JS7WSTrendsActivity activity = (JS7WSTrendsActivity) this.activity;
            if (this.kind == 0) {
                LocalTrendLoader.saved(activity, obj);
                return Unit.INSTANCE;
            }
            ArrayList list = LocalTrendLoader.rows((DataBean) obj, "江苏7位数", object -> e.parseJiangSu7WeiShuEntity(object), no -> e.placeholderJiangSu7WeiShuEntity(no));
            activity.getBinding().trendView.setData(list);
            LocalTrendLoader.show(list, activity.getBinding().optionButton);
            ((TrendRepository) activity.viewModelLazy.getValue()).getClass();
            return Unit.INSTANCE;
        }
        // An activity of any other screen throws ClassCastException at this cast.
        SHTTCX4TrendsActivity activity = (SHTTCX4TrendsActivity) this.activity;
        if (this.kind == 0) {
            LocalTrendLoader.saved(activity, obj);
            return Unit.INSTANCE;
        }
        ArrayList list = LocalTrendLoader.rows((DataBean) obj, "上海天天彩选4", object -> app.utils.AppUtils.Companion.parseShangHaiTianTianCaiXuan4(object), no -> app.utils.AppUtils.Companion.emptyShangHaiTianTianCaiXuan4(no));
        activity.getBinding().trendView.setData(list);
        // This screen shows the list through its action button, where 江苏7位数 uses its option
        // button.
        LocalTrendLoader.show(list, activity.getBinding().actionButton);
        ((TrendRepository) activity.repository.getValue()).getClass();
        return Unit.INSTANCE;
    }
}
