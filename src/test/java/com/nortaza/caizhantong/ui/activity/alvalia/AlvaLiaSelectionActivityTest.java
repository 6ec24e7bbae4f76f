/*
 * Covers two routes into the calculator's selection flow. Started with no extras, the selection
 * page forwards to the image preview on the football tab and finishes itself. On the main screen,
 * the test binds a demo store, opens the home fragment, and clicks two entries in turn. It then
 * checks that both started intents carry the same store_brand_slug.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlvaLiaSelectionActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** The customer build has no plan editor: the selection page hands the picks to the share image preview. */
    @Test
    public void customerBuildOpensTheImagePreview() {
        // The intent has no extras at all, yet the forwarded intent names FOOTBALL, so the page
        // picks that tab itself.
        AlvaLiaSelectionActivity page = Robolectric.buildActivity(AlvaLiaSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlvaLiaSelectionActivity.class)).setup().get();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AlvaLiaImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FOOTBALL", next.getStringExtra("extra_tab"));
        // The page finishes right after forwarding, so Back never returns to an empty selection
        // screen.
        assertTrue(page.isFinishing());
    }

    /** The main screen's ways into the calculator (the 竞彩足球 card, 已选方案) share one scope of picks. */
    @Test
    public void mainScreenEntriesShareOneScope() {
        // Binds the store and saves its brand info before MainActivity is built, so the home
        // entries have a store slug to pass on.
        StoreBinding.bindStore(RuntimeEnvironment.getApplication(), "demo-store");
        StoreBinding.saveStoreInfo(RuntimeEnvironment.getApplication(), new StoreBrandContext("demo-store", "示例彩站", "示", "", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = (HomeFragment) main.homeFragment.getValue();
        // The fragment's view can still be null right after setup, and the clicks below need its
        // binding.
        Backend.idleUntil(() -> home.getView() != null);
        home.getBinding().cardSportsFootball.performClick();
        // getNextStartedActivity takes started intents off in order, so the card's intent is read
        // before the second click starts another.
        Intent card = shadowOf(main).getNextStartedActivity();
        home.getBinding().actionLocalSelected.performClick();
        Intent selected = shadowOf(main).getNextStartedActivity();
        // Both entries must carry the same slug, so both open on one scope of picks.
        assertEquals(card.getStringExtra("store_brand_slug"), selected.getStringExtra("store_brand_slug"));
    }
}
