package app.parse;

import football.MatchItem;
import app.model.MatchDetail;
import app.model.LeagueData;
import org.json.JSONArray;
import app.util.PrefsStore;
import app.util2.AppHelper;

import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/** Parsing of server answers shown in lists. */
public final class ListParser {
    /** The national lotteries shown when the visible-charts list (LOCAL_LIST_STR) has not been saved yet. */
    public static final String[] DEFAULT_TYPES = {"dlt", "qxc", "pls", "plw", "ssq", "qlc", "fc3d", "kl8"};

    /**
     * Rows of the trends list from api/trend/trends/list: the group title "体彩" or "福彩" (a String) followed by the
     * latest-draw row (a JSONObject) of each visible lottery of that group, each lottery once.
     */
    public static ArrayList parseItems(JSONObject data) {
        HashSet<String> visible = new HashSet<>();
        ArrayList<LocalListItemEntity> shown = AppHelper.parseVisibleLocalList(PrefsStore.getString2("LOCAL_LIST_STR"));
        for (LocalListItemEntity item : shown) {
            visible.add(item.getType());
        }
        if (visible.isEmpty()) {
            for (String type : DEFAULT_TYPES) {
                visible.add(type);
            }
        }
        ArrayList items = new ArrayList();
        String[][] sides = {{"ticai", "体彩"}, {"fucai", "福彩"}};
        for (String[] side : sides) {
            JSONObject group = data.optJSONObject(side[0]);
            if (group == null) {
                continue;
            }
            ArrayList rows = new ArrayList();
            HashSet<String> seen = new HashSet<>();
            Iterator<String> keys = group.keys();
            while (keys.hasNext()) {
                JSONObject row = group.optJSONObject(keys.next());
                if (row == null) {
                    continue;
                }
                String type = row.optString("lotteryType");
                if (visible.contains(type) && seen.add(type)) {
                    rows.add(row);
                }
            }
            if (!rows.isEmpty()) {
                items.add(side[1]);
                items.addAll(rows);
            }
        }
        return items;
    }

    /** The time the server's trend data was last updated, or null when the answer has none. */
    public static String parseExtra(JSONObject data) {
        String updatedAt = data.optString("updatedAt", "");
        return updatedAt.isEmpty() ? null : updatedAt;
    }
    /** The finished matches of a league response (data.list) and its summary text (data.summary or data.note). */
    public static LeagueData parseLeague(JSONObject data) {
        ArrayList matches = new ArrayList();
        JSONArray list = data != null ? data.optJSONArray("list") : null;
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    matches.add(MatchItem.parse(item));
                }
            }
        }
        String summary = data != null ? data.optString("summary", data.optString("note", "")) : "";
        return new LeagueData(matches, summary);
    }

    /** One match object of /api/football/app/matches/{id}. */
    public static MatchDetail parseMatch(JSONObject match) {
        return new MatchDetail(match.optString("homeName", match.optString("homeTeam", "")), match.optString("awayName", match.optString("awayTeam", "")),
                match.optString("league", match.optString("leagueName", "")), match.optString("matchTime", ""), match.optString("status", ""),
                match.optString("score", ""), match.optString("matchNo", ""), match.optString("round", ""), match.optString("venue", ""),
                match.optString("weather", ""), match.optString("temperature", ""), match.optString("source", ""),
                match.optLong("homeId", 0L), match.optLong("awayId", 0L));
    }

    /** The note under a match detail, "" when absent. */
    public static String parseNote(JSONObject data) {
        return data != null ? data.optString("note", "") : "";
    }
}
