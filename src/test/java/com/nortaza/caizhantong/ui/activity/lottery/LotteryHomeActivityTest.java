/*
 * Tests the lottery home screen opened with a list of store lottery ids. It expects exactly one
 * card per id, each showing the latest draw the backend reports, and checks where the card buttons
 * lead. The helpers build a card's expected text from the same backend draw data, so the
 * assertions do not hard-code any draw.
 */
package com.nortaza.caizhantong.ui.activity.lottery;

import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LotteryHomeActivityTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /** The store's lottery ids (as the store home passes them) give one card each, with the stand-in's latest draw. */
    @Test
    public void cardsShowTheLatestDrawOfTheStoresLotteriesAndOpenTheirPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryHomeActivity.class)
                .putStringArrayListExtra("lottery_ids", new ArrayList<>(Arrays.asList("dlt", "ssq")));
        LotteryHomeActivity home = Robolectric.buildActivity(LotteryHomeActivity.class, intent).setup().get();
        ViewGroup cards = home.getBinding().container;
        String dlt = card("大乐透", latest("dlt"));
        String ssq = card("双色球", latest("ssq"));
        // Cards fill in asynchronously; waiting for both complete card texts covers the name,
        // buttons, issue, date and numbers together.
        Backend.idleUntil(() -> Backend.texts(cards).contains(dlt) && Backend.texts(cards).contains(ssq));
        assertEquals(2, cards.getChildCount());
        assertFalse(Backend.texts(cards).contains("排列三"));

        // The test expects the first 走势图 found to belong to the dlt card, which is why the dlt
        // trends screen is asserted.
        find(cards, "走势图").performClick();
        assertEquals(DLTTrendsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        find(cards, "号码查询").performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(HistorySearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the lottery id as its type extra.
        assertEquals("dlt", search.getStringExtra("type"));
    }

    static JSONObject latest(String type) throws Exception {
        // The first entry of the data array is taken as the latest draw.
        return new JSONObject(Backend.get("_stub/draws?type=" + type)).getJSONArray("data").getJSONObject(0);
    }

    /** A card as it reads: name, its two buttons, "第<last 3 of the issue>期 · MM-dd", then each number in two digits. */
    static String card(String name, JSONObject draw) throws Exception {
        // substring(4) keeps the issue's tail, so an issue 1234567 reads 第567期, and a yyyy-MM-dd
        // date loses its first five characters, leaving MM-dd.
        StringBuilder out = new StringBuilder(name + "\n号码查询\n走势图\n第" + draw.getString("issue").substring(4) + "期 · "
                + draw.getString("date").substring(5) + "\n");
        JSONArray numbers = draw.getJSONArray("n");
        for (int i = 0; i < numbers.length(); i++) {
            // Each number is zero-padded to two digits, so 7 reads 07, and each sits on its own
            // line as it does in the card's text.
            out.append(String.format("%02d", numbers.getInt(i))).append('\n');
        }
        return out.toString();
    }
}
