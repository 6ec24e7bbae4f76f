/*
 * Inflates the 排列三 card layout and fills it from a PaiLieSanEntity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;

/** Dashboard card of the latest 排列三 draw. */
public final class PaiLieSanView extends TrendItemView {

    public PaiLieSanView(Context context) {
        super(context, R.layout.view_item_trend_pailiesan);
    }

    /**
     * Passes N1 to N3 as the numbers with an empty second array and the flags true and false.
     * Issue, time and hide flags are forwarded as given.
     */
    public final void bind(boolean compact, PaiLieSanEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "排列三", entity.getNo(), entity.getTime(), hideIssue, hideTime, true, false,
                new int[]{entity.getN1(), entity.getN2(), entity.getN3()}, new int[]{});
    }
}
