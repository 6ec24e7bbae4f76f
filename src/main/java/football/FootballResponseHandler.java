/*
 * Kotlin callback that turns a football DataBean into cards on the football home screen. It
 * extracts a JSON list, then kind 0 rebuilds the league container and kind 1 rebuilds the match
 * container, wiring each card to a ClickDispatcher. It then marks that section loaded and asks the
 * activity to refresh its empty state. Card views come from the activity's createCardLayout,
 * createTitleView and createCaptionView helpers.
 */
package football;

import android.widget.LinearLayout;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.community.editor.ClickDispatcher;
import app.football.LeagueInfo;
import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Responses of the football home: kind 0 fills the league cards, kind 1 the finished match cards; both update the empty state. */
public final class FootballResponseHandler implements Function1 {
    public final FootballHomeActivity activity;
    public final int kind;

    public FootballResponseHandler(FootballHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        FootballHomeActivity activity = this.activity;
        DataBean bean = (DataBean) value;
        Integer code = bean.getCode();
        JSONArray list = null;
        // A missing or non-zero code counts as failure: the server message, or the fallback text
        // when there is none, is toasted and list stays null.
        if (code == null || code.intValue() != 0) {
            String msg = bean.getMsg();
            ToastHelper.showToast(msg != null ? msg : "足球资料暂不可用");
        } else {
            JSONObject data = bean.getData();
            // When a data object is present its "list" array is read; otherwise the bean's
            // top-level array is used.
            list = data != null ? data.optJSONArray("list") : bean.getArray();
        }
        if (list == null) {
            // On failure or when there is no array, an empty list still clears the container and
            // marks the section loaded.
            list = new JSONArray();
        }
        if (this.kind == 0) {
            LinearLayout container = activity.getBinding().leagueContainer;
            // Old cards are removed first, so a repeated response replaces them instead of
            // appending.
            container.removeAllViews();
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o == null) continue;
                // The id falls back from "id" to "leagueId" to 0, and the code from "code" to
                // "shortName" to empty.
                LeagueInfo league = new LeagueInfo(o.optLong("id", o.optLong("leagueId", 0L)), o.optString("name"),
                        o.optString("code", o.optString("shortName", "")), o.optString("country", ""), o.optInt("level", 0));
                LinearLayout card = activity.createCardLayout();
                card.addView(activity.createTitleView(league.name));
                StringBuilder caption = new StringBuilder(league.country);
                String season = o.optString("season", "");
                // Parts are joined by two spaces only when something comes before them; e.g. an
                // empty country, season "S1" and matchCount 30 give "S1赛季  30场".
                if (!season.isEmpty()) caption.append(caption.length() > 0 ? "  " : "").append(season).append("赛季");
                if (o.has("matchCount")) caption.append(caption.length() > 0 ? "  " : "").append(o.optInt("matchCount")).append("场");
                card.addView(activity.createCaptionView(caption.toString()));
                card.setOnClickListener(new ClickDispatcher(activity, 1, league));
                container.addView(card);
            }
            activity.leaguesLoaded = true;
        } else {
            LinearLayout container = activity.getBinding().matchContainer;
            container.removeAllViews();
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                if (o == null) continue;
                MatchItem match = MatchItem.parse(o);
                LinearLayout card = activity.createCardLayout();
                card.addView(activity.createTitleView(match.homeTeam + " vs " + match.awayTeam));
                card.addView(activity.createCaptionView(match.league + "  " + match.matchTime + "  " + match.status));
                // An empty score is shown as 未开赛.
                card.addView(activity.createCaptionView("比分：" + (match.score.isEmpty() ? "未开赛" : match.score)));
                card.setOnClickListener(new ClickDispatcher(match, 2, activity));
                container.addView(card);
            }
            activity.matchesLoaded = true;
        }
        activity.updateEmptyState();
        return Unit.INSTANCE;
    }
}
