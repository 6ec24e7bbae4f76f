/*
 * Renders a number trend table on a Canvas: a two-row header, one row per draw showing hits and
 * omission counts, optional connecting lines, editable preselection rows, and a four-row
 * statistics block under a repeated header. setData stores the model, options and picks, works out
 * the column width and total content size, and requests layout and redraw. onMeasure reports that
 * size, and onDraw paints each region from top to bottom through drawCell and drawCellText, which
 * share fillPaint. onTouchEvent maps a tap in the preselection band back to a row and a number,
 * toggles that number in the shared picks object, redraws and notifies the listener. setData,
 * onDraw and onTouchEvent each compute the vertical offsets on their own, so changing a region's
 * height means updating all three.
 */
package com.nortaza.caizhantong.ui.activity.trends.basic;

import kotlin.jvm.functions.Function0;

import app.tasks.BasicTrendCell;
import app.tasks.BasicTrendConfig;
import app.tasks.BasicTrendModel;
import app.tasks.BasicTrendOptions;
import app.tasks.BasicTrendPicks;
import app.tasks.BasicTrendRow;
import app.tasks.BasicTrendStat;
import app.tasks.Tone;
import app.tasks.TrendGroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The measured size depends only on the data given to setData and the frozen-only flag, not on the
 * parent's constraints.
 */
public final class BasicTrendChartView extends View {
    /**
     * Display density used by dpToPx; every pixel dimension below is derived from it once, at
     * construction.
     */
    public final float density;
    /**
     * Scale factor applied to text sizes in drawCellText, so the sizes callers pass are treated as
     * sp.
     */
    public final float scaledDensity;
    public final int periodColumnWidth;
    public final int weekColumnWidth;
    /**
     * Combined width of the period and week columns, which form the left edge of every region and
     * are the only width measured when frozenColumnsOnly is set.
     */
    public final int frozenWidth;
    public final int summaryColumnWidth;
    /**
     * rowHeight is used only for the two header rows; data, pick and stats rows use cellHeight.
     */
    public final int rowHeight;
    public final int headerHeight;
    public final int cellHeight;
    /**
     * Height of each of the two shaded bands that frame the preselection rows.
     */
    public final int gapPx;
    public final int gridColor;
    public final int gridStrongColor;
    public final int textSecondaryColor;
    /**
     * Shared paint for rectangles, grid lines, text and balls; each helper sets style and color
     * before drawing because the previous call may have left it as stroke or in another color.
     */
    public final Paint fillPaint;
    public final Paint linePaint;
    /**
     * Null until setData is called; while it is null onDraw draws nothing and onTouchEvent ignores
     * touches.
     */
    public BasicTrendModel chartData;
    public BasicTrendOptions displayOptions;
    /**
     * Kept by reference: onTouchEvent writes selectedIndex and the chosen sets directly into this
     * object, so the holder of the object passed to setData sees those edits.
     */
    public BasicTrendPicks selection;
    /**
     * Width of one number column: 22dp by default, narrowed to 20dp by setData when there are more
     * than 50 columns.
     */
    public int columnWidth;
    /**
     * Both content sizes are recomputed by setData; until then they cover only the frozen columns
     * and the header.
     */
    public int contentWidthPx;
    public int contentHeightPx;
    public boolean frozenColumnsOnly;
    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Invoked with no arguments after each tap that lands inside the preselection rows.
     */
    public Function0 preselectionListener;

