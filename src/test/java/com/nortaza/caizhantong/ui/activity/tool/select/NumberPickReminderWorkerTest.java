/*
 * Tests the worker that syncs queued reminder subscriptions and posts draw notifications. run()
 * builds and starts the worker through WorkManager's default factory with fresh parameters, so
 * each call is a separate run. The test queues a subscription while the API base points at an
 * unreachable port, then restores the base and runs the worker to upload it. It advances the
 * backend clock and runs again to get the notification and the ack. Finally it clears the
 * notifications and runs a third time to check nothing is posted again. reminderOf reads the
 * server's copy of a reminder by its client record id.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import app.numberpick.EntryMode;
import app.numberpick.LotteryType;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickStore;
import app.numberpick.NumberPickTicket;
import com.nortaza.caizhantong.Backend;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberPickReminderWorkerTest {
    /**
     * Set in setUp; used by run() and the test as the worker's context and for the notification
     * manager.
     */
    Application app;

    @Before
    public void setUp() {
        Backend.base();
        Backend.logIn();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.nortaza.caizhantong.androidx-startup");
        }
    }

    /** WorkManager's way: the default factory builds the worker by class name, startWork runs it on the background executor. */
    ListenableWorker.Result run() throws Exception {
        // Runnable::run is the background executor, so work runs on the calling thread; each call
        // gets a new random id and empty input data.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, NumberPickReminderWorker.class.getName(), params);
        // The worker's work runs on the direct executor, so the future has completed by the time
        // get() returns.
        return worker.startWork().get();
    }

    /** A reminder queued offline is synced; once its draw is held the next run notifies (opening the history) and acks it. */
    @Test
    public void syncsQueuedReminderThenNotifiesAndAcksTheDraw() throws Exception {
        String owner = NumberPickStore.currentAccountKey();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("extra_scene", "platform")).setup().get();
        Backend.idleUntil(() -> select.latestDrawCache.containsKey("dlt"));
        // One DLT ticket with fixed front numbers 2, 7, 13, 24, 35 and back numbers 5, 9.
        NumberPickTicket ticket = NumberPickStore.createTicket(LotteryType.DLT, EntryMode.SINGLE, Arrays.asList(2, 7, 13, 24, 35),
                Arrays.asList(5, 9), Collections.emptyList(), LotteryType.DLT.defaultPlay);
        // The random record id keeps this test's reminder apart for reminderOf; the periods come
        // from the pick page after its latest draw data has loaded.
        NumberPickRecord record = new NumberPickRecord("number_pick_" + UUID.randomUUID(), owner, LotteryType.DLT,
                Collections.singletonList(ticket), 1, false, 1, 2, "测试彩民", "brand.example", "测", "", System.currentTimeMillis(),
                "", 0L, true, 0L, select.buildPeriods());
        // the pick page subscribes (with its anchor issue) while the network is down: the record is queued
        System.setProperty("caizhantong.api.base", "http://127.0.0.1:9/");
        select.subscribeReminder(record);
        Backend.idleUntil(() -> !NumberPickStore.loadPendingReminders().isEmpty());
        // Restored before the worker runs, so its sync reaches the backend.
        System.setProperty("caizhantong.api.base", Backend.base());

        assertEquals(ListenableWorker.Result.success(), run());
        assertTrue(NumberPickStore.loadPendingReminders().isEmpty());
        // pending means the server holds the reminder but its draw has not happened yet.
        assertEquals("pending", reminderOf(record.id).getString("status"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // The same 5-day advance as in the history test, so the reminder's issue has been drawn.
        Backend.get("_stub/clock?advance_ms=" + 5L * 24 * 3600 * 1000);
        assertEquals(ListenableWorker.Result.success(), run());
        JSONObject mine = reminderOf(record.id);
        Notification shown = null;
        // Other notifications may be present, so this reminder's notification is found by the
        // reminder_id extra in its content intent; the last match wins.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (shadowOf(n.contentIntent).getSavedIntent().getLongExtra("reminder_id", 0) == mine.getLong("id")) {
                shown = n;
            }
        }
        assertNotNull(shown);
        assertEquals("大乐透开奖提醒", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("第" + mine.get("issue") + "期已经开奖"));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NumberPickHistoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(owner, open.getStringExtra("owner_scope"));
        // acked is read from the server copy fetched after the second run.
        assertTrue(mine.getBoolean("acked"));

        // Clearing the notification and running again shows an acked reminder is not notified a
        // second time.
        manager.cancelAll();
        assertEquals(ListenableWorker.Result.success(), run());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** The account's reminder (as the stand-in server holds it) for a saved pick. */
    static JSONObject reminderOf(String recordId) throws Exception {
        // Fetches the account's whole reminder list on each call, so the result reflects the
        // server at that moment.
        JSONArray reminders = new JSONObject(Backend.get("_stub/pick-reminders?account=13800138000"))
                .getJSONObject("data").getJSONArray("reminders");
        for (int i = 0; i < reminders.length(); i++) {
            if (recordId.equals(reminders.getJSONObject(i).optString("clientRecordId"))) {
                return reminders.getJSONObject(i);
            }
        }
        // Fails the test rather than returning null when the record has no reminder.
        throw new AssertionError("no reminder for " + recordId);
    }
}
