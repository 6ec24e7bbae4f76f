/*
 * Drives NumberPickClickHandler the way the push SDK would when a notification is tapped: a system
 * message push opens MessageCenterActivity, records a push_open metric carrying the push id, and
 * shows the message; a draw-result push opens NumberPickHistoryActivity with the reminder id; a
 * push addressed to another account starts nothing. setUp calls Backend.base() and logs in first,
 * so there is an account to compare against.
 */
package app.numberpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.umeng.message.entity.UMessage;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NumberPickClickHandlerTest {
    @Before
    public void setUp() {
        Backend.base();
        Backend.logIn();
    }

    @Test
    public void tappedPushIsTrackedAndOpensItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix keeps the title unique across runs.
        String title = "反馈已处理" + System.nanoTime();
        String sent = Backend.get("_stub/message?account=13800138000&content=" + URLEncoder.encode("问题已修复", StandardCharsets.UTF_8)
                + "&title=" + URLEncoder.encode(title, StandardCharsets.UTF_8));
        // The regex pulls the numeric id out of the stub's JSON reply.
        String messageId = sent.replaceAll(".*\"id\":(\\d+).*", "$1");
        // nanoTime % 1000000 + 1 gives a value from 1 to 1,000,000, so the push id is never 0.
        String pushId = String.valueOf(System.nanoTime() % 1000000 + 1);

        // the push SDK hands the tapped notification's message to the app's click handler
        new NumberPickClickHandler().launchApp(app, new UMessage(Map.of("route_type", "system", "route_id", messageId, "push_id", pushId)));
        // launchApp starts the screen on the application itself, so the intent is read from the
        // application's shadow.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        // The metric is sent asynchronously, so the test polls the stub until a push_open entry
        // with this outboxId appears.
        Backend.idleUntil(() -> Backend.get("_stub/metrics?kind=push_open").contains("\"outboxId\":\"" + pushId + "\""));

        // The screen is built from the very intent the handler produced, so it receives the
        // message id.
        Robolectric.buildActivity(MessageCenterActivity.class, opened).setup();
        // The message dialog appears only after loading finishes.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("问题已修复"));

        // a draw-result push opens the pick history of the reminder, for this account
        new NumberPickClickHandler().dealWithCustomAction(app, new UMessage(Map.of("route_type", "number_pick_result", "route_id", "42")));
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(NumberPickHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The route_id string "42" arrives as a long extra.
        assertEquals(42L, history.getLongExtra("reminder_id", 0));
        // a push addressed to another account opens nothing
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the login left started
        }
        // The account differs from the one that received the message above.
        new NumberPickClickHandler().launchApp(app, new UMessage(Map.of("account", "13900000000", "route_type", "app_update")));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
