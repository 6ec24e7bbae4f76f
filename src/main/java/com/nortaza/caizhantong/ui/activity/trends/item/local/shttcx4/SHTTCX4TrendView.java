/*
 * Draws a trend chart with a fixed 100 rows of four-digit draws. Each row shows a period label and
 * the four drawn digits. Each digit also appears in its own ten-cell band, and a line joins it to
 * the next row's digit when the two differ by more than one. setData copies up to 100 entities
 * into the shared entities array and posts a redraw. onMeasure derives every column width, row
 * height, text size and baseline from the view width alone, and onDraw reads only those fields, so
 * every size stays 0 until onMeasure has run.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

import styling.ViewStyler;

import drawing.DrawUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The width is split into 46 equal units: 2 for the period label margin, 4 for the drawn digits,
 * then four bands of 10 units, one per digit position, whose left edges fall at units 6, 16, 26
 * and 36.
 */
public class SHTTCX4TrendView extends View {

    public static final int COLOR_LIGHT_RED = Color.parseColor("#FFEBEE");
    public static final int COLOR_LIGHT_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRID_GRAY = Color.parseColor("#E0E0E0");

    /**
     * Paint for the row-to-row connectors that drawConnector draws; the constructor styles it
     * last.
     */
    public final Paint trendPaint = new Paint();

    public final Paint ballTextPaint = new Paint();
    public final Paint headerTextPaint = new Paint();
    public final Paint titleTextPaint = new Paint();
    public final Paint rowTextPaint = new Paint();
    /**
     * Used for period labels that end in 0 or whose last three digits are 001.
     */
    public final Paint highlightTextPaint = new Paint();

    // Grid line
    public final Paint gridPaint = new Paint();
    /**
     * Fills the whole view first, so the margin, the first position band and the third position
     * band stay this colour.
     */
    public final Paint backgroundPaint = new Paint();
    /**
     * Fills the drawn-digit band, the second position band and the fourth position band.
     */
    public final Paint stripePaint = new Paint();
    /**
     * Draws the band edges and the separator above a period ending in 001, on top of the thin grid
     * lines.
     */
    public final Paint borderPaint = new Paint();

    // Width of one column unit
    public float unitWidth;

    /**
     * rowHeight is 1.875% of the view width (2.2058823 × 0.85 / 100), so a 1080 px width gives
     * 20.25 px. The header is two rows tall.
     */
    public float rowHeight;
    public float headerHeight;
    public float leftMargin;
    /**
     * Band widths in pixels: column1 is 4 units and columns 2 to 5 are 10 units each. Because
     * leftMargin (2 units) comes before them, a band's left edge is leftMargin plus the widths of
     * the bands before it.
     */
    public float column1Width;
    public float column2Width;
    public float column3Width;
    public float column4Width;
    public float column5Width;

    /**
     * Fixed capacity of 100 rows, matching the 100 rows that onMeasure and onDraw lay out. setData
     * fills slots from index 0. Slots past the new list's size are cleared to null.
     */
    public final ShangHaiTianTianCaiXuan4Entity[] entities = new ShangHaiTianTianCaiXuan4Entity[100];

    // offsets
    public float labelCenterOffset;
    /**
     * Baselines are computed in onMeasure. onDraw adds headerHeight and i × rowHeight to the row
     * baselines for row i, and uses the header baselines directly as y.
     */
    public float rowTextBaseline;
    public float rowLabelBaseline;
    public float headerBaseline;
    public float subHeaderBaseline;

    /**
     * Sets only colours, alignment and styles. Text sizes are applied later in onMeasure because
     * they depend on the measured width.
     */
    public SHTTCX4TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Configured below but never stored
        Paint paint = new Paint();

        // 布局 text paint
        ViewStyler.styleTextPaint(Color.BLACK, Paint.Align.CENTER, ballTextPaint, true);
        DrawUtils.initTextPaint(Color.RED, Paint.Align.CENTER, titleTextPaint, true);

        ViewStyler.styleScaledTextPaint(headerTextPaint, Paint.Align.CENTER, true, Color.BLACK, 0.8f);

        ViewStyler.finishAndStyleTextPaint(titleTextPaint,
                DrawUtils.applyFlags(1, headerTextPaint, 1, ballTextPaint, 1), rowTextPaint, Paint.Align.CENTER, true);
        ViewStyler.colorAndStyleTextPaint(rowTextPaint, Color.BLACK, highlightTextPaint, Paint.Align.CENTER, true);
        // This comes after the helper call that receives highlightTextPaint, so red is its final
        // colour.
        highlightTextPaint.setColor(Color.RED);

