package app.football;

/** A league as the league detail screen is opened with it. */
public final class LeagueInfo {
    public final long id;
    public final String name;
    public final String code;
    public final String country;
    public final int level;

    public LeagueInfo(long id, String name, String code, String country, int level) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.country = country;
        this.level = level;
    }
}
