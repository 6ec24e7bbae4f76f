/*
 * Tests the plan image preview reached from a store's sports home. previewOfTwoPicks signs in,
 * opens the store home, picks two home wins and taps save. It then builds the activity that tap
 * started, once that activity shows a prize line. saveAndSubscribe saves the image, confirms the
 * result reminder and checks the follow-up dialog's message. The test checks the bet count, the
 * total and the second match's teams before saving.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.nortaza.caizhantong.Backend;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AlvaLiaImagePreviewActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** Logged in, a store's sports home, two picks, 保存方案: the share image preview of the plan. */
    static AlvaLiaImagePreviewActivity previewOfTwoPicks(JSONArray matches) throws Exception {
        // The user is signed in before the home opens, so the upload at the end has an account to
        // go to.
        Backend.logIn();
        AlvaLiaHomeActivity home = AlvaLiaHomeActivityTest.openStoreHome(matches.getJSONObject(0).getString("homeTeam"));
        AlvaLiaHomeActivityTest.pickHomeWins(home);
        home.getBinding().saveButton.performClick();
        // The save tap starts the preview directly; its class is checked before it is built
        // through the full lifecycle.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AlvaLiaImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        AlvaLiaImagePreviewActivity page = Robolectric.buildActivity(AlvaLiaImagePreviewActivity.class, next).setup().get();
        Backend.idleUntil(() -> Backend.texts(page.getWindow().getDecorView()).contains("奖金：￥"));
        return page;
    }

    /** Saving the image offers the result reminder; confirming it uploads the plan to the account's records (the stand-in's). */
    static void saveAndSubscribe(AlvaLiaImagePreviewActivity page) {
        // The gallery's file streams: Robolectric's own ones can't be closed on this JDK (java.io is not opened to it).
        for (int id = 1; id < 20; id++) {
            shadowOf(page.getContentResolver()).registerOutputStream(
                    android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), new java.io.ByteArrayOutputStream());
        }
        page.getBinding().actionButton.performClick();
        // The reminder dialog comes after the image is written; the wait needs it both created and
        // showing.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = AlvaLiaHomeActivityTest.find(dialog.getWindow().getDecorView(), "确认订阅并上传");
        confirm.performClick();
        // Confirming replaces the latest dialog with a new one, so the test waits on a change of
        // identity rather than on any text.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        String told = Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The follow-up dialog's text must begin with the subscribed and saved-to-records message.
        assertTrue(told, told.startsWith("方案已订阅，通知尚未开启\n本方案已保存到你的私有云端记录。"));
    }

    @Test
    public void showsThePlanAndSubscribesItsResult() throws Exception {
        JSONArray matches = AlvaLiaHomeActivityTest.snapshotMatches(0);
        AlvaLiaImagePreviewActivity page = previewOfTwoPicks(matches);
        String shown = Backend.texts(page.getWindow().getDecorView());
        // Two picks as one 2-yuan bet give a count of 1 and a total of ￥2.
        assertTrue(shown, shown.contains("注数：1注\n合计：￥2\n"));
        // The second snapshot match, the second card picked, is listed as home vs away.
        assertTrue(shown, shown.contains(matches.getJSONObject(1).getString("homeTeam") + " vs " + matches.getJSONObject(1).getString("awayTeam")));
        saveAndSubscribe(page);

    }
}
