/*
 * Abstract fragment that shows a pull-to-refresh vertical list and hands click handlers to the
 * object returned by getViewModel, which is also installed as the RecyclerView's adapter. initView
 * sets up the refresh indicator, layout manager, adapter and animator, and shows a back button
 * only when the arguments ask for it. initData attaches the refresh and action-button listeners
 * and copies this fragment's tagged launchers into the adapter's fields. onResume reloads the list
 * only when the shared LazyRegistry flag has been set, then clears that flag. openActivity starts
 * another screen and carries the host activity's store brand context into the new intent.
 */
package com.nortaza.caizhantong.ui.fragment.trends;

import android.view.View;
import app.dispatch2.TaggedCallback;

import app.store.StoreBrandContext;

import app.trends.ui.LazyRegistry;
import app.trends.ui.TrendsClickListener;
import app.trends.ui.TrendsActivityLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;

import app.ui.layout.AppHelper;

public abstract class TrendsViewFragment extends TrendsBaseFragment {
    /**
     * Each launcher pairs this fragment with its own integer tag. The title listener takes 27, and
     * the item launchers cover 0 to 26 and then 28, so no two launchers share a tag.
     */
    public final TrendsActivityLauncher trendsListTitleListener = new TrendsActivityLauncher(this, 27);
    public final TrendsActivityLauncher itemListener0 = new TrendsActivityLauncher(this, 0);
    public final TrendsActivityLauncher itemListener1 = new TrendsActivityLauncher(this, 1);
    public final TrendsActivityLauncher itemListener2 = new TrendsActivityLauncher(this, 2);
    public final TrendsActivityLauncher itemListener3 = new TrendsActivityLauncher(this, 3);
    public final TrendsActivityLauncher itemListener4 = new TrendsActivityLauncher(this, 4);
    public final TrendsActivityLauncher itemListener5 = new TrendsActivityLauncher(this, 5);
    public final TrendsActivityLauncher itemListener6 = new TrendsActivityLauncher(this, 6);
    public final TrendsActivityLauncher itemListener7 = new TrendsActivityLauncher(this, 7);
    public final TrendsActivityLauncher itemListener8 = new TrendsActivityLauncher(this, 8);
    public final TrendsActivityLauncher itemListener9 = new TrendsActivityLauncher(this, 9);
    public final TrendsActivityLauncher itemListener10 = new TrendsActivityLauncher(this, 10);
    public final TrendsActivityLauncher itemListener12 = new TrendsActivityLauncher(this, 12);
    public final TrendsActivityLauncher itemListener11 = new TrendsActivityLauncher(this, 11);
    public final TrendsActivityLauncher itemListener16 = new TrendsActivityLauncher(this, 16);
    public final TrendsActivityLauncher itemListener14 = new TrendsActivityLauncher(this, 14);
    public final TrendsActivityLauncher itemListener15 = new TrendsActivityLauncher(this, 15);
    public final TrendsActivityLauncher itemListener17 = new TrendsActivityLauncher(this, 17);
    public final TrendsActivityLauncher itemListener13 = new TrendsActivityLauncher(this, 13);
    public final TrendsActivityLauncher itemListener18 = new TrendsActivityLauncher(this, 18);
    public final TrendsActivityLauncher itemListener19 = new TrendsActivityLauncher(this, 19);
    public final TrendsActivityLauncher itemListener20 = new TrendsActivityLauncher(this, 20);
    public final TrendsActivityLauncher itemListener21 = new TrendsActivityLauncher(this, 21);
    public final TrendsActivityLauncher itemListener22 = new TrendsActivityLauncher(this, 22);
    public final TrendsActivityLauncher itemListener23 = new TrendsActivityLauncher(this, 23);
    public final TrendsActivityLauncher itemListener24 = new TrendsActivityLauncher(this, 24);
    public final TrendsActivityLauncher itemListener25 = new TrendsActivityLauncher(this, 25);
    public final TrendsActivityLauncher itemListener26 = new TrendsActivityLauncher(this, 26);
    public final TrendsActivityLauncher itemListener28 = new TrendsActivityLauncher(this, 28);

