/*
 * Inflates the 海南4+1 card layout and fills it from a HaiNan4Jia1Entity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;

/** Dashboard card of the latest 海南4+1 draw. */
public final class HaiNan4Jia1View extends TrendItemView {

    public HaiNan4Jia1View(Context context) {
        super(context, R.layout.view_item_trend_hainan4jia1);
    }

    /**
     * Passes B1 to B4 as the first array and R1 alone as the second, with the flags false and
     * false. Issue, time and hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HaiNan4Jia1Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "海南4+1", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4()}, new int[]{entity.getR1()});
    }
}
