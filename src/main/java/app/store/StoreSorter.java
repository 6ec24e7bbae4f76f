/*
 * One Comparator whose mode picks the ordering. Mode 0 breaks ties of a wrapped comparator by
 * StorePost date, newest first. Mode 1 orders indices by values in a list. Mode 2 orders indices
 * by value minus offset, largest first. Modes 3 and 4 break ties of another StoreSorter by BetLine
 * sortKey. Mode 5, set by the Rational constructor, ranks aspect ratios against a preferred size.
 * Owner and extra hold each mode's inputs and are cast on every compare, so they must match the
 * mode.
 */
package app.store;

import android.graphics.RectF;
import android.util.Rational;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import app.alvalia.BetLine;
import app.alvalia.OptimizationMode;

public final class StoreSorter implements Comparator {
   public final Object extra;
   public final Object owner;
   public final int mode;

   /**
    * Extra must hold the target ratio (4:3 when none is given) before toRect runs, because toRect
    * reads it. Owner becomes the preferred ratio as a rectangle.
    */
   public StoreSorter(Rational preferred, Rational target) {
      this.mode = 5;
      if (target == null) {
         target = new Rational(4, 3);
      }

      this.extra = target;
      this.owner = this.toRect(preferred);
   }

   public StoreSorter(Object owner, int mode, Object extra) {
      this.mode = mode;
      this.owner = owner;
      this.extra = extra;
   }

   /**
    * Multiplies the smaller of the two widths by the smaller of the two heights. This is the
    * overlap of two rectangles sharing a corner; for example, 4x3 and 3x4 give 3 * 3 = 9.
    */
   public static float overlapArea(RectF first, RectF second) {
      float firstWidth = first.width();
      float width = second.width();
      float firstHeight = first.height();
      float height = second.height();
      if (firstHeight < height) {
         height = first.height();
      }

      if (firstWidth < width) {
         width = first.width();
      }

      return height * width;
   }

