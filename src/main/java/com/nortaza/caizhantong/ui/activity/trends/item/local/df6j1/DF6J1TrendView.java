/*
 * Draws a trend chart of draw results with exactly 100 rows on a grid 74 equal units wide.
 * onMeasure derives every column width, the row height and the text sizes from the measured width,
 * then computes text baselines. onDraw uses all of these values, so nothing sensible is drawn
 * before the first measure. setData fills the shared 100-slot entities array and schedules a
 * redraw. onDraw paints fills, then grid lines, then row numbers, values and one digit cell per
 * position in six 0–9 groups, then header labels, and last the segments drawTrendLine draws
 * between consecutive rows.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Horizontal layout from x = 0: leftMargin (3 units, row numbers), firstColumnWidth (8 units, the
 * six values plus R1), six digit groups of 10 units each (B1 in secondColumnWidth through B6 in
 * specialColumnWidth), then lastColumnWidth (3 units, R1 again); 3 + 8 + 60 + 3 = 74 units.
 */
public class DF6J1TrendView extends View {
   /**
    * Text paints are centre-aligned, so every x that onDraw passes to drawText is the horizontal
    * centre of a cell.
    */
   public final Paint textPaint = new Paint();
   public final Paint headerTextPaint = new Paint();
   public final Paint titlePaint = new Paint();
   public final Paint smallTextPaint = new Paint();
   public final Paint highlightTextPaint = new Paint();
   public final Paint gridPaint = new Paint();
   public final Paint backgroundPaint = new Paint();
   public final Paint zonePaint = new Paint();
   public final Paint columnPaint = new Paint();
   public final Paint dividerPaint = new Paint();
   public final Paint linePaint = new Paint();
   /**
    * Every metric below is written only by onMeasure and calculateTextBaseline and stays 0 until
    * the first measure pass.
    */
   public float rowHeight;
   public float headerHeight;
   /**
    * Baselines are offsets from the top of a row or of the header, not absolute y values; onDraw
    * adds the row's top to them.
    */
   public float entryTextBaseline;
   public float numberTextBaseline;
   public float headerBaseline;
   public float subHeaderBaseline;
   public float leftMargin;
   /**
    * Width of one grid cell, the measured width divided by 74; every other width here is a
    * multiple of it.
    */
   public float unitWidth;
   public float firstColumnWidth;
   public float secondColumnWidth;
   public float thirdColumnWidth;
   public float fourthColumnWidth;
   public float fifthColumnWidth;
   public float sixthColumnWidth;
   /**
    * Holds the sixth digit group, the one for B6, and gets a blue fill.
    */
   public float specialColumnWidth;
   public float lastColumnWidth;
   /**
    * bigColumnWidth equals lastColumnWidth (3 units) and places R1 and the lines bounding the last
    * column; subColumnWidth is firstColumnWidth / 7 and only positions the results label.
    */
   public float bigColumnWidth;
   public float subColumnWidth;
   /**
    * Fixed 100 slots, one per drawn row: row i shows entities[i], and a null slot leaves its row
    * empty and gets no segment to or from it.
    */
   public final DongFang6Jia1Entity[] entities = new DongFang6Jia1Entity[100];
   /**
    * Blue fills alternate columns, pink fills the last column, and the gray colours grid and
    * divider lines.
    */
   public static final int COLOR_BLUE_BG = Color.parseColor("#E8F0FE");
   public static final int COLOR_PINK_BG = Color.parseColor("#FFEBEE");
   public static final int COLOR_GRAY_LINE = Color.parseColor("#E0E0E0");

