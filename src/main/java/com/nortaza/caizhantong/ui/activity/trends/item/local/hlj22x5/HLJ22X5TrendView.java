/*
 * Custom View that draws a 100-row trend table for a 22-number, five-ball draw: issue, drawn
 * balls, sum, a 22-cell distribution grid, then span, AC value, big/small, odd/even and
 * adjacent-pair columns. onMeasure builds all geometry and text sizes from the measured width
 * alone, and onDraw reads those fields. Until a measure pass has run, every size is 0 and nothing
 * visible lands. setData copies up to 100 rows into the fixed slot array and schedules a redraw.
 * Paints are configured once in the constructor except for text sizes, which depend on the row
 * height set in onMeasure.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5;

import styling.ViewStyler;

import drawing.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class HLJ22X5TrendView extends View {

    /**
     * Paint colors and alignment are set in the constructor. Text sizes for the five text paints
     * are assigned in onMeasure.
     */
    public final Paint textPaint = new Paint();
    public final Paint axisTextPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint pinkFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();

    public final Paint strokePaint = new Paint();
    public final Paint bgPaint = new Paint();

    /**
     * Fixed at 100 slots to match the 100 drawn rows; null slots are drawn as empty rows.
     */
    public final HeiLongJiang22Xuan5Entity[] entities = new HeiLongJiang22Xuan5Entity[100];

    /**
     * Width divided by 38.5, the sum of all column widths in cell units; every column width is a
     * multiple of it.
     */
    public float cellWidth;
    public float rowHeight;
    public float rowTextOffset;
    public float dataTextOffset;

    public float headerTextY;
    public float subHeaderTextY;
    public float headerHeight;

    public float marginLeft;

    public static final int COLOR_PINK_BG = Color.parseColor("#FFEBEE");

    public static final int COLOR_BLUE_BG = Color.parseColor("#E8F0FE");

    public static final int COLOR_GRAY_LINE = Color.parseColor("#E0E0E0");

    public float colWidth1;
    public float colWidth2;
    public float colWidth3;
    public float colWidth4;
    public float colWidth5;
    public float colWidth6;
    public float colWidth8; // 奇偶比列
    public float colWidth9; // 连号列

    /**
     * Equals cellWidth, since colWidth1 is five cells; it centers the "开奖号" title.
     */
    public float colUnit;

    /**
     * Equals colWidth2; it centers the sum title and values.
     */
    public float sumColumnBase;

    public HLJ22X5TrendView(Context context, AttributeSet set) {
        super(context, set);
        // 蓝色描边画笔，只在此处设置
        Paint outlinePaint = new Paint();
        // Center alignment makes every drawText x below a column or cell center rather than a left
        // edge.
        Paint.Align align = Paint.Align.CENTER;
        ViewStyler.styleText(Color.BLACK, align, textPaint, true);
        ChartPaintUtil.styleText(Color.RED, align, highlightPaint, true);
        ViewStyler.styleTextScaled(axisTextPaint, align, true, Color.BLACK, 0.8f);
        ViewStyler.styleLinkedText(highlightPaint, ChartPaintUtil.linkPaints(1, axisTextPaint, 1, textPaint, 1), smallTextPaint, align, true);
        ViewStyler.styleTextPair(smallTextPaint, Color.BLACK, redTextPaint, align, true);
        redTextPaint.setColor(Color.RED);
        int lineColor = COLOR_GRAY_LINE;
        gridPaint.setColor(lineColor);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.styleStrokeAndColor(gridPaint, style, 1.0f, bgPaint, Color.WHITE);
        bgPaint.setStyle(style);
        pinkFillPaint.setColor(COLOR_PINK_BG);
        pinkFillPaint.setStyle(style);
        ViewStyler.styleFillAndColor(blueFillPaint, COLOR_BLUE_BG, style, strokePaint, lineColor);
        ViewStyler.styleStrokeAndColor(strokePaint, style, 2.0f, outlinePaint, Color.BLUE);
        ViewStyler.styleStroke(outlinePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Clears the whole view to white first so that the tinted column fills and grid lines
        // drawn next sit on top of it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);

        // 1. 底色
        // 开奖号列
        canvas.drawRect(marginLeft, 0, marginLeft + colWidth1, getHeight(), blueFillPaint);

        // 粉色背景：号码分布左半区
        canvas.drawRect(marginLeft + colWidth1 + colWidth2, headerHeight / 2f, marginLeft + colWidth1 + colWidth2 + colWidth3 / 2, getHeight(), pinkFillPaint);

        // 蓝色背景：号码分布右半区
        canvas.drawRect(marginLeft + colWidth1 + colWidth2 + colWidth3 / 2, headerHeight / 2f, marginLeft + colWidth1 + colWidth2 + colWidth3, getHeight(), blueFillPaint);

        // "AC值"
        canvas.drawRect(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4, 0, ViewStyler.sum(marginLeft, colWidth1, colWidth2, colWidth3, colWidth4) + colWidth5, getHeight(), blueFillPaint);
        // "奇偶比"
        canvas.drawRect(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6, 0, marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8, getHeight(), blueFillPaint);


        // 38.5 cells is exactly the measured width, because onMeasure sets cellWidth to width /
        // 38.5.
        float tableWidth = cellWidth * (22 + 16.5f);
        float tableHeight = rowHeight * 100;

        // 外框
        canvas.drawLine(0, 0, tableWidth, 0, gridPaint);
        // Splits the distribution header into a title row on top and a number row below.
        canvas.drawLine(marginLeft + colWidth1 + colWidth2, (headerHeight / 2f), marginLeft + colWidth1 + colWidth2 + colWidth3, (headerHeight / 2f), gridPaint);
        canvas.drawLine(0, 0, 0, tableHeight + headerHeight, gridPaint);


        // 开奖号区竖线
        for (int i = 0; i <= 5; i++) {
            // Only the line at i = 5 (the right edge of the ball column) runs through the header.
            // The inner lines between balls start at headerHeight so the "开奖号" title spans all
            // five cells.
            if (i > 4) {
                canvas.drawLine(i * cellWidth + marginLeft, 0, i * cellWidth + marginLeft, tableHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(i * cellWidth + marginLeft, headerHeight, i * cellWidth + marginLeft, tableHeight + headerHeight, gridPaint);
            }
        }

        // 号码分布区竖线 1-22
        canvas.drawLine(marginLeft + colWidth1 + colWidth2, 0, marginLeft + colWidth1 + colWidth2, tableHeight + headerHeight, gridPaint);
        // Draws 23 lines to bound 22 cells, starting at half header height to leave the title row
        // open.
        for (int i = 0; i <= 22; i++) {
            float x = i * cellWidth + marginLeft + colWidth1 + colWidth2;
            canvas.drawLine(x, headerHeight / 2f, x, tableHeight + headerHeight, gridPaint);
        }

        // 横线
        for (int i = 0; i <= 100; i++) {
            float y = i * rowHeight + headerHeight;
            canvas.drawLine(0, y, tableWidth, y, gridPaint);

        }

        // 列分隔线
        canvas.drawLine(marginLeft, 0, marginLeft, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1, 0, marginLeft + colWidth1, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2, 0, marginLeft + colWidth1 + colWidth2, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2 + colWidth3, 0, marginLeft + colWidth1 + colWidth2 + colWidth3, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4, 0, marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5, 0, marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6, 0, marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8, 0, marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8, tableHeight + headerHeight, strokePaint);
        canvas.drawLine(marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8 + colWidth9, 0, marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8 + colWidth9, tableHeight + headerHeight, strokePaint);

        if (entities == null) return;

        // 1. TitleView
        canvas.drawText("期数", 0.5f * marginLeft, headerTextY, textPaint);
        canvas.drawText("开奖号", 5 * colUnit / 2f + marginLeft, headerTextY, textPaint);
        canvas.drawText("和值", marginLeft + colWidth1 + 1 * sumColumnBase / 2f, headerTextY, textPaint);
        canvas.drawText("号码分布", marginLeft + colWidth1 + colWidth2 + 22 * cellWidth / 2f, subHeaderTextY, textPaint);

        canvas.drawText("跨度", marginLeft + colWidth1 + colWidth2 + colWidth3 + 1.5f * cellWidth / 2f, headerTextY, textPaint);
        canvas.drawText("AC值", marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + 1.5f * cellWidth / 2f, headerTextY, textPaint);
        canvas.drawText("大小比", marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + 2 * cellWidth / 2f, headerTextY, textPaint);
        canvas.drawText("奇偶比", marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + 2 * cellWidth / 2f, headerTextY, textPaint);
        canvas.drawText("连号", marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8 + 1.5f * cellWidth / 2f, headerTextY, textPaint);

        // 2. ContentView
        for (int i = 0; i < 100; i++) {
            // Skips empty slots, so rows cleared by setData stay blank.
            if (i >= entities.length) continue;
            HeiLongJiang22Xuan5Entity entity = entities[i];
            if (entity == null) continue;

            // Shows the last three digits zero-padded: 1000457 gives "457" and 1000005 gives
            // "005". x = 0.75 cells is the center of the 1.5-cell issue column. Red is used when
            // the issue ends in 0 or its last three digits are 001.
            final String noStr = String.format("%03d", entity.getNo() % 1000);
            canvas.drawText(noStr, 0.75f * cellWidth, i * rowHeight + dataTextOffset + headerHeight, entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1 ? redTextPaint : smallTextPaint);

            // 间隔线
            if (entity.getNo() % 1000 == 1) {
                canvas.drawLine(0, i * rowHeight + headerHeight, cellWidth * 38.5f, i * rowHeight + headerHeight, strokePaint);
            }

            // Ball and statistic text uses the textPaint baseline. The issue number above uses
            // dataTextOffset, which is computed for the smaller paint.
            final float textY = i * rowHeight + rowTextOffset + headerHeight;

            // The nested checks reduce to "greater than zero", so a ball of 0 or less leaves its
            // cell empty.
            if (entity.getB1() >= 0)
                if (entity.getB1() > 0)
                    canvas.drawText(String.valueOf(entity.getB1()), 0.5f * cellWidth + marginLeft, textY, textPaint);

            if (entity.getB2() >= 0)
                if (entity.getB2() > 0)
                    canvas.drawText(String.valueOf(entity.getB2()), 1.5f * cellWidth + marginLeft, textY, textPaint);

            if (entity.getB3() >= 0)
                if (entity.getB3() > 0)
                    canvas.drawText(String.valueOf(entity.getB3()), 2.5f * cellWidth + marginLeft, textY, textPaint);

            if (entity.getB4() >= 0)
                if (entity.getB4() > 0)
                    canvas.drawText(String.valueOf(entity.getB4()), 3.5f * cellWidth + marginLeft, textY, textPaint);
            if (entity.getB5() >= 0)
                if (entity.getB5() > 0)
                    canvas.drawText(String.valueOf(entity.getB5()), 4.5f * cellWidth + marginLeft, textY, textPaint);
            if (entity.getHeZhi() > 0)
                canvas.drawText(String.valueOf(entity.getHeZhi()), marginLeft + colWidth1 + 1 * sumColumnBase / 2f, textY, textPaint);
            // Cell j is centered at (j − 0.5) cells past the distribution's left edge. A ball of
            // 12 lands 11.5 cells in, on the blue half. Values outside 1–22 match no cell and are
            // not shown. A number found in the entity's light list uses the red highlight paint.
            for (int j = 1; j <= 22; j++) {
                float x = (j - 0.5f) * cellWidth + marginLeft + colWidth1 + colWidth2;
                if (entity.getB1() == j || entity.getB2() == j || entity.getB3() == j || entity.getB4() == j || entity.getB5() == j) {
                    if (entity.getLightList() != null && entity.getLightList().contains(j)) {
                        canvas.drawText(String.valueOf(j), x, textY, highlightPaint);
                    } else {
                        canvas.drawText(String.valueOf(j), x, textY, textPaint);
                    }
                }
            }

            // The statistics columns are filled when at least one ball is positive, so an all-zero
            // row shows only its issue number.
            if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {

                canvas.drawText(String.valueOf(entity.getKuaDu()), marginLeft + colWidth1 + colWidth2 + colWidth3 + 1.5f * cellWidth / 2f, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getAC()), marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + 1.5f * cellWidth / 2f, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getDaXiaoBi()), marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + 2 * cellWidth / 2f, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getJuOuBi()), marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + 2 * cellWidth / 2f, textY, textPaint);
                canvas.drawText(String.valueOf(entity.getLianHao()), marginLeft + colWidth1 + colWidth2 + colWidth3 + colWidth4 + colWidth5 + colWidth6 + colWidth8 + 1.5f * cellWidth / 2f, textY, textPaint);

            }

        }

        // 表头号码 1-22，绘制后返回下一个号码
        final float textY2 = rowTextOffset + headerHeight / 2;
        // Header numbers use the same x formula as the row cells, so each one sits above its
        // column. Their y is in the lower half of the header, below the horizontal split line.
        int j = 1;
        while (j <= 22) {
            final float x = (j - 0.5f) * cellWidth + marginLeft + colWidth1 + colWidth2;
            j = ChartPaintUtil.drawAndAdvance(j, canvas, x, textY2, smallTextPaint, j, 1);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is read; the height spec is ignored, and the height is derived from the
        // width.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);

        cellWidth = desiredWidth / 38.5f;
        // 2.2058823 × 0.85 ≈ 1.875, so a row is 1.875% of the width. For a width of 1080, rows are
        // 20.25 px, the header is 40.5 px and cells are about 28.05 px.
        rowHeight = 2.2058823f * desiredWidth * 0.85f / 100;
        headerHeight = rowHeight * 2;

        {
            // 期数列宽度
            marginLeft = cellWidth * 1.5f;

            // 1. 开奖号列宽度
            colWidth1 = cellWidth * 5;

            // 基础单位宽度
            colUnit = colWidth1 / 5;

            // 3. 号码分布
            colWidth3 = cellWidth * 22;

            // 2. 和值列宽度
            colWidth2 = cellWidth * 1.5f;

            // 基准单位宽度
            sumColumnBase = colWidth2 / 1;

            // 4. 跨度
            colWidth4 = cellWidth * 1.5f;

            // 5. AC值
            colWidth5 = cellWidth * 1.5f;

            // 6. 大小比
            colWidth6 = cellWidth * 2f;
            colWidth8 = cellWidth * 2f;
            colWidth9 = cellWidth * 1.5f;
        }

        // The paints share one size derived from rowHeight; the issue-number paints are 0.85 of
        // it.
        float textSize = ChartPaintUtil.calcTextSize(rowHeight, 0.8f, 22, 2 + 6);
        textPaint.setTextSize(textSize);
        axisTextPaint.setTextSize(textSize);
        highlightPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        redTextPaint.setTextSize(textSize * 0.85f);
        // Height is 100 rows plus the header, with at least 1 px for the rows. For a width of 1080
        // this gives 2025 + 40 = 2065.
        setMeasuredDimension(desiredWidth, Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight);
        // Baselines come after setTextSize because they depend on each paint's descent.
        rowTextOffset = ChartPaintUtil.calcBaseline(textPaint, textPaint.descent(), 2, rowHeight / 2);
        dataTextOffset = ChartPaintUtil.calcBaseline(smallTextPaint, smallTextPaint.descent(), 2, rowHeight / 2);

        headerTextY = ChartPaintUtil.calcBaseline(textPaint, textPaint.descent(), 2, headerHeight / 2);
        // Centered on a quarter of the header height, which is the middle of the top half where
        // "号码分布" is drawn.
        subHeaderTextY = ChartPaintUtil.calcBaseline(textPaint, textPaint.descent(), 2, (headerHeight / 2) / 2);
    }

    /**
     * Only the first 100 list items are kept, and any beyond that are ignored. Slots past the new
     * list's size are cleared.
     */
    public void setData(ArrayList<HeiLongJiang22Xuan5Entity> entities) {
        // Clearing first keeps a shorter new list from leaving old rows in the higher slots.
        java.util.Arrays.fill(this.entities, null);
        for (int i = 0; i < entities.size(); i++) {
            HeiLongJiang22Xuan5Entity entity = entities.get(i);
            if (i < 100) this.entities[i] = entity;
        }
        // postInvalidate only schedules a redraw; size depends on width alone, so no new layout is
        // requested.
        HLJ22X5TrendView.this.postInvalidate();
    }


}
