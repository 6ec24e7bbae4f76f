/*
 * Click listener for the pinned notices screen. Mode 1 closes the activity. Mode 0 and every other
 * mode reload the notices through fetchNotices.
 */
package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StorePinnedNoticesActivity;

public final class PinnedNoticesClickListener implements View.OnClickListener {
   public final StorePinnedNoticesActivity activity;
   public final int mode;

   public PinnedNoticesClickListener(StorePinnedNoticesActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StorePinnedNoticesActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         int unused = StorePinnedNoticesActivity.UNUSED_ZERO;
         // Mode 0 and the default branch do the same thing, so any mode other than 1 works as a
         // retry.
         activity.fetchNotices();
         break;
      case 1:
         unused = StorePinnedNoticesActivity.UNUSED_ZERO;
         activity.finish();
         break;
      default:
         unused = StorePinnedNoticesActivity.UNUSED_ZERO;
         activity.fetchNotices();
      }

   }
}