        // 布局 grid paint
        gridPaint.setColor(COLOR_GRID_GRAY);
        ViewStyler.strokeAndColorNext(gridPaint, Paint.Style.FILL, 1, backgroundPaint, Color.WHITE);
        // The fill style is set explicitly after the helper, so the white background rectangles
        // are drawn filled.
        backgroundPaint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_LIGHT_RED);
        paint.setStyle(Paint.Style.FILL);
        // 布局 BG paint
        ViewStyler.fillAndColorNext(stripePaint, COLOR_LIGHT_BLUE, Paint.Style.FILL, borderPaint, COLOR_GRID_GRAY);
        // 布局 border paint
        ViewStyler.strokeAndColorNext(borderPaint, Paint.Style.FILL, 2, trendPaint, Color.BLUE);
        // trendPaint ends up as a stroke paint, and drawConnector's drawLine uses it.
        ViewStyler.styleStrokePaint(trendPaint, Paint.Style.STROKE, 2, true);
    }

    /**
     * Draws one line from row start to row start + 1 inside a position band. val1 and val2 are the
     * digits in those two rows, xOffset is the band's left edge in units, and unitWidth converts
     * units to pixels. The y ends are the vertical centres of the two rows.
     */
    public final void drawConnector(int val1, int val2, int start, float xOffset, float unitWidth, Canvas canvas) {
        float startY = headerHeight + (start + 0.5f) * rowHeight;
        float endY = headerHeight + (start + 1 + 0.5f) * rowHeight;

        // Both x ends start at the right edge of their digit's cell, in units. One end is then
        // pulled back to its cell's left edge, so the line runs between the facing sides of the
        // two cells instead of through the digit text. Example: val1=7, val2=2, xOffset=6 gives
        // startX 14, which becomes 13 (the left edge of cell 7), and endX 9 (the right edge of
        // cell 2).
        float startX = val1 + xOffset + 1;
        float endX = val2 + xOffset + 1;

        // Negative digits draw no line, matching onDraw, which also skips negative digits.
        if (val1 < 0 || val2 < 0)
            return;

        if (val1 > val2) {
            startX--;
        } else {
            endX--;
        }

        canvas.drawLine(startX * unitWidth, startY, endX * unitWidth, endY, trendPaint);
    }

    /**
     * Paints in layers: band fills, thin grid lines, band border lines, then the per-row text, the
     * header digits and titles, and finally the connectors, so the connectors sit on top of
     * everything. Row i spans from headerHeight + i × rowHeight to one row lower.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Background 1
        float width = getWidth();
        float height = getHeight();
        // The margin band keeps this white, because no band rectangle covers it.
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // Bands alternate in colour: drawn digits blue, first position white, second blue, third
        // white, fourth blue.
        canvas.drawRect(leftMargin, 0, leftMargin + column1Width, getHeight(), stripePaint);
        canvas.drawRect(leftMargin + column1Width, 0, leftMargin + column1Width + column2Width, getHeight(),
                backgroundPaint);
        canvas.drawRect(leftMargin + column1Width + column2Width, 0, leftMargin + column1Width + column2Width + column3Width, getHeight(),
                stripePaint);
        canvas.drawRect(leftMargin + column1Width + column2Width + column3Width, 0, leftMargin + column1Width + column2Width + column3Width + column4Width,
                getHeight(), backgroundPaint);
        canvas.drawRect(leftMargin + column1Width + column2Width + column3Width + column4Width, 0,
                ViewStyler.sum(leftMargin, column1Width, column2Width, column3Width, column4Width) + column5Width,
                getHeight(), stripePaint);

        // 外框与表头分隔线
        float gridLeft = 0;
        // 46 units equals the measured width, so these lines span the full view.
        float gridRight = unitWidth * 46;
        // The starting line
        canvas.drawLine(gridLeft, 0, gridRight, 0, gridPaint);
        // Splits the header into two halves, from the drawn-digit band's right edge onward. The
        // upper half holds the position titles and the lower half holds the 0 to 9 digit labels.
        canvas.drawLine(leftMargin + column1Width, headerHeight/2f, gridRight, headerHeight/2f, gridPaint);
        canvas.drawLine(gridLeft, 0, gridLeft, headerHeight + rowHeight * 100, gridPaint);


        // 开奖号码区域的竖线
        for (int s = 0; s <= 4; s++) {
            float x = s * unitWidth + leftMargin;
            if (s == 4) {
                x = s * unitWidth + leftMargin;

                canvas.drawLine(x, 0, x, headerHeight + rowHeight * 100, gridPaint);
                continue;
            }
            canvas.drawLine(x, headerHeight, x, headerHeight + rowHeight * 100, gridPaint);

        }

        // 各位数区域的竖线
        for (int s = 0; s <= 10; s++) {
            float x = s * unitWidth + leftMargin + column1Width;
            if (s == 10) {
                canvas.drawLine(x, 0, x, headerHeight + rowHeight * 100, gridPaint);
                continue;
            }
            canvas.drawLine(x, headerHeight / 2f, x, headerHeight + rowHeight * 100, gridPaint);

        }
        for (int s = 0; s <= 10; s++) {
            float x = s * unitWidth + leftMargin + column1Width + column2Width;
            if (s == 10) {
                canvas.drawLine(x, 0, x, headerHeight + rowHeight * 100, gridPaint);
                continue;
            }
            canvas.drawLine(x, headerHeight / 2f, x, headerHeight + rowHeight * 100, gridPaint);

        }
        for (int s = 0; s <= 10; s++) {
            float x = s * unitWidth + leftMargin + column1Width + column2Width + column3Width;
            if (s == 10) {
                canvas.drawLine(x, 0, x, headerHeight + rowHeight * 100, gridPaint);
                continue;
            }
            canvas.drawLine(x, headerHeight / 2f, x, headerHeight + rowHeight * 100, gridPaint);

        }
        for (int s = 0; s <= 10; s++) {
            float x = s * unitWidth + leftMargin + column1Width + column2Width + column3Width + column4Width;
            if (s == 10) {
                canvas.drawLine(x, 0, x, headerHeight + rowHeight * 100, gridPaint);
                continue;
            }
            canvas.drawLine(x, headerHeight / 2f, x, headerHeight + rowHeight * 100, gridPaint);

        }

        // Main horizontal lines
        for (int i = 0; i <= 100; i++) {
            float y = headerHeight + i * rowHeight;

            canvas.drawLine(0, y, unitWidth * 46, y, gridPaint);
        }

        // Vertical Lines
        canvas.drawLine(leftMargin + column1Width, 0, leftMargin + column1Width,
                headerHeight + rowHeight * 100, borderPaint);
        canvas.drawLine(leftMargin + column1Width + column2Width, 0, leftMargin + column1Width + column2Width,
                headerHeight + rowHeight * 100, borderPaint);
        canvas.drawLine(leftMargin + column1Width + column2Width + column3Width, 0,
                leftMargin + column1Width + column2Width + column3Width,
                headerHeight + rowHeight * 100, borderPaint);
        canvas.drawLine(leftMargin + column1Width + column2Width + column3Width + column4Width, 0,
                leftMargin + column1Width + column2Width + column3Width + column4Width,
                headerHeight + rowHeight * 100, borderPaint);
        canvas.drawLine(leftMargin + column1Width + column2Width + column3Width + column4Width + column5Width, 0,
                leftMargin + column1Width + column2Width + column3Width + column4Width + column5Width,
                headerHeight + rowHeight * 100, borderPaint);

        ShangHaiTianTianCaiXuan4Entity[] localEntities = this.entities;
        if (localEntities != null) {
            // Limited both by the 100-row layout and by the array length. A null slot, such as one
            // cleared by setData, leaves its row blank.
            for (int i = 0; i < 100; i++) {
                if (i >= localEntities.length)
                    break;
                ShangHaiTianTianCaiXuan4Entity entity = localEntities[i];
                if (entity != null) {

                    // Shows only the last three digits of the period, zero padded: 2024157 gives
                    // 157, and 5 gives 005.
                    String v = String.format("%03d", entity.getNo() % 1000);
                    float leftmargin = unitWidth * 1;
                    // 标记期数
                    if ((entity.getNo() % 10) != 0 && (entity.getNo() % 1000) != 1) {
                        canvas.drawText(v, leftmargin, i * rowHeight + rowLabelBaseline + headerHeight, rowTextPaint);
                    } else {
                        canvas.drawText(v, leftmargin, i * rowHeight + rowLabelBaseline + headerHeight,
                                highlightTextPaint);
                    }
                    // 期号尾数为 001 时画分隔线
                    if ((entity.getNo() % 1000) == 1) {
                        canvas.drawLine(0, i * rowHeight + headerHeight,
                                unitWidth * 46, i * rowHeight + headerHeight, borderPaint);
                    }
                    // Baseline shared by all digit text in this row.
                    float top = i * rowHeight + rowTextBaseline + headerHeight;
                    // 第一个球
                    if (entity.getB1() >= 0) {
                        float left = unitWidth * 0.5f + leftMargin;
                        canvas.drawText(String.valueOf(entity.getB1()), left, top, ballTextPaint);
                    }
                    // 第二个球
                    if (entity.getB2() >= 0) {
                        float left = unitWidth * 1.5f + leftMargin;
                        canvas.drawText(String.valueOf(entity.getB2()), left, top, ballTextPaint);
                    }
                    // 第三个球
                    if (entity.getB3() >= 0) {
                        float left = unitWidth * 2.5f + leftMargin;
                        canvas.drawText(String.valueOf(entity.getB3()), left, top, ballTextPaint);
                    }
                    // 第四个球

                    if (entity.getB4() >= 0) {
                        float left = unitWidth * 3.5f + leftMargin;
                        canvas.drawText(String.valueOf(entity.getB4()), left, top, ballTextPaint);
                    }

                    // Each digit is repeated in its position band at the centre of cell k, only
                    // when it equals k. A value outside 0 to 9 therefore appears, if it is
                    // non-negative, only in the drawn-digit band.
                    for (int k = 0; k < 10; k++) {
                        float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width;
                        if (entity.getB1() == k) {
                            canvas.drawText(String.valueOf(k), x, top, ballTextPaint);
                        }
                    }
                    for (int k = 0; k < 10; k++) {
                        float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width + column2Width;
                        if (entity.getB2() == k) {
                            canvas.drawText(String.valueOf(k), x, top, ballTextPaint);
                        }
                    }
                    for (int k = 0; k < 10; k++) {
                        float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width + column2Width + column3Width;
                        if (entity.getB3() == k) {
                            canvas.drawText(String.valueOf(k), x, top, ballTextPaint);
                        }
                    }
                    for (int k = 0; k < 10; k++) {
                        float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width + column2Width + column3Width + column4Width;
                        if (entity.getB4() == k) {
                            canvas.drawText(String.valueOf(k), x, top, ballTextPaint);
                        }
                    }
                }
            }

            // Digits 0-9 in the header of each position
            float top = rowTextBaseline + headerHeight / 2;
            for (int k = 0; k < 10; ) {
                float x = ((float) k + 0.5f) * unitWidth + leftMargin;
                k = DrawUtils.drawNumber(k, canvas, x + (column1Width), top, rowTextPaint, k, 1);
            }
            for (int k = 0; k < 10; ) {
                float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width;
                k = DrawUtils.drawNumber(k, canvas, x + column2Width, top, rowTextPaint, k, 1);
            }
            for (int k = 0; k < 10; ) {
                float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width + column2Width;
                k = DrawUtils.drawNumber(k, canvas, x + column3Width, top, rowTextPaint, k, 1);
            }
            for (int k = 0; k < 10; ) {
                float x = ((float) k + 0.5f) * unitWidth + leftMargin + column1Width + column2Width + column3Width;
                k = DrawUtils.drawNumber(k, canvas, x + column4Width, top, rowTextPaint, k, 1);
            }

// 期数
            canvas.drawText("期数", leftMargin * 0.5f, headerBaseline, ballTextPaint);

            // 4 × labelCenterOffset / 2 equals column1Width / 2, which is the centre of the
            // drawn-digit band.
            canvas.drawText("开奖号码", ((4 * labelCenterOffset) / 2) + leftMargin, headerBaseline, ballTextPaint);

            // Each position title is centred in its 10-unit band, on the baseline of the upper
            // header half.
            canvas.drawText("第一位",
                    (unitWidth * 10) / 2 + leftMargin + column1Width, subHeaderBaseline,
                    ballTextPaint);

            canvas.drawText("第二位",
                    (unitWidth * 10) / 2 + leftMargin + column1Width + column2Width,
                    subHeaderBaseline,
                    ballTextPaint);

            canvas.drawText("第三位",
                    (unitWidth * 10) / 2 + leftMargin + column1Width + column2Width + column3Width,
                    subHeaderBaseline,
                    ballTextPaint);
            canvas.drawText("第四位",
                    (unitWidth * 10) / 2 + leftMargin + column1Width + column2Width + column3Width + column4Width,
                    subHeaderBaseline,
                    ballTextPaint);
        }

        // Lines connecting rows
        if (localEntities != null && localEntities.length >= 2) {
            for (int i = 0; i < 99; i++) {
                if (i >= localEntities.length || i + 1 >= localEntities.length)
                    continue;
                ShangHaiTianTianCaiXuan4Entity current = localEntities[i];
                ShangHaiTianTianCaiXuan4Entity next = localEntities[i + 1];
                if (current == null || next == null)
                    continue;
                // 2步线
                if (Math.abs(current.getB1() - localEntities[i + 1].getB1()) > 1) {
                    drawConnector(current.getB1(), localEntities[i + 1].getB1(), i, 6, unitWidth, canvas);
                }
                if (Math.abs(current.getB2() - localEntities[i + 1].getB2()) > 1) {
                    drawConnector(current.getB2(), localEntities[i + 1].getB2(), i, 16, unitWidth, canvas);
                }
                if (Math.abs(current.getB3() - localEntities[i + 1].getB3()) > 1) {
                    drawConnector(current.getB3(), localEntities[i + 1].getB3(), i, 26, unitWidth, canvas);
                }
                if (Math.abs(current.getB4() - localEntities[i + 1].getB4()) > 1) {
                    drawConnector(current.getB4(), localEntities[i + 1].getB4(), i, 36, unitWidth, canvas);
                }

            }
        }

    }

    /**
     * Reads only the size of the width spec, and computes the height from it. Example for 1080 px:
     * unitWidth is about 23.48, rowHeight 20.25 and headerHeight 40.5. The measured height is 40 +
     * 2025 = 2065, because each part is truncated to int separately.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        unitWidth = w / 46f;
        rowHeight = 2.2058823f * w * 0.85f / 100;
        headerHeight = rowHeight * 2;
        leftMargin = unitWidth * 2f;
        column1Width = unitWidth * 4f;
        // 布局 offset
        labelCenterOffset = column1Width / 4f;
        column2Width = unitWidth * 10f;
        column3Width = unitWidth * 10f;
        column4Width = unitWidth * 10f;
        column5Width = unitWidth * 10f;
        // The base text size comes from rowHeight through DrawUtils.scaleAndClamp, and the
        // row-label paints use 85% of it.
        float textSize = DrawUtils.scaleAndClamp(rowHeight, 0.8f, 22f, 8f);

        // Apply size to text paints
        ballTextPaint.setTextSize(textSize);
        headerTextPaint.setTextSize(textSize);
        titleTextPaint.setTextSize(textSize);
        rowTextPaint.setTextSize(textSize * 0.85f);
        highlightTextPaint.setTextSize(textSize * 0.85f);

        // Math.max keeps at least 1 px of rows when the width is 0.
        int h = (int) headerHeight + Math.max(1, (int) (rowHeight * 100));
        setMeasuredDimension(w, h);

        // Pre-calculate Y-offsets for baseline centering
        rowTextBaseline = DrawUtils.centerBaseline(ballTextPaint, ballTextPaint.descent(), 2f, rowHeight / 2f);
        rowLabelBaseline = DrawUtils.centerBaseline(rowTextPaint, rowTextPaint.descent(), 2f, rowHeight / 2f);

        headerBaseline = DrawUtils.centerBaseline(ballTextPaint, ballTextPaint.descent(), 2f, headerHeight / 2f);

        // Second row of header
        subHeaderBaseline = DrawUtils.centerBaseline(ballTextPaint, ballTextPaint.descent(), 2f, headerHeight / 2f / 2f);
    }

    /**
     * Copies at most the first 100 entities into the fixed array in order, clears the remaining
     * slots, then posts a redraw, so a shorter list leaves no stale rows behind. The list must be
     * non-null, but a null element renders as an empty row. The array holds the same entity
     * objects, so later changes to them appear on the next draw.
     */
    public void setData(ArrayList<ShangHaiTianTianCaiXuan4Entity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            ShangHaiTianTianCaiXuan4Entity entity = entities.get(i);
            // This check comes after get, so a list longer than 100 stops at index 100 without
            // writing past the array.
            if (i >= 100)
                break;
            this.entities[i] = entity;
        }
        // Starts at the list size, so nothing is cleared for a list of 100 or more.
        for (int i = entities.size(); i < 100; i++) {
            this.entities[i] = null;
        }
        postInvalidate();
    }

}
