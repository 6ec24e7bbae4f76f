/*
 * Shows a list of lottery types in a RecyclerView. onViewReady attaches a vertical
 * LinearLayoutManager and the adapter. onAfterSetup wires the back button and gives the adapter a
 * reference to this activity. onReady fills the adapter's type list from recordsLazy after
 * LotteryTypes.filterByConfiguredIds. The binding, adapter and lists are Kotlin lazies built on
 * first getValue, so every hook reuses the same instances, and onResume skips its first call but
 * posts a delayed task on each later one.
 */
package com.nortaza.caizhantong.ui.activity.history;

import kotlin.jvm.internal.Intrinsics;

import app.trends.ui.ObjectFactory;

import app.tasks.DispatchRunnable;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.google.android.material.datepicker.ScreenClickListener;

import databinding.HistoryHomeBinding;

import common.ActivityReference;

import java.util.ArrayList;
import java.util.List;

import app.lottery.HistoryHomeSupplier;
import app.lottery.HistoryTypeAdapter;
import app.lottery.LotteryTypes;
import app.store.StoreBrandContext;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;
import kotlin.LazyKt;

public final class HistoryHomeActivity extends BaseActivity {

    /**
     * Eight fixed codes, kept in array order.
     */
    public static final List<String> LOTTERY_CODES = ArraysKt.asList(
            new String[]{"dlt", "pls", "plw", "qxc", "ssq", "fc3d", "qlc", "kl8"});

    public final Lazy<HistoryTypeAdapter> adapterLazy = LazyKt.lazy(new ObjectFactory(29));
    /**
     * False until the first onResume, so only later resumes post the delayed task.
     */
    public boolean hasResumed;
    public final Lazy<StoreBrandContext> lotteryTypeLazy = LazyKt.lazy(new HistoryHomeSupplier(this, 0));
    public final Lazy<HistoryHomeBinding> bindingLazy = LazyKt.lazy(new HistoryHomeSupplier(this, 2));
    public final Lazy<List<String>> recordsLazy = LazyKt.lazy(new HistoryHomeSupplier(this, 1));

    @Override
    public final void onViewReady() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(this.adapterLazy.getValue());
    }

    @Override
    public final void onReady() {
        HistoryTypeAdapter adapter = this.adapterLazy.getValue();
        // The adapter's own list is cleared and refilled in place rather than replaced, so the
        // adapter keeps holding the same list object, and refresh then redraws it.
        ArrayList filtered = LotteryTypes.filterByConfiguredIds(this.recordsLazy.getValue());
        ArrayList items = adapter.types;
        items.clear();
        items.addAll(filtered);
        adapter.refresh();
    }

    public final HistoryHomeBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ScreenClickListener(8, this));
        HistoryTypeAdapter adapter = this.adapterLazy.getValue();
        adapter.host = new ActivityReference(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.hasResumed) {
            // postDelayed runs the task on the main thread 180 ms later, after the current resume
            // pass has finished rather than inside it.
            getBinding().recyclerView.postDelayed(new DispatchRunnable(16, this), 180L);
        } else {
            this.hasResumed = true;
        }
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        // Throws a NullPointerException naming getRoot(...) if the binding has no root, instead of
        // returning null to the base class.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
