/*
 * Builds a screen for picking results in traditional football pools and computes the bet count and
 * price of the picks. refreshData fetches a snapshot over OkHttp. getCurrentIssue chooses the tab
 * whose type equals selectedType and, within it, an issue by explicit id or by the clock.
 * renderContent rebuilds the type chips, issue bar, notice and one card per match from that state.
 * Each option view is linked to a (position key, option) pair in selectionViews, and the chosen
 * options are read from selections. computeSummary turns selections and multiplier into bets and
 * an amount, and renderShareImage draws the same data into a 750-pixel-wide bitmap. Touch
 * tracking, a one-minute task posted on resume and a single popup are coordinated through
 * mainHandler and the lifecycle overrides.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import android.view.Gravity;
import app.base.ApiHost;

import app.base.BaseActivity;

import strings.StringConcat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.collections.EmptySet;
import kotlin.ranges.IntProgressionIterator;

import androidx.core.graphics.ColorUtils;

import kotlin.Result.Failure;
import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Pair;

import app.databinding.TraditionalFootballBinding;

import app.dispatch.RepeatingRunnable;
import app.dispatch.DispatchAdapter;


import app.ui.layout.AppHelper;

import com.bumptech.glide.request.FutureTarget;

import kotlin.jvm.internal.Intrinsics;


import app.locallist.ProviderFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.text.StringsKt;

import app.alvalia.ActivityClickHandler;
import app.alvalia.DelayedUiTask;
import app.alvalia.PopupDismissListener;
import app.alvalia.ReloadTask;
import app.alvalia.RowComparator;
import app.alvalia.TraditionalFootballClickListener;
import app.alvalia.TraditionalFootballLazyView;
import app.alvalia.TraditionalIssue;
import app.alvalia.TraditionalMatch;
import app.alvalia.TraditionalPosition;
import app.alvalia.TraditionalSummary;
import app.alvalia.TraditionalTab;
import app.alvalia.TraditionalUtils;

import app.store.StoreBrandContext;
import app.store.TaskRunner;



import app.util.InsetsPaddingListener;
import app.util.ThemeConfig;
import app.util.ThemeRepository;
import app.util.WatermarkRenderer;

import androidx.core.view.ViewCompat;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.LazyKt;

/**
 * Screen state lives in the public fields below and is read again on every render, so a field
 * changed elsewhere takes effect only after the next renderContent or updateSummary call.
 */
public final class TraditionalFootballActivity extends BaseActivity {

    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_INDEX;
    /**
     * The snapshot request last started by refreshData, kept so that onDestroy can cancel it if it
     * is still running.
     */
    public Call snapshotCall;
    public boolean pendingRender;
    /**
     * At most one popup is tracked: showPopup dismisses the previous one before storing the new
     * one, and back press, configuration change and destroy all dismiss it.
     */
    public PopupWindow popupWindow;
    /**
     * Set on every ACTION_DOWN, ACTION_UP and ACTION_CANCEL from SystemClock.uptimeMillis, the
     * same clock scheduleRefresh subtracts from, so the two must stay on that clock.
     */
    public long lastTouchTime;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true, scheduleRefresh never
     * renders immediately.
     */
    public boolean touching;
    /**
     * Set by refreshData when a request starts; while true, refreshData returns at once, the
     * issue-bar refresh button is disabled and an empty issue shows the loading notice.
     */
    public boolean loading;
    /**
     * Built lazily by TraditionalFootballLazyView with index 0 and read through getBinding, which
     * casts it to TraditionalFootballBinding.
     */
    public final Lazy binding;
    /**
     * A second lazy value, built by the same class with index 1.
     */
    public final Lazy headerBinding;
    /**
     * Runs everything on the main looper: the deferred renders from scheduleRefresh and the
     * one-minute refreshTask; onDestroy removes all of its callbacks at once.
     */
    public final Handler mainHandler;
    /**
     * Created on first use by ProviderFactory(6), and cast to OkHttpClient in refreshData.
     */
    public final Lazy httpClient;
    /**
     * Holds the loaded tabs as an Iterable of TraditionalTab. It starts as the empty list, so
     * findSelectedIssue finds nothing and every render shows the no-issue state until data
     * arrives.
     */
    public Object issues;
    /**
     * Tab type matched against TraditionalTab.type and passed to TraditionalUtils.marketsFor;
     * "sfc", "bqc" and "jqc" are the values the type chips set.
     */
    public String selectedType;
    /**
     * Only matters when selectedType is "sfc": "r9" switches the summary to choose-9 counting, and
     * any other value means all matches must be picked.
     */
    public String selectedMode;
    /**
     * Starts empty, so getCurrentIssue uses the time-based choice unless some issue's id is also
     * the empty string.
     */
    public String selectedIssueId;
    /**
     * Shown as "N倍" by updateSummary; computeSummary reports an error status unless it lies in 1
     * to 99.
     */
    public int multiplier;
    /**
     * Maps a position key to the Set of chosen option strings. A missing key is treated as an
     * empty set everywhere, so removing an entry and storing an empty set have the same effect.
     */
    public final LinkedHashMap selections;
    /**
     * When not blank, this text replaces every computed notice in renderContent; refreshData
     * resets it to empty before each request.
     */
    public String statusOverride;
    /**
     * Maps each option TextView of the current render to its Pair(position key, option). It is
     * cleared and refilled by renderContent, so the views it holds are only those currently on
     * screen.
     */
    public final LinkedHashMap selectionViews;
    /**
     * Posted 60 seconds after each onResume and removed in onPause, so it can fire only while the
     * screen is in the foreground.
     */
    public final RepeatingRunnable refreshTask;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Only lazy wrappers and plain defaults are set here; no view is inflated and no client is
     * built until getBinding or httpClient is first read.
     */
    public TraditionalFootballActivity() {
        TraditionalFootballLazyView bindingInit = new TraditionalFootballLazyView(this, 0);
        this.binding = LazyKt.lazy(bindingInit);
        TraditionalFootballLazyView headerInit = new TraditionalFootballLazyView(this, 1);
        this.headerBinding = LazyKt.lazy(headerInit);
        this.mainHandler = new Handler(Looper.getMainLooper());
        ProviderFactory clientFactory = new ProviderFactory(6);
        this.httpClient = LazyKt.lazy(clientFactory);
        this.issues = EmptyList.INSTANCE;
        this.selectedType = "sfc";
        this.selectedMode = "sfc";
        this.selectedIssueId = "";
        this.multiplier = 1;
        this.selections = new LinkedHashMap<>();
        this.statusOverride = "";
        this.selectionViews = new LinkedHashMap<>();
        this.refreshTask = new RepeatingRunnable(5, this);
    }

    /**
     * Centers a block of lines inside the box (left, top, width, height). The block is centered
     * vertically with a line pitch of 1.3 times textSize, and each line is centered horizontally
     * by its measured width. Example: height 40, two lines at 16 gives a pitch of 20.8 and free
     * space of 40 - 41.6 = -1.6, so the baselines fall at top + 15.2 and top + 36; the block
     * spills slightly past the box when it does not fit.
     */
    public static final void drawLines(Paint paint, Canvas canvas, List lines, float left, float top, float width, float height, float textSize, int color, boolean bold, boolean outlined) {
        float lineHeight = textSize * 1.3F;
        float freeSpace = height - lines.size() * lineHeight;
        float half = 2;
        Iterator iterator = lines.iterator();
        float startY = freeSpace / half + top + textSize;
        while (iterator.hasNext()) {
            String line = (String) iterator.next();
            // Size and typeface are set before measuring so that the centering width matches the
            // text that drawText then draws with the same settings.
            paint.setTextSize(textSize);
            paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            drawText(paint, canvas, line, (width - paint.measureText(line)) / half + left, startY, textSize, color, bold, outlined);
            startY += lineHeight;
        }
    }

