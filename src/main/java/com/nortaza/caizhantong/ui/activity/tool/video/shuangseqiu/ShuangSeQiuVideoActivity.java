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
     * Built on the first getValue call. initViews and initData both read this same adapter
     * instance.
     */
    public final Lazy adapter = LazyKt.lazy(new ObjectFactory(16));

    @Override
    public final void initViews() {
        ArrayList list = DeviceIds.randomEntries();
        RandomSsqAdapter adapter = (RandomSsqAdapter) this.adapter.getValue();
        // The adapter's own list object is cleared and refilled in place rather than replaced, so
        // every holder of that list sees the new entries.
        Lazy entries = adapter.entries;
        ((ArrayList) entries.getValue()).clear();
        ((ArrayList) entries.getValue()).addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initData() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(1));
        getBinding().recyclerView.setAdapter((RandomSsqAdapter) this.adapter.getValue());
        // With no item animator, refreshed rows are swapped without change animations.
        getBinding().recyclerView.setItemAnimator(null);
        // A fixed size lets the list skip measuring itself again when only item contents change.
        getBinding().recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void initState() {
        getBinding().actionButton.setOnClickListener(new ClickListener(28, this));
        getBinding().themeBackground.setBackgroundColor(getResources().getColor(2131035070, null));
        getBinding().titleText.setText("双色球随机十注");
        getBinding().secondTitleText.setText("双色球随机十注");
        styleTitle();
        getBinding().hintText.setText("号码持续随机中\n点击页面直接保存");
        getBinding().hintText.setTextColor(getResources().getColor(2131035083, null));
        getBinding().firstBadge.setVisibility(View.GONE);
        getBinding().firstPrizeText.setText("2元最高可中1000万元");
        getBinding().firstPrizeText.setTextColor(getResources().getColor(2131035083, null));
        getBinding().secondBadge.setVisibility(View.GONE);
        getBinding().secondPrizeText.setText("3元最高可中1800万元");
        getBinding().secondPrizeText.setTextColor(getResources().getColor(2131035083, null));
        // Of the three prize rows, only the third shows its badge. Its text uses the same colour
        // resource as the theme background.
        getBinding().thirdBadge.setVisibility(View.VISIBLE);
        getBinding().thirdPrizeText.setText("最高可中500万元");
        getBinding().thirdPrizeText.setTextColor(getResources().getColor(2131035070, null));
        getBinding().sloganText.setText("截图选号 邂逅幸运");
        getBinding().sloganText.setTextColor(getResources().getColor(2131035083, null));
        refreshShopInfo();
    }
}
