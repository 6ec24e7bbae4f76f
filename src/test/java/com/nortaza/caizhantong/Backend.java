package com.nortaza.caizhantong;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import stubs.server.StubServer;
import android.app.Dialog;
import com.nortaza.caizhantong.ui.view.CaptchaView;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import account.AccountUtils;
import android.content.Intent;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: the stand-in server that the app is pointed at, and waiting for the app's answers. */
public final class Backend {
    private Backend() {
    }

    private static Object application;
    private static String base;
    private static StubServer server;

    /**
     * The stand-in server's base URL. The first call of each test (Robolectric gives each test its own
     * Application) starts a fresh server and clears the app's process-wide state (preferences, in-memory response
     * cache, sports picks), so no test sees what another left, and points the app's setting at the server.
     */
    public static synchronized String base() {
        TestKeyStore.install();
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            // The app keeps its preferences in a static field for the process: a new test is a fresh install.
            app.util.PrefsStore.prefs.edit().clear().commit();
            // and so are the answers that the response cache keeps in memory for the process
            synchronized (app.cache.SharedHolder.sharedMap) {
                app.cache.SharedHolder.cacheMap.clear();
            }
            // and so is the sports calculator's state: the picks and the matches that it has seen
            app.alvalia.AlvaLiaCalculator.cache.clear();
            app.alvalia.AlvaLiaCalculator.tabResults.clear();
            app.alvalia.AlvaLiaCalculator.tabGroups = kotlin.collections.MapsKt.emptyMap();
            app.alvalia.AlvaLiaCalculator.lastHash = Integer.MIN_VALUE;
            app.alvalia.AlvaLiaCalculator.scopeKey = "unbound:guest";
            // the last test's server goes, and with it the live feeds that its screens left open, which would go on
            // pushing its sports snapshot into the calculator that this test's screens read
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(0);
            base = server.baseUrl();
            System.setProperty("caizhantong.api.base", base);
        }
        return base;
    }

    /** GET of a path of the stand-in server (its /_stub/ routes show what it holds), as text. */
    public static String get(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base() + path).openConnection();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on with the real one (for the app's delayed posts), until the condition
     * holds: the app's network answers arrive from other threads.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view of the tree that shows exactly this text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows this text (or its nearest clickable parent), as a user would. */
    public static void click(android.app.Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Every text that a shown TextView of the tree holds, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view at a phone's size into a PNG file. */
    public static void save(View view, File file) throws IOException {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Logs the stand-in's seed account (13800138000 / test1234) in through the app's own login screen, as a user
     * would (account, password, agreement, login), and returns once the app holds the login.
     */
    public static void logIn() {
        base();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_password)).setText("test1234");
        login.findViewById(R.id.iv_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(AccountUtils::checkLoginState);
    }

    /** Every text that the view draws on its canvas (charts drawn by hand), in drawing order, one per line. */
    public static String drawnTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()));
        StringBuilder out = new StringBuilder();
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                out.append(text).append('\n');
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, android.graphics.Paint paint) {
                out.append(text, start, end).append('\n');
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, android.graphics.Paint paint) {
                out.append(text, start, end).append('\n');
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, android.graphics.Paint paint) {
                out.append(text, index, count).append('\n');
            }
        });
        return out.toString();
    }

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    /** A phone number that no account of this JVM's stand-in uses yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
    }

    /** Passes the app's captcha dialog (the latest dialog shown) as a user would: types the code it shows, taps confirm. */
    public static void passCaptcha() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        CaptchaView captcha = dialog.findViewById(R.id.captchaView);
        ((TextView) dialog.findViewById(R.id.etCaptcha)).setText(captcha.getCaptchaCode());
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    /** Waits until the stand-in has sent an SMS code to the phone, and returns it (as the user reads it). */
    public static String smsCode(String phone) {
        String[] code = new String[1];
        idleUntil(() -> {
            try {
                JSONObject data = new JSONObject(get("_stub/phone-code?phone=" + phone)).optJSONObject("data");
                code[0] = data == null ? null : data.optString("code");
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
            return code[0] != null;
        });
        return code[0];
    }
}
