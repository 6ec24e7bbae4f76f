/*
 * Draws a fixed 100-row trend table for the HeBei20Xuan5Entity rows. From left to right it shows
 * the issue, the five drawn numbers, their sum, a 1–20 distribution grid, and span, AC, big/small,
 * odd/even and consecutive statistics. onMeasure derives every column width and row height from
 * the measured width alone, and onDraw reads those cached values. Until onMeasure has run, every
 * size field is 0 and everything collapses to the origin. setData fills the shared 100-slot
 * entities array and schedules a redraw; each slot maps directly to the table row with the same
 * index.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5;

import helpers.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import drawing.ChartPaintUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class HB20X5TrendView extends View {
    /**
     * Shared across instances and fixed in the static block below: a pink fill, a blue fill, and
     * the gray used for grid lines.
     */
    public static final int PINK_COLOR;
    public static final int BLUE_COLOR;
    public static final int GRAY_COLOR;

    public final Paint gridPaint;
    public final Paint backgroundPaint;
    public final Paint pinkFillPaint;
    public final Paint bluePaint;
    public final Paint linePaint;

    public final Paint headerTextPaint;
    /**
     * One 36.5th of the measured width. Every column width is a multiple of it:
     * 1.5+5+1.5+20+1.5+1.5+2+2+1.5 adds up to exactly 36.5, so the columns fill the whole view.
     */
    public float unitWidth;
    /**
     * Height of one data row; the header strip above the rows is two rows tall (topMargin).
     */
    public float unitHeight;
    public float rowTextOffsetY;
    public float topMargin;
    public float colIssueX;
    public float colOpenWidth;
    public float openNumScale;
    public float colSumWidth;
    public float sumTextScale;
    public float colSpreadWidth;
    public float colSpanWidth;
    public float colBigSmallWidth;
    public float colOddEvenWidth;
    public float colConsecWidth;
    public float colAcWidth;
    public final Paint textPaint;
    public float headerTextY;
    public float headerTextY2;

    public final Paint highlightTextPaint;
    public final Paint smallBoldTextPaint;
    public final Paint smallTextPaint;
    /**
     * Fixed at 100 slots to match the 100 drawn rows; a null slot leaves its row blank.
     */
    public final HeBei20Xuan5Entity[] entities;
    public float numberTextOffsetY;

    static {
        PINK_COLOR = Color.parseColor("#FFEBEE");
        BLUE_COLOR = Color.parseColor("#E8F0FE");
        GRAY_COLOR = Color.parseColor("#E0E0E0");
    }

    public HB20X5TrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();

        textPaint = new Paint();
        headerTextPaint = new Paint();
        highlightTextPaint = new Paint();
        smallTextPaint = new Paint();
        smallBoldTextPaint = new Paint();
        gridPaint = new Paint();
        backgroundPaint = new Paint();
        pinkFillPaint = new Paint();
        bluePaint = new Paint();
        linePaint = new Paint();
        // Sized to the 100 rows that onDraw and onMeasure hard-code, so rows past this size could
        // never show.
        entities = new HeBei20Xuan5Entity[100];
        Paint.Align center = Paint.Align.CENTER;
        ViewStyler.initTextPaint(-16777216, center, textPaint, true);
        ChartPaintUtil.initColoredTextPaint(-65536, center, highlightTextPaint, true);
        ViewStyler.initScaledTextPaint(headerTextPaint, center, true, -16777216, 0.8f);
        android.graphics.Typeface styleValue = ChartPaintUtil.styleTextPaints(1, headerTextPaint, 1, textPaint, 1);
        ViewStyler.applyValueAndInitTextPaint(highlightTextPaint, styleValue, smallTextPaint, center, true);
        ViewStyler.colorAndInitTextPaint(smallTextPaint, -16777216, smallBoldTextPaint, center, true);
        smallBoldTextPaint.setColor(-65536);
        // Grid, background and band paints use FILL style so drawRect fills the bands; drawLine
        // ignores the style.
        gridPaint.setColor(GRAY_COLOR);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.styleAndColorNext(gridPaint, style, 1.0f, backgroundPaint, -1);
        backgroundPaint.setStyle(style);
        pinkFillPaint.setColor(PINK_COLOR);
        pinkFillPaint.setStyle(style);
        ViewStyler.colorStyleAndColorNext(bluePaint, BLUE_COLOR, style, linePaint, GRAY_COLOR);
        ViewStyler.styleAndColorNext(linePaint, style, 2.0f, paint, -16776961);
        ViewStyler.initStrokePaint(paint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Paints the whole view first, so the bands and lines drawn next sit on top of it.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), backgroundPaint);
        // Blue band behind the five drawn-number cells, from colIssueX to colIssueX+colOpenWidth,
        // over the full height.
        canvas.drawRect(this.colIssueX + 0.0f, 0.0f, 0.0f + this.colIssueX + this.colOpenWidth, getHeight(), bluePaint);
        // The distribution column is 20 units wide, so this left half covers numbers 1–10 in pink.
        // It starts at topMargin/2, which leaves the upper half of the header in the plain
        // background.
        canvas.drawRect(this.colIssueX + this.colOpenWidth + this.colSumWidth, this.topMargin / 2.0f, (this.colSpreadWidth / 2.0f) + (this.colIssueX + this.colOpenWidth + this.colSumWidth), getHeight(), pinkFillPaint);
        // The right half covers numbers 11–20 and is filled blue.
        canvas.drawRect(0.0f + this.colIssueX + this.colOpenWidth + this.colSumWidth + (this.colSpreadWidth / 2.0f), this.topMargin / 2.0f, 0.0f + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth, getHeight(), bluePaint);
        // Starts after colSpanWidth and is colBigSmallWidth wide, which is the cell where the AC
        // values (acX) are drawn further down.
        canvas.drawRect(0.0f + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth, 0.0f, ViewStyler.sum(this.colIssueX, this.colOpenWidth, this.colSumWidth, this.colSpreadWidth, this.colSpanWidth) + this.colBigSmallWidth, getHeight(), bluePaint);
        // Covers the colConsecWidth-wide cell after colOddEvenWidth, which is where oddEvenX
        // centers the odd/even text. Bands therefore fall on every other statistics column.
        canvas.drawRect(0.0f + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth, 0.0f, 0.0f + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth + this.colConsecWidth, getHeight(), bluePaint);
        // The full view width (36.5 units) and 100 row heights; the header's topMargin is added
        // separately wherever a line must reach the bottom.
        float tableWidth = 36.5f * this.unitWidth;
        float tableHeight = 100.0f * this.unitHeight;
        Paint grid = this.gridPaint;
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, grid);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth, this.topMargin / 2.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth, this.topMargin / 2.0f, grid);
        canvas.drawLine(0.0f, 0.0f, 0.0f, this.topMargin + tableHeight, grid);
        // Six lines at offsets 0..5 units inside the drawn-number column. Offsets 0–4 start below
        // the header so the "开奖号" header reads as one merged cell; offset 5 is the column's right
        // edge and runs the full height.
        int column = 0;
        while (true) {
            float columnIndex = column;
            if (columnIndex > 5.0f) {
                break;
            }
            float lineX = (columnIndex * this.unitWidth) + this.colIssueX;
            if (columnIndex == 5.0f) {
                float lastX = (5.0f * this.unitWidth) + this.colIssueX;
                canvas.drawLine(lastX, 0.0f, lastX, tableHeight + this.topMargin, grid);
            } else {
                canvas.drawLine(lineX, this.topMargin, lineX, this.topMargin + tableHeight, grid);
            }
            column++;
        }
        // Left edge of the distribution grid, drawn full height from the top.
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth, tableHeight + this.topMargin, grid);
        // Twenty-one lines (offsets 0..20) bound the 20 number cells. They start at topMargin/2 so
        // the upper half of the header stays one merged cell for "号码分布" and the lower half holds
        // the labels 1–20.
        int numberColumn = 0;
        while (true) {
            float numberIndex = numberColumn;
            if (numberIndex <= 20.0f) {
                float offsetX = (numberIndex * this.unitWidth) + this.colIssueX + this.colOpenWidth;
                canvas.drawLine(this.colSumWidth + offsetX, this.topMargin / 2.0f, offsetX + this.colSumWidth, tableHeight + this.topMargin, grid);
                numberColumn++;
            } else {
                break;
            }
        }
        // Runs 0..100 inclusive: 101 lines enclose 100 rows, the first one at the bottom of the
        // header.
        for (int row = 0; row <= 100; row++) {
            float rowHeight = this.unitHeight;
            canvas.drawLine(0.0f, (row * rowHeight) + this.topMargin, tableWidth, (row * rowHeight) + this.topMargin, grid);
        }
        // These nine full-height linePaint strokes mark the main column boundaries and are drawn
        // after the thin grid, so they sit on top of it.
        canvas.drawLine(this.colIssueX, 0.0f, this.colIssueX, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colOpenWidth + this.colIssueX, 0.0f, this.colOpenWidth + this.colIssueX, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth + this.colConsecWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth + this.colConsecWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        canvas.drawLine(this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth + this.colConsecWidth + this.colAcWidth, 0.0f, this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth + this.colConsecWidth + this.colAcWidth, (100.0f * this.unitHeight) + this.topMargin, this.linePaint);
        HeBei20Xuan5Entity[] heBei20Xuan5EntityArr = this.entities;
        if (heBei20Xuan5EntityArr != null) {
            canvas.drawText("期数", this.colIssueX * 0.5f, this.headerTextY, this.textPaint);
            // openNumScale*5/2 is half of colOpenWidth, which centers the label in that column;
            // CENTER alignment makes x the text's midpoint.
            canvas.drawText("开奖号", ((this.openNumScale * 5.0f) / 2.0f) + this.colIssueX, this.headerTextY, this.textPaint);
            // sumTextScale equals colSumWidth, so this is the sum column's center; the same x is
            // reused later for each row's sum.
            float sumX = ((this.sumTextScale * 1.0f) / 2.0f) + this.colIssueX + this.colOpenWidth;
            canvas.drawText("和值", sumX, this.headerTextY, this.textPaint);
            // Uses headerTextY2, which is computed from a quarter of topMargin, so the title sits
            // in the upper half of the header above the 1–20 labels.
            canvas.drawText("号码分布", ((this.unitWidth * 20.0f) / 2.0f) + this.colIssueX + this.colOpenWidth + this.colSumWidth, this.headerTextY2, this.textPaint);
            // Each label x below is the column's left edge plus half a width, and each is reused
            // for the data text in that column.
            float spanX = ((this.unitWidth * 1.5f) / 2.0f) + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth;
            canvas.drawText("跨度", spanX, this.headerTextY, this.textPaint);
            float acX = ((this.unitWidth * 1.5f) / 2.0f) + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth;
            canvas.drawText("AC值", acX, this.headerTextY, this.textPaint);
            float bigSmallX = ((this.unitWidth * 2.0f) / 2.0f) + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth;
            canvas.drawText("大小比", bigSmallX, this.headerTextY, this.textPaint);
            float oddEvenX = ((this.unitWidth * 2.0f) / 2.0f) + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth;
            canvas.drawText("奇偶比", oddEvenX, this.headerTextY, this.textPaint);
            float consecX = ((this.unitWidth * 1.5f) / 2.0f) + this.colIssueX + this.colOpenWidth + this.colSumWidth + this.colSpreadWidth + this.colSpanWidth + this.colBigSmallWidth + this.colOddEvenWidth + this.colConsecWidth;
            canvas.drawText("连号", consecX, this.headerTextY, this.textPaint);
            // The row index gives the y position directly, so entities[i] is always drawn in row
            // i.
            for (int row = 0; row < 100; row++) {
                if (row < this.entities.length && this.entities[row] != null) {
                    HeBei20Xuan5Entity heBei20Xuan5Entity = this.entities[row];
                    // Only the last three digits are shown, zero-padded: issue 5017 shows as
                    // "017".
                    String issueText = String.format("%03d", Integer.valueOf(heBei20Xuan5Entity.getNo() % 1000));
                    // 0.75 units is the middle of the 1.5-unit issue column.
                    float issueX = this.unitWidth * 0.75f;
                    float issueY = (row * this.unitHeight) + this.numberTextOffsetY + this.topMargin;
                    // Every tenth issue and the first issue of a year are drawn in red
                    if (heBei20Xuan5Entity.getNo() % 10 == 0 || heBei20Xuan5Entity.getNo() % 1000 == 1) {
                        canvas.drawText(issueText, issueX, issueY, this.smallBoldTextPaint);
                    } else {
                        canvas.drawText(issueText, issueX, issueY, this.smallTextPaint);
                    }
                    // An issue ending in 001 also gets a linePaint separator across the full
                    // 36.5-unit width, at the top edge of its row.
                    if (heBei20Xuan5Entity.getNo() % 1000 == 1) {
                        float separatorY = (this.unitHeight * row) + this.topMargin;
                        canvas.drawLine(0.0f, separatorY, 36.5f * this.unitWidth, separatorY, this.linePaint);
                    }
                    // Row baseline: the row's top edge plus the offset that centers text
                    // vertically inside one unitHeight.
                    float rowY = (row * this.unitHeight) + this.rowTextOffsetY + this.topMargin;
                    // The outer check admits 0, but the inner one draws only positive values, so a
                    // zero ball leaves an empty cell.
                    if (heBei20Xuan5Entity.getB1() >= 0) {
                        // Ball k is centered at (k-0.5) units into the drawn-number column: 0.5,
                        // 1.5, 2.5, 3.5 and 4.5.
                        float ballX = (this.unitWidth * 0.5f) + this.colIssueX;
                        if (heBei20Xuan5Entity.getB1() > 0) {
                            canvas.drawText(String.valueOf(heBei20Xuan5Entity.getB1()), ballX, rowY, this.textPaint);
                        }
                    }
                    if (heBei20Xuan5Entity.getB2() >= 0) {
                        float ballX = (this.unitWidth * 1.5f) + this.colIssueX;
                        if (heBei20Xuan5Entity.getB2() > 0) {
                            canvas.drawText(String.valueOf(heBei20Xuan5Entity.getB2()), ballX, rowY, this.textPaint);
                        }
                    }
                    if (heBei20Xuan5Entity.getB3() >= 0) {
                        float ballX = (this.unitWidth * 2.5f) + this.colIssueX;
                        if (heBei20Xuan5Entity.getB3() > 0) {
                            canvas.drawText(String.valueOf(heBei20Xuan5Entity.getB3()), ballX, rowY, this.textPaint);
                        }
                    }
                    if (heBei20Xuan5Entity.getB4() >= 0) {
                        float ballX = (this.unitWidth * 3.5f) + this.colIssueX;
                        if (heBei20Xuan5Entity.getB4() > 0) {
                            canvas.drawText(String.valueOf(heBei20Xuan5Entity.getB4()), ballX, rowY, this.textPaint);
                        }
                    }
                    if (heBei20Xuan5Entity.getB5() >= 0) {
                        float ballX = (this.unitWidth * 4.5f) + this.colIssueX;
                        if (heBei20Xuan5Entity.getB5() > 0) {
                            canvas.drawText(String.valueOf(heBei20Xuan5Entity.getB5()), ballX, rowY, this.textPaint);
                        }
                    }
                    // Number n sits at (n-0.5) units into the distribution grid, so 7 lands at 6.5
                    // units. It is drawn once even if several balls equal it, and in
                    // highlightTextPaint only when the row's lightList contains it.
                    for (int number = 1; number <= 20; number++) {
                        float numberX = ((number - 0.5f) * this.unitWidth) + this.colIssueX + this.colOpenWidth + this.colSumWidth;
                        if (heBei20Xuan5Entity.getB1() == number || heBei20Xuan5Entity.getB2() == number || heBei20Xuan5Entity.getB3() == number || heBei20Xuan5Entity.getB4() == number || heBei20Xuan5Entity.getB5() == number) {
                            if (heBei20Xuan5Entity.getLightList() == null) {
                                canvas.drawText(String.valueOf(number), numberX, rowY, this.textPaint);
                            } else {
                                List<Integer> lightList = heBei20Xuan5Entity.getLightList();
                                Objects.requireNonNull(lightList);
                                if (lightList.contains(Integer.valueOf(number))) {
                                    canvas.drawText(String.valueOf(number), numberX, rowY, this.highlightTextPaint);
                                } else {
                                    canvas.drawText(String.valueOf(number), numberX, rowY, this.textPaint);
                                }
                            }
                        }
                    }
                    // Statistics are drawn only when at least one ball is positive, so an all-zero
                    // row shows just its issue number.
                    if (heBei20Xuan5Entity.getB1() > 0 || heBei20Xuan5Entity.getB2() > 0 || heBei20Xuan5Entity.getB3() > 0 || heBei20Xuan5Entity.getB4() > 0 || heBei20Xuan5Entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(heBei20Xuan5Entity.getHeZhi()), sumX, rowY, this.textPaint);
                        canvas.drawText(String.valueOf(heBei20Xuan5Entity.getKuaDu()), spanX, rowY, this.textPaint);
                        canvas.drawText(String.valueOf(heBei20Xuan5Entity.getAC()), acX, rowY, this.textPaint);
                        canvas.drawText(String.valueOf(heBei20Xuan5Entity.getDaXiaoBi()), bigSmallX, rowY, this.textPaint);
                        canvas.drawText(String.valueOf(heBei20Xuan5Entity.getJuOuBi()), oddEvenX, rowY, this.textPaint);
                        canvas.drawText(String.valueOf(heBei20Xuan5Entity.getLianHao()), consecX, rowY, this.textPaint);
                    }
                }
            }
            // topMargin/2 equals one unitHeight, so adding rowTextOffsetY centers the labels 1–20
            // in the lower header half just as a data row would be centered.
            float headerNumberY = (this.topMargin / 2.0f) + this.rowTextOffsetY;
            int number = 1;
            // The loop ends only because drawNumberAndNext returns the next number; the returned
            // value must eventually pass 20.
            while (number <= 20) {
                number = ChartPaintUtil.drawNumberAndNext(number, canvas, ((number - 0.5f) * this.unitWidth) + this.colIssueX + this.colOpenWidth + this.colSumWidth, headerNumberY, this.smallTextPaint, number, 1);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used; the height is derived from the width and the height spec is
        // ignored.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        this.unitWidth = size / 36.5f;
        // For a width of 730: unitWidth is 20 and unitHeight is 2.2058823*730*0.85/100 ≈ 13.69, so
        // topMargin ≈ 27.38.
        this.unitHeight = 2.2058823f * size * 0.85f / 100.0f;
        this.topMargin = this.unitHeight * 2.0f;
        this.colIssueX = this.unitWidth * 1.5f;
        float unit = this.unitWidth;
        this.colOpenWidth = 5.0f * unit;
        this.openNumScale = this.colOpenWidth / 5.0f;
        this.colSumWidth = unit * 1.5f;
        this.sumTextScale = this.colSumWidth / 1.0f;
        this.colSpreadWidth = 20.0f * unit;
        this.colSpanWidth = unit * 1.5f;
        this.colBigSmallWidth = unit * 1.5f;
        this.colOddEvenWidth = unit * 2.0f;
        this.colConsecWidth = unit * 2.0f;
        this.colAcWidth = unit * 1.5f;
        float textSize = ChartPaintUtil.clampTextSize(this.unitHeight, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.headerTextPaint.setTextSize(textSize);
        this.highlightTextPaint.setTextSize(textSize);
        // The issue-number paints use 85% of the main text size.
        float smallTextSize = textSize * 0.85f;
        this.smallTextPaint.setTextSize(smallTextSize);
        this.smallBoldTextPaint.setTextSize(smallTextSize);
        // With width 730 the result is (int)1368.75 + (int)27.375 = 1368 + 27 = 1395. Math.max
        // keeps the row area at least 1 pixel even when the width is 0.
        setMeasuredDimension(size, Math.max(1, (int) (this.unitHeight * 100.0f)) + ((int) this.topMargin));
        // Must come after the setTextSize calls above, because descent() reads the size that was
        // just set. Rows are centered on half a unitHeight, the header on half of topMargin, and
        // the upper title on a quarter of it.
        this.rowTextOffsetY = ChartPaintUtil.centeredBaseline(this.textPaint, this.textPaint.descent(), 2.0f, this.unitHeight / 2.0f);
        this.numberTextOffsetY = ChartPaintUtil.centeredBaseline(this.smallTextPaint, this.smallTextPaint.descent(), 2.0f, this.unitHeight / 2.0f);
        this.headerTextY = ChartPaintUtil.centeredBaseline(this.textPaint, this.textPaint.descent(), 2.0f, this.topMargin / 2.0f);
        this.headerTextY2 = ChartPaintUtil.centeredBaseline(this.textPaint, this.textPaint.descent(), 2.0f, (this.topMargin / 2.0f) / 2.0f);
    }

    public void setData(ArrayList<HeBei20Xuan5Entity> arrayList) {
        // Only the first 100 items are kept and later ones are dropped. Slots past a shorter
        // list's size are cleared and stay blank.
        Arrays.fill(this.entities, null);
        for (int i = 0; i < arrayList.size(); i++) {
            HeBei20Xuan5Entity heBei20Xuan5Entity = arrayList.get(i);
            if (i < 100) {
                this.entities[i] = heBei20Xuan5Entity;
            }
        }
        // The array holds the caller's entity references, and postInvalidate schedules an onDraw
        // from any thread. The layout is not requested again, because the table height never
        // depends on the data.
        postInvalidate();
    }
}
