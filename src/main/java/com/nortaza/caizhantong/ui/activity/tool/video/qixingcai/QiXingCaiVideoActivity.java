/*
 * Shows ten randomly generated picks on a poster page. initViews calls AppUtils.generateRandomQxc
 * ten times and loads the results into a lazily created QiXingCaiVideoPage, which initData
 * attaches to the RecyclerView with a vertical linear layout. initState sets the titles, tip and
 * colours, shows only the prize row with no unit amount in its text, and then refreshes the shop
 * details. Everything reads the page through one Lazy, so the list that is filled and the list
 * that is shown are the same object.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.qixingcai;

import android.view.View;
import kotlin.collections.CollectionsKt;

import app.concurrent.AppUtils;

import kotlin.ranges.IntProgression;

import kotlin.ranges.IntProgressionIterator;

import kotlin.ranges.IntRange;

import kotlin.Lazy;

import app.livephoto.ShopPosterActivity;

import app.trends.ui.ObjectFactory;

import app.dispatch2.ClickListener;

import app.video.QiXingCaiVideoPage;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.LazyKt;

public final class QiXingCaiVideoActivity extends ShopPosterActivity {
    /**
     * The first getValue creates the page through ObjectFactory, and later calls reuse it.
     */
    public final Lazy adapter;
    public static final int DEFAULT_MODE = 0;

    public QiXingCaiVideoActivity() {
        this.adapter = LazyKt.lazy(new ObjectFactory(11));
    }

    @Override
    public final void initViews() {
        ArrayList picks = new ArrayList<>();
        try {
            // The inclusive range 1..10 gives ten iterations, one pick each.
            IntProgression indices = new IntRange(1, 10);
            ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                ((IntProgressionIterator) it).nextInt();
                // picks.add on an ArrayList returns true, so results fills with ten true values
                // while picks receives the generated entries.
                results.add(Boolean.valueOf(picks.add(AppUtils.generateRandomQxc())));
            }
        } catch (Exception e) {
            // keep the picks generated so far
        }
        QiXingCaiVideoPage page = (QiXingCaiVideoPage) this.adapter.getValue();
        Lazy items = page.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(picks);
        // The items list was changed directly, so refresh is what makes the page redraw.
        page.refresh();
    }

    @Override
    public final void initData() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((QiXingCaiVideoPage) this.adapter.getValue());
        // With the item animator removed, a full list replacement shows no fade or move
        // animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void initState() {
        getBinding().button.setOnClickListener(new ClickListener(26, this));
        getBinding().background.setBackgroundColor(getResources().getColor(2131035083, null));
        getBinding().titleText.setText("七星彩随机十注");
        getBinding().subtitleText.setText("七星彩随机十注");
        styleTitle();
        getBinding().tipText.setText("号码持续随机中\n点击页面直接保存");
        getBinding().tipText.setTextColor(getResources().getColor(2131035070, null));
        // Only the five-unit prize row is visible here; the two- and three-unit rows are hidden
        // but still filled in.
        getBinding().prize2Layout.setVisibility(View.GONE);
        getBinding().prize2Text.setText("2元最高可中1000万元");
        getBinding().prize2Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().prize3Layout.setVisibility(View.GONE);
        getBinding().prize3Text.setText("3元最高可中1800万元");
        getBinding().prize3Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().prize5Layout.setVisibility(View.VISIBLE);
        getBinding().prize5Text.setText("最高可中500万元");
        getBinding().prize5Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().pickHintText.setText("截图选号 邂逅幸运");
        getBinding().pickHintText.setTextColor(getResources().getColor(2131035070, null));
        refreshShopInfo();
    }
}
