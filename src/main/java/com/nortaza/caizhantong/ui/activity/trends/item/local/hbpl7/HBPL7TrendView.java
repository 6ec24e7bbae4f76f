/*
 * Draws a fixed 100-row trend table for seven-digit draw results on one canvas. The table has a
 * period column, a seven-cell result column, then seven blocks of ten digit cells, where each
 * position's digit is written in the cell of its value. Blue segments join values of consecutive
 * rows that are more than one cell apart. onMeasure derives every width, height, text size and
 * baseline from the view width alone, so it must have run before onDraw reads those fields.
 * setData fills the shared entries array and requests a redraw, and onDraw then paints background,
 * grid, headers, rows and segments in that order, calling drawSegment for each segment.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>Description: [河北排列七走势图].</p>
 */
public class HBPL7TrendView extends View {
    public static final int COLOR_PINK_LIGHT = Color.parseColor("#FFEBEE"); // 浅粉
    public static final int COLOR_BLUE_LIGHT = Color.parseColor("#E8F0FE"); // 浅蓝
    public static final int COLOR_GRAY_LINE = Color.parseColor("#E0E0E0");  // 构图线

    /**
     * Width of one grid unit. The table is 80 units wide, so a 1080 px width gives 13.5 px per
     * unit.
     */
    public float unitWidth;
    public float marginLeft;
    /**
     * Height of one data row, about width × 0.01875, e.g. 20.25 px for a 1080 px width. The header
     * is two rows tall.
     */
    public float rowHeight;

    public float headerHeight; // 表头总高度
    /**
     * All row baselines are offsets from a row's top, so drawing code adds row × rowHeight +
     * headerHeight to them.
     */
    public float textBaselineY; // 默认文本居中偏移（基于行高）
    public float smallTextBaselineY; // 小字文本基线（用于期数列）
    public float headerBaselineY; // 表头行的基线
    public float subHeaderBaselineY; // 次级表头的基线（第一位、第二位等）

    // 字号基于 rowHeight 计算并限制在上下限之间
    public final Paint textPaint = new Paint();
    /**
     * These paints get their text size only in onMeasure; largeTextPaint and titleTextPaint use
     * the same size as textPaint.
     */
    public final Paint largeTextPaint = new Paint();
    public final Paint titleTextPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();

    // 2. 网格线画笔 (细)
    public final Paint gridPaint = new Paint();
    // 3. 背景色块画笔 (填充)
    public final Paint bgPaint = new Paint();
    /**
     * Light-blue fill for the striped columns: the result column and every second digit block.
     */
    public final Paint columnPaint = new Paint();
    // 4. 分隔线画笔 (灰色)
    public final Paint trendLinePaint = new Paint();

    // 趋势线画笔（用于连接相邻期同一位置的数字）
    public final Paint trendStrokePaint = new Paint();

    // 数据容纳容器
    public final HeBeiPaiLie7Entity[] entries = new HeBeiPaiLie7Entity[100];

    /**
     * Read as start offsets: marginLeft + firstColumnWidth puts the first digit block at unit 10,
     * and each further width adds 10 units, so block k starts at unit 10k and columnWidthTail
     * brings the seventh block to unit 70.
     */
    public float firstColumnWidth;
    public float secondColumnWidth;
    public float thirdColumnWidth;
    public float fourthColumnWidth;
    public float fifthColumnWidth;
    public float sixthColumnWidth;
    public float columnWidthTail;
    /**
     * Cell width inside the seventh block; it equals unitWidth, so all seven blocks come out the
     * same size.
     */
    public float digitColumnWidth;

    /**
     * Equals unitWidth; only used to place the result-column title.
     */
    public float titleColumnWidth;

    /**
     * Sets colors, alignment and styles only; every size depends on the width and is set later in
     * onMeasure.
     */
    public HBPL7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 表头与数字文字属性
        textPaint.setColor(Color.BLACK);
        // Center alignment lets each drawText x coordinate be the cell's center rather than its
        // left edge.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 大号单元格文字属性
        largeTextPaint.setColor(Color.BLACK);
        largeTextPaint.setTextAlign(Paint.Align.CENTER);
        largeTextPaint.setAntiAlias(true);
        largeTextPaint.setStrokeWidth(0.8f);
        largeTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 红色标题文字属性
        titleTextPaint.setColor(Color.RED);
        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 小字文字属性
        smallTextPaint.setColor(Color.BLACK);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setAntiAlias(true);

