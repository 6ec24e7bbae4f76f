/*
 * Builds a store share poster and the screen that previews it. onViewReady assembles a header with
 * a back button and title, then paints a 1080×1440 bitmap with the store name, domain, a wrapped
 * description, four feature cards, a QR code and a normalized URL. It shows that bitmap in a
 * scrolling column with save, copy and share buttons. Store data, share text, header view and root
 * view are lazy values, each built on first use. The bitmap is kept in previewBitmap, read by
 * saveShareImage and recycled in onDestroy, so saving works only between onViewReady and
 * destruction.
 */
package com.nortaza.caizhantong.ui.activity.shop;


import app.trend.view.DelegatingClickListener;

import app.store.ShareImageHelper;
import app.store.StoreBrandContext;
import app.store.StoreShareTask;
import app.store.StoreVisitTracker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.util.ToastHelper;

import app.style.ViewStyler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.UrlUtils;

import app.dispatch2.ClickListener;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class StoreShareActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved through getStoreInfo, which casts it to StoreBrandContext; every drawing step and
     * the save path read store fields from it.
     */
    public final Lazy brandLazy = LazyKt.lazy(new StoreShareTask(this, DEFAULT_INDEX));
    /**
     * Cast to String in onViewReady and used as the poster's description, which is wrapped to at
     * most three lines.
     */
    public final Lazy shareTextLazy = LazyKt.lazy(new StoreShareTask(this, 1));
    /**
     * Returned as the status bar view and also re-parented into the header built in onViewReady,
     * so the same View instance serves both roles.
     */
    public final Lazy headerViewLazy = LazyKt.lazy(new StoreShareTask(this, 2));
    public final Lazy rootViewLazy = LazyKt.lazy(new StoreShareTask(this, 3));

    /**
     * Holds the poster painted by onViewReady. saveShareImage refuses to save when it is null or
     * recycled, and onDestroy recycles it and clears it.
     */
    public Bitmap previewBitmap;
    /**
     * Gates onRequestPermissionsResult: results for request 1620 trigger a save only while this is
     * true, and the flag is cleared on the first matching result.
     */
    public boolean permissionPending;

    @Override
    public View getStatusBarView() {
        // The lazy value is created once, so repeated calls return the same View that onViewReady
        // attaches to its header.
        return (View) headerViewLazy.getValue();
    }

    /** 布局 */
    @Override
    public View getContentView() {
        return (LinearLayout) rootViewLazy.getValue();
    }

    @Override
    public void onViewReady() {

        ((LinearLayout) this.rootViewLazy.getValue()).removeAllViews();

        LinearLayout root = (LinearLayout) this.rootViewLazy.getValue();
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setBackgroundColor(Color.WHITE);

        View headerContent = (View) this.headerViewLazy.getValue();
        ViewParent headerParent = headerContent.getParent();
        ViewGroup parentGroup;
        // A View can have only one parent, and addView throws if the header view is still attached
        // elsewhere. It is therefore detached from any current parent before being added to the
        // new header.
        if (headerParent instanceof ViewGroup) {
            parentGroup = (ViewGroup) headerParent;
        } else {
            parentGroup = null;
        }
        if (parentGroup != null) {
            parentGroup.removeView((View) this.headerViewLazy.getValue());
        }

        View headerChild = (View) this.headerViewLazy.getValue();
        header.addView(headerChild);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dpToPx(48)));
        TextView backBtn = new TextView(this);
        backBtn.setText("‹");
        backBtn.setGravity(Gravity.CENTER);
        ViewStyler.styleText("#111827", backBtn, 30.0F);
        backBtn.setTypeface(Typeface.DEFAULT_BOLD);
        backBtn.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(52), LinearLayout.LayoutParams.MATCH_PARENT));
        backBtn.setOnClickListener(new ClickListener(11, this));
        titleBar.addView(backBtn);
        TextView titleTv = new TextView(this);
        titleTv.setText("店铺分享图");
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setTextColor(Color.parseColor("#111827"));
        titleTv.setTextSize(17.0F);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        titleBar.addView(titleTv);
        header.addView(titleBar);
        root.addView(header);
        root = (LinearLayout) this.rootViewLazy.getValue();
        ScrollView scrollView = new ScrollView(this);
        scrollView.setClipToPadding(false);
        scrollView.setPadding(this.dpToPx(14), this.dpToPx(14), this.dpToPx(14), 0);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(0, 0, 0, this.dpToPx(26));
        // All poster coordinates below are in pixels of this fixed 1080×1440 canvas, independent
        // of screen density; the ImageView later scales it with FIT_CENTER.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F4F6F8"));
        Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardPaint.setColor(Color.parseColor("#1A2634"));
        canvas.drawRoundRect(new RectF(54.0F, 54.0F, 1026.0F, 386.0F), 28.0F, 28.0F, cardPaint);
        Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#D4A853"));
        canvas.drawCircle(174.0F, 176.0F, 66.0F, accentPaint);
        Paint initialPaint = createPaint(48.0F, -1, true, Paint.Align.CENTER);
        // Takes up to two characters of the avatar text for the gold circle. If those are blank,
        // the first character of the store name is drawn instead.
        String letter = StringsKt.take(this.getStoreInfo().avatarText, 2);
        StoreShareActivity.drawCenteredText(canvas, StringsKt.isBlank(letter) ? StringsKt.take(this.getStoreInfo().name, 1) : letter, 174.0F, 176.0F, initialPaint);
        Paint namePaint = createPaintWithDefaults(this, 52.0F, -1, 8);
        // The name starts at size 52 and shrinks one step at a time until it fits 680 px or
        // reaches size 34. Because this paint is changed in place, it is created fresh for this
        // single use.
        StoreShareActivity.drawShrinkText(canvas, this.getStoreInfo().name, 274.0F, 166.0F, 680.0F, 34.0F, namePaint);
        Paint domainPaint = createPaintWithDefaults(this, 28.0F, Color.parseColor("#E7D39A"), 8);
        StoreShareActivity.drawShrinkText(canvas, this.getStoreInfo().domain, 274.0F, 215.0F, 680.0F, 20.0F, domainPaint);
        Paint statusPaint = createPaintWithDefaults(this, 26.0F, Color.parseColor("#CBD5E1"), 12);
        canvas.drawText("店铺专属工具主页", 274.0F, 263.0F, statusPaint);
        Paint statusBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        statusBadgePaint.setColor(Color.parseColor("#245F47"));
        canvas.drawRoundRect(new RectF(274.0F, 292.0F, 446.0F, 344.0F), 26.0F, 26.0F, statusBadgePaint);
        Paint statusTextPaint = createPaint(23.0F, -1, true, Paint.Align.CENTER);
        StoreShareActivity.drawCenteredText(canvas, "正常开放", 360.0F, 318.0F, statusTextPaint);
        Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setColor(-1);
        canvas.drawRoundRect(new RectF(54.0F, 420.0F, 1026.0F, 1312.0F), 28.0F, 28.0F, bodyPaint);
        Paint heroTitlePaint = createPaint(38.0F, Color.parseColor("#111827"), true, Paint.Align.CENTER);
        canvas.drawText("常用工具集中查看", 540.0F, 494.0F, heroTitlePaint);
        Paint heroSubPaint = createPaint(27.0F, Color.parseColor("#64748B"), false, Paint.Align.CENTER);
        // Wrapping works character by character: a line is closed only when adding the next
        // character would exceed 820 px and the line already has text. A single character wider
        // than 820 px therefore still forms its own line, and blank input yields no lines.
        String desc = (String) this.shareTextLazy.getValue();
        // 按宽度折行，最多显示三行，超出部分以省略号结尾
        ArrayList lines = new ArrayList();
        String input = StringsKt.trim(desc).toString();
        String buffer = "";
        for(int idx = 0; idx < input.length(); ++idx) {
            char ch = input.charAt(idx);
            String candidate = "" + buffer + ch;
            if (buffer.length() > 0 && heroSubPaint.measureText(candidate) > 820.0F) {
                lines.add(buffer);
                buffer = String.valueOf(ch);
            } else {
                buffer = candidate;
            }
        }

        if (buffer.length() > 0) {
            lines.add(buffer);
        }

        ArrayList visibleLines = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.take(lines, 3));
        // Trimming runs only when more than three lines were produced. Characters are removed from
        // the third line until it plus "..." fits 820 px. If it empties completely, the line
        // becomes just "...".
        if (lines.size() > 3 && !visibleLines.isEmpty()) {
            String lastLine = (String) CollectionsKt.last(visibleLines);
            while(lastLine.length() > 0 && heroSubPaint.measureText(lastLine + "...") > 820.0F) {
                lastLine = StringsKt.dropLast(lastLine, 1);
            }

            visibleLines.set(CollectionsKt.getLastIndex(visibleLines), lastLine + "...");
        }

        int lineCounter = 0;

        for (Object e : visibleLines) {
            int index = lineCounter++;
            // Counter wraparound check: the index can only go negative after integer overflow,
            // which would otherwise produce a bad baseline.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            canvas.drawText((String) e, 540.0F, (float) index * 40.0F + 532.0F - heroSubPaint.ascent(), heroSubPaint);
        }
        Iterator labelIndex = CollectionsKt.listOf(new Pair[]{
                new Pair("开", "开奖数据"),
                new Pair("选", "数字彩选号"),
                new Pair("足", "足球资料"),
                new Pair("赛", "球赛选择")
        }).iterator();
        int index = 0;
        while(labelIndex.hasNext()) {
            Object item = labelIndex.next();
            int cardIndex = index++;
            if (cardIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair card = (Pair) item;
            // Cards fill a two-column grid: index 0 is at (126,676), 1 at (552,676), 2 at
            // (126,784) and 3 at (552,784). Each card is 402×86 px.
            int col = cardIndex % 2;
            int row = cardIndex / 2;
            float left = 126.0F + (float) col * 426.0F;
            float top = 676.0F + (float) row * 108.0F;
            String mark = (String) card.getFirst();
            String title = (String) card.getSecond();
            List colors = CollectionsKt.listOf(new String[]{"#EEF4FB", "#EDF7F1", "#F7F2E8", "#F3EFF8"});
            List markColors = CollectionsKt.listOf(new String[]{"#2563EB", "#2D7D5A", "#9A6B2A", "#7C3AED"});
            Paint rowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The colour lists have exactly four entries indexed by cardIndex, so adding a card
            // without adding colours would throw IndexOutOfBoundsException.
            rowPaint.setColor(Color.parseColor((String) colors.get(cardIndex)));
            canvas.drawRoundRect(new RectF(left, top, left + 402.0F, top + 86.0F), 18.0F, 18.0F, rowPaint);
            Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            markPaint.setColor(Color.parseColor((String) markColors.get(cardIndex)));
            canvas.drawCircle(left + 50.0F, top + 43.0F, 28.0F, markPaint);
            Paint markTextPaint = createPaint(25.0F, -1, true, Paint.Align.CENTER);
            StoreShareActivity.drawCenteredText(canvas, mark, left + 50.0F, top + 43.0F, markTextPaint);
            Paint titlePaint = createPaintWithDefaults(this, 28.0F, Color.parseColor("#1F2937"), 8);
            canvas.drawText(title, left + 96.0F, top + 53.0F, titlePaint);
        }

        // When no QR bitmap is returned, both the white QR box and the code are skipped, leaving
        // that area blank while the caption and URL below are still drawn.
        Bitmap qrBitmap = ShareImageHelper.createQrCode(this.getStoreInfo(), 300);
        if (qrBitmap != null) {
            // 780/2 = 390 centres the 300 px code on the 1080 px canvas: 390 + 150 = 540. The
            // white box extends 20 px beyond the code on each side, from (370,882) to (710,1222).
            float qrLeft = 780 / 2.0F;
            Paint qrBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            qrBoxPaint.setColor(-1);
            canvas.drawRoundRect(new RectF(qrLeft - 20.0F, 882.0F, qrLeft + 300.0F + 20.0F, 902.0F + 300.0F + 20.0F), 18.0F, 18.0F, qrBoxPaint);
            canvas.drawBitmap(qrBitmap, null, new RectF(qrLeft, 902.0F, qrLeft + 300.0F, 902.0F + 300.0F), null);
            // The QR bitmap is released right after it is copied onto the poster, because only the
            // poster is kept.
            qrBitmap.recycle();
        }
        Paint storeQrTitlePaint = createPaint(28.0F, Color.parseColor("#111827"), true, Paint.Align.CENTER);
        StoreShareActivity.drawShrinkText(canvas, ViewStyler.concat("扫码进入", this.getStoreInfo().name), 540.0F, 1250.0F, 860.0F, 20.0F, storeQrTitlePaint);
        Paint urlPaint = createPaint(22.0F, Color.parseColor("#2563EB"), true, Paint.Align.CENTER);
        // 规范化店铺网址，统一以 https:// 开头
        StoreBrandContext brand = this.getStoreInfo();
        String displayDomain = StringsKt.trimEnd(StringsKt.trim(brand.domain).toString(), '/');
        if (!StringsKt.startsWith(displayDomain, "https://", true)) {
            if (StringsKt.startsWith(displayDomain, "http://", true)) {
                displayDomain = "https://".concat(displayDomain.substring("http://".length()));
            } else {
                displayDomain = "https://".concat(displayDomain);
            }
        }
        StoreShareActivity.drawShrinkText(canvas, displayDomain, 540.0F, 1286.0F, 860.0F, 16.0F, urlPaint);
        canvas.drawText("用户选择默认保存在自己的设备，店主后台不可见", 540.0F, 1360.0F, createPaint(24.0F, Color.parseColor("#475569"), false, Paint.Align.CENTER));
        canvas.drawText("数据仅供参考 · 理性使用 · 不提供线上购彩", 540.0F, 1404.0F, createPaint(22.0F, Color.parseColor("#94A3B8"), false, Paint.Align.CENTER));
        // Any bitmap from an earlier onViewReady call is replaced here without being recycled.
        // Only the latest one is released in onDestroy.
        this.previewBitmap = bitmap;
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(bitmap);
        preview.setAdjustViewBounds(true);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setContentDescription(this.getStoreInfo().name + "店铺主页分享图预览");
        preview.setBackground(createRoundedBackground("#FFFFFF", "#DDE3E9"));
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(preview);
        TextView note = new TextView(this);
        note.setText("分享图只包含店铺公开信息，不包含用户选号或球赛选择内容。");
        note.setTextColor(Color.parseColor("#64748B"));
        note.setTextSize(12.0F);
        note.setLineSpacing((float) this.dpToPx(2), 1.0F);
        note.setPadding(this.dpToPx(4), this.dpToPx(12), this.dpToPx(4), 0);
        column.addView(note);
        StoreShareTask saveTask = new StoreShareTask(this, 4);
        TextView saveBtn = new TextView(this);
        saveBtn.setText("保存图片");
        saveBtn.setGravity(Gravity.CENTER);
        saveBtn.setTextColor(Color.WHITE);
        saveBtn.setTextSize(15.0F);
        saveBtn.setTypeface(Typeface.DEFAULT_BOLD);
        saveBtn.setBackground(createRoundedBackground("#1A2634", (String) null));
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dpToPx(48));
        saveParams.topMargin = this.dpToPx(16);
        saveBtn.setLayoutParams(saveParams);
        saveBtn.setOnClickListener(new ClickListener(10, saveTask));
        column.addView(saveBtn);
        LinearLayout actionRow = new LinearLayout(this);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dpToPx(46));
        rowParams.topMargin = this.dpToPx(10);
        actionRow.setLayoutParams(rowParams);
        actionRow.addView(createActionButton("复制网址", new StoreShareTask(this, 5), DEFAULT_INDEX));
        // Both buttons have weight 1 and share the row equally. The first has a start margin of 0
        // and an end margin of 5 dp, and the second has a start margin of 5 dp, which leaves a 10
        // dp gap between them.
        actionRow.addView(createActionButton("系统分享", new StoreShareTask(this, 6), 5));
        column.addView(actionRow);
        scrollView.addView(column);
        root.addView(scrollView);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. At density 2.75, 14 dp gives 38.5
     * + 0.5 = 39 px.
     */
    public final int dpToPx(int dp) {
        return (int) ((float) dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final StoreBrandContext getStoreInfo() {
        return (StoreBrandContext) this.brandLazy.getValue();
    }

    public static void drawCenteredText(Canvas canvas, String text, float x, float centerY, Paint paint) {
        // Ascent is negative and descent positive, so offset is the middle of the glyph box
        // relative to the baseline. With ascent -44 and descent 12, the offset is -16 and the
        // baseline lands at centerY + 16, which centres the text vertically on centerY.
        float offset = (paint.descent() + paint.ascent()) / 2.0F;
        canvas.drawText(text, x, centerY - offset, paint);
    }

    public static void drawShrinkText(Canvas canvas, String text, float x, float y, float maxWidth, float minTextSize, Paint paint) {
        // The loop changes the caller's paint permanently and can stop at minTextSize with the
        // text still wider than maxWidth. In that case the text is drawn overflowing rather than
        // clipped.
        while(paint.getTextSize() > minTextSize && paint.measureText(text) > maxWidth) {
            paint.setTextSize(paint.getTextSize() - 1.0F);
        }

        canvas.drawText(text, x, y, paint);
    }

    public static Paint createPaintWithDefaults(StoreShareActivity activity, float textSize, int color, int flags) {
        // Bit 4 of flags turns bold off and alignment is always LEFT. Callers pass 8 for bold text
        // and 12 for regular text, since 12 & 4 = 4.
        boolean bold = (flags & 4) == 0;
        Paint.Align align = Paint.Align.LEFT;
        return createPaint(textSize, color, bold, align);
    }

    public static Paint createPaint(float textSize, int color, boolean bold, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        Typeface baseTypeface = Typeface.DEFAULT;
        int style;
        if (bold) {
            style = 1;
        } else {
            style = 0;
        }

        // Style 1 is Typeface.BOLD and style 0 is Typeface.NORMAL, both derived from the default
        // family.
        paint.setTypeface(Typeface.create(baseTypeface, style));
        return paint;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed colour. A null strokeColor
     * gives a fill-only background with no border, and corners are 8 dp.
     */
    public final GradientDrawable createRoundedBackground(String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius((float) this.dpToPx(8));
        if (strokeColor != null) {
            drawable.setStroke(this.dpToPx(1), Color.parseColor(strokeColor));
        }

        return drawable;
    }

    public final void saveShareImage() {
        Bitmap bitmap = this.previewBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            String slugInput = this.getStoreInfo().slug;
            // Removes every character outside ASCII letters, digits, underscore and hyphen, so "my
            // shop#1" becomes "myshop1". A slug that is empty after this falls back to "store".
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9_-]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(slugInput, "input");
            String safeSlug = pattern.matcher(slugInput).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(safeSlug, "replaceAll(...)");
            String slug = StringsKt.isBlank(safeSlug) ? "store" : safeSlug;
            // The file name has the form czt_store_<slug>_yyyyMMdd_HHmmss.png. Because the
            // timestamp has second resolution, two saves within the same second produce the same
            // name.
            StringBuilder fileName = new StringBuilder().append("czt_store_")
                    .append(slug).append("_")
                    .append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()))
                    .append(".png");
            String result = com.bumptech.glide.d_2.saveBitmapToPictures(this, bitmap, fileName.toString(), "CZT/StoreShare");
            // The save call returns a message string. A message containing "失败" ("failed") counts
            // as failure, so the save is not tracked, but the message is still shown as a toast
            // either way.
            if (!StringsKt.contains(result, "失败", false)) {
                StoreVisitTracker.track(this.getStoreInfo().slug, "save", "store_share");
            }
            ToastHelper.showToast(result);
        } else {
            // Reached when onViewReady has not produced a bitmap yet or onDestroy has already
            // recycled it.
            ToastHelper.showToast("分享图生成失败，请重新进入页面");
        }
    }

    public final TextView createActionButton(String label, Function0 action, int startMarginDp) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        ViewStyler.styleText("#1A2634", button, 14.0F);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setBackground(this.createRoundedBackground("#FFFFFF", "#CBD5E1"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        params.setMarginStart(this.dpToPx(startMarginDp));
        // A zero start margin marks the leftmost button, which alone gets a 5 dp end margin to
        // form half of the gap in the row.
        if (startMarginDp == 0) {
            params.setMarginEnd(this.dpToPx(5));
        }

        button.setLayoutParams(params);
        button.setOnClickListener(new DelegatingClickListener(5, action));
        return button;
    }

    @Override
    public void onDestroy() {
        // Recycling releases the large pixel buffer immediately, and nulling the field makes any
        // later saveShareImage call show the failure toast instead of touching a recycled bitmap.
        if (previewBitmap != null) {
            Bitmap bitmap = previewBitmap;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        previewBitmap = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1620 is handled, and only while a save is pending. The flag is cleared
        // before the results are checked, so a denied or empty result leaves nothing pending.
        if (requestCode == 1620 && permissionPending) {
            permissionPending = false;
            if (grantResults.length == 0) {
                return;
            }

            int count = grantResults.length;

            for(int idx = 0; idx < count; ++idx) {
                int result = grantResults[idx];
                // Zero is PackageManager.PERMISSION_GRANTED. Any other value, including a denial
                // of just one permission, cancels the save.
                if (result != 0) {
                    return;
                }
            }

            this.saveShareImage();
        }

    }

}
