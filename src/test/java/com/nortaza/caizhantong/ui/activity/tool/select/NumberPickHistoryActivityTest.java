/*
 * Tests the pick history screen end to end. setUp logs in, grants the notification permission and
 * starts WorkManager through androidx.startup when no instance exists. The test saves a random DLT
 * pick with its reminder and waits until the stored record has a server reminder id. It checks
 * that the history lists the pick as waiting and not for the latest drawn issue. It then advances
 * the backend clock and opens the history with the reminder's id, as its notification would, and
 * checks that the draw and the hits are shown.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickStore;
import com.nortaza.caizhantong.Backend;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NumberPickHistoryActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        Backend.logIn();
        // Granted ahead so the reminder flow finds the notification permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The system creates the manifest's providers at process start; androidx.startup's starts WorkManager.
        if (WorkManagerImpl.getInstance() == null) {
            // The authority must match the one declared for the androidx.startup provider; the
            // null check avoids initializing WorkManager a second time, which it refuses.
            Robolectric.setupContentProvider(InitializationProvider.class, "com.nortaza.caizhantong.androidx-startup");
        }
    }

    /**
     * A random DLT pick saved with its reminder: the history lists it as waiting (its draw is the one after the latest
     * drawn issue); after that draw, the reminder opened as its notification does shows the draw and the hits.
     */
    @Test
    public void listsTheSavedPlanThenShowsItsDrawnResult() throws Exception {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("extra_scene", "platform");
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, pick).setup().get();
        // latestDrawCache fills asynchronously; the first element of the DLT pair is the latest
        // drawn issue.
        Backend.idleUntil(() -> select.latestDrawCache.containsKey("dlt"));
        String latest = (String) ((Pair) select.latestDrawCache.get("dlt")).getFirst();
        // Generates one random ticket; submit then opens a dialog, whose positive button saves the
        // pick with its reminder.
        select.binding().btnRandomOne.performClick();
        select.binding().tvSubmit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A reminderId above 0 shows the server has taken the subscription; the first call only
        // proves the list is not empty before get(0).
        Backend.idleUntil(() -> !NumberPickStore.loadRecords(NumberPickStore.currentAccountKey()).isEmpty()
                && NumberPickStore.loadRecords(NumberPickStore.currentAccountKey()).get(0).reminderId > 0);
        NumberPickRecord record = NumberPickStore.loadRecords(NumberPickStore.currentAccountKey()).get(0);

        Activity list = Robolectric.buildActivity(NumberPickHistoryActivity.class, new Intent()).setup().get();
        Backend.idleUntil(() -> Backend.texts(list.getWindow().getDecorView()).contains("第 1/1 次所选期 · 待开奖"));
        String shown = Backend.texts(list.getWindow().getDecorView());
        // The waiting pick's issue is the one after latest, so the latest issue number must not
        // appear.
        assertTrue(shown, shown.contains("第 1/1 次所选期 · 待开奖") && !shown.contains("第" + latest + "期"));

        // Advances the backend clock by 5 days (5 * 24 * 3600 * 1000 = 432,000,000 ms), so the
        // chosen issue has been drawn.
        Backend.get("_stub/clock?advance_ms=" + 5L * 24 * 3600 * 1000);
        long reminderId = 0;
        // Matches the server's reminders to the local record by clientRecordId; reminderId stays 0
        // when none matches.
        JSONArray reminders = new JSONObject(Backend.get("_stub/pick-reminders?account=13800138000"))
                .getJSONObject("data").getJSONArray("reminders");
        for (int i = 0; i < reminders.length(); i++) {
            if (record.id.equals(reminders.getJSONObject(i).optString("clientRecordId"))) {
                reminderId = reminders.getJSONObject(i).getLong("id");
            }
        }
        // The same extras a reminder notification's intent carries: the reminder id and the
        // account scope whose records are searched.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NumberPickHistoryActivity.class)
                .putExtra("reminder_id", reminderId).putExtra("owner_scope", NumberPickStore.currentAccountKey());
        Activity detail = Robolectric.buildActivity(NumberPickHistoryActivity.class, open).setup().get();
        Backend.idleUntil(() -> Backend.texts(detail.getWindow().getDecorView()).contains("核对结果"));
        String result = Backend.texts(detail.getWindow().getDecorView());
        assertTrue(result, result.contains("开奖号码 · 第") && !result.contains("第" + latest + "期")
                && result.contains("命中") && result.contains("后区命中"));
        // That message would show if the detail could not find the pick saved above on this
        // device.
        assertFalse(result, result.contains("当前设备没有这条原始选号记录"));
    }
}
