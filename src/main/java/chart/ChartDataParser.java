/*
 * Turns a JSON object with "ticai" and "fucai" groups, each mapping keys to latest-draw rows, into
 * a list of TrendBaseEntity. parseChartData walks both groups, keeps only the first row seen for
 * each lotteryType, and passes each kept row to parseRow. parseRow reads the shared fields with
 * the ints helper, then switches on the type string. Some types are built here from the b, n and
 * r1 values; others hand the whole row to helper parsers. Every read uses optInt or optString, so
 * a missing numeric field counts as 0 instead of failing.
 */
package chart;

import app.util2.AppHelper;
import app.utils.ViewBinder;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/** Turns the cached trends list (CHART_DATA: the latest draw per lottery under "ticai" and "fucai") into chart entities. */
public final class ChartDataParser {

    /** One entity per lottery, ticai first; a lottery listed under several keys is taken once, unknown types are skipped. */
    public static ArrayList<TrendBaseEntity> parseChartData(JSONObject chartJson) {
        // The list follows group order, ticai before fucai, and within a group the order of the
        // key iterator.
        ArrayList<TrendBaseEntity> list = new ArrayList<>();
        // Holds the types already taken. The first row wins, so a type listed in both groups keeps
        // its ticai row.
        HashSet<String> seen = new HashSet<>();
        for (String side : new String[]{"ticai", "fucai"}) {
            // optJSONObject gives null for a missing or non-object group, and that group is
            // skipped. chartJson itself must be non-null.
            JSONObject group = chartJson.optJSONObject(side);
            if (group == null) {
                continue;
            }
            Iterator<String> keys = group.keys();
            while (keys.hasNext()) {
                // A key whose value is not a JSON object is skipped.
                JSONObject row = group.optJSONObject(keys.next());
                if (row == null) {
                    continue;
                }
                String type = row.optString("lotteryType");
                // add returns false for a repeated type. The type is marked as seen before
                // parsing, so an unknown type is also taken only once and then dropped by
                // parseRow.
                if (!seen.add(type)) {
                    continue;
                }
                TrendBaseEntity entity = parseRow(type, row);
                // parseRow returns null for a type with no chart, so no null enters the list.
                if (entity != null) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Reads the keys prefix1 to prefixN into a zero-based array. For example, prefix "b" with
     * count 7 reads "b1" to "b7" into values[0] to values[6]. An absent or non-numeric key gives
     * 0.
     */
    private static int[] ints(JSONObject o, String prefix, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = o.optInt(prefix + (i + 1));
        }
        return values;
    }

    /** The entity of one latest-draw row, or null for a type this app has no chart for. */
    public static TrendBaseEntity parseRow(String type, JSONObject o) {
        // These fields are read for every row, including the types below that delegate the whole
        // row. The arrays therefore always have 7 and 20 slots, and the fixed indexes in the
        // switch stay in bounds.
        int no = o.optInt("no");
        String time = o.optString("time");
        int[] b = ints(o, "b", 7);
        int[] n = ints(o, "n", 20);
        int r1 = o.optInt("r1");
        // A String switch throws NullPointerException on a null type. parseChartData passes the
        // result of optString, which is never null.
        switch (type) {
            case "dlt":
                // The delegated cases pass the raw row and ignore the values read above.
                return AppHelper.parseDaLeTouEntity(o);
            case "ssq":
                return e.parseShuangSeQiuEntity(o);
            case "qlc":
                return d_2.parseQiLeCaiEntity(o);
            case "fc3d":
                return d_2.parseFuCai3DEntity(o);
            case "qxc":
                return new QiXingCaiEntity(b[0], b[1], b[2], b[3], b[4], b[5], r1, no, time);
            case "pls": {
                // Gives the sum, the span (max minus min) and the last digit of the sum. For n1 to
                // n3 = 3, 8, 5: sum 16, span 8 - 3 = 5, sum % 10 = 6.
                int sum = n[0] + n[1] + n[2];
                int span = Math.max(n[0], Math.max(n[1], n[2])) - Math.min(n[0], Math.min(n[1], n[2]));
                return new PaiLieSanEntity(n[0], n[1], n[2], sum, span, sum % 10, no, time);
            }
            case "plw":
                return new PaiLieWuEntity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "kl8":
                return new KuaiLe8Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11], n[12],
                        n[13], n[14], n[15], n[16], n[17], n[18], n[19], no, time);
            case "js7ws":
                return new com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "hljp62":
                return d_2.parseHeiLongJiangP62Entity(o);
            case "hbpl5":
                return ViewBinder.parseHeBeiPaiLie5Entity(o);
            case "hbpl7":
                return new HeBeiPaiLie7Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "fj22x5":
                return new FuJian22Xuan5Entity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "fj31x7":
                return new FuJian31Xuan7Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "fj36x7":
                return new FuJian36Xuan7Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "hlj6j1":
                return new HeiLongJiang6Jia1Entity(b[0], b[1], b[2], b[3], b[4], b[5], r1, no, time);
            case "hn4j1":
                return new HaiNan4Jia1Entity(b[0], b[1], b[2], b[3], r1, no, time);
            case "zj20x5":
                return new ZheJiang20Xuan5Entity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "df6j1":
                // r1 goes in as its string form here, not as the int read above.
                return new DongFang6Jia1Entity(b[0], b[1], b[2], b[3], b[4], b[5], o.optString("r1"), no, time);
            case "gxklsc":
                return new GuangXiKuaiLeShuangCaiEntity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "hb20x5":
                return new HeBei20Xuan5Entity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "hd15x5":
                return new HuaDong15Xuan5Entity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "hlj22x5":
                return new HeiLongJiang22Xuan5Entity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "hlj36x7":
                return new HeiLongJiang36Xuan7Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "hn22x5":
                return new HeNan22Xuan5Entity(n[0], n[1], n[2], n[3], n[4], no, time);
            case "shttcx4":
                return new ShangHaiTianTianCaiXuan4Entity(n[0], n[1], n[2], n[3], no, time);
            case "gd36x7":
                return new GuangDong36Xuan7Entity(n[0], n[1], n[2], n[3], n[4], n[5], n[6], no, time);
            case "gdhc1":
                // Only b1 is passed as an int; b2 to b4 are passed as strings.
                return new GuangDongHaoCai1Entity(b[0], o.optString("b2"), o.optString("b3"), o.optString("b4"), no, time);
            // An unknown type gives null, which parseChartData leaves out.
            default:
                return null;
        }
    }
}
