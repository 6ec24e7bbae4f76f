/*
 * Draws a trend table of up to 100 rows from stored entries, each holding five ball numbers. Each
 * row shows a period label, the five balls, their sum, a 20-cell grid for the values 1 to 20,
 * span, AC value, size ratio, parity ratio and consecutive count. onMeasure derives all column
 * widths from one unit of width/36.5 and all row heights from a fixed aspect ratio. It stores the
 * text sizes and baselines in fields that onDraw reads, so drawing relies on a measure pass having
 * run first. setData fills the shared entries array and asks for a redraw, and each row's figures
 * come from that row's entity getters.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5;

import a4.ViewStyler;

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
 * Slot i of entries is drawn in row i, and a null slot leaves its row empty apart from the grid.
 * The array length of 100 matches both the 100 rows laid out in onMeasure and the cap applied in
 * setData.
 */
public class ZJ20X5TrendView extends View {

    // 数据数组
    public final ZheJiang20Xuan5Entity[] entries = new ZheJiang20Xuan5Entity[100];

    // 画笔初始化
    public final Paint textPaint = new Paint();
    public final Paint boldTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint smallRedTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint pinkFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint borderPaint = new Paint();

    /**
     * Shared colours: two fills for shaded column bands, and one colour used by both the thin grid
     * lines and the thicker borders.
     */
    public static final int PINK_BACKGROUND = Color.parseColor("#FFEBEE");
    public static final int BLUE_BACKGROUND = Color.parseColor("#E8F0FE");
    public static final int GRAY_LINE = Color.parseColor("#E0E0E0");

    // 计算相关
    public float unitWidth;
    /**
     * All layout fields stay at zero until onMeasure runs, and onDraw reads them without
     * recomputing anything.
     */
    public float unitHeight;
    public float labelBaselineY;
    public float smallLabelBaselineY;
    public float headerHeight;
    public float headerBaselineY;
    public float subHeaderBaselineY;
    public float indexColumnWidth;
    public float numberColumnWidth;
    public float ballWidth;
    public float sumColumnWidth;
    public float distributionWidth;
    public float sumTextOffset;
    public float spanColumnWidth;
    public float acColumnWidth;
    public float sizeRatioColumnWidth;
    public float parityRatioColumnWidth;
    public float consecutiveColumnWidth;

    public ZJ20X5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint strokePaint = new Paint();

        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        ViewStyler.styleTextPaint(boldTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8F);
        boldTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // textPaint gets the bold typeface here as well, so all normal-size black and red text is
        // bold and only the two small paints keep the default weight.
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        redTextPaint.setColor(Color.RED);
        redTextPaint.setTextAlign(Paint.Align.CENTER);
        redTextPaint.setAntiAlias(true);
        redTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        smallTextPaint.setColor(Color.BLACK);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setAntiAlias(true);

        smallRedTextPaint.setColor(Color.RED);
        smallRedTextPaint.setTextAlign(Paint.Align.CENTER);
        smallRedTextPaint.setAntiAlias(true);

        gridPaint.setColor(GRAY_LINE);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        pinkFillPaint.setColor(PINK_BACKGROUND);
        pinkFillPaint.setStyle(Paint.Style.FILL);

        blueFillPaint.setColor(BLUE_BACKGROUND);
        blueFillPaint.setStyle(Paint.Style.FILL);

        borderPaint.setColor(GRAY_LINE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.FILL);

        strokePaint.setColor(Color.BLUE);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 各列宽度合计 36.5 个单位
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The nine column widths below add up to 36.5 units: 1.5 + 5 + 1.5 + 20 + 1.5 + 1.5 + 2 +
        // 2 + 1.5. For a width of 730 px, one unit is 20 px.
        unitWidth = width / 36.5f;
        // Height is about 1.875 times the width (2.2058823 * 0.85), shared by 100 rows. For 730 px
        // that gives 1368.75 px, so unitHeight is 13.6875 and headerHeight is 27.375.
        float height = 2.2058823f * width * 0.85f;  // 宽高比
        unitHeight = height / 100f;
        headerHeight = unitHeight * 2; // 标题高的2倍

