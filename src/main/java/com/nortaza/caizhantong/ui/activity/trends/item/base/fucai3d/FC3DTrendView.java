/*
 * Draws a fixed table of 100 rows and 67 cells for 福彩3D draws on a Canvas. It has a two-row
 * header, one row per draw and trend lines between consecutive draws. onMeasure must run before
 * onDraw, because it derives every cell, column-group and row size, the text sizes and the
 * baselines from the measured width, and onDraw reads only those fields. setData places up to 100
 * entities into the fixed entities array by index and schedules a redraw. onDraw reads that array
 * twice: first for backgrounds, grid and text, then for connectors through drawConnector, so the
 * lines sit on top.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d;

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
 * 福彩3D走势图自定义View，类似Excel表格，支持绑定数据
 */
public class FC3DTrendView extends View {

    public float cellWidth = 0;    //单个格子的宽度
    public float rowHeight = 0;//单行的高度
    /**
     * Two rows tall; onDraw splits it at headerHeight / 2 into a group-title band and a band of
     * 0-9 column digits, while the period, number and sum titles span the full height.
     */
    public float headerHeight = 0;

    /**
     * Two cells wide; the period number is drawn at x = cellWidth, the center of this column.
     */
    public float periodWidth = 0;    //期数

    /**
     * Baseline offsets measured from the top of a band: rowTextY and rowTextBaseline within a body
     * row for textPaint and gridPaint, headerTextY within the full header, subHeaderTextY within
     * its top half; onDraw adds the band's top y to them.
     */
    public float rowTextY;
    public float headerTextY;
    public float subHeaderTextY;
    public float rowTextBaseline;

    /**
     * One slot per table row, slot i drawn in row i; a null slot leaves its row blank and skips
     * connectors to and from it. Only setData writes it.
     */
    public final FuCai3DEntity[] entities = new FuCai3DEntity[100];

    public final Paint textPaint = new Paint();
    public final Paint labelPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint markerPaint = new Paint();
    public final Paint gridLinePaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    /**
     * highlightPaint stripes alternate column groups against backgroundPaint; accentPaint draws
     * the vertical line at cell 57 and the line above rows whose period ends in 001; trendPaint is
     * the stroke drawConnector uses.
     */
    public final Paint highlightPaint;
    public final Paint accentPaint;
    public final Paint trendPaint;

    public static final int COLOR_RED_LIGHT = Color.parseColor("#FFEBEE");
    public static final int COLOR_BLUE_LIGHT = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRAY = Color.parseColor("#E0E0E0");

    public FC3DTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint hatchPaint = new Paint();
        highlightPaint = new Paint();
        accentPaint = new Paint();
        trendPaint = new Paint();

