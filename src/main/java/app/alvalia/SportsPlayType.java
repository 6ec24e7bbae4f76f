/*
 * Fixed set of sports play types, each with a code, a display name and a short name; for every
 * constant here the display name and short name are the same.
 */
package app.alvalia;

public enum SportsPlayType {
    SPF("spf", "胜平负", "胜平负"),
    GOALS("goals", "总进球", "总进球"),
    HALF_FULL("half_full", "半全场", "半全场"),
    SCORE("score", "比分", "比分"),
    UP_DOWN("up_down", "上下单双", "上下单双"),
    WIN_PASS("win_pass", "胜负过关", "胜负过关");

    public final String code;
    public final String displayName;
    public final String shortName;

    SportsPlayType(String code, String displayName, String shortName) {
        this.code = code;
        this.displayName = displayName;
        this.shortName = shortName;
    }
}
