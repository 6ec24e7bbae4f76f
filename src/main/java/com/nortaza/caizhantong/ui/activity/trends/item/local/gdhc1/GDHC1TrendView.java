/*
 * Draws a fixed 100-row trend table with one number per row, sized from the width the parent
 * offers. onMeasure derives every cell size, text size and baseline from that width and onDraw
 * reads them, so drawing before a measure pass uses zeros. setData fills the shared entities array
 * and requests a redraw. onDraw paints in layers (fills, grid, dividers, header text, row data,
 * then connecting lines), so later layers sit on top of earlier ones.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 广东好彩1走势图（46列 × 100期）
 * 46列 = 期数、号码、生肖、季节、方位(各2列) + 四区(36列)
 */
public class GDHC1TrendView extends View {

    public static final int PINK_BG = Color.parseColor("#FFEBEE");
    public static final int BLUE_BG = Color.parseColor("#E8F0FE");
    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    /**
     * Counts width units, not drawn columns: five left columns of two units each plus 36 zone
     * columns give 46, so unitWidth is the measured width divided by 46.
     */
    private final int COLS = 46;
    /**
     * The measured height always reserves all 100 rows, even when setData supplies fewer.
     */
    private final int ROWS = 100;

    // ===== 尺寸参数 =====
    public float unitWidth;     // 单列宽度
    public float unitHeight;    // 单行高度
    public float headerHeight;  // 表头高度
    public float col1Width, col2Width, col3Width, col4Width, col5Width;
    public float zoneWidth;     // 四区合计宽度 (36列)

    // ===== 文字绘制参数 =====
    public float entryBaseline;  // 数据行基线
    public float numberBaseline; // 期号列基线 (小一号)
    public float headerBaseline; // 表头基线
    public float labelBaseline;  // 四区标题基线

    public final Paint textPaint = new Paint();
    public final Paint headerTextPaint = new Paint();
    public final Paint redTextPaint = new Paint();
    public final Paint smallTextPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint pinkFillPaint = new Paint();
    public final Paint blueFillPaint = new Paint();
    public final Paint linePaint = new Paint();
    public final Paint connectPaint = new Paint();

    /**
     * Indexed by row from the top. Null slots are skipped when drawing, and setData rewrites the
     * array in place.
     */
    public final GuangDongHaoCai1Entity[] entities = new GuangDongHaoCai1Entity[ROWS];

    public GDHC1TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        headerTextPaint.setTextAlign(Paint.Align.CENTER);
        headerTextPaint.setAntiAlias(true);
        headerTextPaint.setColor(Color.BLACK);
        headerTextPaint.setStrokeWidth(0.8f);

        redTextPaint.setColor(Color.RED);
        redTextPaint.setTextAlign(Paint.Align.CENTER);
        redTextPaint.setAntiAlias(true);

        smallTextPaint.setColor(Color.BLACK);
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextAlign(Paint.Align.CENTER);

