/*
 * Draws a lottery trend chart for up to 100 draws on one canvas. The columns are a three-unit
 * draw-number column, a seven-cell result column, six ten-cell position areas and a two-cell
 * seventh area, 74 units in all, under a two-row header. setData copies entities into a fixed
 * 100-slot array and asks for a redraw. onMeasure derives every width, the row height, text sizes
 * and text baselines from the view width alone. onDraw reads those cached values, so it only lays
 * out correctly after a measure pass. drawTrendLine links one position's digit cells in
 * neighbouring rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 黑龙江P62走势视图
 */
public class HLJP62TrendView extends View {
    /**
     * Parsed once when the class loads: pink fills the seventh area, blue fills the alternating
     * bands, and the grey is shared by grid lines and the thicker separators.
     */
    public static final int PINK_BG_COLOR = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    // 各区域宽度
    public float marginLeft; // 期数列
    /**
     * Each width here is written only by onMeasure as a multiple of unitWidth (3, 7, ten for each
     * of the six positions, and 4). Until a measure pass runs they are all 0, and onDraw would
     * stack everything at x = 0.
     */
    public float col1Width; // 开奖号码列
    public float col2Width; // 第一位
    public float col3Width; // 第二位
    public float col4Width; // 第三位
    public float col5Width; // 第四位
    public float col6Width; // 第五位
    public float col7Width; // 第六位
    public float resultWidth; // 第七位

    // 行高
    public float rowHeight;
    /**
     * Twice rowHeight. The upper half holds the position titles and the lower half holds the digit
     * labels, which is why that lower half is exactly one row tall.
     */
    public float headerHeight;

    // 单位宽度 (基础单位)
    public float unitWidth;
    /**
     * Always equal to unitWidth, because col1Width is split into 7 cells. drawTrendLine has a
     * parameter with the same name, and onDraw passes unitWidth to it.
     */
    public float cellUnit;    // 开奖号码列单个格子的宽度
    public float pairWidth;   // 第七位区域单个格子的宽度

    // 文字绘制位置缓存
    public float ballTextY;
    /**
     * These are baseline offsets inside a row or the header, not absolute positions. onDraw adds
     * the row or header origin to them.
     */
    public float noTextY;
    public float headerTextY;
    public float subHeaderTextY;

    // 画笔
    public final Paint textPaint = new Paint();
    public final Paint labelPaint = new Paint();
    public final Paint alertPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint pinkFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint separatorPaint = new Paint();
    public final Paint trendPaint = new Paint();

    /**
     * Fixed at 100 slots and never replaced, so setData only overwrites its contents. onDraw skips
     * a null slot, and a null slot also breaks the trend line on either side of it.
     */
    public final HeiLongJiangP62Entity[] entities = new HeiLongJiangP62Entity[100];

    /**
     * Text sizes are not set here because they depend on the measured width. CENTER alignment
     * makes every drawText x below the horizontal centre of its cell.
     */
    public HLJP62TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化画笔配置
        // 数字和文字：黑色
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // 红色文字
        alertPaint.setColor(Color.RED);
        alertPaint.setTextAlign(Paint.Align.CENTER);
        alertPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setStrokeWidth(0.8f);
        // 粗体
        labelPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        alertPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 期数及列号：黑色小字
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setColor(Color.BLACK);

        // 期数特例：红色
        redTextPaint.setTextAlign(Paint.Align.CENTER);
        redTextPaint.setAntiAlias(true);
        redTextPaint.setColor(Color.RED);

        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        pinkFillPaint.setColor(PINK_BG_COLOR);
        pinkFillPaint.setStyle(Paint.Style.FILL);

        blueFillPaint.setColor(BLUE_BG_COLOR);
        blueFillPaint.setStyle(Paint.Style.FILL);

        separatorPaint.setColor(GRID_COLOR);
        separatorPaint.setStyle(Paint.Style.FILL);
        separatorPaint.setStrokeWidth(2);

