/*
 * Shows one poster page of random picks in a RecyclerView. initData attaches a lazily created
 * DaLeTouVideoPage to the list with a vertical linear layout. initViews replaces that page's items
 * with a fresh list from AppHelper.generateRandomPicks and refreshes it. initState sets the texts,
 * colours, prize rows and click handler, then refreshes the shop details. Because all three reads
 * go through the one Lazy, they share a single page instance whatever order the base class calls
 * them in.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.daletou;

import android.view.View;
import app.trends.ui.ObjectFactory;

import kotlin.Lazy;

import app.livephoto.ShopPosterActivity;

import app.util2.AppHelper;

import app.dispatch2.ClickListener;

import app.video.DaLeTouVideoPage;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import kotlin.LazyKt;

public final class DaLeTouVideoActivity extends ShopPosterActivity {
    /**
     * The first getValue builds the page through ObjectFactory, and every later call returns that
     * same object.
     */
    public final Lazy adapter;
    public static final int DEFAULT_MODE = 0;

    public DaLeTouVideoActivity() {
        this.adapter = LazyKt.lazy(new ObjectFactory(7));
    }

    @Override
    public final void initViews() {
        ArrayList picks = AppHelper.generateRandomPicks();
        DaLeTouVideoPage page = (DaLeTouVideoPage) this.adapter.getValue();
        // Clearing before addAll means the page holds only this batch; without it, picks from an
        // earlier call would stay at the top.
        Lazy items = page.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(picks);
        // The list was changed directly, so the page has to be told to redraw.
        page.refresh();
    }

    @Override
    public final void initData() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((DaLeTouVideoPage) this.adapter.getValue());
        // With no item animator, replacing the whole list redraws at once without change
        // animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void initState() {
        getBinding().button.setOnClickListener(new ClickListener(24, this));
        getBinding().background.setBackgroundColor(getResources().getColor(2131035083, null));
        getBinding().titleText.setText("大乐透随机十注");
        getBinding().subtitleText.setText("大乐透随机十注");
        styleTitle();
        getBinding().tipText.setText("号码持续随机中\n点击页面直接保存");
        getBinding().tipText.setTextColor(getResources().getColor(2131035070, null));
        // Of the three prize rows, this screen shows the two- and three-unit rows and hides the
        // five-unit row. The hidden row still gets its text and colour.
        getBinding().prize2Layout.setVisibility(View.VISIBLE);
        getBinding().prize2Text.setText("2元最高可中1000万元");
        getBinding().prize2Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().prize3Layout.setVisibility(View.VISIBLE);
        getBinding().prize3Text.setText("3元最高可中1800万元");
        getBinding().prize3Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().prize5Layout.setVisibility(View.GONE);
        getBinding().prize5Text.setText("最高可中500万元");
        getBinding().prize5Text.setTextColor(getResources().getColor(2131035070, null));
        getBinding().pickHintText.setText("截图选号 邂逅幸运");
        getBinding().pickHintText.setTextColor(getResources().getColor(2131035070, null));
        refreshShopInfo();
    }
}
