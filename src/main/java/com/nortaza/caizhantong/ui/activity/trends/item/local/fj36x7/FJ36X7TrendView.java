/*
 * Draws a fixed 100-row lottery trend table for a 36-number, 7-ball draw onto a canvas. onMeasure
 * derives every column width, the row height, the text sizes and the baselines from the width the
 * parent offers, and onDraw reads those fields, so it relies on a measure pass having run first.
 * setData copies up to 100 entities into the entities array and requests a redraw. onDraw then
 * paints the backgrounds, the grid and divider lines, one row per filled slot, and finally the
 * header labels. The width is split into 54.5 units: period 1.5, draw result 7, sum 1.5, number
 * distribution 36, then five statistic columns of 1.5, 1.5, 2, 2 and 1.5.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7;

import a4.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import D1.ChartPaintUtil;

import java.util.ArrayList;

/**
 * The row count of 100 appears in three places: the entities array size, the row loops in onDraw
 * and the measured height in onMeasure. Changing it means changing all three.
 */
public class FJ36X7TrendView extends View {
    /**
     * 最多存储100期的开奖数据
     */
    public final FuJian36Xuan7Entity[] entities;

    /**
     * Bold text for ball values, the 号码分布 and 开奖结果 titles and every per-row statistic.
     */
    public final Paint valuePaint = new Paint();
    /**
     * Bold text for the remaining column titles.
     */
    public final Paint headerPaint = new Paint();
    /**
     * Red text for a distribution number that is also in the entity's lightList.
     */
    public final Paint highlightPaint = new Paint();
    /**
     * Text at 85% size for period numbers and the 1–36 column labels in the header.
     */
    public final Paint smallTextPaint = new Paint();
    /**
     * Red 85% text for period numbers ending in 0 or equal to 1 modulo 1000.
     */
    public final Paint redTextPaint = new Paint();
    /**
     * Thin lines of the cell grid.
     */
    public final Paint gridPaint = new Paint();
    /**
     * Fills the whole view before anything else is drawn.
     */
    public final Paint backgroundPaint = new Paint();
    /**
     * Background behind distribution columns 1–18.
     */
    public final Paint pinkPaint = new Paint();
    /**
     * Background for columns 19–36, the draw-result area and two statistic columns, giving
     * alternating bands with the white and pink areas.
     */
    public final Paint bluePaint = new Paint();
    /**
     * Dividers between column groups, plus the separator above a period whose number is 1 modulo
     * 1000.
     */
    public final Paint linePaint = new Paint();

    /**
     * 粉色背景颜色常量
     */
    public static final int PINK_COLOR = Color.parseColor("#FFEBEE");
    /**
     * 蓝色背景颜色常量
     */
    public static final int BLUE_COLOR = Color.parseColor("#E8F0FE");
    /**
     * 网格线颜色常量 (浅灰色)
     */
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    /**
     * 网格单元格宽度(px)
     */
    public float unitWidth;

    /**
     * 网格单元格高度(px)
     */
    public float unitHeight;

    // ---------- 顶部Header ----------
    public float topMargin;

    // ---------- 左侧: 期数(1.5列) ----------
    public float leftMargin;

    /**
     * 开奖结果列宽度(7 * unitWidth)
     */
    public float headerWidth;

    /**
     * 开奖结果每个号码的宽度(headerWidth / 7)
     */
    public float smallUnit;

    // ---------- 中间: 和值(1.5) + 号码分布(36列) ----------
    public float gapWidth;

    /**
     * 和值列宽度(gapWidth / 1)
     */
    public float halfUnit;

    /**
     * 号码分布区域整体宽度(36 * unitWidth)
     */
    public float gridWidth;

    // ---------- 右侧: 跨度(1.5) + AC值(1.5) + 大小比(2) + 奇偶比(2) + 连号(1.5) ----------

    public float sumWidth;

    /**
     * The drawing code places 跨度 in sumWidth and AC值 in this field, each 1.5 units wide.
     */
    public float oddEvenWidth;

    /**
     * Holds the 2-unit 大小比 column.
     */
    public float bigSmallWidth;

    /**
     * Holds the 2-unit 奇偶比 column.
     */
    public float cellGapEnd;

