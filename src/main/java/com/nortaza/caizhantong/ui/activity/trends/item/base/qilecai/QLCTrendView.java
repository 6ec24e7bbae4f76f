/*
 * Draws a fixed 100-row trend grid from QiLeCaiEntity rows: a label column with the last three
 * digits of each draw number, thirty number columns where b1 to b7 are printed, and one extra
 * column for r1. setData copies up to 100 rows into the shared entities array and posts a redraw.
 * onMeasure turns the available width into unit sizes and text baselines, and onDraw reads those
 * fields, so a drawing made before any measure pass uses zero sizes. Paints are configured once in
 * the constructor and resized in each onMeasure.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai;

import drawing.DrawHelper;

import styling.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class QLCTrendView extends View {

    public final Paint textPaint = new Paint();     // 普通数字
    public final Paint labelPaint = new Paint();
    public final Paint highlightPaint = new Paint(); // 彩球高亮
    public final Paint smallTextPaint = new Paint();
    public final Paint redNumberPaint = new Paint(); // 红色期号
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint accentPaint = new Paint();
    public final Paint bluePaint = new Paint();
    public final Paint borderPaint = new Paint();

    // --- 数据与布局参数 ---
    public final QiLeCaiEntity[] entities = new QiLeCaiEntity[100];
    /**
     * The whole width is split into 33.5 units: 1.5 for the label column (gridLeft), 30 for the
     * number columns (columnWidth) and 2 for the extra column (specialWidth).
     */
    public float unitWidth;
    public float unitHeight;
    public float headerHeight;
    public float gridLeft;
    public float columnWidth;
    public float specialWidth;
    public float rowTextBaseline;
    public float numberTextBaseline;
    public float headerBaseline;
    public float subHeaderBaseline;


    // --- 颜色定义 ---
    public static final int COLOR_PINK = Color.parseColor("#FFEBEE");
    public static final int COLOR_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRAY = Color.parseColor("#E0E0E0");

    public QLCTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 配置后未被保存使用的描边画笔
        Paint strokePaint = new Paint();

        // 1. 初始化画笔
        Paint.Align align = Paint.Align.CENTER;
        // Chained helper calls style several paints at once; redNumberPaint is given red
        // afterwards so its final color does not depend on what the helper set.
        ViewStyler.styleTextPaint(Color.BLACK, align, textPaint, true);
        DrawHelper.styleTextPaint(Color.RED, align, highlightPaint, true);
        ViewStyler.styleScaledTextPaint(labelPaint, align, true, Color.BLACK, 0.8F);
        ViewStyler.styleNextTextPaint(highlightPaint, DrawHelper.applyFlags(1, labelPaint, 1, textPaint, 1), smallTextPaint, align, true);
        ViewStyler.colorAndStyleNext(smallTextPaint, Color.BLACK, redNumberPaint, align, true);
        redNumberPaint.setColor(Color.RED);

        // 2. 线条、背景和装饰色属性
        int gray = COLOR_GRAY;
        gridPaint.setColor(gray);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.finishAndColorNext(gridPaint, style, 1.0F, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(style);

        accentPaint.setColor(COLOR_PINK);
        accentPaint.setStyle(style);

        ViewStyler.fillAndColorNext(bluePaint, COLOR_BLUE, style, borderPaint, gray);
        ViewStyler.finishAndColorNext(borderPaint, style, 2.0F, strokePaint, Color.BLUE);
        ViewStyler.applyStroke(strokePaint, Paint.Style.STROKE, 2.0F, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Example: a width of 335 px gives unitWidth 10, so gridLeft is 15, columnWidth 300 and
        // specialWidth 20.
        float totalWeight = 33.5f;
        unitWidth = width / totalWeight;

        int dataRows = 100;
        // Row height scales with width, not with the height spec. For 335 px this gives about 739,
        // then 739 * 0.85 / 100 ≈ 6.28 px per row.
        float rowHeight = 2.2058823f * width;
        unitHeight = rowHeight * 0.85f / dataRows;

        headerHeight = 1.5f * unitWidth;
        gridLeft = 1.5f * unitWidth;
        columnWidth = 30 * unitWidth;
        specialWidth = 2 * unitWidth;

        // 缩放字体
        float textSize = DrawHelper.scaleTextSize(unitHeight, 0.85f, 22f, 8f);
        // Sizes are set before the baselines below are computed, because those read descent() from
        // the same paints.
        textPaint.setTextSize(textSize);
        labelPaint.setTextSize(textSize);
        highlightPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        redNumberPaint.setTextSize(textSize * 0.85f);

        // Total height is the header plus 100 rows, with at least 1 px for the rows. For 335 px
        // wide this is 15 + 628 = 643.
        int height = (int) headerHeight + Math.max(1, (int) (unitHeight * dataRows));
        setMeasuredDimension(width, height);

        // Row baselines work from half a row height; the header baselines use half, and for the
        // sub-header a quarter, of headerHeight.
        rowTextBaseline = DrawHelper.centerBaseline(textPaint, textPaint.descent(), 2.0f, unitHeight / 2f);
        numberTextBaseline = DrawHelper.centerBaseline(smallTextPaint, smallTextPaint.descent(), 2.0f, unitHeight / 2f);
        headerBaseline      = DrawHelper.centerBaseline(textPaint, textPaint.descent(), 2.0f, headerHeight / 2f);
        subHeaderBaseline   = DrawHelper.centerBaseline(textPaint, textPaint.descent(), 2.0f, (headerHeight / 2f) / 2f);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // Three bands across the number area, alternating bluePaint and backgroundPaint, start at
        // the header's middle line. The extra column is tinted from the very top, so it covers the
        // header too.
        canvas.drawRect(ViewStyler.scaledOffset(columnWidth, 3.0F, 0.0F, gridLeft), headerHeight / 2f, ViewStyler.scaledOffset(columnWidth, 3.0F, 1.0F, gridLeft), height, bluePaint);
        canvas.drawRect(ViewStyler.scaledOffset(columnWidth, 3.0F, 1.0F, gridLeft), headerHeight / 2f, ViewStyler.scaledOffset(columnWidth, 3.0F, 2.0F, gridLeft), height, backgroundPaint);
        canvas.drawRect(ViewStyler.scaledOffset(columnWidth, 3.0F, 2.0F, gridLeft), headerHeight / 2f, ViewStyler.scaledOffset(columnWidth, 3.0F, 3.0F, gridLeft), height, bluePaint);
        canvas.drawRect(gridLeft + columnWidth, 0f, gridLeft + columnWidth + specialWidth, height, accentPaint);

        float endX = 33.5f * unitWidth;
        float endY = 100 * unitHeight + headerHeight;

        canvas.drawLine(0f, 0f, endX, 0f, gridPaint);
        canvas.drawLine(gridLeft, headerHeight / 2f, endX - specialWidth, headerHeight / 2f, gridPaint);
        canvas.drawLine(0f, 0f, 0f, endY, gridPaint);

        // Thirty-one lines bound the 30 number columns, one unit apart, starting at the header's
        // middle line.
        for (int i = 0; i <= 30; i++) {
            float x = gridLeft + i * unitWidth;
            canvas.drawLine(x, headerHeight / 2f, x, endY, gridPaint);
        }
        float endX_bottomLine1 = gridLeft + 0 * unitWidth;
        canvas.drawLine(endX_bottomLine1+ columnWidth, headerHeight / 2f, endX_bottomLine1 + columnWidth, endY, gridPaint);

        float endX_bottomLine2 = endX_bottomLine1 + columnWidth;
        canvas.drawLine(endX_bottomLine2+ specialWidth, headerHeight / 2f, endX_bottomLine2 + specialWidth, endY, gridPaint);

        // There are 101 horizontal lines, one above each of the 100 rows plus a closing line at
        // the bottom.
        for (int i = 0; i <= 100; i++) {
            float y = i * unitHeight + headerHeight;
            canvas.drawLine(0f, y, endX, y, gridPaint);
        }
        // Here 31.5 units equals gridLeft + columnWidth, the edge between the number columns and
        // the extra column, redrawn with borderPaint.
        float borderX = 31.5f * unitWidth;
        float borderY = 100 * unitHeight + headerHeight;
        canvas.drawLine(borderX, 0f, borderX, borderY, borderPaint);


        if (entities == null) return;

        for (int r = 0; r < 100; r++) {

            if (r < entities.length) {
                QiLeCaiEntity entity = entities[r];
                if (entity != null) {

                    // Only the last three digits are shown, zero-padded: no = 24015 prints "015".
                    String hao = String.format("%03d", entity.getNo() % 1000);
                    float leftPos = unitWidth *  0.75f;
                    float topY = numberTextBaseline + r * unitHeight + headerHeight;
                    // A row is printed in red when its number ends in 0 (24010) or its last three
                    // digits are 001 (24001). The second case also draws a full-width border line
                    // along the top of that row.
                    if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                        canvas.drawText(hao, leftPos, topY, redNumberPaint);
                    } else {
                        canvas.drawText(hao, leftPos, topY, smallTextPaint);
                    }

                    if (entity.getNo() % 1000 == 1) {
                        float lineY = r * unitHeight+ headerHeight;
                        float lineXEnd = endX;
                        canvas.drawLine(0f, lineY, lineXEnd, lineY, borderPaint);
                    }


                    float rowY = rowTextBaseline + r * unitHeight + headerHeight;

                    // Column c is centred at gridLeft + (c - 0.5) units, so c = 1 sits at 15 + 5 =
                    // 20 px in the 335 px example. A number is printed only if one of b1 to b7
                    // equals c, so values outside 1 to 30 never appear. It is red-styled via
                    // highlightPaint when lightList contains c.
                    for (int c = 1; c <= 30; c++) {
                        float x = gridLeft + (c - 0.5f) * unitWidth;
                        if (entity.getB1() == c || entity.getB2() == c || entity.getB3() == c || entity.getB4() == c ||
                                entity.getB5() == c || entity.getB6() == c || entity.getB7() == c) {

                            if (entity.getLightList() != null&&   entity.getLightList().contains(c)) {
                                canvas.drawText(String.valueOf(c), x, rowY, highlightPaint);
                            }else{
                                canvas.drawText(String.valueOf(c), x, rowY, textPaint);
                            }

                        }
                    }

                    // This loop runs only for c = 1. That places x at gridLeft + columnWidth + one
                    // unit, the centre of the 2-unit extra column. An r1 of 0 or less leaves the
                    // cell empty.
                    for (int c = 1; c <= 1; c++) {
                        float x = gridLeft + c * unitWidth + columnWidth;
                        if (entity.getR1()>0) {

                            canvas.drawText(String.valueOf(entity.getR1()), x, rowY, textPaint);

                        }
                    }
                }
            }
        }


        float cellY = rowTextBaseline + headerHeight / 2f;


        // 表头 1-30 号码，辅助方法返回下一个号码
        for (int c = 1; c <= 30; ) {
            float x = unitWidth * (c - 0.5f);
            c = DrawHelper.drawNumber(c, canvas, gridLeft + x, cellY, textPaint, c, 1);
        }


        // The labels are centred on the label column, the middle of the 30 number columns and the
        // middle of the extra column. "号码分布" sits on the higher sub-header baseline.
        canvas.drawText("期数", gridLeft * 0.5f, headerBaseline, textPaint);
        canvas.drawText("号码分布", gridLeft + 30 * unitWidth / 2f, subHeaderBaseline, textPaint);
        canvas.drawText("特别", gridLeft + columnWidth + 2 * unitWidth / 2f, headerBaseline, textPaint);
    }

    public void setData(ArrayList<QiLeCaiEntity> list) {
        // Every slot is cleared first, so a shorter list leaves no rows from the previous data.
        // Items past index 99 are skipped, and the list itself must be non-null.
        Arrays.fill(entities, null);
        for (int i = 0; i < list.size(); i++) {
            QiLeCaiEntity entity = list.get(i);
            if (i < 100) entities[i] = entity;
        }
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        postInvalidate();
    }
}
