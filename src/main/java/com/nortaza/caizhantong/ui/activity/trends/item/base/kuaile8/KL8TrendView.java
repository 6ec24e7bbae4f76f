/*
 * Draws a trend chart of up to 100 records as a grid: a left column holds each record's period
 * number and 80 numbered columns follow, under a two-level header with four region labels above
 * the column numbers. onMeasure derives every cell size and text baseline from the width alone.
 * setData copies records into a fixed 100-slot array. onDraw reads both to paint the background,
 * the grid and the header, and then, row by row, each of a record's numbers in its own column, in
 * red where lightList contains it.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8;

import a4.ViewStyler;

import D1.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class KL8TrendView extends View {
    public static final int BG_BLUE = Color.parseColor("#E8F0FE");
    public static final int BG_GRAY = Color.parseColor("#E0E0E0");
    public static final int BG_PINK = Color.parseColor("#FFEBEE");
    /**
     * One number column is the measured width / 81.5, because the chart spans 80 number columns
     * plus a left margin of 1.5 columns; a width of 815 gives 10.
     */
    public float columnWidth;

    public final Paint linePaint;
    public final Paint borderPaint;
    public float gridWidth;
    public float headerHeight;
    /**
     * Despite its name, this is the baseline offset inside a row for each row's period number, and
     * it is computed from smallTextPaint.
     */
    public float headerTextOffset;
    public final Paint hitTextPaint;
    /**
     * Fixed at 100 slots, one per grid row; slots beyond the data given to setData hold null and
     * draw as empty rows.
     */
    public final KuaiLe8Entity[] kls;
    public float leftMargin;

    public final Paint columnPaint;
    public final Paint periodPaint;
    public float periodTextBaseline;

    public final Paint backgroundPaint;
    public float regionTextBaseline;
    public float rowHeight;
    /**
     * Baseline offset inside a row for the number cells, computed from textPaint.
     */
    public float rowTextOffset;
    public final Paint smallHitTextPaint;
    public final Paint smallTextPaint;

    public final Paint textPaint;

    public KL8TrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textPaint = new Paint();
        this.linePaint = new Paint();
        this.periodPaint = new Paint();
        this.smallTextPaint = new Paint();
        this.smallHitTextPaint = new Paint();
        this.hitTextPaint = new Paint();
        this.backgroundPaint = new Paint();
        Paint paint = new Paint();
        this.columnPaint = new Paint();
        this.borderPaint = new Paint();
        this.kls = new KuaiLe8Entity[100];
        // In Android's ARGB int form, -16777216 is opaque black and -65536 opaque red, so normal
        // text is black and highlighted text is red.
        this.textPaint.setColor(-16777216);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.hitTextPaint.setColor(-65536);
        this.hitTextPaint.setTextAlign(Paint.Align.CENTER);
        this.hitTextPaint.setAntiAlias(true);
        this.hitTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.periodPaint.setColor(-16777216);
        this.periodPaint.setTextAlign(Paint.Align.CENTER);
        this.periodPaint.setAntiAlias(true);
        this.periodPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Squeezes the period label horizontally to 80% of its normal width.
        this.periodPaint.setTextScaleX(0.8f);
        this.smallTextPaint.setColor(-16777216);
        this.smallTextPaint.setTextAlign(Paint.Align.CENTER);
        this.smallTextPaint.setAntiAlias(true);
        this.smallHitTextPaint.setColor(-65536);
        this.smallHitTextPaint.setTextAlign(Paint.Align.CENTER);
        this.smallHitTextPaint.setAntiAlias(true);
        int i = BG_GRAY;
        this.linePaint.setColor(i);
        ViewStyler.setStyleStrokeAndColor(this.linePaint, Paint.Style.FILL, 1.0f, this.backgroundPaint, -1);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        paint.setColor(BG_PINK);
        paint.setStyle(Paint.Style.FILL);
        ViewStyler.setColorStyleAndColor(this.columnPaint, BG_BLUE, Paint.Style.FILL, this.borderPaint, i);
        this.borderPaint.setStyle(Paint.Style.FILL);
        // Stroke width 2 makes these lines stand out from the grid: the outer edges, the
        // period-column divider, and the line above any row whose period ends in 001.
        this.borderPaint.setStrokeWidth(2.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.backgroundPaint);
        float f = this.leftMargin;
        float f2 = this.gridWidth;
        // Shaded column bands below the region header
        canvas.drawRect(ViewStyler.scaledOffset(f2, 4.0f, 0.0f, f), this.headerHeight / 2.0f, ViewStyler.scaledOffset(f2, 4.0f, 1.0f, f), (float) getHeight(), this.columnPaint);
        float f3 = this.leftMargin;
        float f4 = this.gridWidth;
        canvas.drawRect(ViewStyler.scaledOffset(f4, 4.0f, 2.0f, f3), this.headerHeight / 2.0f, ViewStyler.scaledOffset(f4, 4.0f, 3.0f, f3), (float) getHeight(), this.columnPaint);
        // Right edge of the grid, 81.5 columns, which is the full measured width: with columnWidth
        // 10 it is 815.
        float f5 = 81.5f * this.columnWidth;
        float f6 = this.rowHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, f5, 0.0f, this.linePaint);
        canvas.drawLine(this.leftMargin, this.headerHeight / 2.0f, f5, this.headerHeight / 2.0f, this.linePaint);
        // 81 vertical lines bound the 80 number columns. They start at the header midline, so the
        // region labels above them sit in undivided cells.
        for (int i2 = 0; i2 <= 80; i2++) {
            float f7 = this.leftMargin + (((float) i2) * this.columnWidth);
            float f8 = this.headerHeight;
            canvas.drawLine(f7, f8 / 2.0f, f7, f6 + f8, this.linePaint);
        }
        // 101 horizontal lines bound the 100 rows, starting at the bottom of the header.
        for (int i3 = 0; i3 <= 100; i3++) {
            float f9 = (((float) i3) * this.rowHeight) + this.headerHeight;
            canvas.drawLine(0.0f, f9, f5, f9, this.linePaint);
        }
        float f10 = this.columnWidth * 81.5f;
        float f11 = 100.0f * this.rowHeight;
        canvas.drawLine(0.0f, 0.0f, 0.0f, f11 + this.headerHeight, this.borderPaint);
        canvas.drawLine(this.leftMargin, 0.0f, this.leftMargin, f11 + this.headerHeight, this.borderPaint);
        canvas.drawLine(f10, 0.0f, f10, f11 + this.headerHeight, this.borderPaint);
        KuaiLe8Entity[] kuaiLe8EntityArr = this.kls;
        if (kuaiLe8EntityArr != null) {
            float f12 = this.regionTextBaseline;
            float f13 = this.periodTextBaseline;
            // Column numbers sit in the lower half of the header, on the region baseline moved
            // down by half the header height.
            float f14 = (this.headerHeight / 2.0f) + f12;
            // Column numbers 1..80 in the header
            int i4 = 1;
            // The loop advances only through the value drawNumberAndNext returns, so it ends only
            // once that value exceeds 80. Each number is centred in its column: for column 1 with
            // columnWidth 10 and leftMargin 15, x = 0.5 × 10 + 15 = 20.
            while (i4 <= 80) {
                i4 = ChartPaintUtil.drawNumberAndNext(i4, canvas, (((float) i4) - 0.5f) * this.columnWidth + this.leftMargin, f14, this.smallTextPaint, i4, 1);
            }
            canvas.drawText("期数", this.leftMargin * 0.5f, f13, this.periodPaint);
            // Each region label is centred over 20 columns. 20/2 = 10 columns in is the centre of
            // columns 1–20, and 60/2, 100/2 and 140/2 give the centres of 21–40, 41–60 and 61–80.
            canvas.drawText("一区", (this.columnWidth * 20.0f) / 2.0f + this.leftMargin, f12, this.textPaint);
            canvas.drawText("二区", (this.columnWidth * 60.0f) / 2.0f + this.leftMargin, f12, this.textPaint);
            canvas.drawText("三区", (this.columnWidth * 100.0f) / 2.0f + this.leftMargin, f12, this.textPaint);
            canvas.drawText("四区", (this.columnWidth * 140.0f) / 2.0f + this.leftMargin, f12, this.textPaint);
            for (int i5 = 0; i5 < 100; i5++) {
                if (i5 < kuaiLe8EntityArr.length) {
                    KuaiLe8Entity kuaiLe8Entity = kuaiLe8EntityArr[i5];
                    if (kuaiLe8Entity != null) {
                        // Only the last three digits are shown, zero-padded, so a period number of
                        // 5123007 becomes "007".
                        String valueOf = String.format("%03d", new Object[]{Integer.valueOf(kuaiLe8Entity.getNo() % 1000)});
                        // 0.75 columns is the centre of the 1.5-column left margin.
                        float f15 = this.columnWidth * 0.75f;
                        // The period label is red when the number is a multiple of 10 or its last
                        // three digits are 001.
                        canvas.drawText(valueOf, f15, (((float) i5) * this.rowHeight) + this.headerTextOffset + this.headerHeight, kuaiLe8Entity.getNo() % 10 == 0 || kuaiLe8Entity.getNo() % 1000 == 1 ? this.smallHitTextPaint : this.smallTextPaint);
                        int no = kuaiLe8Entity.getNo();
                        Paint paint = this.borderPaint;
                        // A period ending in 001 also gets a thick line along the top of its row.
                        if (no % 1000 == 1) {
                            canvas.drawLine(0.0f, (((float) i5) * this.rowHeight) + this.headerHeight, 81.5f * this.columnWidth, (((float) i5) * this.rowHeight) + this.headerHeight, paint);
                        }
                        float f16 = (((float) i5) * this.rowHeight) + this.rowTextOffset + this.headerHeight;
                        int i6 = 1;
                        // Each column is tested against all twenty numbers. A value outside 1 to
                        // 80 is never drawn, and a value repeated in the record is drawn only
                        // once.
                        while (i6 <= 80) {
                            float f17 = this.leftMargin + (((float) i6) - 0.5f) * this.columnWidth;
                            if (kuaiLe8Entity.getN1() == i6 || kuaiLe8Entity.getN2() == i6 || kuaiLe8Entity.getN3() == i6 || kuaiLe8Entity.getN4() == i6 || kuaiLe8Entity.getN5() == i6 || kuaiLe8Entity.getN6() == i6 || kuaiLe8Entity.getN7() == i6 || kuaiLe8Entity.getN8() == i6 || kuaiLe8Entity.getN9() == i6 || kuaiLe8Entity.getN10() == i6 || kuaiLe8Entity.getN11() == i6 || kuaiLe8Entity.getN12() == i6 || kuaiLe8Entity.getN13() == i6 || kuaiLe8Entity.getN14() == i6 || kuaiLe8Entity.getN15() == i6 || kuaiLe8Entity.getN16() == i6 || kuaiLe8Entity.getN17() == i6 || kuaiLe8Entity.getN18() == i6 || kuaiLe8Entity.getN19() == i6 || kuaiLe8Entity.getN20() == i6) {
                                // A null lightList means nothing in the row is highlighted.
                                if (kuaiLe8Entity.getLightList() == null || !kuaiLe8Entity.getLightList().contains(i6)) {
                                    canvas.drawText(String.valueOf(i6), f17, f16, this.textPaint);
                                } else {
                                    canvas.drawText(String.valueOf(i6), f17, f16, this.hitTextPaint);
                                }
                            }
                            i6++;
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Only the width spec is used; the height is derived from it, and any height constraint is
        // ignored.
        int size = MeasureSpec.getSize(i);
        float f = ((float) size) / 81.5f;
        this.columnWidth = f;
        // 2.2058823 × 0.85 = 1.875, so the 100 rows together are 1.875 times the width. A width of
        // 815 gives rowHeight ≈ 15.28 and headerHeight ≈ 22.92.
        this.rowHeight = ((2.2058823f * ((float) size)) * 0.85f) / 100.0f;
        this.headerHeight = this.rowHeight * 1.5f;
        this.leftMargin = 1.5f * f;
        this.gridWidth = 80.0f * f;
        float f2 = ChartPaintUtil.computeTextSize(f, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(f2);
        this.periodPaint.setTextSize(f2);
        this.hitTextPaint.setTextSize(f2);
        this.smallTextPaint.setTextSize(f2 * 0.9f);
        this.smallHitTextPaint.setTextSize(f2 * 0.9f);
        // The height is 100 rows plus the header, each truncated to int: for a width of 815 that
        // is 1528 + 22 = 1550. The max keeps the rows' part at least 1.
        setMeasuredDimension(size, Math.max(1, (int) (this.rowHeight * 100.0f)) + ((int) this.headerHeight));
        Paint paint = this.textPaint;
        // Baselines are computed after the text sizes are set because they use each paint's
        // descent, which depends on that size.
        this.rowTextOffset = ChartPaintUtil.baselineOffset(paint, paint.descent(), 2.0f, this.rowHeight / 2.0f);
        Paint paint2 = this.smallTextPaint;
        this.headerTextOffset = ChartPaintUtil.baselineOffset(paint2, paint2.descent(), 2.0f, this.rowHeight / 2.0f);
        Paint paint3 = this.textPaint;
        this.periodTextBaseline = ChartPaintUtil.baselineOffset(paint3, paint3.descent(), 2.0f, this.headerHeight / 2.0f);
        // Region labels are centred on a quarter of the header height, the middle of its top half,
        // while the period label uses the midpoint of the whole header.
        this.regionTextBaseline = ChartPaintUtil.baselineOffset(paint3, paint3.descent(), 2.0f, (this.headerHeight / 2.0f) / 2.0f);
    }

    public void setData(ArrayList<KuaiLe8Entity> arrayList) {
        int size = arrayList.size();
        // Slots from the new size up to 100 are cleared first so rows from an earlier, longer data
        // set don't stay visible; an empty list sets all 100 slots to null.
        Arrays.fill(this.kls, Math.min(size, this.kls.length), this.kls.length, null);
        for (int i = 0; i < size; i++) {
            KuaiLe8Entity kuaiLe8Entity = arrayList.get(i);
            // Records beyond the first 100 are dropped.
            if (i < this.kls.length) {
                this.kls[i] = kuaiLe8Entity;
            }
        }
        // postInvalidate only schedules a redraw, and it may be called off the UI thread.
        postInvalidate();
    }
}
