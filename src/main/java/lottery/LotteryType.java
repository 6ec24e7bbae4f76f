package lottery;

import java.util.List;

/**
 * One lottery on the draw-results page: its trend code, its draw-history type id, names, schedule, card colour and the
 * 1-based positions of its front and back numbers.
 */
public final class LotteryType {
    public final String code;
    public final String type;
    public final String displayName;
    public final String category;
    public final String description;
    public final String schedule;
    public final String color;
    public final List<Integer> frontPositions;
    public final List<Integer> backPositions;
    /** The code NumberFormatter formats this lottery's numbers by. */
    public final String formatCode;

    public LotteryType(String code, String type, String displayName, String category, String description, String schedule,
                       String color, List<Integer> frontPositions, List<Integer> backPositions) {
        this.code = code;
        this.type = type;
        this.displayName = displayName;
        this.category = category;
        this.description = description;
        this.schedule = schedule;
        this.color = color;
        this.frontPositions = frontPositions;
        this.backPositions = backPositions;
        this.formatCode = code;
    }
}
