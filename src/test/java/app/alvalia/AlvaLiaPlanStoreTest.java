/*
 * Tests AlvaLiaPlanStore under Robolectric with a scope key made unique by System.nanoTime, so
 * plans stored by other runs do not mix in; the previous scopeKey is restored after each test. The
 * single test saves plans and checks their order and titles. It then reapplies a saved fold and
 * expects a cross-tab apply to fail. Finally it fills the store to its limit and expects
 * multipliers to be refused.
 */
package app.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved plans: kept per account and tab, newest first, at most 30, restored with their fold; no multipliers outside the merchant edition. */
@RunWith(RobolectricTestRunner.class)
public class AlvaLiaPlanStoreTest {
    private final String previousScope = AlvaLiaCalculator.scopeKey;

    @After
    public void restoreScope() {
        AlvaLiaCalculator.scopeKey = previousScope;
    }

    @Test
    public void plansPerTabAndFoldRestored() throws Exception {
        AlvaLiaCalculator.scopeKey = "user:rules" + System.nanoTime();
        AlvaLiaCalculator.setFold(7, PlayType.FOOTBALL);
        // A whitespace-only title is still saved, under the default title 赛事方案 checked below.
        AlvaLiaPlanStore.savePlan(PlayType.FOOTBALL, "   ");
        AlvaLiaPlanStore.savePlan(PlayType.FOOTBALL, "周末足球二串一方案，主队全胜，不看平局，稳胆两场，小倍数投注试水，看看效果如何吧，下周继续");

        ArrayList plans = AlvaLiaPlanStore.loadPlans(PlayType.FOOTBALL);
        assertEquals(2, plans.size());
        // The newest plan comes first, and its stored title is cut short: the last clause of the
        // saved text is missing.
        assertEquals("周末足球二串一方案，主队全胜，不看平局，稳胆两场，小倍数投注试水，看看效果如何吧", ((JSONObject) plans.get(0)).getString("title"));
        JSONObject first = (JSONObject) plans.get(1);
        assertEquals("赛事方案", first.getString("title"));
        assertEquals("FOOTBALL", first.getString("tab"));
        assertEquals(7, first.getJSONObject("snapshot").getInt("fold"));
        // Plans are kept per tab, so the basketball list stays empty.
        assertEquals(0, AlvaLiaPlanStore.loadPlans(PlayType.BASKETBALL).size());

        // The fold is set to 1 first, so reading 7 afterwards proves applyPlan restored it from
        // the snapshot.
        AlvaLiaCalculator.setFold(1, PlayType.FOOTBALL);
        AlvaLiaPlanStore.applyPlan(PlayType.FOOTBALL, first.getString("id"));
        assertEquals("7", AlvaLiaCalculator.getCachedValue(
                AlvaLiaCalculator.tabScopedKey(PlayType.FOOTBALL, AlvaLiaCalculator.foldKey())));
        try {
            AlvaLiaPlanStore.applyPlan(PlayType.BASKETBALL, first.getString("id"));
            fail("a football plan applied to basketball");
        } catch (IllegalStateException expected) {
        }

        // Adds 28 plans, for i = 2 to 29, bringing the total to 30, the limit.
        for (int i = 2; i < 30; i++) {
            AlvaLiaPlanStore.savePlan(PlayType.FOOTBALL, "方案" + i);
        }
        try {
            AlvaLiaPlanStore.savePlan(PlayType.FOOTBALL, "第31个");
            fail("a 31st plan was saved");
        } catch (IllegalArgumentException expected) {
            // The refused save leaves the count at 30.
            assertEquals(30, AlvaLiaPlanStore.loadPlans(PlayType.FOOTBALL).size());
        }

        // Customer edition: no per-bet multipliers are kept or accepted.
        assertTrue(AlvaLiaPlanStore.loadMultipliers(PlayType.FOOTBALL).isEmpty());
        try {
            AlvaLiaPlanStore.saveMultipliers(PlayType.FOOTBALL, Collections.singletonMap("k", 3));
            fail("multipliers saved outside the merchant edition");
        } catch (IllegalStateException expected) {
        }
    }
}
