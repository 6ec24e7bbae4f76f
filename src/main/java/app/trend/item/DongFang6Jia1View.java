/*
 * Inflates the 东方6+1 card layout and fills it from a DongFang6Jia1Entity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;

/** Dashboard card of the latest 东方6+1 draw. */
public final class DongFang6Jia1View extends TrendItemView {

    public DongFang6Jia1View(Context context) {
        super(context, R.layout.view_item_trend_dongfang6jia1);
    }

    /**
     * Passes B1 to B6 with an empty second array and the flags false and false.
     */
    public final void bind(boolean compact, DongFang6Jia1Entity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "东方6+1", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}, new int[]{});
        // R1 does not go through show. After show, it is written straight into the tv_r1 view of
        // this card's layout.
        android.widget.TextView zodiac = findViewById(R.id.tv_r1);
        zodiac.setText(entity.getR1());
    }
}
