/*
 * Immutable holder filled once through the constructor. The match fields are kept as strings just
 * as given, and only the two team ids are numeric.
 */
package app.model;

/** One football match as the match analysis page shows it. */
public final class MatchDetail {
    public final String homeName;
    public final String awayName;
    public final String league;
    public final String matchTime;
    public final String status;
    public final String score;
    public final String matchNo;
    public final String round;
    public final String venue;
    public final String weather;
    public final String temperature;
    public final String source;
    public final long homeId;
    public final long awayId;

    /**
     * Arguments are assigned in order with no checks, so nulls are stored as passed. Callers must
     * keep the twelve string arguments in exact order, because swapping two of them still
     * compiles.
     */
    public MatchDetail(String homeName, String awayName, String league, String matchTime, String status, String score, String matchNo, String round, String venue, String weather, String temperature, String source, long homeId, long awayId) {
        this.homeName = homeName;
        this.awayName = awayName;
        this.league = league;
        this.matchTime = matchTime;
        this.status = status;
        this.score = score;
        this.matchNo = matchNo;
        this.round = round;
        this.venue = venue;
        this.weather = weather;
        this.temperature = temperature;
        this.source = source;
        this.homeId = homeId;
        this.awayId = awayId;
    }
}
