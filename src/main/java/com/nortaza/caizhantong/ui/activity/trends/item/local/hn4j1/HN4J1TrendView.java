/*
 * Draws a 100-row trend chart for five-position draw results: a period column, a five-cell column
 * with the drawn values, then five ten-column regions (digits 0–9) where each row marks one
 * position's value. Row i of the grid shows entities[i]. setData copies up to 100 entities into
 * the fixed array and requests a redraw. onMeasure derives every size from the width alone (57
 * equal units across, row height scaled from the width) and must run before onDraw. onDraw then
 * paints the backgrounds, grid, row text and headers, and finally the trend lines through
 * drawConnector.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 海南4+1走势图自定义View
 * 处理绘制逻辑
 */
public class HN4J1TrendView extends View {
    // 颜色常量
    public static final int COLOR_LIGHT_RED = Color.parseColor("#FFEBEE");       // 浅红色区域
    public static final int COLOR_LIGHT_BLUE = Color.parseColor("#E8F0FE"); // 浅蓝色区域
    public static final int COLOR_GRID = Color.parseColor("#E0E0E0");       // 网格线颜色

    // 画笔定义
    public final Paint textPaint = new Paint();       // 文本画笔 - 用于标题和号码
    public final Paint headerTextPaint = new Paint(); // 表头文本画笔
    public final Paint highlightTextPaint = new Paint(); // 高亮文本画笔
    public final Paint numberTextPaint = new Paint(); // 数字显示画笔 - 用于期号、表头数字等
    public final Paint redNumberTextPaint = new Paint(); // 红色数字显示画笔 - 用于特殊期号
    public final Paint gridPaint = new Paint();       // 网格画笔 - 用于绘制网格线
    public final Paint backgroundPaint = new Paint(); // 背景画笔 - 用于绘制背景
    public final Paint redFillPaint = new Paint();    // 浅红区域填充画笔 - 用于绘制第五位区域背景
    public final Paint stripePaint = new Paint();     // 条纹画笔 - 用于绘制浅蓝条纹
    public final Paint linePaint = new Paint();       // 分隔线画笔 - 用于绘制区域分隔线
    public final Paint curvePaint = new Paint();      // 连线画笔 - 用于绘制走势连线
    
    // 数据来源
    public final HaiNan4Jia1Entity[] entities = new HaiNan4Jia1Entity[100];
    // 尺寸相关
    public float unitWidth;       // 单位宽度
    /**
     * All size fields here start at 0 and are filled only in onMeasure; onDraw and drawConnector
     * read them, so drawn output is only meaningful after a measure pass.
     */
    public float rowHeight;       // 行高
    public float topMargin;       // 上边距
    public float leftMargin;      // 左边距
    public float firstColumnWidth;         // 第一列宽度（开奖号码）
    public float labelWidth;      // 开奖号码每列的宽度
    public float rowTextOffset;   // 行文本垂直偏移
    public float headerBaseline;  // 表头基线位置
    public float subHeaderBaseline; // 子表头基线位置
    public float entryTextOffset; // 奖期文本垂直偏移
    
    // 各个区域的宽度
    public float secondColumnWidth;       // 第二列宽度（号码第一位）
    public float thirdColumnWidth;        // 第三列宽度（号码第二位）
    public float fourthColumnWidth;       // 第四列宽度（号码第三位）
    public float fifthColumnWidth;        // 第五列宽度（号码第四位）
    public float sixthColumnWidth;        // 第六列宽度（号码第五位）
    
