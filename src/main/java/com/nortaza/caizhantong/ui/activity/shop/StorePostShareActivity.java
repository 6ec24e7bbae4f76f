/*
 * Builds a poster-sharing screen entirely in code: a status-bar spacer, a toolbar with a back
 * button and title, a scrollable poster preview, and a footer with a tip and a save button that
 * starts disabled. On first show it launches a LoadPosterJob, which is given this activity, in the
 * activity's lifecycle scope. runShareTask sets the saving flag, disables and relabels the button,
 * and launches a supplied SavePosterJob in the same scope. onViewReady must run before
 * runShareTask, because saveButton is only assigned there. drawText and wrapText are static
 * helpers for drawing text onto a Canvas.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import callbacks.WindowInsetsListener;

import app.store.ActionClickListener;
import app.store.LoadPosterJob;
import app.store.SavePosterJob;
import app.store.ShareHelper;


import app.util.StatusBarHelper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;

import com.nortaza.caizhantong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import androidx.core.view.ViewCompat;

public final class StorePostShareActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout root;
    public ImageView preview;
    public TextView saveButton;
    public Bitmap posterBitmap;
    public boolean saving;
    public JSONObject shareInfo;

    @Override
    public final void onViewReady() {
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(232, 237, 245));
        setContentView(root);

        View statusBar = new View(this);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ic_common_back_24);
        back.setContentDescription("\u8fd4\u56de");
        back.setPadding(dp(14), dp(14), dp(14), dp(14));
        back.setOnClickListener(ignored -> finish());
        toolbar.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));

        TextView title = new TextView(this);
        title.setText("\u5206\u4eab\u6d77\u62a5");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        toolbar.addView(new View(this), new LinearLayout.LayoutParams(dp(48), dp(48)));
        // The platform status bar height is looked up by resource name. An identifier of 0 means
        // it was not found, and the spacer then gets height 0.
        int statusHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = statusHeight > 0 ? getResources().getDimensionPixelSize(statusHeight) : 0;
        root.addView(statusBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.addView(toolbar);
        // The style is applied only after the spacer has been attached to root.
        StatusBarHelper.applyStatusBarStyle(this, statusBar);

        preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setContentDescription("\u672c\u5e97\u516c\u5f00\u52a8\u6001\u6d77\u62a5");
        preview.setPadding(dp(16), dp(16), dp(16), dp(16));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(preview);
        // A height of 0 with weight 1 makes the scroll view fill whatever space the toolbar and
        // footer leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout footer = new LinearLayout(this);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setPadding(dp(16), dp(12), dp(16), dp(12));
        footer.setBackgroundColor(Color.WHITE);
        TextView tip = new TextView(this);
        tip.setText("\u4fdd\u5b58\u5230\u76f8\u518c\u540e\n\u53ef\u81ea\u884c\u9009\u62e9\u56fe\u7247\u5206\u4eab");
        tip.setTextSize(11);
        tip.setTextColor(Color.rgb(137, 153, 174));
        footer.addView(tip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        saveButton = new TextView(this);
        saveButton.setText("\u4fdd\u5b58\u6d77\u62a5");
        saveButton.setTextSize(14);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setTextColor(Color.WHITE);
        saveButton.setBackground(ShareHelper.createRoundedBackground("#2563EB", 7, this));
        saveButton.setOnClickListener(new ActionClickListener(this, 1));
        // The button starts disabled, and runShareTask disables it again when a save begins.
        saveButton.setEnabled(false);
        footer.addView(saveButton, new LinearLayout.LayoutParams(dp(124), dp(44)));
        root.addView(footer);
        ViewCompat.setOnApplyWindowInsetsListener(footer, new WindowInsetsListener(footer, 1, this));
        // Posting defers the insets request until root has been attached, so the listener set on
        // the line above actually receives insets.
        root.post(footer::requestApplyInsets);
    }

    @Override
    public final void onFirstShow() {
        // The saving flag also guards loading: a repeat call does nothing while it is true.
        if (saving) return;
        saving = true;
        loadPoster();
    }

    private void loadPoster() {
        // The job runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadPosterJob(this).invoke(continuation));
    }

    /**
     * Each call overwrites the shared Paint's color, size and typeface. color must be a string
     * Color.parseColor accepts, such as "#2563EB", or it throws IllegalArgumentException. y is the
     * text baseline.
     */
    public static final void drawText(Paint p, Canvas c, String s, float x, float y, float size, String color, boolean bold) {
        p.setColor(Color.parseColor(color));
        p.setTextSize(size);
        p.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        c.drawText(s, x, y, p);
    }

    // Breaks text into lines no wider than 640px, keeps at most maxLines and
    // marks a cut-off with an ellipsis on the last kept line.
    public static final ArrayList<String> wrapText(Paint p, String source, float size, int maxLines) {
        p.setTextSize(size);
        List<String> result = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            // The split is greedy and works per character: a line breaks before the first
            // character whose addition would measure over 640. For example, if "ab" measures 600
            // and "abc" measures 660, "ab" becomes a line and "c" starts the next. The non-empty
            // check lets a single character wider than 640 still occupy a line alone.
            if (current.length() > 0 && p.measureText(current + String.valueOf(ch)) > 640) {
                result.add(current.toString());
                current.setLength(0);
            }
            current.append(ch);
        }
        if (current.length() > 0) result.add(current.toString());
        // With maxLines 0 the result is empty, and a negative maxLines makes take throw. An empty
        // source also yields an empty list.
        Iterable<String> limited = CollectionsKt.take(result, maxLines);
        ArrayList<String> adjusted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limited, 10));
        int j = 0;
        for (String item : limited) {
            String value = item;
            // j++ compares the index before incrementing, so only the line at index maxLines-1 is
            // changed, and only when lines were dropped. With five lines and maxLines 3, the third
            // line loses its trailing whitespace and gains an ellipsis.
            if (j++ == maxLines - 1 && result.size() > maxLines) {
                value = StringsKt.trimEnd(value) + "\u2026";
            }
            adjusted.add(value);
        }
        return adjusted;
    }

    public final void runShareTask(SavePosterJob job) {
        // The flag and the button state are set before the job launches, so they are already in
        // place while the coroutine runs.
        saving = true;
        saveButton.setEnabled(false);
        saveButton.setText("\u6b63\u5728\u4fdd\u5b58\u2026");
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> job.invoke(continuation));
    }

    public final int dp(int value) {
        // The value is rounded to the nearest pixel: 14 at density 2.75 gives 38.5 + 0.5 = 39.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

}
