/*
 * Builds share assets for the store screens. createQrCode turns a brand's slug into a QR bitmap of
 * a download link. openPreview passes an image list through buildSelection, which keeps at most
 * the first 100 entries, filters and normalises them into http(s) URLs, and maps the caller's
 * index onto the surviving list before launching the preview activity. The class holds no state
 * beyond the singleton INSTANCE.
 */
package app.store;

import app.base.ApiHost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.base.UrlUtils;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ShareImageHelper {
    public static final ShareImageHelper INSTANCE = new ShareImageHelper();

    /**
     * Returns null, rather than throwing, when size is zero or negative, when the slug is
     * rejected, or when encoding or drawing fails.
     */
    public static Bitmap createQrCode(StoreBrandContext storeBrandContext, int size) {
        String url;
        Intrinsics.checkNotNullParameter(storeBrandContext, "brand");
        if (size <= 0) {
            return null;
        }
        url = null;
        String slug = storeBrandContext.slug;
        Intrinsics.checkNotNullParameter(slug, "storeSlug");
        String trimmed = StringsKt.trim(slug).toString();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // The slug is trimmed and lower-cased with Locale.ROOT before validation, so "  MyShop "
        // is checked and embedded as "myshop". The result does not depend on the device language.
        String lowerCase = trimmed.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // A slug must match the pattern and must not be in the reserved set. Otherwise url stays
        // null and no bitmap is made.
        if (StoreSlugRules.slugPattern.matches(lowerCase) && !StoreSlugRules.reservedSlugs.contains(lowerCase)) {
            url = "https://app.example/download/user.html?store=".concat(lowerCase);
        }
        if (url == null) {
            return null;
        }
        Object result;
        try {
            Pair[] hints = new Pair[3];
            hints[0] = new Pair(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
            hints[1] = new Pair(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M);
            hints[2] = new Pair(com.google.zxing.EncodeHintType.MARGIN, 1);
            Map hintMap = MapsKt.mapOf(hints);
            // The encoder is asked for a size × size matrix with UTF-8 content, error-correction
            // level M and a one-module quiet zone.
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, size, size, hintMap);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            result = bitmap;
            // Set modules are black, the rest white.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, so with size 200 the module at x = 3, y = 2
                    // lands at index 2 × 200 + 3 = 403.
                    pixels[y * size + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Any throw during encoding or drawing is captured as a Failure and turned into null, even
        // after the bitmap was allocated.
        return (Bitmap) (!(result instanceof Failure) ? result : null);
    }

    public static ImageSelection buildSelection(ShareImageHelper helper, List list, int selectedIndex) {
        helper.getClass();
        Intrinsics.checkNotNullParameter(list, "images");
        // Only the first 100 images are considered. position still counts every taken entry, so
        // dropped entries keep the original indexes of the later ones intact.
        Iterable listTake = CollectionsKt.take(list, 100);
        ArrayList arrayList = new ArrayList();
        int selected = 0;
        int position = 0;
        for (Object item : listTake) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) item;
            Object entry;
            // Keeps only http(s) URLs with a host and no user info, resolved against the API base.
            try {
                URI uri = new URI(StringsKt.trim(str).toString());
                // A URI that has an authority but no scheme, such as "//cdn.host/a.png", fails
                // this test and is dropped. Scheme-less paths and absolute URIs go on to be
                // resolved.
                if (uri.getRawAuthority() == null || uri.isAbsolute()) {
                    String trimmed = StringsKt.trim(str).toString();
                    String resolved = UrlUtils.buildUrl(ApiHost.of("https://api.app.example/"), trimmed, CollectionsKt.listOf(new String[]{"/app/", "/assets/"}));
                    URI resolvedUri = new URI(resolved);
                    if (!resolvedUri.isAbsolute()) {
                        // Anything still relative after buildUrl is resolved against the API base,
                        // and normalize() then removes "." and ".." segments.
                        resolvedUri = new URI(ApiHost.of("https://api.app.example/")).resolve(resolvedUri);
                    }
                    URI normalized = resolvedUri.normalize();
                    // The blank check tests the original string, so an entry of only spaces is
                    // dropped whatever the resolution produced.
                    if (!StringsKt.isBlank(str)) {
                        Collection schemes = ArraysKt.toSet(new String[]{"http", "https"});
                        String scheme = normalized.getScheme();
                        String lowerScheme;
                        if (scheme != null) {
                            lowerScheme = scheme.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
                        } else {
                            lowerScheme = null;
                        }
                        if (schemes.contains(lowerScheme)) {
                            String host = normalized.getHost();
                            // A URL is kept only if its scheme, compared case-insensitively, is
                            // http or https, its host is present and not blank, and it has no user
                            // info. The kept form is toASCIIString, which percent-encodes any
                            // non-ASCII characters.
                            if (host != null && !StringsKt.isBlank(host) && normalized.getUserInfo() == null) {
                                entry = new Pair(Integer.valueOf(position), normalized.toASCIIString());
                            } else {
                                entry = null;
                            }
                        } else {
                            entry = null;
                        }
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }
            } catch (Throwable e) {
                // A malformed URI throws, is recorded as a Failure and then becomes null, so one
                // bad entry drops only itself and does not abort the loop.
                entry = ResultKt.createFailure(e);
            }
            if (entry instanceof Failure) {
                entry = null;
            }
            Pair pair = (Pair) entry;
            if (pair != null) {
                arrayList.add(pair);
            }
            position = nextPosition;
        }
        Iterator it = arrayList.iterator();
        int found = 0;
        while (true) {
            if (!it.hasNext()) {
                found = -1;
                break;
            }
            if (((Number) ((Pair) it.next()).getFirst()).intValue() == selectedIndex) {
                break;
            }
            found++;
        }
        if (found >= 0) {
            // If the selected image was dropped or lies outside the list, found is -1 and
            // selection falls back to 0.
            selected = found;
        }
        int capacity = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        ArrayList urls = new ArrayList(capacity);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            urls.add((String) ((Pair) it2.next()).getSecond());
        }
        return new ImageSelection(urls, selected);
    }

    public void openPreview(Context context, List list, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "images");
        ImageSelection imageSelection = buildSelection(this, list, i);
        ArrayList arrayList = imageSelection.urls;
        // Nothing is launched when no URL survives filtering, so the preview never opens on an
        // empty list.
        if (arrayList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, (Class<?>) PostImagePreviewActivity.class);
        // The extras carry a new ArrayList copy of the filtered URLs, together with the remapped
        // index rather than the caller's original one.
        intent.putStringArrayListExtra("post-images", new ArrayList<>(arrayList));
        intent.putExtra("post-image-index", imageSelection.index);
        context.startActivity(intent);
    }
}
