/*
 * Fills a draw card from a ZheJiang20Xuan5Entity. The constructor inflates the card's layout, and
 * bind passes the issue, time and five main numbers to TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;

/** Dashboard card of the latest 浙江20选5 draw. */
public final class ZheJiang20Xuan5View extends TrendItemView {

    public ZheJiang20Xuan5View(Context context) {
        super(context, R.layout.view_item_trend_zhejiang20xuan5);
    }

    public final void bind(boolean compact, ZheJiang20Xuan5Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        // pad is true, so 9 shows as "09". The empty extra array leaves every tv_r ball unset.
        show(compact, "浙江20选5", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}, new int[]{});
    }
}
