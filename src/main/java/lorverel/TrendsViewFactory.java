package lorverel;

import helpers.ViewStyler;

import I5.k_2;
import I5.s_2;

import factory.ViewModelFactory;

import H5.a_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Z_2;

import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.LorveRelActivity;

import binding.BonusCalculator;

import app.utils.l_2;

import repository.TrendRepository;

import viewmodel.TrendViewModel;

/**
 * Builds one object per action. 0 returns the TrendViewModel, 1 a new TrendRepository, and any
 * other value inflates the page layout and returns the bound views.
 */
public final class TrendsViewFactory implements a_2 {
    
    public final int action;
    public final LorveRelActivity activity;
    
    public TrendsViewFactory(LorveRelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final Object a() {
        LorveRelActivity activity = this.activity;
        switch (action) {
            case 0: {
                int type = LorveRelActivity.DEFAULT_TYPE;
                ViewModelFactory createViewModelFactory = new ViewModelFactory(13);
                Z_2 store = activity.d();
                E.h createProvider = ViewStyler.createProvider(store, "store", store, createViewModelFactory, activity.c());
                // The class handle is needed both for the lookup and for the key built from its
                // canonical name.
                I5.e modelClass = s_2.a(TrendViewModel.class);
                String canonicalName = modelClass.b();
                if (canonicalName != null) {
                    // The key takes the ViewModelProvider default-key form, the prefix plus the
                    // canonical class name. For TrendViewModel that is the prefix followed by
                    // "viewmodel.TrendViewModel".
                    return (TrendViewModel)createProvider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                }
                // Local and anonymous classes have no canonical name, so no key can be built for
                // them.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            case 1: {
                int type = LorveRelActivity.DEFAULT_TYPE;
                TrendRepository repository = new TrendRepository();
                // The context check runs after construction, and the repository is not given the
                // context.
                k_2.e(activity, "context");
                return repository;
            }
            default: {
                int type = LorveRelActivity.DEFAULT_TYPE;
                // Inflated without a parent and not attached. The root is later cast to
                // LinearLayout, so the layout root must be one.
                final View rootView = activity.getLayoutInflater().inflate(2131427420, null, false);
                // viewId is updated before each lookup, so when a view is missing the error
                // reports the ID that failed rather than the first one.
                int viewId = 2131230998;
                ScrollView scrollView = (ScrollView)l_2.g(rootView, viewId);
                if (scrollView != null) {
                    viewId = 2131231156;
                    final ImageView imageView = (ImageView)l_2.g(rootView, viewId);
                    if (imageView != null) {
                        viewId = 2131231158;
                        // This view, and the RelativeLayout checked further down, are required to
                        // exist but are not passed on.
                        if ((ImageView)l_2.g(rootView, viewId) != null) {
                            viewId = 2131231168;
                            ImageView splitPane = (ImageView)l_2.g(rootView, viewId);
                            if (splitPane != null) {
                                viewId = 2131231178;
                                ImageView shareButton = (ImageView)l_2.g(rootView, viewId);
                                if (shareButton != null) {
                                    viewId = 2131231181;
                                    ImageView navActions = (ImageView)l_2.g(rootView, viewId);
                                    if (navActions != null) {
                                        viewId = 2131231292;
                                        LinearLayout contentLayout = (LinearLayout)l_2.g(rootView, viewId);
                                        if (contentLayout != null) {
                                            viewId = 2131231492;
                                            // Only the presence of this view is checked.
                                            if ((RelativeLayout)l_2.g(rootView, viewId) != null) {
                                                viewId = 2131231654;
                                                FJ22X5TrendView fj22x5View = (FJ22X5TrendView)l_2.g(rootView, viewId);
                                                if (fj22x5View != null) {
                                                    viewId = 2131231895;
                                                    TextView pageTitle = (TextView)l_2.g(rootView, viewId);
                                                    if (pageTitle != null) {
                                                        viewId = 2131231902;
                                                        TextView subtitleText = (TextView)l_2.g(rootView, viewId);
                                                        if (subtitleText != null) {
                                                            viewId = 2131231921;
                                                            TextView detailText = (TextView)l_2.g(rootView, viewId);
                                                            if (detailText != null) {
                                                                viewId = 2131231922;
                                                                TextView footerText = (TextView)l_2.g(rootView, viewId);
                                                                if (footerText != null) {
                                                                    viewId = 2131231977;
                                                                    // The last view is kept as a plain View, so any view
                                                                    // type is accepted under this ID.
                                                                    View leftPresetText = l_2.g(rootView, viewId);
                                                                    if (leftPresetText != null) {
                                                                        // The argument order must match the BonusCalculator
                                                                        // constructor. Several arguments share a type, so a
                                                                        // swap would still compile.
                                                                        return new BonusCalculator((LinearLayout)rootView, scrollView, imageView, splitPane, shareButton, navActions, contentLayout, fj22x5View, pageTitle, subtitleText, detailText, footerText, leftPresetText);
                                                                    }
                                                                    // Each missing view throws a NullPointerException
                                                                    // naming the resource from the current viewId.
                                                                    // Lookups stop at the first missing view, so only
                                                                    // one name is reported.
                                                                    String name = rootView.getResources().getResourceName(viewId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                                }
                                                                else {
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
                    String name = rootView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
            }
        }
    }
}
