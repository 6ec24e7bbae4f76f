/*
 * Draws a fixed 100-row trend table for a 22-number game directly onto a Canvas. setData copies up
 * to 100 entries into a fixed array and asks for a redraw. onMeasure derives every column width,
 * the row height, the text sizes and the text baselines from the available width alone. onDraw
 * reads those fields to lay out shaded bands, grid lines, header labels and one row per non-null
 * entry, so it relies on onMeasure having run first. From left to right the columns are issue
 * number, the five drawn numbers, sum, 22 distribution cells, span, AC value, big/small ratio,
 * odd/even ratio and consecutive numbers.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 河南22选5走势图，使用 Canvas 绘制。
 */
public class HN22X5TrendView extends View {
    public final Paint textPaint = new Paint();
    public final Paint headerPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint smallHighlightPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    /**
     * Fill colours for the shaded bands and for the grid lines.
     */
    public static final int COLOR_LIGHT_RED = Color.parseColor("#FFEBEE");
    public static final int COLOR_LIGHT_BLUE = Color.parseColor("#E8F0FE");
    public static final int COLOR_GRID_GRAY = Color.parseColor("#E0E0E0");
    public final Paint redPaint = new Paint();
    public final Paint bluePaint = new Paint();
    public final Paint accentLinePaint = new Paint();
    /**
     * Every layout value below is set in onMeasure as a multiple of unitWidth or rowHeight;
     * marginLeft is the issue-number column at the far left, not blank space.
     */
    public float unitWidth;
    public float rowHeight;
    public float ballAreaWidth;
    public float col0Width, col1Width, col2Width, col3Width, col4Width, col5Width, col6Width;
    public float marginLeft;
    public float headerHeight;
    public float ballTextOffset;
    public float smallTextOffset;
    /**
     * Despite its name, this equals one unitWidth (col0Width / 5), which is the width of one
     * drawn-number cell.
     */
    public float halfCol0Width;
    /**
     * Equals col1Width and is used to center the sum in its column.
     */
    public float sumColumnWidth;
    public float headerBaseline;
    public float subHeaderBaseline;
    
    /**
     * Text sizes are not set here because they depend on the measured width; onMeasure applies
     * them.
     */
    public HN22X5TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        
        highlightPaint.setColor(Color.RED);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setFakeBoldText(true);
        
        headerPaint.setColor(Color.BLACK);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setAntiAlias(true);
        headerPaint.setFakeBoldText(true);
        headerPaint.setTextScaleX(0.8f);
        
        smallHighlightPaint.setColor(Color.RED);
        smallHighlightPaint.setTextAlign(Paint.Align.CENTER);
        smallHighlightPaint.setAntiAlias(true);
        smallHighlightPaint.setFakeBoldText(true);
        
        smallTextPaint.setColor(Color.BLACK);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
        smallTextPaint.setAntiAlias(true);
        
