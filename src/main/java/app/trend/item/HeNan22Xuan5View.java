/*
 * Inflates the 河南22选5 card layout and fills it from a HeNan22Xuan5Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;

/** Dashboard card of the latest 河南22选5 draw. */
public final class HeNan22Xuan5View extends TrendItemView {

    public HeNan22Xuan5View(Context context) {
        super(context, R.layout.view_item_trend_henan22xuan5);
    }

    /**
     * Passes the five numbers B1 to B5 with an empty second array and the flags false and true.
     * Issue, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeNan22Xuan5Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "河南22选5", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}, new int[]{});
    }
}
