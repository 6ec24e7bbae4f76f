/*
 * Inflates the 河北排列五 card layout and fills it from a HeBeiPaiLie5Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;

/** Dashboard card of the latest 河北排列五 draw. */
public final class HeBeiPaiLie5View extends TrendItemView {

    public HeBeiPaiLie5View(Context context) {
        super(context, R.layout.view_item_trend_hebeipailie5);
    }

    /**
     * Passes the five numbers B1 to B5 with an empty second array and the flags false and false.
     * Issue, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, HeBeiPaiLie5Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "河北排列五", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}, new int[]{});
    }
}
