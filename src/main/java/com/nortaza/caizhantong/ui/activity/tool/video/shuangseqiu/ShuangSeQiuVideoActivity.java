/*
 * Fills a RecyclerView with a batch of number entries and sets up a shared poster layout for the
 * Shuang Se Qiu game. initData attaches the lazily built adapter to the list. initViews replaces
 * the adapter's contents with a fresh batch from DeviceIds.randomEntries. initState wires the
 * button, colors, title and tip texts and the prize rows, then refreshes the shop info.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu;

import app.dispatch2.ClickListener;

import app.livephoto.ShopPosterActivity;

import app.trends.ui.ObjectFactory;

import device.DeviceIds;

import lottery.RandomSsqAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShuangSeQiuVideoActivity extends ShopPosterActivity {

    /**
     * Built on first access; initData and initViews both read this same instance, so the list that
     * is displayed is the one initViews fills.
     */
    public final Lazy adapter = LazyKt.lazy(new ObjectFactory(16));

    @Override
    public final void initViews() {
        ArrayList list = DeviceIds.randomEntries();
        RandomSsqAdapter adapter = (RandomSsqAdapter) this.adapter.getValue();
        // The adapter's entries list is cleared and refilled in place rather than swapped, so the
        // adapter keeps its list reference, and notifyDataSetChanged then rebinds every row.
        Lazy entries = adapter.entries;
        ((ArrayList) entries.getValue()).clear();
        ((ArrayList) entries.getValue()).addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initData() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((RandomSsqAdapter) this.adapter.getValue());
        // With no item animator, each full refresh redraws rows without change animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void initState() {
        getBinding().button.setOnClickListener(new ClickListener(28, this));
        getBinding().background.setBackgroundColor(getResources().getColor(2131035070, null));
        getBinding().titleText.setText("双色球随机十注");
        getBinding().subtitleText.setText("双色球随机十注");
        styleTitle();
        getBinding().tipText.setText("号码持续随机中\n点击页面直接保存");
        getBinding().tipText.setTextColor(getResources().getColor(2131035083, null));
        // Of the three prize rows only prize5Layout is shown; the prize2 and prize3 texts and
        // colors are still set while their layouts stay gone.
        getBinding().prize2Layout.setVisibility(View.GONE);
        getBinding().prize2Text.setText("2元最高可中1000万元");
        getBinding().prize2Text.setTextColor(getResources().getColor(2131035083, null));
        getBinding().prize3Layout.setVisibility(View.GONE);
        getBinding().prize3Text.setText("3元最高可中1800万元");
        getBinding().prize3Text.setTextColor(getResources().getColor(2131035083, null));
        getBinding().prize5Layout.setVisibility(View.VISIBLE);
        getBinding().prize5Text.setText("最高可中500万元");
        getBinding().prize5Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().pickHintText.setText("截图选号 邂逅幸运");
        getBinding().pickHintText.setTextColor(getResources().getColor(2131035083, null));
        refreshShopInfo();
    }
}
