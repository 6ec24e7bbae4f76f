/*
 * Draws a fixed 100-row trend table for draws of five numbers from 1 to 22. The columns are an
 * issue column, five number columns, a sum column, a 22-cell distribution grid and five statistic
 * columns. onMeasure derives every width, height, text size and text baseline from the available
 * width alone. onDraw only reads those fields, so it depends on a measure pass having run first.
 * setData copies up to 100 entities into a fixed array that onDraw walks row by row, and the
 * view's height never depends on how many entities were given.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FJ22X5TrendView extends View  {
   public final Paint textPaint;
   public final Paint headerPaint;
   public final Paint highlightPaint;
   public final Paint smallTextPaint;
   public final Paint redTextPaint;
   public final Paint gridPaint;
   public final Paint backgroundPaint;
   public final Paint sumFillPaint;
   public final Paint columnFillPaint;
   public final Paint linePaint;
   /**
    * These are parsed once in the static block. SUM_FILL_COLOR shades the left half of the
    * distribution grid (numbers 1 to 11), not the sum column.
    */
   public static final int SUM_FILL_COLOR;
   public static final int COLUMN_FILL_COLOR;
   public static final int GRID_COLOR;
   /**
    * Has fixed 100 slots, one per table row. Slot i is drawn in row i, and a null slot leaves that
    * row blank.
    */
   public final FuJian22Xuan5Entity entities[];
   /**
    * This and every size and offset field below stays zero until onMeasure runs, and each measure
    * pass recomputes them.
    */
   public float rowHeight;
   public float headerHeight;
   public float cellWidth;
   public float periodWidth;
   public float numberWidth;
   public float sumWidth;
   public float distributionWidth;
   public float kuaDuWidth;
   public float acWidth;
   public float daXiaoWidth;
   public float juOuWidth;
   public float lianHaoWidth;
   public float numberUnit;
   public float rowTextOffset;
   public float sumTextOffset;
   public float smallRowTextOffset;
   public float headerTextY;
   public float subHeaderTextY;

   /**
    * Creates and styles all paints here but leaves text sizes to onMeasure, which sets them from
    * the row height.
    */
   public FJ22X5TrendView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Paint paint = new Paint();
      this.textPaint = paint;
      paint = new Paint();
      this.headerPaint = paint;
      paint = new Paint();
      this.highlightPaint = paint;
      paint = new Paint();
      this.smallTextPaint = paint;
      paint = new Paint();
      this.redTextPaint = paint;
      paint = new Paint();
      this.gridPaint = paint;
      paint = new Paint();
      this.backgroundPaint = paint;
      paint = new Paint();
      this.sumFillPaint = paint;
      paint = new Paint();
      this.columnFillPaint = paint;
      paint = new Paint();
      this.linePaint = paint;
      this.entities = new FuJian22Xuan5Entity[100];
      this.textPaint.setColor(-16777216);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setAntiAlias(true);
      this.highlightPaint.setColor(-65536);
      this.highlightPaint.setTextAlign(Paint.Align.CENTER);
      this.highlightPaint.setAntiAlias(true);
      this.headerPaint.setColor(-16777216);
      this.headerPaint.setTextAlign(Paint.Align.CENTER);
      this.headerPaint.setAntiAlias(true);
      this.headerPaint.setStrokeWidth(0.8F);
      this.smallTextPaint.setColor(-16777216);
      this.smallTextPaint.setTextAlign(Paint.Align.CENTER);
      this.smallTextPaint.setAntiAlias(true);
      this.redTextPaint.setColor(-16777216);
      this.redTextPaint.setTextAlign(Paint.Align.CENTER);
      this.redTextPaint.setAntiAlias(true);
      this.redTextPaint.setColor(-65536);
      this.gridPaint.setColor(GRID_COLOR);
      this.gridPaint.setStyle(Paint.Style.FILL);
      this.gridPaint.setStrokeWidth(1.0F);
      this.backgroundPaint.setColor(-1);
      this.backgroundPaint.setStyle(Paint.Style.FILL);
      this.sumFillPaint.setColor(SUM_FILL_COLOR);
      this.sumFillPaint.setStyle(Paint.Style.FILL);
      this.columnFillPaint.setColor(COLUMN_FILL_COLOR);
      this.columnFillPaint.setStyle(Paint.Style.FILL);
      this.linePaint.setColor(GRID_COLOR);
      this.linePaint.setStyle(Paint.Style.FILL);
      this.linePaint.setStrokeWidth(2.0F);
      Paint strokePaint = new Paint();
      strokePaint.setColor(-16776961);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(2.0F);
      strokePaint.setAntiAlias(true);
   }

   static {
      SUM_FILL_COLOR = Color.parseColor("#FFEBEE");
      COLUMN_FILL_COLOR = Color.parseColor("#E8F0FE");
      GRID_COLOR = Color.parseColor("#E0E0E0");
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Paints the full background first so the later fills, lines and text draw over it.
      canvas.drawRect(0.0F, 0.0F, this.getWidth(), this.getHeight(), this.backgroundPaint);
      // Shaded column backgrounds
      canvas.drawRect(this.periodWidth, 0.0F, this.periodWidth + this.numberWidth, this.getHeight(), this.columnFillPaint);
      // distributionLeft is where the 22-cell grid starts. With a width of 1080, cellWidth is
      // about 28.05, and 1.5 + 5 + 1.5 cells puts it at about 224.4.
      float distributionLeft = this.periodWidth + this.numberWidth + this.sumWidth;
      float distributionMiddle = this.distributionWidth / 2.0F + distributionLeft;
      // Both distribution fills start at half the header height, which leaves the grid title's
      // band unshaded. The split at distributionMiddle falls between numbers 11 and 12.
      canvas.drawRect(distributionLeft, this.headerHeight / 2.0F, distributionMiddle, this.getHeight(), this.sumFillPaint);
      canvas.drawRect(distributionMiddle, this.headerHeight / 2.0F, distributionLeft + this.distributionWidth, this.getHeight(), this.columnFillPaint);
      // The AC and odd/even columns get the same fill as the number area, so shaded and plain
      // groups alternate.
      float acLeft = distributionLeft + this.distributionWidth + this.kuaDuWidth;
      canvas.drawRect(acLeft, 0.0F, acLeft + this.acWidth, this.getHeight(), this.columnFillPaint);
      float juOuLeft = acLeft + this.acWidth + this.daXiaoWidth;
      canvas.drawRect(juOuLeft, 0.0F, juOuLeft + this.juOuWidth, this.getHeight(), this.columnFillPaint);

      // Thin grid lines
      float gridWidth = this.cellWidth * 38.5F;
      // gridWidth equals the measured width, because the column widths set in onMeasure add up to
      // 38.5 cells. gridHeight covers exactly 100 rows below the header.
      float gridHeight = this.rowHeight * 100.0F;
      Paint gridPaint = this.gridPaint;
      canvas.drawLine(0.0F, 0.0F, gridWidth, 0.0F, gridPaint);
      float halfHeader = this.headerHeight / 2.0F;
      // This line spans only the distribution section and separates its title from the 1 to 22
      // labels below it.
      canvas.drawLine(distributionLeft, halfHeader, distributionLeft + this.distributionWidth, halfHeader, gridPaint);
      canvas.drawLine(0.0F, 0.0F, 0.0F, gridHeight + this.headerHeight, gridPaint);

      for(int column = 0; (float)column <= 5.0F; ++column) {
         float lineX = (float)column * this.cellWidth + this.periodWidth;
         if ((float)column == 5.0F) {
            canvas.drawLine(lineX, 0.0F, lineX, gridHeight + this.headerHeight, gridPaint);
         } else {
            canvas.drawLine(lineX, this.headerHeight, lineX, gridHeight + this.headerHeight, gridPaint);
         }
      }

      canvas.drawLine(distributionLeft, 0.0F, distributionLeft, gridHeight + this.headerHeight, gridPaint);

      // Draws 23 lines around 22 cells. They start at half the header so each number label in the
      // lower header band gets its own cell.
      for(int i = 0; (float)i <= 22.0F; ++i) {
         float lineX = (float)i * this.cellWidth + this.periodWidth + this.numberWidth + this.sumWidth;
         canvas.drawLine(lineX, this.headerHeight / 2.0F, lineX, gridHeight + this.headerHeight, gridPaint);
      }

      // Draws 101 lines that bound 100 rows, and the first one lies on the header's bottom edge.
      for(int i = 0; i <= 100; ++i) {
         float lineY = (float)i * this.rowHeight + this.headerHeight;
         canvas.drawLine(0.0F, lineY, gridWidth, lineY, gridPaint);
      }

      // Thick separators between the column groups
      Paint linePaint = this.linePaint;
      // The thick separators are drawn after the thin grid so they cover it where they coincide.
      // Adding each group width in turn gives nine boundaries, and the last one lands at 38.5
      // cells, the right edge.
      float separatorBottom = gridHeight + this.headerHeight;
      float separatorX = this.periodWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.numberWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.sumWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.distributionWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.kuaDuWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.acWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.daXiaoWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.juOuWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);
      separatorX += this.lianHaoWidth;
      canvas.drawLine(separatorX, 0.0F, separatorX, separatorBottom, linePaint);

      FuJian22Xuan5Entity[] entities = this.entities;
      if (entities != null) {
         Paint textPaint = this.textPaint;
         float headerTextY = this.headerTextY;
         // The titles are centred on headerTextY, the vertical middle of the whole header. The
         // distribution title uses subHeaderTextY instead, the middle of the header's top half.
         canvas.drawText("期数", this.periodWidth * 0.5F, headerTextY, textPaint);
         // numberUnit times 5 is the whole number area, so halving it centres the title over the
         // five cells.
         canvas.drawText("开奖号", this.numberUnit * 5.0F / 2.0F + this.periodWidth, headerTextY, textPaint);
         // sumTextOffset equals sumWidth, so sumX is the sum column's centre. Each row's sum below
         // reuses it.
         float sumX = this.sumTextOffset * 1.0F / 2.0F + this.periodWidth + this.numberWidth;
         canvas.drawText("和值", sumX, headerTextY, textPaint);
         canvas.drawText("号码分布", this.cellWidth * 22.0F / 2.0F + this.periodWidth + this.numberWidth + this.sumWidth, this.subHeaderTextY, textPaint);
         // Each statistic's x is its column's left edge plus half its width (1.5 or 2 cells),
         // which gives the column centre. The row values below reuse these x values.
         float kuaDuX = this.cellWidth * 1.5F / 2.0F + this.periodWidth + this.numberWidth + this.sumWidth + this.distributionWidth;
         canvas.drawText("跨度", kuaDuX, headerTextY, textPaint);
         float acX = this.cellWidth * 1.5F / 2.0F + this.periodWidth + this.numberWidth + this.sumWidth + this.distributionWidth + this.kuaDuWidth;
         canvas.drawText("AC值", acX, headerTextY, textPaint);
         float daXiaoX = this.cellWidth * 2.0F / 2.0F + this.periodWidth + this.numberWidth + this.sumWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth;
         canvas.drawText("大小比", daXiaoX, headerTextY, textPaint);
         float juOuX = this.cellWidth * 2.0F / 2.0F + this.periodWidth + this.numberWidth + this.sumWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth;
         canvas.drawText("奇偶比", juOuX, headerTextY, textPaint);
         float lianHaoX = this.cellWidth * 1.5F / 2.0F + this.periodWidth + this.numberWidth + this.sumWidth + this.distributionWidth + this.kuaDuWidth + this.acWidth + this.daXiaoWidth + this.juOuWidth;
         canvas.drawText("连号", lianHaoX, headerTextY, textPaint);

         Paint smallTextPaint = this.smallTextPaint;
         // Rows always run from 0 to 99. The length check keeps the index inside the entity array.
         for(int row = 0; row < 100; ++row) {
            if (row < entities.length) {
               FuJian22Xuan5Entity entity = entities[row];
               if (entity != null) {
                  // Cuts the issue number to its last three digits and zero-pads it, so 1234056
                  // leaves 56 and prints "056".
                  String no = String.format("%03d", Integer.valueOf(entity.getNo() % 1000));
                  // 0.75 cells is the centre of the 1.5-cell issue column.
                  float noX = this.cellWidth * 0.75F;
                  float rowIndex = (float)row;
                  float noY = this.rowHeight * rowIndex + this.smallRowTextOffset + this.headerHeight;
                  // Issue numbers ending in 0 or equal to 001 are drawn in red
                  if (entity.getNo() % 10 != 0 && entity.getNo() % 1000 != 1) {
                     canvas.drawText(no, noX, noY, smallTextPaint);
                  } else {
                     canvas.drawText(no, noX, noY, this.redTextPaint);
                  }

                  // An issue whose last three digits are 001 also gets a thick line across the
                  // whole table on its row's top edge, drawn with the separator paint.
                  if (entity.getNo() % 1000 == 1) {
                     float lineY = this.headerHeight + this.rowHeight * rowIndex;
                     canvas.drawLine(0.0F, lineY, this.cellWidth * 38.5F, lineY, linePaint);
                  }

                  // The baseline is the row's top plus rowTextOffset, which centres the glyphs
                  // within the row.
                  float textY = this.rowHeight * rowIndex + this.rowTextOffset + this.headerHeight;
                  // Each of the five values is drawn only when it is positive, so zero or a
                  // negative value leaves its cell blank. The value for cell k is centred k - 0.5
                  // cells into the number area.
                  if (entity.getB1() >= 0) {
                     float ballX = this.cellWidth * 0.5F + this.periodWidth;
                     if (entity.getB1() > 0) {
                        canvas.drawText(String.valueOf(entity.getB1()), ballX, textY, textPaint);
                     }
                  }

                  if (entity.getB2() >= 0) {
                     float ballX = this.cellWidth * 1.5F + this.periodWidth;
                     if (entity.getB2() > 0) {
                        canvas.drawText(String.valueOf(entity.getB2()), ballX, textY, textPaint);
                     }
                  }

                  if (entity.getB3() >= 0) {
                     float ballX = this.cellWidth * 2.5F + this.periodWidth;
                     if (entity.getB3() > 0) {
                        canvas.drawText(String.valueOf(entity.getB3()), ballX, textY, textPaint);
                     }
                  }

                  if (entity.getB4() >= 0) {
                     float ballX = this.cellWidth * 3.5F + this.periodWidth;
                     if (entity.getB4() > 0) {
                        canvas.drawText(String.valueOf(entity.getB4()), ballX, textY, textPaint);
                     }
                  }

                  if (entity.getB5() >= 0) {
                     float ballX = this.cellWidth * 4.5F + this.periodWidth;
                     if (entity.getB5() > 0) {
                        canvas.drawText(String.valueOf(entity.getB5()), ballX, textY, textPaint);
                     }
                  }

                  // The sum comes from the entity rather than from the values drawn above, and it
                  // is shown only when positive.
                  if (entity.getHeZhi() > 0) {
                     canvas.drawText(String.valueOf(entity.getHeZhi()), sumX, textY, textPaint);
                  }

                  // Mark each drawn ball in the 22-number distribution, highlighted ones in red
                  for(int number = 1; (float)number <= 22.0F; ++number) {
                     // This centres number n in cell n. With cellWidth at about 28.05, number 7
                     // sits 6.5 cells, about 182.3 px, right of distributionLeft.
                     float numberX = ((float)number - 0.5F) * this.cellWidth + this.periodWidth + this.numberWidth + this.sumWidth;
                     // A number that appears more than once among the five values is still drawn
                     // once, because the loop visits each number one time. Values outside 1 to 22
                     // get no mark.
                     if (entity.getB1() == number || entity.getB2() == number || entity.getB3() == number || entity.getB4() == number || entity.getB5() == number) {
                        // Without a light list, every mark uses the plain text paint.
                        if (entity.getLightList() != null) {
                           List<Integer> lightList = entity.getLightList();
                           Objects.requireNonNull(lightList);
                           if (lightList.contains(number)) {
                              canvas.drawText(String.valueOf(number), numberX, textY, this.highlightPaint);
                           } else {
                              canvas.drawText(String.valueOf(number), numberX, textY, textPaint);
                           }
                        } else {
                           canvas.drawText(String.valueOf(number), numberX, textY, textPaint);
                        }
                     }
                  }

                  // The statistics are drawn only when at least one value is positive. A row whose
                  // values are all zero or less shows just its issue number, plus its sum if that
                  // is positive.
                  if (entity.getB1() > 0 || entity.getB2() > 0 || entity.getB3() > 0 || entity.getB4() > 0 || entity.getB5() > 0) {
                     canvas.drawText(String.valueOf(entity.getKuaDu()), kuaDuX, textY, textPaint);
                     canvas.drawText(String.valueOf(entity.getAC()), acX, textY, textPaint);
                     canvas.drawText(String.valueOf(entity.getDaXiaoBi()), daXiaoX, textY, textPaint);
                     canvas.drawText(String.valueOf(entity.getJuOuBi()), juOuX, textY, textPaint);
                     canvas.drawText(String.valueOf(entity.getLianHao()), lianHaoX, textY, textPaint);
                  }
               }
            }
         }

         // Number labels 1..22 in the lower half of the header
         float labelY = this.headerHeight / 2.0F + this.rowTextOffset;

         // labelY centres text in the band from half the header to its bottom, which is one row
         // high since the header is two rows. The labels share x positions with the row marks.
         for(int i = 1; (float)i <= 22.0F; ++i) {
            canvas.drawText(String.valueOf(i), ((float)i - 0.5F) * this.cellWidth + this.periodWidth + this.numberWidth + this.sumWidth, labelY, smallTextPaint);
         }
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Only the width spec is read. The height comes from the width, and the height spec is
      // ignored.
      int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
      // 38.5 is the total of all column widths in cells, so the columns fill the width exactly.
      this.cellWidth = (float)measureWidth / 38.5F;
      // The two factors multiply to about 0.01875, so a width of 1080 gives rows of about 20.25 px
      // and a 40.5 px header.
      this.rowHeight = 2.2058823F * (float)measureWidth * 0.85F / 100.0F;
      this.headerHeight = this.rowHeight * 2.0F;
      this.periodWidth = this.cellWidth * 1.5F;
      this.numberWidth = this.cellWidth * 5.0F;
      this.numberUnit = this.numberWidth / 5.0F;
      this.distributionWidth = this.cellWidth * 22.0F;
      this.sumWidth = this.cellWidth * 1.5F;
      this.sumTextOffset = this.sumWidth / 1.0F;
      this.kuaDuWidth = this.cellWidth * 1.5F;
      this.acWidth = this.cellWidth * 1.5F;
      this.daXiaoWidth = this.cellWidth * 2.0F;
      this.juOuWidth = this.cellWidth * 2.0F;
      this.lianHaoWidth = this.cellWidth * 1.5F;
      // Text size follows the row height, kept between 8 and 22
      float textSize = Math.max(Math.min(this.rowHeight * 0.8F, 22.0F), 8.0F);
      this.textPaint.setTextSize(textSize);
      this.headerPaint.setTextSize(textSize);
      this.highlightPaint.setTextSize(textSize);
      // Issue numbers and the 1 to 22 header labels use 85% of the main size.
      this.smallTextPaint.setTextSize(textSize * 0.85F);
      this.redTextPaint.setTextSize(textSize * 0.85F);
      // The height is 100 rows plus the header, each truncated to int, so a width of 1080 gives
      // 2025 + 40 = 2065. max keeps the rows part at 1 when the width is zero.
      int measureHeight = Math.max(1, (int)(this.rowHeight * 100.0F)) + (int)this.headerHeight;
      this.setMeasuredDimension(measureWidth, measureHeight);
      // Baselines that centre text vertically around the given height
      this.rowTextOffset = this.rowHeight / 2.0F - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F;
      this.smallRowTextOffset = this.rowHeight / 2.0F - (this.smallTextPaint.descent() + this.smallTextPaint.ascent()) / 2.0F;
      this.headerTextY = this.headerHeight / 2.0F - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F;
      // Half of half the header is the middle of the top band, where the distribution title sits.
      this.subHeaderTextY = this.headerHeight / 2.0F / 2.0F - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F;
   }

   /**
    * Stores only the first 100 items and ignores the rest. A slot past the new list's size is
    * cleared, and a null item empties its slot. postInvalidate allows calls from outside the UI
    * thread.
    */
   public void setData(ArrayList<FuJian22Xuan5Entity> data) {
      java.util.Arrays.fill(this.entities, null);
      // data must not be null, since its size is read before any check.
      for(int i = 0; i < data.size(); ++i) {
         FuJian22Xuan5Entity entity = data.get(i);
         if (i < 100) {
            this.entities[i] = entity;
         }
      }

      this.postInvalidate();
   }
}
