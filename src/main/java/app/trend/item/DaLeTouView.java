/*
 * Inflates the 大乐透 card layout and fills it from a DaLeTouEntity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;

/** Dashboard card of the latest 大乐透 draw. */
public final class DaLeTouView extends TrendItemView {

    public DaLeTouView(Context context) {
        super(context, R.layout.view_item_trend_daletou);
    }

    /**
     * Passes B1 to B5 as the first number array and R1, R2 as the second. The flags false and true
     * go to show, and the name, issue, time and hide flags are passed through unchanged.
     */
    public final void bind(boolean compact, DaLeTouEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "大乐透", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}, new int[]{entity.getR1(), entity.getR2()});
    }
}