        trendPaint.setColor(Color.BLUE);
        trendPaint.setStyle(Paint.Style.STROKE);
        trendPaint.setStrokeWidth(2);
        trendPaint.setAntiAlias(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is used, and the height spec is ignored. The view's
        // height comes from its width, so a parent cannot shrink the chart vertically through this
        // method.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 总列数：
        // 期数(3) + 开奖号码(7) + 第一位(10) + 第二位(10) + 第三位(10) + 第四位(10) + 第五位(10) + 第六位(10) + 第七位(4)
        float totalUnits = 3 + 7 + 10 + 10 + 10 + 10 + 10 + 10 + 4; // 74个单位

        // Example: a width of 740 gives 740 / 74 = 10 px per unit, so the draw-number column is 30
        // px, the result column 70, each position area 100 and the seventh area 40.
        unitWidth = width / totalUnits;

        // 行高由宽度按比例计算
        float h1 = 2.2058823f * width;
        float h2 = 0.85f * h1;
        // The row height scales with the width through two fixed factors. At width 740, h1 is
        // about 1632.35, h2 is about 1387.5 and rowHeight is about 13.875, which makes
        // headerHeight about 27.75.
        rowHeight = h2 / 100;
        headerHeight = rowHeight* 2;

        // 设置各列宽度
        marginLeft = 3 * unitWidth; // 期数列
        col1Width = 7 * unitWidth; // 开奖号码列
        cellUnit = col1Width / 7; // 每个格子1单位
        col2Width = 10 * unitWidth; // 第一位列
        col3Width = 10 * unitWidth; // 第二位列
        col4Width = 10 * unitWidth; // 第三位列
        col5Width = 10 * unitWidth; // 第四位列
        col6Width = 10 * unitWidth; // 第五位列
        col7Width = 10 * unitWidth; // 第六位列
        resultWidth = 4 * unitWidth; // 第七位列
        pairWidth = resultWidth / 2; // 第七位区域分为2格

        // 字体大小限制在8~22之间
        float textSize = rowHeight * 0.80f;
        // Continuing the 740 example, 13.875 × 0.8 = 11.1, which lies inside the 8 to 22 range and
        // is kept. The small paints get 9.435. On very narrow or very wide views the clamp lets
        // text overflow its rows or look small in them.
        textSize = Math.max(8f, Math.min(22f, textSize));

        textPaint.setTextSize(textSize);
        labelPaint.setTextSize(textSize);
        alertPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        redTextPaint.setTextSize(textSize * 0.85f);

        int totalHeight = Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight;
        // For width 740, the total height is max(1, 1387) + 27 = 1414 px. The baselines set below
        // must come after the setTextSize calls, because ascent and descent depend on the size.
        // Ascent is negative, so subtracting half of descent + ascent centres the glyphs. For
        // example, ascent −10 and descent 3 in a 14 px row give 7 + 3.5 = 10.5.
        setMeasuredDimension(width, totalHeight);

        // 号码在走势行内垂直居中
        ballTextY = rowHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        // 期数在走势行内垂直居中
        noTextY = rowHeight / 2 - (smallTextPaint.descent() + smallTextPaint.ascent()) / 2;
        // 列标题在标题行内垂直居中
        headerTextY = headerHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        // 位数标题在标题行上半部分垂直居中
        subHeaderTextY = headerHeight / 2 / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
    }