    @Override
    public final void onResume() {
        super.onResume();
        // The result is discarded; the call throws NullPointerException if getViewModel returns
        // null.
        getViewModel().getClass();
        Lazy lazyValue2 = dataHolder;
        // The registry's initialized flag acts as a one-shot reload request: when it is true the
        // list is requested again. The flag is then cleared either way, so the next resume reloads
        // only if something sets it again.
        if (((LazyRegistry) lazyValue2.getValue()).initialized) {
            requestTrendsList();
        }
        ((LazyRegistry) lazyValue2.getValue()).initialized = false;
    }

    @Override
    public final void initView() {
        // Configure the refresh indicator's offsets directly on the layout
        SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefreshLayout;
        // With scale off, the indicator starts at 0 and comes to rest 80 pixels down while
        // refreshing.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 80);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same object serves as adapter and as the holder of the launcher fields assigned in
        // initData.
        getBinding().recyclerView.setAdapter(getViewModel());
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        getViewModel().getClass();
        BaseBundle arguments = getArguments();
        // A missing arguments bundle or an absent key both count as false, so the back button
        // keeps its layout visibility.
        if (arguments != null && arguments.getBoolean("show_back", false)) {
            getBinding().backButton.setVisibility(View.VISIBLE);
            getBinding().backButton.setImageResource(2131165578);
            getBinding().backButton.setOnClickListener(new TrendsClickListener(this, 0));
        }
    }

    @Override
    public final void initData() {
        // Tag 7 picks the refresh behaviour inside TaggedCallback; the click listeners below use
        // tags 0 and 1 in the same way.
        getBinding().swipeRefreshLayout.setOnRefreshListener(new TaggedCallback(7, this));
        getBinding().actionButton.setOnClickListener(new TrendsClickListener(this, 1));
        // Each adapter field receives the launcher with the same number. The out-of-order names
        // (12 before 11, 16 before 14) follow the declaration order above, and the pairing stays
        // one to one.
        getViewModel().itemListener0 = this.itemListener0;
        getViewModel().itemListener1 = this.itemListener1;
        getViewModel().itemListener2 = this.itemListener2;
        getViewModel().itemListener3 = this.itemListener3;
        getViewModel().itemListener4 = this.itemListener4;
        getViewModel().itemListener5 = this.itemListener5;
        getViewModel().itemListener6 = this.itemListener6;
        getViewModel().itemListener7 = this.itemListener7;
        getViewModel().itemListener8 = this.itemListener8;
        getViewModel().itemListener9 = this.itemListener9;
        getViewModel().itemListener10 = this.itemListener10;
        getViewModel().itemListener12 = this.itemListener12;
        getViewModel().itemListener11 = this.itemListener11;
        getViewModel().itemListener16 = this.itemListener16;
        getViewModel().itemListener14 = this.itemListener14;
        getViewModel().itemListener15 = this.itemListener15;
        getViewModel().itemListener17 = this.itemListener17;
        getViewModel().itemListener13 = this.itemListener13;
        getViewModel().itemListener18 = this.itemListener18;
        getViewModel().itemListener19 = this.itemListener19;
        getViewModel().itemListener20 = this.itemListener20;
        getViewModel().itemListener21 = this.itemListener21;
        getViewModel().itemListener22 = this.itemListener22;
        getViewModel().itemListener23 = this.itemListener23;
        getViewModel().itemListener24 = this.itemListener24;
        getViewModel().itemListener25 = this.itemListener25;
        getViewModel().itemListener26 = this.itemListener26;
        getViewModel().itemListener28 = this.itemListener28;
        getViewModel().trendsListTitleListener = this.trendsListTitleListener;
    }

    public final void openActivity(Class cls) {
        Context context = getContext();
        // A fragment that is not attached has no context, so the call quietly does nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, (Class<?>) cls);
        Activity activity = getActivity();
        // When there is no host activity, null is passed on. A brand context is written into the
        // new intent only if one is parsed, so the started screen keeps the same store brand as
        // this one.
        StoreBrandContext parseStoreBrand = AppHelper.parseStoreBrand(activity != null ? activity.getIntent() : null);
        if (parseStoreBrand != null) {
            parseStoreBrand.writeTo(intent);
        }
        startActivity(intent);
    }
}
