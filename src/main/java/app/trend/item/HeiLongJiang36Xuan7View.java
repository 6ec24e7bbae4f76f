/*
 * Inflates the 黑龙江36选7 card layout and fills it from a HeiLongJiang36Xuan7Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;

/** Dashboard card of the latest 黑龙江36选7 draw. */
public final class HeiLongJiang36Xuan7View extends TrendItemView {

    public HeiLongJiang36Xuan7View(Context context) {
        super(context, R.layout.view_item_trend_heilongjiang36xuan7);
    }

    /**
     * Passes the seven numbers B1 to B7 with an empty second array and the flags false and true.
     * The issue number, draw time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeiLongJiang36Xuan7Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "黑龙江36选7", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6(), entity.getB7()}, new int[]{});
    }
}
