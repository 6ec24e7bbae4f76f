/*
 * Inflates the 七乐彩 card layout and fills it from a QiLeCaiEntity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;

/** Dashboard card of the latest 七乐彩 draw. */
public final class QiLeCaiView extends TrendItemView {

    public QiLeCaiView(Context context) {
        super(context, R.layout.view_item_trend_qilecai);
    }

    /**
     * Passes B1 to B7 as the first array and R1 alone as the second, with the flags false and
     * true. Issue, time and hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, QiLeCaiEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "七乐彩", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6(), entity.getB7()}, new int[]{entity.getR1()});
    }
}
