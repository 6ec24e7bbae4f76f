/*
 * Inflates the 江苏7位数 card layout and fills it from a JiangSu7WeiShuEntity through
 * TrendItemView.show.
 */
package app.trend.item;

import android.content.Context;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;

/** Dashboard card of the latest 江苏7位数 draw. */
public final class JiangSu7WeiShuView extends TrendItemView {

    public JiangSu7WeiShuView(Context context) {
        super(context, R.layout.view_item_trend_jiangsu7weishu);
    }

    /**
     * Passes the seven numbers B1 to B7 with an empty second array and the flags false and false.
     * The issue number, time and both hide flags are forwarded unchanged.
     */
    public final void bind(boolean compact, JiangSu7WeiShuEntity entity, boolean hideIssue, boolean hideTime, Context context) {
        show(compact, "江苏7位数", entity.getNo(), entity.getTime(), hideIssue, hideTime, false, false,
                new int[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6(), entity.getB7()}, new int[]{});
    }
}
