/*
 * Tests the store switch page in non-manage mode. A typed store code is resolved by the server,
 * and a dialog names the resolved store and asks for confirmation. Confirming binds that store,
 * whose name is checked, and opens the main screen.
 */
package com.nortaza.caizhantong.ui.activity.storeentry;

import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.store.entry.StoreBinding;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreSwitchActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A typed store code is resolved by the server; after the user confirms, the app switches to that store. */
    @Test
    public void typedCodeSwitchesTheStore() {
        // A store is bound first so the switch has one to replace.
        StoreBinding.bindStore(RuntimeEnvironment.getApplication(), "demo-store");
        StoreSwitchActivity page = Robolectric.buildActivity(StoreSwitchActivity.class,
                new Intent().putExtra("manage", false)).setup().get();
        // Typed in mixed case; the dialog then names the store the server resolved it to.
        page.storeCodeInput.setText("Lucky-88");
        find(page.getWindow().getDecorView(), "进入").performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Backend.texts yields every text in the dialog, each followed by a newline, in order:
        // title, message, then both buttons. The whole string is compared, so any extra or
        // reordered text fails.
        assertEquals("进入幸运88彩票\n将切换当前店铺，已有订阅保持不变。\n取消\n进入店铺\n", Backend.texts(dialog));
        find(dialog, "进入店铺").performClick();
        Backend.idleUntil(page::isFinishing);
        // The bound store's name comes from the server's answer, not from the typed code.
        assertEquals("幸运88彩票", StoreBinding.getBoundStore(page).name);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
