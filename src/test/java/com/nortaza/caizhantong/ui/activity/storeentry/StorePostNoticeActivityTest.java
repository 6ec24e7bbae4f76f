/*
 * Tests the activity opened from a store post notice. With a user logged in and demo-store bound,
 * it has the backend create a post for lucky-88. It then opens the notice with that slug and post
 * id. It checks that the binding moves to lucky-88 and that the main screen starts with the post
 * id in verified_store_post.
 */
package com.nortaza.caizhantong.ui.activity.storeentry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.store.entry.StoreBinding;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorePostNoticeActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A store post notice opened by a logged-in user binds that store and opens the post on the main screen. */
    @Test
    public void noticeOpensThePostsStore() throws Exception {
        Backend.logIn();
        // Binding demo-store first means the final assertion proves the notice changed the
        // binding.
        StoreBinding.bindStore(RuntimeEnvironment.getApplication(), "demo-store");
        // The title is URL-encoded because it holds non-ASCII text; the returned data.id is the
        // post id the notice carries.
        String id = new org.json.JSONObject(Backend.get("_stub/store-post?store_slug=lucky-88&title=" + java.net.URLEncoder.encode("周末加开", "UTF-8")))
                .getJSONObject("data").getString("id");
        StorePostNoticeActivity notice = Robolectric.buildActivity(StorePostNoticeActivity.class,
                new Intent().putExtra("store_slug", "lucky-88").putExtra("post_id", id)).setup().get();
        // The notice does its work asynchronously, so the test waits for it to finish before
        // reading what it started.
        Backend.idleUntil(notice::isFinishing);
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("verified_store_post"));
        assertEquals("lucky-88", StoreBinding.getBoundSlug(notice));
    }
}
