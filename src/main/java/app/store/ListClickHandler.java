/*
 * One click listener whose mode decides what a click does with the stored position. Modes 0 and 1
 * pass the position to a callback. Mode 2 switches the analysis screen's window size. Mode 3
 * toggles an image's selection under a limit of 9. Any other mode jumps a view pager to that page.
 * The target is cast to the type each mode expects, so a mode paired with the wrong target fails
 * with a ClassCastException at click time.
 */
package app.store;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageItemHolder;
import app.adapter.PagerItemHolder;
import app.dispatch2.TaggedCallback;
import app.selector.ImageSelectionInfo;
import kotlin.jvm.functions.Function1;

public final class ListClickHandler implements View.OnClickListener {
   public final int mode;
   public final Object target;
   public final int position;

   public ListClickHandler(int position, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int index;
      TaggedCallback callback;
      switch(this.mode) {
      case 0:
         ((NetworkCallback)this.target).invoke(Integer.valueOf(this.position));
         break;
      case 1:
         ((Function1)this.target).invoke(Integer.valueOf(this.position));
         break;
      case 2:
         StoreLotteryAnalysisActivity analysis = (StoreLotteryAnalysisActivity)this.target;
         index = analysis.windowSize;
         int selected = this.position;
         // Clicking the window that is already active does nothing. Otherwise the new size is
         // stored before refreshWindowTabs so the tabs show it, and the chart is rebuilt only if
         // rows for the current config key are already cached.
         if (index != selected) {
            analysis.windowSize = selected;
            analysis.refreshWindowTabs();
            List rows = (List)analysis.cachedRows.get(analysis.currentConfig.key);
            if (rows != null) {
               analysis.buildChart(rows);
            }
         }
         break;
      case 3:
         ImageItemHolder holder = (ImageItemHolder)this.target;
         ImageSelectionInfo selection = holder.selection;
         // A holder without selection info ignores the click.
         if (selection != null) {
            ImageSelectorActivity selector = selection.activity;
            ArrayList items = selector.adapter.items;
            index = this.position;
            // The position indexes the adapter's items directly, so it must lie within that list.
            MediaEntity entity = (MediaEntity)items.get(index);
            ArrayList selectedList = selector.selectedList;
            if (selectedList.contains(entity)) {
               // Deselecting sets both the list position and the select index to -1, and -1 is the
               // value the masking loop treats as unselected.
               entity.setListPosition(-1);
               entity.setSelectIndex(-1);
               selectedList.remove(entity);
               selector.adapter.refreshItem(index);

               // Renumber the remaining selections
               for(index = 0; index < selectedList.size(); ++index) {
                  MediaEntity selectedEntity = (MediaEntity)selectedList.get(index);
                  selectedEntity.setSelectIndex(index + 1);
                  selector.adapter.refreshItem(selectedEntity.getListPosition());
               }

               // Dropped below the limit of 9: unmask all items again
               if (selectedList.size() == 8) {
                  for(index = 0; index < items.size(); ++index) {
                     ((MediaEntity)items.get(index)).setShowMask(false);
                     selector.adapter.refreshItem(index);
                  }
               }
            } else {
               // The adapter position is recorded so later renumbering can refresh this row. The
               // number given is size + 1, so the third pick gets 3.
               entity.setListPosition(index);
               entity.setSelectIndex(selectedList.size() + 1);
               selectedList.add(entity);
               selector.adapter.refreshItem(index);
               // Limit of 9 reached: mask every unselected item
               if (selectedList.size() == 9) {
                  for(index = 0; index < items.size(); ++index) {
                     MediaEntity item = (MediaEntity)items.get(index);
                     ((MediaEntity)items.get(index)).setShowMask(item.getSelectIndex() == -1);
                     selector.adapter.refreshItem(index);
                  }
               }
            }

            // With n selected, the confirm text shows n out of 9 and the preview text shows n.
            // Both buttons become clickable and take the first drawable and color. At zero, both
            // return to plain text, take the other resources and stop being clickable.
            index = selectedList.size();
            if (index > 0) {
               selector.confirmButton.setText("\u53d1\u9001(" + index + "/9)");
               selector.confirmButton.setBackground(selector.getResources().getDrawable(2131165419));
               selector.confirmButton.setClickable(true);
               selector.previewButton.setText("\u9884\u89c8(" + index + ")");
               selector.previewButton.setClickable(true);
               selector.previewButton.setTextColor(selector.getResources().getColor(2131035092));
            } else {
               selector.confirmButton.setText("\u53d1\u9001");
               selector.confirmButton.setBackground(selector.getResources().getDrawable(2131165420));
               selector.confirmButton.setClickable(false);
               selector.previewButton.setText("\u9884\u89c8");
               selector.previewButton.setClickable(false);
               selector.previewButton.setTextColor(selector.getResources().getColor(2131034215));
            }
         }
         break;
      default:
         // The holder's callback target must be an ImageViewPagerActivity. Passing false moves the
         // pager to the position without a scroll animation.
         callback = ((PagerItemHolder)this.target).callback;
         if (callback != null) {
            ViewPager pager = ((ImageViewPagerActivity)callback.target).viewPager;
            pager.setCurrentItem(this.position, false);
         }
      }

   }
}
