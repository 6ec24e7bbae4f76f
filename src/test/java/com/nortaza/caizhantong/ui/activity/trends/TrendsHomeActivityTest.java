/*
 * Robolectric tests of the trends screens. The first test switches on one regional chart in
 * LocalListChangeActivity, then opens TrendsHomeActivity and waits until the list shows rows for
 * the latest draws. It then taps the 体彩 and 福彩 titles through board. The expected texts are
 * rebuilt by latest, row and join from the same "_stub/draws" answers the screens load, so they
 * follow whatever draws the backend serves. find searches the view tree depth first, and callers
 * climb from the match to the RecyclerView's direct child to reach the whole row.
 */
package com.nortaza.caizhantong.ui.activity.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A 2000dp-tall screen lets more list rows fit, so their views exist and find can reach rows
 * further down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TrendsHomeActivityTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /**
     * The chart settings turn a regional chart on; the trends list then shows it with the national ones (each with the
     * stand-in's latest draw), and the 体彩 and 福彩 titles open their dashboards, which show the same draws.
     */
    @Test
    public void listShowsTheChosenChartsAndItsTitlesOpenTheDashboards() throws Exception {
        // The chart choice must be made before TrendsHomeActivity is built, because the home list
        // is expected to include fj22x5.
        Activity settings = Robolectric.buildActivity(LocalListChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalListChangeActivity.class)).setup().get();
        View fj = find(settings.getWindow().getDecorView(), "福建22选5");
        // Climbing to the RecyclerView's direct child limits the next search to this row, so the
        // Switch found belongs to 福建22选5 and is not simply the first Switch on the screen.
        while (!(fj.getParent() instanceof RecyclerView)) {
            fj = (View) fj.getParent();
        }
        Switch show = (Switch) find(fj, null);
        // The switch must start off, so the click turns it on rather than off.
        assertFalse(show.isChecked());
        show.performClick();

        Activity home = Robolectric.buildActivity(TrendsHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrendsHomeActivity.class)).setup().get();
        View list = home.getWindow().getDecorView();
        String dltRow = row("大乐透", "dlt");
        String fjRow = row("福建22选5", "fj22x5");
        // The list fills only after its draws load, so the test polls until both expected rows
        // appear in the list text.
        Backend.idleUntil(() -> Backend.texts(list).contains(dltRow) && Backend.texts(list).contains(fjRow));
        // A regional chart that was not switched on must stay out of the list.
        assertFalse(Backend.texts(list).contains("福建31选7"));

        board(home, "体彩", TiCaiDashBoardActivity.class, "大乐透", "dlt");
        board(home, "福彩", FuCaiDashBoardActivity.class, "双色球", "ssq");
    }

    /** Opened before any chart data is stored, both dashboards show an empty board. */
    @Test
    public void dashboardsOpenEmptyWithoutStoredChartData() {
        // No trends list has loaded in this test, so nothing is stored for the dashboard to show.
        FuCaiDashBoardActivity fucai = Robolectric.buildActivity(FuCaiDashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuCaiDashBoardActivity.class)).setup().get();
        // adapter is a lazy holder; getValue yields the RecyclerView adapter, whose item count
        // must be zero.
        assertEquals(0, ((RecyclerView.Adapter) fucai.adapter.getValue()).getItemCount());
        TiCaiDashBoardActivity ticai = Robolectric.buildActivity(TiCaiDashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TiCaiDashBoardActivity.class)).setup().get();
        assertEquals(0, ((RecyclerView.Adapter) ticai.adapter.getValue()).getItemCount());
    }

    /** Taps the list's title row of the group; its dashboard opens and shows the lottery's latest draw. */
    static void board(Activity home, String group, Class<? extends Activity> expected, String name, String type) throws Exception {
        View title = find(home.getWindow().getDecorView(), group);
        while (!(title.getParent() instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        // Under Robolectric the click only records the started intent; the test builds the
        // dashboard itself from that intent, so any extras reach it unchanged.
        title.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity board = Robolectric.buildActivity(expected, next).setup().get();
        JSONObject draw = latest(type);
        // Unlike row, this text stops after the time line, so only the name, issue and time must
        // match in the dashboard; for issue 24001 it reads the name, "\n第24001期\n", the time and
        // "\n".
        String shown = name + "\n第" + draw.getString("issue") + "期\n" + draw.getString("time") + "\n";
        Backend.idleUntil(() -> Backend.texts(board.getWindow().getDecorView()).contains(shown));
    }

    static JSONObject latest(String type) throws Exception {
        // Entry 0 of the answer's data array is taken as the newest draw.
        return new JSONObject(Backend.get("_stub/draws?type=" + type)).getJSONArray("data").getJSONObject(0);
    }

    /** A list row: name, "第<issue>期", the draw time and the numbers ("front + back"). */
    static String row(String name, String type) throws Exception {
        JSONObject draw = latest(type);
        String numbers = join(draw.getJSONArray("r"));
        // A lottery with no back numbers gets no " + " part, so r [1, 2, 3] with b [4] gives "1 2
        // 3 + 4", and with b empty gives "1 2 3".
        if (draw.getJSONArray("b").length() > 0) {
            numbers += " + " + join(draw.getJSONArray("b"));
        }
        return name + "\n第" + draw.getString("issue") + "期\n" + draw.getString("time") + "\n" + numbers + "\n";
    }

    static String join(JSONArray values) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < values.length(); i++) {
            // Numbers are separated by a single space, with none before the first.
            out.append(i == 0 ? "" : " ").append(values.get(i));
        }
        return out.toString();
    }

    /** The TextView with this text, or (text null) the first Switch. */
    static View find(View view, String text) {
        // With text null, any Switch matches; otherwise only a TextView whose text equals the
        // given string. contentEquals compares the text's characters, so styled text still
        // matches.
        if (text == null ? view instanceof Switch : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order, and the first match in depth-first order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no view in this subtree matched.
        return null;
    }
}
