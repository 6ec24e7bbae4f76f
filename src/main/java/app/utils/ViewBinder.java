package app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.base.BaseActivity;
import app.util.AppWebChromeClient;
import app.util.AppWebViewClient;
import app.util.DownloadListenerImpl;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.RandomQLCEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/** Static helpers shared by many screens: binding view lookups, small view builders, web view setup, threads. */
public final class ViewBinder {
    /** Set while BaseActivity's growth-profile request is in flight, so resumes do not send another. */
    public static boolean syncInProgress;

    /** The view with this id under root's children, or null (as a view binding looks it up). */
    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findRequiredView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static int dp(SelectActivity activity, int value) {
        return activity.dp(value);
    }

    public static GradientDrawable roundedBackground(SelectActivity activity, String fillColor, String strokeColor) {
        return activity.roundedBackground(fillColor, strokeColor);
    }

    /** Adds a label and a spinner of labels below it to parent, with position selected, and returns the spinner. */
    public static Spinner addSpinner(SelectActivity activity, LinearLayout parent, String label, List labels, int selected) {
        TextView title = new TextView(activity);
        title.setText(label);
        title.setTextSize(13.0f);
        title.setTextColor(Color.parseColor("#334155"));
        title.setPadding(0, activity.dp(10), 0, activity.dp(4));
        parent.addView(title);
        Spinner spinner = new Spinner(activity);
        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setBackground(activity.roundedBackground("#F8FAFC", "#E2E8F0"));
        if (!labels.isEmpty()) {
            spinner.setSelection(Math.max(0, Math.min(selected, labels.size() - 1)));
        }
        parent.addView(spinner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(42)));
        return spinner;
    }

    /** value, or def when value is null or blank. */
    public static String orDefault(String value, String def) {
        return value == null || StringsKt.isBlank(value) ? def : value;
    }

    public static String valueOrDefault(String value, String def) {
        return orDefault(value, def);
    }

    public static String stackTraceOf(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        ExceptionsKt.addSuppressed(throwable, suppressed);
    }

    /** Starts a named worker thread running block; flags is the caller's default-argument mask. */
    public static Thread startThread(String name, Function0 block, int flags) {
        return ThreadsKt.thread(true, false, null, name, -1, block);
    }

    /** Like startThread, but a daemon thread, so the watchdog never keeps the process alive. */
    public static Thread startWatchdog(String name, Function0 block, int flags) {
        return ThreadsKt.thread(true, true, null, name, -1, block);
    }

    /** JavaScript and DOM storage on, progress on progressBar, links and downloads handled by the app's clients. */
    public static void setupWebView(BaseActivity activity, WebView webView, ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new AppWebChromeClient(progressBar, 0));
        webView.setWebViewClient(new AppWebViewClient());
        webView.setDownloadListener(new DownloadListenerImpl(activity, 0));
    }

    public static String guessFileName(String contentDisposition, String mimetype) {
        return URLUtil.guessFileName("", contentDisposition, mimetype);
    }

    /** Writes data as fileName into the public Downloads folder (MediaStore from API 29). */
    public static void saveToDownloads(Activity activity, byte[] data, String fileName, String mimetype) throws Exception {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimetype);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IllegalStateException("MediaStore insert failed");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(data);
            }
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                out.write(data);
            }
        }
        ToastHelper.showToast("已保存到下载目录：" + fileName);
    }

    public static HeBeiPaiLie5Entity parseHeBeiPaiLie5Entity(JSONObject json) {
        return new HeBeiPaiLie5Entity(json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("no"), json.optString("time"));
    }

    /** A placeholder issue for the chart: -10 in every number slot. */
    public static HeBeiPaiLie5Entity createEmptyHeBeiPaiLie5Entity(int no) {
        return new HeBeiPaiLie5Entity(-10, -10, -10, -10, -10, no, "");
    }

    /** Seven different numbers from 1 to 30, in ascending order. */
    public static RandomQLCEntity generateRandomQlc() {
        ArrayList numbers = new ArrayList();
        for (int i = 1; i <= 30; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers);
        List picks = new ArrayList(numbers.subList(0, 7));
        Collections.sort(picks);
        return new RandomQLCEntity((Integer) picks.get(0), (Integer) picks.get(1), (Integer) picks.get(2),
                (Integer) picks.get(3), (Integer) picks.get(4), (Integer) picks.get(5), (Integer) picks.get(6));
    }
}
