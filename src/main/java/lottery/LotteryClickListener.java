/*
 * Opens a follow-up screen for one lottery card on LotteryHomeActivity. invoke builds an Intent by
 * kind: kind 0 targets HistorySearchActivity, and any other kind looks up a trend activity class
 * from the lottery code through trendActivity. Both paths then copy the activity's store context
 * onto the intent, when one is set, before starting it; a code with no chart ends the call without
 * starting anything.
 */
package lottery;

import android.content.Intent;

import app.store.StoreBrandContext;

import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KL8TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.LorveRelActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Card buttons of the draw-results page: 0 opens the number lookup of the lottery's history, 1 its trend chart. */
public final class LotteryClickListener implements Function0 {
    public final LotteryHomeActivity activity;
    /**
     * The lottery of the card this listener was made for; kind 0 reads its type and the other
     * kinds read its code.
     */
    public final LotteryType lotteryType;
    public final int kind;

    public LotteryClickListener(LotteryHomeActivity activity, LotteryType lotteryType, int kind) {
        this.activity = activity;
        this.lotteryType = lotteryType;
        this.kind = kind;
    }

    /** The trend chart screen of a lottery code, or null when there is none. */
    public static Class<?> trendActivity(String code) {
        // A switch on a String compares with equals, so matching is exact and case-sensitive, and
        // a null code throws NullPointerException here.
        switch (code) {
            case "dlt":
                return DLTTrendsActivity.class;
            case "pls":
                return PLSTrendsActivity.class;
            case "plw":
                return PLWTrendsActivity.class;
            case "qxc":
                return QXCTrendsActivity.class;
            case "ssq":
                return SSQTrendsActivity.class;
            case "fc3d":
                return FC3DTrendsActivity.class;
            case "qlc":
                return QLCTrendsActivity.class;
            case "kl8":
                return KL8TrendsActivity.class;
            // The 福建22选5 chart is LorveRelActivity, the only entry whose class name does not
            // follow the uppercase code plus TrendsActivity pattern.
            case "fj22x5":
                return LorveRelActivity.class;
            case "fj31x7":
                return FJ31X7TrendsActivity.class;
            case "fj36x7":
                return FJ36X7TrendsActivity.class;
            case "hlj6j1":
                return HLJ6J1TrendsActivity.class;
            case "hn4j1":
                return HN4J1TrendsActivity.class;
            case "js7ws":
                return JS7WSTrendsActivity.class;
            case "zj20x5":
                return ZJ20X5TrendsActivity.class;
            case "df6j1":
                return DF6J1TrendsActivity.class;
            case "gxklsc":
                return GXKLSCTrendsActivity.class;
            case "hb20x5":
                return HB20X5TrendsActivity.class;
            case "hbpl5":
                return HBPL5TrendsActivity.class;
            case "hbpl7":
                return HBPL7TrendsActivity.class;
            case "hd15x5":
                return HD15X5TrendsActivity.class;
            case "hlj22x5":
                return HLJ22X5TrendsActivity.class;
            case "hlj36x7":
                return HLJ36X7TrendsActivity.class;
            case "hljp62":
                return HLJP62TrendsActivity.class;
            case "hn22x5":
                return HN22X5TrendsActivity.class;
            case "shttcx4":
                return SHTTCX4TrendsActivity.class;
            case "gd36x7":
                return GD36X7TrendsActivity.class;
            case "gdhc1":
                return GDHC1TrendsActivity.class;
            // Any other code, including one that differs in case or carries spaces, has no chart
            // and returns null.
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        Intent intent;
        // Kind 0 sends the draw-history type id under the extra key "type"; kind 1 and any other
        // value take the chart path.
        if (this.kind == 0) {
            intent = new Intent(this.activity, HistorySearchActivity.class).putExtra("type", this.lotteryType.type);
        } else {
            Class<?> chart = trendActivity(this.lotteryType.code);
            // With no chart class the click does nothing: no intent is started and no store is
            // written.
            if (chart == null) {
                return Unit.INSTANCE;
            }
            intent = new Intent(this.activity, chart);
        }
        // The cast needs page$delegate to hold a StoreBrandContext or null; when it is null, the
        // intent goes out without store extras.
        StoreBrandContext store = (StoreBrandContext) this.activity.page$delegate.getValue();
        if (store != null) {
            store.writeTo(intent);
        }
        // startActivity is called on an Activity, so no FLAG_ACTIVITY_NEW_TASK is needed, unlike
        // LotteryTypeParser.openHome with a context that is not an Activity.
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
