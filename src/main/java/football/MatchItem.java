/*
 * Immutable value holder for one football match, built from a JSON object by parse; parse sets
 * each text field to an empty string when its keys are absent.
 */
package football;

import org.json.JSONObject;

/** One football match as the league detail and the football home list it. */
public final class MatchItem {
    public final long id;
    public final String homeTeam;
    public final String awayTeam;
    public final String league;
    public final String season;
    public final String status;
    public final String matchTime;
    public final String round;
    public final String score;
    public final String remark;

    public MatchItem(long id, String homeTeam, String awayTeam, String league, String season, String status, String matchTime, String round, String score, String remark) {
        this.id = id;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.league = league;
        this.season = season;
        this.status = status;
        this.matchTime = matchTime;
        this.round = round;
        this.score = score;
        this.remark = remark;
    }

    /** Reads a match object of /api/football/app/matches (id or matchId, team names under two spellings). */
    public static MatchItem parse(JSONObject o) {
        // Each field tries its first key, then the alternative key, then a default: id ends at 0,
        // and the team and league names end at empty.
        long id = o.optLong("id", o.optLong("matchId", 0L));
        String home = o.optString("homeTeam", o.optString("homeName", ""));
        String away = o.optString("awayTeam", o.optString("awayName", ""));
        String league = o.optString("leagueName", o.optString("league", ""));
        String half = o.optString("halfScore", "");
        // A non-empty halfScore replaces remark, so "1:0" gives "半场 1:0"; otherwise remark is read
        // as is.
        return new MatchItem(id, home, away, league, o.optString("season", ""), o.optString("status", ""), o.optString("matchTime", ""),
                o.optString("round", ""), o.optString("score", ""), half.isEmpty() ? o.optString("remark", "") : "半场 " + half);
    }
}
