/*
 * Tests the random video selection list. For each of the four lottery rows it clicks the row,
 * builds the poster page that was started and checks its title. It checks that the number list
 * changes after about 150 ms and that DLT numbers are in range. It then taps the page and checks
 * that a gallery image was inserted with the expected name prefix and PNG bytes. loadClass
 * resolves the started activity class from the intent.
 */
package com.nortaza.caizhantong.ui.activity.tool.video;

import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import app.livephoto.ShopPosterActivity;
import com.nortaza.caizhantong.Backend;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class RandomVideoSelectActivityTest {
    /** Each of the four rows opens its poster page; the numbers keep changing (DLT: 5 of 1-35 + 2 of 1-12) and a tap saves the poster as a PNG in the gallery. */
    @Test
    public void opensEachPosterWhoseNumbersChangeAndTapSaves() {
        Backend.base();
        RandomVideoSelectActivity select = Robolectric.buildActivity(RandomVideoSelectActivity.class, new Intent()).setup().get();
        String[] titles = {"大乐透随机十注", "双色球随机十注", "七星彩随机十注", "七乐彩随机十注"};
        for (String title : titles) {
            ((View) find(select.getWindow().getDecorView(), title).getParent()).performClick();
            Intent next = shadowOf(select).getNextStartedActivity();
            ShopPosterActivity page = (ShopPosterActivity) Robolectric.buildActivity(
                    ((Class<?>) loadClass(next)).asSubclass(Activity.class), next).setup().get();
            String first = Backend.texts(page.getBinding().recyclerView);
            assertTrue(title + ": " + first, Backend.texts(page.getWindow().getDecorView()).contains(title) && first.length() > 0);
            // Idles for at least 150 ms of wall-clock time so the poster's numbers have changed
            // before the second read.
            long until = System.currentTimeMillis() + 150;
            Backend.idleUntil(() -> System.currentTimeMillis() > until);
            String later = Backend.texts(page.getBinding().recyclerView);
            assertNotEquals(title, first, later);
            if (title.startsWith("大乐透")) {
                String[] t = later.trim().split("\n");
                boolean wide = false;
                // Lines are read in groups of 7, five front then two back; the i + 7 <= length
                // bound skips a trailing partial group.
                for (int i = 0; i + 7 <= t.length; i += 7) {
                    for (int k = 0; k < 7; k++) {
                        int n = Integer.parseInt(t[i + k]);
                        assertTrue(later, n >= 1 && n <= (k < 5 ? 35 : 12));
                        // Only front numbers above 5 count, showing the front numbers are not
                        // confined to the bottom of the range.
                        wide |= k < 5 && n > 5;
                    }
                }
                assertTrue(later, wide);
            }
            // The gallery entries that the app inserts (Robolectric's media provider numbers them from 1): their bytes land in png.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Ids 1 to 20 are covered because the gallery entry's id is not known ahead; each one
            // writes into the same png buffer.
            for (int id = 1; id <= 20; id++) {
                shadowOf(page.getContentResolver()).registerOutputStreamSupplier(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> png);
            }
            page.getBinding().root.performClick();
            // Bytes present with isSaving false means the save has finished writing.
            Backend.idleUntil(() -> png.size() > 0 && !page.isSaving);
            List<ShadowContentResolver.InsertStatement> inserts = shadowOf(page.getContentResolver()).getInsertStatements();
            // Checks the latest insert, the one made by this row's tap.
            assertTrue(inserts.get(inserts.size() - 1).getContentValues().getAsString("_display_name").startsWith("czt_live_random_"));
            byte[] bytes = png.toByteArray();
            // A PNG file begins with byte 0x89 followed by the letters P, N, G at offsets 1 to 3.
            assertTrue(bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
        }
    }

    static Class<?> loadClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so a bad class name fails the test without a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
