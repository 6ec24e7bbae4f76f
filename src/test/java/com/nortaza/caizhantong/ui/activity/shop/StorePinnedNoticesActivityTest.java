/*
 * Tests the pinned notices page of a bound store: it opens the page with the store slug, waits
 * until the server's answer shows one notice, and checks the store name and issue label in the
 * listing.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.store.entry.StoreBinding;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorePinnedNoticesActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** The bound store's pinned post, fetched from the server, is listed (others are not). */
    @Test
    public void listsTheStoresPinnedNotice() {
        StoreBinding.bindStore(RuntimeEnvironment.getApplication(), "demo-store");
        StorePinnedNoticesActivity page = Robolectric.buildActivity(StorePinnedNoticesActivity.class,
                new Intent().putExtra("store_slug", "demo-store")).setup().get();
        // The notice count appears only after the fetch completes, so it serves as the wait
        // condition.
        Backend.idleUntil(() -> Backend.texts(page.getWindow().getDecorView()).contains("共1条公告"));
        String shown = Backend.texts(page.getWindow().getDecorView());
        // Only the fixed parts of the row are matched, leaving out whatever follows the separator.
        assertTrue(shown, shown.contains("好运彩票站 · ") && shown.contains(" 第1期"));
    }
}
