/*
 * Inflates the 黑龙江22选5 card layout and fills it from a HeiLongJiang22Xuan5Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;

/** Dashboard card of the latest 黑龙江22选5 draw. */
public final class HeiLongJiang22Xuan5View extends TrendItemView {

    public HeiLongJiang22Xuan5View(Context context) {
        super(context, R.layout.view_item_trend_heilongjiang22xuan5);
    }

    /**
     * Passes the five numbers B1 to B5 with an empty second array and the flags false and true.
     * The issue number, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeiLongJiang22Xuan5Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "黑龙江22选5", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}, new int[]{});
    }
}
