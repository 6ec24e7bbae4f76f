/*
 * Tests the store share image: it writes a store brand context into the launch intent, waits for
 * the preview bitmap, decodes the QR code in it, and checks that the slug parsed from the decoded
 * link is the same store.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives the preview bitmap real drawn pixels for the QR reader.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreShareActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** The store's share image carries a QR code that leads back into the same store. */
    @Test
    public void shareImageQrLeadsToTheStore() throws Exception {
        Intent intent = new Intent();
        // The brand context is written into the intent's extras, where the share screen reads it.
        new StoreBrandContext("demo-store", "好运彩票站", "好", "", "demo-store.shop.example").writeTo(intent);
        StoreShareActivity share = Robolectric.buildActivity(StoreShareActivity.class, intent).setup().get();
        Backend.idleUntil(() -> share.previewBitmap != null);
        Bitmap image = share.previewBitmap;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The decoded link is parsed back with StoreBinding, so the test checks the round trip
        // rather than a fixed URL format.
        assertEquals("demo-store", StoreBinding.parseStoreSlug(Uri.parse(text)));
    }
}
