package app.store;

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

public final class ShareImageHelper {
    public static final ShareImageHelper INSTANCE = new ShareImageHelper();

    /**
     * Returns null for a non-positive size, for a slug that fails ShopConfig.holder.d or is in
     * ShopConfig.reservedSlugs, and when encoding or bitmap creation throws. The size is used as
     * both width and height in pixels.
     */
    public static Bitmap createQrCode(StoreBrandContext storeBrandContext, int size) {
        String url;
        I5.k_2.e(storeBrandContext, "brand");
        if (size <= 0) {
            return null;
        }
        url = null;
        String slug = storeBrandContext.slug;
        I5.k_2.e(slug, "storeSlug");
        String trimmed = Q5.i.E0(slug).toString();
        Locale locale = Locale.ROOT;
        I5.k_2.d(locale, "ROOT");
        // Locale.ROOT keeps the case mapping independent of the device language.
        String lowerCase = trimmed.toLowerCase(locale);
        I5.k_2.d(lowerCase, "toLowerCase(...)");
        if (ShopConfig.holder.d(lowerCase) && !ShopConfig.reservedSlugs.contains(lowerCase)) {
            url = "https://app.example/download/user.html?store=".concat(lowerCase);
        }
        if (url == null) {
            return null;
        }
        Object result;
        try {
            s5.f_2[] hints = new s5.f_2[3];
            hints[0] = new s5.f_2(E2.e.CHARACTER_SET, "UTF-8");
            hints[1] = new s5.f_2(E2.e.ERROR_CORRECTION, Z2.b_2.M);
            hints[2] = new s5.f_2(E2.e.MARGIN, 1);
            Map hintMap = t5.u_2.T(hints);
            I2.b_2 matrix = new V1.e(4).k(url, E2.a_2.QR_CODE, size, size, hintMap);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            result = bitmap;
            // Set modules are black, the rest white.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.b(x, y) ? -16777216 : -1;
                }
            }
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (Throwable e) {
            // Any Throwable, OutOfMemoryError included, becomes a value that yields null below.
            result = z.c_2.k(e);
        }
        return (Bitmap) (!(result instanceof s5.g_2) ? result : null);
    }

    /**
     * Turns raw image strings into preview URLs. position is the index in the input list, so
     * selectedIndex refers to the input and is remapped to the kept list. If that image was
     * dropped, the selection falls back to 0. Example: with three inputs, selectedIndex 2 and the
     * second entry dropped, the result is two URLs and index 1. Empty input gives no URLs and
     * index 0.
     */
    public static ImageSelection buildSelection(ShareImageHelper helper, List list, int selectedIndex) {
        helper.getClass();
        I5.k_2.e(list, "images");
        Iterable listTake = t5.i.A0(list, 100);
        ArrayList arrayList = new ArrayList();
        int selected = 0;
        int position = 0;
        for (Object item : listTake) {
            int nextPosition = position + 1;
            if (position < 0) {
                t5.j_2.Z();
                throw null;
            }
            String str = (String) item;
            Object entry;
            // Keeps only http(s) URLs with a host and no user info, resolved against the API base.
            try {
                URI uri = new URI(Q5.i.E0(str).toString());
                // A scheme-relative string such as "//host/x" has an authority but no scheme, so
                // it is dropped here.
                if (uri.getRawAuthority() == null || uri.isAbsolute()) {
                    String trimmed = Q5.i.E0(str).toString();
                    String resolved = UrlUtils.resolveUrl("https://api.app.example/", trimmed, t5.j_2.V(new String[]{"/app/", "/assets/"}));
                    URI resolvedUri = new URI(resolved);
                    if (!resolvedUri.isAbsolute()) {
                        resolvedUri = new URI("https://api.app.example/").resolve(resolvedUri);
                    }
                    URI normalized = resolvedUri.normalize();
                    // This check uses the original string, not the resolved one.
                    if (!Q5.i.l0(str)) {
                        Collection schemes = t5.h.w0(new String[]{"http", "https"});
                        String scheme = normalized.getScheme();
                        String lowerScheme;
                        if (scheme != null) {
                            lowerScheme = scheme.toLowerCase(Locale.ROOT);
                            I5.k_2.d(lowerScheme, "toLowerCase(...)");
                        } else {
                            lowerScheme = null;
                        }
                        if (schemes.contains(lowerScheme)) {
                            String host = normalized.getHost();
                            if (host != null && !Q5.i.l0(host) && normalized.getUserInfo() == null) {
                                // toASCIIString percent-encodes non-ASCII characters, so the
                                // stored URL is plain ASCII.
                                entry = new s5.f_2(Integer.valueOf(position), normalized.toASCIIString());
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
                // A string that fails to parse is skipped, and the rest of the list is still
                // processed.
                entry = z.c_2.k(e);
            }
            if (entry instanceof s5.g_2) {
                entry = null;
            }
            s5.f_2 pair = (s5.f_2) entry;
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
            if (((Number) ((s5.f_2) it.next()).a).intValue() == selectedIndex) {
                break;
            }
            found++;
        }
        if (found >= 0) {
            selected = found;
        }
        int capacity = t5.k_2.a0(arrayList);
        ArrayList urls = new ArrayList(capacity);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            urls.add((String) ((s5.f_2) it2.next()).b);
        }
        return new ImageSelection(urls, selected);
    }

    public void openPreview(Context context, List list, int i) {
        I5.k_2.e(context, "context");
        I5.k_2.e(list, "images");
        ImageSelection imageSelection = buildSelection(this, list, i);
        ArrayList arrayList = imageSelection.urls;
        // Nothing opens when no URL survives the filtering.
        if (arrayList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, (Class<?>) PostImagePreviewActivity.class);
        intent.putStringArrayListExtra("post-images", new ArrayList<>(arrayList));
        intent.putExtra("post-image-index", imageSelection.index);
        context.startActivity(intent);
    }
}
