/*
 * Checks NumberPickStore persistence: records saved for one account load back newest first, with
 * each ticket's numbers sorted and its bet count filled in, stay invisible to other accounts, and
 * are trimmed to the newest 200. record builds a one-ticket 双色球 record in which only the id and
 * creation time vary.
 */
package app.numberpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortaza.caizhantong.Backend;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberPickStoreTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    private static NumberPickRecord record(String id, long createdAt) {
        // The front numbers are passed unsorted, 6 before 1 to 5, so the sorting done on save or
        // load can be seen.
        NumberPickTicket ticket = NumberPickStore.createTicket(LotteryType.SSQ, EntryMode.SINGLE,
                Arrays.asList(6, 1, 2, 3, 4, 5), Collections.singletonList(9), Collections.emptyList(), 0);
        return new NumberPickRecord(id, "acct", LotteryType.SSQ, Collections.singletonList(ticket), 1, false, 1L, 2L,
                "", "", "", "", createdAt, "", 0L, false, 0L, new NumberPickPeriods(0, 0, 0, 31));
    }

    @Test
    public void savedPicksArePerAccountNewestFirstAndCappedAt200() {
        // The nanoTime suffix gives each run fresh accounts with no records left from earlier
        // runs.
        String a = "acctA" + System.nanoTime();
        String b = "acctB" + System.nanoTime();
        // The records are saved out of order; loading must sort them by creation time, newest
        // first.
        NumberPickStore.saveRecords(a, Arrays.asList(record("old", 100L), record("newest", 300L), record("mid", 200L)));
        List<NumberPickRecord> loaded = NumberPickStore.loadRecords(a);
        assertEquals(Arrays.asList("newest", "mid", "old"), Arrays.asList(loaded.get(0).id, loaded.get(1).id, loaded.get(2).id));
        // the ticket's numbers come back sorted with their bet count
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), loaded.get(0).tickets.get(0).front);
        // Six front numbers and one back number make a single bet.
        assertEquals(1L, loaded.get(0).tickets.get(0).betCount);
        // another account sees none of them
        assertTrue(NumberPickStore.loadRecords(b).isEmpty());
        // 205 saved newest first: the newest 200 are kept
        List<NumberPickRecord> many = new ArrayList<>();
        // The creation time equals i, so r205 is the newest and r1 the oldest.
        for (int i = 205; i >= 1; i--) {
            many.add(record("r" + i, i));
        }
        NumberPickStore.saveRecords(b, many);
        List<NumberPickRecord> kept = NumberPickStore.loadRecords(b);
        assertEquals(200, kept.size());
        assertEquals("r205", kept.get(0).id);
        // r5 to r1, the five oldest, are dropped, which leaves r205 to r6.
        assertEquals("r6", kept.get(199).id);
    }
}
