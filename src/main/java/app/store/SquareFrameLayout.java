/*
 * Frame layout whose height is forced from its measured width. It is square normally, and 16:9
 * when the item list holds exactly one entry.
 */
package app.store;

import android.view.View;
import android.widget.FrameLayout;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.List;

public final class SquareFrameLayout extends FrameLayout {
   public final List items;

   public SquareFrameLayout(StoreHomeActivity activity, List items) {
      super(activity);
      this.items = items;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = View.MeasureSpec.getSize(widthMeasureSpec);
      int height = width;
      // A single item is shown at 16:9, otherwise square
      if (this.items.size() == 1) {
         // For example, a width of 1080 gives 1080 * 9 / 16 = 607, because integer division drops
         // the .5.
         height = width * 9 / 16;
      }

      // The value 1073741824 is the MeasureSpec EXACTLY mode, so the parent's height spec is
      // replaced by this fixed height.
      super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, 1073741824));
   }
}
