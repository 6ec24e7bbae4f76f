/*
 * Draws a fixed 100-row trend table for draws of seven numbers from 1 to 36, with the period
 * column, the seven drawn numbers, a 36-column distribution grid and columns of per-draw
 * statistics. onMeasure derives every size field from the measured width alone, and onDraw reads
 * those fields, so drawing depends on a measure pass having run first. setData copies up to 100
 * entities into the fixed slot array and requests a redraw. onDraw works in layers: the
 * background, the tinted column bands, the thin grid lines, the thick borders, each row's
 * contents, and the header labels last so they sit on top.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7;

import util.ChartPaintUtil;
import style.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GD36X7TrendView extends View {
    /**
     * Paints are configured once in the constructor; only their text sizes are set later, in
     * onMeasure, because those scale with row height.
     */
    public final Paint numberPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint hitPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint redFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint borderPaint = new Paint();

    /** 红色区域底色 */
    public static final int RED_BG_COLOR = Color.parseColor("#FFEBEE");

    /** 蓝色区域底色 */
    public static final int BLUE_BG_COLOR = Color.parseColor("#E8F0FE");

    /** 表格线颜色（淡灰色，细分隔） */
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    /**
     * Fixed at 100 slots, one per drawn row; null slots are drawn as empty rows. setData writes
     * from index 0 and clears the slots after the new list.
     */
    public final GuangDong36Xuan7Entity[] entities;
    // 网格尺寸
    public float cellWidth;
    /**
     * Every geometry field from here down is overwritten by onMeasure from the view width; until
     * then they are 0 and onDraw draws the table collapsed to nothing.
     */
    public float rowHeight;
    public float headerHeight;
    public float leftMargin;
    public float firstColumnWidth;
    public float unitWidth; // 开奖结果单列宽
    public float mainWidth; // 中间网格宽度
    public float acWidth;
    public float bigSmallWidth;
    public float oddEvenWidth;
    public float tailWidth;
    public float tailGap;
    public float sectionGap;

    /**
     * Baselines measured from the top of a row (rowTextOffset, labelBaseline) or of the header
     * (headerBaseline, titleBaseline), so onDraw only has to add the row's y offset.
     */
    public float rowTextOffset;
    public float headerBaseline;
    public float titleBaseline;
    public float labelBaseline;
    public float smallGapWidth;


    /**
     * Builds the 100-slot entity array and styles every paint; no size is known yet, so text sizes
     * wait for onMeasure.
     */
    public GD36X7TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint tailGapPaint = new Paint();
        // The array is created once and is final; setData only overwrites its slots, so onDraw
        // always indexes a 100-slot array.
        this.entities = new GuangDong36Xuan7Entity[100];
        // 初始化画笔
        ViewStyler.applyTextStyle(Color.BLACK, Paint.Align.CENTER, numberPaint, true);
        ViewStyler.applyHeaderStyle(headerPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);
        hitPaint.setColor(Color.RED);
        hitPaint.setTextAlign(Paint.Align.CENTER);
        hitPaint.setAntiAlias(true);
        numberPaint.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        headerPaint.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));

        ViewStyler.applyLabelStyle(hitPaint, android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD), smallTextPaint, Paint.Align.CENTER, true);
        ViewStyler.applyNumberStyle(smallTextPaint, Color.BLACK, redTextPaint,Paint.Align.CENTER, true);
        redTextPaint.setColor(Color.RED);
        gridPaint.setColor(GRID_COLOR);

        ViewStyler.applyStrokeStyle(gridPaint, Paint.Style.FILL, 1f, backgroundPaint, Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        redFillPaint.setColor(RED_BG_COLOR);
        redFillPaint.setStyle(Paint.Style.FILL);
        ViewStyler.applyFillStyle(blueFillPaint, BLUE_BG_COLOR, Paint.Style.FILL, borderPaint, GRID_COLOR);
        ViewStyler.applyStrokeStyle(borderPaint, Paint.Style.FILL, 2f, tailGapPaint, Color.BLUE);
        ViewStyler.applyOutline(tailGapPaint, Paint.Style.STROKE, 2f, true);
    }


    /**
     * Layout across the width: leftMargin (period) | firstColumnWidth (seven drawn numbers) |
     * sectionGap (sum column) | mainWidth (36 number cells) | acWidth | bigSmallWidth |
     * oddEvenWidth | tailWidth | tailGap.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 底色
        canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), backgroundPaint);
        float tVocalWidth = leftMargin;
        float tVocalWidth2 = firstColumnWidth;
        float tVocalGap = sectionGap;
        float oddEvenX = bigSmallWidth;
        float h = this.headerHeight;
        float w = mainWidth;
        // Tinted bands run from the top to the bottom of the view, one per column group; each
        // band's left edge is the running sum of the widths before it.
        canvas.drawRect(0 + tVocalWidth, 0f, tVocalWidth + tVocalWidth2, getHeight(), blueFillPaint);
        // The 36 number cells are tinted red for the first 18 and blue for the last 18. These two
        // bands start at headerHeight / 2, so the top half of the header stays white for the
        // title.
        canvas.drawRect(tVocalWidth + tVocalWidth2 + tVocalGap, h / 2, w / 2 + (tVocalWidth + tVocalWidth2 + tVocalGap), getHeight(), redFillPaint);
        canvas.drawRect(tVocalWidth + tVocalWidth2 + tVocalGap + w / 2, h / 2, (tVocalWidth + tVocalWidth2 + tVocalGap + w), getHeight(), blueFillPaint);
        canvas.drawRect(tVocalWidth + tVocalWidth2 + tVocalGap + w + acWidth, 0f, ViewStyler.sumLayout(tVocalWidth, tVocalWidth2, tVocalGap, w, acWidth) + oddEvenX, getHeight(), blueFillPaint);
        canvas.drawRect(tVocalWidth + tVocalWidth2 + tVocalGap + w + acWidth + oddEvenX + this.oddEvenWidth, 0f, tVocalWidth + tVocalWidth2 + tVocalGap + w + acWidth + oddEvenX + this.oddEvenWidth + this.tailWidth, getHeight(), blueFillPaint);
        // 网格线
        float w54 = cellWidth * 54.5f;
        // A table height of 100 rows. Horizontal grid lines span 54.5 cells, which matches the
        // width set in onMeasure.
        float h100 = rowHeight * 100f;
        Paint g = gridPaint;
        canvas.drawLine(0, 0, w54, 0, g);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap, headerHeight / 2, leftMargin + firstColumnWidth + sectionGap + mainWidth, headerHeight / 2, g);
        canvas.drawLine(0f, 0f, 0f, h100 + headerHeight, g);
        // Eight lines bound the seven drawn-number cells. Only the closing line at col 7 rises
        // through the header; the others start below it, so the header label spans all seven
        // cells.
        for (int col = 0; col <= 7; col++) {
            float x = leftMargin + col * cellWidth;
            if (col == 7) {
                canvas.drawLine(leftMargin + 7f * cellWidth, 0, leftMargin + 7f * cellWidth, h100 + headerHeight, g);
            } else {
                canvas.drawLine(x, headerHeight, x, h100 + headerHeight, g);
            }
        }
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap, 0f, leftMargin + firstColumnWidth + sectionGap, h100 + headerHeight, g);
        // 37 lines bound the 36 number cells. They start at headerHeight / 2 so that the title row
        // above the 1–36 labels stays undivided.
        for (int col = 0; col <= 36; col++) {
            float x = leftMargin + col * cellWidth + firstColumnWidth + sectionGap;
            canvas.drawLine(x, headerHeight / 2, x, h100 + headerHeight, g);
        }
        // 101 lines, from the header's bottom edge to the bottom edge of row 100.
        for (int row = 0; row <= 100; row++) {
            float y = headerHeight + row * rowHeight;
            canvas.drawLine(0, y, w54, y, g);
        }
        // 画表格边框
        float h100l = 100 * rowHeight;
        float leftPos = leftMargin;
        float topPos = headerHeight + h100l;
        Paint paint = borderPaint;
        // The thicker borderPaint marks each column-group boundary, recomputed as the same running
        // sums used for the tinted bands.
        canvas.drawLine(leftPos, 0, leftPos, topPos, paint);
        canvas.drawLine(leftPos + firstColumnWidth, 0, leftPos + firstColumnWidth, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap, 0f, leftMargin + firstColumnWidth + sectionGap, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap + mainWidth, 0f, leftMargin + firstColumnWidth + sectionGap + mainWidth, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth, 0f, leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth, 0f, leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth + oddEvenWidth, 0f, leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth + oddEvenWidth, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth + oddEvenWidth + tailWidth, 0f, leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth + oddEvenWidth + tailWidth, h100l + headerHeight, paint);
        canvas.drawLine(leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth + oddEvenWidth + tailWidth + tailGap, 0f, leftMargin + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth + oddEvenWidth + tailWidth + tailGap, h100l + headerHeight, paint);
        if (entities == null) return;
        // Center x positions shared by row values and header labels, so each label lines up over
        // its column.
        float periodCenterX = leftMargin * 0.5f;
        float markCenterX = leftMargin + unitWidth * 7f / 2;
        float heZhiCenterX = leftMargin + smallGapWidth * 1f / 2 + firstColumnWidth;
        float numCenterX = leftMargin + cellWidth * 36f / 2 + firstColumnWidth + sectionGap;
        float rateCenterX = leftMargin + cellWidth * 1.5f / 2 + firstColumnWidth + sectionGap + mainWidth;
        float acCenterX = rateCenterX + acWidth;
        float compareCenterX = leftMargin + cellWidth * 2f / 2 + firstColumnWidth + sectionGap + mainWidth + acWidth + bigSmallWidth;
        float oddEvenCenterX = compareCenterX + oddEvenWidth;
        float connectCenterX = bigSmallWidth + acCenterX + oddEvenWidth + tailWidth;

        // Slot index equals row index; a null slot leaves its row blank but keeps its grid.
        for (int row = 0; row < 100; row++) {
            if (row >= entities.length || entities[row] == null) continue;
            GuangDong36Xuan7Entity p = entities[row];

            // Only the last three digits are shown, zero-padded: number 2024123 gives "123", and
            // 2024007 gives "007".
            String periodText = String.format("%03d", p.getNo() % 1000);
            float periodTextX = 0.75f * cellWidth;
            float periodBaseline = row * rowHeight + labelBaseline + headerHeight;
            // Periods ending in 0 and the first period of each thousand (last digits 001) use the
            // red paint; for example 120 and 001 are red, while 123 is black.
            if (p.getNo() % 10 == 0 || p.getNo() % 1000 == 1) {
                canvas.drawText(periodText, periodTextX, periodBaseline, redTextPaint);
            } else {
                canvas.drawText(periodText, periodTextX, periodBaseline, smallTextPaint);
            }

            // 分隔线
            if (p.getNo() % 1000 == 1) {
                // A thick line above a period ending in 001 marks where a new thousand-block of
                // period numbers starts.
                canvas.drawLine(0, row * rowHeight + headerHeight, cellWidth * 54.5f, row * rowHeight + headerHeight, paint);
            }

            // rowTextOffset centers the number text vertically within its row.
            float textBaseline = row * rowHeight + rowTextOffset + headerHeight;
            float markCellWidth = cellWidth;
            float centerX;
            // A negative value leaves that cell empty. The seven drawn numbers fill cell centers
            // at 0.5 to 6.5 cell widths from leftMargin.
            if (p.getB1() >= 0) {
                centerX = markCellWidth * 0.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB1()), centerX, textBaseline, numberPaint);
            }
            if (p.getB2() >= 0) {
                centerX = markCellWidth * 1.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB2()), centerX, textBaseline, numberPaint);
            }
            if (p.getB3() >= 0) {
                centerX = markCellWidth * 2.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB3()), centerX, textBaseline, numberPaint);
            }
            if (p.getB4() >= 0) {
                centerX = markCellWidth * 3.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB4()), centerX, textBaseline, numberPaint);
            }
            if (p.getB5() >= 0) {
                centerX = markCellWidth * 4.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB5()), centerX, textBaseline, numberPaint);
            }
            if (p.getB6() >= 0) {
                centerX = markCellWidth * 5.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB6()), centerX, textBaseline, numberPaint);
            }
            if (p.getB7() >= 0) {
                centerX = markCellWidth * 6.5f + leftMargin;
                canvas.drawText(String.valueOf(p.getB7()), centerX, textBaseline, numberPaint);
            }

            // Number n is centered at (n - 0.5) cells into the distribution area; for example, 5
            // lands at 4.5 cellWidth after leftMargin + firstColumnWidth + sectionGap.
            for (int num = 1; num <= 36; num++) {
                float numCellCenterX = (num - 0.5f) * cellWidth + leftMargin + firstColumnWidth + sectionGap;
                if (p.getB1() == num || p.getB2() == num || p.getB3() == num || p.getB4() == num || p.getB5() == num || p.getB6() == num || p.getB7() == num) {
                    // A drawn number is red (hitPaint) when it is also in the entity's light list;
                    // otherwise it is black.
                    if ((p.getLightList() != null) && (p.getLightList().contains(num))) {
                        canvas.drawText(String.valueOf(num), numCellCenterX, textBaseline, hitPaint);
                    } else {
                        canvas.drawText(String.valueOf(num), numCellCenterX, textBaseline, numberPaint);
                    }
                }
            }
            // The statistics columns are filled only when at least one of the first five numbers
            // is positive, so a row that has only the placeholder values of 0 or below shows none.
            if (p.getB1() > 0 || p.getB2() > 0 || p.getB3() > 0 || p.getB4() > 0 || p.getB5() > 0) {
                canvas.drawText(String.valueOf(p.getHeZhi()), heZhiCenterX, textBaseline, numberPaint);
                canvas.drawText(String.valueOf(p.getKuaDu()), rateCenterX, textBaseline, numberPaint);
                canvas.drawText(String.valueOf(p.getAC()), acCenterX, textBaseline, numberPaint);
                canvas.drawText(String.valueOf(p.getDaXiaoBi()), compareCenterX, textBaseline, numberPaint);
                canvas.drawText(String.valueOf(p.getJuOuBi()), oddEvenCenterX, textBaseline, numberPaint);
                canvas.drawText(String.valueOf(p.getLianHao()), connectCenterX, textBaseline, numberPaint);
            }
        }

        // 号码分布表头（1-36）
        float rowsY = rowTextOffset + headerHeight / 2;
        // drawTitle returns the next number to label, and the loop advances only through that
        // return value, so it must return a larger value each time or the loop never ends.
        int num = 1;
        while (num <= 36) {
            float amountCellCenterX = (num - 0.5f) * cellWidth + leftMargin + firstColumnWidth + sectionGap;
            num = ChartPaintUtil.drawTitle(num, canvas, amountCellCenterX, rowsY, smallTextPaint, num, 1);
        }
        // Header labels are drawn after the rows and the fills so that nothing covers them.
        canvas.drawText("期数", periodCenterX, headerBaseline, headerPaint);
        canvas.drawText("号码分布", numCenterX, titleBaseline,  numberPaint);
        canvas.drawText("开奖结果", markCenterX, headerBaseline, numberPaint);
        canvas.drawText("和值", heZhiCenterX, headerBaseline, headerPaint);
        canvas.drawText("跨度", rateCenterX, headerBaseline, headerPaint);
        canvas.drawText("AC值", acCenterX, headerBaseline, headerPaint);
        canvas.drawText("大小比", compareCenterX, headerBaseline, headerPaint);
        canvas.drawText("奇偶比", oddEvenCenterX, headerBaseline, headerPaint);
        canvas.drawText("连号", connectCenterX, headerBaseline, headerPaint);
    }

    /**
     * Only the width spec is read; the height is derived from the width, so the view always keeps
     * the table's aspect ratio.
     */
    @Override
    public final void onMeasure(int widthMeaSpec, int heightMeExcSpec) {
        int width = View.MeasureSpec.getSize(widthMeaSpec);
        // The total width is 54.5 cell units: 1.5 + 7 + 1.5 + 36 + 1.5 + 1.5 + 2 + 2 + 1.5. At
        // 1090 px, cellWidth is 20.
        cellWidth = width / 54.5f;
        // At a width of 1090, rowHeight = 2.2058823 × 1090 × 0.85 / 100 ≈ 20.44 px and
        // headerHeight ≈ 40.88 px.
        rowHeight = 2.2058823f * width * 0.85f / 100f;
        headerHeight = rowHeight * 2f;
        leftMargin = cellWidth * 1.5f;
        firstColumnWidth = cellWidth * 7f;
        unitWidth = firstColumnWidth / 7f;
        // 号码分布区域占36个单元格宽度
        mainWidth = cellWidth * 36f;
        sectionGap = cellWidth * 1.5f;
        smallGapWidth = sectionGap / 1f;
        acWidth = cellWidth * 1.5f;
        bigSmallWidth = cellWidth * 1.5f;
        oddEvenWidth = cellWidth * 2f;
        tailWidth = cellWidth * 2f;
        tailGap = cellWidth * 1.5f;
        // The base text size follows rowHeight. Period labels use 0.85 of it, so the three digits
        // fit in the 1.5-cell margin.
        float size = ChartPaintUtil.computeTextSize(rowHeight, 0.75f, 22f, 8f);
        numberPaint.setTextSize(size);
        headerPaint.setTextSize(size);
        hitPaint.setTextSize(size);
        smallTextPaint.setTextSize(size * 0.85f);
        redTextPaint.setTextSize(size * 0.85f);
        // The 100 rows plus the header; for 1090 px this is 2043 + 40 = 2083 px. The max keeps the
        // row part at least 1 px when the width is 0.
        int height = Math.max(1, (int) (rowHeight * 100)) + (int) headerHeight;
        setMeasuredDimension(width, height);
        // The baselines are computed after the text sizes are set, because they depend on each
        // paint's current font metrics.
        rowTextOffset = ChartPaintUtil.alignTextBaseline(numberPaint, numberPaint.descent(), 2, rowHeight / 2);
        rowTextOffset = ChartPaintUtil.alignTextBaseline(headerPaint, headerPaint.descent(), 2, rowHeight / 2);
        labelBaseline = ChartPaintUtil.alignTextBaseline(smallTextPaint, smallTextPaint.descent(), 2, rowHeight / 2);
        headerBaseline = ChartPaintUtil.alignTextBaseline(numberPaint, numberPaint.descent(), 2, headerHeight / 2);
        titleBaseline = ChartPaintUtil.alignTextBaseline(numberPaint, numberPaint.descent(), 2, headerHeight / 4);
    }

    /**
     * Passing a null list throws at size(). Entries past the hundredth are ignored.
     */
    public void setData(ArrayList<GuangDong36Xuan7Entity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            if (i >= 100) break;
            GuangDong36Xuan7Entity entity = entities.get(i);
            this.entities[i] = entity;
        }
        // Clears the slots left over from an earlier, longer list; an empty list clears all 100
        // rows. When the list has 100 or more entries, this loop does nothing.
        for (int i = entities.size(); i < 100; i++) {
            this.entities[i] = null;
        }
        // postInvalidate allows setData to be called from threads other than the UI thread.
        postInvalidate();
    }

}