    /**
     * Holds the 1.5-unit 连号 column, which ends exactly at 54.5 units.
     */
    public float lastCellWidth;

    /**
     * Baseline offset within a row for ball values and statistics. The header column numbers reuse
     * it after shifting it down by half the header height.
     */
    public float valueBaselineY;

    /**
     * Row baseline offset for period numbers drawn with the smaller paints.
     */
    public float nameBaselineY;

    /**
     * Baseline for most header titles, computed with half the header height.
     */
    public float headerBaselineY;

    /**
     * Baseline for the 号码分布 title, computed with a quarter of the header height instead of half,
     * for the band above the line at topMargin / 2.
     */
    public float titleBaselineY;

    /**
     * Allocates the 100 slots and configures colours, alignment and typefaces. Sizes are left to
     * onMeasure because they depend on the width.
     */
    public FJ36X7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        entities = new FuJian36Xuan7Entity[100];
        ViewStyler.applyText(Color.BLACK, Paint.Align.CENTER, valuePaint, true);
        ViewStyler.applyShadow(headerPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        highlightPaint.setColor(Color.RED);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setAntiAlias(true);
        valuePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        headerPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewStyler.applyLabel(highlightPaint, Typeface.defaultFromStyle(Typeface.BOLD), smallTextPaint, Paint.Align.CENTER, true);
        ViewStyler.applyBorder(smallTextPaint, Color.BLACK, redTextPaint, Paint.Align.CENTER, true);
        redTextPaint.setColor(Color.RED);
        gridPaint.setColor(GRID_COLOR);
        ViewStyler.applyFill(gridPaint, Paint.Style.FILL, 1f, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        pinkPaint.setColor(PINK_COLOR);
        pinkPaint.setStyle(Paint.Style.FILL);
        ViewStyler.applyOutline(bluePaint, BLUE_COLOR, Paint.Style.FILL, linePaint, GRID_COLOR);
        Paint paint = new Paint();
        ViewStyler.applyFill(linePaint, Paint.Style.FILL, 2f, paint, Color.BLUE);
        ViewStyler.applyStroke(paint, Paint.Style.STROKE, 2f, true);
    }

    /**
     * Paints in layers, each drawn over the previous one: backgrounds, then grid, dividers, row
     * contents and finally header titles.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        // 绘制区域背景色
        canvas.drawRect(leftMargin, 0, leftMargin + headerWidth, getHeight(), bluePaint);
        // Distribution backgrounds start at topMargin / 2, so the 号码分布 title band stays white. The
        // pink half spans 18 units, which covers numbers 1–18.
        canvas.drawRect(leftMargin + headerWidth + gapWidth, topMargin / 2, leftMargin + headerWidth + gapWidth + gridWidth / 2, getHeight(), pinkPaint);
        canvas.drawRect(leftMargin + headerWidth + gapWidth + gridWidth / 2, topMargin / 2, leftMargin + headerWidth + gapWidth + gridWidth, getHeight(), bluePaint);
        // Blue band behind the AC值 column.
        canvas.drawRect(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth, 0, ViewStyler.sum(leftMargin, headerWidth, gapWidth, gridWidth, sumWidth) + oddEvenWidth, getHeight(), bluePaint);
        // Blue band behind the 奇偶比 column, so 跨度, 大小比 and 连号 stay white.
        canvas.drawRect(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth, 0, leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth + cellGapEnd, getHeight(), bluePaint);

        // 计算总宽度和高度
        float totalWidth = unitWidth * 54.5f;
        // Covers the 100 data rows only; the header adds topMargin above them.
        float totalHeight = unitHeight * 100;

        // 1. 绘制网格线
        // 水平线
        canvas.drawLine(0, 0, totalWidth, 0, gridPaint);
        // Splits the distribution header into a title band above and a column-number band below.
        canvas.drawLine(leftMargin + headerWidth + gapWidth, topMargin / 2, leftMargin + headerWidth + gapWidth + gridWidth, topMargin / 2, gridPaint);
        canvas.drawLine(0, 0, 0, totalHeight + topMargin, gridPaint);

        // Lines inside the draw-result area start at topMargin, so its header stays one merged
        // cell. Only the right edge at i == 7 runs through the header.
        for (int i = 0; i <= 7; i++) {
            float x = leftMargin + i * unitWidth;
            if (i == 7) {
                canvas.drawLine(leftMargin + unitWidth * 7, 0, leftMargin + unitWidth * 7, totalHeight + topMargin, gridPaint);
            } else {
                canvas.drawLine(x, topMargin, x, totalHeight + topMargin, gridPaint);
            }
        }
        canvas.drawLine(leftMargin + headerWidth + gapWidth, 0, leftMargin + headerWidth + gapWidth, totalHeight + topMargin, gridPaint);
        // 37 lines bound the 36 columns. They start at topMargin / 2 because the column numbers
        // sit in the lower header band.
        for (float i = 0; i <= 36; i++) {
            float x = leftMargin + headerWidth + gapWidth + i * unitWidth;
            canvas.drawLine(x, topMargin / 2, x, totalHeight + topMargin, gridPaint);
        }
        // 101 lines bound the 100 rows; the first, at y = topMargin, closes the header.
        for (int i = 0; i <= 100; i++) {
            float y = i * unitHeight + topMargin;
            canvas.drawLine(0, y, totalWidth, y, gridPaint);
        }
        // 绘制各列分割线
        canvas.drawLine(leftMargin, 0, leftMargin, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth, 0, leftMargin + headerWidth, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth, 0, leftMargin + headerWidth + gapWidth, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth + gridWidth, 0, leftMargin + headerWidth + gapWidth + gridWidth, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth, 0, leftMargin + headerWidth + gapWidth + gridWidth + sumWidth, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth, 0, leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth, 0, leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth + cellGapEnd, 0, leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth + cellGapEnd, (100 * unitHeight) + topMargin, linePaint);
        canvas.drawLine(leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth + cellGapEnd + lastCellWidth, 0, leftMargin + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth + cellGapEnd + lastCellWidth, (100 * unitHeight) + topMargin, linePaint);

        if (entities == null) {
            return;
        }
        // Each x below is the centre of its column, for the centre-aligned paints. For example,
        // probX is the left edge of the 跨度 column plus 0.75 units, which is half of its 1.5-unit
        // width.
        float name = leftMargin * 0.5f;
        float valueBase = headerBaselineY;
        float headerBaseX = titleBaselineY;
        float numX = leftMargin + smallUnit * 7 / 2;
        float handsX = leftMargin + 1.0f * halfUnit / 2 + headerWidth;
        float ringX = leftMargin + unitWidth * 36 / 2 + headerWidth + gapWidth;
        float probX = leftMargin + unitWidth * 1.5f / 2 + headerWidth + gapWidth + gridWidth;
        // Adding sumWidth lands on the next centre only because 跨度 and AC值 are both 1.5 units
        // wide.
        float typeX = probX + sumWidth;
        float ratioX = leftMargin + unitWidth * 2 / 2 + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth;
        // Adding bigSmallWidth lands on the next centre only because 大小比 and 奇偶比 are both 2 units
        // wide.
        float betColor = ratioX + bigSmallWidth;
        float lossColor = leftMargin + unitWidth * 1.5f / 2 + headerWidth + gapWidth + gridWidth + sumWidth + oddEvenWidth + bigSmallWidth + cellGapEnd;
        // 遍历数据
        for (int row = 0; row < 100; row++) {
            // An empty slot leaves a blank row.
            if (row >= entities.length || entities[row] == null) continue;
            FuJian36Xuan7Entity entity = entities[row];
            // Only the last three digits are shown, zero-padded: period 5001 gives 001 and 5123
            // gives 123.
            String numStr = String.format("%03d", entity.getNo() % 1000);
            float x;
            float textY;
            // 0.75 units is the centre of the 1.5-unit period column.
            x = unitWidth * 0.75f;
            textY = nameBaselineY + row * unitHeight + topMargin;
            // Every tenth period and the first period of each thousand block are drawn red, for
            // example 5010 and 5001.
            if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                canvas.drawText(numStr, x, textY, redTextPaint);
            } else {
                canvas.drawText(numStr, x, textY, smallTextPaint);
            }
            // A period ending in 001 starts a new thousand block, so a thick line is drawn along
            // the top of its row.
            if (entity.getNo() % 1000 == 1) {
                float y1 = row * unitHeight + topMargin;
                // This local shadows the field of the same name and holds the full table width of
                // 54.5 units, not the 36-unit grid.
                float gridWidth = 54.5f * unitWidth;
                canvas.drawLine(
                        0,
                        y1,
                        gridWidth,
                        y1,
                        linePaint
                );
            }
            float contentY = valueBaselineY + row * unitHeight + topMargin;
            // A negative ball value leaves its result cell empty. The seven balls are centred at
            // 0.5 to 6.5 units right of leftMargin.
            if (entity.getB1() >= 0)
                canvas.drawText(String.valueOf(entity.getB1()), leftMargin + 0.5F * unitWidth, contentY, valuePaint);
            if (entity.getB2() >= 0)
                canvas.drawText(String.valueOf(entity.getB2()), leftMargin + 1.5F * unitWidth, contentY, valuePaint);
            if (entity.getB3() >= 0)
                canvas.drawText(String.valueOf(entity.getB3()), leftMargin + 2.5F * unitWidth, contentY, valuePaint);
            if (entity.getB4() >= 0)
                canvas.drawText(String.valueOf(entity.getB4()), leftMargin + 3.5F * unitWidth, contentY, valuePaint);
            if (entity.getB5() >= 0)
                canvas.drawText(String.valueOf(entity.getB5()), leftMargin + 4.5F * unitWidth, contentY, valuePaint);
            if (entity.getB6() >= 0)
                canvas.drawText(String.valueOf(entity.getB6()), leftMargin + 5.5F * unitWidth, contentY, valuePaint);
            if (entity.getB7() >= 0)
                canvas.drawText(String.valueOf(entity.getB7()), leftMargin + 6.5F * unitWidth, contentY, valuePaint);
            // Each number from 1 to 36 is written once in its own column if any of the seven balls
            // equals it. A ball outside 1..36 appears only in the result columns.
            for (int col = 1; col <= 36; col++) {
                float cellX = leftMargin + (col - 0.5f) * unitWidth + headerWidth + gapWidth;
                if (entity.getB1() == col || entity.getB2() == col || entity.getB3() == col
                        || entity.getB4() == col || entity.getB5() == col || entity.getB6() == col || entity.getB7() == col) {
                    // A drawn number found in lightList turns red. A null list highlights nothing.
                    if (entity.getLightList() != null && entity.getLightList().contains(col)) {
                        canvas.drawText(String.valueOf(col), cellX, contentY, highlightPaint);
                    } else {
                        canvas.drawText(String.valueOf(col), cellX, contentY, valuePaint);
                    }
                }
            }
            // Statistics are drawn only if at least one of the first five balls is positive; the
            // sixth and seventh balls are not checked.
            if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                canvas.drawText(String.valueOf(entity.getHeZhi()), handsX, contentY, valuePaint);
                canvas.drawText(String.valueOf(entity.getKuaDu()), probX, contentY, valuePaint);
                canvas.drawText(String.valueOf(entity.getAC()), typeX, contentY, valuePaint);
                canvas.drawText(String.valueOf(entity.getDaXiaoBi()), ratioX, contentY, valuePaint);
                canvas.drawText(String.valueOf(entity.getJuOuBi()), betColor, contentY, valuePaint);
                canvas.drawText(String.valueOf(entity.getLianHao()), lossColor, contentY, valuePaint);
            }
        }
        // 绘制表头
        float headerY = valueBaselineY + topMargin / 2 + 0;
        // The loop has no increment and advances only through the value drawNumberColumn returns.
        // That value must exceed col, or the loop never ends.
        for (int col = 1; col <= 36; ) {
            float x = leftMargin + (col - 0.5f) * unitWidth + headerWidth + gapWidth;
            // 辅助方法绘制列号并返回下一列号
            col = ChartPaintUtil.drawNumberColumn(col, canvas, x, headerY, smallTextPaint, col, 1);
        }

        // Titles use headerBaselineY, held in valueBase. The exception is 号码分布, which uses
        // titleBaselineY so it sits above the column numbers.
        canvas.drawText("期数", name, valueBase, headerPaint);

        canvas.drawText("连号", lossColor, valueBase, headerPaint);
        canvas.drawText("奇偶比", betColor, valueBase, headerPaint);
        canvas.drawText("大小比", ratioX, valueBase, headerPaint);
        canvas.drawText("AC值", typeX, valueBase, headerPaint);
        canvas.drawText("跨度", probX, valueBase, headerPaint);
        canvas.drawText("号码分布", ringX, headerBaseX, valuePaint);
        canvas.drawText("开奖结果", numX, valueBase, valuePaint);
        canvas.drawText("和值", handsX, valueBase, headerPaint);
    }

    /**
     * Only the width from the spec is used. The height is derived from that width, so the parent's
     * height constraint has no effect.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父布局提供的宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // 根据总列宽（固定为54.5）计算单元格宽度
        unitWidth = sizeWidth / 54.5f;

        // 单元格高度按视图宽度比例计算
        unitHeight = 2.2058823f * sizeWidth * 0.85f / 100;
        // The header is two rows tall. Example: a width of 1090 px gives unitWidth 20 and
        // unitHeight ≈ 2.2058823 × 1090 × 0.85 / 100 ≈ 20.44, so topMargin ≈ 40.9. The measured
        // height is then (int) 2043.75 + (int) 40.875 = 2083 px.
        topMargin = (unitHeight * 2);
        // The widths below add up to 54.5 units (1.5 + 7 + 1.5 + 36 + 1.5 + 1.5 + 2 + 2 + 1.5).
        // This matches the divisor above, so the table fills the width exactly.
        leftMargin = (unitWidth * 1.5f);
        headerWidth = (unitWidth * 7);
        // smallUnit equals unitWidth. It is used to centre the 开奖结果 title at leftMargin + 3.5
        // units.
        smallUnit = headerWidth / 7;
        gapWidth = (unitWidth * 1.5f);
        gridWidth = (36 * unitWidth);
        // halfUnit equals gapWidth, the 1.5-unit 和值 column.
        halfUnit = (gapWidth / 1);
        sumWidth = (unitWidth * 1.5f);
        oddEvenWidth = (unitWidth * 1.5f);
        bigSmallWidth = (unitWidth * 2);
        cellGapEnd = (unitWidth * 2);
        lastCellWidth = (unitWidth * 1.5f);

        float coefficient = 0.75f;
        float maxSize = 22;
        float minSize = 8;

        // The text size is derived from the row height and the three values above. The period and
        // header-number paints then take 85% of it.
        float textSize = ChartPaintUtil.computeTextSize(unitHeight, coefficient, maxSize, minSize);
        // 设置画笔属性
        valuePaint.setTextSize(textSize);
        headerPaint.setTextSize(textSize);
        highlightPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        redTextPaint.setTextSize(textSize * 0.85f);
        // 设置视图的最终尺寸
        setMeasuredDimension(sizeWidth, Math.max(1, (int) (100 * unitHeight)) + (int) topMargin);
        // 计算各行文字的基线
        float textCenterOffset = 2f;
        // The baselines depend on each paint's descent, which depends on its text size, so these
        // calls must come after the setTextSize calls.
        valueBaselineY = ChartPaintUtil.computeBaseline(valuePaint, valuePaint.descent(), textCenterOffset, (unitHeight / 2));
        valueBaselineY = ChartPaintUtil.computeBaseline(headerPaint, headerPaint.descent(), textCenterOffset, (unitHeight / 2));
        nameBaselineY = ChartPaintUtil.computeBaseline(smallTextPaint, smallTextPaint.descent(), textCenterOffset, (unitHeight / 2));
        headerBaselineY = ChartPaintUtil.computeBaseline(valuePaint, valuePaint.descent(), textCenterOffset, (topMargin / 2));
        titleBaselineY = ChartPaintUtil.computeBaseline(valuePaint, valuePaint.descent(), textCenterOffset, (topMargin / 2) / 2);
    }

    /**
     * Only the first 100 entries are kept. Slots past data.size() are cleared, and a null list
     * throws. postInvalidate allows calling off the UI thread.
     */
    public void setData(ArrayList<FuJian36Xuan7Entity> data) {
        // Clearing first keeps rows from an earlier, longer list from being drawn. List index i
        // becomes row i, counted from the top.
        java.util.Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            FuJian36Xuan7Entity entity = data.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }
        postInvalidate();
    }

}
