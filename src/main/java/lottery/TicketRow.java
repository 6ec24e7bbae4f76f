package lottery;

import java.util.List;

/** One random pick of the random-ten page: its front and back numbers. */
public final class TicketRow {
    public final List front;
    public final List back;

    public TicketRow(List front, List back) {
        this.front = front;
        this.back = back;
    }
}
