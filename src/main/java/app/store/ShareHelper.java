/*
 * Builds the share popup for a store post and does the network and image work behind it.
 * showSharePopup lays out a bottom panel inside a full-screen PopupWindow whose two options run
 * PosterShareAction and ShareLinkAction. fetchSharePost downloads a post's share data through the
 * shared httpClient and accepts it only if its link passes isPostUrl. loadBitmap fetches an
 * allowed image through Glide. Both fetchSharePost and loadBitmap block the calling thread until
 * they finish or time out, and the remaining methods build views, convert dp to pixels and post
 * messages to the main thread.
 */
package app.store;

import app.base.ApiHost;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.trend.view.DelegatingClickListener;

import com.nortaza.caizhantong.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * 帖子分享工具：分享弹窗、加载分享图片与分享数据、校验分享链接。
 */
public final class ShareHelper {

    /**
     * One client serves every fetchSharePost call. With redirects off, a 3xx answer comes back as
     * it is and fails the isSuccessful check, so data can only come from the URL that was
     * requested.
     */
    public static final okhttp3.OkHttpClient httpClient;

    static {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(4L, unit);
        builder.readTimeout(8L, unit);
        // The call timeout bounds the whole request, so a server that keeps each read under 8
        // seconds is still cut off after 12 seconds in total.
        builder.callTimeout(12L, unit);
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        httpClient = builder.build();
    }

    // ==================== Popup ====================

    public static final void showSharePopup(final Activity activity, JSONObject share) {
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout overlay = new FrameLayout(activity);
        // Semi-transparent dark scrim that fills the window behind the panel.
        overlay.setBackgroundColor(Color.parseColor("#700F172A"));
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(toPx(16, density), toPx(17, density), toPx(16, density), toPx(15, density));
        panel.setBackground(createRoundedBackground("#FFFFFF", 18, activity));
        // Passing true makes the popup focusable, so it takes touches and the back key while it is
        // shown.
        PopupWindow popup = new PopupWindow(overlay, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(false);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        overlay.setOnClickListener(view -> {
            popup.dismiss();
        });
        // Without this, taps on empty parts of the panel would fall through to the overlay's
        // listener and dismiss the popup.
        panel.setClickable(true);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = createTextView(activity, "分享动态", 18f, "#233146");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LinearLayout.LayoutParams(0, toPx(38, density), 1f));
        TextView close = createTextView(activity, "×", 23f, "#94A3B8");
        close.setGravity(Gravity.CENTER);
        close.setContentDescription("关闭");
        close.setOnClickListener(view -> {
            popup.dismiss();
        });
        header.addView(close, new LinearLayout.LayoutParams(toPx(38, density), toPx(38, density)));
        panel.addView(header);
        // optString yields an empty string when the share has no title, so the preview is blank
        // instead of failing.
        TextView preview = createTextView(activity, share.optString("title"), 13f, "#233146");
        preview.setMaxLines(2);
        preview.setPadding(toPx(12, density), toPx(10, density), toPx(12, density), toPx(2, density));
        preview.setBackground(createRoundedBackground("#F6F8FB", 8, activity));
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        previewLp.topMargin = toPx(10, density);
        panel.addView(preview, previewLp);
        JSONObject store = share.optJSONObject("store");
        TextView storeName = createTextView(activity, store != null ? store.optString("name") : "", 11f, "#8A98AB");
        storeName.setPadding(toPx(12, density), 0, toPx(12, density), toPx(11, density));
        storeName.setBackgroundColor(Color.parseColor("#F6F8FB"));
        panel.addView(storeName);
        LinearLayout options = new LinearLayout(activity);
        options.setGravity(Gravity.CENTER_VERTICAL);
        options.setPadding(0, toPx(20, density), 0, toPx(12, density));
        // The icon text only picks the drawable in addShareOption: the page icon for this option
        // and the link icon for the other.
        addShareOption(activity, options, density, "生成海报", "#2563EB", "图", new PosterShareAction(popup, activity, share, 0));
        addShareOption(activity, options, density, "复制链接", "#B98735", "链", new ShareLinkAction(activity, 1, share));
        panel.addView(options);
        TextView hint = createTextView(activity, "朋友可直接查看公开动态，无需先安装应用。", 10f, "#8A98AB");
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, toPx(4, density), 0, toPx(14, density));
        panel.addView(hint);
        TextView cancel = createTextView(activity, "取消", 13f, "#64748B");
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackground(createRoundedBackground("#F5F7FA", 7, activity));
        cancel.setOnClickListener(view -> {
            popup.dismiss();
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPx(42, density));
        panel.addView(cancel, cancelLp);
        FrameLayout.LayoutParams panelLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        overlay.addView(panel, panelLp);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(overlay, new InsetsPaddingListener(panel, density));
        // The popup is anchored to the decor view with FILL at offset 0,0, so the overlay covers
        // the whole window and the panel sits at its bottom edge.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.FILL, 0, 0);
        // View.post runs the task after the overlay is attached and the current message has
        // finished.
        overlay.post(new OverlayTask(overlay, 0));
    }

