/*
 * Tests the number pick screen for DLT. After the latest draw data loads, it taps five front and
 * two back balls, adds the ticket, and checks the ticket list and the ￥2 total. Submitting opens
 * the reminder dialog; confirming starts the image preview. The backend then holds a reminder with
 * the picked numbers, and the preview screen shows them too.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        Backend.logIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The system creates the manifest's providers at process start; androidx.startup's starts WorkManager.
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.nortaza.caizhantong.androidx-startup");
        }
    }

    /** DLT: five front and two back numbers tapped, added, saved as an image with the draw reminder turned on. */
    @Test
    public void picksSavesAndSubscribesTheReminder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("extra_scene", "platform");
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        Backend.idleUntil(() -> select.latestDrawCache.containsKey("dlt"));
        ViewGroup front = select.binding().gridFront;
        ViewGroup back = select.binding().gridBack;
        // Grid children are 0-based while ball numbers start at 1, so children 2, 8, 14, 21, 30
        // are front numbers 03, 09, 15, 22, 31.
        for (int i : new int[] {2, 8, 14, 21, 30}) {
            front.getChildAt(i).performClick();
        }
        // Back children 3 and 10 are back numbers 04 and 11.
        back.getChildAt(3).performClick();
        back.getChildAt(10).performClick();
        select.binding().tvConfirmAdd.performClick();
        String shown = Backend.texts(select.binding().layoutTickets);
        assertTrue(shown, shown.contains("第1注") && shown.contains("03") && shown.contains("31") && shown.contains("11"));
        // The single ticket added gives a total of ￥2.
        assertEquals("合计 ￥2", select.binding().tvTotalAmount.getText().toString());

        // Earlier starts are cleared so the next started activity is the preview that submit
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        select.binding().tvSubmit.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("设置开奖提醒"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idleUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent preview = shadowOf(select).getNextStartedActivity();
        assertEquals(NumberPickImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        String held = Backend.get("_stub/pick-reminders?account=13800138000");
        // The server's copy holds the numbers the grid taps map to: front 3, 9, 15, 22, 31 and
        // back 4, 11.
        assertTrue(held, held.contains("\"front\":[3,9,15,22,31],\"back\":[4,11]"));

        NumberPickImagePreviewActivity image = Robolectric.buildActivity(NumberPickImagePreviewActivity.class, preview).setup().get();
        Backend.idleUntil(() -> true);
        String card = Backend.texts(image.getWindow().getDecorView());
        System.out.println("PREVIEW\n" + card);
        // 03 and 31 are the smallest and largest front numbers picked above.
        assertTrue(card, card.contains("大乐透") && card.contains("03") && card.contains("31"));
    }
}
