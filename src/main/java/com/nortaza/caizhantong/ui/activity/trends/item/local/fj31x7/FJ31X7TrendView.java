/*
 * Draws a 100-row trend chart for draws of seven numbers from 1 to 31. onMeasure turns the offered
 * width into a cell width of width/49.5 and derives every column, row and text size from it.
 * onDraw then paints backgrounds, the grid and column separators, each stored entry's issue
 * number, its seven balls, marks in the 31-cell distribution grid and summary values, and last the
 * header labels. setData fills the fixed entries array and asks for a redraw. All layout fields
 * are zero until onMeasure has run, so a draw before a measure pass collapses everything to zero
 * size.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7;

import styling.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import drawing.ChartPaintUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class FJ31X7TrendView extends View {

    // --- Paints
    public final Paint paintText = new Paint();

    public final Paint paintHeader = new Paint();

    public final Paint paintRedText = new Paint();

    public final Paint paintSmallText = new Paint();

    public final Paint paintRed = new Paint();

    public final Paint paintGrid = new Paint();

    public final Paint paintBackground = new Paint();

    public final Paint paintRedFill = new Paint();

    public final Paint paintBlueFill = new Paint();

    public final Paint paintBlueStroke = new Paint();

    public static final int LIGHT_RED = Color.parseColor("#FFEBEE");

    public static final int LIGHT_BLUE = Color.parseColor("#E8F0FE"); // 淡蓝色

    public static final int LIGHT_GRAY = Color.parseColor("#E0E0E0"); // 浅灰色

    // --- Layout metrics
    public float cellWidth, rowHeight;

    /**
     * Baseline offsets measured from a row's top edge, set in onMeasure and added to each row's y
     * when its text is drawn.
     */
    public float rowTextOffset, smallRowTextOffset;

    /**
     * Baselines for the header labels; subHeaderBaseline is computed against a quarter of the
     * header height so that it lands in the header's upper half.
     */
    public float headerBaseline, subHeaderBaseline;

    public float headerHeight;

    public float marginLeft, labelWidth, labelUnit;

    public float gridWidth;

    /**
     * Widths of the columns after the label block, left to right: gapA holds 和值, and gapB to gapF
     * hold the five summary columns right of the grid; onMeasure sets them to 1.5, 1.5, 1.5, 2, 2
     * and 1.5 cells.
     */
    public float gapA, gapB, gapC, gapD, gapE, gapF, gapUnit;

    // --- Data
    public final FuJian31Xuan7Entity[] entries = new FuJian31Xuan7Entity[100];

    /**
     * Only colours, alignment and styles are set here; text sizes wait for onMeasure because they
     * depend on the row height.
     */
    public FJ31X7TrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        Paint p = new Paint();

        ViewStyler.applyTextStyle(Color.BLACK, Paint.Align.CENTER, paintText, true);

        ChartPaintUtil.styleCenterPaint(Color.RED, Paint.Align.CENTER, paintRedText, true);

        ViewStyler.applyHeaderStyle(paintHeader, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        android.graphics.Typeface gap = ChartPaintUtil.computeGap(1, paintHeader, 1, paintText, 1);

        ViewStyler.applyRedTextStyle(paintRedText, gap, paintSmallText,
                Paint.Align.CENTER, true);

        ViewStyler.applyBorderStyle(paintSmallText, Color.BLACK, paintRed, Paint.Align.CENTER, true);

        paintRed.setColor(Color.RED);

        paintGrid.setColor(LIGHT_GRAY);

        ViewStyler.applyStrokeStyle(paintGrid, Paint.Style.FILL, 1f,
                paintBackground, Color.WHITE);

        paintBackground.setStyle(Paint.Style.FILL);

        paintRedFill.setColor(LIGHT_RED);

        paintRedFill.setStyle(Paint.Style.FILL);

        ViewStyler.applyFillStyle(paintBlueFill, LIGHT_BLUE, Paint.Style.FILL,
                paintBlueStroke, LIGHT_GRAY);

        ViewStyler.applyStrokeStyle(paintBlueStroke, Paint.Style.FILL, 2f,
                p, Color.BLUE);

        ViewStyler.applyOutlineStyle(p, Paint.Style.STROKE, 2f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBackground);

        // Draw background sections
        canvas.drawRect(marginLeft, 0, labelWidth + marginLeft, getHeight(), paintBlueFill);
        // The distribution grid's fill starts at headerHeight/2, leaving the upper half of the
        // header for its title; the two blue bands cover the gapC and gapE columns.
        canvas.drawRect(labelWidth + marginLeft + gapA, headerHeight / 2f,
                labelWidth + marginLeft + gapA + gridWidth, getHeight(), paintRedFill);
        canvas.drawRect(labelWidth + marginLeft + gapA + gridWidth + gapB, 0,
                labelWidth + marginLeft + gapA + gridWidth + gapB + gapC, getHeight(), paintBlueFill);

        canvas.drawRect(labelWidth + marginLeft + gapA + gridWidth + gapB + gapC + gapD, 0,
                labelWidth + marginLeft + gapA + gridWidth + gapB + gapC + gapD + gapE, getHeight(), paintBlueFill);

        // Define line extents
        float startLineX = 0f;

        float startLineY = 0f;

        // 49.5 cells is the full measured width: a 1.5 margin, 7 label cells, 1.5, 31 grid cells,
        // then 1.5, 1.5, 2, 2 and 1.5.
        float endLineX = cellWidth * 49.5f;

        float endLineY = rowHeight * 100f;

        // Top line
        canvas.drawLine(startLineX, startLineY, endLineX, startLineY, paintGrid);

        // Label border
        float labelLineY = headerHeight / 2f;

        canvas.drawLine(labelWidth + marginLeft + gapA, labelLineY, labelWidth + marginLeft + gapA + gridWidth, labelLineY, paintGrid);

        // Left boundary
        canvas.drawLine(0f, 0f, 0f, endLineY + headerHeight, paintGrid);

        // 开奖结果 column lines
        for (int i = 0; i <= 7; i++) {
            float startX = cellWidth * i + marginLeft;

            // Only the right edge of the result block runs from the very top; the inner lines
            // start below the header so its label spans all seven cells.
            if (i == 7) {
                canvas.drawLine(cellWidth * 7 + marginLeft, 0f, cellWidth * 7 + marginLeft, endLineY + headerHeight, paintGrid);
            } else {
                canvas.drawLine(startX, headerHeight, startX, endLineY + headerHeight, paintGrid);
            }
        }
        canvas.drawLine(marginLeft + labelWidth + gapA, 0f, marginLeft + labelWidth + gapA, endLineY + headerHeight, paintGrid);

        // Number grid lines
        for (int i = 0; i <= 31; i++) {
            float startX = cellWidth * i + marginLeft + labelWidth;

            // These start at half the header height so the lower half of the header is split into
            // the 31 number cells.
            canvas.drawLine(gapA + startX, headerHeight / 2f, gapA + startX, endLineY + headerHeight, paintGrid);
        }

        // Horizontal grid lines
        for (int i = 0; i <= 100; i++) {
            // 101 lines bound the 100 data rows, starting at the header's bottom edge.
            float y = rowHeight * i + headerHeight;

            canvas.drawLine(0f, y, endLineX, y, paintGrid);
        }

        // 分开每个数据区域
        float rowEnd = rowHeight * 100;

        Paint paint = paintBlueStroke;

        // 开奖结果
        canvas.drawLine(marginLeft, 0, marginLeft, rowEnd + headerHeight, paint);

        canvas.drawLine(marginLeft + labelWidth, 0, marginLeft + labelWidth, rowEnd + headerHeight, paint); // Label right border

        // 号码分布
        canvas.drawLine(marginLeft + labelWidth + gapA, 0, marginLeft + labelWidth + gapA, rowEnd + headerHeight, paint);

        // 跨度
        canvas.drawLine(marginLeft + labelWidth + gapA + gridWidth, 0, marginLeft + labelWidth + gapA + gridWidth, rowEnd + headerHeight, paint);

        // AC值
        canvas.drawLine(marginLeft + labelWidth + gapA + gridWidth + gapB, 0, marginLeft + labelWidth + gapA + gridWidth + gapB, rowEnd + headerHeight, paint);

        // 大小比
        canvas.drawLine(marginLeft + labelWidth + gapA + gridWidth + gapB + gapC, 0, marginLeft + labelWidth + gapA + gridWidth + gapB + gapC, rowEnd + headerHeight,
                paint);

        // 奇偶比
        canvas.drawLine(marginLeft + labelWidth + gapA + gridWidth + gapB + gapC + gapD, 0, marginLeft + labelWidth + gapA + gridWidth + gapB + gapC + gapD, rowEnd + headerHeight,
                paint);

        // 连号
        canvas.drawLine(marginLeft + labelWidth + gapA + gridWidth + gapB + gapC + gapD + gapE, 0, marginLeft + labelWidth + gapA + gridWidth + gapB + gapC + gapD + gapE,
                rowEnd + headerHeight, paint);

        // Right border
        canvas.drawLine(marginLeft + labelWidth + gapA + gridWidth + gapB + gapC + gapD + gapE + gapF, 0, marginLeft + labelWidth + gapA + gridWidth + gapB + gapC + gapD + gapE + gapF,
                rowEnd + headerHeight, paint);

        // Draw data entries
        if (entries == null) {
            return;
        }

        float leftMargin = marginLeft * 0.5f;

        float headerY = headerBaseline;

        float dataY = subHeaderBaseline;

        float center0 = marginLeft + 7 * labelUnit / 2f;

        float center1 = marginLeft + gapUnit * 1 / 2f + labelWidth;

        float center2 = marginLeft + cellWidth * 31 / 2f + labelWidth + gapA;

        // Each center is the middle of its column: with cellWidth 20 and marginLeft 30, center0 is
        // 30 + 70 = 100, the middle of the 7-cell block; center3 and center4 sit 0.75 cells into
        // 1.5-cell columns, and center5 and center6 sit 1 cell into 2-cell columns.
        float center3 = marginLeft + cellWidth * 1.5f / 2f + labelWidth + gapA + gridWidth;

        float center4 = center3 + gapB;

        float center5 = marginLeft + cellWidth * 2f / 2f + labelWidth + gapA + gridWidth + gapB + gapC;

        float center6 = center5 + gapD;

        // Puts the issue number in the middle of the 1.5-cell left margin.
        float smallTextX = cellWidth * 0.75f;

        for (int i = 0; i < 100; i++) {

            if (i >= entries.length) {
                continue;
            }

            FuJian31Xuan7Entity entry = entries[i];
            if (entry == null) {
                continue;
            }

            // Row number
            String code = String.format("%03d", entry.getNo() % 1000);
            float y = rowHeight * i + smallRowTextOffset + headerHeight;

            // Only the last three digits are shown, so issue 5037 reads "037"; issues ending in 0
            // and those whose last three digits are 001 use the red paint.
            if (entry.getNo() % 10 == 0 || entry.getNo() % 1000 == 1) {
                canvas.drawText(code, smallTextX, y, paintRed);
            } else {
                canvas.drawText(code, smallTextX, y, paintSmallText);
            }

            // Year-end line
            if (entry.getNo() % 1000 == 1) {
                // Uses the same blue stroke as the column separators and spans the full 49.5-cell
                // width at this row's top edge.
                float lineY = rowHeight * i + headerHeight;

                canvas.drawLine(0, lineY, cellWidth * 49.5f, lineY, paint);
            }

            // Ball values and lights
            float ballY = rowHeight * i + rowTextOffset + headerHeight;

            // A negative ball value leaves its result cell blank; the seven balls sit in the
            // middles of their cells, 0.5 to 6.5 cells from marginLeft.
            if (entry.getB1() >= 0) {
                canvas.drawText(String.valueOf(entry.getB1()), cellWidth * 0.5f + marginLeft, ballY, paintText);
            }

            if (entry.getB2() >= 0) {
                canvas.drawText(String.valueOf(entry.getB2()), cellWidth * 1.5f + marginLeft, ballY, paintText);
            }

            if (entry.getB3() >= 0) {
                canvas.drawText(String.valueOf(entry.getB3()), cellWidth * 2.5f + marginLeft, ballY, paintText);
            }

            if (entry.getB4() >= 0) {
                canvas.drawText(String.valueOf(entry.getB4()), cellWidth * 3.5f + marginLeft, ballY, paintText);
            }

            if (entry.getB5() >= 0) {
                canvas.drawText(String.valueOf(entry.getB5()), cellWidth * 4.5f + marginLeft, ballY, paintText);
            }

            if (entry.getB6() >= 0) {
                canvas.drawText(String.valueOf(entry.getB6()), cellWidth * 5.5f + marginLeft, ballY, paintText);
            }

            if (entry.getB7() >= 0) {
                canvas.drawText(String.valueOf(entry.getB7()), cellWidth * 6.5f + marginLeft, ballY, paintText);
            }

            for (int j = 1; j <= 31; j++) {

                // Middle of cell j, so j = 1 lands half a cell into the grid and j = 31 half a
                // cell before its end.
                float drawX = (j - 0.5f) * cellWidth + marginLeft + labelWidth + gapA;

                // Draw regular numbers
                if (entry.getB1() == j || entry.getB2() == j || entry.getB3() == j || entry.getB4() == j || entry.getB5() == j || entry.getB6() == j || entry.getB7() == j) {
                    // Numbers in the entry's light list are drawn red; a null list marks none.
                    if (entry.getLightList() != null && entry.getLightList().contains(j)) {
                        canvas.drawText(String.valueOf(j), drawX, ballY, paintRedText);
                    } else {
                        canvas.drawText(String.valueOf(j), drawX, ballY, paintText);
                    }
                }
            }

            // Draw summary values
            if (entry.getB1() > 0 || entry.getB2() > 0 || entry.getB3() > 0 || entry.getB4() > 0 || entry.getB5() > 0) {
                // These six values are drawn only when at least one of the first five balls is
                // above zero.
                canvas.drawText(String.valueOf(entry.getHeZhi()), center1, ballY, paintText);
                canvas.drawText(String.valueOf(entry.getKuaDu()), center3, ballY, paintText);
                canvas.drawText(String.valueOf(entry.getAC()), center4, ballY, paintText);
                canvas.drawText(String.valueOf(entry.getDaXiaoBi()), center5, ballY, paintText);
                canvas.drawText(String.valueOf(entry.getJuOuBi()), center6, ballY, paintText);
                // This x works out to the middle of gapF: center4 is 0.75 cells into gapC, and
                // adding gapC, gapD and gapE moves it the same distance into gapF.
                canvas.drawText(String.valueOf(entry.getLianHao()), gapC + center4 + gapD + gapE, ballY, paintText);
            }
        }

        // Draw headers
        float topRowY = headerHeight / 2f + rowTextOffset;

        // drawNumber returns the next number to draw
        for (int i = 1; i <= 31; ) {
            // The loop advances only by drawNumber's return value, so that value must exceed i or
            // the loop never ends; x is computed from i before the call.
            i = ChartPaintUtil.drawNumber(i, canvas, marginLeft + labelWidth + gapA + (i - 0.5f) * cellWidth, topRowY, paintSmallText, i, 1);
        }

        // Draw header labels
        canvas.drawText("期数", leftMargin, headerY, paintHeader);

        canvas.drawText("连号", gapC + center4 + gapD + gapE, headerY, paintHeader);

        canvas.drawText("奇偶比", center6, headerY, paintHeader);

        canvas.drawText("大小比", center5, headerY, paintHeader);

        canvas.drawText("AC值", center4, headerY, paintHeader);

        canvas.drawText("跨度", center3, headerY, paintHeader);

        // subHeaderBaseline puts this title in the header's upper half, above the 1 to 31 labels
        // drawn at headerHeight/2 + rowTextOffset.
        canvas.drawText("号码分布", center2, dataY, paintText);

        canvas.drawText("开奖结果", center0, headerY, paintText);

        canvas.drawText("和值", center1, headerY, paintHeader);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is read; the height spec is ignored and the height
        // always follows from the width.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // cellWidth is assigned inside this expression and must be set before the metrics below,
        // which are all multiples of it.
        labelWidth = 7 * (cellWidth = width / 49.5f);

        gridWidth = 31 * cellWidth;

        // 2.2058823 * 0.85 is 1.875, so a row is 1.875% of the width: width 1080 gives rowHeight
        // 20.25 and headerHeight 40.5.
        rowHeight = 2.2058823f * (float) width * 0.85f / 100.0f;

        headerHeight = rowHeight * 2f;

        marginLeft = 1.5f * cellWidth;

        labelUnit = labelWidth / 7f;

        gapA = 1.5f * cellWidth;

        gapUnit = gapA / 1f;

        gapB = 1.5f * cellWidth;

        gapC = 1.5f * cellWidth;

        gapD = 2.0f * cellWidth;

        gapE = 2.0f * cellWidth;

        gapF = 1.5f * cellWidth;

        float scaledTextSize = ChartPaintUtil.computeTextSize(rowHeight, 0.75f, 22, 8);

        paintHeader.setTextSize(scaledTextSize);

        paintRedText.setTextSize(scaledTextSize);

        paintText.setTextSize(scaledTextSize);

        paintSmallText.setTextSize(scaledTextSize * 0.85f);

        paintRed.setTextSize(scaledTextSize * 0.85f);

        int totalHeight = (int) (rowHeight * 100);

        // For width 1080, 100 rows give 2025 and the header adds (int) 40.5 = 40, measuring 1080
        // by 2065; Math.max keeps the rows' part at least 1 when the width is zero.
        setMeasuredDimension(width, Math.max(1, totalHeight) + (int) headerHeight);

        // Baselines are computed after the text sizes are set because they read each paint's
        // descent.
        float centeringOffset2 = ChartPaintUtil.computeBaseline(paintText, paintText.descent(), 2f, rowHeight / 2f);

        rowTextOffset = centeringOffset2;

        float centeringOffset3 = ChartPaintUtil.computeBaseline(paintHeader, paintHeader.descent(), 2f, rowHeight / 2f);

        rowTextOffset = centeringOffset3;

        float centeringOffset4 = ChartPaintUtil.computeBaseline(paintText, paintText.descent(), 2, headerHeight / 2f);

        headerBaseline = centeringOffset4;

        float centeringOffset5 = ChartPaintUtil.computeBaseline(paintText, paintText.descent(), 2, headerHeight / 2f / 2f);

        subHeaderBaseline = centeringOffset5;

        float centeringOffset6 = ChartPaintUtil.computeBaseline(paintSmallText, paintSmallText.descent(), 2, rowHeight / 2f);

        smallRowTextOffset = centeringOffset6;
    }

    /**
     * Only the first 100 items are stored. A shorter list leaves later slots empty. postInvalidate
     * allows calls off the UI thread, and no new layout is requested.
     */
    public void setData(@NotNull ArrayList<FuJian31Xuan7Entity> arrayList) {

        // Entities are kept by reference, so changes made to them after this call show at the next
        // redraw.
        Arrays.fill(entries, null);

        for (int i = 0; i < arrayList.size(); i++) {

            FuJian31Xuan7Entity fuJian22Xuan5Entity = arrayList.get(i);

            if (i < 100) {
                entries[i] = fuJian22Xuan5Entity;
            }
        }
        postInvalidate();
    }
}
