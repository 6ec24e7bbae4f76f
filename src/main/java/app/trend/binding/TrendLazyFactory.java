/*
 * Supplies the lazily created objects of the trends activity. One factory class covers three
 * products, chosen by the integer given at construction. Type 0 returns the activity's
 * TrendViewModel through its ViewModelStore. Type 1 builds a TrendRepository. Any other value
 * inflates the screen layout and binds its child views into an ActivityTrendsBinding. invoke keeps
 * no result itself, so type 1 and the binding branch create a new object on every call.
 */
package app.trend.binding;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import viewmodel.TrendViewModel;

import repository.TrendRepository;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;

import app.databinding.ActivityTrendsBinding;

public final class TrendLazyFactory implements Function0 {
    /**
     * Chooses what invoke produces: 0 for the view model, 1 for the repository, anything else for
     * the view binding.
     */
    public final int type;
    public final ZJ20X5TrendsActivity activity;

    public TrendLazyFactory(ZJ20X5TrendsActivity zJ20X5TrendsActivity, int i) {
        this.type = i;
        this.activity = zJ20X5TrendsActivity;
    }

    @Override // app.function.ValueSource
    public final Object invoke() {
        int i = this.type;
        ZJ20X5TrendsActivity zJ20X5TrendsActivity = this.activity;
        switch (i) {
            case 0: {
                ViewModelFactory viewModelFactory = new ViewModelFactory(13);
                ViewModelStore store = zJ20X5TrendsActivity.getViewModelStore();
                // The provider works on the activity's ViewModelStore. A TrendViewModel already
                // stored under the key below is returned as is, and only a missing one is created
                // through the factory. The activity's default creation extras are passed through
                // to that factory.
                ViewModelProvider provider = new ViewModelProvider(store, viewModelFactory, zJ20X5TrendsActivity.getDefaultViewModelCreationExtras());
                KClass modelClass = Reflection.getOrCreateKotlinClass(TrendViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // Local and anonymous classes have no qualified name, so the store key could not
                // be formed. They are rejected here before the store is touched.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Keyed by the view model's qualified class name
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TrendViewModel.class);
            }
            case 1: {
                // A new repository is created on each call. The activity is only null-checked here
                // and is not handed to the repository.
                TrendRepository trendRepository = new TrendRepository();
                Intrinsics.checkNotNullParameter(zJ20X5TrendsActivity, "context");
                return trendRepository;
            }
            default: {
                // The layout is inflated with no parent and without attaching. The root is
                // therefore not placed anywhere yet, and no parent's layout parameters are applied
                // to it.
                View inflate = zJ20X5TrendsActivity.getLayoutInflater().inflate(2131427447, null, false);
                // i2 always holds the ID of the lookup in progress, so when a lookup returns null
                // the exception at the end names exactly that view. For example, if the scroll
                // view is found but the next image view is not, i2 is 2131231156 when the throw
                // runs.
                int i2 = 2131230998;
                ScrollView scrollView = (ScrollView) ViewBinder.findChildViewById(inflate, 2131230998);
                if (scrollView != null) {
                    i2 = 2131231156;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, 2131231156);
                    if (imageView != null) {
                        i2 = 2131231158;
                        // This child and the relative layout further down are only checked for
                        // presence. Neither is passed to the binding.
                        if ((ImageView) ViewBinder.findChildViewById(inflate, 2131231158) != null) {
                            i2 = 2131231168;
                            ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(inflate, 2131231168);
                            if (imageView3 != null) {
                                i2 = 2131231178;
                                ImageView imageView4 = (ImageView) ViewBinder.findChildViewById(inflate, 2131231178);
                                if (imageView4 != null) {
                                    i2 = 2131231181;
                                    ImageView imageView5 = (ImageView) ViewBinder.findChildViewById(inflate, 2131231181);
                                    if (imageView5 != null) {
                                        i2 = 2131231292;
                                        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231292);
                                        if (linearLayout != null) {
                                            i2 = 2131231492;
                                            if ((RelativeLayout) ViewBinder.findChildViewById(inflate, 2131231492) != null) {
                                                i2 = 2131231654;
                                                ZJ20X5TrendView zJ20X5TrendView = (ZJ20X5TrendView) ViewBinder.findChildViewById(inflate, 2131231654);
                                                if (zJ20X5TrendView != null) {
                                                    i2 = 2131231895;
                                                    TextView textView = (TextView) ViewBinder.findChildViewById(inflate, 2131231895);
                                                    if (textView != null) {
                                                        i2 = 2131231902;
                                                        TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, 2131231902);
                                                        if (textView2 != null) {
                                                            i2 = 2131231921;
                                                            TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, 2131231921);
                                                            if (textView3 != null) {
                                                                i2 = 2131231922;
                                                                TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate, 2131231922);
                                                                if (textView4 != null) {
                                                                    i2 = 2131231977;
                                                                    View findChildViewById = ViewBinder.findChildViewById(inflate, 2131231977);
                                                                    // This point is reached only when every lookup
                                                                    // succeeded. The root is cast to LinearLayout, which
                                                                    // fails with a ClassCastException if the layout's
                                                                    // root is of another type.
                                                                    if (findChildViewById != null) {
                                                                        return new ActivityTrendsBinding((LinearLayout) inflate, scrollView, imageView, imageView3, imageView4, imageView5, linearLayout, zJ20X5TrendView, textView, textView2, textView3, textView4, findChildViewById);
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
                // Every failed lookup falls out of the nested ifs to this single throw.
                // getResourceName turns the stored ID into its resource name for the message, and
                // it throws in turn if the ID is unknown to the resources.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
        }
    }
}