        indexColumnWidth = unitWidth * 1.5f;
        numberColumnWidth = unitWidth * 5f;
        // With numberColumnWidth at 5 units, each ball cell is exactly one unit wide. The ball x
        // positions in onDraw use unitWidth directly and rely on this.
        ballWidth = numberColumnWidth / 5;
        distributionWidth = unitWidth * 20f;
        sumColumnWidth = unitWidth * 1.5f;
        // sumTextOffset equals sumColumnWidth, so half of it puts the sum text at the centre of
        // the sum column.
        sumTextOffset = sumColumnWidth / 1;
        spanColumnWidth = unitWidth * 1.5f;
        acColumnWidth = unitWidth * 1.5f;
        sizeRatioColumnWidth = unitWidth * 2f;
        parityRatioColumnWidth = unitWidth * 2f;
        consecutiveColumnWidth = unitWidth * 1.5f;

        // 文字大小
        float textSize = D1.ChartPaintUtil.fitTextSize(unitHeight, 0.8f, 22f, 8f);

        // Every text size is derived from unitHeight, so text scales with the row height. The
        // small paints get 85% of it and are used for the period labels and the 1 to 20
        // sub-header.
        textPaint.setTextSize(textSize);
        boldTextPaint.setTextSize(textSize);
        redTextPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        smallRedTextPaint.setTextSize(textSize * 0.85f);

        // The view height is the 100 rows plus the header, each truncated separately. At 730 px
        // wide: max(1, 1368) + 27 = 1395.
        int tableHeight = Math.max(1, (int) (unitHeight * 100)) + (int) headerHeight;
        setMeasuredDimension(width, tableHeight);

