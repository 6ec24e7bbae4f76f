/*
 * Draws a fixed 100-row trend table of DaLeTouEntity rows: a label column of issue numbers, 35
 * front columns and 12 back columns, with each draw's values written in the columns that match
 * them. onDraw relies on sizes, text sizes and baselines that only onMeasure sets, all derived
 * from the measured width. The view's height follows from that width and ignores the parent's
 * height spec. setData copies up to 100 entities into a fixed array and requests a redraw. onDraw
 * paints backgrounds, grid lines, data rows and then the two-level header text.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.daletou;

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

public class DLTTrendView extends View {

    public final Paint numberPaint = new Paint();         // 主要数字画笔
    public final Paint headerPaint = new Paint();         // 表头文字画笔
    public final Paint hitPaint = new Paint();            // 命中/高亮文字画笔
    public final Paint labelPaint = new Paint();          // 左侧期号画笔 (黑色)
    public final Paint labelRedPaint = new Paint();       // 左侧期号画笔 (红色)
    public final Paint gridPaint = new Paint();           // 网格线画笔
    public final Paint backgroundPaint = new Paint();     //背景画笔
    public final Paint highlightPaint = new Paint();      //后区背景
    public final Paint stripePaint = new Paint();         // 隔列
    public final Paint markerPaint = new Paint();         // 分隔线画笔

    // 数据源
    public final DaLeTouEntity[] entities = new DaLeTouEntity[100];

    // 布局参数
    public float columnWidth; // 列宽
    public float rowHeight;   // 行高
    public float headerHeight; // 表头高度
    public float leftMargin;   // 左侧间距 (期号列宽)

    // 预计算Y坐标
    public float rowTextBaseline;  // 数据行的基线矫正值
    public float labelBaseline;    // 期号的基线矫正值
    public float periodLabelY;     // 固定表头"期数"的Y
    public float areaLabelY;       // "前区"、"后区"分布的Y

    /**
     * Added to leftMargin, this gives the x where the back area starts, which is the same x as the
     * separator drawn at 36.5 columns.
     */
    public float columnSum27; // 前区宽度 (35列)
    public float columnSum12; // 后区宽度 (12列)

    public static final int COLOR_PINK = Color.parseColor("#FFEBEE");
    public static final int COLOR_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRAY = Color.parseColor("#E0E0E0");

    public DLTTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint markerLineP = new Paint();

        // 初始化画笔
        Paint.Align align = Paint.Align.CENTER;
        // Centre alignment makes every drawText x below the horizontal centre of its column.
        ViewStyler.styleText(Color.BLACK, align, numberPaint, true);
        ChartPaintUtil.styleTextPaint(Color.RED, align, hitPaint, true);
        ViewStyler.styleHeaderText(headerPaint, align, true, Color.BLACK, 0.8f);
        ViewStyler.styleLabelText(hitPaint, ChartPaintUtil.applyTextStyle(1, headerPaint, 1, numberPaint, 1), labelPaint, align, true);
        ViewStyler.colorAndStyleText(labelPaint, Color.BLACK, labelRedPaint, align, true);
        // Whatever colour the shared styling call assigned, red is set last for this paint.
        labelRedPaint.setColor(Color.RED);

        gridPaint.setColor(COLOR_GRAY);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.styleStrokeAndColor(gridPaint, style, 1.0f, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(style);

        highlightPaint.setColor(COLOR_PINK);
        highlightPaint.setStyle(style);

        ViewStyler.styleFillAndColor(stripePaint, COLOR_BLUE, style, markerPaint, COLOR_GRAY);
        ViewStyler.styleStrokeAndColor(markerPaint, style, 2.0f, markerLineP, Color.BLUE);
        ViewStyler.styleStroke(markerLineP, Paint.Style.STROKE, 2.0f, true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        // A full-area white fill comes first, and everything after is painted over it.
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // 前区交替底色
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 0.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 1.0f, leftMargin), getHeight(), stripePaint);
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 1.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 2.0f, leftMargin), getHeight(), backgroundPaint);
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 2.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 3.0f, leftMargin), getHeight(), stripePaint);
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 3.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 4.0f, leftMargin), getHeight(), backgroundPaint);
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 4.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 5.0f, leftMargin), getHeight(), stripePaint);
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 5.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 6.0f, leftMargin), getHeight(), backgroundPaint);
        canvas.drawRect(ViewStyler.columnOffset(columnSum27, 7.0f, 6.0f, leftMargin), headerHeight / 2f, ViewStyler.columnOffset(columnSum27, 7.0f, 7.0f, leftMargin), getHeight(), stripePaint);

        // 后区背景
        canvas.drawRect(leftMargin + columnSum27, 0, leftMargin + columnSum27 + columnSum12, getHeight(), highlightPaint);

        // 48.5 columns equal the measured width, and 100 rows make up the data area below the
        // header.
        float tableWidth = columnWidth * 48.5f;
        float tableHeight = rowHeight * 100.0f;

        canvas.drawLine(0, 0, tableWidth, 0, gridPaint);
        // This line starts at leftMargin, so the 期数 cell stays one cell the full header height.
        canvas.drawLine(leftMargin, headerHeight / 2f, tableWidth, headerHeight / 2f, gridPaint);
        canvas.drawLine(0, 0, 0, tableHeight + headerHeight, gridPaint);
        canvas.drawLine(leftMargin, 0, leftMargin, tableHeight + headerHeight, gridPaint);

        // 垂直网格线
        for (int i = 0; i <= 35; i++) {
            // 36 lines bound the 35 front columns. They start at mid-header, leaving the upper
            // half open for the area title.
            float x = leftMargin + i * columnWidth;
            canvas.drawLine(x, headerHeight / 2f, x, tableHeight + headerHeight, gridPaint);
        }

        for (int i = 0; i <= 12; i++) {
            float x = columnSum27 + (i * columnWidth + leftMargin);
            canvas.drawLine(x, headerHeight / 2f, x, tableHeight + headerHeight, gridPaint);
        }

        // 水平网格线
        for (int i = 0; i <= 100; i++) {
            // 101 lines bound the 100 rows, shifted down by the header height.
            float y = i * rowHeight + headerHeight;
            canvas.drawLine(0, y, tableWidth, y, gridPaint);
        }

        // 前后区分隔竖线
        float cutX = columnWidth * 36.5f;
        // cutX is 1.5 + 35 columns, the front/back boundary; the separator spans the header and
        // all rows.
        float cutBottom = rowHeight * 100.0f + headerHeight;
        canvas.drawLine(cutX, 0, cutX, cutBottom, markerPaint);

        if (entities == null) return;

        // 绘制数据行
        for (int i = 0; i < 100; i++) {
            // Slots that setData left null are skipped, so fewer than 100 draws leave blank rows
            // at the bottom.
            if (i >= entities.length || entities[i] == null) continue;

            DaLeTouEntity data = entities[i];

            // 绘制期号num
            String text = String.format("%03d", data.getNo() % 1000);
            // The label is the last three digits of getNo, zero-padded: 12345 gives 345 and 12003
            // gives 003. It is centred at 0.75 columns, the middle of the 1.5-column label area.
            float textX0 = columnWidth * 0.75f;
            float textY0 = rowHeight * i + labelBaseline + headerHeight;

            // Numbers ending in 0 or in 001 are drawn red, for example 12340 and 12001; 12001 also
            // gets the marker line below.
            if (data.getNo() % 10 == 0 || data.getNo() % 1000 == 1) {
                canvas.drawText(text, textX0, textY0, labelRedPaint);
            } else {
                canvas.drawText(text, textX0, textY0, labelPaint);
            }

            // 新一年开始
            if (data.getNo() % 1000 == 1) {
                // The marker line runs along the row's top edge across the full 48.5-column width.
                canvas.drawLine(0, rowHeight * i + headerHeight, columnWidth * 48.5f, rowHeight * i + headerHeight, markerPaint);
            }

            // 绘制号码
            float y = rowHeight * i + rowTextBaseline + headerHeight;
            // 前区
            for (int k = 1; k <= 35; k++) {
                // Front column k, counted from 1, is centred at leftMargin + (k − 0.5) columns.
                float x = leftMargin + (k - 0.5f) * columnWidth;

                // A number is written only if one of b1 to b5 equals it, so a value outside 1..35
                // is never drawn.
                if (data.getB1() == k || data.getB2() == k || data.getB3() == k || data.getB4() == k || data.getB5() == k) {
                    // With no light list, every front number uses numberPaint; otherwise numbers
                    // in the list use hitPaint.
                    if (data.getLightList() != null) {
                        if (data.getLightList().contains(k)) {
                            canvas.drawText(String.valueOf(k), x, y, hitPaint);
                        } else {
                            canvas.drawText(String.valueOf(k), x, y, numberPaint);
                        }
                    } else {
                        canvas.drawText(String.valueOf(k), x, y, numberPaint);
                    }
                }
            }

            // 后区
            for (int k = 1; k <= 12; k++) {
                // Back column k is centred the same way but shifted right by the 35-column front
                // width.
                float x = (k - 0.5f) * columnWidth + leftMargin + columnSum27;
                // Only r1 and r2 are drawn, always with numberPaint, and values outside 1..12
                // never appear.
                if (data.getR1() == k || data.getR2() == k) {
                    canvas.drawText(String.valueOf(k), x, y, numberPaint);
                }
            }
        }

        // 表头数字
        float y = rowTextBaseline + headerHeight / 2f;

        // headerHeight / 2 equals one rowHeight, so the lower header half is laid out like a data
        // row, using rowTextBaseline.
        for (int k = 1; k <= 35; k++) {
            float x = leftMargin + (k - 0.5f) * columnWidth;
            canvas.drawText(String.valueOf(k), x, y, numberPaint);
        }

        for (int k = 1; k <= 12; k++) {
            float x = columnSum27 + ((k - 0.5f) * columnWidth + leftMargin);
            canvas.drawText(String.valueOf(k), x, y, numberPaint);
        }

        // 表头
        canvas.drawText("期数", leftMargin / 2f, periodLabelY, headerPaint);

        // The titles are centred over their areas in the upper header half: the front title at
        // leftMargin + 17.5 columns and the back title at leftMargin + 35 + 6 columns.
        canvas.drawText("前区分布", columnWidth * 35 / 2f + leftMargin, areaLabelY, numberPaint);
        canvas.drawText("后区分布", columnWidth * 12 / 2f + leftMargin + columnSum27, areaLabelY, numberPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 共48.5列：期号列1.5 + 前区35 + 后区12
        columnWidth = width / 48.5f;
        // For a 970 px width: columnWidth is 20, leftMargin 30, front width 700 and back width
        // 240.
        leftMargin  = columnWidth * 1.5f;

        columnSum27 = columnWidth * 35;
        columnSum12 = columnWidth * 12;

        // 2.2058823 × 0.85 is about 1.875, so the 100 rows take about 1.875 × width. For 970 px,
        // rowHeight is about 18.19 and headerHeight about 36.38.
        rowHeight = 2.2058823f * width * 0.85f / 100.0f;
        headerHeight = rowHeight * 2f;

        // 设置文字大小 (颜色在构造函数中设定，这里只设大小)
        float textSize = ChartPaintUtil.scaledTextSize(rowHeight, 0.85f, 22.0f, 8.0f);

        // Sizes must be set before the baselines below, because those read each paint's descent;
        // labels use 85% of the number size.
        numberPaint.setTextSize(textSize);
        headerPaint.setTextSize(textSize);
        hitPaint.setTextSize(textSize);
        labelPaint.setTextSize(textSize * 0.85f);
        labelRedPaint.setTextSize(textSize * 0.85f);

        // Height is the truncated 100-row height, at least 1, plus the truncated header height;
        // for 970 px that is 1818 + 36 = 1854.
        setMeasuredDimension(width, Math.max(1, (int) (rowHeight * 100.0f)) + (int) headerHeight);

        // 计算所有文本的 Y 坐标
        rowTextBaseline = ChartPaintUtil.centeredBaseline(numberPaint, numberPaint.descent(), 2.0f, rowHeight / 2f);
        // labelPaint has a smaller size, so it gets its own row baseline.
        labelBaseline = ChartPaintUtil.centeredBaseline(labelPaint, labelPaint.descent(), 2.0f, rowHeight / 2f);

        // 固定表头的 Y
        periodLabelY = ChartPaintUtil.centeredBaseline(numberPaint, numberPaint.descent(), 2.0f, headerHeight / 2f);
        // Centred on headerHeight / 4, the middle of the upper header half, whereas periodLabelY
        // is centred on the whole header height.
        areaLabelY = ChartPaintUtil.centeredBaseline(numberPaint, numberPaint.descent(), 2.0f, headerHeight / 2f / 2f);
    }

    public void setData(ArrayList<DaLeTouEntity> data) {
        // Clearing first keeps old draws out of slots beyond the new list's size.
        Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            DaLeTouEntity item = data.get(i);
            // Items past index 99 are dropped, and order is kept, so item 0 becomes the top row.
            if (i < entities.length) {
                entities[i] = item;
            }
        }
        // postInvalidate may be called from a non-UI thread; the redraw then runs on the UI
        // thread.
        postInvalidate();
    }
}
