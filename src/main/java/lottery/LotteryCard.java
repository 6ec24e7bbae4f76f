package lottery;

import java.util.List;

/** The content of one lottery card: the issue/date line and the front and back numbers as text. */
public final class LotteryCard {
    public final String title;
    public final List<String> front;
    public final List<String> back;

    public LotteryCard(String title, List<String> front, List<String> back) {
        this.title = title;
        this.front = front;
        this.back = back;
    }
}
