/*
 * Inflates the 排列五 card layout and fills it from a PaiLieWuEntity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;

/** Dashboard card of the latest 排列五 draw. */
public final class PaiLieWuView extends TrendItemView {

    public PaiLieWuView(Context context) {
        super(context, R.layout.view_item_trend_pailiewu);
    }

    /**
     * Passes N1 to N5 as the numbers with an empty second array and the flags true and false.
     * Issue, time and hide flags are forwarded as given.
     */
    public final void bind(boolean compact, PaiLieWuEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "排列五", entity.getNo(), entity.getTime(), hideIssue, hideTime, true, false,
                new int[]{entity.getN1(), entity.getN2(), entity.getN3(), entity.getN4(), entity.getN5()}, new int[]{});
    }
}
