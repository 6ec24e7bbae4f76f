/*
 * Coroutine body that renders a 720-pixel-wide share poster for a store post into a new bitmap and
 * returns it. It loads the post's first image and the store avatar through ShareHelper.loadBitmap
 * and wraps the title and summary into at most 3 and 4 lines. It sizes the bitmap from those line
 * counts, then draws from top to bottom: an accent bar, the avatar box and store line, the title,
 * the summary, an optional image, and a footer with a QR code of the post url. Y positions add up
 * as drawing proceeds, so the fixed terms in the height formula must stay in step with the offsets
 * used below.
 */
package app.store;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

import factory.ViewModelFactory;
import kotlin.text.StringsKt;

/**
 * Draws the share poster for a store post: header, title, summary, first image and a QR code footer.
 */
public final class PostShareCardBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorePostShareActivity activity;
    public final JSONObject post;

    public PostShareCardBuilder(StorePostShareActivity activity, JSONObject post, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.post = post;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PostShareCardBuilder(this.activity, this.post, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostShareCardBuilder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Bitmap image;
            StorePostShareActivity shareActivity = this.activity;
            JSONObject postJson = this.post;
            // getJSONObject throws when store is absent, so a post without a store fails the whole
            // build, while other fields use opt calls and fall back to defaults.
            JSONObject store = postJson.getJSONObject("store");
            JSONArray images = postJson.optJSONArray("images");
            String imageUrl;
            if (images == null || (imageUrl = images.optString(0)) == null) {
                image = null;
            } else {
                String url = !StringsKt.isBlank(imageUrl) ? imageUrl : null;
                if (url != null) {
                    // A non-blank first image URL that fails to load stops the poster, while a
                    // missing or blank one just leaves the image section out.
                    image = ShareHelper.loadBitmap(shareActivity, 1100, url);
                    if (image == null) {
                        throw new IllegalStateException("图片加载失败");
                    }
                } else {
                    image = null;
                }
            }
            // Unlike the post image, the avatar may be null, and text is drawn in its place below.
            Bitmap avatar = ShareHelper.loadBitmap(shareActivity, 160, store.optString("avatarUrl"));
            Paint measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ArrayList<String> titleLines = StorePostShareActivity.wrapText(measurePaint, postJson.optString("title"), 36.0f, 3);
            ArrayList<String> summaryLines = StorePostShareActivity.wrapText(measurePaint, postJson.optString("summary"), 23.0f, 4);
            int imageHeight = image != null ? 400 : 0;
            // The height is fixed space plus per-line heights: 2 title lines, 3 summary lines and
            // an image give 96 + 164 + 105 + 400 + 210 = 975 pixels.
            int height = (titleLines.size() * 48) + 164 + (summaryLines.size() * 35) + imageHeight + 210;
            Bitmap card = Bitmap.createBitmap(720, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(card);
            // As an ARGB int, -1 is opaque white, so the poster starts on a white background.
            canvas.drawColor(-1);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#2455A3"));
            canvas.drawRect(0.0f, 0.0f, 720.0f, 7.0f, paint);
            paint.setColor(Color.parseColor("#EEF4FF"));
            canvas.drawRoundRect(new RectF(36.0f, 35.0f, 92.0f, 91.0f), 8.0f, 8.0f, paint);
            if (avatar != null) {
                canvas.drawBitmap(avatar, null, new RectF(36.0f, 35.0f, 92.0f, 91.0f), paint);
            } else {
                // No avatar image: draw the avatar text, or the first letter of the store name
                String avatarText = store.optString("avatarText");
                if (StringsKt.isBlank(avatarText)) {
                    String storeName = store.optString("name");
                    avatarText = StringsKt.take(storeName, 1);
                }
                StorePostShareActivity.drawText(paint, canvas, avatarText, 49.0f, 76.0f, 30.0f, "#2455A3", true);
            }
            String storeName = store.optString("name");
            // The store name is cut to 22 characters, and the publish date on the next line to its
            // first 10 characters.
            StorePostShareActivity.drawText(paint, canvas, StringsKt.take(storeName, 22), 108.0f, 57.0f, 23.0f, "#233146", true);
            String category = postJson.optString("category");
            String publishedAt = postJson.optString("publishedAt");
            StorePostShareActivity.drawText(paint, canvas, category + " · " + StringsKt.take(publishedAt, 10), 108.0f, 86.0f, 17.0f, "#91A0B4", false);
            float titleY = 175.0f;
            for (String line : titleLines) {
                StorePostShareActivity.drawText(paint, canvas, line, 40.0f, titleY, 36.0f, "#16283F", true);
                titleY += 48;
            }
            // A 10-pixel gap separates the title block from the first summary line.
            float summaryY = titleY + 10;
            for (String line : summaryLines) {
                StorePostShareActivity.drawText(paint, canvas, line, 40.0f, summaryY, 23.0f, "#596C87", false);
                summaryY += 35;
            }
            if (image != null) {
                // Fit the image into a 640 x imageHeight box, centered
                float imageTop = summaryY + 14;
                // The smaller of the two box ratios makes the whole image fit: a 1000x1000 image
                // gives min(0.64, 0.4) = 0.4, so it is drawn 400x400 with 120 pixels of margin on
                // each side.
                float scale = Math.min(640.0f / image.getWidth(), (float) imageHeight / image.getHeight());
                paint.setColor(Color.parseColor("#F6F8FC"));
                canvas.drawRect(40.0f, imageTop, 680.0f, imageHeight + imageTop, paint);
                float drawWidth = image.getWidth() * scale;
                float drawHeight = image.getHeight() * scale;
                canvas.drawBitmap(image, null, new RectF(((640 - drawWidth) / 2) + 40, ((imageHeight - drawHeight) / 2) + imageTop, ((640 + drawWidth) / 2) + 40, ((imageHeight + drawHeight) / 2) + imageTop), paint);
            }
            // The footer starts 166 pixels above the bottom, which leaves 26 pixels below its
            // 140-pixel band for the disclaimer drawn at height - 12.
            float footerTop = height - 166;
            paint.setColor(Color.parseColor("#F6F9FD"));
            canvas.drawRect(0.0f, footerTop, 720.0f, footerTop + 140, paint);
            Map hints = MapsKt.mapOf(new Pair(EncodeHintType.CHARACTER_SET, "UTF-8"), new Pair(EncodeHintType.MARGIN, 4));
            // ViewModelFactory(4).encode receives the post url, the QR_CODE format, a 110x110 size
            // and the UTF-8 and margin 4 hints, and its BitMatrix is read cell by cell below.
            BitMatrix qrMatrix = new ViewModelFactory(4).encode(postJson.optString("url"), BarcodeFormat.QR_CODE, 110, 110, hints);
            Bitmap qrBitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 110; y++) {
                for (int x = 0; x < 110; x++) {
                    // Set cells become the dark colour and unset cells white, one bitmap pixel per
                    // matrix cell.
                    qrBitmap.setPixel(x, y, qrMatrix.get(x, y) ? Color.rgb(23, 32, 51) : -1);
                }
            }
            canvas.drawBitmap(qrBitmap, 40.0f, footerTop + 15, paint);
            StorePostShareActivity.drawText(paint, canvas, "扫码查看完整动态", 174.0f, footerTop + 50, 24.0f, "#2455A3", true);
            String footerName = store.optString("name");
            StorePostShareActivity.drawText(paint, canvas, StringsKt.take(footerName, 24), 174.0f, footerTop + 84, 19.0f, "#8191A7", false);
            StorePostShareActivity.drawText(paint, canvas, "demoshop.example", 174.0f, footerTop + 111, 15.0f, "#8191A7", false);
            StorePostShareActivity.drawText(paint, canvas, "信息仅供参考，请以实际公布及门店安排为准", 182.0f, height - 12.0f, 14.0f, "#98A5B7", false);
            return card;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
