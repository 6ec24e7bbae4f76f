/*
 * Produces, on demand, one of three objects for the GD36X7 trends screen, chosen by the mode fixed
 * at construction: the screen's TrendViewModel, a new TrendRepository, or the inflated layout
 * bound into a Toaster. The view-model branch looks the model up in the activity's ViewModelStore,
 * so repeated calls return the same instance for as long as the store holds it. The other two
 * branches build a new object on each call. The binding branch checks every required child and
 * fails with the resource name of the first absent view.
 */
package app.ui.trends;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;

import factory.ViewModelFactory;

import viewmodel.TrendViewModel;

import repository.TrendRepository;

import app.styling.BlockHashSteps;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;

import databinding.Toaster;

import app.utils.ViewBinder;

public final class GD36X7TrendsFactory implements Function0 {
   public final int mode;
   public final GD36X7TrendsActivity activity;

   public GD36X7TrendsFactory(GD36X7TrendsActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      GD36X7TrendsActivity activity = this.activity;
      switch (this.mode) {
         case 0: {
            // The factory is only consulted on the first request for this key; later invokes find
            // the stored model and skip creation.
            ViewModelFactory factory = new ViewModelFactory(13);
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider provider = new ViewModelProvider(store, factory,
                  activity.getDefaultViewModelCreationExtras());
            KClass modelClass = Reflection.getOrCreateKotlinClass(TrendViewModel.class);
            // Kotlin returns no qualified name for local or anonymous classes, and without one no
            // key can be built, so such classes are rejected.
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
               throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key matches the one ViewModelProvider.get(Class) builds by default, so fetching
            // TrendViewModel the usual way from this activity yields this same instance.
            return provider.get(
                  "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TrendViewModel.class);
         }
         case 1:
            // A fresh repository is created on every call; nothing here shares it.
            return new TrendRepository();
         default: {
            // Inflates the layout and binds its required child views.
            View root = activity.getLayoutInflater().inflate(2131427424, null, false);
            // missingId is reassigned before each lookup, so a failed lookup leaves it naming that
            // view.
            int missingId = 2131230998;
            ScrollView scrollView = (ScrollView) ViewBinder.findChildViewById(root, 2131230998);
            if (scrollView != null) {
               missingId = 2131231156;
               ImageView firstImage = (ImageView) ViewBinder.findChildViewById(root, 2131231156);
               if (firstImage != null) {
                  missingId = 2131231158;
                  // This image must exist, but it is not kept or passed to the binding.
                  if ((ImageView) ViewBinder.findChildViewById(root, 2131231158) != null) {
                     missingId = 2131231168;
                     ImageView secondImage = (ImageView) ViewBinder.findChildViewById(root, 2131231168);
                     if (secondImage != null) {
                        missingId = 2131231178;
                        ImageView thirdImage = (ImageView) ViewBinder.findChildViewById(root, 2131231178);
                        if (thirdImage != null) {
                           missingId = 2131231181;
                           ImageView fourthImage = (ImageView) ViewBinder.findChildViewById(root, 2131231181);
                           if (fourthImage != null) {
                              missingId = 2131231292;
                              LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(root, 2131231292);
                              if (layout != null) {
                                 missingId = 2131231492;
                                 // Likewise, the relative layout is required yet not passed on, so
                                 // removing it from the layout still breaks binding.
                                 if ((RelativeLayout) ViewBinder.findChildViewById(root, 2131231492) != null) {
                                    missingId = 2131231654;
                                    GD36X7TrendView trendView = (GD36X7TrendView) ViewBinder.findChildViewById(root, 2131231654);
                                    if (trendView != null) {
                                       missingId = 2131231895;
                                       TextView firstText = (TextView) ViewBinder.findChildViewById(root, 2131231895);
                                       if (firstText != null) {
                                          missingId = 2131231902;
                                          TextView secondText = (TextView) ViewBinder.findChildViewById(root, 2131231902);
                                          if (secondText != null) {
                                             missingId = 2131231921;
                                             TextView thirdText = (TextView) ViewBinder.findChildViewById(root, 2131231921);
                                             if (thirdText != null) {
                                                missingId = 2131231922;
                                                TextView fourthText = (TextView) ViewBinder.findChildViewById(root, 2131231922);
                                                if (fourthText != null) {
                                                   missingId = 2131231977;
                                                   View endView = ViewBinder.findChildViewById(root, 2131231977);
                                                   if (endView != null) {
                                                      // Reached only when all fourteen lookups succeed.
                                                      // Twelve of those children go into the binding,
                                                      // together with the root, which is cast to
                                                      // LinearLayout.
                                                      return new Toaster((LinearLayout) root, scrollView,
                                                            firstImage, secondImage, thirdImage, fourthImage, layout,
                                                            trendView, firstText, secondText, thirdText, fourthText,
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
               }
            }
            // Any failed lookup lands here, and the message carries that view's resource name;
            // when the very first lookup fails, for example, it names the scroll view.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }
}
