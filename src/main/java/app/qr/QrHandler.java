/*
 * Camera frame analyzer that scans each frame for a QR code with ZXing and posts the first decoded
 * text to the main thread. On success it sets two volatile flags, which stop all later frames from
 * being analysed. The flags stay set until code outside this class clears them.
 */
package app.qr;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Reads QR codes from camera frames; the first text found goes to onResult on the main thread, then reading pauses until re-armed. */
public final class QrHandler implements ImageAnalysis.Analyzer {
    public final Function1 onResult;
    public final QRCodeReader reader = new QRCodeReader();
    public final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public volatile boolean handled;
    public volatile boolean processing;

    public QrHandler(Function1 onResult) {
        this.onResult = onResult;
        // These hints go to every decode call: a slower, more thorough search, with the content
        // read as UTF-8.
        this.hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        this.hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    @Override
    public void analyze(ImageProxy image) {
        try {
            // Frames that arrive while a result is pending are skipped, but the finally block
            // still closes them so CameraX keeps delivering new frames.
            if (this.handled || this.processing) {
                return;
            }
            // Only plane 0, the luminance plane, is read. Its row stride can exceed the width
            // because of padding, so rows are copied one at a time. For example, width 640 with
            // stride 704 copies 640 bytes from offsets 0, 704, 1408 and so on.
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            int width = image.getWidth();
            int height = image.getHeight();
            ByteBuffer buffer = plane.getBuffer();
            int rowStride = plane.getRowStride();
            byte[] luminance = new byte[width * height];
            for (int row = 0; row < height; row++) {
                buffer.position(row * rowStride);
                buffer.get(luminance, row * width, width);
            }
            String text = decode(luminance, width, height);
            if (text != null) {
                // The flags are set before posting, so frames analysed before the callback runs
                // are skipped rather than reported again.
                this.handled = true;
                this.processing = true;
                new Handler(Looper.getMainLooper()).post(() -> this.onResult.invoke(text));
            }
        } finally {
            image.close();
        }
    }

    /** The text of the QR code in a greyscale frame (one byte per pixel, row by row), or null when none is found. */
    public String decode(byte[] luminance, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = this.reader.decode(new BinaryBitmap(new HybridBinarizer(source)), this.hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // One reader is reused for every frame, so its state is cleared after each attempt,
            // whether it found a code or not.
            this.reader.reset();
        }
    }
}