        highlightPaint.setColor(Color.RED);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1);

        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        pinkFillPaint.setColor(PINK_BG);
        pinkFillPaint.setStyle(Paint.Style.FILL);

        blueFillPaint.setColor(BLUE_BG);
        blueFillPaint.setStyle(Paint.Style.FILL);

        linePaint.setColor(GRID_COLOR);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2);

        connectPaint.setColor(Color.BLUE);
        connectPaint.setStyle(Paint.Style.STROKE);
        connectPaint.setStrokeWidth(2f);
        connectPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas g) {
        g.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // 1. 绘制背景色块
        float startX, endX;
        // 号码至方位列：蓝色
        startX = col1Width;
        // This fill starts at col1Width, so the issue column stays white, and it starts below the
        // header. The zone fills start at headerHeight / 2, tinting the lower header half behind
        // the 1 to 36 labels while the upper half keeps the white background for the zone titles.
        endX = col1Width + col2Width + col3Width + col4Width + col5Width;
        g.drawRect(startX + 0, headerHeight, endX, getHeight(), blueFillPaint);

        // 一区：粉色
        startX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 0;
        // Each zone is a quarter of zoneWidth, nine units wide, and the zones alternate pink and
        // blue.
        endX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 1;
        g.drawRect(startX, headerHeight / 2, endX, getHeight(), pinkFillPaint);

        // 二区：蓝色
        startX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 1;
        endX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 2;
        g.drawRect(startX, headerHeight / 2, endX, getHeight(), blueFillPaint);

        // 三区：粉色
        startX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 2;
        endX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 3;
        g.drawRect(startX, headerHeight / 2, endX, getHeight(), pinkFillPaint);

        // 四区：蓝色
        startX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 3;
        endX = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 4;
        g.drawRect(startX, headerHeight / 2, endX, getHeight(), blueFillPaint);

        // 2. 绘制网格线
        float totalW = unitWidth * COLS;
        float totalH = unitHeight * ROWS;
        g.drawLine(0, 0, totalW, 0, gridPaint);
        g.drawLine(col1Width + col2Width + col3Width + col4Width + col5Width, headerHeight / 2, totalW, headerHeight / 2, gridPaint);
        // Zone lines start at the header midline so the titles above are not divided; only the
        // line at col 36, where x equals totalW, runs from the top to close the right border.
        for (int col = 0; col <= 36; col++) {
            float x = col1Width + col2Width + col3Width + col4Width + col5Width + col * unitWidth;
            if (col == 36) {
                g.drawLine(x, 0, x, headerHeight + totalH, gridPaint);
                continue;
            }
            g.drawLine(x, headerHeight / 2, x, headerHeight + totalH, gridPaint);
        }
        // Draws ROWS + 1 horizontal lines, the first along the bottom of the header.
        for (int row = 0; row <= ROWS; row++) {
            float y = row * unitHeight + headerHeight;
            g.drawLine(0, y, totalW, y, gridPaint);
        }

        // 3. 绘制列分隔线
        g.drawLine(0, 0, 0, headerHeight + totalH, linePaint);
        // The thicker linePaint dividers run full height at the left border and after each of the
        // five two-unit columns.
        g.drawLine(col1Width, 0, col1Width, headerHeight + totalH, linePaint);
        g.drawLine(col1Width + col2Width, 0, col1Width + col2Width, headerHeight + totalH, linePaint);
        g.drawLine(col1Width + col2Width + col3Width, 0, col1Width + col2Width + col3Width, headerHeight + totalH, linePaint);
        g.drawLine(col1Width + col2Width + col3Width + col4Width, 0, col1Width + col2Width + col3Width + col4Width, headerHeight + totalH, linePaint);
        g.drawLine(col1Width + col2Width + col3Width + col4Width + col5Width, 0, col1Width + col2Width + col3Width + col4Width + col5Width, headerHeight + totalH, linePaint);

        if (entities == null) return;

        float xEntryCenter = col1Width * 0.5f;
        float xShapeCenter = col1Width + col2Width * 0.5f;
        float xAnimalCenter = col1Width + col2Width + col3Width * 0.5f;
        float xSeasonCenter = col1Width + col2Width + col3Width + col4Width * 0.5f;
        float xDirectionCenter = col1Width + col2Width + col3Width + col4Width + col5Width * 0.5f;
        // Centres the 1 to 36 labels in the lower header half. The header is two unitHeight tall,
        // so that half is one row tall and entryBaseline fits it.
        float optTextHeight = headerHeight / 2 + entryBaseline;

        // 4. 绘制四区表头号码1-36
        for (int col = 1; col <= 36; col++) {
            float x = col1Width + col2Width + col3Width + col4Width + col5Width + (col - 0.5f) * unitWidth;
            g.drawText(String.valueOf(col), x, optTextHeight, smallTextPaint);
        }

        // 5. 绘制表头文字和四区标题
        g.drawText("期数", xEntryCenter, headerBaseline, textPaint);
        g.drawText("号码", xShapeCenter, headerBaseline, textPaint);
        g.drawText("生肖", xAnimalCenter, headerBaseline, textPaint);
        g.drawText("季节", xSeasonCenter, headerBaseline, textPaint);
        g.drawText("方位", xDirectionCenter, headerBaseline, textPaint);
        // Zone titles centre at 1/8, 3/8, 5/8 and 7/8 of zoneWidth, which is 4.5, 13.5, 22.5 and
        // 31.5 units past the zone start.
        float zone1 = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 1 / 2;
        g.drawText("一区", zone1, labelBaseline, textPaint);
        float zone2 = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 3 / 2;
        g.drawText("二区", zone2, labelBaseline, textPaint);
        float zone3 = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 5 / 2;
        g.drawText("三区", zone3, labelBaseline, textPaint);
        float zone4 = col1Width + col2Width + col3Width + col4Width + col5Width + zoneWidth / 4 * 7 / 2;
        g.drawText("四区", zone4, labelBaseline, textPaint);

        // 6. 绘制数据内容
        for (int row = 0; row < ROWS; row++) {
            if (row >= entities.length) break;
            GuangDongHaoCai1Entity entity = entities[row];
            if (entity == null) continue;

            // 期号：取后三位
            String entryStr = String.format("%03d", entity.getNo() % 1000);

            // 期号位置
            float xEntry = unitWidth * 0.5f + unitWidth * 0.5f;
            // entryStr keeps the last three digits zero-padded; for example 1234567 gives "567"
            // and 5 gives "005". xEntry, half a unit twice, is one unitWidth: the centre of the
            // two-unit issue column. Both paints used here are 0.85 size, hence numberBaseline.
            float yEntry = unitHeight * row + numberBaseline + headerHeight;

            // Issue numbers ending in 0, or whose last three digits are 001, are drawn red.
            if (entity.getNo() % 10 == 0 || entity.getNo() % 1000 == 1) {
                g.drawText(entryStr, xEntry, yEntry, highlightPaint);
            } else {
                g.drawText(entryStr, xEntry, yEntry, smallTextPaint);
            }

            // 若为第一行期号，画分隔线
            if (entity.getNo() % 1000 == 1) {
                // A thick line along this row's top edge marks where the three-digit count
                // restarts at 001.
                float ly = row * unitHeight + headerHeight;
                g.drawLine(0, ly, totalW, ly, linePaint);
            }

            float y = row * unitHeight + entryBaseline + headerHeight;

            // 号码
            if (entity.getB1() > 0) {
                // A value of 0 or below leaves the number cell blank. The three text cells below
                // are skipped when empty.
                g.drawText(String.valueOf(entity.getB1()), xShapeCenter, y, textPaint);
            }
            // 生肖
            if (!entity.getB2().isEmpty()) {
                g.drawText(entity.getB2(), xAnimalCenter, y, textPaint);
            }
            // 季节
            if (!entity.getB3().isEmpty()) {
                g.drawText(entity.getB3(), xSeasonCenter, y, textPaint);
            }
            // 方位
            if (!entity.getB4().isEmpty()) {
                g.drawText(entity.getB4(), xDirectionCenter, y, textPaint);
            }
            // Marks only the column equal to getB1, so a value outside 1 to 36 draws no zone mark.
            for (int col = 1; col <= 36; col++) {
                float x = col1Width + col2Width + col3Width + col4Width + col5Width + (col - 0.5f) * unitWidth;
                if (entity.getB1() == col) {
                    g.drawText(String.valueOf(col), x, y, textPaint);
                }
            }
        }

        // 7. 连线
        if (entities == null || entities.length < 2) return;
        float edge = col1Width + col2Width + col3Width + col4Width + col5Width;
        // Pairs each row with the next and skips the pair if either is null.
        for (int row = 0; row < ROWS - 1; row++) {
            if (row >= entities.length || row + 1 >= entities.length) continue;
            GuangDongHaoCai1Entity e1 = entities[row];
            GuangDongHaoCai1Entity e2 = entities[row + 1];
            if (e1 == null || e2 == null) continue;

            // 只有产生“跳列”线段（相邻差值>1）才画
            int ball1 = e1.getB1();
            int ball2 = e2.getB1();
            // Rows whose values differ by at most one get no line, since the facing cell edges
            // used below would touch or cross.
            if (Math.abs(ball1 - ball2) <= 1) {
                continue;
            }

            // Both ends of a line sit at the vertical centres of their rows.
            float y1 = row * unitHeight + unitHeight * 0.5f + headerHeight;
            float y2 = (row + 1) * unitHeight + unitHeight * 0.5f + headerHeight;
            if (ball1 > 0 && ball2 > 0) {
                float x1, x2;
                // The ends go on facing column edges, not centres, so the line runs between the
                // two marked cells. For 10 then 3, x1 is edge + 9 units (the left side of column
                // 10) and x2 is edge + 3 units (the right side of column 3). For 3 then 10 the
                // ends run from edge + 3 units to edge + 9 units.
                if (ball1 > ball2) {
                    // ball1更大，用ball1-1作起点，ball2作终点
                    x1 = edge + unitWidth * (ball1 - 1);
                    x2 = edge + unitWidth * ball2;
                } else {
                    // ball2更大，用ball1作起点，ball2-1作终点
                    x1 = edge + unitWidth * ball1;
                    x2 = edge + unitWidth * (ball2 - 1);
                }
                g.drawLine(x1, y1, x2, y2, connectPaint);
            }
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        unitWidth = widthSize / (float) COLS;
        // Row height scales with width. Width 460 gives unitWidth 10 and unitHeight 2.2058823 ×
        // 460 × 0.85 / 100 ≈ 8.625, so headerHeight ≈ 17.25.
        unitHeight = 2.2058823f * widthSize * 0.85f / ROWS;
        headerHeight = unitHeight * 2.0f;
        col1Width = unitWidth * 2.0f;
        col2Width = unitWidth * 2.0f;
        col3Width = unitWidth * 2.0f;
        col4Width = unitWidth * 2.0f;
        col5Width = unitWidth * 2.0f;
        zoneWidth = unitWidth * 36.0f;

        float textSize = unitHeight * 0.8f;
        // Text size is 0.8 of a row, clamped to the range 8 to 22. The width 460 example gives
        // 6.9, which is raised to 8.
        textSize = Math.max(Math.min(textSize, 22.0f), 8.0f);
        textPaint.setTextSize(textSize);
        headerTextPaint.setTextSize(textSize);
        redTextPaint.setTextSize(textSize);
        smallTextPaint.setTextSize(textSize * 0.85f);
        highlightPaint.setTextSize(textSize * 0.85f);

        // Height is the truncated header plus at least 1 for the rows; width 460 gives 17 + 862 =
        // 879. Only the size from the width spec is read.
        int trendHeight = Math.max(1, (int) (unitHeight * ROWS));
        int defaultHeight = (int) headerHeight + trendHeight;
        setMeasuredDimension(widthSize, defaultHeight);

        // 文字垂直居中的基线
        entryBaseline = unitHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        // These baselines are computed after the text sizes are set, because ascent and descent
        // use the current size. Subtracting half their sum, where ascent is negative, centres the
        // text vertically in its cell. labelBaseline centres in the top half of the header.
        numberBaseline = unitHeight / 2 - (smallTextPaint.descent() + smallTextPaint.ascent()) / 2.0f;
        headerBaseline = headerHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        labelBaseline = headerHeight / 2 / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0f;
    }

    /**
     * Only the first 100 items are kept, filled from the top row in list order. Slots at or beyond
     * data.size() are left empty. postInvalidate allows calling from off the UI
     * thread.
     */
    public void setData(ArrayList<GuangDongHaoCai1Entity> data) {
        Arrays.fill(entities, null);
        // data must not be null, since size() is called on it directly. The loop walks the whole
        // list but stores only indexes below ROWS.
        for (int i = 0; i < data.size(); i++) {
            GuangDongHaoCai1Entity entity = data.get(i);
            if (i < ROWS) {
                entities[i] = entity;
            }
        }
        postInvalidate();
    }
}