   /**
    * Fits a ratio into a box sized by the target's numerator and denominator. Wider ratios keep
    * the target width and narrower ones keep the target height. With a 4:3 target, 16:9 gives 4 by
    * 9 * 4 / 16 = 2.25, and 1:1 gives 1 * 3 / 1 = 3 by 3.
    */
   public RectF toRect(Rational ratio) {
      if (ratio.floatValue() == ((Rational)this.extra).floatValue()) {
         return new RectF(0.0F, 0.0F, (float)((Rational)this.extra).getNumerator(), (float)((Rational)this.extra).getDenominator());
      } else if (ratio.floatValue() > ((Rational)this.extra).floatValue()) {
         float targetNumerator = (float)((Rational)this.extra).getNumerator();
         float denominator = (float)ratio.getDenominator();
         return new RectF(0.0F, 0.0F, (float)((Rational)this.extra).getNumerator(), denominator * targetNumerator / (float)ratio.getNumerator());
      } else {
         Rational target = (Rational)this.extra;
         float numerator = (float)ratio.getNumerator();
         float targetDenominator = (float)target.getDenominator();
         return new RectF(0.0F, 0.0F, numerator * targetDenominator / (float)ratio.getDenominator(), (float)((Rational)this.extra).getDenominator());
      }
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
      case 0: {
         // Mode 0: an unparseable date counts as time 0 and sorts as oldest. Passing the second
         // time first into compareValues gives newest-first order.
         int result = ((Comparator)this.owner).compare(first, second);
         if (result == 0) {
            // Tie-break by date, newest first
            String secondDate = ((StorePost)second).time;
            ((StoreHomeActivity)this.extra).getClass();
            Date date = StoreHomeActivity.parseDate(secondDate);
            Long secondTime = date != null ? Long.valueOf(date.getTime()) : Long.valueOf(0L);
            Date firstDate = StoreHomeActivity.parseDate(((StorePost)first).time);
            result = ComparisonsKt.compareValues(secondTime, firstDate != null ? firstDate.getTime() : 0L);
         }
         return result;
      }
      case 1: {
         // Mode 1: first and second are indices into extra. Under HOT the values compare as they
         // are, ascending. Otherwise they are negated as longs, so larger values come first. For
         // example, with values [5, 9], HOT puts index 0 first and any other mode puts index 1
         // first.
         int firstIndex = ((Number)first).intValue();
         OptimizationMode hot = OptimizationMode.HOT;
         ArrayList values = (ArrayList)this.extra;
         OptimizationMode sortMode = (OptimizationMode)this.owner;
         Object firstValue = values.get(firstIndex);
         Comparable firstKey = sortMode == hot ? (Comparable)firstValue : Long.valueOf(-((Number)firstValue).longValue());
         Object secondValue = values.get(((Number)second).intValue());
         return ComparisonsKt.compareValues(firstKey, sortMode == hot ? (Comparable)secondValue : Long.valueOf(-((Number)secondValue).longValue()));
      }
      case 2: {
         // Mode 2: compares value minus offsets[i], second before first, so larger differences
         // come first. For example, values [3, 10] with offsets [1, 4] give 2 and 6, so index 1
         // leads.
         int secondIndex = ((Number)second).intValue();
         ArrayList values = (ArrayList)this.owner;
         double secondValue = ((Number)values.get(secondIndex)).doubleValue();
         int[] offsets = (int[])this.extra;
         Double secondDiff = secondValue - offsets[secondIndex];
         int firstIndex = ((Number)first).intValue();
         return ComparisonsKt.compareValues(secondDiff, ((Number)values.get(firstIndex)).doubleValue() - offsets[firstIndex]);
      }
      case 3: {
         // Owner must be a StoreSorter for indices into the same BetLine list. Only its ties fall
         // through to an ascending sortKey comparison.
         int result = ((StoreSorter)this.owner).compare(first, second);
         if (result == 0) {
            int firstIndex = ((Number)first).intValue();
            List lines = (List)this.extra;
            result = ComparisonsKt.compareValues(((BetLine)lines.get(firstIndex)).sortKey,
                  ((BetLine)lines.get(((Number)second).intValue())).sortKey);
         }
         return result;
      }
      case 4: {
         // Same tie-break as mode 3. Owner is again a StoreSorter whose ties are settled by
         // ascending sortKey.
         int result = ((StoreSorter)this.owner).compare(first, second);
         if (result == 0) {
            int firstIndex = ((Number)first).intValue();
            List lines = (List)this.extra;
            result = ComparisonsKt.compareValues(((BetLine)lines.get(firstIndex)).sortKey,
                  ((BetLine)lines.get(((Number)second).intValue())).sortKey);
         }
         return result;
      }
      default: {
         Rational firstRatio = (Rational)first;
         Rational secondRatio = (Rational)second;
         int result = 0;
         // Equal ratios tie at 0 without building any rectangles.
         if (!firstRatio.equals(secondRatio)) {
            RectF firstRect = this.toRect(firstRatio);
            RectF secondRect = this.toRect(secondRatio);
            RectF target = (RectF)this.owner;
            // Whether each rectangle fully covers the target size
            boolean firstCovers = firstRect.width() >= target.width() && firstRect.height() >= target.height();
            boolean secondCovers = secondRect.width() >= target.width() && secondRect.height() >= target.height();
            // Ratios whose rectangle covers the preferred one come first, and among those the
            // smaller area wins. If neither covers, the larger overlap with the preferred
            // rectangle wins. For example, with target 4:3 and preferred 16:9 (4 by 2.25), 4:3
            // gives 4x3 and covers it, while 1:1 gives 3x3, which is too narrow, so 4:3 sorts
            // first.
            if (firstCovers && secondCovers) {
               float firstArea = firstRect.height() * firstRect.width();
               // Taking the signum of the float area difference and casting it to int yields -1, 0
               // or 1.
               result = (int)Math.signum(firstArea - secondRect.height() * secondRect.width());
            } else if (firstCovers) {
               result = -1;
            } else if (secondCovers) {
               result = 1;
            } else {
               result = -(int)Math.signum(overlapArea(firstRect, target) - overlapArea(secondRect, target));
            }
         }
         return result;
      }
      }
   }
}
