/*
 * Lists the past draw records of one lottery type, with a spinner that narrows them by year.
 * onReady calls populateYearFilter, which loads the type's records and builds the spinner entries
 * as 全部 (all) followed by the distinct non-empty years. It then calls applyYearFilter, which
 * pushes the matching records into the lazily built HistoryRecordAdapter. applyYearFilter reloads
 * the records itself and reads the spinner position, so it can run again on its own.
 * yearFilterItems is the shared list that maps that position back to a year.
 */
package com.nortaza.caizhantong.ui.activity.history;

import app.sorting.ProjectionComparator;

import app.jobs.KeyExtractor;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.ItemSelectListener;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;

import databinding.HistoryListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.utils.AppUtils;

import app.lottery.DefaultValueSupplier;
import app.lottery.HistoryListBindingSupplier;
import app.lottery.HistoryListClickListener;
import app.lottery.HistoryRecordAdapter;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

public final class HistoryListActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public final Lazy<HistoryLotteryType> lotteryTypeLazy = LazyKt.lazy(new HistoryListBindingSupplier(this, 0));
    public final Lazy<HistoryRecordAdapter> adapterLazy = LazyKt.lazy(new DefaultValueSupplier(0));
    public final Lazy<HistoryListBinding> bindingLazy = LazyKt.lazy(new HistoryListBindingSupplier(this, 1));
    public final ArrayList<String> yearFilterItems = new ArrayList<>();

    @Override
    public final void onViewReady() {
        getBinding().titleText.setText(getLotteryType().getName() + "历史开奖");
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(this.adapterLazy.getValue());
    }

    @Override
    public final void onReady() {
        populateYearFilter();
    }

    public final HistoryLotteryType getLotteryType() {
        return this.lotteryTypeLazy.getValue();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new HistoryListClickListener(this, 0));
        getBinding().fetchButton.setOnClickListener(new HistoryListClickListener(this, 1));
        getBinding().moreButton.setOnClickListener(new HistoryListClickListener(this, 2));
        getBinding().yearSpinner.setOnItemSelectedListener(new ItemSelectListener(3, this));
        // The pull button (tv_update) refreshes (kind 2) and the search button (tv_search) opens the search (kind 1); the
        // two lines above had them crossed.
        getBinding().fetchButton.setOnClickListener(new HistoryListClickListener(this, 2));
        getBinding().moreButton.setOnClickListener(new HistoryListClickListener(this, 1));
    }

    public final HistoryListBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    public final void populateYearFilter() {
        getBinding().summaryText.setText(d_2.datasetSummaryText(getLotteryType().getId()));
        // Records loaded by the type id pass through AppUtils.reindexHistoryRecords before
        // anything reads them, and applyYearFilter repeats the same load.
        ArrayList<HistoryRecord> sorted = AppUtils.reindexHistoryRecords(d_2.loadHistoryRecords(getLotteryType().getId()));
        // The initial capacity equals the record count, since each record contributes exactly one
        // year string.
        List<String> years = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (HistoryRecord record : sorted) {
            years.add(record.getYear());
        }
        // Empty year strings are dropped, then distinct removes repeats and keeps the first
        // occurrence; for years 2023, 2023, "" and 2022 this leaves 2023 and 2022.
        List<String> cleaned = CollectionsKt.distinct(
                years.stream()
                        .sequential()
                        .filter(s -> s.length() > 0)
                        .collect(Collectors.toList()));
        // Years are shown newest first
        List<String> desc = CollectionsKt.sortedWith(cleaned, new ProjectionComparator(4, new KeyExtractor(9)));
        // Cleared and refilled in place because applyYearFilter indexes this same object by
        // spinner position; index 0 is always the all entry, so years start at index 1.
        this.yearFilterItems.clear();
        this.yearFilterItems.add("全部");
        this.yearFilterItems.addAll(desc);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.yearFilterItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().yearSpinner.setAdapter(adapter);
        // With more than 500 records and at least one year, the spinner starts on index 1, the
        // first year in the sorted order, instead of all; for example, 620 records over two years
        // open on the first listed year.
        if (sorted.size() > 500 && this.yearFilterItems.size() > 1) {
            getBinding().yearSpinner.setSelection(1);
        }
        applyYearFilter();
    }

    public final void applyYearFilter() {
        ArrayList<HistoryRecord> sorted = AppUtils.reindexHistoryRecords(d_2.loadHistoryRecords(getLotteryType().getId()));
        // getOrNull returns null for any position outside the list, including the spinner's -1 for
        // no selection, and that case falls back to showing all records.
        String selected = CollectionsKt.getOrNull(this.yearFilterItems, getBinding().yearSpinner.getSelectedItemPosition());
        if (selected == null) {
            selected = "全部";
        }
        String year = selected;
        // Choosing all passes the loaded list through unchanged; any other choice keeps only the
        // records whose year equals the selected string exactly.
        List<HistoryRecord> filtered = year.equals("全部")
                ? sorted
                : sorted.stream()
                        .sequential()
                        .filter(r -> Intrinsics.areEqual(r.getYear(), year))
                        .collect(Collectors.toList());
        this.adapterLazy.getValue().setRecords(filtered);
        // The empty-data prompt appears only when the type has no records at all; a year that
        // matches nothing leaves the summary set by populateYearFilter in place.
        if (sorted.isEmpty()) {
            getBinding().summaryText.setText("本地暂无" + getLotteryType().getName() + "历史数据，请点击“拉取/更新”");
        }
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
