/*
 * Tests the in-app page opened with page=play_guide. It taps the football card, checks that the
 * card's plays and official-rule links replace the glossary, and that a link starts a browser view
 * intent. It also checks that the first back press returns to the guide and only the second
 * finishes the page. The helpers find a TextView by text prefix and climb to the clickable
 * ancestor a tap would land on.
 */
package com.nortaza.caizhantong.ui.activity.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPageActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** The clickable view that holds the text, as a finger would hit it. */
    static View tappable(View root, String text) {
        // Returns null when no TextView matches; otherwise the loop climbs parents until one has a
        // click listener.
        View found = find(root, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    static View find(View view, String text) {
        // Matching is by prefix, so a multi-line text such as "比分\n查看官方规则网页 ↗" matches a query for
        // its first lines.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first with children in order, so the first match in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void playGuideCardOpensTheFootballRulesWithOfficialLinksAndBackReturns() {
        // as the store home's "玩法说明" tile starts it
        Intent intent = new Intent().putExtra("page", "play_guide");
        AppPageActivity page = Robolectric.buildActivity(AppPageActivity.class, intent).setup().get();
        Backend.idleUntil(() -> Backend.texts(page.getWindow().getDecorView()).contains("竞彩足球"));
        View root = page.getWindow().getDecorView();
        // The title's own TextView may not be clickable, so the tap goes to the nearest clickable
        // parent.
        tappable(root, "竞彩足球").performClick();
        String shown = Backend.texts(root);
        assertTrue(shown, shown.contains("胜平负\n查看官方规则网页 ↗"));
        // The glossary section is absent while the card's detail is shown.
        assertFalse(shown, shown.contains("专业名词"));
        tappable(root, "比分\n查看官方规则").performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The rule link leaves the app as an ACTION_VIEW intent carrying the official page's
        // address.
        assertEquals("https://www.sporttery.cn/help/3197.html?gid=2", web.getDataString());

        // The first back press closes the detail and brings the glossary back instead of leaving
        // the page.
        page.onBackPressed();
        assertTrue(Backend.texts(root).contains("专业名词"));
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
