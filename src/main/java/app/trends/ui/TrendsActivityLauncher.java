/*
 * Opens one trend-chart activity for a trends fragment when navigate is called, with the target
 * class fixed at construction by kind. Kinds 0 to 26 each name their own activity class, and any
 * other value, including a negative one, goes to ZJ20X5TrendsActivity. The launch itself is left
 * to the fragment's openActivity.
 */
package app.trends.ui;

import app.trends.nav.Navigation;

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
import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

public final class TrendsActivityLauncher implements Navigation {
    public final int kind;
    public final TrendsViewFragment fragment;

    /**
     * Holds the fragment strongly for the launcher's lifetime; kind picks the target and is never
     * changed after this.
     */
    public TrendsActivityLauncher(TrendsViewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void navigate() {
        TrendsViewFragment trendsViewFragment = this.fragment;

        // Each case makes exactly one openActivity call and then breaks, so no kind falls through
        // to another target.
        switch (this.kind) {
            // Kinds 0, 2, 20 to 24 and 26 open activities from the item.base packages; all other
            // kinds, the default included, open ones from item.local.
            case 0:
                trendsViewFragment.openActivity(DLTTrendsActivity.class);
                break;
            case 1:
                trendsViewFragment.openActivity(DF6J1TrendsActivity.class);
                break;
            case 2:
                trendsViewFragment.openActivity(FC3DTrendsActivity.class);
                break;
            // Kind 3 opens LorveRelActivity, imported from the item.local fj22x5 package.
            case 3:
                trendsViewFragment.openActivity(LorveRelActivity.class);
                break;
            case 4:
                trendsViewFragment.openActivity(FJ31X7TrendsActivity.class);
                break;
            case 5:
                trendsViewFragment.openActivity(FJ36X7TrendsActivity.class);
                break;
            case 6:
                trendsViewFragment.openActivity(GD36X7TrendsActivity.class);
                break;
            case 7:
                trendsViewFragment.openActivity(GDHC1TrendsActivity.class);
                break;
            case 8:
                trendsViewFragment.openActivity(GXKLSCTrendsActivity.class);
                break;
            // Kind numbers do not follow package order: kind 9 opens HN4J1TrendsActivity between
            // the GX and HB entries, so check this table rather than guessing a number.
            case 9:
                trendsViewFragment.openActivity(HN4J1TrendsActivity.class);
                break;
            case 10:
                trendsViewFragment.openActivity(HB20X5TrendsActivity.class);
                break;
            case 11:
                trendsViewFragment.openActivity(HBPL7TrendsActivity.class);
                break;
            case 12:
                trendsViewFragment.openActivity(HBPL5TrendsActivity.class);
                break;
            case 13:
                trendsViewFragment.openActivity(HN22X5TrendsActivity.class);
                break;
            case 14:
                trendsViewFragment.openActivity(HLJ22X5TrendsActivity.class);
                break;
            case 15:
                trendsViewFragment.openActivity(HLJ36X7TrendsActivity.class);
                break;
            case 16:
                trendsViewFragment.openActivity(HLJ6J1TrendsActivity.class);
                break;
            case 17:
                trendsViewFragment.openActivity(HLJP62TrendsActivity.class);
                break;
            case 18:
                trendsViewFragment.openActivity(HD15X5TrendsActivity.class);
                break;
            case 19:
                trendsViewFragment.openActivity(JS7WSTrendsActivity.class);
                break;
            // Kinds 20 to 24 form one unbroken block of item.base targets; renumbering any case
            // changes which screen every caller passing that number reaches.
            case 20:
                trendsViewFragment.openActivity(KL8TrendsActivity.class);
                break;
            case 21:
                trendsViewFragment.openActivity(PLSTrendsActivity.class);
                break;
            case 22:
                trendsViewFragment.openActivity(PLWTrendsActivity.class);
                break;
            case 23:
                trendsViewFragment.openActivity(QLCTrendsActivity.class);
                break;
            case 24:
                trendsViewFragment.openActivity(QXCTrendsActivity.class);
                break;
            // Kind 25 is the only item.local target after kind 19; kind 26 returns to item.base.
            case 25:
                trendsViewFragment.openActivity(SHTTCX4TrendsActivity.class);
                break;
            case 26:
                trendsViewFragment.openActivity(SSQTrendsActivity.class);
                break;
            // Any kind outside 0 to 26 lands here, so 27 and -1 both open ZJ20X5TrendsActivity,
            // and a bad kind opens this screen instead of failing.
            default:
                trendsViewFragment.openActivity(ZJ20X5TrendsActivity.class);
                break;
        }
    }
}
