/*
 * Draws a fixed 100-row grid chart on a Canvas. onMeasure derives all geometry from the width
 * alone, as 50.5 column widths split into a 1.5-column issue margin, a 33-column area and a
 * 16-column area, and it also sizes the text. onDraw reads those fields, so nothing lines up until
 * a measure pass has run. setData fills the entity slots in place and asks for a redraw. Each row
 * shows the issue label, the b1–b6 values in the 33-column area and r1 in the 16-column area, and
 * lines join the r1 cells of neighbouring rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu;

import util.ViewStyler;

import helper.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SSQTrendView extends View {
    /**
     * Parsed once in the static block. COLOR_RED_BG fills the outer thirds of the 33-column area
     * through blueBgPaint, COLOR_BLUE_BG is passed when blueAreaPaint is set up, and COLOR_GRID
     * colours gridPaint.
     */
    public static final int COLOR_BLUE_BG;
    public static final int COLOR_GRID;
    public static final int COLOR_RED_BG;
    /**
     * Slot i is drawn as row i from the top. A null slot leaves its row empty. The array is final
     * and keeps its 100 slots, and setData overwrites it in place.
     */
    public final ShuangSeQiuEntity[] entities;
    public final Paint textPaint = new Paint();
    public final Paint titlePaint = new Paint();
    public final Paint redPaint = new Paint();
    public final Paint labelPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint blueBgPaint = new Paint();
    public final Paint blueAreaPaint = new Paint();
    public final Paint linePaint = new Paint();
    public final Paint trendPaint = new Paint();
    /**
     * All geometry fields stay 0 until onMeasure runs, and onDraw uses them as they stand.
     */
    public float columnWidth = 0.0f;
    public float rowHeight = 0.0f;
    public float headerHeight = 0.0f;
    public float leftMargin = 0.0f;
    public float redAreaWidth = 0.0f;
    public float blueAreaWidth = 0.0f;
    /**
     * The baselines are y offsets inside a row or header band, derived in onMeasure from the text
     * metrics.
     */
    public float redRowBaseline = 0.0f;
    public float labelBaseline = 0.0f;
    public float headerBaseline = 0.0f;
    public float issueBaseline = 0.0f;

    static {
        COLOR_RED_BG = Color.parseColor("#FFEBEE");
        COLOR_BLUE_BG = Color.parseColor("#E8F0FE");
        COLOR_GRID = Color.parseColor("#E0E0E0");
    }

    public SSQTrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.entities = new ShuangSeQiuEntity[100];
        Paint.Align align = Paint.Align.CENTER;
        ViewStyler.initTextPaint(-16777216, align, this.textPaint, true);
        ChartPaintUtil.initAccentTextPaint(-65536, align, this.redPaint, true);
        ViewStyler.initScaledTextPaint(this.titlePaint, align, true, -16777216, 0.8f);
        ViewStyler.initLinkedTextPaint(this.redPaint, ChartPaintUtil.configurePaints(1, this.titlePaint, 1, this.textPaint, 1), this.labelPaint, align, true);
        ViewStyler.initNextTextPaint(this.labelPaint, -16777216, this.highlightPaint, align, true);
        // -65536 is opaque red as an ARGB int. This paint draws the highlighted issue labels.
        this.highlightPaint.setColor(-65536);
        int gridColor = COLOR_GRID;
        this.gridPaint.setColor(gridColor);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.initPaintPair(this.gridPaint, style, 1.0f, this.backgroundPaint, -1);
        this.backgroundPaint.setStyle(style);
        // Despite its name, this paint fills with COLOR_RED_BG, and onDraw uses it for the first
        // and last bands of the 33-column area.
        this.blueBgPaint.setColor(COLOR_RED_BG);
        this.blueBgPaint.setStyle(style);
        ViewStyler.initColorPair(this.blueAreaPaint, COLOR_BLUE_BG, style, this.linePaint, gridColor);
        ViewStyler.initPaintPair(this.linePaint, style, 2.0f, this.trendPaint, -16776961);
        Paint.Style style2 = Paint.Style.STROKE;
        ViewStyler.initStrokePaint(this.trendPaint, style2, 2.0f, true);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        Paint paint = this.backgroundPaint;
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        // The band fills start at half the header height, which leaves the top header strip over
        // the 33-column area in the background colour. The 16-column fill starts at y 0.
        canvas.drawRect(this.leftMargin, this.headerHeight / 2.0f, this.redAreaWidth / 3.0f + this.leftMargin, getHeight(), this.blueBgPaint);
        float bandLeft = this.leftMargin;
        float bandWidth = this.redAreaWidth;
        // The middle band is repainted with backgroundPaint from one third of the area across to
        // the x that ViewStyler.fractionOffset returns.
        canvas.drawRect(bandWidth / 3.0f + bandLeft, this.headerHeight / 2.0f, ViewStyler.fractionOffset(bandWidth, 3.0f, 2.0f, bandLeft), getHeight(), paint);
        float lastBandLeft = this.leftMargin;
        float lastBandWidth = this.redAreaWidth;
        canvas.drawRect(ViewStyler.fractionOffset(lastBandWidth, 3.0f, 2.0f, lastBandLeft), this.headerHeight / 2.0f, lastBandLeft + lastBandWidth, getHeight(), this.blueBgPaint);
        float blueLeft = this.leftMargin;
        float blueRedWidth = this.redAreaWidth;
        canvas.drawRect(blueLeft + blueRedWidth, 0.0f, blueLeft + blueRedWidth + this.blueAreaWidth, getHeight(), this.blueAreaPaint);
        // 50.5 columns is the full measured width, e.g. a width of 1010 gives columnWidth 20 and
        // gridRight 1010.
        float gridRight = 50.5f * this.columnWidth;
        float gridHeight = this.rowHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, gridRight, 0.0f, this.gridPaint);
        float marginX = this.leftMargin;
        float halfHeader = this.headerHeight / 2.0f;
        Paint linesPaint = this.gridPaint;
        // This line starts at leftMargin, so the issue margin's header cell spans the whole header
        // height with no split.
        canvas.drawLine(marginX, halfHeader, gridRight, halfHeader, linesPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, this.headerHeight + gridHeight, linesPaint);
        float dividerLeft = this.leftMargin;
        canvas.drawLine(dividerLeft, 0.0f, dividerLeft, this.headerHeight + gridHeight, linesPaint);
        // 34 boundaries enclose 33 columns. With leftMargin 30 and columnWidth 20 they run from x
        // 30 to x 690.
        for (int column = 0; column <= 33; column++) {
            float columnIndex = column;
            float x = (columnIndex * this.columnWidth) + this.leftMargin;
            float header = this.headerHeight;
            canvas.drawLine(x, header / 2.0f, x, header + gridHeight, linesPaint);
        }
        // 17 boundaries for 16 columns, shifted by redAreaWidth: from x 690 to x 1010 in the same
        // example.
        for (int column = 0; column <= 16; column++) {
            float columnIndex = column;
            float x = this.redAreaWidth + ((columnIndex * this.columnWidth) + this.leftMargin);
            float header = this.headerHeight;
            canvas.drawLine(x, header / 2.0f, x, header + gridHeight, linesPaint);
        }
        // 101 lines bound the 100 rows, from headerHeight down to headerHeight + 100 rows.
        for (int row = 0; row <= 100; row++) {
            float rowIndex = row;
            float y = (this.rowHeight * rowIndex) + this.headerHeight;
            canvas.drawLine(0.0f, y, gridRight, y, linesPaint);
        }
        // 34.5 columns is leftMargin (1.5) plus 33, the boundary between the two areas. It is
        // redrawn over the whole height with linePaint.
        float dividerX = 34.5f * this.columnWidth;
        float dividerBottom = (this.rowHeight * 100.0f) + this.headerHeight;
        canvas.drawLine(dividerX, 0.0f, dividerX, dividerBottom, this.linePaint);
        ShuangSeQiuEntity[] shuangSeQiuEntityArr = this.entities;
        if (shuangSeQiuEntityArr != null) {
            for (int row = 0; row < 100; row++) {
                // Slots past the array length or holding null are skipped and leave an empty row.
                if (row < shuangSeQiuEntityArr.length && shuangSeQiuEntityArr[row] != null) {
                    ShuangSeQiuEntity shuangSeQiuEntity = shuangSeQiuEntityArr[row];
                    // Keeps the last three digits, zero-padded: no 57015 gives "015" and no 7
                    // gives "007".
                    String issueText = String.format("%03d", Integer.valueOf(shuangSeQiuEntity.getNo() % 1000));
                    // 0.75 columns is the middle of the 1.5-column margin.
                    float issueX = this.columnWidth * 0.75f;
                    float issueY = (this.rowHeight * row) + this.labelBaseline + this.headerHeight;
                    // Issue numbers ending in 0, or whose last three digits are 001, use
                    // highlightPaint: 57010 and 57001 are highlighted, 57011 is not.
                    if (shuangSeQiuEntity.getNo() % 10 == 0 || shuangSeQiuEntity.getNo() % 1000 == 1) {
                        canvas.drawText(issueText, issueX, issueY, this.highlightPaint);
                    } else {
                        canvas.drawText(issueText, issueX, issueY, this.labelPaint);
                    }
                    // An issue ending in 001 also gets a linePaint separator along the top edge of
                    // its row.
                    if (shuangSeQiuEntity.getNo() % 1000 == 1) {
                        canvas.drawLine(0.0f, (this.rowHeight * row) + this.headerHeight, gridRight, (row * this.rowHeight) + this.headerHeight, this.linePaint);
                    }
                    float ballY = (this.rowHeight * row) + this.redRowBaseline + this.headerHeight;
                    for (int ball = 1; ball <= 33; ball++) {
                        // The centre of column ball is leftMargin + (ball − 0.5)·columnWidth, e.g.
                        // 30 + 0.5·20 = 40 for ball 1.
                        float x = this.leftMargin + ((ball - 0.5f) * this.columnWidth);
                        // The loop runs over columns, so a value appears only if one of b1–b6
                        // equals it. Values outside 1–33 draw nothing, and repeated values are
                        // drawn once.
                        if (shuangSeQiuEntity.getB1() == ball || shuangSeQiuEntity.getB2() == ball || shuangSeQiuEntity.getB3() == ball || shuangSeQiuEntity.getB4() == ball || shuangSeQiuEntity.getB5() == ball || shuangSeQiuEntity.getB6() == ball) {
                            // With no lightList, every matched number uses textPaint. Otherwise
                            // only the numbers in the list use redPaint.
                            if (shuangSeQiuEntity.getLightList() != null) {
                                List<Integer> lightList = shuangSeQiuEntity.getLightList();
                                if (lightList.contains(Integer.valueOf(ball))) {
                                    canvas.drawText(String.valueOf(ball), x, ballY, this.redPaint);
                                } else {
                                    canvas.drawText(String.valueOf(ball), x, ballY, this.textPaint);
                                }
                            } else {
                                canvas.drawText(String.valueOf(ball), x, ballY, this.textPaint);
                            }
                        }
                    }
                    for (int ball = 1; ball <= 16; ball++) {
                        float x = (this.leftMargin + ((ball - 0.5f) * this.columnWidth)) + this.redAreaWidth;
                        // Only r1 is shown in this area. A value outside 1–16 leaves the row's 16
                        // columns blank.
                        if (shuangSeQiuEntity.getR1() == ball) {
                            canvas.drawText(String.valueOf(ball), x, ballY, this.textPaint);
                        }
                    }
                }
            }
            // The header numbers go in the lower half of the header and reuse the row baseline
            // offset.
            float headerY = this.redRowBaseline + (this.headerHeight / 2.0f);
            int number = 1;
            while (number <= 33) {
                float x = this.leftMargin + ((number - 0.5f) * this.columnWidth);
                // Nothing else advances number, so drawNumber must return a value greater than its
                // input or this loop never ends.
                number = ChartPaintUtil.drawNumber(number, canvas, x, headerY, this.textPaint, number, 1);
            }
            number = 1;
            while (number <= 16) {
                float x = this.leftMargin + ((number - 0.5f) * this.columnWidth);
                // These use the same column centres as the 33-column header, shifted right by
                // redAreaWidth.
                number = ChartPaintUtil.drawNumber(number, canvas, this.redAreaWidth + x, headerY, this.textPaint, number, 1);
            }
            canvas.drawText("期数", this.leftMargin * 0.5f, this.issueBaseline, this.titlePaint);
            // Each title is centred over its area: half of 33 or 16 columns past that area's left
            // edge.
            canvas.drawText("红球分布", this.columnWidth * 33.0f / 2.0f + this.leftMargin, this.headerBaseline, this.textPaint);
            canvas.drawText("蓝球分布", this.columnWidth * 16.0f / 2.0f + this.leftMargin + this.redAreaWidth, this.headerBaseline, this.textPaint);
        }
        if (shuangSeQiuEntityArr == null || shuangSeQiuEntityArr.length < 2) {
            return;
        }
        // Connect the blue balls of consecutive issues when they are not adjacent.
        for (int row = 0; row < 99; row++) {
            // row stays below 99, so nextRow reaches at most slot 99.
            if (row < shuangSeQiuEntityArr.length) {
                int nextRow = row + 1;
                if (nextRow < shuangSeQiuEntityArr.length && shuangSeQiuEntityArr[row] != null && shuangSeQiuEntityArr[nextRow] != null) {
                    ShuangSeQiuEntity current = shuangSeQiuEntityArr[row];
                    int r1 = current.getR1();
                    int nextR1 = shuangSeQiuEntityArr[nextRow].getR1();
                    // Equal or neighbouring values, a difference of 0 or 1, get no line.
                    if (Math.abs(r1 - nextR1) > 1) {
                        float rowSize = this.rowHeight;
                        float top = this.headerHeight;
                        // The line ends sit at row centres: with rowHeight 18.9375 and
                        // headerHeight 40, rows 0 and 1 give y 49.47 and 68.41.
                        float startY = ((row + 0.5f) * rowSize) + top;
                        float endY = ((nextRow + 0.5f) * rowSize) + top;
                        // r1's cell centre lies at (1.5 + 33 + r1 − 0.5) = 34 + r1 columns, so
                        // 34.5 + r1 columns is that cell's right edge and one column less is its
                        // left edge.
                        float startColumn = 34.5f + r1;
                        float endColumn = 34.5f + nextR1;
                        // If either value is 0 or negative, no line is drawn.
                        if (r1 > 0 && nextR1 > 0) {
                            // Falling case, e.g. r1 10 to 3 with columnWidth 20: the line runs
                            // from the left edge of cell 10 (870) to the right edge of cell 3
                            // (750), so it passes between the cells rather than through the
                            // digits.
                            if (r1 > nextR1) {
                                canvas.drawLine((startColumn - 1.0f) * this.columnWidth, startY, endColumn * this.columnWidth, endY, this.trendPaint);
                            } else {
                                // Rising case, e.g. 3 to 10: from the right edge of cell 3 (750)
                                // to the left edge of cell 10 (870).
                                canvas.drawLine(startColumn * this.columnWidth, startY, (endColumn - 1.0f) * this.columnWidth, endY, this.trendPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // A width of 1010 gives columnWidth 20, headerHeight 40 and leftMargin 30.
        float column = size / 50.5f;
        this.columnWidth = column;
        // This works out to about 0.01875 of the width: 18.9375 for a width of 1010.
        this.rowHeight = (2.2058823f * size * 0.85f) / 100.0f;
        this.headerHeight = 2.0f * column;
        this.leftMargin = column * 1.5f;
        // 1.5 + 33 + 16 = 50.5 columns, so the margin and the two areas exactly fill the width: 30
        // + 660 + 320 = 1010.
        this.redAreaWidth = 33.0f * column;
        this.blueAreaWidth = column * 16.0f;
        float textSize = ChartPaintUtil.scaledTextSize(this.rowHeight, 0.85f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.titlePaint.setTextSize(textSize);
        this.redPaint.setTextSize(textSize);
        // Issue labels use 85% of the base text size in both of their paints.
        this.labelPaint.setTextSize(textSize * 0.85f);
        this.highlightPaint.setTextSize(textSize * 0.85f);
        // For a width of 1010: (int)1893.75 = 1893 plus (int)40 = 40, giving a height of 1933. The
        // max keeps the grid part at least 1 px when the width is 0.
        setMeasuredDimension(size, Math.max(1, (int) (this.rowHeight * 100.0f)) + ((int) this.headerHeight));
        Paint paint = this.textPaint;
        // The baselines must be computed after the setTextSize calls, because descent() reflects
        // the current text size. Computing them earlier would position text with the old metrics.
        this.redRowBaseline = ChartPaintUtil.centeredBaseline(paint, paint.descent(), 2.0f, this.rowHeight / 2.0f);
        Paint labelTextPaint = this.labelPaint;
        this.labelBaseline = ChartPaintUtil.centeredBaseline(labelTextPaint, labelTextPaint.descent(), 2.0f, this.rowHeight / 2.0f);
        Paint issueTextPaint = this.textPaint;
        // issueBaseline is centred against half the header height, and headerBaseline against a
        // quarter, placing the area titles in the top half.
        this.issueBaseline = ChartPaintUtil.centeredBaseline(issueTextPaint, issueTextPaint.descent(), 2.0f, this.headerHeight / 2.0f);
        Paint headerTextPaint = this.textPaint;
        this.headerBaseline = ChartPaintUtil.centeredBaseline(headerTextPaint, headerTextPaint.descent(), 2.0f, (this.headerHeight / 2.0f) / 2.0f);
    }

    /**
     * Every slot is cleared first, so a shorter list leaves no rows from the previous data. Items
     * past index 99 are ignored. The list must be non-null. postInvalidate schedules a redraw and
     * may be called off the UI thread.
     */
    public void setData(ArrayList<ShuangSeQiuEntity> list) {
        Arrays.fill(this.entities, null);
        for (int i = 0; i < list.size(); i++) {
            ShuangSeQiuEntity shuangSeQiuEntity = list.get(i);
            if (i < 100) {
                this.entities[i] = shuangSeQiuEntity;
            }
        }
        postInvalidate();
    }
}
