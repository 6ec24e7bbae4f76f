/*
 * Draws a 100-row trend table for three-digit results on a View whose width is split into 67 equal
 * unit cells. onMeasure derives every cell size, column width, text size and baseline offset from
 * the parent width, and onDraw only reads those fields. setData copies up to 100 entities into the
 * shared entities array and schedules a redraw. onDraw then paints the zone backgrounds, the grid,
 * a two-row header and one text row per non-null entity, and last draws trend segments between
 * consecutive rows through drawTrendSegment. Row i of the table always shows entities[i].
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan;

import styling.ViewStyler;
import drawing.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class PL3TrendView extends View {
    // 背景/格线颜色常量
    public static final int BG_PINK = Color.parseColor("#FFEBEE");
    public static final int BG_BLUE = Color.parseColor("#E8F0FE");
    public static final int GRID_GRAY = Color.parseColor("#E0E0E0");
    public final Paint textPaint = new Paint();
    public final Paint headerTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint redSmallTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint highlightBorderPaint = new Paint();
    public final Paint trendLinePaint = new Paint();
    /**
     * Holds the rows in display order. Slots are null when the last setData list was shorter than
     * 100, and onDraw leaves those rows blank but still reserves their space.
     */
    public final PaiLieSanEntity[] entities = new PaiLieSanEntity[100];
    // ============= 布局参数 =============
    // 总共 67 个单位格（7 + 10*6）
    // 期数（2格）、开奖号（3格）、0-9分布/百位/十位/个位（各10格）、和值（2格）、跨度（10格）、和尾（10格）
    public float unit_width;         // 每个单位格的目标宽度
    /**
     * Row height, which onMeasure derives from the width, not the height. The header takes two
     * rows, so paddingTop is twice this value.
     */
    public float unitHeight;    // 每行高度
    public float paddingTop;           // 顶部预留 2 行

    // 各列宽度（像素）
    public float paddingLeft;          // 左侧偏移 2 格
    public float column0Width;         // 开奖号（3格）
    public float column1Width;         // 0-9分布（10格）
    public float column2Width;         // 百位（10格）
    public float column3Width;         // 十位（10格）
    public float column4Width;         // 个位（10格）
    public float column5Width;         // 和值（2格）
    public float column6Width;         // 跨度（10格）
    public float column7Width;         // 和尾（10格）

    // 子列宽度（按单位格计算）
    public float numberColumnWidthPerDigit;  // 开奖号列宽的 1/7
    public float sumColumnWidthPerDigit;     // 和值列宽度
    /**
     * Equals unit_width because column7Width is ten units, so the 和尾 grid and digits line up with
     * the other 10-cell zones.
     */
    public float spanColumnWidthPerDigit;    // 和尾每个子列宽度

    // 绘制偏移量
    public float rowTextOffset;    // 每行中数字的垂直偏移
    public float smallRowTextOffset; // 小号字体的偏移
    public float topTextOffset;    // 跨两行的表头标题的垂直偏移
    public float col2TextOffset;   // 表头上半行标题的垂直偏移

    /**
     * Only configures paint colors, styles and alignment through the styling helpers. Any text
     * size set here is overwritten on each measure pass in onMeasure.
     */
    public PL3TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint pinkPaint = new Paint();
        ViewStyler.initTextPaint(Color.BLACK, Paint.Align.CENTER, textPaint, true);
        ChartPaintUtil.initTextPaint(Color.RED, Paint.Align.CENTER, redTextPaint, true);
        ViewStyler.initScaledTextPaint(headerTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        ViewStyler.chainTextPaint(redTextPaint, ChartPaintUtil.prepareTextPaints(1, headerTextPaint, 1, textPaint, 1), smallTextPaint, Paint.Align.CENTER, true);
        ViewStyler.initNextTextPaint(smallTextPaint, Color.BLACK, redSmallTextPaint, Paint.Align.CENTER, true);
        // Red is set after the helper call so it overrides whatever color that call applied.
        redSmallTextPaint.setColor(Color.RED);
        gridPaint.setColor(GRID_GRAY);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.initFillPaint(gridPaint, style, 1f, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(style);
        // 该粉色画笔未参与绘制
        pinkPaint.setColor(BG_PINK);
        pinkPaint.setStyle(style);
        ViewStyler.initColoredPaint(highlightPaint, BG_BLUE, style, highlightBorderPaint, GRID_GRAY);
        ViewStyler.initFillPaint(highlightBorderPaint, style, 2f, trendLinePaint, Color.BLUE);
        ViewStyler.initStrokePaint(trendLinePaint, Paint.Style.STROKE, 2f, true);
    }

    // 绘制趋势线段（根据当前/下一期 entity 中对应值绘制折线）
    public final void drawTrendSegment(int fromValue, int toValue, int row, float columnOffset, float pairWidth, Canvas canvas) {
        // columnOffset and the two values are in unit cells, and pairWidth converts them to
        // pixels. y1 and y2 are the vertical centers of row and row+1, below the two header rows.
        float y1 = row * unitHeight + unitHeight / 2 + paddingTop;
        float y2 = (row + 1) * unitHeight + unitHeight / 2 + paddingTop;
        float x1 = columnOffset + fromValue;
        float x2 = columnOffset + toValue;

        // Moves both ends to the right edge of their cells. The branches below then move one end
        // back, so the segment joins the facing edges of the two cells instead of crossing the
        // drawn digits.
        x1 += 1;
        x2 += 1;

        // A negative value marks a missing digit, so no segment is drawn.
        if (fromValue < 0 || toValue < 0) {
            return;
        }
        // Falling value: the segment runs from the left edge of the from cell to the right edge of
        // the to cell. For example, offset 15, from 7, to 2 gives x1 = 22 and x2 = 18 units.
        if (fromValue > toValue) {
            x1 = x1 - 1;
            canvas.drawLine(x1 * pairWidth, y1, x2 * pairWidth, y2, trendLinePaint);
            return;
        }

        // Rising value: the segment runs from the right edge of the from cell to the left edge of
        // the to cell. For example, from 2 to 7 at offset 15 gives x1 = 18 and x2 = 22 units.
        x2 = x2 - 1;
        canvas.drawLine(x1 * pairWidth, y1, x2 * pairWidth, y2, trendLinePaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Painting order matters: backgrounds first, then grid lines, row text and header text,
        // with trend segments last so they lie on top of the grid and digits.
        float totalWidth = getWidth();
        float totalHeight = getHeight();

        // 整个背景填白色
        canvas.drawRect(0, 0, totalWidth, totalHeight, backgroundPaint);

        // 各区背景色交替（高亮色 / 白色）
        // 开奖号：paddingLeft 开始，宽 column0Width
        canvas.drawRect(paddingLeft + 0, 0, paddingLeft + column0Width, getHeight(), highlightPaint);
        // 0-9分布：从 column0Width 开始，宽 column1Width
        canvas.drawRect(paddingLeft + column0Width, 0, paddingLeft + column0Width + column1Width, getHeight(), backgroundPaint);
        // 百位：column0Width + column1Width
        canvas.drawRect(paddingLeft + column0Width + column1Width, 0, paddingLeft + column0Width + column1Width + column2Width, getHeight(), highlightPaint);
        // 十位：column0Width + column1Width + column2Width
        canvas.drawRect(paddingLeft + column0Width + column1Width + column2Width, 0, paddingLeft + column0Width + column1Width + column2Width + column3Width, getHeight(), backgroundPaint);
        // 个位：column0Width + column1Width + column2Width + column3Width
        canvas.drawRect(paddingLeft + column0Width + column1Width + column2Width + column3Width, 0, ViewStyler.sum(paddingLeft, column0Width, column1Width, column2Width, column3Width) + column4Width, getHeight(), highlightPaint);
        // 和值：column0Width + column1Width + column2Width + column3Width + column4Width
        canvas.drawRect(paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width, 0, paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width, getHeight(), backgroundPaint);
        // 跨度：column0Width + column1Width + column2Width + column3Width + column4Width + column5Width
        canvas.drawRect(paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width, 0, paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width, getHeight(), highlightPaint);
        // 和尾：column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width
        canvas.drawRect(paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width, 0, paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width + column7Width, getHeight(), backgroundPaint);

        // 总宽度（单位格总数 = 67）
        float totalUnits = 67;
        // 67 units times unit_width equals the measured width (2 + 3 + 6×10 + 2 units), so
        // horizontal lines span the full view. bottomY is the bottom of the 100th row.
        float rightX = totalUnits * unit_width;
        float bottomY = paddingTop + 100 * unitHeight;  // 100行

        // 绘制所有网格线
        // 横向线：顶边及表头中线
        canvas.drawLine(0, 0, rightX, 0, gridPaint);
        // The header midline splits the header into a title band and a digit band for the four
        // 10-cell zones, then continues over 跨度 and 和尾. It skips 期数, 开奖号 and 和值, whose titles span
        // both header rows.
        canvas.drawLine(paddingLeft + column0Width, paddingTop / 2, paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width, paddingTop / 2, gridPaint);
        canvas.drawLine(paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width, paddingTop / 2, rightX, paddingTop / 2, gridPaint);
        // 左侧边框
        canvas.drawLine(0, 0, 0, bottomY, gridPaint);

        // 1. 开奖号区
        for (int i = 0; i <= 7; i++) {
            // For i below 7, lines start at paddingTop so the header cell above stays whole. At i
            // == 7 the line is the zone's right border at 3 units, drawn full height.
            float x = i * unit_width + paddingLeft;
            if (i == 7) {
                // 开奖号区右边框
                x = unit_width * 3 + paddingLeft;
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
            } else {
                // 从 paddingTop 开始画竖线
                canvas.drawLine(x, paddingTop, x, bottomY, gridPaint);
            }
        }

        // 2. 0-9分布区
        for (int i = 0; i <= 10; i++) {
            // Inner lines start at the header midline so the zone title above stays one merged
            // cell, while the right border (i == 10) runs from the top. The same pattern repeats
            // for the zones below.
            float x = i * unit_width + paddingLeft + column0Width;
            if (i == 10) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
                continue;
            }
            canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
        }

        // 3. 百位区
        for (int i = 0; i <= 10; i++) {
            float x = i * unit_width + paddingLeft + column0Width + column1Width;
            if (i == 10) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
                continue;
            }
            canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
        }

        // 4. 十位区
        for (int i = 0; i <= 10; i++) {
            float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width;
            if (i == 10) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
                continue;
            }
            canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
        }

        // 5. 个位区
        for (int i = 0; i <= 10; i++) {
            float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width;
            if (i == 10) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
                continue;
            }
            canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
        }

        // 6. 和值区
        for (int i = 0; i <= 1; i++) {
            // The 2-unit 和值 column has no inner lines, because column5Width / 1 is the whole
            // column: i == 0 is its left edge and i == 1 its right border.
            float x = i * column5Width / 1 + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width;
            if (i == 1) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
            } else {
                canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
            }
        }

        // 7. 跨度区
        for (int i = 0; i <= 10; i++) {
            float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width;
            if (i == 10) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
            } else {
                canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
            }
        }

        // 8. 和尾区
        for (int i = 0; i <= 10; i++) {
            // Steps by spanColumnWidthPerDigit, which equals unit_width, so this grid matches the
            // other 10-cell zones.
            float x = i * spanColumnWidthPerDigit + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width;
            if (i == 10) {
                canvas.drawLine(x, 0, x, bottomY, gridPaint);
            } else {
                canvas.drawLine(x, paddingTop / 2, x, bottomY, gridPaint);
            }
        }

        // 9. 行线（100行）
        for (int i = 0; i <= 100; i++) {
            // 101 lines bound the 100 rows, the first lying on the header's bottom edge.
            float y = i * unitHeight + paddingTop;
            canvas.drawLine(0, y, rightX, y, gridPaint);
        }

        // 跨度区与和尾区之间的分隔竖线
        float rightLineX = paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width;
        float lastRowY = bottomY;
        canvas.drawLine(rightLineX, 0, rightLineX, lastRowY, highlightBorderPaint);

        // 绘制每行内容
        if (entities != null) {
            for (int i = 0; i < 100; i++) {
                if (i >= entities.length) break;
                PaiLieSanEntity e = entities[i];
                if (e == null) continue;

                // 期数列
                String noStr = String.format("%03d", e.getNo() % 1000);
                // x is the center of the 2-unit 期数 column, one unit from the left edge.
                float noX = unit_width * 1;
                float noY = smallRowTextOffset + paddingTop + i * unitHeight;
                // Red marks every number ending in 0 and every number whose last three digits are
                // 001.
                if (e.getNo() % 10 == 0 || e.getNo() % 1000 == 1) {
                    canvas.drawText(noStr, noX, noY, redSmallTextPaint);
                } else {
                    canvas.drawText(noStr, noX, noY, smallTextPaint);
                }

                // 期号末三位为 001 时绘制分隔线
                if (e.getNo() % 1000 == 1) {
                    float y = i * unitHeight;
                    float lineY = y + paddingTop;
                    canvas.drawLine(0, lineY, unit_width * 67, lineY, highlightBorderPaint);
                }

                // 基础行文本
                float baseY = i * unitHeight + rowTextOffset + paddingTop;

                // 开奖号码
                if (e.getN1() >= 0) {
                    // Each of the three digits sits at the center of its own unit inside the
                    // 3-unit 开奖号 zone. A negative digit is left out.
                    float xN1 = unit_width * 0.5f + paddingLeft;
                    canvas.drawText(String.valueOf(e.getN1()), xN1, baseY, textPaint);
                }
                if (e.getN2() >= 0) {
                    float xN2 = unit_width * 1.5f + paddingLeft;
                    canvas.drawText(String.valueOf(e.getN2()), xN2, baseY, textPaint);
                }
                if (e.getN3() >= 0) {
                    float xN3 = unit_width * 2.5f + paddingLeft;
                    canvas.drawText(String.valueOf(e.getN3()), xN3, baseY, textPaint);
                }

                // 0-9分布（各区绘制匹配数字）
                for (int j = 0; j < 10; j++) {
                    // A digit held by two or three positions is drawn only once. For example, 3,
                    // 3, 7 marks cells 3 and 7.
                    float x = j * unit_width + paddingLeft + column0Width + unit_width * 0.5f;
                    if (e.getN1() == j || e.getN2() == j || e.getN3() == j) {
                        canvas.drawText(String.valueOf(j), x, baseY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    // 百位 shows N1, 十位 shows N2 and 个位 shows N3, each in the cell matching its
                    // value. Values outside 0..9 show nothing.
                    float x = j * unit_width + paddingLeft + column0Width + column1Width + unit_width * 0.5f;
                    if (e.getN1() == j) {
                        canvas.drawText(String.valueOf(j), x, baseY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    float x = j * unit_width + paddingLeft + column0Width + column1Width + column2Width + unit_width * 0.5f;
                    if (e.getN2() == j) {
                        canvas.drawText(String.valueOf(j), x, baseY, textPaint);
                    }
                }
                for (int j = 0; j < 10; j++) {
                    float x = j * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width + unit_width * 0.5f;
                    if (e.getN3() == j) {
                        canvas.drawText(String.valueOf(j), x, baseY, textPaint);
                    }
                }

                // 和值
                for (int j = 0; j < 1; j++) {
                    // The loop runs a single time and only computes the center of the 2-unit 和值
                    // column, one unit past its left edge.
                    float x = j * sumColumnWidthPerDigit + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + sumColumnWidthPerDigit * 0.5f;
                    // A sum of 0 (draw 000) is drawn like any other value.
                    if (e.getHe() >= 0) {
                        String valHe = String.valueOf(e.getHe());
                        canvas.drawText(valHe, x, baseY, textPaint);
                    }
                }

                // 跨度
                for (int j = 0; j < 10; j++) {
                    // The span is drawn in the cell whose index equals it, so values outside 0..9
                    // are not shown.
                    float x = j * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + unit_width * 0.5f;
                    if (e.getKua() == j) {
                        String valSpan = String.valueOf(e.getKua());
                        canvas.drawText(valSpan, x, baseY, textPaint);
                    }
                }

                // 和尾
                for (int j = 0; j < 10; j++) {
                    // 和尾 uses the same placement with its own sub-column width.
                    float x = j * spanColumnWidthPerDigit + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width + spanColumnWidthPerDigit * 0.5f;
                    if (e.getWeihe() == j) {
                        String valSpan = String.valueOf(e.getWeihe());
                        canvas.drawText(valSpan, x, baseY, textPaint);
                    }
                }
            }

            // 表头
            float headerY = rowTextOffset + paddingTop / 2;

            // 各区 0-9 列号
            for (int i = 0; i < 10; ) {
                float x = i * unit_width + paddingLeft + column0Width + unit_width * 0.5f;
                // headerY places the 0–9 labels in the lower header band, which is one unitHeight
                // tall because paddingTop is two rows. The loop advances only through the index
                // drawNumberAndNext returns and ends once that index reaches 10.
                i = ChartPaintUtil.drawNumberAndNext(i, canvas, x, headerY, smallTextPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = i * unit_width + paddingLeft + column0Width + column1Width + unit_width * 0.5f;
                i = ChartPaintUtil.drawNumberAndNext(i, canvas, x, headerY, smallTextPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width + unit_width * 0.5f;
                i = ChartPaintUtil.drawNumberAndNext(i, canvas, x, headerY, smallTextPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width + unit_width * 0.5f;
                i = ChartPaintUtil.drawNumberAndNext(i, canvas, x, headerY, smallTextPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                // The 和值 zone gets no column labels; this loop starts past it by adding
                // column5Width.
                float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + unit_width * 0.5f;
                i = ChartPaintUtil.drawNumberAndNext(i, canvas, x, headerY, smallTextPaint, i, 1);
            }
            for (int i = 0; i < 10; ) {
                float x = i * unit_width + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width + unit_width * 0.5f;
                i = ChartPaintUtil.drawNumberAndNext(i, canvas, x, headerY, smallTextPaint, i, 1);
            }


            // 顶部标题
            float topY = topTextOffset;
            // Titles for 期数, 开奖号 and 和值 use topTextOffset, centered on the whole header. The
            // 10-cell zones use col2TextOffset, centered on the upper band.
            canvas.drawText("期数", paddingLeft * 0.5f, topY, headerTextPaint);
            canvas.drawText("开奖号", numberColumnWidthPerDigit * 7 / 2 + paddingLeft, topY, headerTextPaint);
            canvas.drawText("0-9分布", unit_width * 10 / 2 + paddingLeft + column0Width, col2TextOffset, textPaint);
            canvas.drawText("百位", unit_width * 10 / 2 + paddingLeft + column0Width + column1Width, col2TextOffset, textPaint);
            canvas.drawText("十位", unit_width * 10 / 2 + paddingLeft + column0Width + column1Width + column2Width, col2TextOffset, textPaint);
            canvas.drawText("个位", unit_width * 10 / 2 + paddingLeft + column0Width + column1Width + column2Width + column3Width, col2TextOffset, textPaint);
            canvas.drawText("和值", sumColumnWidthPerDigit * 1 / 2 + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width, topY, headerTextPaint);
            canvas.drawText("跨度", unit_width * 10 / 2 + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width, col2TextOffset, textPaint);
            canvas.drawText("和尾", unit_width * 10 / 2 + paddingLeft + column0Width + column1Width + column2Width + column3Width + column4Width + column5Width + column6Width, col2TextOffset, textPaint);
        }

        // Trend lines are drawn after the text, for each adjacent pair of rows i and i+1 with i up
        // to 98. A pair with a null entity is skipped.
        if (entities != null && entities.length >= 2) {
            for (int i = 0; i < 99; i++) {
                if (i < entities.length && i + 1 < entities.length) {
                    PaiLieSanEntity current = entities[i];
                    PaiLieSanEntity next = entities[i + 1];
                    if (current == null || next == null) {
                        continue;
                    }
                    // 百位
                    int current_n1 = current.getN1();
                    int next_n1 = next.getN1();
                    // Only differences over 1 get a segment. For example, 4 then 5 would put both
                    // facing edges at the same x, and equal values would cross them.
                    if (Math.abs(current_n1 - next_n1) > 1) {
                        // 15 units is the start of the 百位 zone (2 + 3 + 10). 十位 starts at 25, 个位
                        // at 35, 跨度 at 47 (after the 2-unit 和值) and 和尾 at 57. These constants must
                        // change if any zone width changes.
                        drawTrendSegment(current_n1, next_n1, i , 15, unit_width, canvas);
                    }
                    // 十位
                    int current_n2 = entities[i].getN2();
                    int next_n2 = entities[i + 1].getN2();
                    if (Math.abs(current_n2 - next_n2) > 1) {
                        drawTrendSegment(current_n2, next_n2, i , 25, unit_width, canvas);
                    }
                    // 个位
                    int current_n3 = entities[i].getN3();
                    int next_n3 = entities[i + 1].getN3();
                    if (Math.abs(current_n3 - next_n3) > 1) {
                        drawTrendSegment(current_n3, next_n3, i , 35, unit_width, canvas);
                    }
                    // 跨度
                    int current_kua = entities[i].getKua();
                    int next_kua = entities[i + 1].getKua();
                    if (Math.abs(current_kua - next_kua) > 1) {
                        drawTrendSegment(current_kua, next_kua, i , 47, unit_width, canvas);
                    }
                    // 和尾
                    int current_weihe = entities[i].getWeihe();
                    int next_weihe = entities[i + 1].getWeihe();
                    if (Math.abs(current_weihe - next_weihe) > 1) {
                        drawTrendSegment(current_weihe, next_weihe, i , 57, unit_width, canvas);
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read. The height comes from the width, so the view asks for 100
        // rows plus the header whatever height the parent offers.
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // 总共 67 个单位格
        float totalUnits = 67;
        unit_width = parentWidth / totalUnits;
        // Row height is width × 2.2058823 × 0.85 / 100, about 20.25 px for a 1080 px width, while
        // unit_width is then about 16.1 px.
        unitHeight = (parentWidth * 2.2058823f * 0.85f) / 100;
        paddingTop = unitHeight * 2;
        paddingLeft = unit_width * 2f;
        // 计算各区宽度
        column0Width = unit_width * 3;      // 开奖号：3格
        numberColumnWidthPerDigit = column0Width / 7;
        column1Width = unit_width * 10;     // 0-9分布：10格
        column2Width = unit_width * 10;     // 百位：10格
        column3Width = unit_width * 10;     // 十位：10格
        column4Width = unit_width * 10;     // 个位：10格
        column5Width = unit_width * 2;     // 和值：2格
        sumColumnWidthPerDigit = column5Width / 1;   // 和值列宽度
        column6Width = unit_width * 10;     // 跨度：10格
        column7Width = unit_width * 10;     // 和尾：10格
        spanColumnWidthPerDigit = column7Width / 10;  // 和尾每个子列宽度

        // 根据行高调整文字大小
        float dynamicTextSize = ChartPaintUtil.scaleTextSize(unitHeight, 0.80f, 22, 8);
        // Text size follows the row height, and the two small paints get 85% of it.
        textPaint.setTextSize(dynamicTextSize);
        headerTextPaint.setTextSize(dynamicTextSize);
        redTextPaint.setTextSize(dynamicTextSize);
        smallTextPaint.setTextSize(dynamicTextSize * 0.85f);
        redSmallTextPaint.setTextSize(dynamicTextSize * 0.85f);

        // 重新计算视图尺寸
        int measuredWidth = parentWidth;
        // For example, a 1080 px width gives paddingTop 40.5, truncated to 40, and a height of
        // about 40 + 2025. Math.max keeps at least 1 px of rows when the width is 0.
        int measuredHeight = (int) paddingTop + Math.max(1, (int) (unitHeight * 100));
        setMeasuredDimension(measuredWidth, measuredHeight);

        // 重新计算偏移量
        rowTextOffset = ChartPaintUtil.baselineOffset(textPaint, textPaint.descent(), 2, unitHeight / 2);

        // Computed after the text sizes above, because descent() depends on them.
        smallRowTextOffset = ChartPaintUtil.baselineOffset(smallTextPaint, smallTextPaint.descent(), 2, unitHeight / 2);

        // topTextOffset centers on the full header (paddingTop / 2), and col2TextOffset on its
        // upper band (paddingTop / 4).
        topTextOffset = ChartPaintUtil.baselineOffset(textPaint, textPaint.descent(), 2, paddingTop / 2);
        col2TextOffset = ChartPaintUtil.baselineOffset(textPaint, textPaint.descent(), 2, paddingTop / 2 / 2);
    }

    /**
     * Copies at most the first 100 items. Slots at or beyond the list size are cleared to null.
     * postInvalidate may be called from any thread.
     */
    public void setData(ArrayList<PaiLieSanEntity> entities) {
        // Cleared first so rows from an earlier, longer list are not drawn again.
        Arrays.fill(this.entities, null);
        // A null list throws NullPointerException. Entries past index 99 are read but not stored,
        // and stored elements are the list's own references.
        for (int i = 0; i < entities.size(); i++) {
            PaiLieSanEntity entity = entities.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        // The redraw runs later on the UI thread and reads the array as it is at that point.
        postInvalidate();
    }
}
