/*
 * Builds the objects that the trend activity gets lazily, chosen by the integer given to the
 * constructor: 0 gets the TrendViewModel from the activity's ViewModelStore, 1 creates a
 * TrendRepository, and any other value inflates the screen layout and collects its children into a
 * BonusCalculator binding. The view-model branch uses the same key format as ViewModelProvider's
 * default key, so later lookups on the same store return the same instance. The binding branch
 * checks each required child in a fixed order and throws a NullPointerException naming the first
 * missing ID.
 */
package lorverel;

import helpers.ViewStyler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.LorveRelActivity;

import databinding.BonusCalculator;

import androidx.viewbinding.ViewBindings;

import repository.TrendRepository;

import viewmodel.TrendViewModel;
import kotlin.reflect.KClass;

/**
 * Function0, so invoke takes no arguments and returns the built object, which the caller casts to
 * the type it expects.
 */
public final class TrendsViewFactory implements Function0 {
    
    /**
     * Selects what invoke builds: 0 the view model, 1 the repository, any other value the view
     * binding.
     */
    public final int action;
    public final LorveRelActivity activity;
    
    public TrendsViewFactory(LorveRelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        LorveRelActivity activity = this.activity;
        switch (action) {
            case 0: {
                int type = LorveRelActivity.DEFAULT_TYPE;
                // The factory is only used when the store holds no view model under the key below;
                // otherwise the stored instance is returned.
                ViewModelFactory createViewModelFactory = new ViewModelFactory(13);
                ViewModelStore store = activity.getViewModelStore();
                // Combines the activity's store, the factory and the activity's default creation
                // extras, so the view model lives as long as the activity's store.
                androidx.lifecycle.ViewModelProvider createProvider = new androidx.lifecycle.ViewModelProvider(store, createViewModelFactory, activity.getDefaultViewModelCreationExtras());
                KClass modelClass = Reflection.getOrCreateKotlinClass(TrendViewModel.class);
                // getQualifiedName is null for local and anonymous classes, which is why the null
                // case throws instead of building a key.
                String canonicalName = modelClass.getQualifiedName();
                if (canonicalName != null) {
                    // The key is the DefaultKey prefix plus the qualified name, the same format
                    // ViewModelProvider.get(Class) uses, so a lookup by class alone on this store
                    // finds this instance.
                    return createProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, TrendViewModel.class);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 1: {
                int type = LorveRelActivity.DEFAULT_TYPE;
                // Each call returns a new repository; the activity is only checked for null and is
                // not passed to the constructor.
                TrendRepository repository = new TrendRepository();
                Intrinsics.checkNotNullParameter(activity, "context");
                return repository;
            }
            default: {
                int type = LorveRelActivity.DEFAULT_TYPE;
                // Inflated with no parent and attachToRoot false, so the root is returned inside
                // the binding and attached by the caller rather than here.
                final View rootView = activity.getLayoutInflater().inflate(2131427420, null, false);
                // viewId always holds the ID of the lookup in progress, so whichever check fails,
                // the matching else branch reports that ID.
                int viewId = 2131230998;
                // findChildViewById searches the root's descendants; a view with the right ID but
                // a different type fails the cast with ClassCastException instead of reaching the
                // missing-view message.
                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, viewId);
                if (scrollView != null) {
                    viewId = 2131231156;
                    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
                    if (imageView != null) {
                        viewId = 2131231158;
                        // This child must exist but is not passed to the binding; the
                        // RelativeLayout check further down works the same way.
                        if ((ImageView)ViewBindings.findChildViewById(rootView, viewId) != null) {
                            viewId = 2131231168;
                            ImageView splitPane = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
                            if (splitPane != null) {
                                viewId = 2131231178;
                                ImageView shareButton = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
                                if (shareButton != null) {
                                    viewId = 2131231181;
                                    ImageView navActions = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
                                    if (navActions != null) {
                                        viewId = 2131231292;
                                        LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, viewId);
                                        if (contentLayout != null) {
                                            viewId = 2131231492;
                                            // Required but not stored, like the unnamed ImageView
                                            // above; if it is missing, the error names its ID.
                                            if ((RelativeLayout)ViewBindings.findChildViewById(rootView, viewId) != null) {
                                                viewId = 2131231654;
                                                FJ22X5TrendView fj22x5View = (FJ22X5TrendView)ViewBindings.findChildViewById(rootView, viewId);
                                                if (fj22x5View != null) {
                                                    viewId = 2131231895;
                                                    TextView pageTitle = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                                    if (pageTitle != null) {
                                                        viewId = 2131231902;
                                                        TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                                        if (subtitleText != null) {
                                                            viewId = 2131231921;
                                                            TextView detailText = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                                            if (detailText != null) {
                                                                viewId = 2131231922;
                                                                TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, viewId);
                                                                if (footerText != null) {
                                                                    viewId = 2131231977;
                                                                    // Kept as a plain View with no cast, so any view
                                                                    // type with this ID is accepted.
                                                                    View leftPresetText = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (leftPresetText != null) {
                                                                        // The root is cast to LinearLayout, so a layout with
                                                                        // a different root type throws ClassCastException
                                                                        // here. The twelve stored children are passed in
                                                                        // lookup order, after the root.
                                                                        return new BonusCalculator((LinearLayout)rootView, scrollView, imageView, splitPane, shareButton, navActions, contentLayout, fj22x5View, pageTitle, subtitleText, detailText, footerText, leftPresetText);
                                                                    }
                                                                    // getResourceName turns the failing numeric ID into
                                                                    // its resource name for the message; every else
                                                                    // branch below does the same for the lookup that
                                                                    // failed at its level.
                                                                    String name = rootView.getResources().getResourceName(viewId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                                }
                                                                else {
                                                                    // Reached when the footer TextView is missing;
                                                                    // viewId still holds its ID because it was set just
                                                                    // before that lookup.
                                                                    String name = rootView.getResources().getResourceName(viewId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                                }
                                                            }
                                                            else {
                                                                String name = rootView.getResources().getResourceName(viewId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                            }
                                                        }
                                                        else {
                                                            // Reached when the subtitle TextView is missing; the
                                                            // nesting means every earlier lookup has already
                                                            // passed.
                                                            String name = rootView.getResources().getResourceName(viewId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                        }
                                                    }
                                                    else {
                                                        String name = rootView.getResources().getResourceName(viewId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                    }
                                                }
                                                else {
                                                    // Reached when the trend view is missing, after the
                                                    // RelativeLayout check has passed.
                                                    String name = rootView.getResources().getResourceName(viewId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                }
                                            }
                                            else {
                                                String name = rootView.getResources().getResourceName(viewId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(name));
                                            }
                                        }
                                        else {
                                            // Reached when the content LinearLayout is missing,
                                            // after all five ImageView checks.
                                            String name = rootView.getResources().getResourceName(viewId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                                        }
                                    }
                                    else {
                                        String name = rootView.getResources().getResourceName(viewId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                                    }
                                }
                                else {
                                    // Reached when the share ImageView is missing.
                                    String name = rootView.getResources().getResourceName(viewId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                }
                            }
                            else {
                                String name = rootView.getResources().getResourceName(viewId);
                                throw new NullPointerException("Missing required view with ID: ".concat(name));
                            }
                        }
                        else {
                            // Reached when the unstored ImageView is missing; the binding is never
                            // built without it even though it is not kept.
                            String name = rootView.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                        }
                    }
                    else {
                        String name = rootView.getResources().getResourceName(viewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }
                }
                else {
                    // Reached when the first lookup, the ScrollView, fails, with viewId still at
                    // its starting value.
                    String name = rootView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
            }
        }
    }
}
