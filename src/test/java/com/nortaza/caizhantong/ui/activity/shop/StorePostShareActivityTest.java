/*
 * Tests the share poster of a public store post. It creates a post through the backend, opens the
 * share screen with its id, and waits for the poster to be built. It then decodes the QR code from
 * the poster's pixels to check that it holds the post's public link, and that the save button
 * shows its idle label.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nortaza.caizhantong.Backend;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric draw real pixels into bitmaps, which the QR reader needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorePostShareActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A public store post's share poster is built from the server's share page, its QR code leading to the post. */
    @Test
    public void posterQrLeadsToThePost() throws Exception {
        // The backend creates a post in demo-store and returns it under data, whose id is then
        // passed to the share screen.
        String id = new JSONObject(Backend.get("_stub/store-post?store_slug=demo-store&title=open")).getJSONObject("data").getString("id");
        StorePostShareActivity share = Robolectric.buildActivity(StorePostShareActivity.class,
                new Intent().putExtra("post_id", id)).setup().get();
        // Waits until the screen is no longer busy before reading posterBitmap.
        Backend.idleUntil(() -> !share.saving);
        Bitmap poster = share.posterBitmap;
        // The pixels are copied row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        // TRY_HARDER makes the reader search more thoroughly, which helps when the code is a small
        // part of a large poster.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        assertEquals("https://shop.example/p/" + id, text);
        assertEquals("保存海报", share.saveButton.getText().toString());
    }
}
