/*
 * Turns a server DataBean into labelled info rows on the football page. A missing or nonzero code
 * shows a toast and stops. Otherwise the list comes from data.list or, failing that, the bean's
 * array, and kind picks a league summary or a finished-match summary.
 */
package app.football;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Responses of the football info page: kind 0 the league list, kind 1 the latest finished match; each adds info rows. */
public final class EditorRunnable implements Function1 {
    public final FootballModelInfoActivity activity;
    public final int kind;

    public EditorRunnable(FootballModelInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DataBean bean = (DataBean) value;
        Integer code = bean.getCode();
        // A null code counts as failure, the same as any nonzero code.
        if (code == null || code.intValue() != 0) {
            String msg = bean.getMsg();
            ToastHelper.showToast(msg != null ? msg : "足球资料暂不可用");
            return Unit.INSTANCE;
        }
        JSONObject data = bean.getData();
        JSONArray list = data != null ? data.optJSONArray("list") : null;
        // An absent list falls back to the top-level array and then to an empty array, so the rows
        // below always get a list.
        if (list == null) {
            list = bean.getArray() != null ? bean.getArray() : new JSONArray();
        }
        if (this.kind == 0) {
            this.activity.addInfoRow("联赛数量", list.length() + "个");
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < list.length(); i++) {
                JSONObject league = list.optJSONObject(i);
                if (league == null) continue;
                // Non-object entries are skipped, so separators fall only between names: two
                // leagues give name1、name2.
                if (names.length() > 0) names.append("、");
                names.append(league.optString("name"));
            }
            if (names.length() > 0) {
                this.activity.addInfoRow("收录联赛", names.toString());
            }
        } else {
            JSONObject match = list.optJSONObject(0);
            // total defaults to the list length; with no data object and three entries it reads 3.
            long total = data != null ? data.optLong("total", list.length()) : list.length();
            this.activity.addInfoRow("已完赛场次", total + "场");
            if (match != null) {
                // Each side tries homeTeam first, then homeName.
                this.activity.addInfoRow("最近完赛", match.optString("homeTeam", match.optString("homeName")) + " " + match.optString("score") + " " + match.optString("awayTeam", match.optString("awayName")));
                this.activity.addInfoRow("更新时间", match.optString("matchTime"));
            }
        }
        return Unit.INSTANCE;
    }
}
