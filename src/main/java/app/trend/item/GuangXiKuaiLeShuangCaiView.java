/*
 * Inflates the 广西快乐双彩 card layout and fills it from a GuangXiKuaiLeShuangCaiEntity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;

/** Dashboard card of the latest 广西快乐双彩 draw. */
public final class GuangXiKuaiLeShuangCaiView extends TrendItemView {

    public GuangXiKuaiLeShuangCaiView(Context context) {
        super(context, R.layout.view_item_trend_guangxikuaileshuangcai);
    }

    /**
     * Passes the seven numbers B1 to B7 with an empty second array and the flags false and true.
     * The issue number, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, GuangXiKuaiLeShuangCaiEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "广西快乐双彩", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6(), entity.getB7()}, new int[]{});
    }
}
