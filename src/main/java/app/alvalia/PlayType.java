/*
 * Lists the three supported lottery play kinds, each with a code and a display label; both lookup
 * methods delegate to LotteryTypeParser.parse.
 */
package app.alvalia;

import lottery.LotteryTypeParser;

public enum PlayType {
    FOOTBALL("FOOTBALL", "竞彩足球"),
    BASKETBALL("BASKETBALL", "竞彩篮球"),
    NORTH_SINGLE("NORTH_SINGLE", "北单");

    public static final LotteryTypeParser Companion = new LotteryTypeParser();
    public final String code;
    public final String label;

    PlayType(String str, String str2) {
        this.code = str;
        this.label = str2;
    }

    public static PlayType parse(String code) {
        return LotteryTypeParser.parse(code);
    }

    public static PlayType fromCode(String code) {
        return LotteryTypeParser.parse(code);
    }
}
