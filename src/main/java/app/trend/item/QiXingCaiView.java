/*
 * Fills a draw card from a QiXingCaiEntity. The constructor inflates the card's layout, and bind
 * passes the entity's issue, time, six main numbers and one extra number to TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;

/** Dashboard card of the latest 七星彩 draw. */
public final class QiXingCaiView extends TrendItemView {

    public QiXingCaiView(Context context) {
        super(context, R.layout.view_item_trend_qixingcai);
    }

    public final void bind(boolean compact, QiXingCaiEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        // pad is false, so 7 shows as "7". b1 to b6 become red balls in tv_b1 to tv_b6, and r1
        // becomes a blue ball in tv_r1.
        show(compact, "七星彩", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}, new int[]{entity.getR1()});
    }
}
