/*
 * Fills a draw card from a ShangHaiTianTianCaiXuan4Entity. The constructor inflates the card's
 * layout, and bind passes the issue, time and four main numbers to TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;

/** Dashboard card of the latest 上海天天彩选4 draw. */
public final class ShangHaiTianTianCaiXuan4View extends TrendItemView {

    public ShangHaiTianTianCaiXuan4View(Context context) {
        super(context, R.layout.view_item_trend_shanghaitiantiancaixuan4);
    }

    public final void bind(boolean compact, ShangHaiTianTianCaiXuan4Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        // The empty extra array means no tv_r ball is touched. With pad false, 3 shows as "3" in
        // tv_b1 to tv_b4.
        show(compact, "上海天天彩选4", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4()}, new int[]{});
    }
}