    /**
     * At density 2.0 the frozen columns are 144 + 64 = 208px wide, the header is 120px tall and
     * data rows are 56px.
     */
    public BasicTrendChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.density = this.getResources().getDisplayMetrics().density;
        this.scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;
        this.periodColumnWidth = this.dpToPx(72.0F);
        this.weekColumnWidth = this.dpToPx(32.0F);
        this.frozenWidth = this.periodColumnWidth + this.weekColumnWidth;
        this.summaryColumnWidth = this.dpToPx(44.0F);
        this.rowHeight = this.dpToPx(30.0F);
        this.headerHeight = this.rowHeight * 2;
        this.cellHeight = this.dpToPx(28.0F);
        this.gapPx = this.dpToPx(8.0F);
        this.gridColor = Color.parseColor("#E4E9EE");
        this.gridStrongColor = Color.parseColor("#C7D0D8");
        this.textSecondaryColor = Color.parseColor("#526273");
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.displayOptions = new BasicTrendOptions();
        this.columnWidth = this.dpToPx(22.0F);
        this.contentWidthPx = this.frozenWidth;
        this.contentHeightPx = this.headerHeight;
        // -1 is opaque white as an ARGB int; onDraw paints the same color over the whole canvas
        // again.
        this.setBackgroundColor(-1);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 9.5dp at density 1.5 gives
     * 14.25 + 0.5, which truncates to 14.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * this.density + 0.5F);
    }

    /**
     * Fills the rectangle and then draws only its right and bottom borders, so neighbouring cells
     * share a single grid line; strokeDp 2 gives the thicker, darker line that closes a group or
     * the frozen columns.
     */
    public final void drawCell(Canvas canvas, int x, int y, int width, int height, int backgroundColor, String text, int textColor, float textSize, boolean bold, int strokeDp) {
        Paint paint = this.fillPaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        float left = (float) x;
        float top = (float) y;
        float right = (float) (x + width);
        int bottomPx = y + height;
        float bottom = (float) bottomPx;
        canvas.drawRect(left, top, right, bottom, this.fillPaint);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth((float) this.dpToPx((float) strokeDp));
        this.fillPaint.setColor(strokeDp > 1 ? this.gridStrongColor : this.gridColor);
        // Inset by half the stroke width so the right border stays inside the cell and the next
        // cell's fill does not paint over it.
        canvas.drawLine(right - this.fillPaint.getStrokeWidth() / (float) 2, top, right - this.fillPaint.getStrokeWidth() / (float) 2, bottom, this.fillPaint);
        this.fillPaint.setStrokeWidth((float) this.dpToPx(1.0F));
        this.fillPaint.setColor(this.gridColor);
        // The bottom line is always 1dp in the light grid color, whatever strokeDp is.
        canvas.drawLine(left, (float) bottomPx - (float) this.dpToPx(0.5F), right, (float) bottomPx - (float) this.dpToPx(0.5F), this.fillPaint);
        // Empty text skips drawing, so callers pass "" for cells that need only a background and
        // borders.
        if (text.length() > 0) {
            this.drawCellText(canvas, text, x, y, width, height, textColor, textSize, bold);
        }

    }

    /**
     * Centers text horizontally through CENTER alignment at the mid x. Vertically it places the
     * baseline half of ascent plus descent below the midpoint; ascent is negative, so with ascent
     * -20 and descent 5 the baseline sits 7.5px below center.
     */
    public final void drawCellText(Canvas canvas, String text, int x, int y, int width, int height, int textColor, float textSize, boolean bold) {
        Paint paint = this.fillPaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize * this.scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        float baseline = (float) y + (float) height / (float) 2 - (paint.descent() + paint.ascent()) / (float) 2;
        canvas.drawText(text, (float) x + (float) width / (float) 2, baseline, this.fillPaint);
    }

    /**
     * Draws the two-row header at the given top. The frozen labels and each metric span both rows,
     * while each group gets a label across its columns in the first row and one cell per number in
     * the second. It is called twice: at 0 and above the stats block.
     */
    public final void drawHeader(Canvas canvas, BasicTrendConfig config, int top) {
        int headerColor = Color.parseColor("#EFE4C7");
        this.drawCell(canvas, 0, top, this.periodColumnWidth, this.headerHeight, headerColor, "期号", Color.parseColor("#544A39"), 10.0F, true, 1);
        this.drawCell(canvas, this.periodColumnWidth, top, this.weekColumnWidth, this.headerHeight, headerColor, "星期", Color.parseColor("#544A39"), 10.0F, true, 2);
        int left = this.frozenWidth;

        for (TrendGroup group : config.groups) {
            Tone scheme = colorSchemeFor(group.tone);
            int max = group.max;
            int min = group.min;
            // A group covers min..max inclusive, so a group from 1 to 16 takes 16 columns.
            int width = (max - min + 1) * this.columnWidth;
            this.drawCell(canvas, left, top, width, this.rowHeight, scheme.zoneBg, group.label, scheme.zoneText, 10.0F, true, 1);
            for (int number = min; number <= max; number++) {
                // The thick border after a group's last number separates it from the next group.
                int strokeDp = number == max ? 2 : 1;
                String text = config.format(number, group);
                this.drawCell(canvas, left, top + this.rowHeight, this.columnWidth, this.rowHeight, scheme.numberBg, text, scheme.zoneText, 9.0F, true, strokeDp);
                left += this.columnWidth;
            }
        }

        for (String metric : config.metrics) {
            this.drawCell(canvas, left, top, this.summaryColumnWidth, this.headerHeight, headerColor, metric, Color.parseColor("#544A39"), 9.0F, true, 1);
            left += this.summaryColumnWidth;
        }
    }

    /**
     * data, options and selection must not be null, since all three are dereferenced here. Groups
     * 1–33 and 1–16 give 49 columns and keep 22dp; adding a group of five more would give 54 and
     * switch to 20dp.
     */
    public final void setData(BasicTrendModel data, BasicTrendOptions options, BasicTrendPicks selection) {
        this.chartData = data;
        // Builds its own options instance from the six flags instead of storing the argument.
        this.displayOptions = new BasicTrendOptions(options.repeat, options.consecutive, options.neighbor, options.omission, options.layered, options.line);
        this.selection = selection;
        BasicTrendConfig config = data.config;
        int columns = 0;

        for (TrendGroup group : config.groups) {
            columns += group.max - group.min + 1;
        }

        this.columnWidth = this.dpToPx(columns > 50 ? 20.0F : 22.0F);
        this.contentWidthPx = columns * this.columnWidth + this.frozenWidth + config.metrics.size() * this.summaryColumnWidth;
        // Height stacks the header, data rows, gap, pick rows, gap, second header and four stats
        // rows. At density 2 with 10 rows and 2 picks: 120 + 560 + 16 + 112 + 16 + 120 + 224 =
        // 1168px.
        this.contentHeightPx = this.headerHeight + data.rows.size() * this.cellHeight + this.gapPx + selection.picks.size() * this.cellHeight + this.gapPx + this.headerHeight + this.cellHeight * 4;
        // requestLayout is needed because the measured size changes; invalidate alone would redraw
        // at the old size.
        this.requestLayout();
        this.invalidate();
    }

    public final int getRequiredWidthPx() {
        return this.contentWidthPx;
    }

    public final int getRequiredHeightPx() {
        return this.contentHeightPx;
    }

    @Override
    public final boolean performClick() {
        // Always returns true after the default click handling, so the click counts as handled.
        super.performClick();
        return true;
    }

    /**
     * In frozen-only mode the view is sized to the frozen columns, drawing is clipped to them and
     * touches are ignored; clickable is switched off to match.
     */
    public final void setFrozenColumnsOnly(boolean frozenColumnsOnly) {
        this.frozenColumnsOnly = frozenColumnsOnly;
        this.setClickable(!frozenColumnsOnly);
        this.requestLayout();
        this.invalidate();
    }

    public final void setOnPreselectionChanged(Function0 listener) {
        this.preselectionListener = listener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs and reports the size computed in setData, narrowed to the
        // frozen width in frozen-only mode.
        this.setMeasuredDimension(this.frozenColumnsOnly ? this.frozenWidth : this.contentWidthPx, this.contentHeightPx);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Paints in a fixed order: header, row backgrounds and omission text, trend lines, hit
        // balls, then picks and stats. Lines come before balls so each ball covers the line
        // passing through its center.
        super.onDraw(canvas);
        BasicTrendModel data = this.chartData;
        if (data == null) {
            return;
        }
        int frozen = this.frozenWidth;
        if (this.frozenColumnsOnly) {
            // Clipping, rather than skipping draw calls, keeps one drawing path for both modes.
            canvas.clipRect(0, 0, frozen, this.contentHeightPx);
        }

        canvas.drawColor(-1);
        BasicTrendConfig config = data.config;
        this.drawHeader(canvas, config, 0);
        List<BasicTrendRow> rows = data.rows;
        List<TrendGroup> groups = config.groups;

        // Draw rows: issue, week, omission cells and metric values
        int rowIndex = 0;
        for (BasicTrendRow row : rows) {
            // Data rows start directly under the two header rows.
            int top = this.cellHeight * rowIndex + this.headerHeight;
            int backgroundColor = rowIndex % 2 == 0 ? -1 : Color.parseColor("#F9FBFC");
            String issue = row.draw.issue;
            // Only the issue's digits are used for the length check. For an issue "A-12345678" the
            // digits are "12345678", so "2345678" is shown; an issue with seven or fewer digits is
            // shown unchanged, non-digit characters included.
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < issue.length(); i++) {
                char ch = issue.charAt(i);
                if (Character.isDigit(ch)) {
                    digits.append(ch);
                }
            }

            String issueDigits = digits.toString();
            // Long issue numbers are shown by their last seven digits
            if (issueDigits.length() > 7) {
                issue = issueDigits.substring(issueDigits.length() - 7);
            }

            this.drawCell(canvas, 0, top, this.periodColumnWidth, this.cellHeight, backgroundColor, issue, Color.parseColor("#465566"), 9.0F, true, 1);
            this.drawCell(canvas, this.periodColumnWidth, top, this.weekColumnWidth, this.cellHeight, backgroundColor, row.week, Color.parseColor("#5A6978"), 9.0F, true, 2);
            int left = frozen;

            for (TrendGroup group : groups) {
                // A group missing from the row's cell map is drawn as empty columns instead of
                // failing.
                Map<Integer, BasicTrendCell> groupCells = row.cells.get(group.key);
                if (groupCells == null) {
                    groupCells = Collections.emptyMap();
                }

                String toneName = group.tone;
                Tone tone = colorSchemeFor(toneName);
                int max = group.max;
                for (int number = group.min; number <= max; number++) {
                    BasicTrendCell cell = groupCells.get(number);
                    int cellColor;
                    // Layered mode tints missed numbers by how long they have been omitted
                    if (this.displayOptions.layered && cell != null && !cell.hit) {
                        int omission = cell.omission;
                        // An omission under 4 keeps the stripe color, 4 to 7 gets the lightest
                        // shade, 8 to 14 a middle shade and 15 or more the deepest. Blue groups
                        // use one family of shades and every other tone uses the other; hit cells
                        // and absent cells are never tinted.
                        if (omission < 4) {
                            cellColor = backgroundColor;
                        } else if (toneName.equals("blue")) {
                            cellColor = omission >= 15 ? Color.parseColor("#D5E8F6")
                                    : omission >= 8 ? Color.parseColor("#E5F0F8") : Color.parseColor("#F3F8FC");
                        } else {
                            cellColor = omission >= 15 ? Color.parseColor("#F7D8D5")
                                    : omission >= 8 ? Color.parseColor("#FCEBDC") : Color.parseColor("#FFF8EE");
                        }
                    } else {
                        cellColor = backgroundColor;
                    }

                    // The background is drawn with empty text; hit numbers get their ball in a
                    // later pass so it lands above the trend lines.
                    this.drawCell(canvas, left, top, this.columnWidth, this.cellHeight, cellColor, "", this.textSecondaryColor, 9.0F, false, number == max ? 2 : 1);
                    // Omission counts appear only on misses, in the group's tone text color.
                    if (cell != null && !cell.hit && this.displayOptions.omission) {
                        this.drawCellText(canvas, String.valueOf(cell.omission), left, top, this.columnWidth, this.cellHeight, tone.text, 8.5F, false);
                    }

                    left += this.columnWidth;
                }
            }

            int metricIndex = 0;
            // Metric cells follow the last group column, where left already points.
            for (String metric : row.metricValues) {
                boolean highlight = false;
                // From the third metric on, "a:b" values whose numbers differ by at most one are highlighted
                if (metricIndex >= 2) {
                    List<Integer> numbers = new ArrayList<>();
                    // A limit of -1 keeps empty pieces, which then fail to parse and are dropped.
                    // "3:2" gives 3 and 2 and is highlighted, "4:1" differs by 3 and is not, and a
                    // value with fewer than two numeric parts is never highlighted.
                    for (String part : metric.split(":", -1)) {
                        Integer parsed = parseIntOrNull(part);
                        if (parsed != null) {
                            numbers.add(parsed);
                        }
                    }

                    if (numbers.size() >= 2) {
                        highlight = Collections.max(numbers) - Collections.min(numbers) <= 1;
                    }
                }

                // Highlighted metrics get a filled background with white text.
                int metricBackground = highlight ? Color.parseColor("#DFBD73") : backgroundColor;
                int metricTextColor = highlight ? -1 : Color.parseColor("#435263");
                this.drawCell(canvas, left, top, this.summaryColumnWidth, this.cellHeight, metricBackground, metric, metricTextColor, 9.0F, true, 1);
                left += this.summaryColumnWidth;
                metricIndex++;
            }

            rowIndex++;
        }

        // Trend lines connecting drawn numbers across rows
        if (this.displayOptions.line) {
            List<String> lineKeys = config.lineKeys;
            // Lines need at least one key and two rows, since a single row yields no segment.
            if (!lineKeys.isEmpty() && rows.size() >= 2) {
                List<String> paletteHex = Arrays.asList("#2D74B8", "#C9343C", "#2D7D5A", "#C47A22", "#7A4A8A", "#168B9A", "#A68020");
                List<Integer> palette = new ArrayList<>(paletteHex.size());
                for (String hex : paletteHex) {
                    palette.add(Color.parseColor(hex));
                }

                // Holds each group's x offset measured from the end of the frozen columns, in the
                // same order as groups.
                List<Integer> positions = new ArrayList<>();
                int offset = 0;
                for (TrendGroup group : groups) {
                    positions.add(offset);
                    offset += (group.max - group.min + 1) * this.columnWidth;
                }

                int lineIndex = 0;
                // lineIndex advances for every key, whether or not it matches a group, so a key's
                // palette start depends on its position in lineKeys.
                for (String key : lineKeys) {
                    int groupIndex = -1;
                    int index = 0;
                    for (TrendGroup candidate : groups) {
                        if (Objects.equals(candidate.key, key)) {
                            groupIndex = index;
                            break;
                        }
                        index++;
                    }

                    if (groupIndex >= 0) {
                        TrendGroup group = groups.get(groupIndex);
                        // A key gets as many lines as the largest number of drawn values any row
                        // holds for it: rows with 1, 2 and 2 values give two lines.
                        Integer maxLen = null;
                        for (BasicTrendRow row : rows) {
                            List<Integer> values = row.draw.values.get(key);
                            if (values == null) {
                                values = Collections.emptyList();
                            }
                            int size = values.size();
                            if (maxLen == null || maxLen < size) {
                                maxLen = size;
                            }
                        }

                        int segments = maxLen != null ? maxLen : 0;
                        // Line s joins the s-th value of each row from top to bottom; rows with
                        // fewer values are skipped, so the line runs straight across them.
                        for (int segment = 0; segment < segments; segment++) {
                            Path path = new Path();
                            boolean started = false;
                            int pointRow = 0;
                            for (BasicTrendRow row : rows) {
                                List<Integer> values = row.draw.values.get(key);
                                if (values == null) {
                                    values = Collections.emptyList();
                                }

                                Integer value = segment < values.size() ? values.get(segment) : null;
                                if (value != null) {
                                    float groupLeft = positions.get(groupIndex) + frozen;
                                    // Points sit at column centers: with min 1, value 5 and 44px
                                    // columns, (5 - 1 + 0.5) × 44 = 198px past the group's left
                                    // edge.
                                    float px = (value - group.min + 0.5F) * this.columnWidth + groupLeft;
                                    float py = this.cellHeight / 2.0F + (pointRow * this.cellHeight + this.headerHeight);
                                    if (!started) {
                                        path.moveTo(px, py);
                                        started = true;
                                    } else {
                                        path.lineTo(px, py);
                                    }
                                }

                                pointRow++;
                            }

                            Paint paint = this.linePaint;
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth((float) this.dpToPx(1.35F));
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            // The color cycles through the seven palette entries, offset by both
                            // key and line, so adjacent lines of one key differ.
                            paint.setColor(palette.get((lineIndex + segment) % palette.size()));
                            // started stays false when no row had a value at this index, and then
                            // nothing is drawn.
                            if (started) {
                                canvas.drawPath(path, paint);
                            }
                        }
                    }

                    lineIndex++;
                }
            }
        }

        // Hit balls with repeat, consecutive and neighbor markers
        Paint paint = this.fillPaint;
        // Second pass over the rows, using the same geometry as the background pass.
        rowIndex = 0;
        for (BasicTrendRow row : rows) {
            int top = rowIndex * this.cellHeight + this.headerHeight;
            int left = frozen;
            for (TrendGroup group : groups) {
                Map<Integer, BasicTrendCell> groupCells = row.cells.get(group.key);
                if (groupCells == null) {
                    groupCells = Collections.emptyMap();
                }

                Tone tone = colorSchemeFor(group.tone);
                int max = group.max;
                for (int number = group.min; number <= max; number++) {
                    BasicTrendCell cell = groupCells.get(number);
                    if (cell != null && cell.hit) {
                        float cx = left + this.columnWidth / 2.0F;
                        float half = this.cellHeight / 2.0F;
                        float cy = top + half;
                        // The radius is the smaller of 9.5dp and half the cell minus 3dp; at
                        // density 2 that is min(19, 28 - 6) = 19px.
                        float r = Math.min((float) this.dpToPx(9.5F), half - this.dpToPx(3.0F));
                        // The repeat ring is drawn before the ball, so it shows as an outline
                        // 1.5dp outside it.
                        if (this.displayOptions.repeat && cell.repeat) {
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth((float) this.dpToPx(2.0F));
                            paint.setColor(Color.parseColor("#F2B84B"));
                            canvas.drawCircle(cx, cy, this.dpToPx(1.5F) + r, paint);
                        }

                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(tone.hit);
                        canvas.drawCircle(cx, cy, r, paint);
                        String text = config.format(number, group);
                        int size = (int) (r * 2);
                        // The number is centered in the ball's bounding square, in white.
                        this.drawCellText(canvas, text, (int) (cx - r), (int) (cy - r), size, size, -1, 8.5F, true);
                        if (this.displayOptions.consecutive && cell.consecutive) {
                            paint.setColor(Color.parseColor("#2D7D5A"));
                            // The consecutive badge sits toward the lower right of the ball and
                            // the neighbor dot toward the upper left; both are drawn after the
                            // ball so they overlap it.
                            float badgeOffset = 0.8F * r;
                            canvas.drawCircle(cx + badgeOffset, cy + badgeOffset, (float) this.dpToPx(5.0F), paint);
                            float textOffset = 0.3F * r;
                            this.drawCellText(canvas, "连", (int) (cx + textOffset), (int) (cy + textOffset), this.dpToPx(10.0F), this.dpToPx(10.0F), -1, 5.5F, true);
                        }

                        if (this.displayOptions.neighbor && cell.neighbor) {
                            paint.setColor(Color.parseColor("#7A4A8A"));
                            float dotOffset = r * 0.75F;
                            canvas.drawCircle(cx - dotOffset, cy - dotOffset, (float) this.dpToPx(2.7F), paint);
                        }
                    }

                    left += this.columnWidth;
                }
            }

            rowIndex++;
        }

        // Preselection rows between two gap bars
        BasicTrendPicks picks = this.selection;
        List<String> metrics = config.metrics;
        int gap = this.gapPx;
        // Drawn only when selection is set; the top edge matches the pickTop that onTouchEvent
        // uses.
        if (picks != null) {
            int gapTop = rows.size() * this.cellHeight + this.headerHeight;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#EEF2F5"));
            int pickTop = gapTop + gap;
            canvas.drawRect(0.0F, (float) gapTop, (float) this.contentWidthPx, (float) pickTop, paint);
            List<Map<String, Set<Integer>>> pickList = picks.picks;
            int pickIndex = 0;
            for (Map<String, Set<Integer>> pick : pickList) {
                int top = pickIndex * this.cellHeight + pickTop;
                // The selected row gets a hollow or filled marker in its label and warmer colors.
                boolean selected = picks.selectedIndex == pickIndex;
                int rowColor = Color.parseColor(selected ? "#FFF9EB" : "#F8FAFC");
                int labelColor = selected ? Color.parseColor("#FFF0C9") : rowColor;
                String label = (selected ? "●" : "○") + " 预选行" + (pickIndex + 1);
                int labelTextColor = Color.parseColor(selected ? "#8B641D" : "#536273");
                // The label spans both frozen columns.
                this.drawCell(canvas, 0, top, this.frozenWidth, this.cellHeight, labelColor, label, labelTextColor, 10.0F, true, 2);
                int left = frozen;
                for (TrendGroup group : groups) {
                    Tone tone = colorSchemeFor(group.tone);
                    // A group missing from a pick is drawn as fully unselected.
                    Set<Integer> chosen = pick.get(group.key);
                    if (chosen == null) {
                        chosen = Collections.emptySet();
                    }

                    int max = group.max;
                    for (int number = group.min; number <= max; number++) {
                        boolean contains = chosen.contains(number);
                        int cellColor = contains ? tone.hit : rowColor;
                        String text = config.format(number, group);
                        int textColor = contains ? -1 : Color.parseColor("#9AA7B4");
                        this.drawCell(canvas, left, top, this.columnWidth, this.cellHeight, cellColor, text, textColor, 8.5F, contains, number == max ? 2 : 1);
                        left += this.columnWidth;
                    }
                }

                for (String metric : metrics) {
                    // Metric columns stay blank in pick rows; only their backgrounds and borders
                    // are drawn.
                    this.drawCell(canvas, left, top, this.summaryColumnWidth, this.cellHeight, rowColor, "", this.textSecondaryColor, 9.0F, false, 1);
                    left += this.summaryColumnWidth;
                }

                pickIndex++;
            }

            int bottom = pickList.size() * this.cellHeight + pickTop;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#EEF2F5"));
            // The closing band mirrors the one drawn above the first pick row.
            canvas.drawRect(0.0F, (float) bottom, (float) this.contentWidthPx, (float) (bottom + gap), paint);
        }

        // Statistics block below the preselection rows
        BasicTrendPicks currentPicks = this.selection;
        int pickCount;
        // pickCount falls back to 0 without a selection, which moves the stats block up by the
        // pick rows, but the space for both gap bands is still kept.
        if (currentPicks != null && currentPicks.picks != null) {
            pickCount = currentPicks.picks.size();
        } else {
            pickCount = 0;
        }

        int statsHeaderTop = pickCount * this.cellHeight + (rows.size() * this.cellHeight + this.headerHeight + gap) + gap;
        this.drawHeader(canvas, config, statsHeaderTop);
        int statsTop = statsHeaderTop + this.headerHeight;
        // Four stats rows, matching the cellHeight * 4 reserved by setData.
        List<String> titles = Arrays.asList("出现总次数", "平均遗漏值", "最大遗漏值", "最大连出数");
        int statIndex = 0;
        for (String title : titles) {
            int top = statIndex * this.cellHeight + statsTop;
            int backgroundColor = statIndex % 2 == 0 ? -1 : Color.parseColor("#F3F6F8");
            this.drawCell(canvas, 0, top, this.frozenWidth, this.cellHeight, backgroundColor, title, Color.parseColor("#354454"), 10.0F, true, 2);
            int left = frozen;
            int groupIndex = 0;
            // groupStats is walked alongside groups by index, so it must not have more entries
            // than groups. Each stat fills one column, so a list's length must equal its group's
            // column count for the metric columns to line up.
            for (List<BasicTrendStat> stats : data.groupStats) {
                Tone tone = colorSchemeFor(groups.get(groupIndex).tone);
                int index = 0;
                for (BasicTrendStat stat : stats) {
                    // Row 0 shows hits, row 1 averageOmission, row 2 maxOmission and row 3
                    // maxHitStreak.
                    int value = statIndex != 0 ? statIndex != 1 ? statIndex != 2 ? stat.maxHitStreak : stat.maxOmission : stat.averageOmission : stat.hits;
                    // A thick border follows each group's last stat, mirroring the number columns.
                    int strokeDp = index == stats.size() - 1 ? 2 : 1;
                    this.drawCell(canvas, left, top, this.columnWidth, this.cellHeight, backgroundColor, String.valueOf(value), tone.zoneText, 8.5F, true, strokeDp);
                    left += this.columnWidth;
                    index++;
                }

                groupIndex++;
            }

            for (String metric : metrics) {
                this.drawCell(canvas, left, top, this.summaryColumnWidth, this.cellHeight, backgroundColor, "", this.textSecondaryColor, 9.0F, false, 1);
                left += this.summaryColumnWidth;
            }

            statIndex++;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored, and left to other views, in frozen-only mode or before both data
        // and picks exist.
        if (this.frozenColumnsOnly || this.chartData == null || this.selection == null) {
            return false;
        } else {
            switch (event.getActionMasked()) {
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action falls through and
                // is consumed.
                case 0:
                    this.touchDownX = event.getX();
                    this.touchDownY = event.getY();
                    break;
                case 1:
                    // A release more than 8dp from the press on either axis counts as a drag and
                    // is consumed with no effect.
                    if (Math.abs(event.getX() - this.touchDownX) > (float) this.dpToPx(8.0F) || Math.abs(event.getY() - this.touchDownY) > (float) this.dpToPx(8.0F)) {
                        return true;
                    }

                    float x = event.getX();
                    float y = event.getY();
                    BasicTrendModel data = this.chartData;
                    if (data != null) {
                        BasicTrendPicks picks = this.selection;
                        if (picks != null) {
                            int pickTop = data.rows.size() * this.cellHeight + this.headerHeight + this.gapPx;
                            float pickTopY = (float) pickTop;
                            // Taps above the pick rows, on the header, the data rows or the first
                            // gap, select nothing, and neither do taps below the last pick row.
                            if (y < pickTopY) {
                                return true;
                            }

                            List<Map<String, Set<Integer>>> pickList = picks.picks;
                            if (y >= (float) (pickList.size() * this.cellHeight + pickTop)) {
                                return true;
                            }

                            // The row comes from the vertical offset: with 56px rows, a tap 100px
                            // below pickTop gives row 1, clamped into the valid index range.
                            int pickIndex = Math.max(0, Math.min((int) ((y - pickTopY) / this.cellHeight), pickList.size() - 1));
                            // Any tap inside the band selects its row, even one on the frozen or
                            // metric columns that toggles no number.
                            picks.selectedIndex = pickIndex;
                            float groupLeft = (float) this.frozenWidth;
                            if (x >= groupLeft) {
                                for (TrendGroup group : data.config.groups) {
                                    int width = (group.max - group.min + 1) * this.columnWidth;
                                    if (x >= groupLeft && x < width + groupLeft) {
                                        // Toggle the tapped number in the selected preselection row
                                        int number = group.min + (int) ((x - groupLeft) / this.columnWidth);
                                        // The column comes from x: 50px into a group of 44px
                                        // columns with min 1 gives number 2.
                                        Map<String, Set<Integer>> pick = pickList.get(pickIndex);
                                        String key = group.key;
                                        Set<Integer> chosen = pick.get(key);
                                        if (chosen == null) {
                                            // A group with no set yet gets an insertion-ordered
                                            // set stored in the pick map, which must therefore be
                                            // mutable.
                                            chosen = new LinkedHashSet<>();
                                            pick.put(key, chosen);
                                        }

                                        // add returns false when the number is already chosen, and
                                        // then it is removed, so each tap toggles the number.
                                        if (!chosen.add(number)) {
                                            chosen.remove(number);
                                        }
                                        break;
                                    }

                                    groupLeft += (float) width;
                                }
                            }

                            // Redraw, listener and click run for every tap inside the pick rows,
                            // whether or not a number changed.
                            this.invalidate();
                            Function0 listener = this.preselectionListener;
                            if (listener != null) {
                                listener.invoke();
                            }

                            super.performClick();
                        }
                    }
            }

            return true;
        }
    }

    /**
     * Each call returns a new Tone. Any name not listed gets the default set, and a null name
     * throws NullPointerException from the string switch.
     */
    public static Tone colorSchemeFor(String tone) {
        return switch (tone) {
            case "blue" -> new Tone(Color.parseColor("#2D74B8"), Color.parseColor("#A6C3DD"), Color.parseColor("#DCE9F4"), Color.parseColor("#2A608B"), Color.parseColor("#EDF4F9"));
            case "green" -> new Tone(Color.parseColor("#2D7D5A"), Color.parseColor("#9AC4AE"), Color.parseColor("#DFEEE6"), Color.parseColor("#2F7354"), Color.parseColor("#EEF7F2"));
            case "orange" -> new Tone(Color.parseColor("#C47A22"), Color.parseColor("#D7B387"), Color.parseColor("#F5E7D5"), Color.parseColor("#9B5A1D"), Color.parseColor("#FBF2E7"));
            case "purple" -> new Tone(Color.parseColor("#7A4A8A"), Color.parseColor("#BCA9CE"), Color.parseColor("#E9E2F2"), Color.parseColor("#6D4C8F"), Color.parseColor("#F5F0F8"));
            case "cyan" -> new Tone(Color.parseColor("#168B9A"), Color.parseColor("#9BC5C9"), Color.parseColor("#DCEFF1"), Color.parseColor("#24717A"), Color.parseColor("#EEF8F8"));
            case "gold" -> new Tone(Color.parseColor("#A68020"), Color.parseColor("#CABB82"), Color.parseColor("#F1E9CC"), Color.parseColor("#80681F"), Color.parseColor("#FAF6E8"));
            default -> new Tone(Color.parseColor("#C9343C"), Color.parseColor("#DC9A98"), Color.parseColor("#EFE4C7"), Color.parseColor("#8C493F"), Color.parseColor("#F6EEDB"));
        };
    }

    /**
     * Returns null for text that is empty, non-numeric or outside int range, so callers can skip
     * such parts.
     */
    private static Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
