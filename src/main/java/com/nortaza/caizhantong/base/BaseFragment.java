/*
 * Abstract base fragment that builds its view through overridable hooks in a fixed order:
 * initViews, initData, createRootView, then createStatusBarView. After that, a runnable is posted
 * on the root view's next animation frame. A status bar placeholder returned by the last hook is
 * resized to the system status bar height and styled. Presenter and helper objects are created
 * lazily on first access. Navigation helpers open an activity, sending the user to phone login
 * first when not logged in. rootView and dataLoaded are reset when the view is destroyed.
 */
package com.nortaza.caizhantong.base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.StatusBarHelper;
import app.util.PageUsageTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.FragmentLazyProvider;
import app.base.FragmentViewRunnable;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import app.cache.RequestFactory;


import account.AccountUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseFragment extends Fragment {
    /**
     * Holds the view from createRootView; if the hook returns null, this keeps its earlier value,
     * which onDestroyView clears, so onCreateView then returns null.
     */
    public View rootView;
    /**
     * Cleared in onDestroyView so a recreated view starts as not loaded.
     */
    public boolean dataLoaded;

    public final Lazy presenter$delegate;

    public final Lazy helper$delegate;

    public BaseFragment() {
        // Both delegates are lazy, so the providers run only on the first getValue, not while the
        // fragment is being constructed.
        FragmentLazyProvider provider = new FragmentLazyProvider(this, 0);
        presenter$delegate = LazyKt.lazy(provider);

        FragmentLazyProvider provider1 = new FragmentLazyProvider(this, 1);
        helper$delegate = LazyKt.lazy(provider1);
    }

    /**
     * The cast is unchecked: the provider with index 0 must yield a RequestFactory, or this throws
     * ClassCastException.
     */
    public final RequestFactory getPresenter() {
        return (RequestFactory) presenter$delegate.getValue();
    }

    public void onPreload() {
    }

    public void initViews() {
    }

    public final void startActivityWithLogin(Class cls) {

        // When not logged in, PhoneLoginActivity is opened in place of cls and cls is not passed
        // along; if the fragment is detached, getContext is null and nothing opens.
        if (!AccountUtils.checkLoginState()) {
            Context context = getContext();
            if (context != null) {
                context.startActivity(new Intent(getContext(), PhoneLoginActivity.class));
            }
        } else {
            Context context2 = getContext();
            if (context2 != null) {
                context2.startActivity(new Intent(getContext(), cls));
            }
        }
    }

    public void onLazyShow() {
    }

    public void initData() {
    }

    public final void startActivityDirect(Class cls) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(getContext(), cls));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the concrete subclass's simple name, so each page type is recorded under its own
        // name.
        PageUsageTracker.recordPageView(getClass().getSimpleName());
    }


    public View createRootView() {
        return null;
    }

    public View createStatusBarView() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Both hooks run before createRootView, so they run before this pass assigns rootView.
        initViews();
        initData();

        View root = createRootView();
        if (root != null) {
            rootView = root;
        }

        View statusBar = createStatusBarView();
        if (statusBar != null){
            Context context = getContext();
            if (context != null) {
                // Size the placeholder to the system status bar, falling back to 96px
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int paddingTop = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 96;
                ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                // Without layout params the placeholder keeps its height, but it is still styled
                // below.
                if (layoutParams != null) {
                    layoutParams.height = paddingTop;
                    statusBar.setLayoutParams(layoutParams);
                }
            }
            Context context2 = getContext();
            if (context2 != null) StatusBarHelper.applyStatusBarStyle(context2, statusBar);
        }
        View view = rootView;
        if (view != null) {
            // postOnAnimation defers the runnable to a later frame, after this method has returned
            // the view.
            view.postOnAnimation(new FragmentViewRunnable(view, this));
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the fragment drops its reference to the old view hierarchy.
        rootView = null;
        dataLoaded = false;
        super.onDestroyView();
    }
}
