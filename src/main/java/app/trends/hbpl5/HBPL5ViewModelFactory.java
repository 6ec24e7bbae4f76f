/*
 * Supplies three objects for the HBPL5 trends activity, chosen by the type fixed at construction.
 * Type 0 fetches the TrendViewModel from the activity's ViewModelStore, creating it through
 * ViewModelFactory only when the store holds none, so repeated calls return the same instance.
 * Type 1 makes a new TrendRepository. Any other type inflates the screen layout and builds an
 * HBPL5TrendsBinding by looking up each required child view in turn, throwing with the resource
 * name of the first one not found.
 */
package app.trends.hbpl5;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import factory.ViewModelFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;

import databinding.HBPL5TrendsBinding;

import app.utils.ViewBinder;

import kotlin.jvm.functions.Function0;

import a4.ViewStyler;

import viewmodel.TrendViewModel;

import repository.TrendRepository;

public final class HBPL5ViewModelFactory implements Function0 {
    public final int type;
    public final HBPL5TrendsActivity activity;

    public HBPL5ViewModelFactory(HBPL5TrendsActivity hBPL5TrendsActivity, int i) {
        this.type = i;
        this.activity = hBPL5TrendsActivity;
    }

    @Override // H5.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ViewModelFactory factory = new ViewModelFactory(13);
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider provider = new ViewModelProvider(store, factory,
                        activity.getDefaultViewModelCreationExtras());
                // Kotlin reflection returns a null qualified name for local and anonymous classes,
                // which cannot form a store key.
                KClass modelClass = Reflection.getOrCreateKotlinClass(TrendViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key copies the default key that ViewModelProvider.get(Class) uses, so this
                // lookup shares the store entry with any plain get(TrendViewModel.class) on the
                // same owner.
                return provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TrendViewModel.class);
            }
            case 1: {
                TrendRepository repository = new TrendRepository();
                // The check only throws NullPointerException for a null activity; the activity is
                // not passed to the repository.
                Intrinsics.checkNotNullParameter(activity, "context");
                return repository;
            }
            default: {
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // view, unattached, for the binding to wrap.
                View view = activity.getLayoutInflater().inflate(2131427428, null, false);
                // 逐个查找必需的子视图，缺失时按其 ID 报错
                int missingId = 2131230998;
                ScrollView scrollView = (ScrollView) ViewBinder.findChildViewById(view, 2131230998);
                // Each successful lookup opens the next nested check, so views are tested in a
                // fixed order and only the first missing one is reported.
                if (scrollView != null) {
                    missingId = 2131231156;
                    ImageView imageView1 = (ImageView) ViewBinder.findChildViewById(view, 2131231156);
                    if (imageView1 != null) {
                        missingId = 2131231158;
                        // This image view must exist but is not passed to the binding.
                        if ((ImageView) ViewBinder.findChildViewById(view, 2131231158) != null) {
                            missingId = 2131231168;
                            ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, 2131231168);
                            if (imageView2 != null) {
                                missingId = 2131231178;
                                ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(view, 2131231178);
                                if (imageView3 != null) {
                                    missingId = 2131231181;
                                    ImageView imageView4 = (ImageView) ViewBinder.findChildViewById(view, 2131231181);
                                    if (imageView4 != null) {
                                        missingId = 2131231292;
                                        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131231292);
                                        if (linearLayout != null) {
                                            missingId = 2131231492;
                                            // Likewise this RelativeLayout is checked for presence
                                            // only.
                                            if ((RelativeLayout) ViewBinder.findChildViewById(view, 2131231492) != null) {
                                                missingId = 2131231654;
                                                HBPL5TrendView trendView = (HBPL5TrendView) ViewBinder.findChildViewById(view, 2131231654);
                                                if (trendView != null) {
                                                    missingId = 2131231895;
                                                    TextView textView1 = (TextView) ViewBinder.findChildViewById(view, 2131231895);
                                                    if (textView1 != null) {
                                                        missingId = 2131231902;
                                                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131231902);
                                                        if (textView2 != null) {
                                                            missingId = 2131231921;
                                                            TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131231921);
                                                            if (textView3 != null) {
                                                                missingId = 2131231922;
                                                                TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131231922);
                                                                if (textView4 != null) {
                                                                    missingId = 2131231977;
                                                                    View extraView = ViewBinder.findChildViewById(view, 2131231977);
                                                                    if (extraView != null) {
                                                                        // The root is cast to LinearLayout, so the layout's
                                                                        // top-level view must be one or this throws
                                                                        // ClassCastException.
                                                                        return new HBPL5TrendsBinding((LinearLayout) view,
                                                                                scrollView, imageView1, imageView2, imageView3,
                                                                                imageView4, linearLayout, trendView, textView1,
                                                                                textView2, textView3, textView4, extraView);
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
                // Reached only when a lookup failed; getResourceName throws
                // Resources.NotFoundException if missingId has no resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                // The message ends with the full resource name in package:type/entry form, which
                // identifies the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
