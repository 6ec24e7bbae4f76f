/*
 * Draws a fixed 100-row trend table on a canvas: an issue-number strip, a five-cell column that
 * repeats each row's five digits, and five ten-cell columns that place each digit under its value,
 * with lines joining distant digits in consecutive rows. The constructor configures the paints,
 * onMeasure derives every size from the view width and sets the height, and onDraw reads only
 * those cached sizes, so it relies on onMeasure having run first. setData fills the shared
 * entities array and schedules a redraw; onDraw reads that array row by row and leaves null slots
 * blank.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5;

import style.ViewStyler;
import draw.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 自定义View用于绘制走势图的表格
 */
public class HBPL5TrendView extends View {
    public static final int COLOR_PINK = Color.parseColor("#FFEBEE");
    /**
     * COLOR_BLUE is passed in for columnFillPaint, which paints the alternating column stripes at
     * the start of onDraw.
     */
    public static final int COLOR_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRAY = Color.parseColor("#E0E0E0");
    public final Paint textPaint = new Paint();
    public final Paint headerTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint numberPaint = new Paint();
    public final Paint highlightNumberPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint columnFillPaint = new Paint();
    public final Paint columnLinePaint = new Paint();
    public final Paint trendLinePaint = new Paint();

    /**
     * Width of one of 57 equal cells across the view; leftMargin (2 cells), the first column (5)
     * and five digit columns (10 each) add up to exactly 57, so the table spans the full width.
     */
    public float cellWidth;
    /**
     * Row height also scales with width: for a 1140 px view, 2.2058823 × 1140 × 0.85 / 100 ≈
     * 21.375 px, with cellWidth 20 px and the header two rows tall.
     */
    public float rowHeight;
    public float headerHeight;
    public float leftMargin;
    public float firstColumnWidth;
    public float unitWidth;
    public float secondColumnWidth;
    public float thirdColumnWidth;
    public float fourthColumnWidth;
    public float fifthColumnWidth;
    public float sixthColumnWidth;
    /**
     * These are offsets from the top of a row or header band, not absolute y values; onDraw adds
     * the row's top each time.
     */
    public float rowTextBaseline;
    public float numberTextBaseline;
    public float headerBaseline;
    public float subHeaderBaseline;

    /**
     * Slot i is drawn in table row i; the length 100 matches the 100 rows measured in onMeasure,
     * and null slots show as empty rows and break the trend lines.
     */
    public final HeBeiPaiLie5Entity[] entities = new HeBeiPaiLie5Entity[100];