        // onDraw passes cell-center x values to drawText, which line up only with center-aligned
        // text, so every text paint is set up with this align.
        Paint.Align align = Paint.Align.CENTER;
        ViewStyler.initTextPaint(Color.BLACK, align, textPaint, true);
        ChartPaintUtil.setupTextPaint(Color.RED, align, headerPaint, true);
        ViewStyler.initScaledTextPaint(labelPaint, align, true, Color.BLACK, 0.8f);
        ViewStyler.initLinkedTextPaint(headerPaint, ChartPaintUtil.linkPaints(1, labelPaint, 1, textPaint, 1), gridPaint, align, true);
        ViewStyler.initPairedTextPaint(gridPaint, Color.BLACK, markerPaint, align, true);
        // markerPaint is the paint onDraw uses for period numbers ending in 0 or in 001.
        markerPaint.setColor(Color.RED);
        gridLinePaint.setColor(COLOR_GRAY);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.initPairedFill(gridLinePaint, style, 1.0f, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(style);
        hatchPaint.setColor(COLOR_RED_LIGHT);
        hatchPaint.setStyle(style);
        ViewStyler.initColoredFill(highlightPaint, COLOR_BLUE_LIGHT, style, accentPaint, COLOR_GRAY);
        ViewStyler.initPairedFill(accentPaint, style, 2.0f, trendPaint, Color.BLUE);
        ViewStyler.initStroke(trendPaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; the height is always computed from it, so any height
        // constraint is ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 67 is the sum of the group widths below in cells (2+3+10+10+10+10+2+10+10), so the
        // groups exactly fill the width; for a width of 1080 px, cellWidth is about 16.12 px.
        this.cellWidth = width / 67f;
        float scaleFactor = 0.85f;
        // Row height scales with the width, not with the cell: for 1080 px it is 2.2058823 × 1080
        // × 0.85 / 100 ≈ 20.25 px, so headerHeight ≈ 40.5 px.
        this.rowHeight = 2.2058823f * width * scaleFactor / 100f;
        this.headerHeight = rowHeight * 2f;
        this.periodWidth = 2f * cellWidth;

        numberWidth = 3f * cellWidth;
        hundredsWidth = 10f * cellWidth;
        tensWidth = 10f * cellWidth;
        unitsWidth = 10f * cellWidth;
        zoneWidth = 10f * cellWidth;

        sumWidth = 2f * cellWidth;
        spanWidth = 10f * cellWidth;

        tailWidth = 10f * cellWidth;
        // Per-cell widths inside groups: a tail cell equals cellWidth, a number cell is 3/7 of a
        // cell, and the sum column is a single 2-cell slot.
        tailCellWidth = tailWidth / 10f;
        numberCellWidth = numberWidth / 7f;
        sumCellWidth = sumWidth / 1f;

        // 根据行高计算文字大小
        float textSizePx = ChartPaintUtil.computeTextSize(rowHeight, 0.8f, 22f, 8f);
        // Text sizes must be set before the descent() calls below because the baselines depend on
        // them; gridPaint and markerPaint get 85% of the size.
        textPaint.setTextSize(textSizePx);
        labelPaint.setTextSize(textSizePx);
        headerPaint.setTextSize(textSizePx);
        gridPaint.setTextSize(textSizePx * 0.85f);
        markerPaint.setTextSize(textSizePx * 0.85f);
        // Header plus 100 rows, each truncated to int separately; for 1080 px wide this is 40 +
        // 2025 = 2065 px, and the max with 1 keeps the height above zero when rowHeight is 0.
        int height = (int) headerHeight + Math.max(1, (int) (100 * rowHeight));
        setMeasuredDimension(width, height);

        // Each value is an offset inside the given half-height band, added later to the top of a
        // row or of the header.
        rowTextY = ChartPaintUtil.textBaseline(textPaint, textPaint.descent(), 2f, rowHeight / 2f);
        rowTextBaseline = ChartPaintUtil.textBaseline(gridPaint, gridPaint.descent(), 2f, rowHeight / 2f);
        headerTextY = ChartPaintUtil.textBaseline(textPaint, textPaint.descent(), 2f, headerHeight / 2f);
        subHeaderTextY = ChartPaintUtil.textBaseline(textPaint, textPaint.descent(), 2f, headerHeight / 2f / 2f);

    }

    /**
     * Group widths in pixels, each a whole number of cells, written by onMeasure and read by
     * onDraw; they stay 0 until the first measure.
     */
    public float numberWidth;
    public float hundredsWidth;
    public float tensWidth;
    public float unitsWidth;
    public float zoneWidth;
    public float sumWidth;
    public float spanWidth;
    public float tailWidth;
    public float tailCellWidth;
    public float numberCellWidth;
    public float sumCellWidth;

    @Override
    public final void onDraw(Canvas canvas) {

        // cols must match the 67 used in onMeasure and rows the 100 entity slots.
        int cols = 67;
        int rows = 100;
        float totalWidth = cellWidth * cols;
        float totalHeight = rowHeight * rows;

        // The full background comes first, then one stripe per group: groups starting at cells 2,
        // 15, 35 and 47 use highlightPaint, the rest backgroundPaint.
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        canvas.drawRect(periodWidth, 0, periodWidth + numberWidth, getHeight(), highlightPaint);
        canvas.drawRect(periodWidth + numberWidth, 0, periodWidth + numberWidth + hundredsWidth, getHeight(), backgroundPaint);
        canvas.drawRect(periodWidth + numberWidth + hundredsWidth, 0, periodWidth + numberWidth + hundredsWidth + tensWidth, getHeight(), highlightPaint);
        canvas.drawRect(periodWidth + numberWidth + hundredsWidth + tensWidth, 0, periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth, getHeight(), backgroundPaint);
        canvas.drawRect(periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth, 0, ViewStyler.sum(periodWidth, numberWidth, hundredsWidth, tensWidth, unitsWidth) + zoneWidth, getHeight(), highlightPaint);
        canvas.drawRect(periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth, 0, periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth, getHeight(), backgroundPaint);
        canvas.drawRect(periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth, 0, periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth, getHeight(), highlightPaint);
        canvas.drawRect(periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth, 0, periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth + tailWidth, getHeight(), backgroundPaint);

        // 绘制网格线
        float tableWidth = 67f * cellWidth;
        canvas.drawLine(0, 0, tableWidth, 0, gridLinePaint);
        // The mid-header line covers cells 5-45 and 47-67, so the period, number and sum titles
        // get one uncut header cell.
        canvas.drawLine(periodWidth + numberWidth, headerHeight / 2, periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth, headerHeight / 2, gridLinePaint);
        canvas.drawLine(periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth, headerHeight / 2, tableWidth, headerHeight / 2, gridLinePaint);
        canvas.drawLine(0, 0, 0, totalHeight + headerHeight, gridLinePaint);
        for (int i = 0; i <= 7; i++) {
            float h = rows * rowHeight;
            float x = i * cellWidth + periodWidth;
            // i == 7 draws the full-height right border of the number column at cell 5.
            if (i == 7) {
                float endX = 3 * cellWidth + periodWidth;
                canvas.drawLine(endX, 0, endX, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight, x, h + headerHeight, gridLinePaint);
            }
        }
        // In each 10-cell group the interior lines start at the header midline so the group title
        // spans the whole group, and i == 10 draws its full-height right border; the groups that
        // follow repeat this.
        for (int i = 0; i <= 10; i++) {
            float h = rows * rowHeight;
            float x = i * cellWidth + periodWidth + numberWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float h = rows * rowHeight;
            float x = i * cellWidth + periodWidth + numberWidth + hundredsWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float h = rows * rowHeight;
            float x = i * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float h = rows * rowHeight;
            float x = i * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }
        // sumCellWidth is 2 cells, so this loop gives one line at cell 45 and the full-height
        // border at cell 47.
        for (int i = 0; i <= 1; i++) {
            float h = rows * rowHeight;
            float x = i * sumCellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth;
            if (i == 1) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }

        for (int i = 0; i <= 10; i++) {
            float h = rows * rowHeight;
            float x = i * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }
        for (int i = 0; i <= 10; i++) {
            float h = rows * rowHeight;
            float x = i * tailCellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth;
            if (i == 10) {
                canvas.drawLine(x, 0, x, h + headerHeight, gridLinePaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, h + headerHeight, gridLinePaint);
            }
        }

        // rows + 1 lines close both the top and the bottom of the body.
        for (int i = 0; i <= rows; i++) {
            float y = i * rowHeight + headerHeight;
            canvas.drawLine(0, y, totalWidth, y, gridLinePaint);
        }

        // The accentPaint line at cell 57, where the last group starts, is drawn over the grid
        // line already there.
        float x4 = periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth;
        float y4 = rows * rowHeight + headerHeight;
        canvas.drawLine(x4, 0, x4, y4, accentPaint);
        if (entities != null) {
            for (int i = 0; i < rows; i++) {
                if (entities.length > i) {
                    FuCai3DEntity item = entities[i];
                    if (item != null) {
                        // Only the last three digits show: getNo() 2024123 gives "123" and 2024001
                        // gives "001".
                        String no = String.format("%03d", (item.getNo()) % 1000);
                        float x = cellWidth * 1;
                        float y = rowTextBaseline + (i * rowHeight) + headerHeight;
                        // Every tenth period and the first of each thousand use markerPaint;
                        // 2024120 and 2024001 match, 2024121 does not.
                        if (item.getNo() % 10 == 0 || item.getNo() % 1000 == 1) {
                            canvas.drawText(no, x, y, markerPaint);
                        } else {
                            canvas.drawText(no, x, y, gridPaint);
                        }
                        // A period ending in 001 also gets an accentPaint line along the top of
                        // its row across all 67 cells.
                        if (item.getNo() % 1000 == 1) {
                            float hy = i * rowHeight + headerHeight;
                            canvas.drawLine(0, hy, cellWidth * cols, hy, accentPaint);
                        }
                        float numberY = i * rowHeight + rowTextY + headerHeight;
                        // A negative digit counts as absent and leaves its cell empty; the three
                        // digits are centered at 2.5, 3.5 and 4.5 cells.
                        if (item.getN1() >= 0) {
                            float numberX = 0.5f * cellWidth + periodWidth;
                            canvas.drawText(String.valueOf(item.getN1()), numberX, numberY, textPaint);
                        }
                        if (item.getN2() >= 0) {
                            float numberX = 1.5f * cellWidth + periodWidth;
                            canvas.drawText(String.valueOf(item.getN2()), numberX, numberY, textPaint);
                        }
                        if (item.getN3() >= 0) {
                            float numberX = 2.5f * cellWidth + periodWidth;
                            canvas.drawText(String.valueOf(item.getN3()), numberX, numberY, textPaint);
                        }
                        // Cells 5-14 mark each digit that occurs in the draw once, so a draw of 3,
                        // 3, 7 marks just the cells for 3 and 7.
                        for (int j = 0; j < 10; j++) {
                            float currentX = (j + 0.5f) * cellWidth + periodWidth + numberWidth;
                            if (item.getN1() == j || item.getN2() == j || item.getN3() == j) {
                                canvas.drawText(String.valueOf(j), currentX, numberY, textPaint);
                            }
                        }
                        // Cells 15-24, 25-34 and 35-44 show N1, N2 and N3 in the cell equal to
                        // their value; values outside 0-9 draw nothing.
                        for (int j = 0; j < 10; j++) {
                            float currentX = (j + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth;
                            if (item.getN1() == j) {
                                canvas.drawText(String.valueOf(j), currentX, numberY, textPaint);
                            }
                        }
                        for (int j = 0; j < 10; j++) {
                            float currentX = (j + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth;
                            if (item.getN2() == j) {
                                canvas.drawText(String.valueOf(j), currentX, numberY, textPaint);
                            }
                        }
                        for (int j = 0; j < 10; j++) {
                            float currentX = (j + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth;

                            if (item.getN3() == j) {
                                canvas.drawText(String.valueOf(j), currentX, numberY, textPaint);
                            }
                        }
                        for (int j = 0; j < 1; j++) {
                            // The sum is centered at cell 46 of its 2-cell column, which is why x
                            // uses sumCellWidth instead of cellWidth.
                            float currentX = (j + 0.5f) * sumCellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth;
                            // Negative sums are not drawn; a sum of 0 is shown like any other value.
                            if (item.getHe() >= 0) {
                                canvas.drawText(String.valueOf(item.getHe()), currentX, numberY, textPaint);
                            }
                        }
                        // Cells 47-56 hold getKua() and cells 57-66 hold getWeihe(), one cell per
                        // value as in the digit groups.
                        for (int j = 0; j < 10; j++) {
                            float currentX = (j + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth;

                            if (item.getKua() == j) {
                                canvas.drawText(String.valueOf(j), currentX, numberY, textPaint);
                            }
                        }
                        for (int j = 0; j < 10; j++) {
                            float currentX = (j + 0.5f) * tailCellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth;

                            if (item.getWeihe() == j) {
                                canvas.drawText(String.valueOf(j), currentX, numberY, textPaint);
                            }
                        }
                    }
                }
            }
            // baseRowY centers text in the lower half of the header, under the group titles.
            float baseRowY = rowTextY + headerHeight / 2;
            // 表头各列的0-9数字，由drawDigit返回下一个数字
            int distributionDigit = 0;
            // Each header loop adds its group's own width to x, so the digit rows start at cells
            // 5, 15, 25, 35, 47 and 57, matching the body columns.
            while (distributionDigit < 10) {
                float currentX = (distributionDigit + 0.5f) * cellWidth + periodWidth;
                distributionDigit = ChartPaintUtil.drawDigit(distributionDigit, canvas, currentX + numberWidth, baseRowY, gridPaint, distributionDigit, 1);
            }
            int hundredsDigit = 0;
            while (hundredsDigit < 10) {
                float currentX = (hundredsDigit + 0.5f) * cellWidth + periodWidth + numberWidth;
                hundredsDigit = ChartPaintUtil.drawDigit(hundredsDigit, canvas, currentX + hundredsWidth, baseRowY, gridPaint, hundredsDigit, 1);
            }
            int tensDigit = 0;
            while (tensDigit < 10) {
                float currentX = (tensDigit + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth;
                tensDigit = ChartPaintUtil.drawDigit(tensDigit, canvas, currentX + tensWidth, baseRowY, gridPaint, tensDigit, 1);
            }
            int unitsDigit = 0;
            while (unitsDigit < 10) {
                float currentX = (unitsDigit + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth;
                unitsDigit = ChartPaintUtil.drawDigit(unitsDigit, canvas, currentX + unitsWidth, baseRowY, gridPaint, unitsDigit, 1);
            }
            int spanDigit = 0;
            while (spanDigit < 10) {
                float currentX = (spanDigit + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth;
                spanDigit = ChartPaintUtil.drawDigit(spanDigit, canvas, currentX + sumWidth, baseRowY, gridPaint, spanDigit, 1);
            }
            int tailDigit = 0;
            while (tailDigit < 10) {
                float currentX = (tailDigit + 0.5f) * cellWidth + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth;
                tailDigit = ChartPaintUtil.drawDigit(tailDigit, canvas, currentX + spanWidth, baseRowY, gridPaint, tailDigit, 1);
            }
            float y = headerTextY;
            float subHeaderY = subHeaderTextY;
            // Titles for the period, drawn-number and sum columns use headerTextY to center over
            // the whole header; group titles use subHeaderTextY in the top half.
            canvas.drawText("期数", periodWidth * 0.5f, y, labelPaint);
            // numberCellWidth × 7 / 2 is half the 3-cell number width, the column's center.
            canvas.drawText("开奖号", numberCellWidth * 7 / 2 + periodWidth, y, textPaint);
            canvas.drawText("0-9分布", 10 * cellWidth / 2 + periodWidth + numberWidth, subHeaderY, textPaint);
            canvas.drawText("百位", 10 * cellWidth / 2 + periodWidth + numberWidth + hundredsWidth, subHeaderY, textPaint);
            canvas.drawText("十位", 10 * cellWidth / 2 + periodWidth + numberWidth + hundredsWidth + tensWidth, subHeaderY, textPaint);
            canvas.drawText("个位", 10 * cellWidth / 2 + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth, subHeaderY, textPaint);
            canvas.drawText("和值", sumCellWidth * 1 / 2 + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth, y, labelPaint);
            canvas.drawText("跨度", 10 * cellWidth / 2 + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth, subHeaderY, textPaint);
            canvas.drawText("和尾", 10 * cellWidth / 2 + periodWidth + numberWidth + hundredsWidth + tensWidth + unitsWidth + zoneWidth + sumWidth + spanWidth, subHeaderY, textPaint);


        }
        // This pass runs after all text is drawn, so connector lines cross over the grid and the
        // digits.
        if (entities != null && entities.length >= 2) {
            // Rows i and i + 1 are paired for i up to 98; a null in either slot skips the pair.
            for (int i = 0; i < rows - 1; i++) {
                int nextIndex = i + 1;
                if (i < entities.length && nextIndex < entities.length) {
                    FuCai3DEntity item = entities[i];
                    if (item == null) continue;
                    FuCai3DEntity current = entities[i];
                    FuCai3DEntity next = entities[nextIndex];
                    if (current == null || next == null) continue;

                    int firstCurrent = current.getN1();
                    int firstNext = next.getN1();
                    // Values that are equal or one apart get no line; for one apart, the endpoints
                    // drawConnector would compute share the cell border between them.
                    if (Math.abs(firstCurrent - firstNext) > 1) {
                        // columnStart values 15, 25, 35, 47 and 57 are the first cells of the N1,
                        // N2, N3, getKua() and getWeihe() groups.
                        drawConnector(firstCurrent, firstNext, i, 15.0f, cellWidth, canvas);
                    }

                    int secondCurrent = entities[i].getN2();
                    int secondNext = entities[nextIndex].getN2();
                    if (Math.abs(secondCurrent - secondNext) > 1) {
                        drawConnector(secondCurrent, secondNext, i, 25.0f, cellWidth, canvas);
                    }

                    int thirdCurrent = entities[i].getN3();
                    int thirdNext = entities[nextIndex].getN3();
                    if (Math.abs(thirdCurrent - thirdNext) > 1) {
                        drawConnector(thirdCurrent, thirdNext, i, 35.0f, cellWidth, canvas);
                    }

                    int spanCurrent = entities[i].getKua();
                    int spanNext = entities[nextIndex].getKua();
                    if (Math.abs(spanCurrent - spanNext) > 1) {
                        drawConnector(spanCurrent, spanNext, i, 47.0f, cellWidth, canvas);
                    }
                    int tailCurrent = entities[i].getWeihe();
                    int tailNext = entities[nextIndex].getWeihe();
                    if (Math.abs(tailCurrent - tailNext) > 1) {
                        drawConnector(tailCurrent, tailNext, i, 57.0f, cellWidth, canvas);
                    }

                }
            }

        }
    }

    /**
     * Joins the value cell in row rowIndex to the value cell in the next row at their vertical
     * centers; columnStart and the values are in cell units until multiplied by cellWidth.
     */
    public final void drawConnector(int prevValue, int nextValue,
                                    int rowIndex, float columnStart,
                                    float cellWidth, Canvas canvas) {

        // 当前行和下一行的中心Y坐标
        float y1 = (rowIndex + 0.5f) * rowHeight + headerHeight;
        float y2 = (rowIndex + 1 + 0.5f) * rowHeight + headerHeight;

        // 两个数所在格子右边界的列位置（以格子数计）
        float x1 = columnStart + prevValue + 1;
        float x2 = columnStart + nextValue + 1;

        // A negative value means absent, so no line is drawn; x1 and x2 above go unused then.
        if (prevValue < 0 || nextValue < 0) return;

        // 前一个数较大时从其格子左边连到后一格右边，否则从其格子右边连到后一格左边
        if (prevValue > nextValue) {
            // Example with columnStart 15, prev 7, next 2: x1 = 23 and x2 = 18, so the line runs
            // from 22 cells (left edge of the 7 cell) to 18 cells (right edge of the 2 cell) and
            // covers only the gap.
            canvas.drawLine(
                    (x1 - 1) * cellWidth, y1,
                    x2 * cellWidth, y2,
                    trendPaint
            );
        } else {
            // Example with columnStart 15, prev 2, next 7: the line runs from 18 cells (right edge
            // of the 2 cell) to 22 cells (left edge of the 7 cell).
            canvas.drawLine(
                    x1 * cellWidth, y1,
                    (x2 - 1) * cellWidth, y2,
                    trendPaint
            );
        }
    }

    /**
     * data must not be null. Only the first 100 items are stored, and slots at indexes ≥
     * data.size() are cleared to null. postInvalidate lets this be called off
     * the UI thread.
     */
    public void setData(ArrayList<FuCai3DEntity> data) {
        // For a list longer than 100 the extra items are read but dropped, and the clearing loop
        // below does not run because it starts past the array end.
        for (int i = 0; i < data.size(); i++) {
            FuCai3DEntity item = data.get(i);
            if (i < 100) {
                entities[i] = item;
            }
        }
        // With 30 items, slots 0-29 are filled and 30-99 cleared, so a shorter list leaves no rows
        // from earlier data.
        for (int i = data.size(); i < entities.length; i++) {
            entities[i] = null;
        }
        postInvalidate();

    }


}