    public static final WeakHashMap bitmapCache = new WeakHashMap<>();

    /**
     * Returns null for a blank URL and for any failure, since every throwable becomes a Result
     * failure that maps to null. Failures include a URL outside the allowed scheme, host or paths,
     * a load that takes more than 10 seconds, and a decode error. A path under the store-media
     * prefix is reloaded from the origin given by ApiHost.of, while the brand logo path is loaded
     * from the URL as given.
     */
    public static Bitmap loadBitmap(Context c, int imageSize, String url) {
        boolean blank = StringsKt.isBlank(url);
        Bitmap loaded;
        if (blank) {
            loaded = null;
        } else {
            Object result;
            try {
                URI uri = new URI(url);
                String[] scheme = {"http", "https"};
                java.util.Set allowedSchemes = ArraysKt.toSet(scheme);
                // Only images from the app's own media host are loaded.
                if (!(allowedSchemes.contains(uri.getScheme()) && Objects.equals(uri.getHost(), "shop.example") && uri.getPort() == -1 && uri.getUserInfo() == null && uri.getQuery() == null && uri.getFragment() == null)) throw new IllegalArgumentException("Failed requirement.");
                String path = uri.getPath();
                if (!StringsKt.startsWith(path, "/czt/store-media/", false) && !Objects.equals(uri.getPath(), "/assets/brand-logo.png")) throw new IllegalArgumentException("Failed requirement.");
                // trimEnd drops any trailing slashes from the origin, so the path's own leading
                // slash is the only separator between them.
                String safeUrl = StringsKt.startsWith(uri.getPath(), "/czt/store-media/", false) ? StringsKt.trimEnd(ApiHost.of("https://api.shop.example/"), '/') + uri.getPath() : url;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(c.getApplicationContext());
                com.bumptech.glide.RequestBuilder request = requestManager.asBitmap().load(safeUrl);
                // imageSize is passed as both the target width and the target height.
                com.bumptech.glide.request.FutureTarget glideRequestListener = request.submit(imageSize, imageSize);
                try {
                    // The copy is a new immutable ARGB_8888 bitmap, so the result stays usable
                    // after the clear below releases Glide's resource. copy can return null, and
                    // that reaches the caller as null.
                    result = ((Bitmap) glideRequestListener.get(10L, TimeUnit.SECONDS)).copy(android.graphics.Bitmap.Config.ARGB_8888, false);
                } finally {
                    // Runs after success, timeout or error, so the request is released in every
                    // case.
                    com.bumptech.glide.Glide.with(c.getApplicationContext()).clear(glideRequestListener);
                }
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Object outcome = result instanceof Failure ? null : result;
            loaded = (Bitmap) outcome;
        }
        return loaded;
    }

    /**
     * Adds one option column to row, with a tinted 48 dp icon above its label. icon is the colour
     * string used as the tint, iconText only chooses between two drawables, and action runs
     * through a DelegatingClickListener when the column is tapped.
     */
    public static final void addShareOption(Activity activity, LinearLayout row, float density, String label, String icon, String iconText, Function0 action) {
        LinearLayout button = new LinearLayout(activity);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER);
        button.setContentDescription(label);
        ImageView iconView = new ImageView(activity);
        iconView.setImageResource(iconText.equals("图") ? R.drawable.ic_page : R.drawable.ic_link);
        iconView.setImageTintList(ColorStateList.valueOf(Color.parseColor(icon)));
        iconView.setPadding(toPx(11, density), toPx(11, density), toPx(11, density), toPx(11, density));
        iconView.setBackground(createRoundedBackground("#EDF3FF", 13, activity));
        button.addView(iconView, new LinearLayout.LayoutParams(toPx(48, density), toPx(48, density)));
        TextView labelView = createTextView(activity, label, 11f, "#233146");
        labelView.setGravity(Gravity.CENTER);
        labelView.setPadding(0, toPx(8, density), 0, 0);
        button.addView(labelView);
        button.setOnClickListener(new DelegatingClickListener(4, action));
        // Zero width with weight 1 splits the row evenly, so each of the two options takes half.
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 17 dp at density 2.75 is 46.75,
     * plus 0.5 gives 47.25, which becomes 47.
     */
    public static final int toPx(int dp, float density) {
        return (int) (dp * density + 0.5f);
    }

    // ==================== Link ====================

    public static boolean isPostUrl(String url) {
        Object result;
        try {
            URI uri = new URI(url);
            String[] scheme = {"http", "https"};
            java.util.Set allowedSchemes = ArraysKt.toSet(scheme);
            boolean hostMatch = allowedSchemes.contains(uri.getScheme()) && Objects.equals(uri.getHost(), "shop.example") && (uri.getPort() == -1) && (uri.getUserInfo() == null) && (uri.getQuery() == null) && (uri.getFragment() == null);
            String path = uri.getPath();
            Matcher m = Pattern.compile("/p/[1-9][0-9]{0,18}").matcher(path);
            result = Boolean.valueOf(hostMatch && m.matches());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any failure recorded above turns into false here.
        Boolean bool = false;
        Object outcome = result instanceof Failure ? bool : result;
        return (Boolean) outcome;
    }

    /**
     * Fetches the share data of post id and returns its data object, blocking the calling thread.
     * The id must be 1 to 19 digits without a leading zero before any request is made. Every
     * failure, including a network IOException, reaches the caller unchanged through sneakyThrow.
     */
    public static JSONObject fetchSharePost(String id) {
        try {
            Matcher m = Pattern.compile("[1-9][0-9]{0,18}").matcher(id);
            if (!m.matches()) throw new IllegalArgumentException("这条动态暂时无法查看");
            String origin = StringsKt.trimEnd(ApiHost.of("https://api.shop.example/"), '/');
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(origin + "/api/store-post-share/" + id + "?scene=android_user");
            // Asks caches along the way not to answer with a stored copy.
            requestBuilder.header("Cache-Control", "no-cache");
            requestBuilder.get();
            okhttp3.Request request = requestBuilder.build();
            okhttp3.Response response = httpClient.newCall(request).execute();
            Throwable th = null;
            try {
                // isSuccessful covers only codes 200 to 299, so redirects and error statuses are
                // rejected here.
                if (!response.isSuccessful()) throw new IllegalArgumentException("这条动态暂时无法查看");
                okhttp3.ResponseBody responseBody = response.body();
                if (responseBody == null) throw new IllegalStateException("分享暂时无法加载");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                InputStream input = responseBody.byteStream();
                Throwable th2 = null;
                try {
                    // The body is read in 4096-byte chunks, and the limit below is checked before
                    // each write. A body of exactly 1048576 bytes is accepted, and one more byte
                    // fails.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = input.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        // The response body is capped at 1 MiB.
                        if (bytes.size() + read > 1048576) throw new IllegalArgumentException("分享暂时无法加载");
                        bytes.write(buffer, 0, read);
                    }
                } catch (Throwable readError) {
                    th2 = readError;
                    throw readError;
                } finally {
                    // closeFinally closes the stream. When a read error is pending, it adds any
                    // close failure to that error as suppressed instead of replacing it.
                    kotlin.io.CloseableKt.closeFinally(input, th2);
                }
                // The bytes are decoded as UTF-8 whatever charset the response declares.
                String responseText = bytes.toString("UTF-8");
                JSONObject body = new JSONObject(responseText);
                JSONObject data = body.optJSONObject("data");
                // A missing code reads as -1 and is rejected. The data must also be marked public
                // and carry the same id as requested, so asking for 42 and receiving 43 fails.
                if (body.optInt("code", -1) != 0 || data == null || !data.optBoolean("public") || !Objects.equals(data.optString("id"), id))
                    throw new IllegalArgumentException("这条动态暂时无法查看");
                String shareUrl = data.optString("url");
                if (!isPostUrl(shareUrl)) throw new IllegalArgumentException("这条动态暂时无法查看");
                return data;
            } catch (Throwable error) {
                th = error;
                throw error;
            } finally {
                // Closes the response, and its body with it, on both success and failure.
                kotlin.io.CloseableKt.closeFinally(response, th);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ==================== Helpers ====================

    public static GradientDrawable createRoundedBackground(String color, int radius, android.app.Activity context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
        return background;
    }

    /**
     * textSize is in sp, the unit that setTextSize(float) uses.
     */
    public static TextView createTextView(android.app.Activity context, String text, float textSize, String color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(Color.parseColor(color));
        return textView;
    }

    public static void postToMainThread(Context context, String message) {
        // Posting to the main looper lets this be called from a background thread. The message
        // task runs later, after this method has returned.
        new Handler(Looper.getMainLooper()).post(new MessageTask(context, 1, message));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns, and its RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