    public HBPL5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint pinkPaint = new Paint();
        ViewStyler.configureTextPaint(Color.BLACK, Paint.Align.CENTER, textPaint, true);
        ChartPaintUtil.configureRedTextPaint(Color.RED, Paint.Align.CENTER, redTextPaint, true);
        ViewStyler.configureHeaderPaint(headerTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        // Each call here is passed paints configured on earlier lines, so reordering these calls
        // may change what those helpers receive.
        ViewStyler.configureNumberPaint(redTextPaint, ChartPaintUtil.applyPaintFlags(1, headerTextPaint, 1, textPaint, 1), numberPaint, Paint.Align.CENTER, true);
        ViewStyler.configureHighlightPaint(numberPaint, Color.BLACK, highlightNumberPaint, Paint.Align.CENTER, true);
        // Set after the helper call, so highlighted issue numbers end up red even though black was
        // passed in.
        highlightNumberPaint.setColor(Color.RED);
        gridPaint.setColor(COLOR_GRAY);
        ViewStyler.configureLinePaint(gridPaint, Paint.Style.FILL, 1.0f, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        pinkPaint.setColor(COLOR_PINK);
        pinkPaint.setStyle(Paint.Style.FILL);
        ViewStyler.configureColumnFillPaint(columnFillPaint, COLOR_BLUE, Paint.Style.FILL, columnLinePaint, COLOR_GRAY);
        ViewStyler.configureLinePaint(columnLinePaint, Paint.Style.FILL, 2.0f, trendLinePaint, Color.BLUE);
        ViewStyler.configureTrendLinePaint(trendLinePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is read, whatever its mode; the height spec is ignored and the height is
        // computed from the width.
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = viewWidth / 57f;
        rowHeight = 2.2058823f * viewWidth * 0.85f / 100;
        headerHeight = rowHeight * 2;
        leftMargin = cellWidth * 2;
        firstColumnWidth = cellWidth * 5;
        unitWidth = firstColumnWidth / 5;
        secondColumnWidth = cellWidth * 10;
        thirdColumnWidth = cellWidth * 10;
        fourthColumnWidth = cellWidth * 10;
        fifthColumnWidth = cellWidth * 10;
        sixthColumnWidth = cellWidth * 10;

        // One size derived from the row height is shared by the text paints, while the
        // issue-number paints use 85% of it.
        float textSize = ChartPaintUtil.computeTextSize(rowHeight, 0.8f, 22.0f, 8.0f);
        textPaint.setTextSize(textSize);
        headerTextPaint.setTextSize(textSize);
        redTextPaint.setTextSize(textSize);
        numberPaint.setTextSize(textSize * 0.85f);
        highlightNumberPaint.setTextSize(textSize * 0.85f);
        // Height is 100 rows plus the header, each truncated to int separately: at 1140 px wide,
        // (int) ≈2137.5 gives 2137, plus (int) 42.75 = 42, for 2179. Math.max keeps the row part
        // at least 1 when the width is 0.
        setMeasuredDimension(viewWidth, Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight);
        // Baselines are computed after setTextSize because they use each paint's descent at the
        // new size; computing them earlier would use the old metrics.
        rowTextBaseline = ChartPaintUtil.computeBaseline(textPaint, textPaint.descent(), 2.0f, rowHeight / 2f);
        numberTextBaseline = ChartPaintUtil.computeBaseline(numberPaint, numberPaint.descent(), 2.0f, rowHeight / 2f);
        // headerBaseline centres text over the whole header, subHeaderBaseline over its top half,
        // where the position titles go.
        headerBaseline = ChartPaintUtil.computeBaseline(textPaint, textPaint.descent(), 2.0f, headerHeight / 2f);
        subHeaderBaseline = ChartPaintUtil.computeBaseline(textPaint, textPaint.descent(), 2.0f, headerHeight / 2f / 2f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The white background covers everything. The five-cell number column and the second and
        // fourth digit columns then get the blue fill, and the others are repainted white, giving
        // alternating bands.
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        canvas.drawRect(leftMargin, 0, leftMargin + firstColumnWidth, getHeight(), columnFillPaint);
        canvas.drawRect(leftMargin + firstColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth, getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + secondColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth, getHeight(), columnFillPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, 0, ViewStyler.sum(leftMargin, firstColumnWidth, secondColumnWidth, thirdColumnWidth, fourthColumnWidth) + fifthColumnWidth, getHeight(), columnFillPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth, getHeight(), backgroundPaint);
        // Despite the name, this is the table's full width of 57 cells, used as the right end of
        // horizontal lines.
        float tableHeight = cellWidth * 57;
        float totalHeight100 = rowHeight * 100;
        canvas.drawLine(0, 0, tableHeight, 0, gridPaint);
        // Splits the header only across the digit columns, separating their titles from the 0–9
        // sub-header row below.
        canvas.drawLine(leftMargin + firstColumnWidth, headerHeight / 2, tableHeight, headerHeight / 2, gridPaint);
        canvas.drawLine(0, 0, 0, headerHeight + totalHeight100, gridPaint);
        // Inner lines of the number column start below the header so its title spans all five
        // cells; only its right edge (i == 5) runs from the top.
        for (int i = 0; i <= 5; i++) {
            float x = leftMargin + i * cellWidth;
            if (i == 5) {
                x = cellWidth * 5 + leftMargin;
                canvas.drawLine(x, 0, x, headerHeight + totalHeight100, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight, x, headerHeight + totalHeight100, gridPaint);
            }
        }
        // Each digit column gets 11 lines. The ten inner ones start at half the header height so
        // the column title stays unsplit, and the right edge at i == 10 runs from the top.
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + i * cellWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, headerHeight + totalHeight100, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, headerHeight + totalHeight100, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + i * cellWidth;

            if (i == 10) {
                canvas.drawLine(x, 0, x, headerHeight + totalHeight100, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, headerHeight + totalHeight100, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + i * cellWidth;

            if (i == 10) {
                canvas.drawLine(x, 0, x, headerHeight + totalHeight100, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, headerHeight + totalHeight100, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + i * cellWidth;

            if (i == 10) {
                canvas.drawLine(x, 0, x, headerHeight + totalHeight100, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, headerHeight + totalHeight100, gridPaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + i * cellWidth;

            if (i == 10) {
                canvas.drawLine(x, 0, x, headerHeight + totalHeight100, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, headerHeight + totalHeight100, gridPaint);
            }
        }
        // 101 lines: the top of the body plus the bottom of each of the 100 rows.
        for (int i = 0; i <= 100; i++) {
            float y = headerHeight + i * rowHeight;
            canvas.drawLine(0, y, tableHeight, y, gridPaint);
        }
        // Column boundaries are redrawn with columnLinePaint after the grid, so they are painted
        // over the grid lines at the same x.
        canvas.drawLine(leftMargin + firstColumnWidth, 0, leftMargin + firstColumnWidth, headerHeight + rowHeight * 100, columnLinePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + secondColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth, headerHeight + rowHeight * 100, columnLinePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth, headerHeight + rowHeight * 100, columnLinePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, headerHeight + rowHeight * 100, columnLinePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth, 0, leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth, headerHeight + rowHeight * 100, columnLinePaint);
        if (entities != null) {
            for (int i = 0; i < 100; i++) {
                HeBeiPaiLie5Entity entity = i < entities.length ? entities[i] : null;
                if (entity != null) {
                    // Only the last three digits show, zero-padded: no 2024105 becomes "105" and 7
                    // becomes "007".
                    String no = String.format("%03d", entity.getNo() % 1000);
                    float noX = cellWidth;
                    float noY = numberTextBaseline + i * rowHeight + headerHeight;
                    // Issues ending in 0, or whose last three digits are 001, use the highlight
                    // paint. For "001" a line is also drawn along that row's top edge across the
                    // full width.
                    if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                        canvas.drawText(no, noX, noY, highlightNumberPaint);
                    } else {
                        canvas.drawText(no, noX, noY, numberPaint);
                    }
                    if (entity.getNo() % 1000 == 1) {
                        float startX = 0;
                        float endX = cellWidth * 57;
                        float lineY = i * rowHeight + headerHeight;
                        canvas.drawLine(startX, lineY, endX, lineY, columnLinePaint);
                    }
                    // Negative digits are left blank in the number column; the cell loops below
                    // also skip them, since they match no j from 0 to 9.
                    float y = i * rowHeight + rowTextBaseline + headerHeight;
                    if (entity.getB1() >= 0) {
                        float b1X = leftMargin + cellWidth * 0.5f;
                        canvas.drawText(String.valueOf(entity.getB1()), b1X, y, textPaint);
                    }
                    if (entity.getB2() >= 0) {
                        float b2X = leftMargin + cellWidth * 1.5f;
                        canvas.drawText(String.valueOf(entity.getB2()), b2X, y, textPaint);
                    }
                    if (entity.getB3() >= 0) {
                        float b3X = leftMargin + cellWidth * 2.5f;
                        canvas.drawText(String.valueOf(entity.getB3()), b3X, y, textPaint);
                    }
                    if (entity.getB4() >= 0) {
                        float b4X = leftMargin + cellWidth * 3.5f;
                        canvas.drawText(String.valueOf(entity.getB4()), b4X, y, textPaint);
                    }
                    if (entity.getB5() >= 0) {
                        float b5X = leftMargin + cellWidth * 4.5f;
                        canvas.drawText(String.valueOf(entity.getB5()), b5X, y, textPaint);
                    }
                    // Each value 0–9 is written in its own cell of the matching digit column, at
                    // the cell centre (j + 0.5) cells from the column start; values above 9 appear
                    // nowhere here.
                    for (int j = 0; j < 10; j++) {
                        float x = leftMargin + firstColumnWidth + (j + 0.5f) * cellWidth;
                        if (entity.getB1() == j) {
                            canvas.drawText(String.valueOf(j), x, y, textPaint);
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        float x = leftMargin + firstColumnWidth + secondColumnWidth + (j + 0.5f) * cellWidth;

                        if (entity.getB2() == j) {
                            canvas.drawText(String.valueOf(j), x, y, textPaint);
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + (j + 0.5f) * cellWidth;

                        if (entity.getB3() == j) {
                            canvas.drawText(String.valueOf(j), x, y, textPaint);
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + (j + 0.5f) * cellWidth;

                        if (entity.getB4() == j) {
                            canvas.drawText(String.valueOf(j), x, y, textPaint);
                        }
                    }
                    for (int j = 0; j < 10; j++) {
                        // sixthColumnWidth holds the same 10 cells as fifthColumnWidth, so this
                        // lands in the fifth digit column.
                        float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + sixthColumnWidth + (j + 0.5f) * cellWidth;
                        if (entity.getB5() == j) {
                            canvas.drawText(String.valueOf(j), x, y, textPaint);
                        }
                    }
                }
            }

            // The lower half of the header is one row tall (headerHeight / 2 equals rowHeight), so
            // adding the row baseline places the 0–9 labels there.
            float secondHeaderY = rowTextBaseline + headerHeight / 2f;
            // the helper's return value is the next column index
            for (int j = 0; j < 10; ) {
                // Adding each next column width moves x to cell j of the matching digit column;
                // here it is leftMargin + firstColumnWidth + (j + 0.5) cells, in the first digit
                // column. The loop only ends because the helper returns a larger index.
                float x = leftMargin + (j + 0.5f) * cellWidth;
                j = ChartPaintUtil.drawColumnDigits(j, canvas, x + firstColumnWidth, secondHeaderY, numberPaint, j, 1);
            }
            for (int j = 0; j < 10; ) {
                float x = leftMargin + firstColumnWidth + (j + 0.5f) * cellWidth;
                j = ChartPaintUtil.drawColumnDigits(j, canvas, x + secondColumnWidth, secondHeaderY, numberPaint, j, 1);
            }
            for (int j = 0; j < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + (j + 0.5f) * cellWidth;
                j = ChartPaintUtil.drawColumnDigits(j, canvas, x + thirdColumnWidth, secondHeaderY, numberPaint, j, 1);
            }
            for (int j = 0; j < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + (j + 0.5f) * cellWidth;
                j = ChartPaintUtil.drawColumnDigits(j, canvas, x + fourthColumnWidth, secondHeaderY, numberPaint, j, 1);
            }
            for (int j = 0; j < 10; ) {
                float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + (j + 0.5f) * cellWidth;
                j = ChartPaintUtil.drawColumnDigits(j, canvas, x + fifthColumnWidth, secondHeaderY, numberPaint, j, 1);
            }
            // The issue title is centred in the two-cell margin and the numbers title over the
            // five-cell column. Each position title is centred five cells into its column, in the
            // top half of the header.
            canvas.drawText("期数", leftMargin * 0.5f, headerBaseline, textPaint);
            canvas.drawText("开奖号码", leftMargin + unitWidth * 5 / 2, headerBaseline, textPaint);
            canvas.drawText("第一位", leftMargin + firstColumnWidth + cellWidth * 10 / 2, subHeaderBaseline, textPaint);
            canvas.drawText("第二位", leftMargin + firstColumnWidth + secondColumnWidth + cellWidth * 10 / 2, subHeaderBaseline, textPaint);
            canvas.drawText("第三位", leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + cellWidth * 10 / 2, subHeaderBaseline, textPaint);
            canvas.drawText("第四位", leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + cellWidth * 10 / 2, subHeaderBaseline, textPaint);
            canvas.drawText("第五位", leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + cellWidth * 10 / 2, subHeaderBaseline, textPaint);
        }
        if (entities != null && entities.length >= 2) {
            // Pairs row i with row i + 1, so 99 pairs cover 100 rows. A null in either row skips
            // the pair, which ends the lines where the data ends.
            for (int i = 0; i < 99; i++) {
                if (i >= entities.length || i + 1 >= entities.length) continue;
                HeBeiPaiLie5Entity prev = entities[i];
                HeBeiPaiLie5Entity curr = entities[i + 1];
                if (prev == null || curr == null) continue;
                int b1Diff = Math.abs(prev.getB1() - curr.getB1());
                // Digits that differ by 0 or 1 are not joined. The x offsets 7, 17, 27, 37 and 47
                // are the first cell of each digit column: 2 margin cells plus 5, then 10 more per
                // column.
                if (b1Diff > 1) {
                    drawTrendSegment(prev.getB1(), curr.getB1(), i, 7.0f, cellWidth, canvas);
                }
                int b2Diff = Math.abs(entities[i].getB2() - entities[i + 1].getB2());
                if (b2Diff > 1) {
                    drawTrendSegment(entities[i].getB2(), entities[i + 1].getB2(), i, 17.0f, cellWidth, canvas);
                }
                int b3Diff = Math.abs(entities[i].getB3() - entities[i + 1].getB3());
                if (b3Diff > 1) {
                    drawTrendSegment(entities[i].getB3(), entities[i + 1].getB3(), i, 27.0f, cellWidth, canvas);
                }
                int b4Diff = Math.abs(entities[i].getB4() - entities[i + 1].getB4());
                if (b4Diff > 1) {
                    drawTrendSegment(entities[i].getB4(), entities[i + 1].getB4(), i, 37.0f, cellWidth, canvas);
                }
                int b5Diff = Math.abs(entities[i].getB5() - entities[i + 1].getB5());
                if (b5Diff > 1) {
                    drawTrendSegment(entities[i].getB5(), entities[i + 1].getB5(), i, 47.0f, cellWidth, canvas);
                }
            }
        }
    }

    /**
     * Copies up to 100 entries in list order; any extra entries are ignored. Slots past
     * list.size() are cleared. postInvalidate lets this be called from a thread other than the UI
     * thread. A null list throws.
     */
    public void setData(ArrayList<HeBeiPaiLie5Entity> list) {
        java.util.Arrays.fill(entities, null);
        for (int i = 0; i < list.size(); i++) {
            HeBeiPaiLie5Entity entity = list.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }
        postInvalidate();
    }

    /**
     * Joins the facing edges of two digit cells between the centres of rows index and index + 1,
     * with x in cell units scaled by cellUnit. Value b sits in cell xOffset + b, and +1 gives its
     * right edge. Trace prev 2, curr 7, offset 7: start 10, end 15, reduced to 14, so the line
     * runs from the right edge of cell 9 to the left edge of cell 14. When prev is larger, the
     * start is reduced instead. Negative values draw nothing.
     */
    public final void drawTrendSegment(int prevB, int currentB, int index, float xOffset, float cellUnit, Canvas canvas) {
        float startX = prevB;
        float endX = currentB;
        float startColX = startX + xOffset + 1;
        float endColX = endX + xOffset + 1;
        float startY = headerHeight + index * rowHeight + rowHeight / 2;
        float endY = headerHeight + (index + 1) * rowHeight + rowHeight / 2;
        if (startX < 0 || endX < 0) {
            return;
        }
        if (startX > endX) {
            startColX -= 1;
        } else {
            endColX -= 1;
        }
        canvas.drawLine(startColX * cellUnit, startY, endColX * cellUnit, endY, trendLinePaint);
    }
}
