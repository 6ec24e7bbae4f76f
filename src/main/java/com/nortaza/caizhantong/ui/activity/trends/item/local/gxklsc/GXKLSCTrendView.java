/*
 * Draws a fixed 100-row trend table for 广西快乐双彩 issues onto a Canvas. setData copies up to 100
 * entities into the shared entities array and posts an invalidate. onMeasure derives every column
 * width, row height, text size and baseline from the parent width alone. onDraw then paints
 * background bands, grid lines, one row per non-null entity and finally the header labels, reading
 * only those measured fields, which stay zero until onMeasure has run.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class GXKLSCTrendView extends View {

    // ============ Paint ============
    public final Paint textPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint smallHighlightPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint redFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint linePaint = new Paint();

    // ============ 布局尺寸参数 ============
    public float cellWidth;
    public float rowHeight;
    public float headerHeight;
    public float leftMargin;
    public float firstColumnWidth;
    public float numberAreaWidth;

    /**
     * The gap column between the result cells and the number area is where onDraw writes the sum
     * (和值), centred at sumX.
     */
    public float gapWidth;

    /**
     * Five stat columns follow the number area, left to right 1.5, 1.5, 2, 2 and 1.5 cells wide.
     * onDraw places 跨度, AC值, 大小比, 奇偶比 and 连号 in them by position.
     */
    public float acWidth;
    public float daXiaoWidth;
    public float juOuWidth;
    public float lianHaoWidth;
    public float kuaDuWidth;

    public float resultSpacing;
    public float sumSpacing;

    // 文本偏移量
    public float valueTextOffset;
    public float numberTextOffset;
    public float headerBaseline;
    public float footerBaseline;

    // ============ 颜色 ============
    public static final int COLOR_BG_RED = Color.parseColor("#FFEBEE");
    public static final int COLOR_BG_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRID = Color.parseColor("#E0E0E0");

    /**
     * There are exactly 100 slots. setData clears the slots past the end of a shorter list.
     */
    public final GuangXiKuaiLeShuangCaiEntity[] entities = new GuangXiKuaiLeShuangCaiEntity[100];

    /**
     * Only colour, fill and alignment are set here; text sizes wait for onMeasure because they
     * depend on the width. Every text paint centres horizontally, so each x passed to drawText is
     * a column centre.
     */
    public GXKLSCTrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        headerPaint.setColor(Color.BLACK);
        headerPaint.setAntiAlias(true);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setStrokeWidth(0.8f);
        headerPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        highlightPaint.setColor(Color.RED);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        smallTextPaint.setColor(Color.BLACK);
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);

        smallHighlightPaint.setColor(Color.RED);
        smallHighlightPaint.setAntiAlias(true);
        smallHighlightPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint.setColor(COLOR_GRID);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1f);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        redFillPaint.setColor(COLOR_BG_RED);
        redFillPaint.setStyle(Paint.Style.FILL);

        blueFillPaint.setColor(COLOR_BG_BLUE);
        blueFillPaint.setStyle(Paint.Style.FILL);

        linePaint.setColor(COLOR_GRID);
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.FILL);

        Paint boldBluePaint = new Paint();
        boldBluePaint.setColor(Color.BLUE);
        boldBluePaint.setStrokeWidth(2f);
        boldBluePaint.setStyle(Paint.Style.STROKE);
        boldBluePaint.setAntiAlias(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; the height spec is ignored and the height comes from
        // the fixed row count.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The widths below add up to 1.5 + 7 + 1.5 + 24 + 1.5 + 1.5 + 2 + 2 + 1.5 = 42.5 cells, so
        // the table spans exactly the parent width. For a 1080 px parent each cell is about 25.41
        // px.
        cellWidth = parentWidth / 42.5f;

        // The two factors multiply to 1.875, so rowHeight is parentWidth × 0.01875: a 1080 px
        // parent gives 20.25 px rows and a 40.5 px header.
        rowHeight = parentWidth * 2.20588235f * 0.85f / 100; // Scale factor is applied here
        headerHeight = rowHeight * 2; // Header is 2x row height

        leftMargin = cellWidth * 1.5f;
        firstColumnWidth = cellWidth * 7;
        resultSpacing = firstColumnWidth / 7;
        // One cell per number 1 to 24; the red fill covers the left 12 and the blue fill the right
        // 12.
        numberAreaWidth = cellWidth * 24;
        gapWidth = cellWidth * 1.5f;
        sumSpacing = gapWidth/1;

        acWidth = cellWidth * 1.5f;
        daXiaoWidth = cellWidth * 1.5f;
        juOuWidth = cellWidth * 2f;
        lianHaoWidth = cellWidth * 2f;
        kuaDuWidth = cellWidth * 1.5f;


        // --- 动态计算字体大小 ---
        // 设定一个基准字体大小，让它与行高成正比，但设定一个合理的范围
        // 例如，字体大小是行高的85%，但最小不能小于8，最大不能大于22
        float dynamicTextSize = Math.min(22, Math.max(8, rowHeight * 0.85f));
        // For rowHeight 20.25 the size is about 17.21. Rows under about 9.4 px clamp to 8, and
        // rows over about 25.9 px clamp to 22.
        textPaint.setTextSize(dynamicTextSize);
        headerPaint.setTextSize(dynamicTextSize);
        highlightPaint.setTextSize(dynamicTextSize);

        // 让小字体尺寸也成比例缩放
        smallTextPaint.setTextSize(dynamicTextSize * 0.85f);
        smallHighlightPaint.setTextSize(dynamicTextSize * 0.85f);
        // --- 动态计算结束 ---

        // 计算字体居中偏移量
        valueTextOffset = (rowHeight / 2) - (textPaint.descent() + textPaint.ascent()) / 2;
        // Ascent is negative and descent positive, so subtracting half their sum from a box's
        // midpoint gives a baseline that centres glyphs vertically. The row offsets centre in one
        // row, headerBaseline in the whole header, and footerBaseline in the header's top half.
        numberTextOffset = (rowHeight / 2) - (smallTextPaint.descent() + smallTextPaint.ascent()) / 2;
        headerBaseline = (headerHeight / 2) - (textPaint.descent() + textPaint.ascent()) / 2;
        footerBaseline = headerHeight / 2 / 2 - (textPaint.descent() + textPaint.ascent()) / 2;

        // The height is always 100 rows plus the header, however many entities are set. The max
        // keeps the row part at least 1 px when the width is 0. A 1080 px parent gives 2025 + 40 =
        // 2065 px.
        int totalHeight = Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight;
        setMeasuredDimension(parentWidth, totalHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // Fills come first so grid lines and text paint over them. Blue goes behind the seven
        // result cells. The number area gets red and blue halves below its title strip. The second
        // and fourth stat columns are also blue.
        canvas.drawRect(leftMargin+0, 0, leftMargin + firstColumnWidth, getHeight(), blueFillPaint);

        canvas.drawRect(leftMargin + firstColumnWidth + gapWidth, headerHeight / 2, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth / 2, getHeight(), redFillPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth / 2, headerHeight / 2, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth, getHeight(), blueFillPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth+acWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth+daXiaoWidth, getHeight(), blueFillPaint);
        canvas.drawRect(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth+acWidth+daXiaoWidth+juOuWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth+daXiaoWidth+juOuWidth+lianHaoWidth, getHeight(), blueFillPaint);


        float totalRowHeight =  100 * rowHeight;
        canvas.drawLine(0, 0, cellWidth * 42.5f, 0, gridPaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth, headerHeight / 2, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth, headerHeight / 2, gridPaint);

        canvas.drawLine(0, 0, 0, totalRowHeight + headerHeight, gridPaint);
        // Eight boundaries frame the seven result cells. Only the last runs through the header;
        // the inner ones start at headerHeight, so the 开奖结果 label sits in one undivided cell.
        for (float column = 0; column <= 7.0f; column++) {
            float columnOffset = leftMargin + column * cellWidth;
            if (column == 7) {
                canvas.drawLine(columnOffset, 0, columnOffset, totalRowHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(columnOffset, headerHeight, columnOffset, totalRowHeight + headerHeight, gridPaint);
            }
        }
        float columnOffset = leftMargin + firstColumnWidth + gapWidth;
        canvas.drawLine(columnOffset, 0, columnOffset, totalRowHeight + headerHeight, gridPaint);

        // Twenty-five boundaries for the 24 number cells start at the header's midline, leaving
        // the 号码分布 title strip undivided.
        for (float column = 0; column <= 24.0f; column++) {
            columnOffset = leftMargin + firstColumnWidth + column * cellWidth + gapWidth;
            canvas.drawLine(columnOffset, headerHeight / 2, columnOffset, totalRowHeight + headerHeight, gridPaint);
        }

        for (float row = 0; row <= 100; row++) {
            canvas.drawLine(0, headerHeight + row * rowHeight, cellWidth * 42.5f, headerHeight + row * rowHeight, gridPaint);
        }

        float grayLineRatio = rowHeight * 100;
        // linePaint strokes 2 px against gridPaint's 1 px, so these lines mark the block edges:
        // the serial strip, the results, the sum, the number area and each stat column.
        canvas.drawLine(leftMargin, 0, leftMargin, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth, 0, leftMargin + firstColumnWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth, 0, leftMargin + firstColumnWidth + gapWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth + juOuWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth + juOuWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth + juOuWidth + lianHaoWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth + juOuWidth + lianHaoWidth, grayLineRatio + headerHeight, linePaint);
        canvas.drawLine(leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth + juOuWidth + lianHaoWidth + kuaDuWidth, 0, leftMargin + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth + juOuWidth + lianHaoWidth + kuaDuWidth, grayLineRatio + headerHeight, linePaint);

        if (entities == null) {
            return;
        }

        // numberX is the middle of the serial strip, resultX of the seven result cells, sumX of
        // the gap column and frequencyX of the number area.
        float numberX = leftMargin * 0.5f;
        float headerY = headerBaseline;
        float bottomY = footerBaseline;
        float resultX = leftMargin + resultSpacing * 7f / 2f;
        float sumX = leftMargin + sumSpacing * 1f / 2f + firstColumnWidth;
        float frequencyX = leftMargin + cellWidth * 24f / 2f + firstColumnWidth + gapWidth;
        // crossX lands 0.75 cells past the number area and acX 2.25 cells past it. daXiaoX lands
        // at 4, juOuX at 6 and lianHaoX at 7.75 cells past it. These are the centres of stat
        // columns one to five.
        float crossX = leftMargin + cellWidth * 1.5f / 2 + firstColumnWidth + gapWidth + numberAreaWidth;
        float acX = leftMargin + cellWidth * 1.5f / 2 + firstColumnWidth + gapWidth + numberAreaWidth + acWidth;
        float daXiaoX = leftMargin + cellWidth * 2f / 2 + firstColumnWidth + gapWidth + numberAreaWidth + acWidth + daXiaoWidth;
        float juOuX = daXiaoX + juOuWidth;
        float lianHaoX = daXiaoWidth + acX + juOuWidth+lianHaoWidth;

        // 绘制每一行数据
        for (int row = 0; row < 100; row++) {
            if (row >= entities.length) continue;

            GuangXiKuaiLeShuangCaiEntity entity = entities[row];
            // Null slots, left by a shorter setData list, are skipped, so those rows show only the
            // grid.
            if (entity == null) continue;

            // 绘制序号
            String numberText = String.format("%03d", entity.getNo() % 1000);
            // The serial is the issue number modulo 1000, zero-padded: 123045 gives 045 and 7001
            // gives 001. Issues ending in 0 or in 001 use the small red paint. An issue ending in
            // 001 also gets a thick line across its top edge.
            float textY = row * rowHeight + numberTextOffset + headerHeight;
            float numberColumnCenter = cellWidth * 0.75f; // 第一列中心
            if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                canvas.drawText(numberText, numberColumnCenter, textY, smallHighlightPaint); // 中心对齐
            } else {
                canvas.drawText(numberText, numberColumnCenter, textY, smallTextPaint); // 中心对齐
            }
            if (entity.getNo() % 1000 == 1) {
                float lineY = row * rowHeight + headerHeight;
                canvas.drawLine(0, lineY, cellWidth * 42.5f, lineY, linePaint);
            }

            // 数据内容（球号/和值/AC值等）
            float dataTextY = row * rowHeight + valueTextOffset + headerHeight;


            // 绘制红球
            int redBall1 = entity.getB1();
            // Ball k is written at leftMargin + (k − 0.5) cells, the centre of result cell k. A
            // negative value leaves that cell empty.
            if (redBall1 >= 0) {
                float x = leftMargin + cellWidth * 0.5f;
                canvas.drawText(String.valueOf(redBall1), x, dataTextY, textPaint);
            }
            int redBall2 = entity.getB2();
            if (redBall2 >= 0) {
                float x = leftMargin + cellWidth * 1.5f;
                canvas.drawText(String.valueOf(redBall2), x, dataTextY, textPaint);
            }
            int redBall3 = entity.getB3();
            if (redBall3 >= 0) {
                float x = leftMargin + cellWidth * 2.5f;
                canvas.drawText(String.valueOf(redBall3), x, dataTextY, textPaint);
            }
            int redBall4 = entity.getB4();
            if (redBall4 >= 0) {
                float x = leftMargin + cellWidth * 3.5f;
                canvas.drawText(String.valueOf(redBall4), x, dataTextY, textPaint);
            }
            int redBall5 = entity.getB5();
            if (redBall5 >= 0) {
                float x = leftMargin + cellWidth * 4.5f;
                canvas.drawText(String.valueOf(redBall5), x, dataTextY, textPaint);
            }
            int redBall6 = entity.getB6();
            if (redBall6 >= 0) {
                float x = leftMargin + cellWidth * 5.5f;
                canvas.drawText(String.valueOf(redBall6), x, dataTextY, textPaint);
            }
            int redBall7 = entity.getB7();
            if (redBall7 >= 0) {
                float x = leftMargin + cellWidth * 6.5f;
                canvas.drawText(String.valueOf(redBall7), x, dataTextY, textPaint);
            }

            // 绘制号码
            for (int i = 1; i <= 24; i++) {
                // Number i is centred in cell i of the number area. It is printed only when one of
                // the seven balls equals i: red when lightList contains i, black otherwise. A null
                // lightList means no red.
                float x = leftMargin + firstColumnWidth + (i - 0.5f) * cellWidth + gapWidth;
                if (entity.getB1() == i||entity.getB2() == i||entity.getB3() == i||entity.getB4() == i||
                        entity.getB5() == i||entity.getB6() == i||entity.getB7() == i) {
                    if (entity.getLightList() != null && entity.getLightList().contains(i)) {
                        canvas.drawText(String.valueOf(i), x, dataTextY, highlightPaint); // 中心对齐
                    } else {
                        canvas.drawText(String.valueOf(i), x, dataTextY, textPaint); // 中心对齐
                    }
                }
            }
            // The sum and stat values are drawn only when at least one of B1 to B5 is positive.
            // The values come from the entity's getters, not from sums here.
            if (entity.getB1()>0||entity.getB2()>0||entity.getB3()>0||entity.getB4()>0||entity.getB5()>0) {
                canvas.drawText(String.valueOf(entity.getHeZhi()), sumX, dataTextY, textPaint);
                canvas.drawText(String.valueOf(entity.getKuaDu()), crossX, dataTextY, textPaint);
                canvas.drawText(String.valueOf(entity.getAC()), acX, dataTextY, textPaint);
                canvas.drawText(String.valueOf(entity.getDaXiaoBi()), daXiaoX, dataTextY, textPaint);
                canvas.drawText(String.valueOf(entity.getJuOuBi()), juOuX, dataTextY, textPaint);
                canvas.drawText(String.valueOf(entity.getLianHao()), lianHaoX, dataTextY, textPaint);
            }
        }

        // 绘制表头
        // 球号
        float currentX = valueTextOffset;
        // headerHeight/2 is one row, so numberY centres the 1 to 24 labels in the header's lower
        // half, under the 号码分布 title.
        float numberY = currentX + headerHeight/2;
        for (int i = 1; i <= 24; i++) {
            float x = leftMargin + firstColumnWidth + (i - 0.5f) * cellWidth + gapWidth;
            canvas.drawText(String.valueOf(i), x, numberY, smallTextPaint); // 中心对齐
        }

        // 表头数据行
        canvas.drawText("期数", numberX, headerY, headerPaint);
        canvas.drawText("连号", lianHaoX, headerY, headerPaint);
        canvas.drawText("奇偶比", juOuX, headerY, headerPaint);
        canvas.drawText("大小比", daXiaoX, headerY, headerPaint);
        canvas.drawText("AC值", acX, headerY, headerPaint);
        canvas.drawText("跨度", crossX, headerY, headerPaint);
        canvas.drawText("号码分布", frequencyX, bottomY, textPaint);
        canvas.drawText("开奖结果", resultX, headerY, textPaint);
        canvas.drawText("和值", sumX, headerY, headerPaint);
    }

    public void setData(ArrayList<GuangXiKuaiLeShuangCaiEntity> list) {
        // Entries past index 99 are read but not stored; a null list throws on size().
        for (int row = 0; row < list.size(); row++) {
            GuangXiKuaiLeShuangCaiEntity entity = list.get(row);
            if (row < 100) {
                entities[row] = entity;
            }
        }
        // Clearing the tail stops rows from an earlier, longer list being drawn. After a 100-entry
        // list, a 30-entry list nulls slots 30 to 99, and an empty list clears every slot.
        Arrays.fill(entities, Math.min(list.size(), entities.length), entities.length, null);
        // Only a redraw is scheduled, with no new layout, since the measured height never depends
        // on the data.
        postInvalidate();
    }
}