        // 红色小字文字属性
        redTextPaint.setColor(Color.RED);
        redTextPaint.setTextAlign(Paint.Align.CENTER);
        redTextPaint.setAntiAlias(true);

        // 灰色线条
        gridPaint.setColor(COLOR_GRAY_LINE);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1f);

        // 背景块填充
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);

        // 浅粉色填充画笔（未用于绘制）
        Paint highlightPaint = new Paint();
        highlightPaint.setColor(COLOR_PINK_LIGHT);
        highlightPaint.setStyle(Paint.Style.FILL);

        // 列背景填充
        columnPaint.setColor(COLOR_BLUE_LIGHT);
        columnPaint.setStyle(Paint.Style.FILL);

        // 分隔线属性（灰色）
        trendLinePaint.setColor(COLOR_GRAY_LINE);
        trendLinePaint.setStyle(Paint.Style.FILL);
        trendLinePaint.setStrokeWidth(2.0f);

        // 走势连线属性（蓝色）
        trendStrokePaint.setColor(Color.BLUE);
        // Stroke style, so drawSegment draws plain lines in the trend color.
        trendStrokePaint.setStyle(Paint.Style.STROKE);
        trendStrokePaint.setStrokeWidth(2.0f);
        trendStrokePaint.setAntiAlias(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is read. The spec mode and heightMeasureSpec are
        // ignored, so the height never follows the parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        unitWidth = width / 80f;  // 单元格宽度（总宽80格）
        // 2.2058823 × 0.85 ≈ 1.875, so rowHeight ≈ width × 0.01875, e.g. 1080 px gives 20.25 px.
        rowHeight = 2.2058823f * width * 0.85f / 100f;  // 行高按宽度比例计算

        // 头部高度为两行
        headerHeight = rowHeight * 2f;

        // Units add up to 80: 3 for periods, 7 for results, five blocks of 10, a 10-unit tail, and
        // 10 digit cells in the seventh block.
        marginLeft = unitWidth * 3.0f;  // 左侧期数列占3个格子
        firstColumnWidth = unitWidth * 7.0f;
        titleColumnWidth = firstColumnWidth / 7.0f;
        secondColumnWidth = 10f * unitWidth;
        thirdColumnWidth = 10f * unitWidth;
        fourthColumnWidth = 10f * unitWidth;
        fifthColumnWidth = 10f * unitWidth;
        sixthColumnWidth = 10f * unitWidth;
        columnWidthTail = 10f * unitWidth;
        digitColumnWidth = columnWidthTail / 10.0f;

        // 保守的字号计算（带上下限）
        float desired = Math.min(rowHeight * 0.8f, 22f);
        float min = 8f;
        float appliedText = Math.max(min, desired);
        textPaint.setTextSize(appliedText);
        largeTextPaint.setTextSize(appliedText);
        titleTextPaint.setTextSize(appliedText);

        // Small text is 85% of the main size, e.g. 16.2 gives 13.77.
        float smallText = appliedText * 0.85f;
        smallTextPaint.setTextSize(smallText);
        redTextPaint.setTextSize(smallText);

        // 头部高度 + 数据行高度
        setMeasuredDimension(width, Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight);

        // 计算文本基线（数据行）
        float textHeight = textPaint.descent() - textPaint.ascent();
        // The measured height is always 100 rows plus the header, whatever setData received.
        // rowHeight/2 + (descent − ascent)/2 − descent centers the text's ascent-to-descent box in
        // one row, so this must follow the text size setters above.
        textBaselineY = (rowHeight / 2) + (textHeight / 2) - textPaint.descent();

        // 计算小字文本基线（用于期数列）
        float smallTextHeight = smallTextPaint.descent() - smallTextPaint.ascent();
        // Same centering with the small paint. Below, the header baseline is centered in the whole
        // two-row header, and the sub-header baseline in its upper half.
        smallTextBaselineY = (rowHeight / 2) + (smallTextHeight / 2) - smallTextPaint.descent();

        // 计算表头文本基线（整个表头高度居中）
        headerBaselineY = (headerHeight / 2) + (textHeight / 2) - textPaint.descent();

        // 次级表头基线（表头第一行居中）
        subHeaderBaselineY = ((headerHeight / 2) / 2) + (textHeight / 2) - textPaint.descent();
    }

    /**
     * 设置数据并刷新View
     */
    public void setData(ArrayList<HeBeiPaiLie7Entity> list) {
        // Clearing first drops rows left from an earlier, longer list. The list must be non-null.
        // The array keeps references to the same entity objects, slot i becomes row i, and items
        // past index 99 are dropped.
        Arrays.fill(entries, null);
        for (int i = 0; i < list.size(); i++) {
            HeBeiPaiLie7Entity entity = list.get(i);
            if (i < entries.length) {
                entries[i] = entity;
            }
        }

        // postInvalidate may be called from any thread. No relayout is requested, since the
        // measured size never depends on the data.
        postInvalidate();
    }

    /**
     * Order matters: fills first, grid lines over them, then header text, row text, and trend
     * segments last so they sit on top.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        // 1. 填充白色背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);

        // 为开奖结果列添加背景
        canvas.drawRect(marginLeft, 0, marginLeft + firstColumnWidth, getHeight(), columnPaint);
        // 为第二位列添加背景
        canvas.drawRect(marginLeft + firstColumnWidth + secondColumnWidth, 0, marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth, getHeight(), columnPaint);
        // 为第四位列添加背景
        canvas.drawRect(marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, 0, marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth, getHeight(), columnPaint);
        // 为第六位列添加背景
        canvas.drawRect(marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth, 0, marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + columnWidthTail, getHeight(), columnPaint);

        // 计算表格总布局宽度
        // 表格总宽度（80个单元格）
        float boundsWidth = unitWidth * 80f;
        // boundsHeight covers data rows only, so each vertical line adds headerHeight to reach the
        // bottom.
        float boundsHeight = rowHeight * 100;

        // 2. 绘制灰色构图线 (Grid)
        // 绘制顶部边框线
        canvas.drawLine(0, 0, boundsWidth, 0, gridPaint);
        // 绘制表头中线
        canvas.drawLine(marginLeft + firstColumnWidth, headerHeight / 2, boundsWidth, headerHeight / 2, gridPaint);
        // 绘制左侧边框线（期数区域左边）
        canvas.drawLine(0, 0, 0, boundsHeight + headerHeight, gridPaint);
        // 开奖结果列竖线
        for (int col = 0; col <= 7; col++) {
            // Result-column dividers start below the header, so its title spans both header rows;
            // only the right edge at unit 10 runs to the top.
            float x = marginLeft + col * unitWidth;
            if (col == 7) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(marginLeft + 7 * unitWidth, 0, marginLeft + 7 * unitWidth, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第一位列竖线
        for (int col = 0; col <= 10; col++) {
            // Each digit block draws 11 lines at units 10k to 10k+10. Inner lines start at the
            // header midline so the position title sits in one merged cell above, and the right
            // edge runs full height to close the block.
            float x = marginLeft + col * unitWidth + firstColumnWidth;
            if (col == 10) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第二位列竖线
        for (int col = 0; col <= 10; col++) {
            float x = marginLeft + col * unitWidth + firstColumnWidth + secondColumnWidth;
            if (col == 10) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第三位列竖线
        for (int col = 0; col <= 10; col++) {
            float x = marginLeft + col * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth;
            if (col == 10) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第四位列竖线
        for (int col = 0; col <= 10; col++) {
            float x = marginLeft + col * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth;
            if (col == 10) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第五位列竖线
        for (int col = 0; col <= 10; col++) {
            float x = marginLeft + col * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth;
            if (col == 10) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第六位列竖线
        for (int col = 0; col <= 10; col++) {
            float x = marginLeft + col * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth;
            if (col == 10) {
                // 最后一条竖线延伸到顶部
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 第七位列竖线
        for (int col = 0; col <= 10; col++) {
            // This block steps by digitColumnWidth instead of unitWidth; the two are equal, which
            // keeps the grid uniform.
            float x = col * digitColumnWidth + marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + columnWidthTail;
            if (col == 10) {
                canvas.drawLine(x, 0, x, boundsHeight + headerHeight, gridPaint);
            } else {
                canvas.drawLine(x, headerHeight / 2, x, boundsHeight + headerHeight, gridPaint);
            }
        }

        // 横线（101条）
        for (int row = 0; row <= 100; row++) {
            // Row r's top edge is at headerHeight + r × rowHeight, so 101 lines bound the 100
            // rows.
            float y = headerHeight + row * rowHeight;
            canvas.drawLine(0, y, boundsWidth, y, gridPaint);
        }

        // 第七位列左边界的分隔线
        float currentDotX = marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + columnWidthTail;
        float currentDotWidth = headerHeight + rowHeight * 100;
        canvas.drawLine(currentDotX, 0, currentDotX, currentDotWidth, trendLinePaint);

        if (entries == null) {
            return;
        }

        // 表头第二行：各位列的数字 0-9
        float centerY = headerHeight / 2 + textBaselineY;

        for (int digit = 0; digit < 10; digit++) {
            // Digit labels go in the header's lower row, and x is the center of cell d. For
            // example, d = 3 in the first block lands at 3 + 3.5 + 7 = 13.5 units.
            float x = digit + 0.5f;
            canvas.drawText(String.valueOf(digit), marginLeft + x * unitWidth + firstColumnWidth, centerY, smallTextPaint);
        }

        for (int digit = 0; digit < 10; digit++) {
            float x = digit + 0.5f;
            canvas.drawText(String.valueOf(digit), marginLeft + x * unitWidth + firstColumnWidth + secondColumnWidth, centerY, smallTextPaint);
        }

        for (int digit = 0; digit < 10; digit++) {
            float x = digit + 0.5f;
            canvas.drawText(String.valueOf(digit), marginLeft + x * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth, centerY, smallTextPaint);
        }

        for (int digit = 0; digit < 10; digit++) {
            float x = digit + 0.5f;
            canvas.drawText(String.valueOf(digit), marginLeft + x * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth, centerY, smallTextPaint);
        }

        for (int digit = 0; digit < 10; digit++) {
            float x = digit + 0.5f;
            canvas.drawText(String.valueOf(digit), marginLeft + x * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth, centerY, smallTextPaint);
        }

        for (int digit = 0; digit < 10; digit++) {
            float x = digit + 0.5f;
            canvas.drawText(String.valueOf(digit), marginLeft + x * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth, centerY, smallTextPaint);
        }

        for (int digit = 0; digit < 10; digit++) {
            float x = digit + 0.5f;
            // The seventh block's labels step by digitColumnWidth, matching its grid lines.
            canvas.drawText(String.valueOf(digit), marginLeft + x * digitColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + columnWidthTail, centerY, smallTextPaint);
        }

        // 表头文字绘制（放在表头行中）
        // 期数列表头
        canvas.drawText("期数", marginLeft * 0.5f, headerBaselineY, textPaint);

        // 第一位到第七位的列名（按列位置计算中心），使用次级表头高度的居中偏移
        float gridWidth = (unitWidth * 9.5f);
        // Titles sit 4.75 units (half of 9.5) into each block, on the upper header row's baseline.
        float firstX = marginLeft + firstColumnWidth + gridWidth / 2;
        float secondX = marginLeft + firstColumnWidth + secondColumnWidth + gridWidth / 2;
        float thirdX = marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + gridWidth / 2;
        float fourthX = marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + gridWidth / 2;
        float fifthX = marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + gridWidth / 2;
        float sixthX = marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + gridWidth / 2;

        float digitGridWidth = (digitColumnWidth * 9.5f);
        float seventhX = marginLeft + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + columnWidthTail + digitGridWidth / 2;

        canvas.drawText("第一位", firstX, subHeaderBaselineY, textPaint);
        canvas.drawText("第二位", secondX, subHeaderBaselineY, textPaint);
        canvas.drawText("第三位", thirdX, subHeaderBaselineY, textPaint);
        canvas.drawText("第四位", fourthX, subHeaderBaselineY, textPaint);
        canvas.drawText("第五位", fifthX, subHeaderBaselineY, textPaint);
        canvas.drawText("第六位", sixthX, subHeaderBaselineY, textPaint);
        canvas.drawText("第七位", seventhX, subHeaderBaselineY, textPaint);

        // titleColumnWidth × 6.5 / 2 places the result title 3.25 units right of marginLeft,
        // centered across both header rows.
        float resultGridWidth = (titleColumnWidth * 6.5f);
        float resultX = marginLeft + resultGridWidth / 2;
        canvas.drawText("开奖结果", resultX, headerBaselineY, textPaint);

        // 数据绘制（居中显示）
        for (int row = 0; row < 100; row++) {
            if (row >= entries.length) continue;
            HeBeiPaiLie7Entity entity = entries[row];
            if (entity == null) {
                continue;
            }

            // 期数列显示三位期号
            String noText = String.format("%03d", entity.getNo() % 1000);
            // Only the last three digits are shown, zero-padded, e.g. 24057 becomes "057",
            // centered at 1.5 units in the 3-unit period column.
            float offX = 1.5f * unitWidth;
            float offY = smallTextBaselineY + row * rowHeight + headerHeight;

            // 期号尾数为0或序号为001的期数用红色字体显示
            if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                // Red when the number ends in 0 or its last three digits are 001, e.g. 24060 and
                // 25001.
                canvas.drawText(noText, offX, offY, redTextPaint); // 期数列
            } else {
                canvas.drawText(noText, offX, offY, smallTextPaint); // 期数列
            }

            // 序号为001的期数上方绘制分隔线
            if (entity.getNo() % 1000 == 1) {
                // The separator lies on the top edge of the 001 row and spans all 80 units.
                float lineY = rowHeight * row;
                canvas.drawLine(0, headerHeight + lineY, unitWidth * 80f, headerHeight + lineY, trendLinePaint);
            }

            // 开奖结果列位置（居中）
            float statusY = textBaselineY + row * rowHeight + headerHeight;
            // Position i (1 to 7) is centered at marginLeft + (i − 0.5) units; a negative value
            // leaves its cell blank.
            int b1 = entity.getB1();
            if (b1 >= 0) {
                float statusX = marginLeft + unitWidth * 0.5f;
                canvas.drawText(String.valueOf(b1), statusX, statusY, textPaint);
            }

            int b2 = entity.getB2();
            if (b2 >= 0) {
                float statusX = marginLeft + unitWidth * 1.5f;
                canvas.drawText(String.valueOf(b2), statusX, statusY, textPaint);
            }

            int b3 = entity.getB3();
            if (b3 >= 0) {
                float statusX = marginLeft + unitWidth * 2.5f;
                canvas.drawText(String.valueOf(b3), statusX, statusY, textPaint);
            }

            int b4 = entity.getB4();
            if (b4 >= 0) {
                float statusX = marginLeft + unitWidth * 3.5f;
                canvas.drawText(String.valueOf(b4), statusX, statusY, textPaint);
            }

            int b5 = entity.getB5();
            if (b5 >= 0) {
                float statusX = marginLeft + unitWidth * 4.5f;
                canvas.drawText(String.valueOf(b5), statusX, statusY, textPaint);
            }

            int b6 = entity.getB6();
            if (b6 >= 0) {
                float statusX = marginLeft + unitWidth * 5.5f;
                canvas.drawText(String.valueOf(b6), statusX, statusY, textPaint);
            }

            int b7 = entity.getB7();
            if (b7 >= 0) {
                float statusX = marginLeft + unitWidth * 6.5f;
                canvas.drawText(String.valueOf(b7), statusX, statusY, textPaint);
            }

            // 绘制第一位列的数字
            for (int digit = 0; digit < 10; digit++) {
                // Only the cell whose index equals the position's value gets text, e.g. b1 = 4
                // writes "4" at unit 14.5. In the first six blocks, a value outside 0 to 9 writes
                // nothing.
                float digitX = marginLeft + (digit + 0.5f) * unitWidth + firstColumnWidth;
                if (entity.getB1() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }

            // 绘制第二位列的数字
            for (int digit = 0; digit < 10; digit++) {
                float digitX = marginLeft + (digit + 0.5f) * unitWidth + firstColumnWidth + secondColumnWidth;
                if (entity.getB2() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }

            // 绘制第三位列的数字
            for (int digit = 0; digit < 10; digit++) {
                float digitX = marginLeft + (digit + 0.5f) * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth;
                if (entity.getB3() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }

            // 绘制第四位列的数字
            for (int digit = 0; digit < 10; digit++) {
                float digitX = marginLeft + (digit + 0.5f) * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth;
                if (entity.getB4() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }

            // 绘制第五位列的数字
            for (int digit = 0; digit < 10; digit++) {
                float digitX = marginLeft + (digit + 0.5f) * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth;
                if (entity.getB5() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }

            // 绘制第六位列的数字
            for (int digit = 0; digit < 10; digit++) {
                float digitX = marginLeft + (digit + 0.5f) * unitWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth;
                if (entity.getB6() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }

            // 绘制第七位列的数字
            for (int digit = 0; digit <= 10; digit++) {
                // The seventh block's cells step by digitColumnWidth, as its grid lines do.
                float digitX = marginLeft + (digit + 0.5f) * digitColumnWidth + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + sixthColumnWidth + columnWidthTail;
                if (entity.getB7() == digit) {
                    canvas.drawText(String.valueOf(digit), digitX, statusY, textPaint);
                }
            }
        }

        // 相邻两期同一位置数字相差大于1时绘制走势线段
        if (entries != null && entries.length >= 2) {
            // Rows 0 to 98 each pair with the next row, and a null in either slot skips the pair.
            // A segment is drawn only when the values differ by more than 1: 4→5 draws nothing,
            // 4→7 draws one.
            for (int row = 0; row < 99; row++) {
                if (row >= entries.length || row + 1 >= entries.length) continue;
                HeBeiPaiLie7Entity cur = entries[row];
                HeBeiPaiLie7Entity next = entries[row + 1];
                if (cur == null || next == null) continue;

                // 绘制第一位列的折线
                int b1 = entries[row].getB1();
                int b1Next = entries[row + 1].getB1();
                if (Math.abs(b1 - b1Next) > 1) {
                    // columnOffset is the block's start in units, 10 for the first position
                    // through 70 for the seventh; cellWidth scales it to pixels.
                    drawSegment(b1, b1Next, row, 10f, unitWidth, canvas);
                }

                // 绘制第二位列的折线
                int b2 = entries[row].getB2();
                int b2Next = entries[row + 1].getB2();
                if (Math.abs(b2 - b2Next) > 1) {
                    drawSegment(b2, b2Next, row, 20f, unitWidth, canvas);
                }

                // 绘制第三位列的折线
                int b3 = entries[row].getB3();
                int b3Next = entries[row + 1].getB3();
                if (Math.abs(b3 - b3Next) > 1) {
                    drawSegment(b3, b3Next, row, 30f, unitWidth, canvas);
                }

                // 绘制第四位列的折线
                int b4 = entries[row].getB4();
                int b4Next = entries[row + 1].getB4();
                if (Math.abs(b4 - b4Next) > 1) {
                    drawSegment(b4, b4Next, row, 40f, unitWidth, canvas);
                }

                // 绘制第五位列的折线
                int b5 = entries[row].getB5();
                int b5Next = entries[row + 1].getB5();
                if (Math.abs(b5 - b5Next) > 1) {
                    drawSegment(b5, b5Next, row, 50f, unitWidth, canvas);
                }

                // 绘制第六位列的折线
                int b6 = entries[row].getB6();
                int b6Next = entries[row + 1].getB6();
                if (Math.abs(b6 - b6Next) > 1) {
                    drawSegment(b6, b6Next, row, 60f, unitWidth, canvas);
                }

                // 绘制第七位列的折线
                int b7 = entries[row].getB7();
                int b7Next = entries[row + 1].getB7();
                if (Math.abs(b7 - b7Next) > 1) {
                    drawSegment(b7, b7Next, row, 70f, unitWidth, canvas);
                }
            }
        }
    }

    /**
     * 绘制相邻两期同一位置数字之间的走势线段
     */
    public final void drawSegment(int prevIdx, int currIdx, int row, float columnOffset, float cellWidth, Canvas canvas) {
        // y and y1 are the vertical centers of this row and the next.
        float y = (row + 0.5f) * rowHeight + headerHeight;
        float y1 = (row + 1 + 0.5f) * rowHeight + headerHeight;

        // 单元格边界位置（以格子数计）
        float colX = prevIdx + columnOffset + 1;
        // colX is the unit of the right edge of the previous value's cell, and colX − 1 is its
        // left edge; the same holds for colX1.
        float colX1 = currIdx + columnOffset + 1;

        // 跳过无效数字
        if (prevIdx < 0 || currIdx < 0) return;

        // The segment joins the facing edges of the two cells, not their centers. For prev 7 and
        // curr 2 in the first block it runs from unit 17 at this row's center to unit 13 at the
        // next row's center; for prev 2 and curr 7 it runs from unit 13 to unit 17.
        if (prevIdx > currIdx) {
            canvas.drawLine((colX - 1) * cellWidth, y, colX1 * cellWidth, y1, trendStrokePaint);
        } else {
            canvas.drawLine(colX * cellWidth, y, (colX1 - 1) * cellWidth, y1, trendStrokePaint);
        }
    }
}
