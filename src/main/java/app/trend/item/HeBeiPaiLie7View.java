/*
 * Inflates the 河北排列七 card layout and fills it from a HeBeiPaiLie7Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity;

/** Dashboard card of the latest 河北排列七 draw. */
public final class HeBeiPaiLie7View extends TrendItemView {

    public HeBeiPaiLie7View(Context context) {
        super(context, R.layout.view_item_trend_hebeipailie7);
    }

    /**
     * Passes the seven numbers B1 to B7 with an empty second array and the flags false and false.
     * The issue number, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeBeiPaiLie7Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "河北排列七", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6(), entity.getB7()}, new int[]{});
    }
}
