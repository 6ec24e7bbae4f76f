/*
 * Supplies, on demand, one of two values for the my-posts activity, chosen by the mode fixed at
 * construction. Mode 0 reads whether the launching intent asked for drafts only. Any other mode
 * inflates the screen layout and wraps its root and twelve looked-up children in a
 * CommunityMyPostsBinding. Nothing is cached, so each invoke either re-reads the intent or
 * inflates a fresh view tree.
 */
package app.community.editor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;

import kotlin.jvm.functions.Function0;

import app.utils.ViewBinder;

import databinding.CommunityMyPostsBinding;

public final class ActivityViewFactory implements Function0 {
   /**
    * Only 0 is special-cased; every other value, negatives included, takes the inflate-and-bind
    * branch.
    */
   public final int mode;
   public final CommunityMyPostsActivity activity;

   public ActivityViewFactory(CommunityMyPostsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Activity activity = this.activity;
      switch (this.mode) {
         case 0:
            // The primitive boolean is boxed to fit the Object return type, and it is false when
            // the intent carries no draft_only extra.
            return activity.getIntent().getBooleanExtra("draft_only", false);
         default: {
            // Inflates the layout and binds its required child views.
            View root = activity.getLayoutInflater().inflate(2131427367, null, false);
            // missingId is set just before each lookup, so when a lookup returns null it still
            // holds that lookup's ID. If the image is found but the first layout is not, for
            // example, it names the layout, not the image.
            int missingId = 2131231156;
            ImageView imageView = (ImageView) ViewBinder.findChildViewById(root, 2131231156);
            if (imageView != null) {
               missingId = 2131231200;
               LinearLayout firstLayout = (LinearLayout) ViewBinder.findChildViewById(root, 2131231200);
               if (firstLayout != null) {
                  missingId = 2131231519;
                  LinearLayout secondLayout = (LinearLayout) ViewBinder.findChildViewById(root, 2131231519);
                  if (secondLayout != null) {
                     missingId = 2131231580;
                     TextView firstText = (TextView) ViewBinder.findChildViewById(root, 2131231580);
                     if (firstText != null) {
                        missingId = 2131231581;
                        TextView secondText = (TextView) ViewBinder.findChildViewById(root, 2131231581);
                        if (secondText != null) {
                           missingId = 2131231582;
                           TextView thirdText = (TextView) ViewBinder.findChildViewById(root, 2131231582);
                           if (thirdText != null) {
                              missingId = 2131231586;
                              TextView fourthText = (TextView) ViewBinder.findChildViewById(root, 2131231586);
                              if (fourthText != null) {
                                 missingId = 2131231587;
                                 TextView fifthText = (TextView) ViewBinder.findChildViewById(root, 2131231587);
                                 if (fifthText != null) {
                                    missingId = 2131231836;
                                    TextView sixthText = (TextView) ViewBinder.findChildViewById(root, 2131231836);
                                    if (sixthText != null) {
                                       missingId = 2131231864;
                                       TextView seventhText = (TextView) ViewBinder.findChildViewById(root, 2131231864);
                                       if (seventhText != null) {
                                          missingId = 2131231902;
                                          TextView eighthText = (TextView) ViewBinder.findChildViewById(root, 2131231902);
                                          if (eighthText != null) {
                                             missingId = 2131231977;
                                             View endView = ViewBinder.findChildViewById(root, 2131231977);
                                             if (endView != null) {
                                                // This is reached only when all twelve children
                                                // exist. The root is cast to LinearLayout, so a
                                                // layout whose top element has another type fails
                                                // here with a ClassCastException rather than with
                                                // the missing-view error.
                                                return new CommunityMyPostsBinding((LinearLayout) root, imageView,
                                                      firstLayout, secondLayout, firstText, secondText, thirdText,
                                                      fourthText, fifthText, sixthText, seventhText, eighthText,
                                                      endView);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            // Any null lookup falls through to here, and turning the ID into its resource name
            // makes the message identify the absent view by its XML name.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }
}
