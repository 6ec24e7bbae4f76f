/*
 * Draws a fixed 100-row trend table of draw results on an 80-cell-wide grid: a period column, a
 * result column with seven values per row, then seven ten-cell blocks where each row's value for
 * one position is written in the cell of that digit. setData copies up to 100 entities into the
 * shared entities array, which onDraw reads by row index from the top. onMeasure derives every
 * width, row height, text size and baseline from the view width alone and stores them in fields
 * that onDraw and drawTrendSegment only read. onDraw paints in layers: background and shaded
 * blocks, grid, header captions, row text, then trend segments.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1;

import graphics.ViewStyler;

import util.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Horizontal layout in cells of cellWidth: 0-3 period, 3-10 result, then blocks 10-20 through
 * 70-80 for positions one to seven. secondColumnWidth through seventhColumnWidth are the widths of
 * the blocks for positions one to six; the seventh-position block has no width field and is laid
 * out as ten narrowCellWidth cells.
 */
public class HLJ6J1TrendView extends View {
    public static final int COLOR_PINK_LIGHT = Color.parseColor("#FFEBEE");
    public static final int COLOR_BLUE_LIGHT = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRID_GRAY = Color.parseColor("#E0E0E0");
    /**
     * Colors, alignment and style are set in the constructor; text sizes are set only in onMeasure
     * because they scale with the row height.
     */
    public final Paint headerTextPaint = new Paint();
    public final Paint captionPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint numberTextPaint = new Paint();
    public final Paint highlightTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint bandPaint = new Paint();
    public final Paint centerLinePaint = new Paint();
    public final Paint trendLinePaint = new Paint();
    /**
     * Index is the row from the top; a null slot leaves its row empty and skips every trend
     * segment touching it. The fixed length of 100 matches the 100 rows that onMeasure reserves
     * and onDraw draws.
     */
    public final HeiLongJiang6Jia1Entity[] entities = new HeiLongJiang6Jia1Entity[100];
    /**
     * All metrics from here down are pixel values written by onMeasure; as float fields they stay
     * zero until the first measure pass.
     */
    public float seventhColumnWidth;
    public float cellWidth;
    public float rowHeight;
    public float subCellWidth;
    public float narrowCellWidth;
    public float rowTextBaseline;
    public float smallTextBaseline;
    public float headerBaseline;
    public float subHeaderBaseline;
    public float headerHeight;
    public float leftMargin;
    public float firstColumnWidth;
    public float secondColumnWidth;
    public float thirdColumnWidth;
    public float fourthColumnWidth;
    public float fifthColumnWidth;
    public float sixthColumnWidth;