        gridPaint.setColor(COLOR_GRID_GRAY);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1f);
        
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        
        redPaint.setColor(COLOR_LIGHT_RED);
        redPaint.setStyle(Paint.Style.FILL);
        
        bluePaint.setColor(COLOR_LIGHT_BLUE);
        bluePaint.setStyle(Paint.Style.FILL);
        
        accentLinePaint.setColor(COLOR_GRID_GRAY);
        accentLinePaint.setStyle(Paint.Style.FILL);
        accentLinePaint.setStrokeWidth(2f);
        
        Paint rightPaint = new Paint();
        rightPaint.setColor(Color.BLUE);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeWidth(2f);
        rightPaint.setAntiAlias(true);
    }
    
    /**
     * The capacity of 100 matches the 100 rows that onDraw lays out; unused slots stay null and
     * draw as empty gridded rows.
     */
    public final HeNan22Xuan5Entity[] entities = new HeNan22Xuan5Entity[100];
    
    /**
     * All slots are cleared first, so a shorter list leaves no rows from earlier data. Items past
     * index 99 are dropped, and data must not be null because its size is read right away.
     */
    public void setData(ArrayList<HeNan22Xuan5Entity> data) {
        java.util.Arrays.fill(entities, null);
        for (int i = 0; i < data.size(); i++) {
            HeNan22Xuan5Entity item = data.get(i);
            if (i < 100) {
                entities[i] = item;
            }
        }
        // postInvalidate queues a redraw and may be called from a thread other than the UI thread.
        postInvalidate();
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width comes from the spec. The height spec is never read, so the view always
        // requests the full height of 100 rows plus the header.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        
        // The nine columns add up to 38.5 units (1.5 + 5 + 1.5 + 22 + 1.5 + 1.5 + 2 + 2 + 1.5), so
        // the table spans exactly the measured width. For example, a 1080 px width gives a
        // unitWidth of about 28.05 px.
        unitWidth = measuredWidth / 38.5f;
        
        // For a 1080 px width: 2.2058823 × 1080 × 0.85 / 100 ≈ 20.25 px per row, which makes the
        // two-row header 40.5 px tall.
        rowHeight = 2.2058823f * measuredWidth * 0.85f / 100.0f;
        headerHeight = rowHeight * 2.0f;
        marginLeft = unitWidth * 1.5f;
        
        col0Width = unitWidth * 5.0f;
        halfCol0Width = col0Width / 5.0f;
        ballAreaWidth = unitWidth * 22.0f;
        col1Width = unitWidth * 1.5f;
        sumColumnWidth = col1Width / 1.0f;
        col2Width = unitWidth * 1.5f;
        col3Width = unitWidth * 1.5f;
        col4Width = unitWidth * 2.0f;
        col5Width = unitWidth * 2.0f;
        col6Width = unitWidth * 1.5f;
        
        // With a rowHeight of 20.25 px this gives 20.25 / 22 × 8 × 0.8 ≈ 5.89 px; the two small
        // paints use 85% of that.
        float textSize = rowHeight / 22.0f * 8.0f * 0.8f;
        
        textPaint.setTextSize(textSize);
        headerPaint.setTextSize(textSize);
        highlightPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        smallHighlightPaint.setTextSize(textSize * 0.85f);
        
        // The height is 100 rows plus the header, for example 2025 + 40 = 2065 px at a 1080 px
        // width. Math.max keeps the height at least 1 px when the width is zero.
        setMeasuredDimension(measuredWidth, Math.max(1, (int) (rowHeight * 100.0f)) + (int) headerHeight);
        
        // 文字基线：使文字在对应区域内垂直居中
        ballTextOffset = rowHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        // Uses the smaller paint so that the issue numbers, drawn at 85% size, are also vertically
        // centered in their row.
        smallTextOffset = rowHeight / 2f - (smallTextPaint.descent() + smallTextPaint.ascent()) / 2.0f;
        headerBaseline = headerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        // The header height is halved first, which centers the text in the header's top half,
        // where the distribution title sits.
        subHeaderBaseline = headerHeight / 2f / 2f - (textPaint.descent() + textPaint.ascent()) / 2.0f;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        // All fills are painted before any line or text, so the grid and the numbers stay visible
        // on top of them.
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        
        float blueAreaStartX = marginLeft;
        float blueAreaEndX = blueAreaStartX + col0Width;
        // Blue band behind the five drawn-number cells, running the full height including the
        // header.
        canvas.drawRect(blueAreaStartX, 0, blueAreaEndX, getHeight(), bluePaint);
        
        float redRegionLeftStart = marginLeft + col0Width + col1Width;
        float redRegionLeftEnd = redRegionLeftStart + ballAreaWidth / 2f;
        // Distribution cells 1 to 11 get a red band and cells 12 to 22 a blue band. Both bands
        // start at half the header height, so the title row above them stays white.
        canvas.drawRect(redRegionLeftStart, headerHeight / 2f, redRegionLeftEnd, getHeight(), redPaint);
        float redRegionRightEnd = marginLeft + col0Width + col1Width + ballAreaWidth;
        float redRegionRightStart = redRegionRightEnd - ballAreaWidth / 2f;
        canvas.drawRect(redRegionRightStart, headerHeight / 2f, redRegionRightEnd, getHeight(), bluePaint);
        
        float blueRegion1Start = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width;
        float blueRegion1End = blueRegion1Start + col3Width;
        // Blue band under the AC column; the next band covers the odd/even ratio column.
        canvas.drawRect(blueRegion1Start, 0, blueRegion1End, getHeight(), bluePaint);
        
        float blueRegion2Start = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width;
        float blueRegion2End = blueRegion2Start + col5Width;
        canvas.drawRect(blueRegion2Start, 0, blueRegion2End, getHeight(), bluePaint);
        
        float startX = 0;
        float startY = 0;
        // endX equals 38.5 units, the full measured width.
        float endX = unitWidth * 38.5f;
        float endY = startY + rowHeight * 100f;
        
        canvas.drawLine(startX, startY, endX, startY, gridPaint);
        float ballAreaStartX = marginLeft + col0Width + col1Width;
        // Separates the distribution title in the top half of the header from the 1 to 22 labels
        // below it.
        canvas.drawLine(ballAreaStartX, headerHeight / 2f, ballAreaStartX + ballAreaWidth, headerHeight / 2f, gridPaint);
        
        canvas.drawLine(startX, startY, startX, endY + headerHeight, gridPaint);
        
        // The float counter from 0 to 5 draws six lines one unit apart inside the drawn-number
        // column. Only the last one, at the column's right edge, reaches up through the header, so
        // the five cells share a single header label.
        for (float x = 0; x <= 5; x++) {
            float lineX = marginLeft + x * unitWidth;
            if (x == 5) {
                float col0End = marginLeft + 5 * unitWidth;
                canvas.drawLine(col0End, startY, col0End, endY + headerHeight, gridPaint);
            } else {
                canvas.drawLine(lineX, startY + headerHeight, lineX, endY + headerHeight, gridPaint);
            }
        }
        
        float divX = marginLeft + col0Width + col1Width;
        canvas.drawLine(divX, startY, divX, endY + headerHeight, gridPaint);
        
        // Twenty-three lines bound the 22 distribution cells; they start at half the header height
        // so the title row stays undivided.
        for (float x = 0; x <= 22; x++) {
            float lineX = marginLeft + col0Width + col1Width + x * unitWidth;
            canvas.drawLine(lineX, startY + headerHeight / 2f, lineX, endY + headerHeight, gridPaint);
        }
        
        // 101 lines bound the 100 rows, and the first one sits at the bottom of the header.
        for (float y = 0; y <= 100; y++) {
            float lineY = startY + y * rowHeight + headerHeight;
            canvas.drawLine(startX, lineY, endX, lineY, gridPaint);
        }
        
        float linesEndY = endY + headerHeight;
        
        // Thicker 2 px lines are drawn over the thin grid on every column boundary, running from
        // the top of the table to the bottom.
        canvas.drawLine(marginLeft, startY, marginLeft, linesEndY, accentLinePaint);
        float col1End = marginLeft + col0Width;
        canvas.drawLine(col1End, startY, col1End, linesEndY, accentLinePaint);
        float col2End = marginLeft + col0Width + col1Width;
        canvas.drawLine(col2End, startY, col2End, linesEndY, accentLinePaint);
        float col3End = marginLeft + col0Width + col1Width + ballAreaWidth;
        canvas.drawLine(col3End, startY, col3End, linesEndY, accentLinePaint);
        float col4End = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width;
        canvas.drawLine(col4End, startY, col4End, linesEndY, accentLinePaint);
        float col5End = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width;
        canvas.drawLine(col5End, startY, col5End, linesEndY, accentLinePaint);
        float col6End = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width;
        canvas.drawLine(col6End, startY, col6End, linesEndY, accentLinePaint);
        float col7End = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width + col5Width;
        canvas.drawLine(col7End, startY, col7End, linesEndY, accentLinePaint);
        float col8End = marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width + col5Width + col6Width;
        canvas.drawLine(col8End, startY, col8End, linesEndY, accentLinePaint);
        
        if (entities != null) {
            // Half of marginLeft is the center of the issue-number column.
            float textInset = marginLeft * 0.5f;
            canvas.drawText("期数", textInset, headerBaseline, textPaint);
            
            // halfCol0Width × 5 / 2 is half of col0Width, which centers the label over the five
            // drawn-number cells.
            canvas.drawText("开奖号", halfCol0Width * 5f / 2f + marginLeft, headerBaseline, textPaint);
            
            canvas.drawText("和值", sumColumnWidth * 1f / 2 + marginLeft + col0Width, headerBaseline, textPaint);
            
            // Only the distribution title uses subHeaderBaseline, which places it in the top half
            // of the header; the other labels are centered on the full two-row header.
            canvas.drawText("号码分布", unitWidth * 22f / 2 + marginLeft + col0Width + col1Width, subHeaderBaseline, textPaint);
            
            // These offsets repeat the width factors from onMeasure as literals (1.5, 2). If
            // col2Width to col6Width change, these must change with them.
            canvas.drawText("跨度", unitWidth * 1.5f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth, headerBaseline, textPaint);
            
            canvas.drawText("AC值", unitWidth * 1.5f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width, headerBaseline, textPaint);
            
            canvas.drawText("大小比", unitWidth * 2f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width, headerBaseline, textPaint);
            
            canvas.drawText("奇偶比", unitWidth * 2f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width, headerBaseline, textPaint);
            
            canvas.drawText("连号", unitWidth * 1.5f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width + col5Width, headerBaseline, textPaint);
            
            // Row i spans y from headerHeight + i × rowHeight; null slots are skipped.
            for (int i = 0; i < 100; i++) {
                if (i < entities.length) {
                    HeNan22Xuan5Entity entity = entities[i];
                    if (entity != null) {
                        float currentY = startY + i * rowHeight + smallTextOffset + headerHeight;
                        
                        // Shows the last three digits, zero-padded: no 2025001 gives "001" and no
                        // 1234 gives "234".
                        String noStr = String.format("%03d", entity.getNo() % 1000);
                        float centerX = unitWidth * 0.75f;
                        // Every tenth issue and every issue ending in 001 is drawn in red bold.
                        // For example, 2025010 and 2025001 are red, while 2025011 is black.
                        if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                            canvas.drawText(noStr, centerX, currentY, smallHighlightPaint);
                        } else {
                            canvas.drawText(noStr, centerX, currentY, smallTextPaint);
                        }
                        
                        // An issue ending in 001 also gets a heavy line across the full width at
                        // the top edge of its row.
                        if (entity.getNo() % 1000 == 1) {
                            float dividerY = startY + i * rowHeight + headerHeight;
                            float dividerEndX = unitWidth * 38.5f;
                            canvas.drawLine(startX, dividerY, dividerEndX, dividerY, accentLinePaint);
                        }
                        
                        // The ball texts use ballTextOffset, which comes from the full-size text
                        // paint, while the issue number above used smallTextOffset.
                        float ballY = startY + i * rowHeight + ballTextOffset + headerHeight;
                        
                        // The five drawn numbers go into cells 0 to 4 of the first column,
                        // centered at 0.5 to 4.5 units past marginLeft; a value of zero or less
                        // leaves its cell blank.
                        if (entity.getB1() >= 0) {
                            float ballX = marginLeft + 0.5f * unitWidth;
                            if (entity.getB1() > 0)
                                canvas.drawText(String.valueOf(entity.getB1()), ballX, ballY, textPaint);
                        }
                        
                        if (entity.getB2() >= 0) {
                            float ballX = marginLeft + 1.5f * unitWidth;
                            if (entity.getB2() > 0)
                                canvas.drawText(String.valueOf(entity.getB2()), ballX, ballY, textPaint);
                        }
                        
                        if (entity.getB3() >= 0) {
                            float ballX = marginLeft + 2.5f * unitWidth;
                            if (entity.getB3() > 0)
                                canvas.drawText(String.valueOf(entity.getB3()), ballX, ballY, textPaint);
                        }
                        
                        if (entity.getB4() >= 0) {
                            float ballX = marginLeft + 3.5f * unitWidth;
                            if (entity.getB4() > 0)
                                canvas.drawText(String.valueOf(entity.getB4()), ballX, ballY, textPaint);
                        }
                        
                        if (entity.getB5() >= 0) {
                            float ballX = marginLeft + 4.5f * unitWidth;
                            if (entity.getB5() > 0)
                                canvas.drawText(String.valueOf(entity.getB5()), ballX, ballY, textPaint);
                        }
                        
                        // The sum is left blank when it is zero or less.
                        if (entity.getHeZhi() > 0)
                            canvas.drawText(String.valueOf(entity.getHeZhi()), sumColumnWidth * 1f / 2 + marginLeft + col0Width, ballY, textPaint);
                            
                        // Each distribution cell shows its own number when any of b1 to b5 equals
                        // it. A value repeated among them is drawn only once, and values outside 1
                        // to 22 appear only in the first column. For example, b3 = 7 draws "7"
                        // centered 6.5 units past the start of the distribution area.
                        for (int ball = 1; ball <= 22; ++ball) {
                            float ballX = (ball - 0.5f) * unitWidth + marginLeft + col0Width + col1Width;
                            
                            if (entity.getB1() == ball || entity.getB2() == ball || entity.getB3() == ball || entity.getB4() == ball || entity.getB5() == ball) {
                                // A null lightList means no highlighting; numbers that the list
                                // contains are drawn in red bold.
                                if (entity.getLightList() != null && entity.getLightList().contains(ball)) {
                                    canvas.drawText(String.valueOf(ball), ballX, ballY, highlightPaint);
                                } else {
                                    canvas.drawText(String.valueOf(ball), ballX, ballY, textPaint);
                                }
                                
                            }
                        }
                        
                        // The statistics columns are filled only when at least one drawn number is
                        // positive, so a row whose values are all zero leaves them blank.
                        if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                            canvas.drawText(String.valueOf(entity.getKuaDu()), unitWidth * 1.5f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth, ballY, textPaint);
                            
                            canvas.drawText(String.valueOf(entity.getAC()), unitWidth * 1.5f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width, ballY, textPaint);
                            
                            canvas.drawText(String.valueOf(entity.getDaXiaoBi()), unitWidth * 2f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width, ballY, textPaint);
                            
                            canvas.drawText(String.valueOf(entity.getJuOuBi()), unitWidth * 2f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width, ballY, textPaint);
                            
                            canvas.drawText(String.valueOf(entity.getLianHao()), unitWidth * 1.5f / 2 + marginLeft + col0Width + col1Width + ballAreaWidth + col2Width + col3Width + col4Width + col5Width, ballY, textPaint);
                        }
                    }
                }
            }
            
            // headerHeight / 2 equals one rowHeight, so adding ballTextOffset centers the 1 to 22
            // labels in the header's lower half, below the divider at half height.
            float subHeaderTextY = (headerHeight / 2) + ballTextOffset;
            
            // The labels use the same x formula as the distribution cells, so each label lines up
            // with its column.
            for (int i = 1; i <= 22; ++i) {
                float currentX = (i - 0.5f) * unitWidth + marginLeft + col0Width + col1Width;
                canvas.drawText(String.valueOf(i), currentX, subHeaderTextY, smallTextPaint);
            }
        }
    }
}
