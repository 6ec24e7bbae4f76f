/*
 * Inflates the 广东好彩1 card layout and fills it from a GuangDongHaoCai1Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;

/** Dashboard card of the latest 广东好彩1 draw. */
public final class GuangDongHaoCai1View extends TrendItemView {

    public GuangDongHaoCai1View(Context context) {
        super(context, R.layout.view_item_trend_guangdonghaocai1);
    }

    /**
     * Passes a one-element array holding only B1, with an empty second array and the flags false
     * and true. Issue and time are forwarded as given.
     */
    public final void bind(boolean compact, GuangDongHaoCai1Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "广东好彩1", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, true,
                new int[]{entity.getB1()}, new int[]{});
    }
}
