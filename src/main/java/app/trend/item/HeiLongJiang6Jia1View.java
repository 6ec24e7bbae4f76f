/*
 * Inflates the 黑龙江6+1 card layout and fills it from a HeiLongJiang6Jia1Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;

/** Dashboard card of the latest 黑龙江6+1 draw. */
public final class HeiLongJiang6Jia1View extends TrendItemView {

    public HeiLongJiang6Jia1View(Context context) {
        super(context, R.layout.view_item_trend_heilongjiang6jia1);
    }

    /**
     * Passes B1 to B6 as the first array and R1 alone as the second, with the flags false and
     * false. Issue, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeiLongJiang6Jia1Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "黑龙江6+1", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}, new int[]{entity.getR1()});
    }
}