    /**
     * The order of layers matters: fills come first, then the grid drawn over them, then the
     * digits and titles, and the trend lines last so they stay visible over the digits.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 清除背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        // 开奖号码列及第二、四、六位区域：蓝色背景
        canvas.drawRect(marginLeft, 0, marginLeft + col1Width, getHeight(), blueFillPaint);
        // Each band's left edge is the running sum of the widths to its left. The result column
        // and positions two, four and six are blue, positions one, three and five keep the white
        // background, and the seventh area is pink.
        canvas.drawRect(marginLeft + col1Width + col2Width, 0,
                marginLeft + col1Width + col2Width + col3Width, getHeight(), blueFillPaint);
        canvas.drawRect(marginLeft + col1Width + col2Width + col3Width + col4Width, 0,
                marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width, getHeight(), blueFillPaint);
        canvas.drawRect(marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width, 0,
                marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width, getHeight(), blueFillPaint);
        // 第七位区域：粉色
        canvas.drawRect(marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width, 0,
                marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width + resultWidth, getHeight(), pinkFillPaint);

        // 绘制网格
        // 走势行区域宽度为74个unitWidth
        float trendAreaWidth = unitWidth * 74;
        // 标题区域高度为2行
        float topAreaHeight = headerHeight;
        // 走势区域高度为100行
        float trendAreaHeight = rowHeight * 100;

        // 第1排的上边框
        canvas.drawLine(0, 0, trendAreaWidth, 0, gridPaint);
        // 标题区域中间的横线
        canvas.drawLine(marginLeft + col1Width, topAreaHeight / 2, trendAreaWidth, topAreaHeight / 2, gridPaint);
        // 第1列的左边框
        canvas.drawLine(0, 0, 0, topAreaHeight + trendAreaHeight, gridPaint);

        // 开奖号码区域：7个格子
        for (int colIndex = 0; colIndex <= 7; colIndex++) {
            // Only the closing line at colIndex 7 rises into the header. The inner lines start at
            // topAreaHeight, so the result-column title spans all seven cells.
            float x = colIndex * unitWidth + marginLeft;
            // 最后一列画整行
            if (colIndex == 7) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第1位区域：10个格子
        for (int colIndex = 0; colIndex <= 10; colIndex++) {
            // Inner lines start at the header midline, so the title in the upper half spans the
            // whole area while the digit labels below it get their own cells. The closing line at
            // colIndex 10 runs the full height as the area boundary and falls on the same x as the
            // next area's first line.
            float x = unitWidth * colIndex + marginLeft + col1Width;
            // 最后一列画整行
            if (colIndex == 10) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第2位区域：10个格子
        for (int colIndex = 0; colIndex <= 10; colIndex++) {
            float x = unitWidth * colIndex + marginLeft + col1Width + col2Width;
            if (colIndex == 10) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第3位区域：10个格子
        for (int colIndex = 0; colIndex <= 10; colIndex++) {
            float x = unitWidth * colIndex + marginLeft + col1Width + col2Width + col3Width;
            if (colIndex == 10) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第4位区域：10个格子
        for (int colIndex = 0; colIndex <= 10; colIndex++) {
            float x = unitWidth * colIndex + marginLeft + col1Width + col2Width + col3Width + col4Width;
            if (colIndex == 10) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第5位区域：10个格子
        for (int colIndex = 0; colIndex <= 10; colIndex++) {
            float x = unitWidth * colIndex + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width;
            if (colIndex == 10) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第6位区域：10个格子
        for (int colIndex = 0; colIndex <= 10; colIndex++) {
            float x = unitWidth * colIndex + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width;
            if (colIndex == 10) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 第7位区域：2个格子
        for (int colIndex = 0; colIndex <= 2; colIndex++) {
            // Steps by pairWidth (2 units) rather than unitWidth, giving three lines at 0, 2 and 4
            // units into the seventh area.
            float x = pairWidth * colIndex + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width;
            if (colIndex == 2) {
                canvas.drawLine(x, 0, x, topAreaHeight + trendAreaHeight, gridPaint);
            } else {
                canvas.drawLine(x, topAreaHeight / 2, x, topAreaHeight + trendAreaHeight, gridPaint);
            }
        }

        // 水平线
        for (int rowIndex = 0; rowIndex <= 100; rowIndex++) {
            // Draws 101 lines to bound 100 rows, whether or not those rows hold data.
            float y = rowIndex * rowHeight + topAreaHeight;
            canvas.drawLine(0, y, trendAreaWidth, y, gridPaint);
        }
        // 特殊竖线（分隔第六位和第七位）
        float splitLineX = marginLeft + col1Width+ col2Width + col3Width + col4Width + col5Width + col6Width + col7Width;
        canvas.drawLine(splitLineX, 0, splitLineX, trendAreaHeight + topAreaHeight, separatorPaint);

        // 绘制内容
        if (entities != null) {
            // Slot i is always drawn in row i, so a null slot leaves an empty row instead of
            // moving later draws up.
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length) break;
                HeiLongJiangP62Entity entity = entities[i];
                if (entity == null) continue;

                // 期数显示后三位，尾数为0或每年第一期的期数标红
                String noStr = String.format("%03d", entity.getNo() % 1000);
                float noX = unitWidth * 1.5f;
                float noY = rowHeight * i + noTextY + topAreaHeight;

                // 12340 is drawn in red because it ends in 0, and 13001 because its last three
                // digits are 001. A number such as 12345 uses the black small paint.
                if ((entity.getNo() % 10) == 0 || ((entity.getNo() % 1000) == 1)) {
                    canvas.drawText(noStr, noX, noY, redTextPaint);
                } else {
                    canvas.drawText(noStr, noX, noY, smallTextPaint);
                }

                // 每个新年的第一期，在画期数的同时画个横向分隔线，分割各年期数
                if ((entity.getNo() % 1000) == 1) {
                    // Drawn at the top edge of the row, so the heavier line separates this draw
                    // from the row above it.
                    float lineY = rowHeight * i + topAreaHeight;
                    canvas.drawLine(0, lineY, unitWidth * 74, lineY, separatorPaint);
                }

                // The row origin plus the cached centred baseline. For example, row 3 at width 740
                // is about 3 × 13.875 + 27.75 = 69.4 px plus ballTextY.
                float y = i * rowHeight + ballTextY + topAreaHeight;
                float textX;

                //开奖结果
                if (entity.getB1() >= 0) {
                    textX = unitWidth * 0.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getB1()), textX, y, textPaint);
                }
                if (entity.getB2() >= 0) {
                    textX = unitWidth * 1.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getB2()), textX, y, textPaint);
                }
                if (entity.getB3() >= 0) {
                    textX = unitWidth * 2.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getB3()), textX, y, textPaint);
                }
                if (entity.getB4() >= 0) {
                    textX = unitWidth * 3.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getB4()), textX, y, textPaint);
                }
                if (entity.getB5() >= 0) {
                    textX = unitWidth * 4.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getB5()), textX, y, textPaint);
                }
                if (entity.getB6() >= 0) {
                    textX = unitWidth * 5.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getB6()), textX, y, textPaint);
                }
                if (entity.getR1() >= 0) {
                    textX = unitWidth * 6.5f + marginLeft;
                    canvas.drawText(String.valueOf(entity.getR1()), textX, y, textPaint);
                }

                // 走势图
                for (int j = 0; j < 10; j++) {
                    // For each digit j from 0 to 9, the digit is drawn only in the cell matching
                    // that position's value. A value outside 0 to 9 still appears in the result
                    // column but marks no cell here.
                    textX = (j + 0.5f) * unitWidth + marginLeft + col1Width;
                    // 第1位：对应b1
                    if (entity.getB1() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }

                    textX = (j + 0.5f) * unitWidth + marginLeft + col1Width + col2Width;
                    // 第2位：对应b2
                    if (entity.getB2() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }

                    textX = (j + 0.5f) * unitWidth + marginLeft + col1Width + col2Width + col3Width;
                    // 第3位：对应b3
                    if (entity.getB3() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }

                    textX = (j + 0.5f) * unitWidth + marginLeft + col1Width + col2Width + col3Width + col4Width;
                    // 第4位：对应b4
                    if (entity.getB4() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }

                    textX = (j + 0.5f) * unitWidth + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width;
                    // 第5位：对应b5
                    if (entity.getB5() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }

                    textX = (j + 0.5f) * unitWidth + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width;
                    // 第6位：对应b6
                    if (entity.getB6() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }
                }

                // Only an r1 of 0 or 1 marks a cell in the seventh area. Any other value appears
                // only in the result column.
                for (int j = 0; j < 2; j++) {
                    textX = (j + 0.5f) * pairWidth + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width;

                    // 第7位：对应r1
                    if (entity.getR1() == j) {
                        canvas.drawText(String.valueOf(j), textX, y, textPaint);
                    }
                }
            }

            // 列标题
            float y = ballTextY + headerHeight / 2;
            for (int j = 0; j < 10; j++) {
                float textX = (j + 0.5f) * unitWidth + marginLeft;

                // 第1位：对应b1
                canvas.drawText(String.valueOf(j), textX + col1Width , y, smallTextPaint);
            }

            for (int j = 0; j < 10; j++) {
                float textX = (j + 0.5f) * unitWidth + marginLeft;

                // 第2位：对应b2
                canvas.drawText(String.valueOf(j), textX + col1Width + col2Width, y, smallTextPaint);
            }

            for (int j = 0; j < 10; j++) {
                float textX = (j + 0.5f) * unitWidth + marginLeft;

                // 第3位：对应b3
                canvas.drawText(String.valueOf(j), textX + col1Width + col2Width + col3Width, y, smallTextPaint);
            }

            for (int j = 0; j < 10; j++) {
                float textX = (j + 0.5f) * unitWidth + marginLeft;

                // 第4位：对应b4
                canvas.drawText(String.valueOf(j), textX + col1Width + col2Width + col3Width + col4Width , y, smallTextPaint);
            }

            for (int j = 0; j < 10; j++) {
                float textX = (j + 0.5f) * unitWidth + marginLeft;

                // 第5位：对应b5
                canvas.drawText(String.valueOf(j), textX + col1Width + col2Width + col3Width + col4Width + col5Width , y, smallTextPaint);
            }

            for (int j = 0; j < 10; j++) {
                float textX = (j + 0.5f) * unitWidth + marginLeft;

                // 第6位：对应b6
                canvas.drawText(String.valueOf(j), textX + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width, y, smallTextPaint);
            }

            // Steps by pairWidth, so the labels 0 and 1 sit at 1 and 3 units into the seventh
            // area, over its two cells.
            for (int j = 0; j < 2; j++) {
                float textX = (j + 0.5f) * pairWidth + marginLeft;

                // 第7位：对应r1
                canvas.drawText(String.valueOf(j), textX + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width, y, smallTextPaint);
            }

            // 标题 - 期数
            canvas.drawText("期数", marginLeft / 2, headerTextY, textPaint);

            // 标题 - 位数
            canvas.drawText("第一位", unitWidth * 9.5f / 2 + marginLeft + col1Width, subHeaderTextY, textPaint);
            // Each position title is placed 4.75 units into its 10-unit area. The seventh title's
            // x, pairWidth past the area start, is the middle of that 4-unit area. All titles use
            // subHeaderTextY, which centres them in the header's upper half.
            canvas.drawText("第二位", unitWidth * 9.5f / 2 + marginLeft + col1Width + col2Width, subHeaderTextY, textPaint);
            canvas.drawText("第三位", unitWidth * 9.5f / 2 + marginLeft + col1Width + col2Width + col3Width, subHeaderTextY, textPaint);
            canvas.drawText("第四位", unitWidth * 9.5f / 2 + marginLeft + col1Width + col2Width + col3Width + col4Width, subHeaderTextY, textPaint);
            canvas.drawText("第五位", unitWidth * 9.5f / 2 + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width, subHeaderTextY, textPaint);
            canvas.drawText("第六位", unitWidth * 9.5f / 2 + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width, subHeaderTextY, textPaint);
            canvas.drawText("第七位", (pairWidth * 2) / 2 + marginLeft + col1Width + col2Width + col3Width + col4Width + col5Width + col6Width + col7Width, subHeaderTextY, textPaint);

            // 标题 - 开奖结果
            canvas.drawText("开奖结果", cellUnit * 6.5f / 2 + marginLeft, headerTextY, textPaint);

            // 走势图
            if (entities != null && entities.length >= 2) {
                // Visits the 99 neighbouring pairs (i, i + 1), and a null on either side skips
                // that pair. Only positions one to six get lines. A difference of 0 or 1 is
                // skipped because the two digits share a column or touch diagonally. The fourth
                // argument is the area's left edge in units, 10 for position one up to 60 for
                // position six.
                for (int i = 0; i < 100 - 1; i++) {
                    if (i >= entities.length) break;
                    int nextIndex = i + 1;
                    if (nextIndex >= entities.length) break;

                    HeiLongJiangP62Entity entity = entities[i];
                    HeiLongJiangP62Entity nextEntity = entities[nextIndex];
                    if (entity == null || nextEntity == null) continue;

                    // 第1位：对应b1，绘制与下一期开奖结果的连线，差值的绝对值大于1的才画连线
                    if (Math.abs(entity.getB1() - nextEntity.getB1()) > 1) {
                        // Example: b1 = 7 in row 3 and 2 in row 4 differ by 5, so a line is drawn.
                        // A change from 4 to 5 draws nothing.
                        drawTrendLine(entity.getB1(), nextEntity.getB1(), i, 10, unitWidth, canvas);
                    }
                    if (Math.abs(entities[i].getB2() - nextEntity.getB2()) > 1) {
                        drawTrendLine(entities[i].getB2(), nextEntity.getB2(), i, 20, unitWidth, canvas);
                    }
                    if (Math.abs(entities[i].getB3() - nextEntity.getB3()) > 1) {
                        drawTrendLine(entities[i].getB3(), nextEntity.getB3(), i, 30, unitWidth, canvas);
                    }
                    if (Math.abs(entities[i].getB4() - nextEntity.getB4()) > 1) {
                        drawTrendLine(entities[i].getB4(), nextEntity.getB4(), i, 40, unitWidth, canvas);
                    }
                    if (Math.abs(entities[i].getB5() - nextEntity.getB5()) > 1) {
                        drawTrendLine(entities[i].getB5(), nextEntity.getB5(), i, 50, unitWidth, canvas);
                    }
                    if (Math.abs(entities[i].getB6() - nextEntity.getB6()) > 1) {
                        drawTrendLine(entities[i].getB6(), nextEntity.getB6(), i, 60, unitWidth, canvas);
                    }
                }
            }

        }
    }

    // 画走势图连线
    public final void drawTrendLine(int currentB1, int nextB1, int rowIndex, float sequence, float cellUnit, Canvas canvas) {
        // 行高中间位置（+0.5个rowHeight）
        float currentTextY = (rowIndex + 0.5f) * rowHeight + headerHeight;
        // Both ends sit at row centres. At width 740 with rowIndex 3, they are at about 76.3 px
        // and 90.2 px.
        float nextTextY = (rowIndex + 1 + 0.5f) * rowHeight + headerHeight;


        // Measured in units. A value b in an area starting at unit s occupies units s + b to s + b
        // + 1, so these start at each cell's right edge.
        float currentTextX = currentB1 + sequence + 1;
        float nextTextX = nextB1 + sequence + 1;
        // A negative value marks a missing digit, so no line is drawn even though the x values
        // were already computed.
        if (currentB1 < 0 || nextB1 < 0) {
            return;
        }

        // 连线端点取相邻格子的边缘
        if (currentB1 > nextB1) {
            // The higher cell's end moves to its left edge, so the line joins the edges of the two
            // cells that face each other. Example: 7 to 2 in position one goes from unit 17 (left
            // edge of cell 7) to unit 13 (right edge of cell 2).
            currentTextX -= 1;
        } else {
            nextTextX -= 1;
        }
        // Multiplying by the cellUnit parameter, which onDraw passes as unitWidth, turns units
        // into pixels. At width 740, 17 and 13 units become 170 px and 130 px.
        canvas.drawLine(currentTextX * cellUnit, currentTextY, nextTextX * cellUnit, nextTextY, trendPaint);
    }

    /**
     * 设置数据（最多100条数据）
     */
    public void setData(ArrayList<HeiLongJiangP62Entity> entityList) {
        // Stores at most the first 100 entries, by reference; later ones are ignored. Slots at or
        // past the list's size are cleared.
        java.util.Arrays.fill(entities, null);
        // entityList must be non-null, since size() is called on it. The loop walks the whole
        // list, but the index check keeps writes within the 100 slots.
        for (int i = 0; i < entityList.size(); i++) {
            HeiLongJiangP62Entity entity = entityList.get(i);
            if (i < 100) {
                entities[i] = entity;
            }
        }

        // postInvalidate only schedules a redraw, so this can be called off the UI thread. onDraw
        // reads the array later, when the view is drawn.
        postInvalidate();
    }

}
