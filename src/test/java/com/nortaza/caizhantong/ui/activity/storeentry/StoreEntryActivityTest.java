/*
 * Tests the store entry screen opened from store links. With no store bound, a link binds its
 * lowercased slug and moves on to the main screen. With one store bound, a link to another store
 * shows a switch prompt, and a refused typed code leaves the binding unchanged. A valid typed code
 * binds the store and opens the main screen, and the scan button opens the scanner. The second
 * test relies on the bound slug carrying over from one activity instance to the next.
 */
package com.nortaza.caizhantong.ui.activity.storeentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.store.entry.StoreBinding;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreEntryActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A store link opened on a phone with no store bound binds that store and goes on to the main screen. */
    @Test
    public void deepLinkBindsTheStoreAndOpensMain() {
        // The slug in the path is mixed case, while the bound slug is expected as demo-store, so
        // entry lowercases it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://go.store.example/s/Demo-Store"));
        StoreEntryActivity entry = Robolectric.buildActivity(StoreEntryActivity.class, link).setup().get();
        // No wait is used, so the binding and the start of the main screen both happen during
        // setup.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-store", StoreBinding.getBoundSlug(entry));
        assertTrue(entry.isFinishing());
    }

    /** A link to another store than the bound one asks first; a typed code is checked, then bound. */
    @Test
    public void switchingAsksAndTypedCodeIsChecked() {
        // A subdomain link with no path; its subdomain becomes the bound slug, which the second
        // entry then finds already bound.
        StoreEntryActivity first = Robolectric.buildActivity(StoreEntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://lucky-88.store.example/"))).setup().get();
        assertEquals("lucky-88", StoreBinding.getBoundSlug(first));
        // Here the slug comes from the store query parameter; since a different store is bound,
        // the screen asks instead of switching.
        StoreEntryActivity entry = Robolectric.buildActivity(StoreEntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/x?store=demo-store"))).setup().get();
        String shown = Backend.texts(entry.getWindow().getDecorView());
        assertTrue(shown, shown.contains("当前已绑定 lucky-88，确认后将切换到 demo-store。"));
        // Opening the link alone does not switch; the old slug stays until a code is confirmed.
        assertEquals("lucky-88", StoreBinding.getBoundSlug(entry));
        // A typed code of admin is refused, so the binding stays lucky-88.
        entry.inputField.setText("admin");
        entry.actionButton.performClick();
        assertEquals("lucky-88", StoreBinding.getBoundSlug(entry));
        entry.inputField.setText("demo-store");
        entry.actionButton.performClick();
        assertEquals("demo-store", StoreBinding.getBoundSlug(entry));
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The scanner start is read after getNextStartedActivity above has consumed the main
        // screen start.
        entry.scanButton.performClick();
        assertEquals(StoreScanActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
