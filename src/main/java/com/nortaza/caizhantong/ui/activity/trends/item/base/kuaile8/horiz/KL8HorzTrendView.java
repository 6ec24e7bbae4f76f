/*
 * Draws a sideways trend table: onDraw rotates the canvas 90 degrees, so the 80 number columns run
 * down the screen and up to 40 rows run across it. onMeasure must run before onDraw, because it
 * sets the margins, cell sizes, text sizes and text baselines that onDraw reads from fields.
 * setData copies at most 40 entities into the fixed entries array and schedules a redraw. Each row
 * shows the last three digits of the entity's number, then every one of its values from 1 to 80 in
 * the matching column, in red when the entity's light list contains that value.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz;

import drawing.ChartPaintUtil;

import styling.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class KL8HorzTrendView extends View {
    /**
     * BLUE_BG fills two bands through blueFillPaint, and GREY_LINE colours both grid paints, which
     * differ only in stroke width (1 and 2).
     */
    public static final int PINK_BG = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG = Color.parseColor("#E8F0FE");
    public static final int GREY_LINE = Color.parseColor("#E0E0E0");

    /**
     * One slot per table row, top row first; slots left null by setData are skipped when drawing,
     * so fewer than 40 entities leave blank rows.
     */
    public final KuaiLe8Horiz2Entity[] entries = new KuaiLe8Horiz2Entity[40];

    /**
     * Every text paint is centre-aligned, so each drawText x is a cell centre; textPaint and
     * redTextPaint draw row values, and numberPaint and highlightPaint draw period numbers and
     * header positions.
     */
    public final Paint textPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint numberPaint = new Paint();
    public final Paint highlightPaint = new Paint();

    public final Paint backgroundPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint boldLinePaint = new Paint();
    /**
     * Layout values in rotated canvas units, written by onMeasure: x runs along the view's height
     * and y across its width. They stay 0 until the first measure pass.
     */
    public float columnWidth;
    public float leftMargin;
    public float chartHeight;
    public float topMargin;
    public float rowHeight;
    public float headerBaseline;
    public float zoneBaseline;
    public float rowTextBaseline;
    public float rowNumberBaseline;

    /**
     * Sets only colours, alignment, bold and anti-aliasing; text sizes are left to onMeasure
     * because they depend on the measured column width.
     */
    public KL8HorzTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int textColor = Color.BLACK;
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        redTextPaint.setColor(Color.RED);
        redTextPaint.setTextAlign(Paint.Align.CENTER);
        redTextPaint.setAntiAlias(true);
        redTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        headerPaint.setColor(textColor);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setAntiAlias(true);
        headerPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ChartPaintUtil.setupLabelPaint(textColor, Paint.Align.CENTER, numberPaint, true);
        ChartPaintUtil.setupLabelPaint(Color.RED, Paint.Align.CENTER, highlightPaint, true);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        Paint pinkFill = new Paint();
        pinkFill.setColor(PINK_BG);
        pinkFill.setStyle(Paint.Style.FILL);
        blueFillPaint.setColor(BLUE_BG);
        blueFillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(GREY_LINE);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1f);
        boldLinePaint.setColor(GREY_LINE);
        boldLinePaint.setStyle(Paint.Style.FILL);
        boldLinePaint.setStrokeWidth(2f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore bracket the rotation, so drawing done on this canvas after the table is
        // not left rotated.
        canvas.save();
        // After a 90-degree rotation the drawing's y axis points to the screen's left, so shifting
        // y by -getWidth() brings the table back into the view: table x runs down the screen and
        // table y grows from the right edge toward the left.
        canvas.rotate(90f);
        // 向右移动
        canvas.translate(0, -getWidth());

        // White base under the whole table: the period column plus 80 columns wide, the header
        // plus 40 rows tall.
        canvas.drawRect(0, 0, leftMargin + 80 * columnWidth, topMargin + 40 * rowHeight, backgroundPaint);

        // Both shaded bands start below the zone label strip (topMargin / 2) and run to the last
        // row; their edges come from ViewStyler.interpolate with 4 and index pairs 0 to 1 and 2 to
        // 3.
        canvas.drawRect(
                ViewStyler.interpolate(chartHeight, 4, 0, leftMargin),
                topMargin / 2f,
                ViewStyler.interpolate(chartHeight, 4, 1, leftMargin),
                topMargin + 40 * rowHeight,
                blueFillPaint);


        canvas.drawRect(
                ViewStyler.interpolate(chartHeight, 4, 2, leftMargin),
                topMargin / 2f,
                ViewStyler.interpolate(chartHeight, 4, 3, leftMargin),
                topMargin + 40 * rowHeight,
                blueFillPaint);


        float chartRight = leftMargin + 80 * columnWidth;
        float gridBottom = topMargin + 40 * rowHeight;

        // Horizontal lines
        canvas.drawLine(0, 0, chartRight, 0, gridPaint);
        canvas.drawLine(leftMargin, topMargin / 2, chartRight, topMargin / 2, gridPaint);

        // Vertical lines
        for (int i = 0; i <= 80; i++) {
            float x = leftMargin + i * columnWidth;
            // Every 20th boundary (columns 0, 20, 40, 60 and 80) is a zone edge and crosses the
            // label strip; the others start at the strip's lower edge, so each zone label sits in
            // one undivided cell.
            if (i % 20 == 0) {
                canvas.drawLine(x, 0, x, gridBottom + topMargin, gridPaint);
            } else {
                canvas.drawLine(x, topMargin / 2, x, gridBottom + topMargin, gridPaint);
            }
        }


        // Horizontal grid lines for rows
        for (int i = 0; i <= 40; i++) {
            // Row lines include i = 0 (the header's lower edge) and i = 40, and they start at x =
            // 0 so they also cross the period column.
            float y = topMargin + i * rowHeight;
            canvas.drawLine(0, y, chartRight, y, gridPaint);
        }

        float tableWidth = columnWidth * 80f;
        float tableHeight = rowHeight * 40f;

        // Left column line
        canvas.drawLine(0, 0, 0, tableHeight + topMargin, boldLinePaint);

        // Period column separator
        canvas.drawLine(leftMargin, 0, leftMargin, tableHeight + topMargin, boldLinePaint);

        // Right column
        canvas.drawLine(leftMargin + tableWidth, 0, leftMargin + tableWidth, tableHeight + topMargin, boldLinePaint);

        KuaiLe8Horiz2Entity[] entities = this.entries;
        if (entities != null) {

            // startY places zone labels in the upper header strip; headerCenterY moves that
            // baseline down by half the header, into the position-number strip.
            float startY = zoneBaseline;
            float headerTextY = headerBaseline;

            float headerCenterY = zoneBaseline + topMargin / 2f;

            float dataY = topMargin;

            // Draw position numbers 1..80; the helper returns the next position
            for (int i = 1; i <= 80; ) {
                // (i - 0.5) puts x at the middle of column i: column 1 is centred half a column
                // past leftMargin.
                float x = leftMargin + (i - 0.5f) * columnWidth;
                i = ChartPaintUtil.drawCell(i, canvas, x, headerCenterY, numberPaint, i, 1);
            }

            float month2Center = leftMargin * 0.5f;
            canvas.drawText("期数", month2Center, headerTextY, headerPaint);

            // Zone label centres are 20/2, 60/2, 100/2 and 140/2 columns past leftMargin, which
            // are the middles of columns 1–20, 21–40, 41–60 and 61–80.
            float midX = leftMargin + 20f * columnWidth / 2;
            canvas.drawText("一区", midX, startY, textPaint);

            midX = leftMargin + 60f * columnWidth / 2;
            canvas.drawText("二区", midX, startY, textPaint);

            midX = leftMargin + 100f * columnWidth / 2;
            canvas.drawText("三区", midX, startY, textPaint);

            midX = leftMargin + 140f * columnWidth / 2;
            canvas.drawText("四区", midX, startY, textPaint);


            for (int i = 0; i < 40; i++) {
               if (i >= entities.length){
                    break;
                }
                KuaiLe8Horiz2Entity entity = entities[i];

                if (entity == null) {
                    continue;
                }

                // Data Rows
                String numStr = String.format("%03d", entity.getNo() % 1000);
                float toY = dataY + rowNumberBaseline + i * rowHeight;
                // Red when no ends in 0 or its last three digits are 001; for example 1000120 and
                // 1000001 are red and 1000125 is not.
                if ((entity.getNo() % 10) == 0 || (entity.getNo() % 1000) == 1) {
                    canvas.drawText(numStr, month2Center, toY, highlightPaint);
                } else {
                    canvas.drawText(numStr, month2Center, toY, numberPaint);
                }

                if ((entity.getNo() % 1000) == 1) {
                    // A bold line marks the top edge of each row whose number ends in 001. 81.5
                    // columns equals leftMargin plus the 80 columns, because onMeasure makes
                    // leftMargin 1.5 columns wide.
                    float lineY = i * rowHeight + dataY;
                    canvas.drawLine(0, lineY, columnWidth * 81.5f, lineY, boldLinePaint);
                }

                float rowY = dataY + rowTextBaseline + i * rowHeight; // Center

                // Each value is drawn once however many of n1..n20 match it, and values outside
                // 1–80, including the default 0, never appear.
                for (int j = 1; j <= 80; j++) {
                    float x = leftMargin + (j - 0.5f) * columnWidth;

                    // Check selection
                    if (entity.getN1() == j || entity.getN2() == j || entity.getN3() == j || entity.getN4() == j || entity.getN5() == j || entity.getN6() == j || entity.getN7() == j || entity.getN8() == j || entity.getN9() == j || entity.getN10() == j || entity.getN11() == j || entity.getN12() == j || entity.getN13() == j || entity.getN14() == j || entity.getN15() == j || entity.getN16() == j || entity.getN17() == j || entity.getN18() == j || entity.getN19() == j || entity.getN20() == j) {

                        // Values in the light list that are not among n1..n20 are not drawn at
                        // all.
                        if (entity.getLightList() != null && Objects.requireNonNull(entity.getLightList()).contains(j)) {
                            canvas.drawText(String.valueOf(j), x, rowY, redTextPaint);
                        } else {
                            canvas.drawText(String.valueOf(j), x, rowY, textPaint);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth = widthSize;

        int width, height;
        width = resolveSize(desiredWidth, widthMeasureSpec);
        // Height is about 1.875 times the width (2.2058823 × 0.85). A width of 1080 asks for
        // roughly 2025, which resolveSize may shrink to the parent's limit.
        int desiredHeight = (int) (2.2058823f * width * 0.85f);
        height = resolveSize(desiredHeight, heightMeasureSpec);
        // Width is split into 42 equal parts: two for the header (topMargin = width / 21) and one
        // per row, so a width of 1080 gives topMargin ≈ 51.4 and rowHeight ≈ 25.7.
        topMargin = width - width / 42f * 40f;
        // Height is split into 81.5 columns: 80 number columns plus 1.5 for the period column, so
        // a height of 2025 gives columnWidth ≈ 24.8 and leftMargin ≈ 37.3.
        chartHeight = height / 81.5f * 80;
        leftMargin = height - chartHeight;
        columnWidth = (height - leftMargin) / 80f;
        rowHeight = (width - topMargin) / 40f;

        final float TEXT_SIZE_SCALE = 0.8f;
        final float TEXT_SIZE_MAX = 22f;

        // Text size follows columnWidth through ChartPaintUtil.scaleBetween; period and position
        // numbers use 90% of it.
        float textSize = ChartPaintUtil.scaleBetween(columnWidth, TEXT_SIZE_SCALE, TEXT_SIZE_MAX, 8f);
        textPaint.setTextSize(textSize);
        headerPaint.setTextSize(textSize);
        redTextPaint.setTextSize(textSize);
        numberPaint.setTextSize(textSize * 0.9f);
        highlightPaint.setTextSize(textSize * 0.9f);

        if (widthMode == MeasureSpec.EXACTLY) {
            // Already resolved
        } else {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, height);

        // These run after the text sizes are set because they read each paint's descent; they are
        // taken from half the row height, half the header and a quarter of the header.
        rowTextBaseline = ChartPaintUtil.baselineOffset(textPaint, textPaint.descent(), 2, rowHeight / 2f);
        rowNumberBaseline = ChartPaintUtil.baselineOffset(numberPaint, numberPaint.descent(), 2, rowHeight / 2f);
        headerBaseline = ChartPaintUtil.baselineOffset(textPaint, textPaint.descent(), 2, topMargin / 2f);
        zoneBaseline = ChartPaintUtil.baselineOffset(textPaint, textPaint.descent(), 2, topMargin / 2f/2f);
    }

    /**
     * Clearing first lets a shorter list leave the later rows empty instead of showing old
     * entities, and items past index 39 are ignored. A null list throws at list.size() after the
     * rows are already cleared; postInvalidate may be called off the UI thread.
     */
    public void setData(ArrayList<KuaiLe8Horiz2Entity> list) {
        Arrays.fill(entries, null);
        for (int i = 0; i < list.size(); i++) {
            var entity = list.get(i);
            if (i < 40) {
                entries[i] = entity;
            }
        }
        postInvalidate();
    }
}