   public DF6J1TrendView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // These ARGB ints are opaque black (-16777216), opaque red (-65536), white (-1) and opaque
      // blue (-16776961).
      this.textPaint.setColor(-16777216);
      this.textPaint.setTextAlign(Align.CENTER);
      this.textPaint.setAntiAlias(true);
      this.headerTextPaint.setColor(-65536);
      this.headerTextPaint.setTextAlign(Align.CENTER);
      this.headerTextPaint.setAntiAlias(true);
      this.headerTextPaint.setFakeBoldText(true);
      this.titlePaint.setColor(-16777216);
      this.titlePaint.setTextAlign(Align.CENTER);
      this.titlePaint.setAntiAlias(true);
      this.titlePaint.setFakeBoldText(true);
      this.smallTextPaint.setColor(-16777216);
      this.smallTextPaint.setTextAlign(Align.CENTER);
      this.smallTextPaint.setAntiAlias(true);
      this.highlightTextPaint.setColor(-65536);
      this.highlightTextPaint.setTextAlign(Align.CENTER);
      this.highlightTextPaint.setAntiAlias(true);
      this.gridPaint.setColor(COLOR_GRAY_LINE);
      this.gridPaint.setStyle(Style.FILL);
      this.gridPaint.setStrokeWidth(1.0F);
      this.backgroundPaint.setColor(-1);
      this.backgroundPaint.setStyle(Style.FILL);
      this.zonePaint.setColor(COLOR_PINK_BG);
      this.zonePaint.setStyle(Style.FILL);
      this.columnPaint.setColor(COLOR_BLUE_BG);
      this.columnPaint.setStyle(Style.FILL);
      this.dividerPaint.setColor(COLOR_GRAY_LINE);
      this.dividerPaint.setStyle(Style.FILL);
      this.dividerPaint.setStrokeWidth(2.0F);
      this.linePaint.setColor(-16776961);
      this.linePaint.setStyle(Style.STROKE);
      this.linePaint.setStrokeWidth(2.0F);
      this.linePaint.setAntiAlias(true);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Order matters: fills first, then grid lines over them, then text, and trend segments last
      // so they sit on top.
      canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.backgroundPaint);
      // The results column, the B2 and B4 groups and the B6 group get blue and the final R1 column
      // pink, so adjacent columns alternate.
      canvas.drawRect(0.0F + this.leftMargin, 0.0F, this.leftMargin + this.firstColumnWidth, (float)this.getHeight(), this.columnPaint);
      canvas.drawRect(this.leftMargin + this.firstColumnWidth + this.secondColumnWidth, 0.0F, this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth, (float)this.getHeight(), this.columnPaint);
      canvas.drawRect(this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth, 0.0F, this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth, (float)this.getHeight(), this.columnPaint);
      canvas.drawRect(this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth, 0.0F, this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth + this.specialColumnWidth, (float)this.getHeight(), this.columnPaint);
      canvas.drawRect(this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth + this.specialColumnWidth, 0.0F, this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth + this.specialColumnWidth + this.lastColumnWidth, (float)this.getHeight(), this.zonePaint);
      // 74 units is the full view width and 100 rows the full data area, matching what onMeasure
      // reserves.
      float columnHeaderRightX = 74.0F * this.unitWidth;
      float dataAreaHeight = 100.0F * this.rowHeight;
      canvas.drawLine(0.0F, 0.0F, columnHeaderRightX, 0.0F, this.gridPaint);
      // This half-height line spans only the six digit groups, 11 to 71 units: the upper half of
      // the header holds group titles and the lower half the digits 0–9.
      canvas.drawLine(this.firstColumnWidth + this.leftMargin, this.headerHeight / 2.0F, columnHeaderRightX - this.lastColumnWidth, this.headerHeight / 2.0F, this.gridPaint);
      canvas.drawLine(0.0F, 0.0F, 0.0F, dataAreaHeight + this.headerHeight, this.gridPaint);

      int i;
      float x;
      float y;
      // Results column: lines at leftMargin + 0..6 units start below the header, and index 7 is
      // moved to 8 units, the column's right edge, running the full height; no line is drawn at 7
      // units, so the R1 cell spans units 6–8 around where R1 is drawn.
      for(i = 0; (float)i <= 7.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin;
         if ((float)i == 7.0F) {
            float endX = 8.0F * this.unitWidth + this.leftMargin;
            canvas.drawLine(endX, 0.0F, endX, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      // This loop and the next five draw one digit group each, shifted by one more column width:
      // 10 cell borders from half header height down, and the group's right edge (i = 10) at full
      // height so it also splits the header.
      for(i = 0; (float)i <= 10.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin + this.firstColumnWidth;
         if ((float)i == 10.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      for(i = 0; (float)i <= 10.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
         if ((float)i == 10.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      for(i = 0; (float)i <= 10.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth;
         if ((float)i == 10.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      for(i = 0; (float)i <= 10.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth;
         if ((float)i == 10.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      for(i = 0; (float)i <= 10.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth;
         if ((float)i == 10.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      for(i = 0; (float)i <= 10.0F; ++i) {
         x = (float)i * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth;
         if ((float)i == 10.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      // Draws the two lines bounding the last column from half header height down.
      for(i = 0; (float)i <= 1.0F; ++i) {
         x = (float)i * this.bigColumnWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth + this.specialColumnWidth;
         if ((float)i == 3.0F) {
            canvas.drawLine(x, 0.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         } else {
            canvas.drawLine(x, this.headerHeight / 2.0F, x, dataAreaHeight + this.headerHeight, this.gridPaint);
         }
      }

      // 101 lines bound 100 rows: i = 0 is the header's bottom edge and i = 100 the bottom of the
      // last row.
      for(i = 0; i <= 100; ++i) {
         y = (float)i * this.rowHeight + this.headerHeight;
         canvas.drawLine(0.0F, y, columnHeaderRightX, y, this.gridPaint);
      }

      // x is the left edge of the B6 group, so the thicker divider lands at its right edge,
      // between the six groups and the last column.
      x = this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth;
      float specialDividerX = x + this.specialColumnWidth;
      // From here dataAreaHeight is the full height including the header.
      dataAreaHeight = this.headerHeight + 100.0F * this.rowHeight;
      canvas.drawLine(specialDividerX, 0.0F, specialDividerX, dataAreaHeight, this.dividerPaint);
      if (this.entities != null) {
         float headerLabelY;
         int d;
         for(i = 0; i < 100; ++i) {
            if (i < this.entities.length && this.entities[i] != null) {
               // Only the last three digits of getNo() show, zero-padded: 2024105 gives "105" and
               // 2024007 gives "007".
               String rowNumberText = String.format("%03d", this.entities[i].getNo() % 1000);
               // headerLabelY holds an x coordinate here: 1.5 units is the centre of the 3-unit
               // left margin.
               headerLabelY = 1.5F * this.unitWidth;
               y = (float)i * this.rowHeight + this.numberTextBaseline + this.headerHeight;
               // Numbers ending in 0, and numbers whose last three digits are 001, use the red
               // highlight paint: 2024110 and 2024001 are red, while 2024105 is black.
               if (this.entities[i].getNo() % 10 != 0 && this.entities[i].getNo() % 1000 != 1) {
                  canvas.drawText(rowNumberText, headerLabelY, y, this.smallTextPaint);
               } else {
                  canvas.drawText(rowNumberText, headerLabelY, y, this.highlightTextPaint);
               }

               // A number ending in 001 also gets a 2 px divider across the whole width at the top
               // of its row, where the three-digit count restarts.
               if (this.entities[i].getNo() % 1000 == 1) {
                  headerLabelY = (float)i * this.rowHeight;
                  x = 74.0F * this.unitWidth;
                  float markTop = headerLabelY + this.headerHeight;
                  canvas.drawLine(0.0F, markTop, x, markTop, this.dividerPaint);
               }

               // Values use textPaint's baseline, while the row number above used the smaller
               // paint's baseline.
               y = (float)i * this.rowHeight + this.entryTextBaseline + this.headerHeight;
               // A negative value leaves its cell blank; the six values sit in cells centred at
               // leftMargin + 0.5 … 5.5 units.
               if (this.entities[i].getB1() >= 0) {
                  headerLabelY = this.leftMargin + this.unitWidth * 0.5F;
                  canvas.drawText(String.valueOf(this.entities[i].getB1()), headerLabelY, y, this.textPaint);
               }

               if (this.entities[i].getB2() >= 0) {
                  headerLabelY = this.leftMargin + this.unitWidth * 1.5F;
                  canvas.drawText(String.valueOf(this.entities[i].getB2()), headerLabelY, y, this.textPaint);
               }

               if (this.entities[i].getB3() >= 0) {
                  headerLabelY = this.leftMargin + this.unitWidth * 2.5F;
                  canvas.drawText(String.valueOf(this.entities[i].getB3()), headerLabelY, y, this.textPaint);
               }

               if (this.entities[i].getB4() >= 0) {
                  headerLabelY = this.leftMargin + this.unitWidth * 3.5F;
                  canvas.drawText(String.valueOf(this.entities[i].getB4()), headerLabelY, y, this.textPaint);
               }

               if (this.entities[i].getB5() >= 0) {
                  headerLabelY = this.leftMargin + this.unitWidth * 4.5F;
                  canvas.drawText(String.valueOf(this.entities[i].getB5()), headerLabelY, y, this.textPaint);
               }

               if (this.entities[i].getB6() >= 0) {
                  headerLabelY = this.leftMargin + this.unitWidth * 5.5F;
                  canvas.drawText(String.valueOf(this.entities[i].getB6()), headerLabelY, y, this.textPaint);
               }

               // R1 is centred 7 units into the results column, in the 2-unit cell the grid loop
               // leaves there.
               if (!this.entities[i].getR1().isEmpty()) {
                  headerLabelY = this.leftMargin + this.unitWidth * 7.0F;
                  canvas.drawText(String.valueOf(this.entities[i].getR1()), headerLabelY, y, this.textPaint);
               }

               // Cell d is centred at d + 0.5 units from the group's left edge, and only the cell
               // matching the value gets its digit; a value outside 0–9 matches no cell and leaves
               // the group empty in that row. The next five loops do the same for B2..B6.
               for(d = 0; (float)d < 10.0F; ++d) {
                  headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth;
                  if (this.entities[i].getB1() == d) {
                     canvas.drawText(String.valueOf(d), headerLabelY, y, this.textPaint);
                  }
               }

               for(d = 0; (float)d < 10.0F; ++d) {
                  headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
                  if (this.entities[i].getB2() == d) {
                     canvas.drawText(String.valueOf(d), headerLabelY, y, this.textPaint);
                  }
               }

               for(d = 0; (float)d < 10.0F; ++d) {
                  headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth;
                  if (this.entities[i].getB3() == d) {
                     canvas.drawText(String.valueOf(d), headerLabelY, y, this.textPaint);
                  }
               }

               for(d = 0; (float)d < 10.0F; ++d) {
                  headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth;
                  if (this.entities[i].getB4() == d) {
                     canvas.drawText(String.valueOf(d), headerLabelY, y, this.textPaint);
                  }
               }

               for(d = 0; (float)d < 10.0F; ++d) {
                  headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth;
                  if (this.entities[i].getB5() == d) {
                     canvas.drawText(String.valueOf(d), headerLabelY, y, this.textPaint);
                  }
               }

               for(d = 0; (float)d < 10.0F; ++d) {
                  headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth;
                  if (this.entities[i].getB6() == d) {
                     canvas.drawText(String.valueOf(d), headerLabelY, y, this.textPaint);
                  }
               }

               // R1 is drawn a second time, centred in the 3-unit last column.
               if (!this.entities[i].getR1().isEmpty()) {
                  headerLabelY = 0.5F * this.bigColumnWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth + this.specialColumnWidth;
                  canvas.drawText(this.entities[i].getR1(), headerLabelY, y, this.textPaint);
               }
            }
         }

         // Header digits sit in the lower half of the header, a row baseline offset by half the
         // header height; this fits because onMeasure makes headerHeight exactly two rows.
         y = this.entryTextBaseline + this.headerHeight / 2.0F;

         for(d = 0; (float)d < 10.0F; ++d) {
            headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth;
            canvas.drawText(String.valueOf(d), headerLabelY, y, this.smallTextPaint);
         }

         for(d = 0; (float)d < 10.0F; ++d) {
            headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
            canvas.drawText(String.valueOf(d), headerLabelY, y, this.smallTextPaint);
         }

         for(d = 0; (float)d < 10.0F; ++d) {
            headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth;
            canvas.drawText(String.valueOf(d), headerLabelY, y, this.smallTextPaint);
         }

         for(d = 0; (float)d < 10.0F; ++d) {
            headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth;
            canvas.drawText(String.valueOf(d), headerLabelY, y, this.smallTextPaint);
         }

         for(d = 0; (float)d < 10.0F; ++d) {
            headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth;
            canvas.drawText(String.valueOf(d), headerLabelY, y, this.smallTextPaint);
         }

         for(d = 0; (float)d < 10.0F; ++d) {
            headerLabelY = ((float)d + 0.5F) * this.unitWidth + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth;
            canvas.drawText(String.valueOf(d), headerLabelY, y, this.smallTextPaint);
         }

         // The period, special and results labels use headerBaseline, centred over the full header
         // height, while the six group titles use subHeaderBaseline, centred in its upper half.
         headerLabelY = this.leftMargin * 0.5F;
         canvas.drawText("期数", headerLabelY, this.headerBaseline, this.textPaint);
         // Group titles sit 4.75 units into each 10-unit group, just left of its centre; with a 10
         // px unit the B1 title is centred at 47.5 + 30 + 80 = 157.5 px.
         headerLabelY = this.unitWidth * 9.5F / 2.0F + this.leftMargin + this.firstColumnWidth;
         canvas.drawText("第一位", headerLabelY, this.subHeaderBaseline, this.textPaint);
         headerLabelY = this.unitWidth * 9.5F / 2.0F + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth;
         canvas.drawText("第二位", headerLabelY, this.subHeaderBaseline, this.textPaint);
         headerLabelY = this.unitWidth * 9.5F / 2.0F + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth;
         canvas.drawText("第三位", headerLabelY, this.subHeaderBaseline, this.textPaint);
         headerLabelY = this.unitWidth * 9.5F / 2.0F + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth;
         canvas.drawText("第四位", headerLabelY, this.subHeaderBaseline, this.textPaint);
         headerLabelY = this.unitWidth * 9.5F / 2.0F + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth;
         canvas.drawText("第五位", headerLabelY, this.subHeaderBaseline, this.textPaint);
         headerLabelY = this.unitWidth * 9.5F / 2.0F + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth;
         canvas.drawText("第六位", headerLabelY, this.subHeaderBaseline, this.textPaint);
         headerLabelY = this.bigColumnWidth * 1.0F / 2.0F + this.leftMargin + this.firstColumnWidth + this.secondColumnWidth + this.thirdColumnWidth + this.fourthColumnWidth + this.fifthColumnWidth + this.sixthColumnWidth + this.specialColumnWidth;
         canvas.drawText("特殊", headerLabelY, this.headerBaseline, this.textPaint);
         // subColumnWidth × 3.25 is about 3.71 units, near the middle of the 8-unit results
         // column; with a 10 px unit the label is centred at 30 + 37.1 ≈ 67.1 px.
         headerLabelY = this.subColumnWidth * 6.5F / 2.0F + this.leftMargin;
         canvas.drawText("开奖结果", headerLabelY, this.headerBaseline, this.textPaint);
      }

      if (this.entities != null && this.entities.length >= 2) {
         int a;
         int b;
         int c;
         // Each row is compared with the next, giving 99 pairs, and a pair with a null slot gets
         // no segments.
         for(i = 0; i < 99; ++i) {
            if (i < this.entities.length && i + 1 < this.entities.length && this.entities[i] != null && this.entities[i + 1] != null) {
               a = this.entities[i].getB1();
               b = this.entities[i + 1].getB1();
               // Only values more than 1 apart get a segment: drawTrendLine joins the facing edges
               // of the two cells, and these coincide for neighbouring digits and run backwards
               // for equal ones.
               c = a - b;
               if (c < 0) {
                  c = -c;
               }

               if (c > 1) {
                  // 11 is the B1 group's left edge in units (3 + 8), and each later group adds 10.
                  this.drawTrendLine(a, b, i, 11.0F, this.unitWidth, canvas);
               }

               a = this.entities[i].getB2();
               b = this.entities[i + 1].getB2();
               c = a - b;
               if (c < 0) {
                  c = -c;
               }

               if (c > 1) {
                  this.drawTrendLine(a, b, i, 21.0F, this.unitWidth, canvas);
               }

               a = this.entities[i].getB3();
               b = this.entities[i + 1].getB3();
               c = a - b;
               if (c < 0) {
                  c = -c;
               }

               if (c > 1) {
                  this.drawTrendLine(a, b, i, 31.0F, this.unitWidth, canvas);
               }

               a = this.entities[i].getB4();
               b = this.entities[i + 1].getB4();
               c = a - b;
               if (c < 0) {
                  c = -c;
               }

               if (c > 1) {
                  this.drawTrendLine(a, b, i, 41.0F, this.unitWidth, canvas);
               }

               a = this.entities[i].getB5();
               b = this.entities[i + 1].getB5();
               c = a - b;
               if (c < 0) {
                  c = -c;
               }

               if (c > 1) {
                  this.drawTrendLine(a, b, i, 51.0F, this.unitWidth, canvas);
               }

               a = this.entities[i].getB6();
               b = this.entities[i + 1].getB6();
               c = a - b;
               if (c < 0) {
                  c = -c;
               }

               if (c > 1) {
                  this.drawTrendLine(a, b, i, 61.0F, this.unitWidth, canvas);
               }
            }
         }

      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Only the size from the width spec is used; the height is derived from the width.
      int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
      this.unitWidth = (float)screenWidth / 74.0F;
      float scaleFactor = 0.85F;
      // With width 740: unitWidth is 10, screenHeight ≈ 1632.35 and rowHeight 13.875.
      float screenHeight = (float)screenWidth * 2.2058823F;
      this.rowHeight = screenHeight * scaleFactor / 100.0F;
      // The header is two rows tall: group titles in the top half and digit labels in the bottom
      // half.
      this.headerHeight = this.rowHeight * 2.0F;
      this.leftMargin = 3.0F * this.unitWidth;
      this.firstColumnWidth = 8.0F * this.unitWidth;
      this.secondColumnWidth = 10.0F * this.unitWidth;
      this.thirdColumnWidth = 10.0F * this.unitWidth;
      this.fourthColumnWidth = 10.0F * this.unitWidth;
      this.fifthColumnWidth = 10.0F * this.unitWidth;
      this.sixthColumnWidth = 10.0F * this.unitWidth;
      this.specialColumnWidth = 10.0F * this.unitWidth;
      this.lastColumnWidth = 3.0F * this.unitWidth;
      this.subColumnWidth = this.firstColumnWidth / 7.0F;
      this.bigColumnWidth = 3.0F * this.unitWidth / 1.0F;
      float baseTextSize = this.rowHeight * 0.8F;
      float maxTextSize = 22.0F;
      float minTextSize = 8.0F;
      // Text is 80% of a row, clamped to 8..22 px: width 740 gives 11.1 px, and 9.4 px for the two
      // smaller paints.
      baseTextSize = Math.max(minTextSize, Math.min(maxTextSize, baseTextSize));
      this.textPaint.setTextSize(baseTextSize);
      this.headerTextPaint.setTextSize(baseTextSize);
      this.titlePaint.setTextSize(baseTextSize);
      this.smallTextPaint.setTextSize(baseTextSize * 0.85F);
      this.highlightTextPaint.setTextSize(baseTextSize * 0.85F);
      // Height always reserves 100 rows plus the header, whatever the data; width 740 gives (int)
      // 1387.5 = 1387 plus (int) 27.75 = 27, so 1414 px.
      this.setMeasuredDimension(screenWidth, Math.max(1, (int)(this.rowHeight * 100.0F)) + (int)this.headerHeight);
      // This must run after the text sizes above are set, because the baselines come from each
      // paint's ascent and descent.
      this.calculateTextBaseline();
   }

   // Baselines that vertically center text within a row or the header.
   private void calculateTextBaseline() {
      this.entryTextBaseline = this.rowHeight / 2.0F - (this.textPaint.ascent() + this.textPaint.descent()) / 2.0F;
      this.numberTextBaseline = this.rowHeight / 2.0F - (this.smallTextPaint.ascent() + this.smallTextPaint.descent()) / 2.0F;
      this.headerBaseline = this.headerHeight / 2.0F - (this.textPaint.ascent() + this.textPaint.descent()) / 2.0F;
      this.subHeaderBaseline = this.headerHeight / 2.0F / 2.0F - (this.textPaint.ascent() + this.textPaint.descent()) / 2.0F;
   }

   /**
    * Only the first 100 entries are kept and the rest are ignored. Slots past the new list's size
    * are cleared. A null list throws. postInvalidate lets this be called off the UI thread.
    */
   public void setData(ArrayList<DongFang6Jia1Entity> entityList) {
      java.util.Arrays.fill(this.entities, null);
      for(int i = 0; i < entityList.size(); ++i) {
         DongFang6Jia1Entity entity = entityList.get(i);
         if (i < 100) {
            this.entities[i] = entity;
         }
      }

      // Only a redraw is needed, with no new layout, since the measured size never depends on the
      // data.
      this.postInvalidate();
   }

   // Draws a trend segment from a value's cell in startRow to the next row's value cell;
   // rowSpan is the column offset of the digit group in unit widths.
   public final void drawTrendLine(int startValue, int endValue, int startRow, float rowSpan, float unitWidth, Canvas canvas) {
      float rowHeight = this.rowHeight;
      float headerHeight = this.headerHeight;
      // A segment runs from the vertical centre of startRow to the centre of the next row.
      float startY = ((float)startRow + 0.5F) * rowHeight + headerHeight;
      float endY = ((float)(startRow + 1) + 0.5F) * rowHeight + headerHeight;
      // The cell for value v spans units rowSpan + v to rowSpan + v + 1, so both columns start as
      // the right edge of their cell, in units.
      float startColumn = (float)startValue + rowSpan + 1.0F;
      float endColumn = rowSpan + (float)endValue + 1.0F;
      // A negative value means there is no value, so no segment is drawn.
      if (startValue >= 0 && endValue >= 0) {
         float startX;
         // The segment joins facing edges: going left it runs from the start cell's left edge to
         // the end cell's right edge, and going right from the right edge to the end cell's left
         // edge; with rowSpan 11, 2 → 7 runs from 14 to 18 units.
         if (startValue > endValue) {
            startX = (startColumn - 1.0F) * unitWidth;
         } else {
            startX = startColumn * unitWidth;
            endColumn -= 1.0F;
         }

         canvas.drawLine(startX, startY, endColumn * unitWidth, endY, this.linePaint);
      }
   }
}
