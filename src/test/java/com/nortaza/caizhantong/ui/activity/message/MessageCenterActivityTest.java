/*
 * Tests the message center against the backend. One helper has the backend send the seed account a
 * uniquely titled message, and another finds the list row showing a given text. The test opens the
 * center, checks the header and tab layout, and reads the unread count from the unread tab. It
 * then opens the message and expects its row to lose the unread mark, the count to drop by one and
 * the row to vanish under the unread-only tab.
 */
package com.nortaza.caizhantong.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.nortaza.caizhantong.Backend;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        Backend.logIn();
    }

    /** The operator sends the seed account a message; returns the server's answer. */
    static String sendMessage(String title, String content) {
        // Title and content are URL-encoded as UTF-8 because they hold Chinese text, spaces and
        // colons that would otherwise break the query string.
        return Backend.get("_stub/message?account=13800138000&title=" + URLEncoder.encode(title, StandardCharsets.UTF_8)
                + "&content=" + URLEncoder.encode(content, StandardCharsets.UTF_8));
    }

    static View row(RecyclerView list, String text) {
        // Only children currently attached to the RecyclerView are searched, so a row scrolled off
        // screen counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Null means no attached row shows the text, which the test also uses to confirm that a
        // row has gone.
        return null;
    }

    @Test
    public void newMessageIsListedUnreadAndOpeningItMarksItRead() {
        // The nanoTime suffix makes the title unique, so rows left on the same account by earlier
        // runs are not matched.
        String title = "开奖数据维护" + System.nanoTime();
        sendMessage(title, "今晚 23:00 至 23:30 暂停同步");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, new Intent()).setup().get();
        RecyclerView list = center.getBinding().recyclerView;
        Backend.idleUntil(() -> row(list, title) != null);
        // the header shows its title, back, refresh and sync; the four tabs sit side by side
        assertTrue(Backend.texts(center.getWindow().getDecorView()).startsWith("消息中心\n"));
        for (ImageView button : new ImageView[] {center.getBinding().backButton, center.getBinding().refreshButton, center.getBinding().syncButton}) {
            // A nonzero height shows that the icon was actually laid out, not just given a
            // drawable.
            assertTrue(button.getDrawable() != null && button.getHeight() > 0);
        }
        LinearLayout tabs = (LinearLayout) center.getBinding().allTab.getParent();
        assertTrue(tabs.getOrientation() == LinearLayout.HORIZONTAL && tabs == center.getBinding().unreadTab.getParent());
        assertTrue(Backend.texts(row(list, title)).contains("未读"));
        String unreadTab = center.getBinding().unreadTab.getText().toString();
        // The tab text is the label, a newline, then the count; parsing after the first newline
        // turns "未读\n3" into 3.
        int unread = Integer.parseInt(unreadTab.substring(unreadTab.indexOf('\n') + 1));

        row(list, title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("今晚 23:00 至 23:30 暂停同步"));
        Backend.idleUntil(() -> !Backend.texts(row(list, title)).contains("未读"));
        // A drop of exactly one confirms that opening changed only this message's read state.
        assertEquals("未读\n" + (unread - 1), center.getBinding().unreadTab.getText().toString());

        center.getBinding().unreadTab.performClick();
        // Once the unread-only filter is selected, the now-read message must disappear from the
        // list.
        Backend.idleUntil(() -> row(list, title) == null);
    }
}
