/*
 * Draws a trend table 57 cells wide for up to 100 draws of five digits. Each row has a two-cell
 * issue column, five cells with the drawn digits, then five ten-cell sections where each
 * position's digit sits in its own column and is joined to the next row's digit by a line.
 * onMeasure derives every size, text size and baseline from the width, and onDraw reads those
 * fields, so nothing useful is drawn before a measure pass has run. setData fills the fixed
 * 100-slot entities array and posts a redraw. onDraw paints background bands, grid, dividers, row
 * text and header labels, and draws the connectors last.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu;

import drawing.ViewStyler;

import render.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class PL5TrendView extends View {
    public static final int LIGHT_RED = Color.parseColor("#FFEBEE");
    public static final int LIGHT_BLUE = Color.parseColor("#E8F0FE");
    public static final int LIGHT_GRAY = Color.parseColor("#E0E0E0");
    /**
     * Layout sizes in pixels, all zero until onMeasure sets them: cellWidth is width / 57 and
     * every column width is a multiple of it.
     */
    public float cellWidth;
    public float rowHeight;
    public float numberCellWidth;
    /**
     * rowTextBaseline and issueTextBaseline are offsets added to a row's top, while
     * headerTextBaseline and subHeaderTextBaseline are used directly as y positions inside the
     * header.
     */
    public float rowTextBaseline;
    public float issueTextBaseline;
    public float headerTextBaseline;
    public float subHeaderTextBaseline;
    public float headerHeight;
    public float issueColumnWidth;
    public float numbersColumnWidth;
    public float firstPositionWidth;
    public float secondPositionWidth;
    public float thirdPositionWidth;
    public float fourthPositionWidth;
    public float fifthPositionWidth;
    /**
     * textPaint draws the digits and titles, smallTextPaint the issue numbers and header digit
     * labels, and highlightTextPaint the highlighted issue numbers.
     */
    public final Paint textPaint = new Paint();
    public final Paint secondaryTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint highlightTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    /**
     * bandPaint fills alternate sections, dividerPaint draws the thick section lines and the line
     * above an issue ending in 001, and linePaint draws the connectors.
     */
    public final Paint bandPaint;
    public final Paint dividerPaint;
    public final Paint linePaint;
    /**
     * Fixed 100 slots, one per table row; slot i is always drawn in row i, and a null slot leaves
     * its row empty.
     */
    public final PaiLieWuEntity[] entities;

    /**
     * Colours, alignment and styles are set here once; text sizes are left to onMeasure because
     * they scale with the measured row height.
     */
    public PL5TrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        bandPaint = new Paint();
        dividerPaint = new Paint();
        linePaint = new Paint();
        entities = new PaiLieWuEntity[100];
        Paint.Align align = Paint.Align.CENTER;
        ViewStyler.initTextPaint(-16777216, align, this.textPaint, true);
        ChartPaintUtil.initTextPaint(-65536, align, this.redTextPaint, true);
        ViewStyler.initTextPaintWithStroke(this.secondaryTextPaint, align, true, -16777216, 0.8f);
        ViewStyler.nextTextPaint(this.redTextPaint, ChartPaintUtil.applyFlags(1, this.secondaryTextPaint, 1, this.textPaint, 1), this.smallTextPaint, align, true);
        ViewStyler.nextColoredTextPaint(this.smallTextPaint, -16777216, this.highlightTextPaint, align, true);
        // This call comes after nextColoredTextPaint, so this colour is the one highlightTextPaint
        // keeps.
        this.highlightTextPaint.setColor(-65536);
        int gray = LIGHT_GRAY;
        this.gridPaint.setColor(gray);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.nextStrokedPaint(this.gridPaint, style, 1.0f, this.backgroundPaint, -1);
        this.backgroundPaint.setStyle(style);
        paint.setColor(LIGHT_RED);
        paint.setStyle(style);
        ViewStyler.nextFilledPaint(this.bandPaint, LIGHT_BLUE, style, this.dividerPaint, gray);
        ViewStyler.nextStrokedPaint(this.dividerPaint, style, 2.0f, this.linePaint, -16776961);
        // linePaint is switched to STROKE style last; it is used only by drawConnector for the
        // trend lines.
        ViewStyler.initStrokePaint(this.linePaint, Paint.Style.STROKE, 2.0f, true);
    }

    /** Draws the trend line between two cells of adjacent rows, from the edge of one cell to the edge of the other. */
    public final void drawConnector(int from, int to, int row, float columnOffset, float cellWidth, Canvas canvas) {
        float rowHeight = this.rowHeight;
        float headerHeight = this.headerHeight;
        // Both ends sit at the vertical centre of a cell: row r at headerHeight + (r + 0.5) ×
        // rowHeight, and the next row one rowHeight lower.
        float startY = (row + 0.5f) * rowHeight + headerHeight;
        float endY = ((row + 1) + 0.5f) * rowHeight + headerHeight;
        // A digit d sits in table column columnOffset + d, so startColumn and endColumn are one
        // past it, which is that cell's right edge in cell units.
        float startColumn = from + columnOffset + 1.0f;
        float endColumn = columnOffset + to + 1.0f;
        // A negative digit on either row draws nothing.
        if (from >= 0 && to >= 0) {
            float startX;
            // The line leaves and enters the cells on their facing sides. With offset 7 and
            // cellWidth 20, going from 6 to 2 gives startX = 13 × 20 = 260 (left edge of column
            // 13) and endX = 10 × 20 = 200 (right edge of column 9). Going from 2 to 6 gives
            // startX = 200 and endX = 260, now right edge to left edge.
            if (from > to) {
                startX = (startColumn - 1.0f) * cellWidth;
            } else {
                startX = startColumn * cellWidth;
                endColumn -= 1.0f;
            }
            canvas.drawLine(startX, startY, endColumn * cellWidth, endY, this.linePaint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        Paint background = this.backgroundPaint;
        // The whole view is first filled with backgroundPaint, and the issue column keeps that
        // colour.
        canvas.drawRect(0.0f, 0.0f, width, height, background);
        // Sections alternate between the band colour and the background colour
        float issueWidth = this.issueColumnWidth;
        float numbersEnd = issueWidth + this.numbersColumnWidth;
        float bandHeight = getHeight();
        Paint band = this.bandPaint;
        canvas.drawRect(0.0f + issueWidth, 0.0f, numbersEnd, bandHeight, band);
        float firstStart = this.issueColumnWidth + this.numbersColumnWidth;
        canvas.drawRect(firstStart, 0.0f, firstStart + this.firstPositionWidth, getHeight(), background);
        float secondStart = this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth;
        canvas.drawRect(secondStart, 0.0f, secondStart + this.secondPositionWidth, getHeight(), band);
        float thirdStart = this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth;
        canvas.drawRect(thirdStart, 0.0f, thirdStart + this.thirdPositionWidth, getHeight(), background);
        float fourthStart = this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth;
        canvas.drawRect(fourthStart, 0.0f, ViewStyler.sum(this.issueColumnWidth, this.numbersColumnWidth, this.firstPositionWidth, this.secondPositionWidth, this.thirdPositionWidth) + this.fourthPositionWidth, getHeight(), band);
        float fifthStart = fourthStart + this.fourthPositionWidth;
        canvas.drawRect(fifthStart, 0.0f, fifthStart + this.fifthPositionWidth, getHeight(), background);
        // 57 cells are 2 issue cells, 5 number cells and 5 × 10 position cells, which matches the
        // measured width; the 100 rows form the body below the header.
        float tableWidth = this.cellWidth * 57.0f;
        float rowsHeight = this.rowHeight * 100.0f;
        Paint grid = this.gridPaint;
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, grid);
        float headerMiddle = this.headerHeight / 2.0f;
        // The mid-header line separates the section titles from the digit labels below them. It
        // starts at the end of the numbers column, so the issue and numbers header cells stay
        // undivided.
        canvas.drawLine(this.numbersColumnWidth + this.issueColumnWidth, headerMiddle, tableWidth, headerMiddle, grid);
        canvas.drawLine(0.0f, 0.0f, 0.0f, rowsHeight + this.headerHeight, grid);
        // In the numbers column the inner lines start at the header bottom, so the title above the
        // five cells is not crossed; column 5, the right edge, runs from the top.
        for (int column = 0; column <= 5; column++) {
            float x = column * this.cellWidth + this.issueColumnWidth;
            if (column == 5) {
                float right = this.cellWidth * 5.0f + this.issueColumnWidth;
                canvas.drawLine(right, 0.0f, right, rowsHeight + this.headerHeight, grid);
            } else {
                canvas.drawLine(x, this.headerHeight, x, rowsHeight + this.headerHeight, grid);
            }
        }
        // Each position section has ten columns. Lines for columns 0 to 9 start at mid-header so
        // the section title spans the whole section, and column 10, the right edge, runs the full
        // height.
        for (int column = 0; column <= 10; column++) {
            float x = this.cellWidth * column + this.issueColumnWidth + this.numbersColumnWidth;
            if (column == 10) {
                canvas.drawLine(x, 0.0f, x, rowsHeight + this.headerHeight, grid);
            } else {
                canvas.drawLine(x, this.headerHeight / 2.0f, x, rowsHeight + this.headerHeight, grid);
            }
        }
        // The same pattern repeats, shifted by one more section width each time, for the second to
        // the fifth positions.
        for (int column = 0; column <= 10; column++) {
            float x = this.cellWidth * column + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth;
            if (column == 10) {
                canvas.drawLine(x, 0.0f, x, rowsHeight + this.headerHeight, grid);
            } else {
                canvas.drawLine(x, this.headerHeight / 2.0f, x, rowsHeight + this.headerHeight, grid);
            }
        }
        for (int column = 0; column <= 10; column++) {
            float x = this.cellWidth * column + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth;
            if (column == 10) {
                canvas.drawLine(x, 0.0f, x, rowsHeight + this.headerHeight, grid);
            } else {
                canvas.drawLine(x, this.headerHeight / 2.0f, x, rowsHeight + this.headerHeight, grid);
            }
        }
        for (int column = 0; column <= 10; column++) {
            float x = this.cellWidth * column + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth;
            if (column == 10) {
                canvas.drawLine(x, 0.0f, x, rowsHeight + this.headerHeight, grid);
            } else {
                canvas.drawLine(x, this.headerHeight / 2.0f, x, rowsHeight + this.headerHeight, grid);
            }
        }
        for (int column = 0; column <= 10; column++) {
            float x = this.cellWidth * column + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth + this.fourthPositionWidth;
            if (column == 10) {
                canvas.drawLine(x, 0.0f, x, rowsHeight + this.headerHeight, grid);
            } else {
                canvas.drawLine(x, this.headerHeight / 2.0f, x, rowsHeight + this.headerHeight, grid);
            }
        }
        // This draws 101 lines: the header bottom at row 0 and the bottom edge of each of the 100
        // rows.
        for (int row = 0; row <= 100; row++) {
            float y = row * this.rowHeight + this.headerHeight;
            canvas.drawLine(0.0f, y, tableWidth, y, grid);
        }
        // Thicker dividers between the sections
        Paint divider = this.dividerPaint;
        // There are five dividers, at the right edges of the numbers column and of the first four
        // sections; the table's right edge gets only its grid line.
        float numbersRight = this.numbersColumnWidth + this.issueColumnWidth;
        canvas.drawLine(numbersRight, 0.0f, numbersRight, this.rowHeight * 100.0f + this.headerHeight, divider);
        float firstRight = this.firstPositionWidth + (this.issueColumnWidth + this.numbersColumnWidth);
        canvas.drawLine(firstRight, 0.0f, firstRight, this.rowHeight * 100.0f + this.headerHeight, divider);
        float secondRight = this.secondPositionWidth + (this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth);
        canvas.drawLine(secondRight, 0.0f, secondRight, this.rowHeight * 100.0f + this.headerHeight, divider);
        float thirdRight = this.thirdPositionWidth + (this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth);
        canvas.drawLine(thirdRight, 0.0f, thirdRight, this.rowHeight * 100.0f + this.headerHeight, divider);
        float fourthRight = this.fourthPositionWidth + (this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth);
        canvas.drawLine(fourthRight, 0.0f, fourthRight, this.rowHeight * 100.0f + this.headerHeight, divider);
        PaiLieWuEntity[] entities = this.entities;
        if (entities != null) {
            Paint small = this.smallTextPaint;
            Paint text = this.textPaint;
            // Rows are drawn by index, so null gaps leave blank rows instead of moving later
            // entries up.
            for (int row = 0; row < 100; row++) {
                if (row < entities.length) {
                    PaiLieWuEntity entity = entities[row];
                    if (entity != null) {
                        // Only the last three digits of no are shown, zero padded: no 18057 gives
                        // "057" and no 5 gives "005".
                        String issue = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                        // One cell in is the centre of the two-cell issue column, since the paints
                        // use centre alignment.
                        float issueX = this.cellWidth * 1.0f;
                        float rowIndex = row;
                        float issueY = this.rowHeight * rowIndex + this.issueTextBaseline + this.headerHeight;
                        // Issues ending in 0 and issue 001 are highlighted
                        if (entity.getNo() % 10 != 0 && entity.getNo() % 1000 != 1) {
                            canvas.drawText(issue, issueX, issueY, small);
                        } else {
                            canvas.drawText(issue, issueX, issueY, this.highlightTextPaint);
                        }
                        // An issue with no % 1000 == 1 also gets a thick line along the top of its
                        // row: no 18001 shows "001" highlighted with the line above it.
                        if (entity.getNo() % 1000 == 1) {
                            float rowTop = this.rowHeight * rowIndex;
                            float lineEnd = this.cellWidth * 57.0f;
                            float lineY = rowTop + this.headerHeight;
                            canvas.drawLine(0.0f, lineY, lineEnd, lineY, divider);
                        }
                        float textY = rowIndex * this.rowHeight + this.rowTextBaseline + this.headerHeight;
                        // Each digit is centred in its cell of the numbers column, at 0.5 to 4.5
                        // cells right of the issue column; negative values are left blank.
                        if (entity.getN1() >= 0) {
                            float x = this.cellWidth * 0.5f + this.issueColumnWidth;
                            canvas.drawText(String.valueOf(entity.getN1()), x, textY, text);
                        }
                        if (entity.getN2() >= 0) {
                            float x = this.cellWidth * 1.5f + this.issueColumnWidth;
                            canvas.drawText(String.valueOf(entity.getN2()), x, textY, text);
                        }
                        if (entity.getN3() >= 0) {
                            float x = this.cellWidth * 2.5f + this.issueColumnWidth;
                            canvas.drawText(String.valueOf(entity.getN3()), x, textY, text);
                        }
                        if (entity.getN4() >= 0) {
                            float x = this.cellWidth * 3.5f + this.issueColumnWidth;
                            canvas.drawText(String.valueOf(entity.getN4()), x, textY, text);
                        }
                        if (entity.getN5() >= 0) {
                            float x = this.cellWidth * 4.5f + this.issueColumnWidth;
                            canvas.drawText(String.valueOf(entity.getN5()), x, textY, text);
                        }
                        // A digit d is written in column d of its section, centred (d + 0.5) cells
                        // from the section start, so n1 = 3 lands 3.5 cells into the first
                        // section. Values outside 0 to 9 match no column and draw nothing.
                        for (int digit = 0; digit < 10; digit++) {
                            float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth;
                            if (entity.getN1() == digit) {
                                canvas.drawText(String.valueOf(digit), x, textY, text);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth;
                            if (entity.getN2() == digit) {
                                canvas.drawText(String.valueOf(digit), x, textY, text);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth;
                            if (entity.getN3() == digit) {
                                canvas.drawText(String.valueOf(digit), x, textY, text);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth;
                            if (entity.getN4() == digit) {
                                canvas.drawText(String.valueOf(digit), x, textY, text);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth + this.fifthPositionWidth;
                            if (entity.getN5() == digit) {
                                canvas.drawText(String.valueOf(digit), x, textY, text);
                            }
                        }
                    }
                }
            }
            // Digit labels 0-9 in the header of each position section
            float headerDigitY = this.headerHeight / 2.0f + this.rowTextBaseline;
            // The loop advances only through the value drawNumber returns. x is built up to the
            // start of the previous section, and the width added in the call moves it one section
            // right, so the five loops label the first to the fifth section.
            int digit = 0;
            while (digit < 10) {
                float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth;
                digit = ChartPaintUtil.drawNumber(digit, canvas, this.numbersColumnWidth + x, headerDigitY, small, digit, 1);
            }
            digit = 0;
            while (digit < 10) {
                float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth;
                digit = ChartPaintUtil.drawNumber(digit, canvas, this.firstPositionWidth + x, headerDigitY, small, digit, 1);
            }
            digit = 0;
            while (digit < 10) {
                float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth;
                digit = ChartPaintUtil.drawNumber(digit, canvas, this.secondPositionWidth + x, headerDigitY, small, digit, 1);
            }
            digit = 0;
            while (digit < 10) {
                float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth;
                digit = ChartPaintUtil.drawNumber(digit, canvas, this.thirdPositionWidth + x, headerDigitY, small, digit, 1);
            }
            digit = 0;
            while (digit < 10) {
                float x = (digit + 0.5f) * this.cellWidth + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth;
                digit = ChartPaintUtil.drawNumber(digit, canvas, this.fourthPositionWidth + x, headerDigitY, small, digit, 1);
            }
            // The issue and numbers titles use headerTextBaseline. The section titles use
            // subHeaderTextBaseline, which is computed from a quarter of the header height rather
            // than a half.
            float issueTitleX = this.issueColumnWidth * 0.5f;
            float headerY = this.headerTextBaseline;
            canvas.drawText("期数", issueTitleX, headerY, text);
            float subHeaderY = this.subHeaderTextBaseline;
            // numberCellWidth × 5 / 2 is the middle of the five-cell numbers column, and each
            // section title is centred five cells into its ten-cell section.
            canvas.drawText("开奖号码", this.numberCellWidth * 5.0f / 2.0f + this.issueColumnWidth, headerY, text);
            canvas.drawText("第一位", this.cellWidth * 10.0f / 2.0f + this.issueColumnWidth + this.numbersColumnWidth, subHeaderY, text);
            canvas.drawText("第二位", this.cellWidth * 10.0f / 2.0f + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth, subHeaderY, text);
            canvas.drawText("第三位", this.cellWidth * 10.0f / 2.0f + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth, subHeaderY, text);
            canvas.drawText("第四位", this.cellWidth * 10.0f / 2.0f + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth, subHeaderY, text);
            canvas.drawText("第五位", this.cellWidth * 10.0f / 2.0f + this.issueColumnWidth + this.numbersColumnWidth + this.firstPositionWidth + this.secondPositionWidth + this.thirdPositionWidth + this.fourthPositionWidth, subHeaderY, text);
        }
        // Connectors are drawn after all text, so they lie over it. row stops at 98 because each
        // row links to row + 1, and row 99 has no next row.
        if (entities != null && entities.length >= 2) {
            for (int row = 0; row < 99; row++) {
                if (row < entities.length) {
                    int next = row + 1;
                    if (next < entities.length) {
                        PaiLieWuEntity entity = entities[row];
                        if (entity != null && entities[next] != null) {
                            int n1 = entity.getN1();
                            int nextN1 = entities[next].getN1();
                            // Only digits at least two apart get a line, since equal or
                            // neighbouring digits sit in the same or touching cells: 4 then 5
                            // draws nothing, while 4 then 7 draws.
                            if (Math.abs(n1 - nextN1) > 1) {
                                // Offset 7 is the issue column (2 cells) plus the numbers column
                                // (5 cells), which is the first cell of the first section; each
                                // later section adds 10, giving 17, 27, 37 and 47.
                                drawConnector(n1, nextN1, row, 7.0f, this.cellWidth, canvas);
                            }
                            int n2 = entities[row].getN2();
                            int nextN2 = entities[next].getN2();
                            if (Math.abs(n2 - nextN2) > 1) {
                                drawConnector(n2, nextN2, row, 17.0f, this.cellWidth, canvas);
                            }
                            int n3 = entities[row].getN3();
                            int nextN3 = entities[next].getN3();
                            if (Math.abs(n3 - nextN3) > 1) {
                                drawConnector(n3, nextN3, row, 27.0f, this.cellWidth, canvas);
                            }
                            int n4 = entities[row].getN4();
                            int nextN4 = entities[next].getN4();
                            if (Math.abs(n4 - nextN4) > 1) {
                                drawConnector(n4, nextN4, row, 37.0f, this.cellWidth, canvas);
                            }
                            int n5 = entities[row].getN5();
                            int nextN5 = entities[next].getN5();
                            if (Math.abs(n5 - nextN5) > 1) {
                                drawConnector(n5, nextN5, row, 47.0f, this.cellWidth, canvas);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read, and the height is derived from the width alone.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        float width = size;
        // The table is 57 cells wide and has 100 rows below a two-row header
        float cell = width / 57.0f;
        this.cellWidth = cell;
        // For width 1140, cell is 20, row is 2.2058823 × 1140 × 0.85 / 100 ≈ 21.375, and header is
        // 42.75.
        float row = 2.2058823f * width * 0.85f / 100.0f;
        this.rowHeight = row;
        this.headerHeight = row * 2.0f;
        this.issueColumnWidth = cell * 2.0f;
        // numbersColumnWidth is assigned inside this expression, so numberCellWidth ends equal to
        // cell.
        this.numberCellWidth = (this.numbersColumnWidth = cell * 5.0f) / 5.0f;
        this.firstPositionWidth = cell * 10.0f;
        this.secondPositionWidth = cell * 10.0f;
        this.thirdPositionWidth = cell * 10.0f;
        this.fourthPositionWidth = cell * 10.0f;
        this.fifthPositionWidth = cell * 10.0f;
        // The text size is scaled from the row height, and the small and highlight paints use 0.85
        // of it.
        float textSize = ChartPaintUtil.scaleTextSize(row, 0.8f, 22.0f, 8.0f);
        Paint text = this.textPaint;
        text.setTextSize(textSize);
        this.secondaryTextPaint.setTextSize(textSize);
        this.redTextPaint.setTextSize(textSize);
        Paint small = this.smallTextPaint;
        float smallSize = textSize * 0.85f;
        small.setTextSize(smallSize);
        this.highlightTextPaint.setTextSize(smallSize);
        // Height is the rows part, clamped to at least 1, plus the header, each truncated to int
        // separately. For width 1140 that is 2137 + 42 = 2179 pixels, and the width is kept as
        // given.
        setMeasuredDimension(size, Math.max(1, (int) (this.rowHeight * 100.0f)) + ((int) this.headerHeight));
        // Baselines come after the setTextSize calls because descent() depends on the paint's
        // current size; computing them earlier would centre text for the old size.
        this.rowTextBaseline = ChartPaintUtil.centerBaseline(text, text.descent(), 2.0f, this.rowHeight / 2.0f);
        this.issueTextBaseline = ChartPaintUtil.centerBaseline(small, small.descent(), 2.0f, this.rowHeight / 2.0f);
        this.headerTextBaseline = ChartPaintUtil.centerBaseline(text, text.descent(), 2.0f, this.headerHeight / 2.0f);
        this.subHeaderTextBaseline = ChartPaintUtil.centerBaseline(text, text.descent(), 2.0f, this.headerHeight / 2.0f / 2.0f);
    }

    /**
     * Copies at most the first 100 entries, so later ones are ignored. Slots past list.size() are
     * cleared to null. The list must not be null, and an empty list clears the chart and triggers a
     * redraw.
     */
    public void setData(ArrayList<PaiLieWuEntity> list) {
        Arrays.fill(this.entities, null);
        for (int i = 0; i < list.size(); i++) {
            PaiLieWuEntity entity = list.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        // postInvalidate, unlike invalidate, may be called off the UI thread; onDraw then runs on
        // a later frame with the new array contents.
        postInvalidate();
    }
}