    // Flag 0x100 selects the default dark color, 0x200 turns off bold, 0x400 turns off outlined text.
    public static void drawLinesWithFlags(Paint paint, Canvas canvas, List lines, float left, float top, float width, float height, float textSize, int color, int flags) {
        // Example: 1536 sets 0x400 and 0x200, so the given color is drawn regular and plain; 768
        // gives the dark color, regular and outlined; 256 gives the dark color, bold and outlined.
        drawLines(paint, canvas, lines, left, top, width, height, textSize, (flags & 0x100) != 0 ? Color.rgb(32, 49, 75) : color, (flags & 0x200) == 0,
                (flags & 0x400) == 0);
    }

    /**
     * Breaks text greedily, one character at a time, so it works for text without spaces. Each
     * line keeps at least one character even if that character alone is wider than maxWidth. Empty
     * text returns a list holding one empty string. Example: if "AB" fits but "ABC" does not,
     * "ABC" becomes ["AB", "C"]. The paint is left at textSize and the regular typeface.
     */
    public static final ArrayList wrapText(Paint paint, String text, float maxWidth, float textSize) {
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);
        ArrayList result = new ArrayList<>();
        String current = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The current.length() > 0 test keeps the first character of a line from ever being
            // moved, which is what stops a loop on a single overly wide character.
            if (current.length() > 0 && paint.measureText("" + current + c) > maxWidth) {
                result.add(current);
                current = String.valueOf(c);
            } else {
                current = "" + current + c;
            }
        }
        // The last partial line is always added, which is why an empty input still yields one
        // entry.
        result.add(current);
        return result;
    }

    /**
     * Sets size, color and typeface on the shared paint, so later draws inherit them unless they
     * set their own. Outlined text is handed to WatermarkRenderer.drawStyledText with that
     * configured paint, and plain text goes to Canvas.drawText.
     */
    public static final void drawText(Paint paint, Canvas canvas, String text, float x, float y, float textSize, int color, boolean bold, boolean outlined) {
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (outlined) {
            WatermarkRenderer.drawStyledText(canvas, text, x, y, paint);
            return;
        }
        canvas.drawText(text, x, y, paint);
    }

    // Flag 0x40 selects the default dark color, 0x80 turns off bold.
    public static void drawTextWithFlags(Paint paint, Canvas canvas, String text, float x, float y, float textSize, int color, int flags) {
        // Only bits 0x40 and 0x80 are read here, and outlining is always off. Example: 320 (0x100
        // | 0x40) draws in the dark color and bold, 384 (0x100 | 0x80) keeps the given color and
        // draws regular, and 448 draws in the dark color and regular.
        drawText(paint, canvas, text, x, y, textSize, (flags & 0x40) != 0 ? Color.rgb(32, 49, 75) : color, (flags & 0x80) == 0, false);
    }

    @Override
    public final void onFirstShow() {
        // The first load is started here, not in onViewReady, whose render runs with the empty
        // issues list.
        refreshData();
    }

    @Override
    public final void onViewReady() {
        // The scroll view gets an insets listener built from its current bottom padding and 72 dp
        // of extra space. requestApplyInsets then makes the listener run now rather than on the
        // next insets change. Theme and the first render follow, so the screen shows its empty or
        // loading state before any data has arrived.
        View scroll = this.getBinding().scrollView;
        int bottomInset = e.roundToInt(72 * scroll.getResources().getDisplayMetrics().density);
        int originalPadding = scroll.getPaddingBottom();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(originalPadding, bottomInset);
        ViewCompat.setOnApplyWindowInsetsListener(scroll, insetsListener);
        ViewCompat.requestApplyInsets(scroll);
        applyTheme();
        renderContent();
    }

    @Override
    public final void onAfterSetup() {
        // Each header and footer control gets a TraditionalFootballClickListener with its own
        // index from 4 to 8, so these indices must stay in step with what that listener does for
        // each index.
        this.getBinding().backButton.setOnClickListener(new TraditionalFootballClickListener(this, 4));
        this.getBinding().headerActionText.setOnClickListener(new TraditionalFootballClickListener(this, 5));
        this.getBinding().secondaryButton.setOnClickListener(new TraditionalFootballClickListener(this, 6));
        this.getBinding().multiplierText.setOnClickListener(new TraditionalFootballClickListener(this, 7));
        this.getBinding().submitButton.setOnClickListener(new TraditionalFootballClickListener(this, 8));
    }

    /**
     * Colors the header with a left-to-right gradient of the theme's primary and secondary colors.
     * It picks a dark or white foreground for the title, header action and back icon, and tints
     * the submit button, price, multiplier chip and its chevron with the primary color. onResume
     * calls it again, so theme changes take effect when the screen returns.
     */
    public final void applyTheme() {
        ThemeConfig theme = ThemeRepository.loadTheme(this);
        int foreground = Color.rgb(23, 52, 92);
        // Use the dark foreground only when it contrasts better with the brand gradient than white does.
        if (!(Math.min(ColorUtils.calculateContrast(foreground, theme.getPrimaryColor()), ColorUtils.calculateContrast(foreground, theme.getSecondaryColor()))
                > Math.min(ColorUtils.calculateContrast(-1, theme.getPrimaryColor()), ColorUtils.calculateContrast(-1, theme.getSecondaryColor())))) {
            // -1 is 0xFFFFFFFF, opaque white. Each candidate is scored by its worse contrast
            // against the two gradient ends, and white also wins a tie. Example: if the dark blue
            // scores 3.1 against the weaker end and white scores 3.4, white is used.
            foreground = -1;
        }
        this.getBinding().headerBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{theme.getPrimaryColor(), theme.getSecondaryColor()}));
        // Color 0 is fully transparent.
        this.getBinding().statusBar.setBackgroundColor(0);
        this.getBinding().titleText.setTextColor(foreground);
        this.getBinding().headerActionText.setTextColor(foreground);
        this.getBinding().backButton.setColorFilter(foreground);
        View submitButton = this.getBinding().submitButton;
        int fillColor = theme.getPrimaryColor();
        int strokeColor = theme.getPrimaryColor();
        GradientDrawable submitBackground = new GradientDrawable();
        submitBackground.setColor(fillColor);
        submitBackground.setCornerRadius(this.toPx(4));
        submitBackground.setStroke(1, strokeColor);
        submitButton.setBackground(submitBackground);
        this.getBinding().priceText.setTextColor(theme.getPrimaryColor());
        this.getBinding().multiplierText.setBackground(this.createRoundedBackground("#FFFFFF"));
        this.getBinding().multiplierText.setTextColor(theme.getPrimaryColor());
        Drawable chevron = getDrawable(2131165565);
        if (chevron != null) {
            // mutate gives this screen its own drawable state, so the tint does not change other
            // users of the same resource. Bounds must be set by hand because setCompoundDrawables
            // draws a drawable at exactly the bounds it already has.
            Drawable tinted = chevron.mutate();
            if (tinted != null) {
                tinted.setTint(theme.getPrimaryColor());
                tinted.setBounds(0, 0, this.toPx(10), this.toPx(10));
                this.getBinding().multiplierText.setCompoundDrawables(null, null, tinted, null);
            }
        }
    }

    /**
     * Lays out and draws a share image of the current picks on a white 750-pixel-wide bitmap.
     * Every wrapped line and row height is measured first, so that the bitmap height is known
     * before allocation. Then it draws the header with avatar, shop name and subtitle, the plan
     * title, the four-column table with one zebra-striped row per match, and a footer with bets,
     * multiplier, total and disclaimers. Loading the avatar blocks the calling thread for up to 5
     * seconds.
     */
    public final Bitmap renderShareImage(StoreBrandContext brand, TraditionalIssue issue, LinkedHashMap choices, String type, String mode, int times, TraditionalSummary summary) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cardPadding = 24;
        float half = 2;
        // Two team columns and a 24-pixel VS gap share the 420-pixel team column: (420 - 24) / 2 =
        // 198 pixels per team.
        float teamWidth = (420.0F - cardPadding) / half;
        String shareIcon = brand.iconUrl;
        String title = brand.name;
        ArrayList nameLines = wrapText(paint, title, 500.0F, 23.0F);
        // Header height grows with the wrapped shop name: one line gives max(78, 46) = 78, and
        // three lines give max(78, 102) = 102.
        float headHeight = Math.max(78.0F, nameLines.size() * 28.0F + 18);
        List matches = issue.matches;
        // For each match, this builds the wrapped lines of the choice column. Each position yields
        // its chosen options in the position's own order, joined by " / ", or "*" when none is
        // chosen. The text is wrapped to 144 pixels at size 16, and for types other than "sfc" the
        // position label is prefixed.
        ArrayList choiceLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        Iterator matchIterator = matches.iterator();
        while (matchIterator.hasNext()) {
            List positions = TraditionalUtils.marketsFor(type, (TraditionalMatch) matchIterator.next());
            ArrayList texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
            for (TraditionalPosition position : (List<TraditionalPosition>) positions) {
                String prefix;
                if (type.equals("sfc")) {
                    prefix = "";
                } else {
                    prefix = position.label.concat(" ");
                }
                ArrayList picked = new ArrayList<>();
                for (Object item : position.values) {
                    String option = (String) item;
                    // Only options that appear in position.values are printed, in that list's
                    // order, so stored selections outside the market are ignored.
                    Set selected = (Set) choices.get(position.key);
                    if (selected == null) {
                        selected = EmptySet.INSTANCE;
                    }
                    if (selected.contains(option)) {
                        picked.add(item);
                    }
                }
                // A limit of -1 means no truncation, so every picked option is printed.
                String joined = CollectionsKt.joinToString(picked, " / ", "", "", -1, "...", null);
                if (StringsKt.isBlank(joined)) {
                    joined = "*";
                }
                texts.add(prefix + joined);
            }
            ArrayList lines = new ArrayList<>();
            for (String text : (ArrayList<String>) texts) {
                CollectionsKt.addAll(lines, wrapText(paint, text, 156.0F - 12, 16.0F));
            }
            choiceLines.add(lines);
        }
        ArrayList homeLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        Iterator homeIterator = matches.iterator();
        while (homeIterator.hasNext()) {
            homeLines.add(wrapText(paint, ((TraditionalMatch) homeIterator.next()).home, teamWidth - 10, 18.0F));
        }
        ArrayList awayLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        Iterator awayIterator = matches.iterator();
        while (awayIterator.hasNext()) {
            awayLines.add(wrapText(paint, ((TraditionalMatch) awayIterator.next()).away, teamWidth - 10, 18.0F));
        }
        // Each row is as tall as its taller team cell (23 pixels per line plus 10) or its choice
        // cell (21 pixels per line plus 10), with a 40-pixel minimum. Example: home wraps to 2
        // lines, away to 1, and the choices to 1: max(40, max(56, 31)) = 56.
        IntProgression indices = CollectionsKt.getIndices((Collection) matches);
        ArrayList rowHeights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator indexIterator = indices.iterator();
        while (((IntProgressionIterator) indexIterator).hasNext()) {
            int index = ((IntProgressionIterator) indexIterator).nextInt();
            float teamHeight = Math.max(((List) homeLines.get(index)).size(), ((List) awayLines.get(index)).size()) * 23.0F;
            float cellPadding = 10;
            rowHeights.add(Float.valueOf(Math.max(40.0F, Math.max(teamHeight + cellPadding, ((List) choiceLines.get(index)).size() * 21.0F + cellPadding))));
        }
        // Vertical layout: the plan title and issue line sit in the 58 pixels under the header,
        // then a 28-pixel column-header band, then the rows. Example: headHeight 78 gives a table
        // header at 136 and the first row at 164.
        float tableHeaderTop = headHeight + 58;
        float headerRowHeight = 28;
        float rowTop = tableHeaderTop + headerRowHeight;
        float rowsHeight = 0.0F;
        for (Number height : (ArrayList<Number>) rowHeights) {
            rowsHeight += height.floatValue();
        }
        float footerTop = rowTop + rowsHeight + 12;
        // The extra 108 pixels hold the 50-pixel summary band and the two disclaimer lines drawn
        // at footerTop + 76 and + 98.
        Bitmap bitmap = Bitmap.createBitmap(750, (int) (footerTop + 108), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(-1);
        Object avatarResult;
        FutureTarget avatarTarget = null;
        // A blank icon URL skips loading. Any error thrown while loading, including the 5-second
        // timeout, becomes a Result failure that the cast below turns into null, so a missing
        // avatar never stops the image from being drawn.
        try {
            if (StringsKt.isBlank(shareIcon)) {
                avatarResult = null;
            } else {
                RequestManager requestManager = Glide.with(getApplicationContext());
                RequestBuilder request = requestManager.asBitmap().load(shareIcon);
                avatarTarget = request.submit(80, 80);
                avatarResult = (Bitmap) avatarTarget.get(5L, TimeUnit.SECONDS);
            }
        } catch (Throwable error) {
            avatarResult = AppHelper.createFailure(error);
        }
        Bitmap avatarBitmap = (Bitmap) (avatarResult instanceof Failure ? null : avatarResult);
        paint.setColor(Color.rgb(40, 94, 175));
        float headerCenterY = headHeight / half;
        // The blue disc is always drawn, so it serves as the background for both the clipped
        // avatar and the letter fallback.
        canvas.drawCircle(47.0F, headerCenterY, 22.0F, paint);
        if (avatarBitmap != null) {
            canvas.save();
            Path avatarClip = new Path();
            avatarClip.addCircle(47.0F, headerCenterY, 22.0F, Path.Direction.CW);
            canvas.clipPath(avatarClip);
            float radius = 22;
            canvas.drawBitmap(avatarBitmap, null, new RectF(25.0F, headerCenterY - radius, 69.0F, headerCenterY + radius), paint);
            canvas.restore();
        } else {
            String shortName = brand.shortName;
            // The fallback shows the first character of shortName, or of the shop name when
            // shortName is blank, in white and regular weight (flags 384 keep the given color -1).
            drawTextWithFlags(paint, canvas, StringsKt.take(StringsKt.isBlank(shortName) ? title : shortName, 1), 38.0F, headerCenterY + 8, 22.0F, -1, 384);
        }
        // The Glide target is cleared only after its bitmap has been drawn, because clearing
        // releases the bitmap back to Glide.
        if (avatarTarget != null) {
            Glide.with(getApplicationContext()).clear(avatarTarget);
        }
        int nameIndex = 0;
        for (Object lineItem : nameLines) {
            int nextName = nameIndex + 1;
            // The negative check can only trip if the index counter overflows int.
            if (nameIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Name lines use a 28-pixel pitch starting at a baseline of 27, which matches the
            // nameLines.size() * 28 in headHeight.
            drawTextWithFlags(paint, canvas, (String) lineItem, 84.0F, nameIndex * 28 + 27.0F, 23.0F, 0, 320);
            nameIndex = nextName;
        }
        float metaPadding = 8;
        int mutedColor = Color.rgb(122, 137, 159);
        drawTextWithFlags(paint, canvas, brand.subtitle, 84.0F, headHeight - metaPadding, 13.0F, mutedColor, 384);
        String planType;
        if (Intrinsics.areEqual(type, "sfc")) {
            // "sfc" is labelled by mode ("r9" for choose-9, otherwise the full 14-match game);
            // "bqc" and "jqc" get their own labels, and any other type gets a combined label.
            planType = Intrinsics.areEqual(mode, "r9") ? "任选9场" : "胜负彩";
        } else {
            planType = type.equals("bqc") ? "6场半全场"
                    : type.equals("jqc") ? "4场进球" : "胜负彩/任选9场";
        }
        drawTextWithFlags(paint, canvas, planType.concat("自选方案"), 24.0F, headHeight + headerRowHeight, 25.0F, 0, 320);
        drawTextWithFlags(paint, canvas, "第" + issue.issue + "期 · " + times + "倍", 24.0F, headHeight + 49, 15.0F,
                Color.rgb(122, 137, 159), 384);
        paint.setColor(Color.rgb(243, 247, 253));
        // The light band spans exactly from tableHeaderTop to the first row's top.
        canvas.drawRect(24.0F, tableHeaderTop, 726.0F, rowTop, paint);
        // Column lefts plus the widths below abut exactly: 24+32=56, 56+94=150, 150+420=570,
        // 570+156=726. This keeps the table inside the 24-pixel margins of the 750-pixel bitmap,
        // and each rectangle in the loop spans 24 to 726.
        List columnLefts = CollectionsKt.listOf(new Float[]{24.0F, 56.0F, 150.0F, 570.0F});
        Iterator titleIterator = CollectionsKt.listOf(new String[]{"场次", "联赛 / 时间",
                "主队 VS 客队", "所选结果"}).iterator();
        int columnIndex = 0;
        while (titleIterator.hasNext()) {
            Object columnTitle = titleIterator.next();
            int nextColumn = columnIndex + 1;
            if (columnIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            drawLinesWithFlags(paint, canvas, CollectionsKt.listOf((String) columnTitle), ((Number) columnLefts.get(columnIndex)).floatValue(), tableHeaderTop,
                    ((Number) CollectionsKt.listOf(new Float[]{32.0F, 94.0F, 420.0F, 156.0F}).get(columnIndex)).floatValue(), 28.0F, 12.0F,
                    Color.rgb(122, 137, 159), 1536);
            columnIndex = nextColumn;
        }
        Iterator rowIterator = matches.iterator();
        int rowIndex = 0;
        while (rowIterator.hasNext()) {
            Object rowItem = rowIterator.next();
            int nextRow = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TraditionalMatch match = (TraditionalMatch) rowItem;
            float rowHeight = ((Number) rowHeights.get(rowIndex)).floatValue();
            // Rows alternate white (even index) and a pale grey-blue (odd index).
            paint.setColor(rowIndex % 2 == 0 ? -1 : Color.rgb(248, 250, 252));
            float rowBottom = rowTop + rowHeight;
            canvas.drawRect(24.0F, rowTop, 726.0F, rowBottom, paint);
            // The shop name is drawn as a watermark inside every row's rectangle, after the row
            // fill and before the row text.
            WatermarkRenderer.INSTANCE.drawWatermark(canvas, title, new RectF(24.0F, rowTop, 726.0F, rowBottom));
            // Match numbers are zero-padded to two digits, so position 3 prints as "03".
            drawLinesWithFlags(paint, canvas, CollectionsKt.listOf(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(match.position)}, 1))),
                    ((Number) columnLefts.get(0)).floatValue(), rowTop, 32.0F, rowHeight, 14.0F, Color.rgb(122, 137, 159), 512);
            float metaWidth = 94.0F - metaPadding;
            ArrayList leagueLines = wrapText(paint, match.leagueName, metaWidth, 11.0F);
            float metaLeft = ((Number) columnLefts.get(1)).floatValue();
            float halfRow = rowHeight / half;
            // League lines fill the top half of the meta cell and the match time fills the bottom
            // half, each centered in its half.
            drawLinesWithFlags(paint, canvas, leagueLines, metaLeft, rowTop, 94.0F, halfRow, 11.0F, 0, 768);
            Pattern yearPattern = Pattern.compile("^\\d{4}-");
            // These patterns strip a leading four-digit year with its dash and trailing ":ss"
            // seconds, so a value in the form year-MM-DD HH:mm:ss keeps only "MM-DD HH:mm". Values
            // without those parts pass through unchanged.
            String withoutYear = yearPattern.matcher(match.matchTime).replaceAll("");
            Pattern secondsPattern = Pattern.compile(":\\d{2}$");
            String shortTime = secondsPattern.matcher(withoutYear).replaceAll("");
            drawLinesWithFlags(paint, canvas, wrapText(paint, shortTime, metaWidth, 9.0F), ((Number) columnLefts.get(1)).floatValue(), rowTop + halfRow, 94.0F, halfRow, 9.0F,
                    Color.rgb(122, 137, 159), 512);
            drawLinesWithFlags(paint, canvas, (List) homeLines.get(rowIndex), ((Number) columnLefts.get(2)).floatValue(), rowTop, teamWidth, rowHeight, 18.0F, 0,
                    256);
            // The VS label is 24 pixels wide and reuses the cardPadding gap, so the away team
            // starts at 150 + 198 + 24 = 372 and ends at 570.
            drawLinesWithFlags(paint, canvas, CollectionsKt.listOf("VS"), ((Number) columnLefts.get(2)).floatValue() + teamWidth, rowTop, 24.0F, rowHeight, 10.0F,
                    Color.rgb(122, 137, 159), 512);
            drawLinesWithFlags(paint, canvas, (List) awayLines.get(rowIndex), ((Number) columnLefts.get(2)).floatValue() + teamWidth + cardPadding, rowTop, teamWidth, rowHeight,
                    18.0F, 0, 256);
            drawLines(paint, canvas, (List) choiceLines.get(rowIndex), ((Number) columnLefts.get(3)).floatValue(), rowTop, 156.0F, rowHeight, 16.0F,
                    Color.rgb(40, 94, 175), true, true);
            paint.setColor(Color.rgb(223, 231, 241));
            // rowTop moves to this row's bottom before the 1-pixel divider is drawn along that
            // edge, and the next row starts there.
            rowTop = rowBottom;
            canvas.drawRect(24.0F, rowBottom - 1, 726.0F, rowTop, paint);
            rowIndex = nextRow;
        }
        paint.setColor(Color.rgb(243, 247, 253));
        canvas.drawRect(24.0F, footerTop, 726.0F, footerTop + 50, paint);
        // Bets times multiplier times 2 per bet; summary.amount in the total line must come from
        // the same computation, which computeSummary provides.
        drawTextWithFlags(paint, canvas, summary.count + "注 · " + times + "倍 · 每注2元", 36.0F, footerTop + 30, 17.0F, 0,
                448);
        String total = "合计 ¥" + summary.amount;
        // Paint size and bold typeface are set before measuring, so that the total's right edge
        // lands at 714 with the same settings drawTextWithFlags then uses (flags 256 keep bold).
        paint.setTextSize(23.0F);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        drawTextWithFlags(paint, canvas, total, 714.0F - paint.measureText(total), footerTop + 32, 23.0F, Color.rgb(40, 94, 175), 256);
        drawTextWithFlags(paint, canvas,
                "数据来源于网络，仅供参考；模拟选号方案，非购买凭证。",
                24.0F, footerTop + 76, 14.0F, Color.rgb(122, 137, 159), 384);
        drawTextWithFlags(paint, canvas,
                "浮动奖金，以官方公布及实际票面为准。",
                24.0F, footerTop + 98, 14.0F, Color.rgb(122, 137, 159), 384);
        return bitmap;
    }

    /**
     * Resolves the issue shown and priced. First it looks for the issue whose id equals
     * selectedIssueId in the selected tab. Otherwise, among complete issues sorted by
     * RowComparator(0), it takes the first open now, then the first not yet ended, then the last
     * in sorted order. With no complete issues it falls back to the first raw issue, which may be
     * incomplete, and finally null. renderContent, computeSummary and each option view call it
     * again on every pass.
     */
    public final TraditionalIssue getCurrentIssue() {
        TraditionalTab tab = findSelectedIssue();
        if (tab != null) {
            Iterator iterator = tab.issues.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((TraditionalIssue) candidate).id.equals(selectedIssueId));
            TraditionalIssue selected = (TraditionalIssue) candidate;
            if (selected != null) {
                return selected;
            }
        }
        // The tab is looked up again here; with no tab the list is empty and the method ends up
        // returning null.
        TraditionalTab currentTab = findSelectedIssue();
        List issueList;
        if (currentTab != null) {
            issueList = currentTab.issues;
        } else {
            issueList = null;
        }
        if (issueList == null) {
            issueList = EmptyList.INSTANCE;
        }
        long now = System.currentTimeMillis();
        ArrayList completeIssues = new ArrayList<>();
        Iterator iterator = issueList.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((TraditionalIssue) item).complete) {
                completeIssues.add(item);
            }
        }
        List sorted = CollectionsKt.sortedWith(completeIssues, new RowComparator(0));
        // Prefer the issue that is open right now, then the next one to close, then the last one.
        Iterator sortedIterator = sorted.iterator();
        Object found;
        TraditionalIssue issue;
        do {
            if (!sortedIterator.hasNext()) {
                found = null;
                break;
            }
            found = sortedIterator.next();
            issue = (TraditionalIssue) found;
        } while (issue.startAt > now || issue.endAt <= now);
        TraditionalIssue current = (TraditionalIssue) found;
        if (current == null) {
            Iterator upcomingIterator = sorted.iterator();
            Object upcoming;
            do {
                if (!upcomingIterator.hasNext()) {
                    upcoming = null;
                    break;
                }
                upcoming = upcomingIterator.next();
            } while (((TraditionalIssue) upcoming).endAt <= now);
            current = (TraditionalIssue) upcoming;
            if (current == null) {
                TraditionalIssue latest = (TraditionalIssue) (!sorted.isEmpty() ? sorted.get(sorted.size() - 1) : null);
                if (latest == null) {
                    return (TraditionalIssue) CollectionsKt.firstOrNull(issueList);
                }
                return latest;
            }
            return current;
        }
        return current;
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values. Example:
     * density 2.75 and 4 dp give 11.0 + 0.5, which truncates to 11.
     */
    public final int toPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final TraditionalFootballBinding getBinding() {
        return (TraditionalFootballBinding) this.binding.getValue();
    }

    /**
     * Every view made here starts in the dark slate text color without font padding; callers
     * override the color where needed.
     */
    public final TextView createTextView(String text, float textSp, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSp);
        textView.setTextColor(Color.rgb(30, 41, 59));
        textView.setIncludeFontPadding(false);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    /**
     * Does nothing while a request is running or the activity is going away. Clearing
     * statusOverride drops the last error notice. With no current issue it renders first, so the
     * user sees the loading notice while waiting. The request is enqueued with DispatchAdapter(12,
     * this) as its callback and stored for cancelling on destroy.
     */
    public final void refreshData() {
        if (!this.loading && !isFinishing() && !isDestroyed()) {
            this.loading = true;
            this.statusOverride = "";
            if (getCurrentIssue() == null) {
                renderContent();
            }
            Request.Builder requestBuilder = new Request.Builder();
            // Trailing slashes are trimmed from the host so it joins the path with exactly one
            // slash.
            requestBuilder.url(StringsKt.trimEnd(ApiHost.of("https://api.lottery.example/"), '/') + "/api/sports-lottery/traditional/snapshot");
            requestBuilder.get();
            Request request = requestBuilder.build();
            Call call = ((OkHttpClient) this.httpClient.getValue()).newCall(request);
            call.enqueue(new DispatchAdapter(12, this));
            this.snapshotCall = call;
        }
    }

    /**
     * Colors one option view from the current selections. Disabled wins over selected, so a picked
     * option on an incomplete issue shows the grey disabled style, while setSelected still records
     * that it is picked.
     */
    public final void styleSelection(TextView view, String key, String option) {
        Set selectedSet = (Set) this.selections.get(key);
        if (selectedSet == null) {
            selectedSet = EmptySet.INSTANCE;
        }
        boolean selected = selectedSet.contains(option);

        String textColor = "#334155";
        String backgroundColor = "#FFFFFF";

        if (!view.isEnabled()) {
            textColor = "#94A3B8";
            backgroundColor = "#F1F5F9";
        } else if (selected) {
            textColor = "#FFFFFF";
            backgroundColor = "#2563EB";
        }

        view.setSelected(selected);
        view.setTextColor(Color.parseColor(textColor));
        view.setBackground(createRoundedBackground(backgroundColor));
    }

    /**
     * Rebuilds the whole screen from state on each call: type chips, issue bar, notice, one card
     * per match, footer and summary. All old views are removed, so listeners and views from
     * earlier passes are dropped. The scroll offset is read first and passed to a DelayedUiTask
     * posted on the scroll view, so the new content is handled only after the views have been
     * replaced.
     */
    public final void renderContent() {
        LinkedHashMap selectedSelections = this.selectionViews;
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        int scrollY = this.getBinding().scrollView.getScrollY();
        this.getBinding().typeTabs.removeAllViews();

        Triple[] tabs = new Triple[]{
                new Triple("sfc", "sfc", "胜负彩"),
                new Triple("sfc", "r9", "任选9场"),
                new Triple("bqc", "sfc", "6场半全场"),
                new Triple("jqc", "sfc", "4场进球")
        };
        for (Object item : CollectionsKt.listOf(tabs)) {
            Triple tab = (Triple) item;
            String type = (String) tab.getFirst();
            String mode = (String) tab.getSecond();
            String label = (String) tab.getThird();
            // A chip is selected when its type matches, and for "sfc" also its mode. Example:
            // selectedType "bqc" highlights the bqc chip whatever selectedMode holds, while "sfc"
            // with mode "r9" highlights only the choose-9 chip.
            boolean selected = Intrinsics.areEqual(this.selectedType, type) && (!Intrinsics.areEqual(type, "sfc") || Intrinsics.areEqual(this.selectedMode, mode));
            TextView chip = this.createTextView(label, 12.0F, selected);
            chip.setGravity(Gravity.CENTER);
            chip.setSingleLine();
            String chipTextColor = "#24364B";
            if (selected) {
                chipTextColor = "#1D4ED8";
            }
            chip.setTextColor(Color.parseColor(chipTextColor));
            chip.setSelected(selected);
            chip.setFocusable(true);
            chip.setContentDescription(label.concat(selected ? " 已选择" : ""));
            if (selected) {
                chip.setBackground(this.createRoundedBackground("#FFFFFF"));
                chip.setElevation((float) this.toPx(1));
            }
            // The handler receives the chip's type and mode, which is how a tap changes
            // selectedType and selectedMode.
            chip.setOnClickListener(new ActivityClickHandler(this, type, mode, 4));
            this.getBinding().typeTabs.addView(chip, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        }
        TraditionalIssue issue = this.getCurrentIssue();
        this.getBinding().issueBar.removeAllViews();
        LinearLayout issueInfo = new LinearLayout(this);
        issueInfo.setOrientation(LinearLayout.VERTICAL);
        issueInfo.setGravity(Gravity.CENTER_VERTICAL);
        // Tapping the issue title area uses listener index 9.
        issueInfo.setOnClickListener(new TraditionalFootballClickListener(this, 9));
        String issueTitle;
        if (issue == null || (issueTitle = StringConcat.concat("第 ", issue.issue, " 期")) == null) {
            issueTitle = "暂无期次";
        }
        TextView issueText = this.createTextView(issueTitle, 13.0F, true);
        issueText.setPadding(0, 0, 0, this.toPx(5));
        // The chevron is mutated and tinted grey separately from the one applyTheme tints, so the
        // two do not share tint state.
        Drawable chevron = this.getDrawable(2131165565);
        if (chevron != null) {
            Drawable tinted = chevron.mutate();
            if (tinted != null) {
                tinted.setTint(Color.rgb(122, 137, 159));
                tinted.setBounds(0, 0, this.toPx(10), this.toPx(10));
                issueText.setCompoundDrawables(null, null, tinted, null);
                issueText.setCompoundDrawablePadding(this.toPx(5));
            }
        }
        issueInfo.addView(issueText);
        String deadlineText;
        if (issue != null) {
            Pattern yearPattern = Pattern.compile("^\\d{4}-");
            String withoutYear = yearPattern.matcher(issue.endTime).replaceAll("");
            Pattern secondsPattern = Pattern.compile(":\\d{2}$");
            String shortDeadline = secondsPattern.matcher(withoutYear).replaceAll("");
            deadlineText = "截止 ".concat(shortDeadline);
            if (deadlineText == null) {
                deadlineText = "";
            }
        } else {
            deadlineText = "";
        }
        TextView deadlineView = this.createTextView(deadlineText, 10.0F, false);
        deadlineView.setTextColor(Color.rgb(122, 137, 159));
        issueInfo.addView(deadlineView);
        this.getBinding().issueBar.addView(issueInfo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        ViewGroup issueBar = this.getBinding().issueBar;
        ImageView refreshButton = new ImageView(this);
        refreshButton.setImageResource(2131165610);
        refreshButton.setColorFilter(Color.rgb(122, 137, 159));
        refreshButton.setPadding(this.toPx(8), this.toPx(8), this.toPx(8), this.toPx(8));
        refreshButton.setContentDescription("刷新赛程");
        refreshButton.setBackground(this.createRoundedBackground("#F3F7FD"));
        // The refresh button is disabled while a request is running, in step with the loading
        // guard in refreshData.
        refreshButton.setEnabled(!this.loading);
        refreshButton.setOnClickListener(new TraditionalFootballClickListener(this, 0));
        issueBar.addView(refreshButton, new LinearLayout.LayoutParams(this.toPx(34), this.toPx(34)));
        ViewGroup container = this.getBinding().matchContainer;
        container.removeAllViews();
        // Cleared before the cards are rebuilt, so the map only refers to option views that are on
        // screen.
        selectedSelections.clear();
        String notice;
        // Notice priority: a non-blank override, then loading or empty when there is no issue,
        // then the incomplete-schedule warning, then the staleness warning. An empty notice adds
        // no view.
        if (!StringsKt.isBlank(this.statusOverride)) {
            notice = this.statusOverride;
        } else if (issue == null) {
            if (this.loading) {
                notice = "赛程加载中…";
            } else {
                notice = "暂无可展示的对阵";
            }
        } else if (!issue.complete) {
            notice = "本期赛程待补齐，暂不能生成方案";
        } else {
            TraditionalTab currentTab = this.findSelectedIssue();
            // Warn when the schedule is marked stale or is older than 30 minutes.
            if (currentTab != null && !currentTab.stale && System.currentTimeMillis() - currentTab.updatedAt <= 1800000L) {
                notice = "";
            } else {
                notice = "赛程更新稍有延迟，请核对期次";
            }
        }
        if (notice.length() > 0) {
            TextView noticeView = this.createTextView(notice, 12.0F, false);
            noticeView.setPadding(this.toPx(12), this.toPx(10), this.toPx(12), this.toPx(10));
            noticeView.setTextColor(Color.rgb(40, 94, 175));
            noticeView.setBackgroundColor(Color.rgb(243, 247, 253));
            container.addView(noticeView);
        }
        if (issue != null) {
            for (Iterator matchIterator = issue.matches.iterator(); matchIterator.hasNext();) {
                TraditionalMatch match = (TraditionalMatch) matchIterator.next();
                LinearLayout card = new LinearLayout(this);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setTag("traditional-match-" + match.position);
                card.setBackgroundColor(-1);
                card.setPadding(this.toPx(12), this.toPx(10), this.toPx(12), this.toPx(11));
                // Compact mode applies below 360 dp of screen width. Example: 1080 px at density 3
                // is exactly 360 dp, so it is not compact, while 1080 px at density 3.5 (about 309
                // dp) is.
                boolean compact = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density
                        < 360.0F;
                LinearLayout metaRow = new LinearLayout(this);
                metaRow.setGravity(Gravity.CENTER_VERTICAL);
                int number = match.position;
                metaRow.setTag("traditional-meta-" + number);
                TextView numberView = this.createTextView(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1)),
                        10.0F, true);
                numberView.setGravity(Gravity.CENTER_VERTICAL);
                numberView.setSingleLine();
                numberView.setTextColor(Color.rgb(40, 94, 175));
                metaRow.addView(numberView, new LinearLayout.LayoutParams(this.toPx(16), this.toPx(25)));
                float leagueSize = compact ? 8.0F : 9.0F;
                String league = match.leagueName;
                TextView leagueView = this.createTextView(league, leagueSize, false);
                leagueView.setSingleLine();
                leagueView.setEllipsize(TextUtils.TruncateAt.END);
                // Stable per-league color picked from the league name's hash.
                int hash = 0;
                for (int i = 0; i < league.length(); i++) {
                    hash = hash * 31 + league.charAt(i);
                }
                // The loop gives the same value as String.hashCode, wrapping on overflow. Masking
                // to an unsigned 32-bit value keeps the remainder in 0 to 5, even for names whose
                // hash is negative.
                leagueView.setTextColor(Color.parseColor(CollectionsKt.listOf(new String[]{"#346BB1", "#9B5261", "#9B753B",
                        "#418776", "#7461A5", "#526C87"}).get((int) ((hash & 0xffffffffL) % 6))));
                leagueView.setGravity(Gravity.CENTER_VERTICAL);
                ViewGroup.MarginLayoutParams leagueParams = new LinearLayout.LayoutParams(this.toPx(27), this.toPx(25));
                leagueParams.setMarginStart(this.toPx(3));
                metaRow.addView(leagueView, leagueParams);
                Pattern yearPattern = Pattern.compile("^\\d{4}-");
                String withoutYear = yearPattern.matcher(match.matchTime).replaceAll("");
                Pattern secondsPattern = Pattern.compile(":\\d{2}$");
                String shortTime = secondsPattern.matcher(withoutYear).replaceAll("");
                TextView timeView = this.createTextView(shortTime, compact ? 8.0F : 9.0F, false);
                timeView.setSingleLine();
                timeView.setTextColor(Color.rgb(122, 137, 159));
                timeView.setGravity(Gravity.CENTER_VERTICAL);
                timeView.setTag("traditional-time-" + number);
                ViewGroup.MarginLayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, this.toPx(25));
                timeParams.setMarginStart(this.toPx(3));
                timeParams.setMarginEnd(this.toPx(4));
                metaRow.addView(timeView, timeParams);
                LinearLayout teamsRow = new LinearLayout(this);
                teamsRow.setGravity(Gravity.CENTER_VERTICAL);
                float homeSize = compact ? 10.5F : 12.0F;
                String home = match.homeTeam;
                TextView homeView = this.createTextView(home, homeSize, true);
                homeView.setSingleLine();
                TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                homeView.setEllipsize(truncateAt);
                homeView.setGravity(Gravity.CENTER);
                homeView.setTag("traditional-home-" + number);
                homeView.setContentDescription(home);
                teamsRow.addView(homeView, new LinearLayout.LayoutParams(0, this.toPx(25), 1.0F));
                TextView vsView = this.createTextView("VS", 9.0F, false);
                vsView.setGravity(Gravity.CENTER);
                vsView.setTextColor(Color.rgb(122, 137, 159));
                teamsRow.addView(vsView, new LinearLayout.LayoutParams(this.toPx(14), this.toPx(25)));
                float awaySize = compact ? 10.5F : 12.0F;
                String away = match.awayTeam;
                TextView awayView = this.createTextView(away, awaySize, true);
                awayView.setSingleLine();
                awayView.setEllipsize(truncateAt);
                awayView.setGravity(Gravity.CENTER);
                awayView.setTag("traditional-away-" + number);
                awayView.setContentDescription(away);
                teamsRow.addView(awayView, new LinearLayout.LayoutParams(0, this.toPx(25), 1.0F));
                metaRow.addView(teamsRow, new LinearLayout.LayoutParams(0, this.toPx(25), 1.0F));
                card.addView(metaRow);
                // Each position of the match becomes one row of option views; the positions come
                // from TraditionalUtils.marketsFor for the selected type.
                for (TraditionalPosition position : (List<TraditionalPosition>) TraditionalUtils.marketsFor(this.selectedType, match)) {
                    LinearLayout optionRow = new LinearLayout(this);
                    optionRow.setGravity(Gravity.CENTER_VERTICAL);
                    if (!Intrinsics.areEqual(this.selectedType, "sfc")) {
                        // Types other than "sfc" show the position label with "进球" removed in a 30
                        // dp column before the options.
                        TextView labelView = this.createTextView(StringsKt.replace(position.label, "进球", "", false), 10.0F, false);
                        labelView.setGravity(Gravity.CENTER);
                        labelView.setTextColor(Color.rgb(122, 137, 159));
                        optionRow.addView(labelView, new LinearLayout.LayoutParams(this.toPx(30), this.toPx(39)));
                    }
                    Iterator optionIterator = position.values.iterator();
                    int optionIndex = 0;
                    while (optionIterator.hasNext()) {
                        Object optionItem = optionIterator.next();
                        int nextOption = optionIndex + 1;
                        if (optionIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String option = (String) optionItem;
                        // "jqc" options read as the number plus "球"; the others map "3" to home
                        // win, "1" to draw and any other value to away win, so "0" becomes "0 客胜".
                        TextView optionView = this.createTextView(Intrinsics.areEqual(this.selectedType, "jqc") ? option.concat(" 球")
                                : StringConcat.concat(option, " ",
                                Intrinsics.areEqual(option, "3") ? "主胜" : Intrinsics.areEqual(option, "1") ? "平" : "客胜"),
                                12.0F, true);
                        optionView.setGravity(Gravity.CENTER);
                        TraditionalIssue currentIssue = this.getCurrentIssue();
                        // Options can be tapped only when the current issue is complete;
                        // styleSelection then shows the disabled colors.
                        optionView.setEnabled(currentIssue != null && currentIssue.complete);
                        optionView.setContentDescription(number + " " + position.label + " " + option);
                        String key = position.key;
                        this.styleSelection(optionView, key, option);
                        // The view is registered with its key and option so that code holding only
                        // the view can find its selection.
                        selectedSelections.put(optionView, new Pair(key, option));
                        optionView.setOnClickListener(new ActivityClickHandler(this, position, option, 2));
                        ViewGroup.MarginLayoutParams optionParams = new LinearLayout.LayoutParams(0, this.toPx(39), 1.0F);
                        // In "sfc" rows the first option sits flush with the card edge; in other
                        // types a label precedes it, so every option gets the 4 dp start margin.
                        if (optionIndex > 0 || !Intrinsics.areEqual(this.selectedType, "sfc")) {
                            optionParams.setMarginStart(this.toPx(4));
                        }
                        optionRow.addView(optionView, optionParams);
                        optionIndex = nextOption;
                    }
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    rowParams.topMargin = this.toPx(6);
                    card.addView(optionRow, rowParams);
                }
                String result = match.result;
                // The result line appears only for a non-blank result.
                if (!StringsKt.isBlank(result)) {
                    TextView resultView = this.createTextView("赛果 ".concat(result), 10.0F, false);
                    resultView.setTextColor(Color.rgb(122, 137, 159));
                    resultView.setPadding(0, this.toPx(6), 0, 0);
                    card.addView(resultView);
                }
                LinearLayout wrapper = new LinearLayout(this);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                wrapper.addView(card);
                View divider = new View(this);
                divider.setBackgroundColor(Color.rgb(223, 231, 241));
                wrapper.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.toPx(1)));
                container.addView(wrapper, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        TextView footer = this.createTextView("数据来源于网络，仅供参考；模拟选号方案，非购买凭证。",
                10.0F, false);
        footer.setPadding(this.toPx(12), this.toPx(12), this.toPx(12), this.toPx(16));
        footer.setTextColor(Color.rgb(122, 137, 159));
        container.addView(footer);
        // The summary is refreshed after every rebuild, so the footer always matches the
        // selections just drawn.
        updateSummary();
        getBinding().scrollView.post(new DelayedUiTask(scrollY, 2, this));
    }

    // Re-renders once the user has not touched the screen for 150 ms.
    public final void scheduleRefresh() {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        // Example: the last touch ended 100 ms ago, so remaining is 50 and ReloadTask is posted
        // after 50 ms. If a finger is still down it is posted after a fixed 50 ms instead. Only
        // when no finger is down and 150 ms have passed does it render at once.
        long idleDelayMs = 150L;
        long quietMs = SystemClock.uptimeMillis() - this.lastTouchTime;
        long remaining = idleDelayMs - quietMs;
        boolean isTouching = this.touching;
        if (!isTouching && remaining <= 0L) {
            this.renderContent();
            return;
        }
        this.mainHandler.postDelayed(new ReloadTask(this, 0), isTouching ? 50L : remaining);
    }

    /**
     * Writes the multiplier, the picked-match and bet counts, and the price from a fresh
     * computeSummary result; computeSummary's status text is not shown here.
     */
    public final void updateSummary() {
        TraditionalSummary summary = this.computeSummary();
        this.getBinding().multiplierText.setText(this.multiplier + "倍");
        this.getBinding().summaryText.setText("已选 " + summary.selected + " 场 · " + summary.count + " 注");
        this.getBinding().priceText.setText("¥" + summary.amount);
    }

    /**
     * Shows content as a full-width bottom sheet whose height is a fraction of the screen height;
     * for example, a ratio of 0.6 on a 2400-pixel screen gives 1440 pixels. The popup is focusable
     * and closes on an outside touch. Its dismiss listener and a TaskRunner posted on its content
     * view both receive this exact popup instance.
     */
    public final void showPopup(ViewGroup content, float heightRatio) {
        PopupWindow currentPopup = this.popupWindow;
        if (currentPopup != null) {
            currentPopup.dismiss();
        }
        int contentHeight = (int) (getResources().getDisplayMetrics().heightPixels * heightRatio);
        // -1 is MATCH_PARENT width; the final true makes the popup focusable.
        PopupWindow newPopup = new PopupWindow(content, -1, contentHeight, true);
        newPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        newPopup.setOutsideTouchable(true);
        newPopup.setElevation(this.toPx(8));
        this.popupWindow = newPopup;
        newPopup.setOnDismissListener(new PopupDismissListener(this, newPopup, 0));
        newPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        newPopup.getContentView().post(new TaskRunner(newPopup, 9, this));
    }

    /**
     * Every rounded background shares the 5 dp corner and the 1-pixel light blue border; only the
     * fill color varies.
     */
    public final GradientDrawable createRoundedBackground(String colorHex) {
        GradientDrawable drawable = new GradientDrawable();
        int fillColor = Color.parseColor(colorHex);
        drawable.setColor(fillColor);
        int cornerRadius = this.toPx(5);
        drawable.setCornerRadius((float) cornerRadius);
        int borderColor = Color.rgb(219, 229, 244);
        int borderWidth = 1;
        drawable.setStroke(borderWidth, borderColor);
        return drawable;
    }

    /**
     * Returns the first loaded tab whose type equals selectedType, or null when none matches or
     * nothing is loaded yet.
     */
    public final TraditionalTab findSelectedIssue() {
        Iterable issueList = (Iterable) this.issues;
        Iterator iterator = issueList.iterator();
        Object matchedTab = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((TraditionalTab) candidate).type.equals(this.selectedType)) {
                matchedTab = candidate;
                break;
            }
        }

        return (TraditionalTab) matchedTab;
    }

    /**
     * Counts bets for the current issue. For each position it counts the selected options that
     * appear in that position's values, so unknown stored options add nothing. Choose-9 ("sfc"
     * with "r9") sums, over every set of exactly 9 matches, the product of their first-position
     * counts. Other supported types multiply all position counts, so a single empty position makes
     * the count 0. It also counts matches with any choice and derives the status text.
     */
    public final TraditionalSummary computeSummary() {
        String type = this.selectedType;
        String mode = this.selectedMode;
        findSelectedIssue();
        TraditionalIssue currentIssue = this.getCurrentIssue();
        LinkedHashMap choices = this.selections;
        int times = this.multiplier;
        System.currentTimeMillis();
        EmptySet emptySet = EmptySet.INSTANCE;
        long bets;
        if (currentIssue != null) {
            List matches = currentIssue.matches;
            ArrayList counts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
            Iterator matchIterator = matches.iterator();
            while (matchIterator.hasNext()) {
                List positions = TraditionalUtils.marketsFor(type, (TraditionalMatch) matchIterator.next());
                ArrayList positionCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
                for (TraditionalPosition position : (List<TraditionalPosition>) positions) {
                    Set chosen = (Set) choices.get(position.key);
                    if (chosen == null) {
                        chosen = emptySet;
                    }
                    int count;
                    if (chosen.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator chosenIterator = chosen.iterator();
                        count = 0;
                        while (chosenIterator.hasNext()) {
                            String option = (String) chosenIterator.next();
                            if (position.values.contains(option) && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    positionCounts.add(Long.valueOf(count));
                }
                counts.add(positionCounts);
            }
            boolean isSfc = type.equals("sfc");
            bets = 1L;
            // Only the first position's count is used for each match in choose-9.
            if (isSfc && mode.equals("r9")) {
                // ways[k] is the number of bets that use exactly k of the matches seen so far.
                long[] ways = new long[10];
                ways[0] = 1L;
                Iterator countIterator = counts.iterator();
                while (true) {
                    boolean hasNext = countIterator.hasNext();
                    int slot = 9;
                    if (!hasNext) {
                        break;
                    }
                    List matchCounts = (List) countIterator.next();
                    // Walking the slots from 9 down to 1 reads ways[slot - 1] before this match
                    // updates it, so each match is counted at most once per bet. Example: ten
                    // matches with one pick each give C(10,9) = 10; if one of them has two picks,
                    // the 9 sets that include it count twice, giving 9 * 2 + 1 = 19.
                    for (; slot > 0; slot--) {
                        long current = ways[slot];
                        long previous = ways[slot - 1];
                        ways[slot] = ((Number) CollectionsKt.first(matchCounts)).longValue() * previous + current;
                    }
                }
                bets = ways[9];
            } else if (!matches.isEmpty() && TraditionalUtils.SUPPORTED_TYPES.contains(type)) {
                ArrayList flat = new ArrayList<>();
                for (Iterable positionCounts : (ArrayList<Iterable>) counts) {
                    CollectionsKt.addAll(flat, positionCounts);
                }
                // Example for "bqc": six matches with two positions each, every position with one
                // pick except one with two, give 1 * ... * 2 = 2 bets.
                for (Number count : (ArrayList<Number>) flat) {
                    bets *= count.longValue();
                }
            } else {
                bets = 0L;
            }
        } else {
            bets = 0L;
        }
        int selectedMatches;
        if (currentIssue != null) {
            List matches = currentIssue.matches;
            if (matches.isEmpty()) {
                selectedMatches = 0;
            } else {
                // A match is counted once as soon as any of its positions has a non-empty stored
                // set, even if none of those options is in the position's values.
                Iterator matchIterator = matches.iterator();
                selectedMatches = 0;
                while (matchIterator.hasNext()) {
                    List positions = TraditionalUtils.marketsFor(type, (TraditionalMatch) matchIterator.next());
                    if (positions.isEmpty()) {
                        continue;
                    }
                    Iterator positionIterator = positions.iterator();
                    while (positionIterator.hasNext()) {
                        Collection chosen = (Set) choices.get(((TraditionalPosition) positionIterator.next()).key);
                        if (chosen == null) {
                            chosen = emptySet;
                        }
                        if (!chosen.isEmpty()) {
                            if (++selectedMatches < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            selectedMatches = 0;
        }
        // Status order: no issue; an incomplete issue or a match count different from
        // TraditionalUtils.matchCount(type); zero bets, with a type-specific prompt; a multiplier
        // outside 1 to 99; otherwise empty.
        String statusText = currentIssue == null ? "暂无真实期次，请稍后刷新"
                : currentIssue.complete && currentIssue.matches.size() == TraditionalUtils.matchCount(type)
                ? bets == 0L
                ? type.equals("bqc")
                ? "请完成6场比赛的半场和全场选择"
                : type.equals("jqc")
                ? "请完成4场比赛双方球队的进球选择"
                : mode.equals("r9") ? "请至少完成9场胜平负选择"
                : "请完成全部14场选择"
                : 1 <= times && times < 100 ? "" : "倍数需为1至99"
                : "本期赛程不完整，暂不能生成方案";
        // The amount is 2 per bet, as printed on the share image footer, times bets times the
        // value d_2.coerceIn returns for times and the bounds 1 and 99.
        return new TraditionalSummary(selectedMatches, bets, 2 * bets * d_2.coerceIn(times, 1, 99), statusText);
    }

    // Tracks touches so that re-rendering waits until the user stops interacting.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves leave both fields
        // unchanged, and every event still goes to super, so tracking never consumes input.
        int actionMasked = event.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                this.touching = false;
                this.lastTouchTime = SystemClock.uptimeMillis();
            }
        } else {
            this.touching = true;
            this.lastTouchTime = SystemClock.uptimeMillis();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onBackPressed() {
        // While the popup is showing, back only dismisses it and the activity stays open.
        PopupWindow window = this.popupWindow;
        if (window != null && window.isShowing()) {
            PopupWindow current = this.popupWindow;
            if (current != null) {
                current.dismiss();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is dismissed because its height was computed from the old screen height.
        PopupWindow window = this.popupWindow;
        if (window != null) {
            window.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        // Removing every callback stops a pending render or refresh from running on a destroyed
        // activity, and cancelling the call stops the snapshot request.
        this.mainHandler.removeCallbacksAndMessages(null);
        Call call = this.snapshotCall;
        if (call != null) {
            call.cancel();
        }
        PopupWindow window = this.popupWindow;
        if (window != null) {
            window.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only the one-minute task is removed; deferred renders from scheduleRefresh stay queued
        // and still check isFinishing when they run.
        this.mainHandler.removeCallbacks(this.refreshTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The theme is reloaded, and removing the task before posting keeps at most one instance
        // queued, 60,000 ms (one minute) after each resume.
        this.applyTheme();
        Handler handler = this.mainHandler;
        RepeatingRunnable task = this.refreshTask;
        handler.removeCallbacks(task);
        handler.postDelayed(task, 60000L);
    }

    @Override
    public final View getContentView() {
        // The root layout of the lazily built binding becomes the activity's content view.
        LinearLayout root = this.getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBar;
    }

    /** True while a plan image is being generated; PreviewImageUpdateTask clears it. */
    public boolean refreshPending;

    /**
     * Recomputes the footer only, without rebuilding the match cards.
     */
    public final void refreshSummary() {
        updateSummary();
    }
}