        // 计算基线位置
        labelBaselineY = D1.ChartPaintUtil.centerBaseline(textPaint, textPaint.descent(), 2f, unitHeight / 2);
        smallLabelBaselineY = D1.ChartPaintUtil.centerBaseline(smallTextPaint, smallTextPaint.descent(), 2f, unitHeight / 2);
        headerBaselineY = D1.ChartPaintUtil.centerBaseline(textPaint, textPaint.descent(), 2f, headerHeight / 2);
        // A quarter of the header height centres the distribution title in the upper half of the
        // header, above the split line at headerHeight / 2. The 1 to 20 labels fill the lower
        // half.
        subHeaderBaselineY = D1.ChartPaintUtil.centerBaseline(textPaint, textPaint.descent(), 2f, headerHeight / 2 / 2);
    }

    /**
     * Paints in layers, and later layers cover earlier ones: white background, then shaded bands
     * (ball column, the two halves of the distribution grid below the split, the AC column and the
     * parity column), then thin grid lines, then thicker column borders, then text. The header is
     * headerHeight tall, and row i starts at headerHeight + i * unitHeight.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // 绘制特定矩形区域
        // 蓝色区域 - 开奖号列
        canvas.drawRect(indexColumnWidth, 0, indexColumnWidth + numberColumnWidth, getHeight(), blueFillPaint);

        // 粉色区域 - 号码分布左半部分
        canvas.drawRect(indexColumnWidth + numberColumnWidth + sumColumnWidth, headerHeight / 2, indexColumnWidth + numberColumnWidth + sumColumnWidth + (distributionWidth / 2), getHeight(), pinkFillPaint);

        // 蓝色区域 - 号码分布右半部分
        canvas.drawRect(indexColumnWidth + numberColumnWidth + sumColumnWidth + (distributionWidth / 2), headerHeight / 2, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth, getHeight(), blueFillPaint);

        // 蓝色区域 - AC值列
        canvas.drawRect(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth, getHeight(), blueFillPaint);

        // 蓝色区域 - 奇偶比列
        canvas.drawRect(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth, getHeight(), blueFillPaint);

        // 绘制横线
        // 第1个标题横线
        canvas.drawLine(0, 0, unitWidth * 36.5f, 0, gridPaint);
        // 第2个标题横线
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth, headerHeight / 2, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth, headerHeight / 2, gridPaint);

        // 绘制竖线
        canvas.drawLine(0, 0, 0, unitHeight * 100 + headerHeight, gridPaint);

        // Six vertical lines at one-unit steps split the five ball cells. The float counter runs
        // 0, 1, …, 5.
        for (float i = 0; i <= 5; i++) {
            if (i == 5) {
                // Only the right edge of the ball column runs through the header. The inner
                // dividers start below it, so the column title spans all five cells.
                canvas.drawLine(indexColumnWidth + unitWidth * i, 0, indexColumnWidth + unitWidth * i, unitHeight * 100 + headerHeight, gridPaint);
            } else {
                canvas.drawLine(indexColumnWidth + unitWidth * i, headerHeight, indexColumnWidth + unitWidth * i, unitHeight * 100 + headerHeight, gridPaint);
            }
        }

        // 第1个标题竖线
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth, unitHeight * 100 + headerHeight, gridPaint);

        // Twenty-one lines bound the twenty distribution cells. They start at the header split so
        // the title above stays in one undivided cell.
        for (float i = 0; i <= 20; i++) {
            canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + i * unitWidth, headerHeight / 2, indexColumnWidth + numberColumnWidth + sumColumnWidth + i * unitWidth, unitHeight * 100 + headerHeight, gridPaint);
        }

        // 绘制网格和边框
        for (int i = 0; i <= 100; i++) {
            // Draws 101 horizontal lines, from the header bottom to the bottom of row 99.
            float y = headerHeight + i * unitHeight;
            canvas.drawLine(0, y, unitWidth * 36.5f, y, gridPaint);
        }

        // 第一列
        canvas.drawLine(indexColumnWidth, 0, indexColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第二列
        canvas.drawLine(indexColumnWidth + numberColumnWidth, 0, indexColumnWidth + numberColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第三列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第四列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第5列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第6列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第7列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 第8列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth, headerHeight + 100 * unitHeight, borderPaint);
        // 最后一列
        canvas.drawLine(indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth + consecutiveColumnWidth, 0, indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth + consecutiveColumnWidth, headerHeight + 100 * unitHeight, borderPaint);

        // 绘制表头
        if (entries != null) {
            // Text is drawn with centre alignment, so each header x is the column's left edge plus
            // half its width. For example, the ball column title sits at indexColumnWidth + 2.5
            // units.
            canvas.drawText("期数", indexColumnWidth * 0.5f, headerBaselineY, textPaint);
            canvas.drawText("开奖号", indexColumnWidth + ballWidth * 5 / 2, headerBaselineY, textPaint);
            canvas.drawText("和值", indexColumnWidth + numberColumnWidth + sumTextOffset * 1 / 2, headerBaselineY, textPaint);
            canvas.drawText("号码分布", indexColumnWidth + numberColumnWidth + sumColumnWidth + unitWidth * 20 / 2, subHeaderBaselineY, textPaint);
            canvas.drawText("跨度", indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + unitWidth * 1.5f / 2, headerBaselineY, textPaint);
            canvas.drawText("AC值", indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + unitWidth * 1.5f / 2, headerBaselineY, textPaint);
            canvas.drawText("大小比", indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + unitWidth * 2 / 2, headerBaselineY, textPaint);
            canvas.drawText("奇偶比", indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + unitWidth * 2 / 2, headerBaselineY, textPaint);
            canvas.drawText("连号", indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth + unitWidth * 1.5f / 2, headerBaselineY, textPaint);

            // Row text places use the small baseline for the period label and the normal one for
            // everything else.
            float smallNumberYOffset = smallLabelBaselineY;
            float largeNumberYOffset = labelBaselineY;

            // 绘制数字
            for (int i = 0; i < 100; i++) {
                // Rows with no entry are skipped, so fewer than 100 entries leaves the lower rows
                // blank but still ruled.
                if (i < entries.length) {
                    var entry = entries[i];
                    if (entry != null) {
                        // Only the last three digits of the period number are shown, zero-padded.
                        // 31001 shows as "001" and 7 as "007".
                        String thousandText = String.format("%03d", (entry.getNo() % 1000));
                        float x = unitWidth * 0.75f;
                        float y = smallNumberYOffset + unitHeight * i + headerHeight;

                        // Labels for periods ending in 0 are red, and so is any period whose last
                        // three digits are 001. 31230 and 31001 are red, while 31229 is black.
                        if (entry.getNo() % 10 == 0 || entry.getNo() % 1000 == 1) {
                            canvas.drawText(thousandText, x, y, smallRedTextPaint);
                        } else {
                            canvas.drawText(thousandText, x, y, smallTextPaint);
                        }

                        // A period ending in 001 also gets a thick border across the full width at
                        // its row top, which separates it from the row above.
                        if (entry.getNo() % 1000 == 1) {
                            canvas.drawLine(0, unitHeight * i + headerHeight, unitWidth * 36.5f, unitHeight * i + headerHeight, borderPaint);
                        }


                        // Everything after the period label uses the normal-size baseline.
                        y = largeNumberYOffset + unitHeight * i + headerHeight;

                        // 第一球
                        if (entry.getB1() >= 0) {
                            // Ball k is centred at indexColumnWidth + (k - 0.5) units, one unit
                            // per cell. The five blocks differ only in which ball and which offset
                            // they use.
                            float b1X = indexColumnWidth + unitWidth * 0.5f;
                            // A ball of 0 is not drawn, so a row of zeros shows an empty ball
                            // column.
                            if (entry.getB1() > 0)
                                canvas.drawText(String.valueOf(entry.getB1()), b1X, y, textPaint);
                        }
                        // 第二
                        if (entry.getB2() >= 0) {
                            float b1X = indexColumnWidth + unitWidth * 1.5f;
                            if (entry.getB2() > 0)
                                canvas.drawText(String.valueOf(entry.getB2()), b1X, y, textPaint);
                        }
                        // 第三
                        if (entry.getB3() >= 0) {
                            float b1X = indexColumnWidth + unitWidth * 2.5f;
                            if (entry.getB3() > 0)
                                canvas.drawText(String.valueOf(entry.getB3()), b1X, y, textPaint);
                        }
                        // 第四
                        if (entry.getB4() >= 0) {
                            float b1X = indexColumnWidth + unitWidth * 3.5f;
                            if (entry.getB4() > 0)
                                canvas.drawText(String.valueOf(entry.getB4()), b1X, y, textPaint);
                        }
                        // 第5
                        if (entry.getB5() >= 0) {
                            float b1X = indexColumnWidth + unitWidth * 4.5f;
                            if (entry.getB5() > 0)
                                canvas.drawText(String.valueOf(entry.getB5()), b1X, y, textPaint);
                        }

                        // 数字
                        for (int z = 1; z <= 20; z++) {
                            // Cell z is centred at the distribution start + (z - 0.5) units; for z
                            // = 3 that is 2.5 units in. The value is written only in cells that
                            // match one of the five balls.
                            float x2 = indexColumnWidth + numberColumnWidth + sumColumnWidth + ((z - 0.5f) * unitWidth);
                            // 查看相同的球
                            if (entry.getB1() == z || entry.getB2() == z || entry.getB3() == z || entry.getB4() == z || entry.getB5() == z) {
                                // A matched value turns red when it appears in the entry's
                                // lightList; a null list means no highlights.
                                if (entry.getLightList() != null && entry.getLightList().contains(z)) {
                                    canvas.drawText(String.valueOf(z), x2, y, redTextPaint);
                                } else {
                                    canvas.drawText(String.valueOf(z), x2, y, textPaint);
                                }
                            }
                        }

                        // Sum, span, AC, size ratio, parity ratio and consecutive count are drawn
                        // only if at least one ball is above zero. Each value is centred in its
                        // column the same way as its header.
                        if (entry.getB1() > 0 || entry.getB2() > 0 || entry.getB3() > 0
                                || entry.getB4() > 0 || entry.getB5() > 0) {

                            canvas.drawText(entry.getHeZhi(), indexColumnWidth + numberColumnWidth + sumTextOffset * 1 / 2, y, textPaint);

                            canvas.drawText(entry.getKuaDu(), indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + unitWidth * 1.5f / 2, y, textPaint);

                            canvas.drawText(entry.getAC(), indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + unitWidth * 1.5f / 2, y, textPaint);

                            canvas.drawText(entry.getDaXiaoBi(), indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + unitWidth * 2 / 2, y, textPaint);

                            canvas.drawText(entry.getJuOuBi(), indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + unitWidth * 2 / 2, y, textPaint);

                            canvas.drawText(entry.getLianHao(), indexColumnWidth + numberColumnWidth + sumColumnWidth + distributionWidth + spanColumnWidth + acColumnWidth + sizeRatioColumnWidth + parityRatioColumnWidth + unitWidth * 1.5f / 2, y, textPaint);
                        }
                    }
                }
            }

            // 绘制二级标题
            float y = labelBaselineY + (headerHeight / 2);
            // These are the 1 to 20 labels in the lower half of the header, placed at the same x
            // centres as the distribution cells.
            for (int i = 1; i <= 20; i++) {
                float x2 = indexColumnWidth + numberColumnWidth + sumColumnWidth + ((i - 0.5f) * unitWidth);
                canvas.drawText(String.valueOf(i), x2, y, smallTextPaint);
            }
        }
    }

    /**
     * data must not be null. Only its first 100 items are kept, in list order, and later items are
     * ignored.
     */
    public void setData(ArrayList<ZheJiang20Xuan5Entity> data) {
        // Clearing first ensures a shorter list does not leave rows from earlier data on screen.
        Arrays.fill(entries, null);
        for (int i = 0; i < data.size(); i++) {
            var _data = data.get(i);
            if (i < 100) {
                entries[i] = _data;
            }
        }

        // postInvalidate schedules a redraw and may be called from outside the UI thread.
        postInvalidate();
    }
}
