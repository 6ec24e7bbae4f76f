package app.model;

import java.util.List;

/** The finished matches of one league and the summary text shown under them. */
public final class LeagueData {
    public final List matches;
    public final String summary;

    public LeagueData(List matches, String summary) {
        this.matches = matches;
        this.summary = summary;
    }
}