    /**
     * This is the only constructor, so the view can be created from a layout XML but not with just
     * a Context.
     */
    public HN4J1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // 初始化各个画笔
        initPaints();
    }
    
    /**
     * 初始化各个画笔
     */
    private void initPaints() {
        // 文本画笔 - 用于标题和号码
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        
        // 表头文本画笔
        headerTextPaint.setColor(Color.BLACK);
        headerTextPaint.setAntiAlias(true);
        headerTextPaint.setTextAlign(Paint.Align.CENTER);
        headerTextPaint.setFakeBoldText(true); // 设置为粗体
        
        // 高亮文本画笔
        highlightTextPaint.setColor(Color.RED);
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setTextAlign(Paint.Align.CENTER);
        
        // 数字显示画笔 - 用于期号、表头数字等
        numberTextPaint.setColor(Color.BLACK);
        numberTextPaint.setAntiAlias(true);
        numberTextPaint.setTextAlign(Paint.Align.CENTER);
        
        // 红色数字显示画笔 - 用于特殊期号
        redNumberTextPaint.setColor(Color.BLACK);
        redNumberTextPaint.setAntiAlias(true);
        redNumberTextPaint.setTextAlign(Paint.Align.CENTER);
        redNumberTextPaint.setColor(Color.RED);
        
        // 网格画笔 - 用于绘制网格线
        gridPaint.setColor(COLOR_GRID);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1f);
        
        // 背景画笔
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        
        // 浅红区域填充画笔
        redFillPaint.setColor(COLOR_LIGHT_RED);
        redFillPaint.setStyle(Paint.Style.FILL);
        
        // 条纹画笔 - 用于绘制浅蓝条纹
        stripePaint.setColor(COLOR_LIGHT_BLUE);
        stripePaint.setStyle(Paint.Style.FILL);
        
        // 分隔线画笔 - 用于绘制区域分隔线
        linePaint.setColor(COLOR_GRID);
        linePaint.setStyle(Paint.Style.FILL);
        // Width 2 against gridPaint's 1 makes the region dividers drawn later heavier than the
        // cell grid. drawLine ignores the FILL style.
        linePaint.setStrokeWidth(2f);
        
        // 连线画笔 - 用于绘制走势连线
        curvePaint.setColor(Color.BLUE);
        curvePaint.setStrokeWidth(2f);
        // STROKE keeps the connector lines as outlines; drawLine only uses the stroke width and
        // colour.
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setAntiAlias(true);
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is taken from the spec; heightMeasureSpec is never read, so the height
        // always follows from the width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        
        // 计算单位宽度，总共需要57个单位空间
        // 第一部分：期数区域 - 2个单位
        // 第二部分：开奖号码区域 - 5个单位 (5列，每列1个单位)
        // 第三至第七部分：前五位号码区域 - 各10个单位 (50单位)
        // 总计：2 + 5 + 50 = 57个单位
        unitWidth = width / 57.0f;
        
        // 每期占据高度
        rowHeight = 2.2058823f * width * 0.85f / 100f; // 每期高度按宽度比例计算
        
        // 设置上边距和左边距
        topMargin = rowHeight * 2;                     // 顶部边距
        // With a width of 1080: unitWidth ≈ 18.95, rowHeight = 2.2058823 × 1080 × 0.85 / 100 ≈
        // 20.25, and topMargin ≈ 40.5. topMargin is two rows: the upper half holds titles and the
        // lower half holds digit labels. leftMargin ≈ 37.9 is the period column.
        leftMargin = unitWidth * 2;                    // 左侧边距为2个单位
        
        // 设置各个区域的宽度
        firstColumnWidth = unitWidth * 5;             // 开奖号码区域宽5个单位
        // labelWidth comes out equal to unitWidth; it is used only to centre the "开奖号码" title.
        labelWidth = firstColumnWidth / 5;              // 开奖号码每列的宽度
        
        // Every position region is 10 units, one unit per digit 0–9, so digit j of a region sits j
        // units from its left edge.
        secondColumnWidth = unitWidth * 10;           // 第一位区域宽10个单位

        thirdColumnWidth = unitWidth * 10;            // 同上，各占10个单位
        fourthColumnWidth = unitWidth * 10;
        fifthColumnWidth = unitWidth * 10;
        sixthColumnWidth = unitWidth * 10;
        
        // 设置文本大小 - 根据行高调整，限制在8到22之间
        float textSize = Math.max(Math.min(rowHeight * 0.8f, 22f), 8f);
        textPaint.setTextSize(textSize);
        headerTextPaint.setTextSize(textSize);
        highlightTextPaint.setTextSize(textSize);
        numberTextPaint.setTextSize(textSize * 0.85f);
        redNumberTextPaint.setTextSize(textSize * 0.85f);
        
        // 调整测量视图总高度 (确保显示100期的内容)
        int contentHeight = (int) (rowHeight * 100);
        // With the 1080 example: (int)2025 + (int)40.5 = 2065 px. The max(1, …) keeps the height
        // positive when the width is 0.
        setMeasuredDimension(width, Math.max(1, contentHeight) + (int)topMargin);
        
        // 计算文本垂直偏移，使文本垂直居中
        rowTextOffset = (rowHeight / 2) - (textPaint.descent() - ((textPaint.descent() - textPaint.ascent()) / 2));
        entryTextOffset = (rowHeight / 2) - (numberTextPaint.descent() - ((numberTextPaint.descent() - numberTextPaint.ascent()) / 2));
        // Centres title text on y = topMargin/2, the middle of the whole header band; used for
        // "期数" and "开奖号码", which span both header halves.
        headerBaseline = (topMargin / 2) - (textPaint.descent() - ((textPaint.descent() - textPaint.ascent()) / 2));
        // Centres text on topMargin/4, the middle of the upper header half where the position
        // titles sit above the horizontal midline.
        subHeaderBaseline = (topMargin / 2 / 2) - (textPaint.descent() - ((textPaint.descent() - textPaint.ascent()) / 2));
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        // The actual laid-out size is used for the background fills; the grid instead uses the
        // 57-unit and 100-row sizes from onMeasure.
        float width = getWidth();
        float height = getHeight();
        
        // 绘制背景
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        
        // 绘制开奖号码区域 - 浅蓝色背景
        canvas.drawRect(leftMargin, 0, leftMargin + firstColumnWidth, getHeight(), stripePaint);
        // 绘制各号码位区域，背景交替，第五位为浅红色
        canvas.drawRect(leftMargin + firstColumnWidth, 0, leftMargin + firstColumnWidth+secondColumnWidth, getHeight(), backgroundPaint);
        // In units the regions span 2–7 (drawn values), 7–17, 17–27, 27–37, 37–47 and 47–57. The
        // fills alternate white and light blue, and the last region is light red.
        canvas.drawRect(leftMargin + firstColumnWidth+secondColumnWidth, 0, leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth, getHeight(), stripePaint);
        canvas.drawRect(leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth, 0, leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth, getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth, 0, leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, getHeight(), stripePaint);
        canvas.drawRect(leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, 0, leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth+sixthColumnWidth, getHeight(), redFillPaint);

        // 计算网格的总宽度
        float horizontalGridWidth = unitWidth * 57;  // 总宽度为57个单位

        // 计算网格的总高度 (100期)
        float verticalGridHeight = rowHeight * 100;

        // 绘制外边框
        canvas.drawLine(0, 0, horizontalGridWidth, 0, gridPaint);  // 顶部边框
        // This midline spans only the position regions: it splits their titles (upper half) from
        // the 0–9 digit labels (lower half).
        canvas.drawLine(leftMargin + firstColumnWidth, topMargin / 2, horizontalGridWidth, topMargin / 2, gridPaint);  // 号码位区域表头中间横线
        // Vertical lines run to topMargin plus 100 rows, the same bottom that onMeasure reserves.
        canvas.drawLine(0, 0, 0, verticalGridHeight + topMargin, gridPaint);  // 左侧边框

        // 绘制垂直网格线
        // 开奖号码区域的网格线
        for (int i = 0; i <= 5; i++) {
            // i = 0..4 are cell lines inside the drawn-value column, starting at the row area so
            // its title band stays undivided. i = 5 is the region's right edge.
            float x = leftMargin + i * unitWidth;
            // The edge line is drawn from y = 0 so it also separates the header titles.
            if (i == 5) {
                // 区域右边界从顶部画起
                canvas.drawLine(leftMargin + unitWidth*5, 0, leftMargin + unitWidth*5, verticalGridHeight + topMargin, gridPaint);
            } else {
                // 区域内的分隔线从表头下方画起
                canvas.drawLine(x, topMargin, x, verticalGridHeight + topMargin, gridPaint);
            }
        }
        // 第一位区域的网格线
        for (int i = 0; i <= 10; i++) {
            // Lines i = 0..9 start at the header midline so each digit label below it gets its own
            // cell, while the title above spans the whole region. Line i = 10 is the boundary and
            // is drawn from the top.
            float x = leftMargin + firstColumnWidth + i * unitWidth;
            if (i == 10) {
                // 区域右边界从顶部画起
                canvas.drawLine(leftMargin + firstColumnWidth + unitWidth*10, 0, leftMargin + firstColumnWidth + unitWidth*10, verticalGridHeight + topMargin, gridPaint);
            } else {
                // 区域内的分隔线从表头中间画起
                canvas.drawLine(x, topMargin / 2, x, verticalGridHeight + topMargin, gridPaint);
            }
        }
        // 第二位区域的网格线
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + i * unitWidth;
            if (i == 10) {
                // 区域右边界从顶部画起
                canvas.drawLine(leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth, 0, leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth, verticalGridHeight + topMargin, gridPaint);
            } else {
                // 区域内的分隔线从表头中间画起
                canvas.drawLine(x, topMargin / 2, x, verticalGridHeight + topMargin, gridPaint);
            }
        }
        // 第三位区域的网格线
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + i * unitWidth;
            if (i == 10) {
                // 区域右边界从顶部画起
                canvas.drawLine(leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth+thirdColumnWidth, 0, leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth+thirdColumnWidth, verticalGridHeight + topMargin, gridPaint);
            } else {
                // 区域内的分隔线从表头中间画起
                canvas.drawLine(x, topMargin / 2, x, verticalGridHeight + topMargin, gridPaint);
            }
        }
        // 第四位区域的网格线
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + i * unitWidth;
            if (i == 10) {
                // 区域右边界从顶部画起
                canvas.drawLine(leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth+thirdColumnWidth+fourthColumnWidth, 0, leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth+thirdColumnWidth+fourthColumnWidth, verticalGridHeight + topMargin, gridPaint);
            } else {
                // 区域内的分隔线从表头中间画起
                canvas.drawLine(x, topMargin / 2, x, verticalGridHeight + topMargin, gridPaint);
            }
        }
        // 第五位区域的网格线
        for (int i = 0; i <= 10; i++) {
            float x = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + fifthColumnWidth + i * unitWidth;
            if (i == 10) {
                // 区域右边界从顶部画起
                canvas.drawLine(leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, 0, leftMargin + firstColumnWidth + unitWidth*10 + secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, verticalGridHeight + topMargin, gridPaint);
            } else {
                // 区域内的分隔线从表头中间画起
                canvas.drawLine(x, topMargin / 2, x, verticalGridHeight + topMargin, gridPaint);
            }
        }
        
        // 绘制每一期的水平网格线
        for (int i = 0; i <= 100; i++) {
            // Draws 101 lines: y = topMargin for i = 0 through topMargin + 100 rows, bounding rows
            // 0 to 99.
            float y = topMargin + i * rowHeight;
            canvas.drawLine(0, y, horizontalGridWidth, y, gridPaint);
        }
        
        // 绘制开奖号码区域与第一位区域的分隔线
        float firstSectionWidth = firstColumnWidth;
        // These heavier linePaint dividers are redrawn over the thin region edges so that position
        // boundaries stand out.
        canvas.drawLine(leftMargin + firstSectionWidth, 0, 
                leftMargin + firstSectionWidth, topMargin + (rowHeight * 100), linePaint);

        // 绘制第一位与第二位区域的分隔线
        canvas.drawLine(leftMargin + firstColumnWidth+secondColumnWidth, 0, 
              leftMargin + firstColumnWidth+secondColumnWidth, topMargin + (rowHeight * 100), linePaint);


        // 绘制第二位与第三位区域的分隔线
        canvas.drawLine(leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth, 0, 
              leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth, topMargin + (rowHeight * 100), linePaint);

        // 绘制第三位与第四位区域的分隔线
        canvas.drawLine(leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth, 0, 
              leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth, topMargin + (rowHeight * 100), linePaint);

        // 绘制第四位与第五位区域的分隔线
        canvas.drawLine(leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, 0, 
              leftMargin + firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, topMargin + (rowHeight * 100), linePaint);

        // 绘制数据部分
        if (entities != null) {
            // The loop covers exactly the 100 measured rows. Null slots, such as those left when
            // setData gets fewer than 100 items, are skipped and leave the row blank.
            for (int i = 0; i < 100; i++) {
                // The i < entities.length check always holds here, because the array has 100
                // slots.
                if (i < entities.length && entities[i] != null) {
                    // 绘制期号 - 后三位
                    String entryNo = String.format("%03d", entities[i].getNo() % 1000);
                    // The period text is getNo() % 1000, zero-padded. For example, 1130 gives
                    // "130" and 1005 gives "005". It is centred at one unit, the middle of the
                    // 2-unit period column.
                    float entryX = unitWidth*1;  // 期数区域中心位置
                    // Baseline is the row top (i rows below topMargin) plus the offset that
                    // centres the smaller number text.
                    float entryY = i * rowHeight + entryTextOffset + topMargin ;
                    
                    // 每十期或每年第一期用红色字体
                    if (entities[i].getNo() % 10 == 0 || entities[i].getNo() % 1000 == 1) {
                        // For example, getNo() 1130 (ends in 0) and 1001 (% 1000 == 1) are red,
                        // and 1131 is black. A period with % 1000 == 1 also gets a full-width
                        // linePaint rule across the top of its row.
                        canvas.drawText(entryNo, entryX, entryY, redNumberTextPaint);
                    } else {
                        canvas.drawText(entryNo, entryX, entryY, numberTextPaint);
                    }

                    // 每年第一期上方画一条分隔线
                    if (entities[i].getNo() % 1000 == 1) {
                        // 绘制一条横线
                        canvas.drawLine(0, i * rowHeight + topMargin, unitWidth * 57, i * rowHeight + topMargin, linePaint);
                    }
                    
                    // 绘制行文本
                    float textY = i * rowHeight + rowTextOffset + topMargin;

                    // 绘制开奖号码 - 第一列
                    if (entities[i].getB1() >= 0) {
                        // Cell k of the drawn-value column is centred at leftMargin + (k + 0.5)
                        // units. Negative values are not drawn, so a negative value leaves the
                        // cell empty.
                        float drawX = leftMargin + 0.5f * unitWidth;  // 居中显示
                        canvas.drawText(String.valueOf(entities[i].getB1()), drawX, textY, textPaint);
                    }
                    
                    // 绘制开奖号码 - 第二列
                    if (entities[i].getB2() >= 0) {
                        float drawX = leftMargin + 1.5f * unitWidth;  // 居中显示
                        canvas.drawText(String.valueOf(entities[i].getB2()), drawX, textY, textPaint);
                    }

                    // 绘制开奖号码 - 第三列
                    if (entities[i].getB3() >= 0) {
                        float drawX = leftMargin + 2.5f * unitWidth;  // 居中显示
                        canvas.drawText(String.valueOf(entities[i].getB3()), drawX, textY, textPaint);
                    }

                    // 绘制开奖号码 - 第四列
                    if (entities[i].getB4() >= 0) {
                        float drawX = leftMargin + 3.5f * unitWidth;  // 居中显示
                        canvas.drawText(String.valueOf(entities[i].getB4()), drawX, textY, textPaint);
                    }

                    // 绘制开奖号码 - 第五列
                    if (entities[i].getR1() >= 0) {
                        float drawX = leftMargin + 4.5f * unitWidth;  // 居中显示
                        canvas.drawText(String.valueOf(entities[i].getR1()), drawX, textY, textPaint);
                    }


                    // 绘制第一位区域 - 10个数字列
                    for (int j = 0; j < 10; j++) {
                        // Digit column j of the first region is centred at 7 + j + 0.5 units. For
                        // example, B1 = 3 is drawn at 10.5 units.
                        float colX = leftMargin + firstColumnWidth + (j + 0.5f) * unitWidth;
                        
                        // 如果是开奖号码，则绘制数字
                        if (entities[i].getB1() == j) {
                            // The loop only matches 0..9, so a value outside that range appears in
                            // the drawn-value column but marks no digit cell.
                            canvas.drawText(String.valueOf(j), colX, textY, textPaint);
                        }
                    }
                    // 绘制第二位区域 - 10个数字列
                    for (int j = 0; j < 10; j++) {
                        float colX = leftMargin + firstColumnWidth  + secondColumnWidth+ (j + 0.5f) * unitWidth;
                        if (entities[i].getB2() == j) {
                            canvas.drawText(String.valueOf(j), colX, textY, textPaint);
                        }
                    }
                    // 绘制第三位区域 - 10个数字列
                    for (int j = 0; j < 10; j++) {
                        float colX = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth +(j + 0.5f) * unitWidth;
                        if (entities[i].getB3() == j) {
                            canvas.drawText(String.valueOf(j), colX, textY, textPaint);
                        }
                    }
                    // 绘制第四位区域 - 10个数字列
                    for (int j = 0; j < 10; j++) {
                        float colX = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth +(j + 0.5f) * unitWidth;
                        if (entities[i].getB4() == j) {
                            canvas.drawText(String.valueOf(j), colX, textY, textPaint);
                        }
                    }
                    // 绘制第五位区域 - 10个数字列
                    for (int j = 0; j < 10; j++) {
                        // This offset totals 2 + 5 + 40 = 47 units, the start of the fifth region,
                        // because every position region is 10 units wide.
                        float colX = leftMargin + firstColumnWidth + secondColumnWidth + thirdColumnWidth + fourthColumnWidth + sixthColumnWidth + (j + 0.5f) * unitWidth;
                        if (entities[i].getR1() == j) {
                            canvas.drawText(String.valueOf(j), colX, textY, textPaint);
                        }
                    }
                }
            }

            // rowHeight equals topMargin/2, so adding rowTextOffset to the header midline centres
            // the 0–9 labels in the lower header half.
            float baseline = ((topMargin / 2)) +rowTextOffset;

            // 绘制主体部分的表头 - 数字列
            for (int j = 0; j < 10; j++) {
                // Each region repeats labels 0–9, aligned with the row marks at (j + 0.5) units
                // from the region start.
                float colX = leftMargin + (j + 0.5f) * unitWidth+firstColumnWidth;
                canvas.drawText(String.valueOf(j), colX, baseline, numberTextPaint);
            }
            // 绘制主体部分的表头 - 数字列
            for (int j = 0; j < 10; j++) {
                float colX = leftMargin + (j + 0.5f) * unitWidth+firstColumnWidth+secondColumnWidth;
                canvas.drawText(String.valueOf(j), colX, baseline, numberTextPaint);
            }
            // 绘制主体部分的表头 - 数字列
            for (int j = 0; j < 10; j++) {
                float colX = leftMargin + (j + 0.5f) * unitWidth+firstColumnWidth+secondColumnWidth+thirdColumnWidth;
                canvas.drawText(String.valueOf(j), colX, baseline, numberTextPaint);
            }
            // 绘制主体部分的表头 - 数字列
            for (int j = 0; j < 10; j++) {
                float colX = leftMargin + (j + 0.5f) * unitWidth+firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth;
                canvas.drawText(String.valueOf(j), colX, baseline, numberTextPaint);
            }
            // 绘制主体部分的表头 - 数字列
            for (int j = 0; j < 10; j++) {
                float colX = leftMargin + (j + 0.5f) * unitWidth+firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth;
                canvas.drawText(String.valueOf(j), colX, baseline, numberTextPaint);
            }

            // 绘制表头文字
            canvas.drawText("期数", leftMargin*0.5f, headerBaseline, textPaint);
            // labelWidth × 5 / 2 is 2.5 units, the middle of the five-unit drawn-value column.
            canvas.drawText("开奖号码", labelWidth*5/2+leftMargin, headerBaseline, textPaint);
            // Each position title is centred 5 units into its 10-unit region.
            canvas.drawText("第一位", unitWidth*10/2+leftMargin+firstColumnWidth, subHeaderBaseline, textPaint);
            canvas.drawText("第二位", unitWidth*10/2+leftMargin+firstColumnWidth+secondColumnWidth, subHeaderBaseline, textPaint);
            canvas.drawText("第三位", unitWidth*10/2+leftMargin+firstColumnWidth+secondColumnWidth+thirdColumnWidth, subHeaderBaseline, textPaint);
            canvas.drawText("第四位", unitWidth*10/2+leftMargin+firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth, subHeaderBaseline, textPaint);
            canvas.drawText("第五位", unitWidth*10/2+leftMargin+firstColumnWidth+secondColumnWidth+thirdColumnWidth+fourthColumnWidth+fifthColumnWidth, subHeaderBaseline, textPaint);
        }
   
        // 绘制走势连线
        if (entities != null && entities.length >= 2) {
            // Only pairs of adjacent rows (i, i + 1) for i up to 98 are joined, so row 99 is only
            // ever a line's end point.
            for (int i = 0; i < 99; i++) {
                // 确保索引安全
                if (i >= entities.length || i + 1 >= entities.length)
                    continue;

                // 确保当前和下一行数据都存在且不为null
                if (entities[i] == null || entities[i + 1] == null)
                    continue;

                // 第一位号码的走势连线
                // 获取号码值
                int email3_1 = entities[i].getB1();
                int email3_2 = entities[i + 1].getB1();

                // 相邻两期差值大于1才连线
                if (Math.abs(email3_1 - email3_2) > 1) {
                    // A line is drawn only when the two values differ by more than 1; equal or
                    // neighbouring digits touch and get no line. For example, 4 to 5 draws
                    // nothing, while 4 to 7 does. The value 7f is the region's left edge in units
                    // (2 + 5), not pixels.
                    drawConnector(email3_1, email3_2, i, 7f, unitWidth, canvas);
                }

                // 第二位号码的走势连线
                // 获取号码值
                int email4_1 = entities[i].getB2();
                int email4_2 = entities[i + 1].getB2();

                // 相邻两期差值大于1才连线
                if (Math.abs(email4_1 - email4_2) > 1) {
                    // 17, 27, 37 and 47 below are the left edges, in units, of the second to fifth
                    // regions.
                    drawConnector(email4_1, email4_2, i, 17f, unitWidth, canvas);
                }

                // 第三位号码的走势连线
                // 获取号码值
                int email5_1 = entities[i].getB3();
                int email5_2 = entities[i + 1].getB3();

                // 相邻两期差值大于1才连线
                if (Math.abs(email5_1 - email5_2) > 1) {
                    drawConnector(email5_1, email5_2, i, 27f, unitWidth, canvas);
                }

                // 第四位号码的走势连线
                // 获取号码值
                int email6_1 = entities[i].getB4();
                int email6_2 = entities[i + 1].getB4();

                // 相邻两期差值大于1才连线
                if (Math.abs(email6_1 - email6_2) > 1) {
                    drawConnector(email6_1, email6_2, i, 37f, unitWidth, canvas);
                }

                // 第五位号码的走势连线
                // 获取号码值
                int email7_1 = entities[i].getR1();
                int email7_2 = entities[i + 1].getR1();

                // 相邻两期差值大于1才连线
                if (Math.abs(email7_1 - email7_2) > 1) {
                    // Uses r1, the fifth position, in the last region starting at 47 units.
                    drawConnector(email7_1, email7_2, i, 47f, unitWidth, canvas);
                }
            }
        }
    }
    
    /**
     * The parameter leftMargin shadows the field and holds the region start in units. Coordinates
     * are built in units and multiplied by unitWidth at the end.
     */
    public final void drawConnector( int email1, int email2 ,int i,float leftMargin,float unitWidth, Canvas canvas) {
            // 计算连线的坐标
            float y1 = i * rowHeight + rowHeight / 2+ topMargin;
            float y2 = (i + 1) * rowHeight + rowHeight / 2+ topMargin;

            // The initial values, (region start + digit + 1), are the right edges of the digit
            // cells, in units.
            float x1 = (leftMargin + email1)+1;
            float x2 = leftMargin + email2 + 1;
            
            // 只有在号码有效的情况下才绘制连线
            if (email1 >= 0 && email2 >= 0) {
                if(email1 > email2){
                    // When falling to a smaller digit, the line runs from the left edge of the
                    // upper cell to the right edge of the lower cell. For example, region 7 with 5
                    // to 2 goes from 12 units to 10 units, so it does not cross the drawn digits.
                    x1=(x1-1) * unitWidth;//往左边靠一个单位
                    canvas.drawLine(x1, y1, x2 * unitWidth, y2, curvePaint);
                }else{
                    x1=x1 * unitWidth;
                    // When rising, the line goes from the right edge of the upper cell to the left
                    // edge of the lower cell. For example, region 7 with 2 to 5 goes from 10 units
                    // to 12 units.
                    x2=(x2-1) * unitWidth;
                    canvas.drawLine(x1, y1, x2, y2, curvePaint);
                }
 
            }
    }
    /**
     * Element 0 of the list becomes the top row. Items beyond index 99 are ignored, an empty list
     * blanks every row, and a null list throws NullPointerException at size().
     */
    public void setData(ArrayList<HaiNan4Jia1Entity> entities2) {
        // Clearing first keeps rows from a longer earlier list from remaining when a shorter one
        // arrives.
        Arrays.fill(entities, null);
        for (int i = 0; i < entities2.size(); i++) {
            HaiNan4Jia1Entity entity = entities2.get(i);
             if (i < 100) {
                entities[i] = entity;
            }
        }
        // postInvalidate schedules onDraw and may be called from a non-UI thread. The layout size
        // does not depend on the data, so no relayout is requested.
        postInvalidate();
    }
}
