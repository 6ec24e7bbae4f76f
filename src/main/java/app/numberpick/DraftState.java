package app.numberpick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The number-pick page's saved draft: lottery, bet mode, multiple, add-on flag, tickets, the live picks per lottery and the period plans per lottery code. */
public final class DraftState {
    public final LotteryType lottery;
    public final EntryMode mode;
    public final int fold;
    public final boolean append;
    public final List tickets;
    public final Map selections;
    public final Map periodPlans;

    /** An empty draft: Da Le Tou, single, multiple 1, no add-on, nothing picked. */
    public DraftState() {
        this(LotteryType.DLT, EntryMode.SINGLE, 1, false, new ArrayList(), new LinkedHashMap(), new LinkedHashMap());
    }

    public DraftState(LotteryType lottery, EntryMode mode, int fold, boolean append, List tickets, Map selections, Map periodPlans) {
        this.lottery = lottery;
        this.mode = mode;
        this.fold = fold;
        this.append = append;
        this.tickets = tickets;
        this.selections = selections;
        this.periodPlans = periodPlans;
    }
}
