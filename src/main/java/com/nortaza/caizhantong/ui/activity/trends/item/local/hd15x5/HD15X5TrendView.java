/*
 * Custom view that draws a fixed 100-row trend table for a five-number draw over balls 1 to 15.
 * Each row shows a three-digit issue number, the five numbers, a 15-column distribution grid and
 * six figures read from the entity. onMeasure must run before onDraw. It derives every column
 * width, row height, text size and baseline offset from the measured width and stores them in the
 * public fields that onDraw reads. setData copies up to 100 entities into the shared entities
 * array and requests a redraw. onDraw then paints backgrounds, grid lines, border lines, header
 * labels and finally each non-null row.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5;

import style.ViewStyler;
import util.ChartPaintUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class HD15X5TrendView extends View {
    public static final int COLOR_BLUE_BG;
    public static final int COLOR_GREY_LINE;
    public static final int COLOR_PINK_BG;
    /**
     * All layout metrics below stay zero until onMeasure runs; onDraw uses them unchecked, so
     * drawing before measuring puts every coordinate at zero.
     */
    public float columnWidth;
    public float rowHeight;
    public float rowTextOffset;
    public float smallRowTextOffset;
    public float headerBaseline;
    public float subHeaderBaseline;
    public float headerHeight;
    /**
     * Block widths in columns are widthIssue 1.5, widthWinNumber 5, widthHeZhi 1.5, widthBalls 15,
     * widthKuaDu 1.5, widthAC 1.5, widthDaXiao 2, widthJiOu 2 and widthLianHao 1.5, which add up
     * to the 31.5 columns the width is divided by.
     */
    public float widthIssue;
    public float widthWinNumber;
    /**
     * Equals widthWinNumber / 5, one column; it is only used to centre the header label over the
     * five number cells.
     */
    public float winBallWidth;
    public float widthHeZhi;
    public float heZhiCellWidth;
    public float widthBalls;
    public float widthKuaDu;
    public float widthAC;
    public float widthDaXiao;
    public float widthJiOu;
    public float widthLianHao;
    public final Paint textPaint = new Paint();
    public final Paint boldTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint smallRedTextPaint = new Paint();
    public final Paint gridLinePaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint pinkFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint borderPaint = new Paint();
    /**
     * Fixed at 100 slots, one per table row; setData overwrites it in place, and slots it does not
     * fill stay null, which onDraw skips.
     */
    public final HuaDong15Xuan5Entity[] entities = new HuaDong15Xuan5Entity[100];

    static {
        COLOR_PINK_BG = Color.parseColor("#FFEBEE");
        COLOR_BLUE_BG = Color.parseColor("#E8F0FE");
        COLOR_GREY_LINE = Color.parseColor("#E0E0E0");
    }

    public HD15X5TrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Configured like the other paints but never used for drawing
        Paint strokePaint = new Paint();
        Paint.Align align = Paint.Align.CENTER;
        ViewStyler.styleTextPaint(-16777216, align, this.textPaint, true);
        ChartPaintUtil.styleTextPaint(-65536, align, this.redTextPaint, true);
        ViewStyler.styleSpacedTextPaint(this.boldTextPaint, align, true, -16777216, 0.8f);
        ViewStyler.styleDerivedTextPaint(this.redTextPaint, ChartPaintUtil.linkPaints(1, this.boldTextPaint, 1, this.textPaint, 1), this.smallTextPaint, align, true);
        ViewStyler.styleColoredTextPaint(this.smallTextPaint, -16777216, this.smallRedTextPaint, align, true);
        this.smallRedTextPaint.setColor(-65536);
        int lineColor = COLOR_GREY_LINE;
        this.gridLinePaint.setColor(lineColor);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.styleShapePaints(this.gridLinePaint, style, 1.0f, this.backgroundPaint, -1);
        this.backgroundPaint.setStyle(style);
        this.pinkFillPaint.setColor(COLOR_PINK_BG);
        this.pinkFillPaint.setStyle(style);
        ViewStyler.styleColorPaints(this.blueFillPaint, COLOR_BLUE_BG, style, this.borderPaint, lineColor);
        ViewStyler.styleShapePaints(this.borderPaint, style, 2.0f, strokePaint, -16776961);
        ViewStyler.styleStrokePaint(strokePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Layer order matters: background, tinted blocks, thin grid lines, thicker border lines,
        // then text, each painting over the one before.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.backgroundPaint);
        float issueWidth = this.widthIssue;
        float winNumberRight = issueWidth + this.widthWinNumber;
        float viewHeight = getHeight();
        Paint blueFillPaint = this.blueFillPaint;
        canvas.drawRect(0.0f + issueWidth, 0.0f, winNumberRight, viewHeight, blueFillPaint);
        float ballsLeft = this.widthIssue + this.widthWinNumber + this.widthHeZhi;
        // The pink fill starts at half the header height, so it leaves the upper half of the
        // header above the ball block untinted.
        canvas.drawRect(ballsLeft, this.headerHeight / 2.0f, ballsLeft + this.widthBalls, getHeight(), this.pinkFillPaint);
        float acLeft = this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu;
        canvas.drawRect(acLeft, 0.0f, ViewStyler.sum(this.widthIssue, this.widthWinNumber, this.widthHeZhi, this.widthBalls, this.widthKuaDu) + this.widthAC, getHeight(), blueFillPaint);
        float jiOuLeft = this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu + this.widthAC + this.widthDaXiao;
        canvas.drawRect(jiOuLeft, 0.0f, jiOuLeft + this.widthJiOu, getHeight(), blueFillPaint);
        // The full table is 31.5 columns; at a width of 1080 px, columnWidth is about 34.29 and
        // tableWidth comes back to 1080.
        float tableWidth = this.columnWidth * 31.5f;
        float bodyHeight = this.rowHeight * 100.0f;
        Paint gridLinePaint = this.gridLinePaint;
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, gridLinePaint);
        float ballsStart = this.widthHeZhi + (this.widthIssue + this.widthWinNumber);
        float halfHeader = this.headerHeight / 2.0f;
        // Splits the header of the ball block into an upper title half and a lower half that holds
        // the ball numbers.
        canvas.drawLine(ballsStart, halfHeader, ballsStart + this.widthBalls, halfHeader, gridLinePaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, bodyHeight + this.headerHeight, gridLinePaint);
        // Column lines of the winning number block; the last one also crosses the header
        for (int column = 0; column <= 5; column++) {
            float columnIndex = column;
            float lineX = columnIndex * this.columnWidth + this.widthIssue;
            if (columnIndex == 5.0f) {
                float lastLineX = this.columnWidth * 5.0f + this.widthIssue;
                canvas.drawLine(lastLineX, 0.0f, lastLineX, bodyHeight + this.headerHeight, gridLinePaint);
            } else {
                float top = this.headerHeight;
                canvas.drawLine(lineX, top, lineX, bodyHeight + top, gridLinePaint);
            }
        }
        canvas.drawLine(ballsStart, 0.0f, ballsStart, bodyHeight + this.headerHeight, gridLinePaint);
        // Sixteen lines bound the 15 ball columns and start at half the header, so each ball
        // number in the lower header half gets its own cell.
        for (int ball = 0; ball <= 15; ball++) {
            float lineX = this.widthHeZhi + (ball * this.columnWidth + this.widthIssue + this.widthWinNumber);
            float top = this.headerHeight;
            canvas.drawLine(lineX, top / 2.0f, lineX, bodyHeight + top, gridLinePaint);
        }
        // 101 lines, from the header's bottom edge down to the bottom of row 99, bound the 100
        // rows.
        for (int line = 0; line <= 100; line++) {
            float lineY = line * this.rowHeight + this.headerHeight;
            canvas.drawLine(0.0f, lineY, tableWidth, lineY, gridLinePaint);
        }
        float gridHeight = 100.0f * this.rowHeight;
        float issueRight = this.widthIssue;
        float borderBottom = gridHeight + this.headerHeight;
        Paint borderPaint = this.borderPaint;
        // Thicker separators go over the thin grid at every block edge, each spanning from the top
        // to the bottom of the last row.
        canvas.drawLine(issueRight, 0.0f, issueRight, borderBottom, borderPaint);
        float winNumberEnd = this.widthWinNumber + this.widthIssue;
        canvas.drawLine(winNumberEnd, 0.0f, winNumberEnd, borderBottom, borderPaint);
        float heZhiEnd = this.widthHeZhi + (this.widthIssue + this.widthWinNumber);
        canvas.drawLine(heZhiEnd, 0.0f, heZhiEnd, borderBottom, borderPaint);
        float ballsEnd = this.widthBalls + (this.widthIssue + this.widthWinNumber + this.widthHeZhi);
        canvas.drawLine(ballsEnd, 0.0f, ballsEnd, borderBottom, borderPaint);
        float kuaDuEnd = this.widthKuaDu + (this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls);
        canvas.drawLine(kuaDuEnd, 0.0f, kuaDuEnd, borderBottom, borderPaint);
        float acEnd = this.widthAC + (this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu);
        canvas.drawLine(acEnd, 0.0f, acEnd, borderBottom, borderPaint);
        float daXiaoEnd = this.widthDaXiao + (this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu + this.widthAC);
        canvas.drawLine(daXiaoEnd, 0.0f, daXiaoEnd, borderBottom, borderPaint);
        float jiOuEnd = this.widthJiOu + (this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu + this.widthAC + this.widthDaXiao);
        canvas.drawLine(jiOuEnd, 0.0f, jiOuEnd, borderBottom, borderPaint);
        float lianHaoEnd = this.widthLianHao + (this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu + this.widthAC + this.widthDaXiao + this.widthJiOu);
        canvas.drawLine(lianHaoEnd, 0.0f, lianHaoEnd, borderBottom, borderPaint);
        HuaDong15Xuan5Entity[] entities = this.entities;
        if (entities != null) {
            // Label x positions are block centres; heZhiX, kuaDuX, acX, daXiaoX, jiOuX and
            // lianHaoX are reused below to centre each row's values under their labels.
            float issueX = this.widthIssue * 0.5f;
            float headerBaseline = this.headerBaseline;
            Paint textPaint = this.textPaint;
            canvas.drawText("期数", issueX, headerBaseline, textPaint);
            float subHeaderBaseline = this.subHeaderBaseline;
            canvas.drawText("开奖号", this.winBallWidth * 5.0f / 2.0f + this.widthIssue, headerBaseline, textPaint);
            float heZhiX = this.heZhiCellWidth * 1.0f / 2.0f + this.widthIssue + this.widthWinNumber;
            canvas.drawText("和值", heZhiX, headerBaseline, textPaint);
            // This title is centred over the 15 ball columns on subHeaderBaseline, inside the
            // upper half of the header, while the other labels use the full-header baseline.
            canvas.drawText("号码分布", this.columnWidth * 15.0f / 2.0f + this.widthIssue + this.widthWinNumber + this.widthHeZhi, subHeaderBaseline, textPaint);
            float kuaDuX = this.columnWidth * 1.5f / 2.0f + this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls;
            canvas.drawText("跨度", kuaDuX, headerBaseline, textPaint);
            float acX = this.columnWidth * 1.5f / 2.0f + this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu;
            canvas.drawText("AC值", acX, headerBaseline, textPaint);
            float daXiaoX = this.widthAC + (this.columnWidth * 2.0f / 2.0f + this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu);
            canvas.drawText("大小比", daXiaoX, headerBaseline, textPaint);
            float jiOuX = this.widthDaXiao + (this.columnWidth * 2.0f / 2.0f + this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu + this.widthAC);
            canvas.drawText("奇偶比", jiOuX, headerBaseline, textPaint);
            float lianHaoX = this.widthJiOu + (this.columnWidth * 1.5f / 2.0f + this.widthIssue + this.widthWinNumber + this.widthHeZhi + this.widthBalls + this.widthKuaDu + this.widthAC + this.widthDaXiao);
            canvas.drawText("连号", lianHaoX, headerBaseline, textPaint);
            // Rows map one to one onto entity slots; a null slot leaves its row blank but keeps
            // its place, so the grid always shows 100 rows.
            for (int row = 0; row < 100; row++) {
                if (row < entities.length) {
                    HuaDong15Xuan5Entity entity = entities[row];
                    if (entity != null) {
                        // Only the last three digits of getNo() are shown, zero padded: 5023
                        // becomes "023" and 5001 becomes "001".
                        String issueNo = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                        float issueNoX = this.columnWidth * 0.75f;
                        float rowIndex = row;
                        float issueNoY = this.rowHeight * rowIndex + this.smallRowTextOffset + this.headerHeight;
                        // Issue numbers ending in 0, or whose last three digits are 001, use
                        // smallRedTextPaint; for example 1230 and 5001 take it, while 5023 does
                        // not.
                        if (entity.getNo() % 10 != 0 && entity.getNo() % 1000 != 1) {
                            canvas.drawText(issueNo, issueNoX, issueNoY, this.smallTextPaint);
                        } else {
                            canvas.drawText(issueNo, issueNoX, issueNoY, this.smallRedTextPaint);
                        }
                        // Separator above the first issue of a day
                        if (entity.getNo() % 1000 == 1) {
                            // The line lies on the row's top edge and uses borderPaint, so it
                            // stands out over the thin grid line drawn there.
                            float lineY = this.headerHeight + this.rowHeight * rowIndex;
                            canvas.drawLine(0.0f, lineY, this.columnWidth * 31.5f, lineY, borderPaint);
                        }
                        // Baseline shared by every value in this row; rowTextOffset, set in
                        // onMeasure, places text within one rowHeight.
                        float numberY = this.rowHeight * rowIndex + this.rowTextOffset + this.headerHeight;
                        // Only positive numbers are written, and zero or negative leaves the cell
                        // blank; number k sits at widthIssue + (k - 0.5) columns.
                        if (entity.getB1() >= 0) {
                            float numberX = this.columnWidth * 0.5f + this.widthIssue;
                            if (entity.getB1() > 0) {
                                canvas.drawText(String.valueOf(entity.getB1()), numberX, numberY, textPaint);
                            }
                        }
                        if (entity.getB2() >= 0) {
                            float numberX = this.columnWidth * 1.5f + this.widthIssue;
                            if (entity.getB2() > 0) {
                                canvas.drawText(String.valueOf(entity.getB2()), numberX, numberY, textPaint);
                            }
                        }
                        if (entity.getB3() >= 0) {
                            float numberX = this.columnWidth * 2.5f + this.widthIssue;
                            if (entity.getB3() > 0) {
                                canvas.drawText(String.valueOf(entity.getB3()), numberX, numberY, textPaint);
                            }
                        }
                        if (entity.getB4() >= 0) {
                            float numberX = this.columnWidth * 3.5f + this.widthIssue;
                            if (entity.getB4() > 0) {
                                canvas.drawText(String.valueOf(entity.getB4()), numberX, numberY, textPaint);
                            }
                        }
                        if (entity.getB5() >= 0) {
                            float numberX = this.columnWidth * 4.5f + this.widthIssue;
                            if (entity.getB5() > 0) {
                                canvas.drawText(String.valueOf(entity.getB5()), numberX, numberY, textPaint);
                            }
                        }
                        // A ball column shows its own number when any of the five numbers equals
                        // it; for example ball 7 lands at widthIssue + widthWinNumber + widthHeZhi
                        // + 6.5 columns.
                        for (int ball = 1; ball <= 15; ball++) {
                            float ballIndex = ball;
                            float ballX = (ballIndex - 0.5f) * this.columnWidth + this.widthIssue + this.widthWinNumber + this.widthHeZhi;
                            if (entity.getB1() == ball || entity.getB2() == ball || entity.getB3() == ball
                                    || entity.getB4() == ball || entity.getB5() == ball) {
                                // Hits found in lightList use redTextPaint and the others use
                                // textPaint; a null lightList draws every hit with textPaint.
                                if (entity.getLightList() != null) {
                                    List<Integer> lightList = entity.getLightList();
                                    Objects.requireNonNull(lightList);
                                    if (lightList.contains(Integer.valueOf(ball))) {
                                        canvas.drawText(String.valueOf(ball), ballX, numberY, this.redTextPaint);
                                    } else {
                                        canvas.drawText(String.valueOf(ball), ballX, numberY, textPaint);
                                    }
                                } else {
                                    canvas.drawText(String.valueOf(ball), ballX, numberY, textPaint);
                                }
                            }
                        }
                        // The figures are written only when at least one number is positive, so a
                        // row whose five numbers are all zero shows just its issue number.
                        if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0
                                || entity.getB5() > 0) {
                            canvas.drawText(String.valueOf(entity.getHeZhi()), heZhiX, numberY, textPaint);
                            canvas.drawText(String.valueOf(entity.getKuaDu()), kuaDuX, numberY, textPaint);
                            canvas.drawText(String.valueOf(entity.getAC()), acX, numberY, textPaint);
                            canvas.drawText(String.valueOf(entity.getDaXiaoBi()), daXiaoX, numberY, textPaint);
                            canvas.drawText(String.valueOf(entity.getJuOuBi()), jiOuX, numberY, textPaint);
                            canvas.drawText(String.valueOf(entity.getLianHao()), lianHaoX, numberY, textPaint);
                        }
                    }
                }
            }
            Paint smallTextPaint = this.smallTextPaint;
            // Ball numbers in the lower half of the header
            float ballNumberY = this.headerHeight / 2.0f + this.rowTextOffset;
            // The loop advances only through the value drawNumber returns, so it ends only once
            // that value exceeds 15.
            int ball = 1;
            while (ball <= 15) {
                float ballIndex = ball;
                ball = ChartPaintUtil.drawNumber(ball, canvas, (ballIndex - 0.5f) * this.columnWidth + this.widthIssue + this.widthWinNumber + this.widthHeZhi, ballNumberY, smallTextPaint, ball, 1);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width comes from the spec; the height is derived from it, and heightMeasureSpec
        // is never read.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        float width = size;
        float column = width / 31.5f;
        this.columnWidth = column;
        // Row height is 1.875% of the width: for 1080 px, 2.2058823 × 1080 × 0.85 / 100 ≈ 20.25,
        // so the two-row header is 40.5 and the measured height is 2025 + 40 = 2065.
        float row = 2.2058823f * width * 0.85f / 100.0f;
        this.rowHeight = row;
        this.headerHeight = row * 2.0f;
        this.widthIssue = column * 1.5f;
        // Sets the block width and the per-cell width in one expression, so winBallWidth ends up
        // equal to columnWidth.
        this.winBallWidth = (this.widthWinNumber = column * 5.0f) / 5.0f;
        this.widthBalls = 15.0f * column;
        this.heZhiCellWidth = (this.widthHeZhi = column * 1.5f) / 1.0f;
        this.widthKuaDu = column * 1.5f;
        this.widthAC = column * 1.5f;
        this.widthDaXiao = column * 2.0f;
        this.widthJiOu = column * 2.0f;
        this.widthLianHao = column * 1.5f;
        float textSize = ChartPaintUtil.clampTextSize(row, 0.8f, 22.0f, 8.0f);
        Paint textPaint = this.textPaint;
        textPaint.setTextSize(textSize);
        this.boldTextPaint.setTextSize(textSize);
        this.redTextPaint.setTextSize(textSize);
        Paint smallTextPaint = this.smallTextPaint;
        // The small paints use 0.85 of the main size, which clampTextSize derives from the row
        // height.
        float smallTextSize = textSize * 0.85f;
        smallTextPaint.setTextSize(smallTextSize);
        this.smallRedTextPaint.setTextSize(smallTextSize);
        setMeasuredDimension(size, Math.max(1, (int) (this.rowHeight * 100.0f)) + ((int) this.headerHeight));
        // Offsets are computed only after the text sizes are set, because they read descent() from
        // the paints; the header calls pass the middle of the full header and of its upper half.
        this.rowTextOffset = ChartPaintUtil.centerBaseline(textPaint, textPaint.descent(), 2.0f, this.rowHeight / 2.0f);
        this.smallRowTextOffset = ChartPaintUtil.centerBaseline(smallTextPaint, smallTextPaint.descent(), 2.0f, this.rowHeight / 2.0f);
        this.headerBaseline = ChartPaintUtil.centerBaseline(textPaint, textPaint.descent(), 2.0f, this.headerHeight / 2.0f);
        this.subHeaderBaseline = ChartPaintUtil.centerBaseline(textPaint, textPaint.descent(), 2.0f, (this.headerHeight / 2.0f) / 2.0f);
    }

    /**
     * Clears all 100 slots first, so no entry from an earlier call survives; only the first 100
     * list items are kept and the rest are ignored. A null list throws at list.size().
     * postInvalidate schedules the redraw and may be called off the UI thread.
     */
    public void setData(ArrayList<HuaDong15Xuan5Entity> list) {
        Arrays.fill(this.entities, null);
        for (int i = 0; i < list.size(); i++) {
            HuaDong15Xuan5Entity entity = list.get(i);
            if (i < 100) {
                this.entities[i] = entity;
            }
        }
        postInvalidate();
    }
}
