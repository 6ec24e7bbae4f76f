/*
 * Lists the four selection layouts, each with a key, a label and a description. The constructor
 * copies the label into title, so the two always match.
 */
package app.alvalia;

import lottery.LotteryTypeParser;

public enum SelectionLayout {
    COMFORT("comfort", "\u8212\u9002\u7248", "\u5bfb\u5b9d\u87fe\u65b0\u7248"),
    COMPACT("compact", "\u7d27\u51d1\u7248", "\u8001\u7528\u6237\u4e60\u60ef"),
    ODDS("odds", "\u8d54\u7387\u4f18\u5148", "\u7a81\u51fa\u8d54\u7387\u53d8\u5316"),
    MATRIX("matrix", "\u8868\u683c\u7248", "\u6a2a\u5411\u5bf9\u6bd4");

    /**
     * A single shared parser, created once when the enum class loads.
     */
    public static final LotteryTypeParser PARSER = new LotteryTypeParser();
    public final String key;
    public final String label;
    public final String description;

    SelectionLayout(String key, String label, String description) {
        this.key = key;
        this.label = label;
        this.description = description;
        this.title = label;
    }

    /** The label as the style picker shows it. */
    public final String title;
}
