/*
 * Inflates the 快乐8 card layout and fills it from a KuaiLe8Entity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KuaiLe8Entity;

/** Dashboard card of the latest 快乐8 draw. */
public final class KuaiLe8View extends TrendItemView {

    public KuaiLe8View(Context context) {
        super(context, R.layout.view_item_trend_kuaile8);
    }

    /**
     * Passes all twenty numbers N1 to N20, in order, as the first array with an empty second
     * array. This is the only card shown here with both flags true. Issue, time and both hide
     * flags are forwarded unchanged.
     */
    public final void bind(boolean compact, KuaiLe8Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "快乐8", entity.getNo(), entity.getTime(), hideIssue, hideTime, true, true,
                new int[]{entity.getN1(), entity.getN2(), entity.getN3(), entity.getN4(), entity.getN5(), entity.getN6(), entity.getN7(), entity.getN8(), entity.getN9(), entity.getN10(), entity.getN11(), entity.getN12(), entity.getN13(), entity.getN14(), entity.getN15(), entity.getN16(), entity.getN17(), entity.getN18(), entity.getN19(), entity.getN20()}, new int[]{});
    }
}
