/*
 * Inflates the 福彩3D card layout and fills it from a FuCai3DEntity through TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;

/** Dashboard card of the latest 福彩3D draw. */
public final class FuCai3DView extends TrendItemView {

    public FuCai3DView(Context context) {
        super(context, R.layout.view_item_trend_fucai3d);
    }

    /**
     * Passes N1 to N3 as the numbers with an empty second array and the flags true and false.
     * Issue, time and hide flags are forwarded as given.
     */
    public final void bind(boolean compact, FuCai3DEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "福彩3D", entity.getNo(), entity.getTime(), hideIssue, hideTime, true, false,
                new int[]{entity.getN1(), entity.getN2(), entity.getN3()}, new int[]{});
    }
}
