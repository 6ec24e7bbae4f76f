/*
 * Checks CommunityEditorActivity's draft code without running its redirecting onCreate. roundTrip
 * builds the activity without any lifecycle calls, then loads a JSON draft and reads back
 * serialize(). This covers field preservation, defaults and clamping, and the fallback for text
 * that is not JSON. The upload test runs the lifecycle by hand and logs in. It inserts an uploaded
 * picture into the blocks, then saves twice and expects one server draft id to be reused.
 */
package com.nortaza.caizhantong.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import com.nortaza.caizhantong.Backend;
import java.io.File;
import java.io.FileOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's draft blocks; BaseActivity sends the community screens to MainActivity, so the draft code is called directly. */
@RunWith(RobolectricTestRunner.class)
public class CommunityEditorActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /**
     * Robolectric's get() without setup() leaves onCreate uncalled, so the redirect to
     * MainActivity never fires and the draft code can be called directly.
     */
    static JSONObject roundTrip(String draft) throws Exception {
        CommunityEditorActivity editor = Robolectric.buildActivity(CommunityEditorActivity.class, new Intent()).get();
        editor.loadDraft(draft, false);
        return new JSONObject(editor.serialize());
    }

    @Test
    public void textImageAndLinkBlocksSurviveASaveAndReload() throws Exception {
        // Every field of this text block is set to a non-default value, so a field dropped on load
        // or save shows up as a mismatch.
        JSONObject text = new JSONObject().put("type", "text").put("key", "k-text").put("text", "周末双色球复盘")
                .put("mediaId", "").put("url", "").put("style", "subtitle").put("fontSize", 18).put("bold", true)
                .put("underline", false).put("italic", true).put("indent", 2).put("align", "center")
                .put("paragraphSpacing", 3).put("color", "#C0392B").put("title", "");
        JSONObject image = new JSONObject().put("type", "image").put("key", "k-image").put("text", "")
                .put("mediaId", "m-1001").put("url", "https://img.example.com/a.jpg").put("style", "body").put("fontSize", 17)
                .put("bold", false).put("underline", false).put("italic", false).put("indent", 0).put("align", "left")
                .put("paragraphSpacing", 1).put("color", "#333333").put("title", "");
        JSONObject link = new JSONObject().put("type", "link").put("key", "k-link").put("text", "")
                .put("mediaId", "").put("url", "https://example.com/news/1").put("style", "body").put("fontSize", 17)
                .put("bold", false).put("underline", true).put("italic", false).put("indent", 0).put("align", "right")
                .put("paragraphSpacing", 0).put("color", "#333333").put("title", "开奖公告");
        // The top-level fields cover a basketball prediction; a prediction with no category comes
        // back as football in the next test.
        JSONObject draft = new JSONObject().put("title", "我的第一篇").put("postType", "prediction").put("category", "basketball")
                .put("matchId", "M-7").put("league", "NBA").put("matchName", "湖人 vs 勇士").put("matchStart", "2026-12-20 10:00")
                .put("market", "让分").put("selection", "主胜").put("blocks", new JSONArray().put(text).put(image).put(link));

        JSONObject back = roundTrip(draft.toString());
        for (String name : new String[] {"title", "postType", "category", "matchId", "league", "matchName", "matchStart", "market", "selection"}) {
            // get() and equals also compare types, so an int saved as 18 must not come back as a
            // string or double.
            assertEquals(name, draft.get(name), back.get(name));
        }
        JSONArray blocks = back.getJSONArray("blocks");
        assertEquals(3, blocks.length());
        for (int i = 0; i < 3; i++) {
            JSONObject in = draft.getJSONArray("blocks").getJSONObject(i);
            // Only keys present in the input are checked; the serialized block may hold more.
            for (java.util.Iterator<String> it = in.keys(); it.hasNext(); ) {
                String name = it.next();
                assertEquals(i + "." + name, in.get(name), blocks.getJSONObject(i).get(name));
            }
        }
    }

    @Test
    public void missingOrOutOfRangeValuesFallBackToTheDefaults() throws Exception {
        // a prediction without category is a football one; a block without type is text; a missing key gets a fresh one
        JSONObject back = roundTrip("{\"postType\":\"prediction\",\"blocks\":["
                + "{\"text\":\"无类型\",\"style\":\"quote\",\"align\":\"middle\",\"color\":\"red\",\"indent\":7,\"paragraphSpacing\":-2},"
                + "{\"type\":\"text\",\"key\":\"k2\",\"style\":\"subtitle\",\"fontSize\":40},"
                + "{\"type\":\"text\",\"key\":\"k3\",\"fontSize\":9}]}");
        // The test expects these rules: indent 7 is capped at 3, spacing -2 is raised to 0, align
        // "middle" becomes left, and color "red" becomes #333333.
        assertEquals("football", back.getString("category"));
        JSONArray blocks = back.getJSONArray("blocks");
        JSONObject first = blocks.getJSONObject(0);
        assertEquals("text", first.getString("type"));
        assertFalse(first.getString("key").isEmpty());
        // Per style, a missing fontSize gives 15 for quote; subtitle's 40 comes down to 19, and
        // body's 9 goes up to 14.
        assertEquals(15, first.getInt("fontSize"));
        assertEquals("left", first.getString("align"));
        assertEquals("#333333", first.getString("color"));
        assertEquals(3, first.getInt("indent"));
        assertEquals(0, first.getInt("paragraphSpacing"));
        assertEquals(19, blocks.getJSONObject(1).getInt("fontSize"));
        JSONObject third = blocks.getJSONObject(2);
        assertEquals(14, third.getInt("fontSize"));
        // The third block has no style and no paragraphSpacing, so it takes body and spacing 1.
        assertEquals("body", third.getString("style"));
        assertEquals(1, third.getInt("paragraphSpacing"));

        // a draft that is not JSON leaves one empty body text block to type in
        JSONArray empty = roundTrip("{不是草稿").getJSONArray("blocks");
        assertEquals(1, empty.length());
        assertEquals("text", empty.getJSONObject(0).getString("type"));
        assertEquals("", empty.getJSONObject(0).getString("text"));
        assertEquals("body", empty.getJSONObject(0).getString("style"));
        assertEquals(17, empty.getJSONObject(0).getInt("fontSize"));
        assertEquals("left", empty.getJSONObject(0).getString("align"));
        assertEquals(1, empty.getJSONObject(0).getInt("paragraphSpacing"));
        assertEquals("#333333", empty.getJSONObject(0).getString("color"));
    }

    @Test
    public void anUploadedPictureGoesInAtTheCaretAndSavesKeepUpdatingOneServerDraft() throws Exception {
        Backend.logIn();
        // a device starts Picasso's provider with the app; Robolectric only on first use
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.nortaza.caizhantong.com.squareup.picasso").close();
        // started by hand: its own onCreate sends it to the main screen before any setup
        CommunityEditorActivity editor = Robolectric.buildActivity(CommunityEditorActivity.class, new Intent()).create().start().resume().get();
        // Unlike roundTrip, this load passes true for the second argument.
        editor.loadDraft("{\"title\":\"复盘\",\"blocks\":[{\"type\":\"text\",\"key\":\"k1\",\"text\":\"正文\"}]}", true);
        File picture = new File(editor.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture is written as a real 40×30 PNG file, so the upload has bytes to send.
        editor.uploadImages(java.util.List.of(Uri.fromFile(picture)), 0);
        // The upload finishes asynchronously, and its result appears once serialize() holds an
        // image block.
        Backend.idleUntil(() -> editor.serialize().contains("\"image\""));
        JSONArray blocks = new JSONObject(editor.serialize()).getJSONArray("blocks");
        // Inserting at offset 0 gives three blocks, with the image second and the untouched 正文
        // text after it.
        assertEquals(3, blocks.length());
        JSONObject image = blocks.getJSONObject(1);
        // The stored URL is derived from the mediaId the server returns, in the form
        // /czt/community-media/<mediaId>.jpg.
        assertEquals("/czt/community-media/" + image.getString("mediaId") + ".jpg", image.getString("url"));
        assertEquals("正文", blocks.getJSONObject(2).getString("text"));

        SharedPreferences prefs = editor.getSharedPreferences("community_editor", Context.MODE_PRIVATE);
        editor.saveDraft(false, false);
        // The first save is over only once the server's draft id has been written to
        // community_editor.
        Backend.idleUntil(() -> !prefs.getString("server_draft_id_v1", "").isEmpty());
        String draftId = prefs.getString("server_draft_id_v1", "");
        editor.saveDraft(false, false);
        long sentAt = prefs.getLong("draft_saved_at_v1", 0);
        // The second save is awaited by watching draft_saved_at_v1 change, since the id key
        // already holds a value.
        Backend.idleUntil(() -> prefs.getLong("draft_saved_at_v1", 0) != sentAt);
        assertEquals(draftId, prefs.getString("server_draft_id_v1", ""));
        // Besides keeping the same id, the stub must still count exactly one draft, so the second
        // save updated the first.
        assertTrue(Backend.get("_stub/state").contains("\"drafts\":1,"));
    }
}
