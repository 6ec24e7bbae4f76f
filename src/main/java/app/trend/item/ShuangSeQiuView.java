/*
 * Fills a draw card from a ShuangSeQiuEntity. The constructor inflates the card's layout, and bind
 * passes the issue, time, six main numbers and one extra number to TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;

/** Dashboard card of the latest 双色球 draw. */
public final class ShuangSeQiuView extends TrendItemView {

    public ShuangSeQiuView(Context context) {
        super(context, R.layout.view_item_trend_shuangseqiu);
    }

    public final void bind(boolean compact, ShuangSeQiuEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        // pad is true, so 5 shows as "05". b1 to b6 go to red balls and r1 goes to the blue tv_r1.
        show(compact, "双色球", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}, new int[]{entity.getR1()});
    }
}
