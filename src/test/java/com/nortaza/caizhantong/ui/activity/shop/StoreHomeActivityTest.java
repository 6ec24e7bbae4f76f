package com.nortaza.caizhantong.ui.activity.shop;

import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import app.concurrent.AppUtils;
import app.store.entry.StoreBinding;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreHomeActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** Taps the view (or its nearest clickable parent) that shows the text. */
    static void tap(View view, String text) {
        View found = find(view, text);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /**
     * The bound store's home, opened on its posts as the home tab opens it, shows the store and its posts from the
     * server; back on the home page its tiles open the tools with the store's brand.
     */
    @Test
    public void showsPostsAndOpensTiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreBinding.bindStore(app, "lucky-88");
        StoreHomeActivity home = Robolectric.buildActivity(StoreHomeActivity.class,
                AppUtils.createStoreHomeIntent(app, "lucky-88")).setup().get();
        View screen = home.getWindow().getDecorView();
        Backend.idleUntil(() -> Backend.texts(screen).contains("幸运88彩票 · "));
        String shown = Backend.texts(screen);
        assertTrue(shown, shown.contains("动态列表") && shown.contains("置顶 · 1条"));
        // the posts are kept with their body blocks for the next opening, which shows them before the server answers
        Backend.idleUntil(() -> home.postsLoaded);
        assertEquals(home.posts, StoreHomeActivity.parsePosts(new JSONArray(home.prefs().getString(
                StoreHomeActivity.postCacheKey("lucky-88", StoreHomeActivity.currentUserId()), "[]"))));

        home.onBackPressed();
        tap(screen, "传统足彩");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TraditionalFootballActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lucky-88", next.getStringExtra("store_brand_slug"));
        tap(screen, "玩法说明");
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(AppPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("play_guide", next.getStringExtra("page"));
    }
}
