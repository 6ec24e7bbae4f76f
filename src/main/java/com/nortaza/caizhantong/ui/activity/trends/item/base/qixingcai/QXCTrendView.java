/*
 * Draws a 100-row trend grid on a canvas. Each row shows an entity's number suffix and its seven
 * values in a result block, and repeats each value in its own column of a per-position zone. Line
 * segments join the values of consecutive rows. onMeasure turns the view width into a 96-unit grid
 * and stores row height, margins, zone widths, text sizes and text baselines in public fields.
 * onDraw reads only those fields and the entities array, so onMeasure must run first or every size
 * is zero. setData replaces the array contents and schedules a redraw.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class QXCTrendView extends View {
    /**
     * Sets the row count for the entities array, the measured height, the horizontal grid lines
     * and the data loop, so the view is sized for 100 rows however few entities are set.
     */
    private final int MAX_HISTORY = 100;

    public final Paint ballTextPaint = new Paint();
    public final Paint headerPaint = new Paint();

    public final Paint redTextPaint = new Paint();
    public final Paint numberTextPaint = new Paint();
    public final Paint highlightTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();

    public final Paint highlightPaint = new Paint();
    public final Paint zonePaint = new Paint();
    public final Paint zoneLinePaint = new Paint();
    public final Paint lineStrokePaint = new Paint();

    public final static int COLOR_PINK = Color.parseColor("#FFEBEE");
    public final static int COLOR_BLUE = Color.parseColor("#E8F0FE");
    public final static int COLOR_GRID = Color.parseColor("#E0E0E0");

    /**
     * Row i of the chart is entities[i]. A null slot leaves its row blank and drops any connector
     * to or from that row.
     */
    public final QiXingCaiEntity[] entities = new QiXingCaiEntity[MAX_HISTORY];

    /**
     * Width of one grid column, width / 96, so a 960 px view gives 10 px. The left margin (3),
     * result block (8), six position zones (10 each) and seventh zone (25) add up to exactly 96
     * units.
     */
    public float unit;
    public float rowHeight;
    // 算坐标
    public float ballUnit;
    /**
     * One cell of the seventh zone, colW7 / 15, so its 25 units hold 15 cells; with unit 10 a cell
     * is about 16.67 px.
     */
    public float specialUnit;
    // 边距
    public float leftMargin;
    public float topMargin;

    // 子区间
    public float colW0;
    public float colW1;
    public float colW2;
    public float colW3;
    public float colW4;
    public float colW5;
    public float colW6;
    public float colW7;
    // 基准Y坐标
    public float textBaseY;
    public float smallTextBaseY;
    public float headerY;
    public float headerY2;

    /**
     * Sets colors, alignment and styles only; text sizes are assigned in onMeasure once the width
     * is known.
     */
    public QXCTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ballTextPaint.setColor(Color.BLACK);
        ballTextPaint.setTextAlign(Align.CENTER);
        ballTextPaint.setAntiAlias(true);

        redTextPaint.setColor(Color.RED);
        redTextPaint.setTextAlign(Align.CENTER);
        redTextPaint.setAntiAlias(true);

        headerPaint.setColor(Color.BLACK);
        headerPaint.setTextAlign(Align.CENTER);
        headerPaint.setAntiAlias(true);
        headerPaint.setTextScaleX(0.8f);

        // Copies color and alpha from ballTextPaint, so ballTextPaint must be configured before
        // this point.
        numberTextPaint.setColor(ballTextPaint.getColor());
        numberTextPaint.setAlpha(ballTextPaint.getAlpha());
        numberTextPaint.setTextAlign(Align.CENTER);
        numberTextPaint.setAntiAlias(true);

        highlightTextPaint.setColor(Color.BLACK);
        highlightTextPaint.setTextAlign(Align.CENTER);
        highlightTextPaint.setAntiAlias(true);

        // Overrides the black set a few lines above, so this paint draws red; onDraw uses it for
        // highlighted row numbers.
        highlightTextPaint.setColor(Color.RED);


        gridPaint.setColor(COLOR_GRID);
        gridPaint.setStyle(Style.FILL);
        gridPaint.setStrokeWidth(1f);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Style.FILL);

        highlightPaint.setColor(COLOR_PINK);
        highlightPaint.setStyle(Style.FILL);

        zonePaint.setColor(COLOR_BLUE);
        zonePaint.setStyle(Style.FILL);

        // Same color as the grid but 2 px wide. Used for the seventh-zone divider and for the
        // full-width rule above rows whose number ends in 001.
        zoneLinePaint.setColor(COLOR_GRID);
        zoneLinePaint.setStyle(Style.FILL);
        zoneLinePaint.setStrokeWidth(2f);

        lineStrokePaint.setColor(Color.BLUE);
        lineStrokePaint.setStyle(Style.STROKE);
        lineStrokePaint.setStrokeWidth(2f);
        lineStrokePaint.setAntiAlias(true);
    }

    /**
     * Takes the width from the spec as given and ignores the height spec. The height is derived
     * from the width alone, so cells keep their proportions at any width.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;

        // 总宽度分为96格：3格期数 + 8格开奖结果 + 6×10格（第一位至第六位）+ 25格（第七位）
        float abnormalTime = 2.2058823f;
        this.unit = width / 96f;

        // 2.2058823 × 0.85 is about 1.875, so rowHeight is about width × 0.01875; a 960 px width
        // gives 18 px rows.
        this.rowHeight = width * abnormalTime * 0.85f / 100f;
        this.topMargin = rowHeight * 2f;
        // For width 960, topMargin is 36 and the rows take 1800, giving a height of 1836. Math.max
        // keeps the row part at least 1 px when the width is 0.
        height = (int) topMargin + Math.max(1, (int) (rowHeight * MAX_HISTORY));

        // The left margin holds the row-number column, 3 units wide.
        this.leftMargin = unit * 3f;
        // 计算区间
        this.colW0 = unit * 8f;
        // Divides the 8-unit result block into sevenths. In this view it only positions the
        // block's header label; the values themselves are placed in whole units.
        this.ballUnit = colW0 / 7;
        this.colW1 = unit * 10f;
        this.colW2 = unit * 10f;
        this.colW3 = unit * 10f;
        this.colW4 = unit * 10f;
        this.colW5 = unit * 10f;
        this.colW6 = unit * 10f;
        this.colW7 = unit * 25F;
        this.specialUnit = colW7 / 15;

        // 文字大小
        float textSize = Math.max(Math.min(rowHeight * 0.8f, 22.0f), 8.0f);
        // textSize is 80% of the row height, clamped to 8..22 px. rowHeight 18 gives 14.4;
        // rowHeight 37.5 (2000 px width) gives 30, which is cut to 22.
        ballTextPaint.setTextSize(textSize);
        headerPaint.setTextSize(textSize * 1f);
        redTextPaint.setTextSize(textSize);
        numberTextPaint.setTextSize(textSize * 0.85f);
        highlightTextPaint.setTextSize(textSize * 0.85f);

        setMeasuredDimension(width, height);
        // 垂直居中
        this.textBaseY = rowHeight / 2f - (ballTextPaint.descent() + ballTextPaint.ascent()) / 2f;
        this.smallTextBaseY = rowHeight / 2f - (numberTextPaint.descent() + numberTextPaint.ascent()) / 2f;
        // headerY centers text in the whole header band of height topMargin. headerY2 centers it
        // in the top half only, where the position titles go.
        this.headerY = topMargin / 2f - (ballTextPaint.descent() + ballTextPaint.ascent()) / 2f;
        this.headerY2 = topMargin / 2f / 2f - (ballTextPaint.descent() + ballTextPaint.ascent()) / 2f;
    }

    /**
     * Paints in layers: backgrounds, grid, row data, header text, then connectors on top. Every x
     * position is a sum of leftMargin and colW fields, so changing one zone width in onMeasure
     * moves every zone to its right.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // 背景
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        // 各区底色交替
        canvas.drawRect(leftMargin, 0, leftMargin + colW0, 0 + getHeight(), zonePaint);
        // The blue result block is drawn just above. The six position zones then alternate white
        // and blue, ending blue at the sixth, and the seventh zone is filled pink.
        canvas.drawRect(leftMargin + colW0, 0, leftMargin + colW0 + colW1, 0 + getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + colW0 + colW1, 0, leftMargin + colW0 + colW1 + colW2, 0 + getHeight(), zonePaint);
        canvas.drawRect(leftMargin + colW0 + colW1 + colW2, 0, leftMargin + colW0 + colW1 + colW2 + colW3, 0 + getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + colW0 + colW1 + colW2 + colW3, 0, leftMargin + colW0 + colW1 + colW2 + colW3 + colW4, 0 + getHeight(), zonePaint);
        canvas.drawRect(leftMargin + colW0 + colW1 + colW2 + colW3 + colW4, 0, leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5, 0 + getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5, 0, leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + colW6, 0 + getHeight(), zonePaint);
        // 红区
        canvas.drawRect(leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + colW6, 0, leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + colW6 + colW7, 0 + getHeight(), highlightPaint);

        // 网格线
        final float cellbg = unit * 96f;
        // Height of all data rows; cellbg is the full grid width, unit × 96, which equals the view
        // width.
        final float cellbg1 = rowHeight * MAX_HISTORY;

        canvas.drawLine(0, 0, 0 + cellbg, 0, gridPaint);
        // Splits the header into two tiers only from the first position zone rightward; the
        // row-number and result columns keep a single header cell.
        canvas.drawLine(leftMargin + colW0, topMargin / 2, 0 + cellbg, topMargin / 2, gridPaint);

        canvas.drawLine(0, 0, 0, topMargin + cellbg1, gridPaint);

        // For j 0..6 this draws six 1-unit cells, then j == 7 draws the closing line at 8 units
        // rather than 7. The last cell is therefore 2 units wide and holds the seventh value at
        // its center, 7 units in. Only the closing line reaches the top of the header.
        for (int j = 0; j <= 7; j++) {
            float cellLeft = leftMargin + j * unit;
            
            if (j == 7) {
                canvas.drawLine(leftMargin + unit * 8f, 0,leftMargin + unit * 8f, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }

        // Each position zone gets 11 lines for 10 cells. The last (j == 10) is the zone boundary
        // and runs from the top; the inner lines start at the header's lower tier, so the zone
        // title spans all ten cells.
        for (int j = 0; j <= 10; j++) {
            float cellLeft = leftMargin + colW0 + j * unit;

            if (j == 10) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }

        for (int j = 0; j <= 10; j++) {
            float cellLeft = leftMargin + colW0 + colW1 + j * unit;

            if (j == 10) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }

        for (int j = 0; j <= 10; j++) {
            float cellLeft = leftMargin + colW0 + colW1 + colW2 + j * unit;

            if (j == 10) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }

        for (int j = 0; j <= 10; j++) {
            float cellLeft = leftMargin + colW0 + colW1 + colW2 + colW3 + j * unit;

            if (j == 10) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }
        for (int j = 0; j <= 10; j++) {
            float cellLeft = leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + j * unit;

            if (j == 10) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }
        for (int j = 0; j <= 10; j++) {
            float cellLeft = leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + j * unit;

            if (j == 10) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }
        // Same pattern for the seventh zone: 16 lines bound its 15 cells of specialUnit width.
        for (int j = 0; j <= 15; j++) {
            float cellLeft = leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + colW6 + j * specialUnit;

            if (j == 15) {
                canvas.drawLine(cellLeft, 0, cellLeft, topMargin + cellbg1, gridPaint);
            } else {
                canvas.drawLine(cellLeft, topMargin / 2, cellLeft, topMargin + cellbg1, gridPaint);
            }
        }


        // Runs to MAX_HISTORY inclusive: 101 lines bound 100 rows, the first at topMargin.
        for (int i = 0; i <= MAX_HISTORY; i++) {
            float y = i * rowHeight + topMargin;
            canvas.drawLine(0, y, cellbg, y, gridPaint);
        }

        // 分割线
        float boxLeft = leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5;
        float boxLeft1 = boxLeft + colW6;
        float maxY = topMargin + rowHeight * MAX_HISTORY;
        // Draws a 2 px divider at the left edge of the seventh zone, over the thinner grid line
        // already there.
        canvas.drawLine(boxLeft1, 0, boxLeft1, maxY, zoneLinePaint);

        if (entities == null) return;

        // 绘制数据
        for (int i = 0; i < MAX_HISTORY; i++) {
            if (i >= entities.length) break;
            QiXingCaiEntity item = entities[i];
            if (item == null) continue;

            // Keeps the last three digits, zero-padded: 24105 gives "105" and 24007 gives "007".
            String dateText = String.format("%03d", item.getNo() % 1000);
            final float dateX = unit * 1.5f;
            final float textY = rowHeight * i + smallTextBaseY + topMargin;
            // Red when the number ends in 0 or its last three digits are 001: 24110 and 24001 are
            // red, 24105 is not.
            if (item.getNo() % 10 == 0 || (item.getNo() % 1000) == 1) {
                canvas.drawText(dateText, dateX, textY, highlightTextPaint);
            } else {
                canvas.drawText(dateText, dateX, textY, numberTextPaint);
            }
            // Rows whose last three digits are 001 also get a 2 px rule across the full width at
            // their top edge.
            if ((item.getNo() % 1000) == 1) {
                canvas.drawLine(0, rowHeight * i + topMargin, unit * 96f, rowHeight * i + topMargin, zoneLinePaint);

            }

            float textMarginTop = rowHeight * i + textBaseY + topMargin;
            // A negative value counts as absent and leaves its cell blank, here and in the zone
            // columns below. The six values sit at unit centers 0.5 to 5.5 of the result block,
            // and the seventh at 7, the middle of its 2-unit cell.
            if (item.getB1() >= 0) {
                float cellCenterX = unit * 0.5f + leftMargin;
                canvas.drawText(String.valueOf(item.getB1()), cellCenterX, textMarginTop, ballTextPaint);
            }if (item.getB2() >= 0) {
                float cellCenterX = unit * 1.5f + leftMargin;
                canvas.drawText(String.valueOf(item.getB2()), cellCenterX, textMarginTop, ballTextPaint);
            }if (item.getB3() >= 0) {
                float cellCenterX = unit * 2.5f + leftMargin;
                canvas.drawText(String.valueOf(item.getB3()), cellCenterX, textMarginTop, ballTextPaint);
            }if (item.getB4() >= 0) {
                float cellCenterX = unit * 3.5f + leftMargin;
                canvas.drawText(String.valueOf(item.getB4()), cellCenterX, textMarginTop, ballTextPaint);
            }if (item.getB5() >= 0) {
                float cellCenterX = unit * 4.5f + leftMargin;
                canvas.drawText(String.valueOf(item.getB5()), cellCenterX, textMarginTop, ballTextPaint);
            }if (item.getB6() >= 0) {
                float cellCenterX = unit * 5.5f + leftMargin;
                canvas.drawText(String.valueOf(item.getB6()), cellCenterX, textMarginTop, ballTextPaint);
            }if (item.getR1() >= 0) {
                float cellCenterX = unit * 7f + leftMargin;
                canvas.drawText(String.valueOf(item.getR1()), cellCenterX, textMarginTop, ballTextPaint);
            }
            // The digit is drawn only in the column equal to the value, so each zone shows one
            // mark per row. A value outside 0..9 marks no column.
            for (int l = 0; l < 10; l++) {
                float cellCenterX = (l + 0.5f) * unit + leftMargin + colW0;
                if (item.getB1() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }
            for (int l = 0; l < 10; l++) {
                float cellCenterX = (l + 0.5f) * unit + leftMargin + colW0 + colW1;
                if (item.getB2() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }
            for (int l = 0; l < 10; l++) {
                float cellCenterX = (l + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2;
                if (item.getB3() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }
            for (int l = 0; l < 10; l++) {
                float cellCenterX = (l + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2 + colW3;
                if (item.getB4() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }
            for (int l = 0; l < 10; l++) {
                float cellCenterX = (l + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2 + colW3 + colW4;
                if (item.getB5() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }
            for (int l = 0; l < 10; l++) {
                float cellCenterX = (l + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5;
                if (item.getB6() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }
            // Same placement for the seventh value, over cells of specialUnit width.
            for (int l = 0; l <= 15; l++) {
                float cellCenterX = (l + 0.5f) * specialUnit + leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + colW6;
                if (item.getR1() == l) {
                    canvas.drawText(String.valueOf(l), cellCenterX, textMarginTop, ballTextPaint);
                }
            }

        }


         if (entities != null) {
        // 表头数字
        // 基准Y：表头下半栏居中
         final float headerNumberY = textBaseY + topMargin / 2f;
         // Each loop starts from the previous zone's left edge and adds the current zone's width
         // when drawing, so digit i lands at the center of column i of the current zone.
         for (int i = 0; i < 10; i++) {
            float cellCenterX = (i + 0.5f) * unit + leftMargin;
            canvas.drawText(String.valueOf(i), cellCenterX + colW0 , headerNumberY, numberTextPaint);
        }
         for (int i = 0; i < 10; i++) {
            float cellCenterX = (i + 0.5f) * unit + leftMargin + colW0;
            canvas.drawText(String.valueOf(i), cellCenterX + colW1 , headerNumberY, numberTextPaint);
        }
         for (int i = 0; i < 10; i++) {
            float cellCenterX = (i + 0.5f) * unit + leftMargin + colW0 + colW1;
            canvas.drawText(String.valueOf(i), cellCenterX + colW2 , headerNumberY, numberTextPaint);
        }
         for (int i = 0; i < 10; i++) {
            float cellCenterX = (i + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2;
            canvas.drawText(String.valueOf(i), cellCenterX + colW3 , headerNumberY, numberTextPaint);
        }
         for (int i = 0; i < 10; i++) {
            float cellCenterX = (i + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2 + colW3;
            canvas.drawText(String.valueOf(i), cellCenterX + colW4 , headerNumberY, numberTextPaint);
        }
         for (int i = 0; i < 10; i++) {
            float cellCenterX = (i + 0.5f) * unit + leftMargin + colW0 + colW1 + colW2 + colW3 + colW4;
            canvas.drawText(String.valueOf(i), cellCenterX + colW5 , headerNumberY, numberTextPaint);
        }
         for (int i = 0; i <= 15; i++) {
            float cellCenterX = (i + 0.5f) * specialUnit + leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5;
            canvas.drawText(String.valueOf(i), cellCenterX + colW6 , headerNumberY, numberTextPaint);
        }
        
        canvas.drawText("期数", leftMargin * 0.5f,headerY, headerPaint);
        // Titles go in the top header tier, 4.75 units from the zone's left edge, about the middle
        // of its 10 units. The seventh title uses 7.25 specialUnits, about the middle of its 15
        // cells.
        canvas.drawText("第一位", colW0 + leftMargin + ((unit * 9.5f)/2), headerY2,ballTextPaint);
        canvas.drawText("第二位", colW0 + leftMargin + colW1 + ((unit * 9.5f)/2), headerY2,ballTextPaint);
        canvas.drawText("第三位", colW0 + leftMargin + colW1 + colW2 + ((unit * 9.5f)/2), headerY2,ballTextPaint);
        canvas.drawText("第四位", colW0 + leftMargin + colW1 + colW2 + colW3+ ((unit * 9.5f)/2), headerY2,ballTextPaint);
        canvas.drawText("第五位", colW0 + leftMargin + colW1 + colW2 + colW3 + colW4+ ((unit * 9.5f)/2), headerY2,ballTextPaint);
        canvas.drawText("第六位", colW0 + leftMargin + colW1 + colW2 + colW3 + colW4 + colW5+ ((unit * 9.5f)/2), headerY2,ballTextPaint);
        canvas.drawText("第七位", colW0 + leftMargin + colW1 + colW2 + colW3 + colW4 + colW5 + colW6+ ((specialUnit * 14.5f)/2), headerY2,ballTextPaint);
        // 3.25 ballUnits is about 3.71 units, near the middle of the 8-unit block. The title is
        // centered vertically over the whole header.
        canvas.drawText("开奖结果", leftMargin + ((ballUnit * 6.5f)/2), headerY,ballTextPaint);

         }
         // Connectors are drawn last so they lie over the digits and grid lines.
         if (entities != null && entities.length >= 2) {
            float numAreaStart = leftMargin + colW0 + colW1 + colW2 + colW3 + colW4 + colW5 + colW6;

            // Pairs row with row + 1 for rows 0..98, at most 99 pairs; a pair with a null member
            // is skipped.
            for (int row = 0; row < 99; row++) {
                if (row >= entities.length || row + 1 >= entities.length) break;
                QiXingCaiEntity entity = entities[row];
                QiXingCaiEntity nextEntity = entities[row + 1];
                if (entity == null || nextEntity == null) continue;


                int v1 = entity.getB1();
                int next1 = nextEntity.getB1();
                // Equal or adjacent values are not joined, since their facing edges would coincide
                // or overlap the drawn digit.
                if (Math.abs(v1 - next1) > 1) {
                    // 11 is the first zone's left edge in units (3 + 8); each later zone adds 10,
                    // giving 21 through 61.
                    drawConnector(v1, next1, row, 11,  unit, canvas);
                }int v2 = entities[row].getB2();
                int next2 = entities[row + 1].getB2();
                if (Math.abs(v2 - next2) > 1) {
                    drawConnector(v2, next2, row, 21,  unit, canvas);
                }int v3 = entities[row].getB3();
                int next3 = entities[row + 1].getB3();
                if (Math.abs(v3 - next3) > 1) {
                    drawConnector(v3, next3, row, 31,  unit, canvas);
                }int v4 = entities[row].getB4();
                int next4 = entities[row + 1].getB4();
                if (Math.abs(v4 - next4) > 1) {
                    drawConnector(v4, next4, row, 41,  unit, canvas);
                }int v5 = entities[row].getB5();
                int next5 = entities[row + 1].getB5();
                if (Math.abs(v5 - next5) > 1) {
                    drawConnector(v5, next5, row, 51,  unit, canvas);
                }int v6 = entities[row].getB6();
                int next6 = entities[row + 1].getB6();
                if (Math.abs(v6 - next6) > 1) {
                    drawConnector(v6, next6, row, 61,  unit, canvas);
                }int v7 = entities[row].getR1() + 1;
                int next7 = entities[row + 1].getR1() + 1;
                if (Math.abs(v7 - next7) > 1) {
                    float x1, x2;
                    float y1 = topMargin + (row + 0.5f) * rowHeight;
                    float y2 = topMargin + (row + 1 + 0.5f) * rowHeight;

                    if (v7 > 0 && next7 > 0) {
                        // 从当前格的边缘连到下一期格子的相对边缘
                        if (v7 > next7) {
                            // Same edge rule as drawConnector, in specialUnit cells. Values 10
                            // then 3 (v7 11, next7 4) run from the left edge of cell 10 to the
                            // right edge of cell 3.
                            x1 = numAreaStart + (v7 - 1) * specialUnit;
                            x2 = numAreaStart + next7 * specialUnit;
                        } else {
                            x1 = numAreaStart + v7 * specialUnit;
                            x2 = numAreaStart + (next7 - 1) * specialUnit;
                        }


                        canvas.drawLine(x1, y1, x2, y2, lineStrokePaint);
                    }
                }
            }
        }

    }
    /**
     * Draws one segment from a value in row i to the next row's value, between the facing edges of
     * the two cells, at the vertical center of each row. v is the zone's left edge in units; the
     * unit parameter converts units to pixels.
     */
    public final void drawConnector(int v1, int next, int i, float v, float unit,  Canvas canvas) {
        float y1 = topMargin + (i + 0.5f) * rowHeight;
        float y2 = topMargin + (i + 1 + 0.5f) * rowHeight;
        // x1 is the right edge of cell v1 in units: with v = 11 and v1 = 2 it is 14, and cell 2
        // spans 13 to 14.
        float x1 = v + 1 + v1;
        float x2 = v + 1 + next;

        // A negative value draws nothing, even when the caller's difference test passes for it.
        if (v1 >= 0 && next >= 0) {
            // Moving left, the segment starts at the current cell's left edge (x1 - 1) and ends at
            // the next cell's right edge. Moving right from 2 to 7 in the first zone, it runs from
            // 14 to 18 units: right edge of cell 2 to left edge of cell 7.
            if (v1 > next) {
                canvas.drawLine((x1 - 1) * unit, y1, x2 * unit, y2, lineStrokePaint);
            } else {
                canvas.drawLine(x1 * unit, y1, (x2 - 1) * unit, y2, lineStrokePaint);
            }
        }
    }
    /**
     * Copies at most the first MAX_HISTORY items, in list order. Slots at or beyond list.size()
     * are cleared to null. A null list throws. postInvalidate lets this be called off
     * the UI thread.
     */
    public void setData(ArrayList<QiXingCaiEntity> list) {
        Arrays.fill(entities, null);
        for (int i = 0; i < list.size(); i++) {
            QiXingCaiEntity temp = list.get(i);
            if (i < MAX_HISTORY) {
                entities[i] = temp;
            }
        }
        postInvalidate();
    }
}
