/*
 * Tests the QR scanning screen by feeding its analyzer camera frames drawn from real QR codes. One
 * test scans a login token issued by the backend and follows the confirm screen that the scanner
 * starts for a result. It then hands the OK result back so the scanner closes. The other test runs
 * binding mode: a text that is not a store link is refused, and a store link returns its slug.
 * Backend.idleUntil waits for the asynchronous work between steps.
 */
package com.nortaza.caizhantong.ui.activity.storeaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nortaza.caizhantong.Backend;
import java.nio.ByteBuffer;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreScanActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A camera frame holding a greyscale picture of the QR code (4 pixels a module, white border). */
    static ImageProxy frame(String text) throws Exception {
        // Width and height of 0 let ZXing pick its smallest output, one matrix cell per module, so
        // m.getWidth() counts modules.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        // Adds four white modules on each side (eight in all) and scales by 4 pixels a module;
        // e.g. a 29-module matrix gives (29 + 8) * 4 = 148 pixels a side.
        int size = (m.getWidth() + 8) * 4;
        byte[] pixels = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Maps a pixel back to its module, shifted by the 4-module border; border pixels
                // give negative or out-of-range indices and stay white.
                int mx = x / 4 - 4;
                int my = y / 4 - 4;
                boolean dark = mx >= 0 && my >= 0 && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
                // One byte per pixel in row-major order, 0 for dark and 255 for light, which fits
                // a single luminance plane whose pixel stride is 1 and whose row stride equals the
                // width.
                pixels[y * size + x] = (byte) (dark ? 0 : 255);
            }
        }
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            public int getRowStride() { return size; }
            public int getPixelStride() { return 1; }
            // Each call wraps the same array in a fresh buffer at position 0, so a reader that
            // consumes one buffer leaves later calls unaffected.
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(pixels); }
        };
        return new ImageProxy() {
            public int getWidth() { return size; }
            public int getHeight() { return size; }
            // Only the size and the single plane carry data; image info is null and close does
            // nothing.
            public ImageInfo getImageInfo() { return null; }
            public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane}; }
            public void close() { }
        };
    }

    /** The store's login QR code, scanned by a logged-in user and confirmed, signs the store's computer in. */
    @Test
    public void scannedLoginCodeIsConfirmed() throws Exception {
        Backend.logIn();
        // Asks the backend for a store access session for demo-store; the data.token field is what
        // the store's login QR code carries.
        String token = new JSONObject(Backend.get("_stub/store-access-session?store_slug=demo-store"))
                .getJSONObject("data").getString("token");
        StoreScanActivity scan = Robolectric.buildActivity(StoreScanActivity.class, new Intent()).setup().get();
        // The token is upper-cased in the scanned text, so the test also covers a token whose case
        // differs from the one issued.
        scan.qrScanner.analyze(frame("czt://store-scan?token=" + token.toUpperCase() + "&store=demo-store"));
        // The scan result is handled asynchronously; peek leaves the recorded start in place so
        // the get on the next line can still consume it.
        Backend.idleUntil(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(StoreScanConfirmActivity.class.getName(), next.getComponent().getClassName());

        // The confirm screen is built from the exact intent the scanner started, so it receives
        // the same extras.
        StoreScanConfirmActivity confirm = Robolectric.buildActivity(StoreScanConfirmActivity.class, next).setup().get();
        // Waits until the button is enabled before collecting the shown texts, which must already
        // include the store name.
        Backend.idleUntil(() -> confirm.getBinding().confirmButton.isEnabled());
        String shown = Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("好运彩票站") && shown.contains("确认登录"));
        confirm.getBinding().confirmButton.performClick();
        Backend.idleUntil(confirm::isFinishing);
        assertEquals("扫码登录已确认", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // Robolectric does not pass the confirm screen's result back on its own; receiveResult
        // delivers the same request intent with RESULT_OK, after which the scanner finishes.
        shadowOf(scan).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
    }

    /** In binding mode a store link comes back as the slug; a text that is no store link is refused and scanning resumes. */
    @Test
    public void bindingModeReadsStoreLinks() throws Exception {
        Intent intent = new Intent().putExtra("store_binding_mode", true);
        StoreScanActivity scan = Robolectric.buildActivity(StoreScanActivity.class, intent).setup().get();
        // A phone-style text that matches no store link form.
        scan.qrScanner.analyze(frame("请到店咨询 0591-8888"));
        Backend.idleUntil(() -> "这不是有效的店铺二维码".contentEquals(scan.getBinding().tipText.getText()));
        // Waits for the analyzer's processing flag to clear, so scanning has resumed before the
        // next frame is fed.
        Backend.idleUntil(() -> !scan.qrScanner.processing);
        // A link of the /s/<slug> form; the part after /s/ is what comes back in bound_store_slug.
        scan.qrScanner.analyze(frame("https://go.store.example/s/lucky-88"));
        Backend.idleUntil(scan::isFinishing);
        assertEquals("lucky-88", shadowOf(scan).getResultIntent().getStringExtra("bound_store_slug"));
    }
}
