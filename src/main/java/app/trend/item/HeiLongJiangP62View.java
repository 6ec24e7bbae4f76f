/*
 * Inflates the 黑龙江P62 card layout and fills it from a HeiLongJiangP62Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity;

/** Dashboard card of the latest 黑龙江P62 draw. */
public final class HeiLongJiangP62View extends TrendItemView {

    public HeiLongJiangP62View(Context context) {
        super(context, R.layout.view_item_trend_heilongjiangp62);
    }

    /**
     * Passes B1 to B6 as the first array and R1 alone as the second, with the flags false and
     * false. Issue, time and hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeiLongJiangP62Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "黑龙江P62", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}, new int[]{entity.getR1()});
    }
}
