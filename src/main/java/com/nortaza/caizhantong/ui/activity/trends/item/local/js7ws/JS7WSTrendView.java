/*
 * Draws a 100-row trend table on one canvas: a three-cell period column, a seven-cell result
 * column, and seven ten-cell digit blocks, one per position. onMeasure derives every cell size,
 * text size and baseline offset from the measured width, and onDraw reads only those fields plus
 * the entities array, so drawing depends on measuring having run first. setData fills that array
 * (array index equals table row, at most 100 rows) and requests a redraw. onDraw then writes the
 * period number, result digits and per-position digit for each non-null row, and calls drawSegment
 * to join the same position in consecutive rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws;

import drawing.DataHelper;

import styling.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

public class JS7WSTrendView extends View {
    public static final int COLOR_PINK = Color.parseColor("#FFEBEE");
    /**
     * Fill colour of blockPaint, used for the bands shaded behind the result column and the
     * second, fourth and sixth position blocks.
     */
    public static final int COLOR_LIGHT_BLUE = Color.parseColor("#E8F0FE");
    /**
     * Shared by gridPaint and trendPaint, so grid lines and the lines drawn in trendPaint have the
     * same colour.
     */
    public static final int COLOR_GRAY = Color.parseColor("#E0E0E0");
    /**
     * Width of the sixth position block (cells 60 to 70); onMeasure sets blockTwo through
     * blockSeven to ten cells each.
     */
    public float blockSeven;
    /**
     * One eightieth of the measured width; the table is 80 cells wide: 3 for the period column, 7
     * for results and 70 for seven ten-digit blocks.
     */
    public float cellWidth;
    /**
     * Height of one data row, 1.875 percent of the width (2.2058823 × 0.85 / 100); 100 rows follow
     * the header.
     */
    public float rowHeight;
    /**
     * Set to blockOne / 7, which equals cellWidth; used only to place the result header.
     */
    public float unitWidth;
    /**
     * blockTwo / 10, again equal to cellWidth; spaces the seventh position's digits, which is why
     * drawSegment can use cellWidth there too.
     */
    public float digitWidth;
    /**
     * The four baselines are offsets from the top of a row or header half; onDraw adds the row's
     * top y to each.
     */
    public float firstRowBaseline;
    public float secondRowBaseline;
    public float headerBaseline;
    public float subHeaderBaseline;
    /**
     * Two row heights: the top half holds the position titles, the lower half the 0–9 digit
     * labels.
     */
    public float headerHeight;
    /**
     * Three cells wide: the period-number column, whose text is centred at marginLeft / 2.
     */
    public float marginLeft;
    /**
     * Seven cells wide, one per result digit b1 to b7.
     */
    public float blockOne;
    public float blockTwo;
    public float blockThree;
    public float blockFour;
    public float blockFive;
    public float blockSix;
    public final Paint textPaint = new Paint();
    public final Paint labelPaint = new Paint();
    public final Paint titlePaint = new Paint();
    /**
     * Used for period numbers and the header digit labels; its size is 85 percent of textPaint's.
     */
    public final Paint smallTextPaint = new Paint();
    /**
     * Used instead of smallTextPaint for the period numbers picked out in onDraw.
     */
    public final Paint redTextPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint blockPaint = new Paint();
    public final Paint trendPaint = new Paint();
    /**
     * The paint drawSegment draws trend lines with.
     */
    public final Paint trendStrokePaint = new Paint();
    /**
     * Fixed 100 slots, one per table row in order; a null slot draws an empty row and suppresses
     * trend lines to both neighbours.
     */
    public final JiangSu7WeiShuEntity[] entities = new JiangSu7WeiShuEntity[100];

    public JS7WSTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        // align is passed to each text-paint helper; onDraw gives drawText x values that are cell
        // centres, such as (i + 0.5) × cellWidth.
        Paint.Align align = Paint.Align.CENTER;
        ViewStyler.colorAlignAntiAlias(Color.BLACK, align, this.textPaint, true);
        DataHelper.setColorAlignAntiAlias(Color.RED, align, this.titlePaint, true);
        ViewStyler.alignAntiAliasColorScale(this.labelPaint, align, true, Color.BLACK, 0.8f);
        ViewStyler.styleWithShared(this.titlePaint, DataHelper.stylePaintPair(1, this.labelPaint, 1, this.textPaint, 1), this.smallTextPaint, align, true);
        ViewStyler.styleTwoPaints(this.smallTextPaint, Color.BLACK, this.redTextPaint, align, true);
        // Runs after styleTwoPaints, so redTextPaint ends red whatever that helper set.
        this.redTextPaint.setColor(Color.RED);
        int gray = COLOR_GRAY;
        this.gridPaint.setColor(gray);
        Paint.Style style = Paint.Style.FILL;
        ViewStyler.styleWidthThenColor(this.gridPaint, style, 1.0f, this.backgroundPaint, Color.WHITE);
        this.backgroundPaint.setStyle(style);
        paint.setColor(COLOR_PINK);
        paint.setStyle(style);
        // blockPaint gets the light-blue fill for the shaded bands, trendPaint the grid gray.
        ViewStyler.colorStyleThenColor(this.blockPaint, COLOR_LIGHT_BLUE, style, this.trendPaint, gray);
        ViewStyler.styleWidthThenColor(this.trendPaint, style, 2.0f, this.trendStrokePaint, Color.BLUE);
        ViewStyler.styleWidthAntiAlias(this.trendStrokePaint, Paint.Style.STROKE, 2.0f, true);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width comes from the spec; the height is derived from it, so any height
        // constraint is ignored.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        float widthF = width;
        float cell = widthF / 80.0f;
        this.cellWidth = cell;
        // Width 800 px gives cellWidth 10 and rowHeight 15, hence headerHeight 30, marginLeft 30,
        // blockOne 70 and each ten-cell block 100.
        float row = 2.2058823f * widthF * 0.85f / 100.0f;
        this.rowHeight = row;
        this.headerHeight = row * 2.0f;
        this.marginLeft = 3.0f * cell;
        this.unitWidth = (this.blockOne = cell * 7.0f) / 7.0f;
        float block = cell * 10.0f;
        this.blockTwo = block;
        this.blockThree = block;
        this.blockFour = block;
        this.blockFive = block;
        this.blockSix = block;
        this.blockSeven = block;
        this.digitWidth = block / 10.0f;
        // Row height drives the text size through clampTextSize; the two small paints use 85
        // percent of the result.
        float textSize = DataHelper.clampTextSize(row, 0.8f, 22.0f, 8.0f);
        this.textPaint.setTextSize(textSize);
        this.labelPaint.setTextSize(textSize);
        this.titlePaint.setTextSize(textSize);
        float smallTextSize = textSize * 0.85f;
        this.smallTextPaint.setTextSize(smallTextSize);
        this.redTextPaint.setTextSize(smallTextSize);
        // 100 rows plus the header: width 800 gives 1500 + 30 = 1530. max(1, …) keeps the row part
        // at least 1 when the width is 0.
        setMeasuredDimension(width, Math.max(1, (int) (this.rowHeight * 100.0f)) + (int) this.headerHeight);
        // Baselines are computed after the text sizes above are set because descent() depends on
        // each paint's current text size; computing them earlier would use stale metrics.
        this.firstRowBaseline = DataHelper.centerBaseline(this.textPaint, this.textPaint.descent(), 2.0f, this.rowHeight / 2.0f);
        this.secondRowBaseline = DataHelper.centerBaseline(this.smallTextPaint, this.smallTextPaint.descent(), 2.0f, this.rowHeight / 2.0f);
        this.headerBaseline = DataHelper.centerBaseline(this.textPaint, this.textPaint.descent(), 2.0f, this.headerHeight / 2.0f);
        // Offset within the top header half, where the position titles go.
        this.subHeaderBaseline = DataHelper.centerBaseline(this.textPaint, this.textPaint.descent(), 2.0f, this.headerHeight / 2.0f / 2.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.backgroundPaint);
        // Bands cover the result column and the blockThree, blockFive and blockSeven regions,
        // which hold positions 2, 4 and 6, alternating with unshaded blocks.
        canvas.drawRect(0.0f + this.marginLeft, 0.0f, this.marginLeft + this.blockOne, getHeight(), this.blockPaint);
        canvas.drawRect(this.marginLeft + this.blockOne + this.blockTwo, 0.0f, this.marginLeft + this.blockOne + this.blockTwo + this.blockThree, getHeight(), this.blockPaint);
        canvas.drawRect(this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour, 0.0f, ViewStyler.sum(this.marginLeft, this.blockOne, this.blockTwo, this.blockThree, this.blockFour) + this.blockFive, getHeight(), this.blockPaint);
        canvas.drawRect(this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix, 0.0f, this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix + this.blockSeven, getHeight(), this.blockPaint);
        // At width 800, tableWidth is 800 and tableHeight 1500; vertical lines run to tableHeight
        // + headerHeight.
        float tableWidth = this.cellWidth * 80.0f;
        float tableHeight = this.rowHeight * 100.0f;
        canvas.drawLine(0.0f, 0.0f, tableWidth, 0.0f, this.gridPaint);
        // The header midline starts at the first position block, so the period and result header
        // area stays undivided.
        canvas.drawLine(this.marginLeft + this.blockOne, this.headerHeight / 2.0f, tableWidth, this.headerHeight / 2.0f, this.gridPaint);
        canvas.drawLine(0.0f, 0.0f, 0.0f, tableHeight + this.headerHeight, this.gridPaint);
        // Interior result-column lines start below the header; c == 7 runs from the top and closes
        // the column.
        for (int c = 0; c <= 7f; c++) {
            float x = (c * this.cellWidth) + this.marginLeft;
            if (c == 7.0f) {
                canvas.drawLine(this.marginLeft + (7f * this.cellWidth), 0.0f, this.marginLeft + (7f * this.cellWidth), tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x, this.headerHeight, x, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        // Each position block draws 11 lines: c2 == 10 is the block's right edge and runs full
        // height, the others start at the header midline so the title spans all ten digits. The c2
        // == 0 line falls on the previous block's full-height edge.
        for (int c2 = 0; c2 <= 10f; c2++) {
            float x2 = (c2 * this.cellWidth) + this.marginLeft + this.blockOne;
            if (c2 == 10.0f) {
                canvas.drawLine(x2, 0.0f, x2, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x2, this.headerHeight / 2.0f, x2, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        for (int c3 = 0; c3 <= 10f; c3++) {
            float x3 = (c3 * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo;
            if (c3 == 10.0f) {
                canvas.drawLine(x3, 0.0f, x3, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x3, this.headerHeight / 2.0f, x3, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        for (int c4 = 0; c4 <= 10f; c4++) {
            float x4 = (c4 * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree;
            if (c4 == 10.0f) {
                canvas.drawLine(x4, 0.0f, x4, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x4, this.headerHeight / 2.0f, x4, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        for (int c5 = 0; c5 <= 10f; c5++) {
            float x5 = (c5 * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour;
            if (c5 == 10.0f) {
                canvas.drawLine(x5, 0.0f, x5, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x5, this.headerHeight / 2.0f, x5, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        for (int c6 = 0; c6 <= 10f; c6++) {
            float x6 = (c6 * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive;
            if (c6 == 10.0f) {
                canvas.drawLine(x6, 0.0f, x6, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x6, this.headerHeight / 2.0f, x6, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        for (int c7 = 0; c7 <= 10f; c7++) {
            float x7 = (c7 * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix;
            if (c7 == 10.0f) {
                canvas.drawLine(x7, 0.0f, x7, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x7, this.headerHeight / 2.0f, x7, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        // The seventh block steps by digitWidth, which onMeasure makes equal to cellWidth.
        for (int c8 = 0; c8 <= 10f; c8++) {
            float x8 = (c8 * this.digitWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix + this.blockSeven;
            if (c8 == 10.0f) {
                canvas.drawLine(x8, 0.0f, x8, tableHeight + this.headerHeight, this.gridPaint);
            } else {
                canvas.drawLine(x8, this.headerHeight / 2.0f, x8, tableHeight + this.headerHeight, this.gridPaint);
            }
        }
        // 101 horizontal lines bound the 100 rows.
        for (int row = 0; row <= 100; row++) {
            float y = (row * this.rowHeight) + this.headerHeight;
            canvas.drawLine(0.0f, y, tableWidth, y, this.gridPaint);
        }
        float x9 = this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix + this.blockSeven;
        // Redraws the left edge of the seventh position block in trendPaint.
        canvas.drawLine(x9, 0.0f, x9, (100.0f * this.rowHeight) + this.headerHeight, this.trendPaint);
        if (this.entities != null) {
            // headerHeight / 2 equals rowHeight, so the row baseline offset also centres text in
            // the lower header half.
            float yCenter = this.firstRowBaseline + (this.headerHeight / 2.0f);
            // 表头各位置的 0-9 数字
            int i2 = 0;
            while (true) {
                if (i2 >= 10f) {
                    break;
                }
                float x10 = ((i2 + 0.5f) * this.cellWidth) + this.marginLeft;
                // The loop advances only through the value drawDigitAndStep returns, which
                // replaces i2. The x passed is the centre of digit cell i2 in the first position
                // block: 35 + 30 + 70 = 135 for i2 = 3 at width 800.
                i2 = DataHelper.drawDigitAndStep(i2, canvas, this.blockOne + x10, yCenter, this.smallTextPaint, i2, 1);
            }
            int i3 = 0;
            while (true) {
                if (i3 >= 10f) {
                    break;
                }
                float x11 = ((i3 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne;
                i3 = DataHelper.drawDigitAndStep(i3, canvas, this.blockTwo + x11, yCenter, this.smallTextPaint, i3, 1);
            }
            int i4 = 0;
            while (true) {
                if (i4 >= 10f) {
                    break;
                }
                float x12 = ((i4 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo;
                i4 = DataHelper.drawDigitAndStep(i4, canvas, this.blockThree + x12, yCenter, this.smallTextPaint, i4, 1);
            }
            int i5 = 0;
            while (true) {
                if (i5 >= 10f) {
                    break;
                }
                float x13 = ((i5 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree;
                i5 = DataHelper.drawDigitAndStep(i5, canvas, this.blockFour + x13, yCenter, this.smallTextPaint, i5, 1);
            }
            int i6 = 0;
            while (true) {
                if (i6 >= 10f) {
                    break;
                }
                float x14 = ((i6 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour;
                i6 = DataHelper.drawDigitAndStep(i6, canvas, this.blockFive + x14, yCenter, this.smallTextPaint, i6, 1);
            }
            int i7 = 0;
            while (true) {
                if (i7 >= 10f) {
                    break;
                }
                float x15 = ((i7 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive;
                i7 = DataHelper.drawDigitAndStep(i7, canvas, this.blockSix + x15, yCenter, this.smallTextPaint, i7, 1);
            }
            int i8 = 0;
            while (true) {
                if (i8 >= 10f) {
                    break;
                }
                float x16 = ((i8 + 0.5f) * this.digitWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix;
                i8 = DataHelper.drawDigitAndStep(i8, canvas, this.blockSeven + x16, yCenter, this.smallTextPaint, i8, 1);
            }
            // Same x as the period numbers below, since cellWidth × 1.5 equals marginLeft / 2.
            float xPeriod = this.marginLeft * 0.5f;
            canvas.drawText("期数", xPeriod, this.headerBaseline, this.textPaint);
            float yFirstRow = this.subHeaderBaseline;
            // 4.75 cells: at width 800, oneX = 47.5 + 30 + 70 = 147.5, inside the 100–200 block;
            // each later title adds one block width.
            float halfSpan = this.cellWidth * 9.5f / 2.0f;
            float oneX = halfSpan + this.marginLeft + this.blockOne;
            float twoX = oneX + this.blockTwo;
            float threeX = twoX + this.blockThree;
            float fourX = threeX + this.blockFour;
            float fiveX = fourX + this.blockFive;
            float sixX = fiveX + this.blockSix;
            // The seventh title is offset by digitWidth past blockOne through blockSeven, which
            // puts it in cells 70 to 80.
            float sevenX = this.digitWidth * 9.5f / 2.0f + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix + this.blockSeven;
            canvas.drawText("第一位", oneX, yFirstRow, this.textPaint);
            canvas.drawText("第二位", twoX, yFirstRow, this.textPaint);
            canvas.drawText("第三位", threeX, yFirstRow, this.textPaint);
            canvas.drawText("第四位", fourX, yFirstRow, this.textPaint);
            canvas.drawText("第五位", fiveX, yFirstRow, this.textPaint);
            canvas.drawText("第六位", sixX, yFirstRow, this.textPaint);
            canvas.drawText("第七位", sevenX, yFirstRow, this.textPaint);
            // 3.25 unit widths right of marginLeft: 62.5 at width 800, inside the 30–100 result
            // column.
            float xResult = this.unitWidth * 6.5f / 2.0f + this.marginLeft;
            canvas.drawText("开奖结果", xResult, this.headerBaseline, this.textPaint);
            for (int row2 = 0; row2 < 100; row2++) {
                // Rows past the array or with a null entity draw nothing, leaving only the grid.
                if (row2 < this.entities.length && this.entities[row2] != null) {
                    // Only the last three digits of getNo() are shown, zero-padded: 23045 gives
                    // "045", 23007 gives "007".
                    String no = String.format("%03d", Integer.valueOf(this.entities[row2].getNo() % 1000));
                    float nx = this.cellWidth * 1.5f;
                    float ny = (row2 * this.rowHeight) + this.secondRowBaseline + this.headerHeight;
                    // 每 10 期及每年第一期的期号用红色
                    if (this.entities[row2].getNo() % 10 != 0 && this.entities[row2].getNo() % 1000 != 1) {
                        canvas.drawText(no, nx, ny, this.smallTextPaint);
                    } else {
                        canvas.drawText(no, nx, ny, this.redTextPaint);
                    }
                    // A number ending in 001 also gets a full-width trendPaint line along the top
                    // of its row.
                    if (this.entities[row2].getNo() % 1000 == 1) {
                        float ly = (row2 * this.rowHeight) + this.headerHeight;
                        canvas.drawLine(0.0f, ly, this.cellWidth * 80.0f, ly, this.trendPaint);
                    }
                    // Digits use textPaint and its baseline; the period number above used the
                    // smaller paint's baseline.
                    float y2 = (row2 * this.rowHeight) + this.firstRowBaseline + this.headerHeight;
                    // Each result digit is drawn only when non-negative, so a negative value
                    // leaves its cell empty; b1 to b7 fill result cells 0 to 6.
                    if (this.entities[row2].getB1() >= 0) {
                        float xB1 = (0.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB1()), xB1, y2, this.textPaint);
                    }
                    if (this.entities[row2].getB2() >= 0) {
                        float xB2 = (1.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB2()), xB2, y2, this.textPaint);
                    }
                    if (this.entities[row2].getB3() >= 0) {
                        float xB3 = (2.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB3()), xB3, y2, this.textPaint);
                    }
                    if (this.entities[row2].getB4() >= 0) {
                        float xB4 = (3.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB4()), xB4, y2, this.textPaint);
                    }
                    if (this.entities[row2].getB5() >= 0) {
                        float xB5 = (4.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB5()), xB5, y2, this.textPaint);
                    }
                    if (this.entities[row2].getB6() >= 0) {
                        float xB6 = (5.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB6()), xB6, y2, this.textPaint);
                    }
                    if (this.entities[row2].getB7() >= 0) {
                        float xB7 = (6.5f * this.cellWidth) + this.marginLeft;
                        canvas.drawText(String.valueOf(this.entities[row2].getB7()), xB7, y2, this.textPaint);
                    }
                    // In each position block only the cell equal to the digit gets text, so a
                    // value outside 0–9 draws nothing in blocks one to six.
                    int i10 = 0;
                    while (true) {
                        if (i10 >= 10f) {
                            break;
                        }
                        float xN = ((i10 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne;
                        if (this.entities[row2].getB1() == i10) {
                            canvas.drawText(String.valueOf(i10), xN, y2, this.textPaint);
                        }
                        i10++;
                    }
                    int i11 = 0;
                    while (true) {
                        if (i11 >= 10f) {
                            break;
                        }
                        float xN2 = ((i11 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo;
                        if (this.entities[row2].getB2() == i11) {
                            canvas.drawText(String.valueOf(i11), xN2, y2, this.textPaint);
                        }
                        i11++;
                    }
                    int i12 = 0;
                    while (true) {
                        if (i12 >= 10f) {
                            break;
                        }
                        float xN3 = ((i12 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree;
                        if (this.entities[row2].getB3() == i12) {
                            canvas.drawText(String.valueOf(i12), xN3, y2, this.textPaint);
                        }
                        i12++;
                    }
                    int i13 = 0;
                    while (true) {
                        if (i13 >= 10f) {
                            break;
                        }
                        float xN4 = ((i13 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour;
                        if (this.entities[row2].getB4() == i13) {
                            canvas.drawText(String.valueOf(i13), xN4, y2, this.textPaint);
                        }
                        i13++;
                    }
                    int i14 = 0;
                    while (true) {
                        if (i14 >= 10f) {
                            break;
                        }
                        float xN5 = ((i14 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive;
                        if (this.entities[row2].getB5() == i14) {
                            canvas.drawText(String.valueOf(i14), xN5, y2, this.textPaint);
                        }
                        i14++;
                    }
                    int i15 = 0;
                    while (true) {
                        if (i15 >= 10f) {
                            break;
                        }
                        float xN6 = ((i15 + 0.5f) * this.cellWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix;
                        if (this.entities[row2].getB6() == i15) {
                            canvas.drawText(String.valueOf(i15), xN6, y2, this.textPaint);
                        }
                        i15++;
                    }
                    // The test here is > rather than >=, so i16 runs from 0 through 10, spaced by
                    // digitWidth.
                    int i16 = 0;
                    while (true) {
                        if (i16 > 10f) {
                            break;
                        }
                        float xN7 = ((i16 + 0.5f) * this.digitWidth) + this.marginLeft + this.blockOne + this.blockTwo + this.blockThree + this.blockFour + this.blockFive + this.blockSix + this.blockSeven;
                        if (this.entities[row2].getB7() == i16) {
                            canvas.drawText(String.valueOf(i16), xN7, y2, this.textPaint);
                        }
                        i16++;
                    }
                }
            }
        }
        // Trend lines are drawn last, over the grid and text; rows i17 and i17 + 1 are joined for
        // i17 from 0 to 98 when both are non-null.
        if (this.entities != null && this.entities.length >= 2) {
            int i17 = 0;
            while (true) {
                if (i17 < 99) {
                    if (i17 < this.entities.length && i17 + 1 < this.entities.length && this.entities[i17] != null && this.entities[i17 + 1] != null) {
                        int b1 = this.entities[i17].getB1();
                        int b12 = this.entities[i17 + 1].getB1();
                        // A line is drawn only when the digits differ by more than 1, so equal or
                        // neighbouring digits get none. The unit 10, 20 … 70 is the cell where
                        // that position's block starts: 3 + 7 = 10 for the first.
                        if (Math.abs(b1 - b12) > 1) {
                            drawSegment(b1, b12, i17, 10.0f, this.cellWidth, canvas);
                        }
                        int b2 = this.entities[i17].getB2();
                        int b22 = this.entities[i17 + 1].getB2();
                        if (Math.abs(b2 - b22) > 1) {
                            drawSegment(b2, b22, i17, 20.0f, this.cellWidth, canvas);
                        }
                        int b3 = this.entities[i17].getB3();
                        int b32 = this.entities[i17 + 1].getB3();
                        if (Math.abs(b3 - b32) > 1) {
                            drawSegment(b3, b32, i17, 30.0f, this.cellWidth, canvas);
                        }
                        int b4 = this.entities[i17].getB4();
                        int b42 = this.entities[i17 + 1].getB4();
                        if (Math.abs(b4 - b42) > 1) {
                            drawSegment(b4, b42, i17, 40.0f, this.cellWidth, canvas);
                        }
                        int b5 = this.entities[i17].getB5();
                        int b52 = this.entities[i17 + 1].getB5();
                        if (Math.abs(b5 - b52) > 1) {
                            drawSegment(b5, b52, i17, 50.0f, this.cellWidth, canvas);
                        }
                        int b6 = this.entities[i17].getB6();
                        int b62 = this.entities[i17 + 1].getB6();
                        if (Math.abs(b6 - b62) > 1) {
                            drawSegment(b6, b62, i17, 60.0f, this.cellWidth, canvas);
                        }
                        int b7 = this.entities[i17].getB7();
                        int b72 = this.entities[i17 + 1].getB7();
                        if (Math.abs(b7 - b72) > 1) {
                            drawSegment(b7, b72, i17, 70.0f, this.cellWidth, canvas);
                        }
                    }
                    i17++;
                } else {
                    return;
                }
            }
        }
    }

    // 连接相邻两期同一位置号码的走势线，unit 为该位置所在的起始格数
    public final void drawSegment(int b1, int b2, int row, float unit, float cellWidth, Canvas canvas) {
        // Vertical centres of this row and the next: with rowHeight 15 and headerHeight 30, row 0
        // gives 37.5 and 52.5.
        float y1 = ((row + 0.5f) * this.rowHeight) + this.headerHeight;
        float y2 = ((row + 1 + 0.5f) * this.rowHeight) + this.headerHeight;
        float startCell = b1 + unit + 1.0f;
        float endCell = unit + b2 + 1.0f;
        // A negative digit on either side draws no line.
        if (b1 >= 0 && b2 >= 0) {
            float startX;
            // Falling digits run from the left edge of cell b1 to the right edge of cell b2,
            // rising ones from the right edge of b1 to the left edge of b2, so lines meet the
            // digit cells at their facing sides. Example: unit 10, cellWidth 10, b1 2, b2 6 gives
            // startCell 13, startX 130, endCell 16, end x 160.
            if (b1 > b2) {
                startX = (startCell - 1.0f) * cellWidth;
            } else {
                startX = startCell * cellWidth;
                endCell -= 1.0f;
            }
            canvas.drawLine(startX, y1, endCell * cellWidth, y2, this.trendStrokePaint);
        }
    }

    public void setData(ArrayList<JiangSu7WeiShuEntity> entities) {
        // Clearing first means a shorter list leaves no rows from an earlier call.
        Arrays.fill(this.entities, null);
        // Items past index 99 are read but not stored, and the array holds the caller's entity
        // references. A null list throws at size() after the array has already been cleared.
        for (int i = 0; i < entities.size(); i++) {
            JiangSu7WeiShuEntity e = entities.get(i);
            if (i < 100) {
                this.entities[i] = e;
            }
        }
        // postInvalidate schedules onDraw and may be called off the UI thread.
        postInvalidate();
    }
}
