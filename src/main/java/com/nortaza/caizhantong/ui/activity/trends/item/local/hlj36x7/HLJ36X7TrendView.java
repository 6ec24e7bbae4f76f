/*
 * Draws a fixed 100-row trend table for draws of seven numbers from 1 to 36: period number, the
 * seven results, sum, a 36-column distribution grid and five statistic columns. onMeasure derives
 * every width, height, text size and baseline from the parent width alone, and onDraw reads those
 * fields, so drawing relies on a prior measure pass. setData copies up to 100 entities into the
 * fixed array and requests a redraw; the entity getters supply every value drawn. Column positions
 * in onDraw are sums of the width fields, so changing one width shifts every column to its right.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7;

import styles.ViewStyler;

import drawing.TrendUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HLJ36X7TrendView extends View {
    public static final int COLOR_RED_BG = Color.parseColor("#FFEBEE");
    public static final int COLOR_BLUE_BG = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRID = Color.parseColor("#E0E0E0");

    // 画笔
    public final Paint numberPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint redPaint = new Paint();
    public final Paint smallPaint = new Paint();
    public final Paint smallRedPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint rPaint = new Paint();
    public final Paint redBgPaint = new Paint();
    public final Paint blueBgPaint = new Paint();
    public final Paint linePaint = new Paint();

    // 布局与留白
    public float marginLeft;
    public float lotteryResultWidth;
    public float hezhiWidth;
    public float numberWidth;
    public float kuaduWidth;
    public float acWidth;
    public float daxiaoWidth;
    public float jououWidth;
    public float lianhaoWidth;
    public float cellWidth;
    public float resultCellWidth;

    public float rowHeight;
    public float headerHeight;
    public float hezhiUnitWidth;
    // 文本垂直偏移
    public float entityTextOffset;
    public float noTextOffset;
    public float headerBaseline; // 表头文字基线
    public float numberHeaderBaseline; // 36号码表头基线

    /**
     * Sized to the 100 rows the view always draws; slots left null are skipped in onDraw.
     */
    public final HeiLongJiang36Xuan7Entity[] entities;

    public HLJ36X7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint strokePaint = new Paint();
        entities = new HeiLongJiang36Xuan7Entity[100];

        // 基础画笔
        Paint.Align align = Paint.Align.CENTER;
        // Only colours, alignment, typeface and stroke are set here through ViewStyler; text sizes
        // come later in onMeasure, once the row height is known.
        ViewStyler.setupTextPaint(Color.BLACK, align, numberPaint, true);
        ViewStyler.setupScaledTextPaint(headerPaint, align, true, Color.BLACK, 0.8F);

        redPaint.setColor(Color.RED);
        redPaint.setTextAlign(align);
        redPaint.setAntiAlias(true);

        numberPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        headerPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewStyler.setTypefaceAndAlign(redPaint, Typeface.defaultFromStyle(Typeface.BOLD), smallPaint, align, true);

        ViewStyler.setColorAndAlign(smallPaint, Color.BLACK, smallRedPaint, align, true);
        smallRedPaint.setColor(Color.RED);

        int gridColor = COLOR_GRID;
        gridPaint.setColor(gridColor);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.setStrokeAndColor(gridPaint, style, 1.0F, rPaint, Color.WHITE);
        rPaint.setStyle(style);
        redBgPaint.setColor(COLOR_RED_BG);
        redBgPaint.setStyle(style);
        ViewStyler.setFillAndColor(blueBgPaint, COLOR_BLUE_BG, style, linePaint, gridColor);

        ViewStyler.setStrokeAndColor(linePaint, style, 2.0F, strokePaint, Color.BLUE);
        ViewStyler.setStroke(strokePaint, Paint.Style.STROKE, 2.0F, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Backgrounds are painted before grid lines and text so those sit on top: first a full
        // fill with rPaint, which the constructor hands to ViewStyler alongside white, then a blue
        // band under the results column.
        canvas.drawRect(0, 0, getWidth(), getHeight(), rPaint);
        canvas.drawRect(marginLeft, 0, marginLeft + lotteryResultWidth, getHeight(), blueBgPaint);
        // Distribution backgrounds start halfway down the header, leaving the top half for the
        // "号码分布" label; numbers 1 to 18 get the red tint and 19 to 36 the blue tint.
        canvas.drawRect(marginLeft + lotteryResultWidth + hezhiWidth, headerHeight / 2, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 18, getHeight(), redBgPaint);
        canvas.drawRect(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 18, headerHeight / 2, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36, getHeight(), blueBgPaint);

        // Because numberWidth is 36 cells, this band starts where the AC column begins and spans
        // acWidth; the next band covers the odd/even column.
        canvas.drawRect(marginLeft + lotteryResultWidth + hezhiWidth + numberWidth + kuaduWidth, 0, ViewStyler.sum(marginLeft, lotteryResultWidth, hezhiWidth, numberWidth, kuaduWidth) + acWidth, getHeight(), blueBgPaint);
        canvas.drawRect(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth + jououWidth, getHeight(), blueBgPaint);

        // 顶部横线
        float longRight = cellWidth * 54.5f, longBottom = rowHeight * 100;
        canvas.drawLine(0, 0, longRight, 0, gridPaint); // 顶层
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth, headerHeight / 2, marginLeft + lotteryResultWidth + hezhiWidth + numberWidth, headerHeight / 2, gridPaint); // 顶层
        // 左侧竖线
        canvas.drawLine(0, 0, 0, longBottom + headerHeight, gridPaint); // 左侧

        // 开奖结果区域竖线
        for (int i = 0; i <= 7; i++) {
            float x = marginLeft + i * cellWidth;
            if (i == 7)
                x = marginLeft + 7 * cellWidth;
            if (i == 7)
                canvas.drawLine(x, 0, x, longBottom + headerHeight, gridPaint);
            else
                canvas.drawLine(x, headerHeight, x, longBottom + headerHeight, gridPaint);
        }

        // 号码分布区域竖线
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth, longBottom + headerHeight, gridPaint);
        // 37 lines bound the 36 number cells, starting at half header height beneath the shared
        // label.
        for (int i = 0; i <= 36; i++) {
            float x = marginLeft + i * cellWidth + lotteryResultWidth + hezhiWidth;
            canvas.drawLine(x, headerHeight / 2, x, longBottom + headerHeight, gridPaint);
        }

        // 横线
        for (int i = 0; i <= 100; i++) {
            float x = i * rowHeight + headerHeight;
            canvas.drawLine(0, x, longRight, x, gridPaint);
        }

        // --------- 列分隔线 ---------
        // 期数
        canvas.drawLine(marginLeft, 0, marginLeft, longBottom + headerHeight, linePaint);
        // 开奖结果
        canvas.drawLine(marginLeft + lotteryResultWidth, 0, marginLeft + lotteryResultWidth, longBottom + headerHeight, linePaint);

        // 和值
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth, longBottom + headerHeight, linePaint);
        // Closes the distribution area 36 cells after it starts, which is where the span column
        // begins.
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth + numberWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + numberWidth, longBottom + headerHeight, linePaint);

        // 跨度
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth, longBottom + headerHeight, linePaint);

        // AC值
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth, longBottom + headerHeight, linePaint);
        // The last three separators close the big/small, odd/even and consecutive columns; the
        // final one lands at 54.5 cells, the table's right edge.
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth, longBottom + headerHeight, linePaint);
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth + jououWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth + jououWidth, longBottom + headerHeight, linePaint);
        canvas.drawLine(marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth + jououWidth + lianhaoWidth, 0, marginLeft + lotteryResultWidth + hezhiWidth + cellWidth * 36 + kuaduWidth + acWidth + daxiaoWidth + jououWidth + lianhaoWidth, longBottom + headerHeight, linePaint);

        if (entities == null)
            return;

        // 表头文本
        float term_header_x = (marginLeft) * 0.5f;
        float common_header_x = headerBaseline;
        float hz_number_header_x = numberHeaderBaseline;
        float result_header_x = resultCellWidth * 7 / 2 + marginLeft;

        // hezhi_val_x + lotteryResultWidth is the middle of the sum column: marginLeft + 7 cells +
        // 0.75 cell.
        float hezhi_val_x = hezhiUnitWidth * 1 / 2 + marginLeft;
        float hezhi1_header_x = hezhi_val_x + lotteryResultWidth;
        float number_header_x = cellWidth * 36 / 2 + marginLeft + lotteryResultWidth + hezhiWidth;

        // Each centre is the column start plus half its width: the span column starts after 1.5 +
        // 7 + 1.5 + 36 = 46 cells, so its centre is 46.75 cells; AC is 1.5 further at 48.25, and
        // big/small is 49.5 + 1 = 50.5.
        float kuadu_header_x = cellWidth * 1.5f / 2 + marginLeft + lotteryResultWidth + hezhiWidth + numberWidth;
        float acv_header_x = kuadu_header_x + kuaduWidth;
        float daxiao_header_x = cellWidth * 2 / 2 + marginLeft + lotteryResultWidth + hezhiWidth + numberWidth + kuaduWidth + acWidth;
        float juou_header_x = daxiao_header_x + daxiaoWidth;
        // 48.25 + 1.5 + 2 + 2 = 53.75 cells, the middle of the 1.5-cell consecutive column that
        // starts at 53.
        float lianhao_header_x = acWidth + acv_header_x + daxiaoWidth + jououWidth;

        // 绘制数据
        for (int row = 0; row < 100; row++) {
            if (row >= entities.length)
                break;
            HeiLongJiang36Xuan7Entity entity = entities[row];
            if (entity == null)
                continue;
            // 期号
            String no = String.format("%03d", entity.getNo() % 1000);
            if (entity.getNo() % 10 != 0 && entity.getNo() % 1000 != 1)
                canvas.drawText(no, cellWidth * 3 / 4, row * rowHeight + noTextOffset + this.headerHeight, smallPaint);
            else
                canvas.drawText(no, cellWidth * 3 / 4, row * rowHeight + noTextOffset + this.headerHeight, smallRedPaint);
            // 首期分隔线
            if (entity.getNo() % 1000 == 1) {
                float lineY = headerHeight + row * rowHeight;
                canvas.drawLine(0, lineY, cellWidth * 54.5f, lineY, linePaint);
            }
            // 揭晓结果
            if (entity.getB1() >= 0)
                canvas.drawText(String.valueOf(entity.getB1()), cellWidth * 1 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            if (entity.getB2() >= 0)
                canvas.drawText(String.valueOf(entity.getB2()), cellWidth * 3 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            if (entity.getB3() >= 0)
                canvas.drawText(String.valueOf(entity.getB3()), cellWidth * 5 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            if (entity.getB4() >= 0)
                canvas.drawText(String.valueOf(entity.getB4()), cellWidth * 7 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            if (entity.getB5() >= 0)
                canvas.drawText(String.valueOf(entity.getB5()), cellWidth * 9 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            if (entity.getB6() >= 0)
                canvas.drawText(String.valueOf(entity.getB6()), cellWidth * 11 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            if (entity.getB7() >= 0)
                canvas.drawText(String.valueOf(entity.getB7()), cellWidth * 13 / 2 + marginLeft, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            // 号码分布，高亮号码用红色
            for (int col = 1; col <= 36; col++) {
                // Column col is centred (col - 0.5) cells into the distribution area, so 1 sits at
                // half a cell and 36 at 35.5. Only numbers equal to one of the seven results are
                // drawn; those also in lightList use redPaint, and a null lightList leaves every
                // one in numberPaint.
                float curX = col - 0.5f;
                if (entity.getB1() == col || entity.getB2() == col || entity.getB3() == col || entity.getB4() == col
                        || entity.getB5() == col || entity.getB6() == col || entity.getB7() == col) {
                    if (entity.getLightList() != null) {
                        List<Integer> lightList = entity.getLightList();
                        if (lightList.contains(col)) {
                            canvas.drawText(String.valueOf(col), curX * cellWidth + marginLeft + lotteryResultWidth + hezhiWidth, row * rowHeight + entityTextOffset + headerHeight, redPaint);
                        } else {
                            canvas.drawText(String.valueOf(col), curX * cellWidth + marginLeft + lotteryResultWidth + hezhiWidth, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                        }
                    } else {
                        canvas.drawText(String.valueOf(col), curX * cellWidth + marginLeft + lotteryResultWidth + hezhiWidth, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                    }
                }
            }
            // 特征值
            if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                // 和值
                canvas.drawText(String.valueOf(entity.getHeZhi()), hezhi_val_x + lotteryResultWidth, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                // 跨度
                canvas.drawText(String.valueOf(entity.getKuaDu()), (kuadu_header_x), row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                // acV
                canvas.drawText(String.valueOf(entity.getAC()), acv_header_x, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                // 大小比
                canvas.drawText(String.valueOf(entity.getDaXiaoBi()), daxiao_header_x, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                // 奇偶比
                canvas.drawText(String.valueOf(entity.getJuOuBi()), juou_header_x, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
                // 连号
                canvas.drawText(String.valueOf(entity.getLianHao()), lianhao_header_x, row * rowHeight + entityTextOffset + headerHeight, numberPaint);
            }
        }

        // 号码表头，绘制函数返回下一个号码
        float numberHeaderY = headerHeight / 2 + entityTextOffset;
        int col = 1;
        while (col <= 36) {
            col = TrendUtil.drawNumber(col, canvas, (col - 0.5f) * cellWidth + marginLeft + lotteryResultWidth + hezhiWidth, numberHeaderY, smallPaint, col, 1);
        }
        // 绘制表头
        canvas.drawText("期数", term_header_x, common_header_x, headerPaint);
        canvas.drawText("连号", lianhao_header_x, common_header_x, headerPaint);
        canvas.drawText("奇偶比", juou_header_x, common_header_x, headerPaint);
        canvas.drawText("大小比", daxiao_header_x, common_header_x, headerPaint);
        canvas.drawText("AC值", acv_header_x, common_header_x, headerPaint);
        canvas.drawText("跨度", kuadu_header_x, common_header_x, headerPaint);
        canvas.drawText("号码分布", number_header_x, hz_number_header_x, numberPaint);
        canvas.drawText("开奖结果", result_header_x, common_header_x, numberPaint);
        canvas.drawText("和值", hezhi1_header_x, common_header_x, headerPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read; the height comes from the fixed row count, so the parent's
        // height constraint has no effect.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Column widths add up to 1.5 + 7 + 1.5 + 36 + 1.5 + 1.5 + 2 + 2 + 1.5 = 54.5 cells,
        // filling the width. For parentWidth 1090: cellWidth 20, rowHeight 1090 × 2.2058823 × 0.85
        // / 100 ≈ 20.44, headerHeight ≈ 40.88.
        cellWidth = parentWidth / 54.5f;
        rowHeight = parentWidth * 2.2058823f * 0.85f / 100;
        headerHeight = rowHeight * 2;
        marginLeft = cellWidth * 3 / 2;
        lotteryResultWidth = cellWidth * 7f;
        resultCellWidth = lotteryResultWidth / 7f;
        numberWidth = cellWidth * 36f;
        hezhiWidth = cellWidth * 3 / 2;
        hezhiUnitWidth = hezhiWidth / 1f;
        kuaduWidth = cellWidth * 3 / 2;
        acWidth = cellWidth * 3 / 2;
        daxiaoWidth = cellWidth * 2;
        jououWidth = cellWidth * 2;
        lianhaoWidth = cellWidth * 3 / 2;

        // Text sizes must be set before the baseline offsets below, which read each paint's
        // descent.
        float text_size = TrendUtil.textSize(rowHeight, 0.75f, 22, 8);
        numberPaint.setTextSize(text_size);
        headerPaint.setTextSize(text_size);
        redPaint.setTextSize(text_size);

        smallPaint.setTextSize(text_size * 0.85f);
        smallRedPaint.setTextSize(text_size * 0.85f);
        // 计算实际所需高度（行数*行高 + 表头高度）
        int totalHeight = Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight;

        setMeasuredDimension(parentWidth, totalHeight);
        float total = rowHeight;
        // These offsets place baselines within a row; numberHeaderBaseline uses a quarter of the
        // header height, putting "号码分布" in the upper half.
        entityTextOffset = TrendUtil.baselineOffset(numberPaint, numberPaint.descent(), 2f, total / 2f);
        noTextOffset = TrendUtil.baselineOffset(smallPaint, smallPaint.descent(), 2f, total / 2f);

        headerBaseline = TrendUtil.baselineOffset(numberPaint, numberPaint.descent(), 2f, headerHeight / 2f);
        numberHeaderBaseline = TrendUtil.baselineOffset(numberPaint, numberPaint.descent(), 2f, headerHeight / 2f / 2f);
    }

    /**
     * 数据绑定
     */
    public void setData(ArrayList<HeiLongJiang36Xuan7Entity> list) {
        // Clearing first means a shorter list leaves no rows from the previous data; entries past
        // index 99 are dropped.
        java.util.Arrays.fill(entities, null);
        int length = list.size();

        for (int i = 0; i < length; i++) {
            HeiLongJiang36Xuan7Entity entity = list.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }

        // postInvalidate queues a redraw and may be called off the UI thread; no re-measure is
        // requested because the view's size never depends on the data.
        postInvalidate();
    }
}
