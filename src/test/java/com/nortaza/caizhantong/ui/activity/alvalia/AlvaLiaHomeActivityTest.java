/*
 * Tests the sports-lottery home screen against the match snapshot that Backend serves at a fixed
 * path. snapshotMatches reads one tab's matches so that tests can wait for the first home team to
 * show. openHome and openStoreHome build the screen from an intent and wait for that team; other
 * test classes reuse them together with collect, find and pickHomeWins. Picks are made by tapping
 * option texts, found by prefix, inside views tagged with an AlvaLiaMatch. The bottom bar's text
 * is then checked for the pick count, pass type, stake and prize. The h1200dp qualifier gives a
 * tall screen so that the first several match cards are laid out.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.alvalia.AlvaLiaMatch;
import com.nortaza.caizhantong.Backend;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AlvaLiaHomeActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** The matches of one tab of the stand-in's snapshot. */
    static JSONArray snapshotMatches(int tab) throws Exception {
        // tab indexes data.tabs; callers pair index 0 with FOOTBALL and index 2 with NORTH_SINGLE.
        return new JSONObject(Backend.get("api/sports-lottery/nami/mock/snapshot")).getJSONObject("data").getJSONArray("tabs")
                .getJSONObject(tab).getJSONArray("matches");
    }

    /** The home as LotteryTypeParser.openHome starts it, once its list shows the snapshot's first match. */
    static AlvaLiaHomeActivity openHome(String tab, String firstHomeTeam) {
        return openHome(new Intent(RuntimeEnvironment.getApplication(), AlvaLiaHomeActivity.class).putExtra("extra_initial_tab", tab), firstHomeTeam);
    }

    /** The home as a store's page opens it (StoreHomeLauncher: the tab and the store's brand). */
    static AlvaLiaHomeActivity openStoreHome(String firstHomeTeam) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlvaLiaHomeActivity.class).putExtra("extra_initial_tab", "FOOTBALL");
        // The store's brand is written into the same intent as the tab, so the home opens in that
        // store's context.
        new app.store.StoreBrandContext("demo-store", "好运彩票站", "", "", "").writeTo(intent);
        return openHome(intent, firstHomeTeam);
    }

    static AlvaLiaHomeActivity openHome(Intent intent, String firstHomeTeam) {
        AlvaLiaHomeActivity home = Robolectric.buildActivity(AlvaLiaHomeActivity.class, intent).setup().get();
        // The first home team appearing in the view texts shows that the snapshot has loaded and
        // been bound before any tap is made.
        Backend.idleUntil(() -> Backend.texts(home.getWindow().getDecorView()).contains(firstHomeTeam));
        return home;
    }

    /**
     * Depth-first walk that adds every view whose tag is an instance of tag, parent before
     * children and in child order.
     */
    static void collect(View view, Class<?> tag, List<View> out) {
        if (tag.isInstance(view.getTag())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tag, out);
            }
        }
    }

    /**
     * Returns the first TextView found depth-first whose text starts with prefix, or null if there
     * is none. A parent is checked before its children, and a match anywhere under an earlier
     * child wins over a later sibling.
     */
    static TextView find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the home win ("胜 odds") on the first two match cards, as a user picks a 2串1; gives the odds tapped. */
    static List<String> pickHomeWins(AlvaLiaHomeActivity home) {
        List<View> cards = new ArrayList<>();
        collect(home.getWindow().getDecorView(), AlvaLiaMatch.class, cards);
        List<String> odds = new ArrayList<>();
        // Takes the first two cards; with fewer than two, subList throws. The odds are the text
        // after the two-character prefix, so "胜 1.75" gives "1.75".
        for (View card : cards.subList(0, 2)) {
            TextView homeWin = find(card, "胜 ");
            odds.add(homeWin.getText().toString().substring(2));
            homeWin.performClick();
        }
        // The bar shows "计算中" while the prize is being computed; waiting for it to clear lets
        // callers read the final amount.
        Backend.idleUntil(() -> !Backend.texts(home.getBinding().bottomBar).contains("计算中"));
        return odds;
    }

    @Test
    public void showsTheSnapshotAndPricesTwoPicks() throws Exception {
        JSONArray matches = snapshotMatches(0);
        AlvaLiaHomeActivity home = openHome("FOOTBALL", matches.getJSONObject(0).getString("homeTeam"));
        // the 让球 row's badge: the handicap the app reads from the option names (PlayPopup.extractHandicap), not "—"
        assertTrue(Backend.texts(home.getWindow().getDecorView()).matches("(?s).*\n[+-]\\d+\n胜 .*"));
        List<String> odds = pickHomeWins(home);
        String bar = Backend.texts(home.getBinding().bottomBar);
        // 200 fen × the odds, to whole fen by the tenths digit with a 5 going to the even neighbour (1.75 × 1.75: ￥6.12)
        BigDecimal prize = new BigDecimal(200).multiply(new BigDecimal(odds.get(0))).multiply(new BigDecimal(odds.get(1)))
                .setScale(1, RoundingMode.DOWN).setScale(0, RoundingMode.HALF_EVEN).movePointLeft(2);
        // Two picks default to the 2串1 pass type, and one bet shows as a ¥2.00 plan.
        assertTrue(bar, bar.contains("已选 2 场\n过关方式 2串1\n"));
        assertTrue(bar, bar.contains("方案金额 ¥2.00\n预计奖金 最高 ￥" + prize + "\n"));
    }

    @Test
    public void northSinglePlayButtonsSwitchThePlay() throws Exception {
        JSONArray matches = snapshotMatches(2);
        // Index 2 of the snapshot pairs with the NORTH_SINGLE tab.
        AlvaLiaHomeActivity home = openHome("NORTH_SINGLE", matches.getJSONObject(0).getString("homeTeam"));
        View root = home.getWindow().getDecorView();
        // The "总进球" play button switches the options to goal counts such as "0球 ", after which no
        // "主胜 " option may remain.
        find(root, "总进球").performClick();
        Backend.idleUntil(() -> find(root, "0球 ") != null);
        assertTrue(Backend.texts(root), find(root, "主胜 ") == null);
    }

    /** A north single pick stays picked when the page is recreated (its scope is the store's, not the play's). */
    @Test
    public void northSinglePickSurvivesRecreation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlvaLiaHomeActivity.class).putExtra("extra_initial_tab", "NORTH_SINGLE");
        // The controller is kept so that recreate() can rebuild the activity; page.get() returns
        // the new instance afterwards.
        org.robolectric.android.controller.ActivityController<AlvaLiaHomeActivity> page = Robolectric.buildActivity(AlvaLiaHomeActivity.class, intent).setup();
        String first = snapshotMatches(2).getJSONObject(0).getString("homeTeam");
        Backend.idleUntil(() -> Backend.texts(page.get().getWindow().getDecorView()).contains(first));
        // One pick is made before recreating, and the bar must still count it after the first
        // match shows again.
        find(page.get().getWindow().getDecorView(), "主胜 ").performClick();
        page.recreate();
        Backend.idleUntil(() -> Backend.texts(page.get().getWindow().getDecorView()).contains(first));
        String bar = Backend.texts(page.get().getBinding().bottomBar);
        assertTrue(bar, bar.contains("已选 1 场\n"));
    }

    /** A multi-combination pass type (过关方式 popup) replaces the ordinary 3串1 that three picks default to. */
    @Test
    public void aComboPassTypeReplacesTheOrdinaryOne() throws Exception {
        AlvaLiaHomeActivity home = openHome("FOOTBALL", snapshotMatches(0).getJSONObject(0).getString("homeTeam"));
        List<View> cards = new ArrayList<>();
        collect(home.getWindow().getDecorView(), AlvaLiaMatch.class, cards);
        // Three home wins give the ordinary 3串1 pass type before the popup replaces it.
        for (View card : cards.subList(0, 3)) {
            find(card, "胜 ").performClick();
        }
        // The tap on clearButton is what shows the pass-type popup here; the popup is then reached
        // as the application's latest PopupWindow.
        home.getBinding().clearButton.performClick();
        find(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "3串4").performClick();
        // After "3串4" is chosen, the bar is read only once its prize calculation has ended.
        Backend.idleUntil(() -> !Backend.texts(home.getBinding().bottomBar).contains("计算中"));
        String bar = Backend.texts(home.getBinding().bottomBar);
        assertTrue(bar, bar.contains("过关方式 3串4\n"));
    }
}
