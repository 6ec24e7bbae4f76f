/*
 * Walks the football home's screens with two view helpers that other tests also use. find searches
 * the view tree for text, and tap clicks the row around that text. The test goes from home to one
 * league's detail, then to a match's analysis, then back to the home's 模型说明 button and the model
 * info page. Along the way it checks the texts each page shows and that match lists sit inside a
 * ScrollView.
 */
package com.nortaza.caizhantong.ui.activity.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FootballHomeActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** Taps the row that shows a text holding part (the listener sits on the row around the text). */
    public static void tap(View root, String part) {
        View view = find(root, part);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text contains part,
     * or null when none does. Buttons and edit fields also match, since they extend TextView.
     */
    public static TextView find(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void leaguesMatchesAnalysisAndModelInfo() {
        FootballHomeActivity home = Robolectric.buildActivity(FootballHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FootballHomeActivity.class)).setup().get();
        View root = home.getWindow().getDecorView();
        // The league list and a match row load separately, so the test waits for both.
        Backend.idleUntil(() -> Backend.texts(root).contains("德甲") && Backend.texts(root).contains(" vs "));
        // the way into 模型说明 shows its word, and the rows sit in a scrolling parent (a phone can reach them all)
        assertEquals("模型说明", home.getBinding().moreButton.getText().toString());
        // matchContainer's grandparent must be a ScrollView, so rows below the fold can be
        // scrolled to.
        assertTrue(home.getBinding().matchContainer.getParent().getParent() instanceof ScrollView);
        tap(root, "德甲");
        Intent league = shadowOf(home).getNextStartedActivity();
        assertEquals(FootballLeagueDetailActivity.class.getName(), league.getComponent().getClassName());
        FootballLeagueDetailActivity detail = Robolectric.buildActivity(FootballLeagueDetailActivity.class, league).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        Backend.idleUntil(() -> Backend.texts(detailRoot).contains(" vs "));
        assertTrue(detail.getBinding().matchContainer.getParent().getParent() instanceof ScrollView);
        // The league detail lists only 德甲 matches, so no 英超 text may appear.
        assertTrue(Backend.texts(detailRoot), !Backend.texts(detailRoot).contains("英超"));
        // The match text is captured before the tap, to compare with the analysis header.
        String match = find(detailRoot, " vs ").getText().toString();
        tap(detailRoot, " vs ");
        Intent analysis = shadowOf(detail).getNextStartedActivity();
        FootballMatchAnalysisActivity page = Robolectric.buildActivity(FootballMatchAnalysisActivity.class, analysis).setup().get();
        View pageRoot = page.getWindow().getDecorView();
        Backend.idleUntil(() -> Backend.texts(pageRoot).contains("状态："));
        // The analysis page must start with that exact match line, followed by the league name and
        // two spaces.
        assertTrue(Backend.texts(pageRoot), Backend.texts(pageRoot).startsWith(match + "\n德甲  "));
        home.getBinding().moreButton.performClick();
        Intent model = shadowOf(home).getNextStartedActivity();
        FootballModelInfoActivity info = Robolectric.buildActivity(FootballModelInfoActivity.class, model).setup().get();
        Backend.idleUntil(() -> Backend.texts(info.getWindow().getDecorView()).contains("收录联赛"));
        String shown = Backend.texts(info.getWindow().getDecorView());
        // The model info lists the covered leagues on one line, separated by 、.
        assertTrue(shown, shown.contains("收录联赛\n英超、西甲、德甲、意甲、中超\n"));
    }
}
