/*
 * Runnable that acts only while autoRefresh is on. If a refresh is still running, it reposts
 * itself 600 ms later on the activity's handler. Otherwise it starts the work: mode 0 calls
 * startRefresh with 2, and any other mode calls loadPosts(true, true).
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

public final class StoreRefreshTask implements Runnable {
   public final StoreHomeActivity activity;
   public final int mode;

   public StoreRefreshTask(StoreHomeActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0: {
         StoreHomeActivity activity = this.activity;
         // Once autoRefresh is off the task returns without rescheduling, which ends the repost
         // loop.
         if (activity.autoRefresh) {
            // Retry later while a refresh is still running
            if (activity.refreshing) {
               activity.handler.postDelayed(this, 600L);
            } else {
               StoreHomeActivity.startRefresh(activity, 2);
            }
         }
         break;
      }
      default: {
         StoreHomeActivity activity = this.activity;
         if (activity.autoRefresh) {
            if (activity.refreshing) {
               activity.handler.postDelayed(this, 600L);
            } else {
               activity.loadPosts(true, true);
            }
         }
      }
      }

   }
}
