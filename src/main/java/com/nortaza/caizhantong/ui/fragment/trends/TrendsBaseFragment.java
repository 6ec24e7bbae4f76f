/*
 * Builds the trends list screen for subclasses: a subclass sets up its views in initView, which
 * initViews calls, and each onLazyShow calls requestTrendsList. That request shows the loading
 * dialog, collects the lottery types of the visible local list from PrefsStore and sends them in
 * one signed request, whose answer DispatchCallback kind 6 handles. Bindings, the loading helper
 * and the view model are created lazily on first access.
 */
package com.nortaza.caizhantong.ui.fragment.trends;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.alvalia.DispatchCallback;
import app.cache.RequestFactory;
import app.databinding.TrendsViewBinding;
import app.observer.ApiObserver;
import app.parse.ListParser;
import app.trends.ui.LayoutBinder;
import app.trends.ui.LazyRegistry;
import app.trends.ui.ObjectFactory;
import app.trends.ui.TrendsViewModel;
import app.util.PrefsStore;
import app.util2.AppHelper;

import com.nortaza.caizhantong.base.BaseFragment;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import dialog.StoreState;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The trends list fragment's views and data: the binding, the list adapter (its view model), the help popup, the
 * loading dialog and the shared LazyRegistry whose flag asks for a reload on the next resume.
 */
public abstract class TrendsBaseFragment extends BaseFragment {
    public final Lazy binding = LazyKt.lazy(new LayoutBinder(this, 1));
    public final Lazy statusHolder = LazyKt.lazy(new LayoutBinder(this, 0));
    public final Lazy dataHolder = LazyKt.lazy(new ObjectFactory(2));
    /**
     * StoreState is built without a context; requestTrendsList attaches one before the first
     * dialog is shown.
     */
    public final Lazy helperLazy = LazyKt.lazy(StoreState::new);
    public final Lazy viewModelLazy = LazyKt.lazy(TrendsViewModel::new);

    public final TrendsViewBinding getBinding() {
        return (TrendsViewBinding) this.binding.getValue();
    }

    public final TrendsViewModel getViewModel() {
        return (TrendsViewModel) this.viewModelLazy.getValue();
    }

    public abstract void initView();

    @Override
    public final void initViews() {
        initView();
    }

    @Override
    public final View createRootView() {
        return getBinding().root;
    }

    @Override
    public final View createStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final void onLazyShow() {
        requestTrendsList();
    }

    /** Loads the latest draws of the visible lotteries; DispatchCallback kind 6 fills the list and caches CHART_DATA. */
    public final void requestTrendsList() {
        // A detached fragment has no context, so neither the dialog nor the request happens.
        Context context = getContext();
        if (context == null) {
            return;
        }
        StoreState state = (StoreState) this.helperLazy.getValue();
        if (state.dialog == null) {
            state.attach(context);
        }
        Dialog dialog = state.dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        ArrayList<LocalListItemEntity> shown = AppHelper.parseVisibleLocalList(PrefsStore.getString2("LOCAL_LIST_STR"));
        StringBuilder types = new StringBuilder();
        for (LocalListItemEntity item : shown) {
            // The types are comma-separated: visible items of types A and B give "A,B".
            if (types.length() > 0) {
                types.append(',');
            }
            types.append(item.getType());
        }
        // If no item is visible or the saved list is empty, ListParser.DEFAULT_TYPES is sent
        // instead of an empty type.
        if (types.length() == 0) {
            types.append(String.join(",", ListParser.DEFAULT_TYPES));
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("type", types.toString());
        LiveData request = RequestFactory.getSignedRequest("api/trend/trends/list", params);
        // The observer uses the view's lifecycle owner, so a response that arrives after the view
        // is destroyed is not delivered.
        request.observe(getViewLifecycleOwner(), new ApiObserver(new DispatchCallback(6, this), 6));
    }
}