    public HLJ6J1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewStyler.initTextPaint(-16777216, Paint.Align.CENTER, headerTextPaint, true);
        ChartPaintUtil.initTextPaint(-65536, Paint.Align.CENTER, redTextPaint, true);
        ViewStyler.initTextPaintScaled(captionPaint, Paint.Align.CENTER, true, -16777216, 0.8f);
        ViewStyler.initTypefacePaint(redTextPaint, ChartPaintUtil.applyTypeface(1, captionPaint, 1, headerTextPaint, 1), numberTextPaint, Paint.Align.CENTER, true);
        ViewStyler.initColoredPaint(numberTextPaint, -16777216, highlightTextPaint, Paint.Align.CENTER, true);
        // -65536 is the ARGB int of opaque red (Color.RED); onDraw uses this paint for highlighted
        // period numbers.
        highlightTextPaint.setColor(-65536);
        gridPaint.setColor(COLOR_GRID_GRAY);
        ViewStyler.initStyledPaints(gridPaint, Paint.Style.FILL, 1.0f, backgroundPaint, -1);
        backgroundPaint.setStyle(Paint.Style.FILL);
        Paint pinkPaint = new Paint();
        pinkPaint.setColor(COLOR_PINK_LIGHT);
        pinkPaint.setStyle(Paint.Style.FILL);
        ViewStyler.initFilledPaints(bandPaint, COLOR_BLUE_LIGHT, Paint.Style.FILL, centerLinePaint, COLOR_GRID_GRAY);
        ViewStyler.initStyledPaints(centerLinePaint, Paint.Style.FILL, 2.0f, trendLinePaint, -16776961);
        ViewStyler.initStrokePaint(trendLinePaint, Paint.Style.STROKE, 2.0f, true);
    }

    /**
     * Keeps at most the first 100 entries; later ones are read but dropped. Slots past the list's
     * size are cleared. postInvalidate may be called off the UI thread.
     * No relayout is requested because the measured height never depends on the data.
     */
    public void setData(ArrayList<HeiLongJiang6Jia1Entity> entityList) {
        java.util.Arrays.fill(this.entities, null);
        // A null list throws NullPointerException at size(), after the array has already been
        // cleared.
        for (int i = 0; i < entityList.size(); i++) {
            HeiLongJiang6Jia1Entity entity = entityList.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is used; the height spec is ignored and the height is computed from the
        // width below.
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The view width is split into 80 equal cells; 100 rows sit below a two-row-high header.
        cellWidth = totalWidth / 80.0f;
        // The constants reduce to rowHeight = 0.01875 × width = 1.5 × cellWidth. Example: width
        // 1080 gives cellWidth 13.5, rowHeight 20.25 and headerHeight 40.5.
        rowHeight = 2.2058823f * totalWidth * 0.85f / 100.0f;
        headerHeight = rowHeight * 2.0f;
        leftMargin = 3.0f * cellWidth;
        firstColumnWidth = cellWidth * 7.0f;
        // Seven cells divided by seven, so subCellWidth equals cellWidth and the result column is
        // seven one-cell sub-columns.
        subCellWidth = firstColumnWidth / 7.0f;
        secondColumnWidth = cellWidth * 10.0f;
        thirdColumnWidth = secondColumnWidth;
        fourthColumnWidth = secondColumnWidth;
        fifthColumnWidth = secondColumnWidth;
        sixthColumnWidth = secondColumnWidth;
        seventhColumnWidth = secondColumnWidth;
        // Also equals cellWidth, so the last block is as wide as the others and drawTrendSegment
        // can place it with cellWidth alone.
        narrowCellWidth = secondColumnWidth / 10.0f;
        float textSize = ChartPaintUtil.scaledTextSize(rowHeight, 0.8f, 22.0f, 8.0f);
        headerTextPaint.setTextSize(textSize);
        captionPaint.setTextSize(textSize);
        redTextPaint.setTextSize(textSize);
        // Period numbers drawn with these two paints are 85% of the size used for header and digit
        // text.
        numberTextPaint.setTextSize(textSize * 0.85f);
        highlightTextPaint.setTextSize(textSize * 0.85f);
        // Width 1080 gives (int) 2025.0 = 2025 for the rows plus (int) 40.5 = 40 for the header, a
        // height of 2065. Math.max keeps the row area at least 1 pixel when the width is 0.
        setMeasuredDimension(totalWidth, Math.max(1, (int) (100.0f * rowHeight)) + (int) headerHeight);
        // Baselines are offsets from the top of the band they center in; onDraw adds the row top,
        // or half the header, to them.
        rowTextBaseline = ChartPaintUtil.centeredBaseline(headerTextPaint, headerTextPaint.descent(), 2.0f, rowHeight / 2.0f);
        smallTextBaseline = ChartPaintUtil.centeredBaseline(numberTextPaint, numberTextPaint.descent(), 2.0f, rowHeight / 2.0f);
        headerBaseline = ChartPaintUtil.centeredBaseline(headerTextPaint, headerTextPaint.descent(), 2.0f, headerHeight / 2.0f);
        // headerHeight / 4 equals rowHeight / 2, so this matches rowTextBaseline and centers the
        // block labels in the header's upper half.
        subHeaderBaseline = ChartPaintUtil.centeredBaseline(headerTextPaint, headerTextPaint.descent(), 2.0f, (headerHeight / 2.0f) / 2.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawn first so every later layer lies on top of it.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), backgroundPaint);
        Paint bandPaint = this.bandPaint;
        // Shading covers the result column (cells 3-10) and the blocks of positions two, four and
        // six (cells 20-30, 40-50, 60-70), so shaded and plain blocks alternate across the table.
        canvas.drawRect(0.0f + leftMargin, 0.0f, leftMargin + firstColumnWidth, getHeight(), bandPaint);
        canvas.drawRect(0.0f + leftMargin + firstColumnWidth + secondColumnWidth, 0.0f, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth, getHeight(), bandPaint);
        canvas.drawRect(0.0f + leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, 0.0f, ViewStyler.sum(leftMargin, firstColumnWidth, secondColumnWidth, thirdColumnWidth, fourthColumnWidth) + fifthColumnWidth, getHeight(), bandPaint);
        canvas.drawRect(0.0f + leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth, 0.0f, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + seventhColumnWidth, getHeight(), bandPaint);
        // Grid extent: 80 cells wide and 100 rows tall below the header.
        float maxX = cellWidth * 80.0f;
        float maxY = rowHeight * 100.0f;
        Paint gridPaint = this.gridPaint;
        canvas.drawLine(0.0f, 0.0f, maxX, 0.0f, gridPaint);
        // Starts at cell 10, so it splits the header into label and digit halves only over the
        // position blocks; the period and result header stays one tall cell.
        canvas.drawLine(leftMargin + firstColumnWidth, headerHeight / 2.0f, maxX, headerHeight / 2.0f, gridPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, maxY + headerHeight, gridPaint);
        // Sub-cell dividers of the result column, including the one at cell 3, start below the
        // header, so 期数 and 开奖结果 share one header cell; only i == 7, the boundary at cell 10, runs
        // the full height.
        for (int i = 0; i <= 7; i++) {
            float x = leftMargin + (cellWidth * i);
            if (i == 7) {
                float lastX = leftMargin + (cellWidth * 7.0f);
                canvas.drawLine(lastX, 0.0f, lastX, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight, x, maxY + headerHeight, gridPaint);
            }
        }
        // Each block gets inner dividers from the header's midpoint down, leaving its upper half
        // as one label cell, and a full-height closing line at i == 10; i == 0 falls on the
        // closing line of the block to its left.
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + (cellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + (cellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + (cellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + (cellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + (cellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + (cellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        // The seventh-position block steps by narrowCellWidth instead of cellWidth; onMeasure
        // makes the two equal.
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + seventhColumnWidth + (narrowCellWidth * i);
            if (i == 10) {
                canvas.drawLine(x, 0.0f, x, maxY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2.0f, x, maxY + headerHeight, gridPaint);
            }
        }
        // 101 lines bound the 100 rows; the first lies on the header's bottom edge.
        for (int i = 0; i <= 100; i++) {
            float y = (rowHeight * i) + headerHeight;
            canvas.drawLine(0.0f, y, maxX, y, gridPaint);
        }
        // x is cell 70, the left edge of the seventh-position block; the grid line there is drawn
        // over again with centerLinePaint.
        float centerX = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + seventhColumnWidth;
        float centerYEnd = (rowHeight * 100.0f) + headerHeight;
        Paint centerLinePaint = this.centerLinePaint;
        canvas.drawLine(centerX, 0.0f, centerX, centerYEnd, centerLinePaint);
        if (entities != null) {
            // headerHeight / 2 equals rowHeight, so adding it moves the row-centered baseline into
            // the lower half of the header.
            float textY = rowTextBaseline + headerHeight / 2.0f;
            Paint textPaint = this.numberTextPaint;
            // Digit captions 0-9 above each position column; the helper returns the next index.
            for (int i = 0; i < 10; ) {
                float x = leftMargin + (cellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + firstColumnWidth, textY, textPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = leftMargin + firstColumnWidth + (cellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + secondColumnWidth, textY, textPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + (cellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + thirdColumnWidth, textY, textPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + (cellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + fourthColumnWidth, textY, textPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + (cellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + fifthColumnWidth, textY, textPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + (cellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + sixthColumnWidth, textY, textPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + (narrowCellWidth * (0.5f + i));
                i = ChartPaintUtil.drawNumber(i, canvas, x + seventhColumnWidth, textY, textPaint, i, 1);
            }
            // x of 1.5 cells is the center of the period column, the same x as the period numbers
            // below; headerBaseline centers it over the full header height.
            canvas.drawText("期数", leftMargin * 0.5f, headerBaseline, headerTextPaint);
            // 4.75 cells past the first block's left edge; each later label adds one block width,
            // and the last uses narrowCellWidth, giving label x of 14.75, 24.75 and so on up to
            // 74.75 cells.
            float subX = (cellWidth * 9.5f) / 2.0f + leftMargin + firstColumnWidth;
            float subY = subHeaderBaseline;
            Paint subHeaderPaint = headerTextPaint;
            canvas.drawText("第一位", subX, subY, subHeaderPaint);
            canvas.drawText("第二位", subX + secondColumnWidth, subY, subHeaderPaint);
            canvas.drawText("第三位", subX + secondColumnWidth + thirdColumnWidth, subY, subHeaderPaint);
            canvas.drawText("第四位", subX + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, subY, subHeaderPaint);
            canvas.drawText("第五位", subX + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth, subY, subHeaderPaint);
            canvas.drawText("第六位", subX + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth, subY, subHeaderPaint);
            canvas.drawText("第七位", (narrowCellWidth * 9.5f) / 2.0f + leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + seventhColumnWidth, subY, subHeaderPaint);
            // 3 + 3.25 = 6.25 cells, inside the result column that spans cells 3 to 10.
            canvas.drawText("开奖结果", leftMargin + (subCellWidth * 6.5f) / 2.0f, headerBaseline, headerTextPaint);
            for (int i = 0; i < 100; i++) {
                if (i < entities.length) {
                    HeiLongJiang6Jia1Entity entity = entities[i];
                    if (entity != null) {
                        // Shows the last three digits of the period, zero-padded: getNo() 17045
                        // gives "045" and 18001 gives "001".
                        String period = String.format("%03d", entity.getNo() % 1000);
                        // Red when the period is a multiple of ten or its last three digits are
                        // 001: 17040 and 18001 use highlightTextPaint, 17045 uses numberTextPaint.
                        if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                            canvas.drawText(period, cellWidth * 1.5f, (rowHeight * i) + smallTextBaseline + headerHeight, highlightTextPaint);
                        } else {
                            canvas.drawText(period, cellWidth * 1.5f, (rowHeight * i) + smallTextBaseline + headerHeight, numberTextPaint);
                        }
                        // A period ending in 001 also gets a centerLinePaint line across the full
                        // width at the top of its row, setting it apart from the row above.
                        if (entity.getNo() % 1000 == 1) {
                            float lineY = ((rowHeight * i) + headerHeight);
                            canvas.drawLine(0.0f, lineY, cellWidth * 80.0f, lineY, centerLinePaint);
                        }
                        float rowTextYPos = (rowHeight * i) + rowTextBaseline + headerHeight;
                        // B1 to B6 fill sub-cells 0-5 of the result column (centers 3.5 to 8.5
                        // cells) and R1 fills sub-cell 6 (9.5 cells); a negative value leaves its
                        // cell blank.
                        if (entity.getB1() >= 0) {
                            canvas.drawText(String.valueOf(entity.getB1()), leftMargin + cellWidth * 0.5f, rowTextYPos, headerTextPaint);
                        }
                        if (entity.getB2() >= 0) {
                            canvas.drawText(String.valueOf(entity.getB2()), leftMargin + cellWidth * 1.5f, rowTextYPos, headerTextPaint);
                        }
                        if (entity.getB3() >= 0) {
                            canvas.drawText(String.valueOf(entity.getB3()), leftMargin + cellWidth * 2.5f, rowTextYPos, headerTextPaint);
                        }
                        if (entity.getB4() >= 0) {
                            canvas.drawText(String.valueOf(entity.getB4()), leftMargin + cellWidth * 3.5f, rowTextYPos, headerTextPaint);
                        }
                        if (entity.getB5() >= 0) {
                            canvas.drawText(String.valueOf(entity.getB5()), leftMargin + cellWidth * 4.5f, rowTextYPos, headerTextPaint);
                        }
                        if (entity.getB6() >= 0) {
                            canvas.drawText(String.valueOf(entity.getB6()), leftMargin + cellWidth * 5.5f, rowTextYPos, headerTextPaint);
                        }
                        if (entity.getR1() >= 0) {
                            canvas.drawText(String.valueOf(entity.getR1()), leftMargin + cellWidth * 6.5f, rowTextYPos, headerTextPaint);
                        }
                        // Scans the ten digit cells and writes the value in the one it equals, at
                        // 10 + value + 0.5 cells; a value outside 0-9 draws nothing in this block.
                        // The loops that follow do the same for B2 to B6, each shifted one block
                        // right.
                        for (int digit = 0; digit < 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + (cellWidth * (0.5f + digit));
                            if (entity.getB1() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + secondColumnWidth + (cellWidth * (0.5f + digit));
                            if (entity.getB2() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + (cellWidth * (0.5f + digit));
                            if (entity.getB3() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + (cellWidth * (0.5f + digit));
                            if (entity.getB4() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + (cellWidth * (0.5f + digit));
                            if (entity.getB5() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                        for (int digit = 0; digit < 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + (cellWidth * (0.5f + digit));
                            if (entity.getB6() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                        // R1 is placed the same way in the seventh-position block, starting at
                        // cell 70.
                        for (int digit = 0; digit <= 10; digit++) {
                            float bx = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + seventhColumnWidth + (narrowCellWidth * (0.5f + digit));
                            if (entity.getR1() == digit) {
                                canvas.drawText(String.valueOf(digit), bx, rowTextYPos, headerTextPaint);
                            }
                        }
                    }
                }
            }
        }
        // Segments are drawn after all text so they lie on top. Pairs run from rows (0, 1) to (98,
        // 99); a null in either row skips that pair for every position.
        if (entities != null && entities.length >= 2) {
            for (int i = 0; i < 99; i++) {
                if (i < entities.length && i + 1 < entities.length && entities[i] != null && entities[i + 1] != null) {
                    int col1 = entities[i].getB1();
                    int col2 = entities[i + 1].getB1();
                    // Only jumps of two or more get a segment: B1 going 2 then 7 is joined, 4 then
                    // 5 or 4 then 4 is not. The offsets 10 to 70 are the left edges, in cells, of
                    // the position blocks.
                    if (Math.abs(col1 - col2) > 1) {
                        drawTrendSegment(col1, col2, i, 10.0f, cellWidth, canvas);
                    }
                    int col3 = entities[i].getB2();
                    int col4 = entities[i + 1].getB2();
                    if (Math.abs(col3 - col4) > 1) {
                        drawTrendSegment(col3, col4, i, 20.0f, cellWidth, canvas);
                    }
                    int col5 = entities[i].getB3();
                    int col6 = entities[i + 1].getB3();
                    if (Math.abs(col5 - col6) > 1) {
                        drawTrendSegment(col5, col6, i, 30.0f, cellWidth, canvas);
                    }
                    int col7 = entities[i].getB4();
                    int col8 = entities[i + 1].getB4();
                    if (Math.abs(col7 - col8) > 1) {
                        drawTrendSegment(col7, col8, i, 40.0f, cellWidth, canvas);
                    }
                    int col9 = entities[i].getB5();
                    int col10 = entities[i + 1].getB5();
                    if (Math.abs(col9 - col10) > 1) {
                        drawTrendSegment(col9, col10, i, 50.0f, cellWidth, canvas);
                    }
                    int col11 = entities[i].getB6();
                    int col12 = entities[i + 1].getB6();
                    if (Math.abs(col11 - col12) > 1) {
                        drawTrendSegment(col11, col12, i, 60.0f, cellWidth, canvas);
                    }
                    int col13 = entities[i].getR1();
                    int col14 = entities[i + 1].getR1();
                    if (Math.abs(col13 - col14) > 1) {
                        drawTrendSegment(col13, col14, i, 70.0f, cellWidth, canvas);
                    }
                }
            }
        }
    }

    // Connects a digit's cell in one row with the cell of the following row.
    public final void drawTrendSegment(int fromCol, int toCol, int rowDelta, float columnOffset, float cellWidth, Canvas canvas) {
        // rowDelta is the upper row's index; the segment runs from its vertical center to the next
        // row's. With rowHeight 20.25 and headerHeight 40.5, row 0 gives y 50.625 to 70.875.
        float currentRowCenter = (0.5f + rowDelta) * rowHeight + headerHeight;
        float nextRowCenter = (1 + rowDelta + 0.5f) * rowHeight + headerHeight;
        // X values are in cell units; the +1 puts each at the right edge of its digit's cell.
        float startX = fromCol + columnOffset + 1.0f;
        float endX = toCol + columnOffset + 1.0f;
        // A negative value on either side draws nothing.
        if (fromCol >= 0 && toCol >= 0) {
            // Pulling one end back to a left edge makes the line join the facing edges of the two
            // cells, so it does not cross the digits. At offset 10, 2 to 7 gives startX 13 and
            // endX 17; 7 to 2 gives 17 and 13.
            if (fromCol > toCol) {
                startX -= 1.0f;
            } else {
                endX -= 1.0f;
            }
            // Multiplying by cellWidth converts cell units to pixels.
            canvas.drawLine(startX * cellWidth, currentRowCenter, endX * cellWidth, nextRowCenter, trendLinePaint);
        }
    }
}
