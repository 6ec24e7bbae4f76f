/*
 * Supplies values for the pinned notices screen on demand, chosen by mode. Mode 0 reads the store
 * slug from the launching intent. Mode 1 builds the vertical root layout with a fixed light
 * background. Any other mode builds the padded vertical content column. Each call creates a new
 * object, so keeping a single instance is left to the caller.
 */
package app.store;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.ui.activity.shop.StorePinnedNoticesActivity;
import kotlin.jvm.functions.Function0;

public final class PinnedNoticesViewFactory implements Function0 {
   public final StorePinnedNoticesActivity activity;
   public final int mode;

   public PinnedNoticesViewFactory(StorePinnedNoticesActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      StorePinnedNoticesActivity activity = this.activity;
      Object result;
      switch(this.mode) {
      case 0:
         int unused = StorePinnedNoticesActivity.UNUSED_ZERO;
         String slug = activity.getIntent().getStringExtra("store_slug");
         // A missing extra becomes an empty string, so callers always get a non-null String.
         if (slug == null) {
            slug = "";
         }
         result = slug;
         break;
      case 1:
         unused = StorePinnedNoticesActivity.UNUSED_ZERO;
         LinearLayout root = new LinearLayout(activity);
         root.setOrientation(LinearLayout.VERTICAL);
         root.setBackgroundColor(Color.rgb(245, 247, 250));
         result = root;
         break;
      default:
         unused = StorePinnedNoticesActivity.UNUSED_ZERO;
         LinearLayout content = new LinearLayout(activity);
         content.setOrientation(LinearLayout.VERTICAL);
         // The padding is given in dp and converted through dpToPx: 16 on the left and right, 12
         // on top and 24 at the bottom.
         content.setPadding(activity.dpToPx(16), activity.dpToPx(12), activity.dpToPx(16), activity.dpToPx(24));
         result = content;
      }

      return result;
   }
}
