/*
 * Defines the picker screen's fixed list of four random-pick screens, each a VideoType pairing a
 * title, a one-character label, a resource id and the activity class to open. The list is static,
 * so every instance shares it, and its order is the order written here. The screen's two root
 * views come from two lazily built VideoViewInitializer values and are created only when the base
 * class first asks for them.
 */
package com.nortaza.caizhantong.ui.activity.tool.video;

import app.base.BaseActivity;

import kotlin.collections.ArraysKt;

import kotlin.Lazy;

import app.video.VideoType;

import app.video.VideoViewInitializer;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.tool.video.daletou.DaLeTouVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.QiLeCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.QiXingCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.ShuangSeQiuVideoActivity;

import java.util.List;
import kotlin.LazyKt;

public final class RandomVideoSelectActivity extends BaseActivity {
    /**
     * Nothing is built until getStatusBarView first reads it; later reads return the same view.
     */
    public final Lazy<View> headerView;
    public static final List<VideoType> videoTypes = ArraysKt.asList(new VideoType[]{new VideoType("大乐透随机十注", "大", 2131165372, DaLeTouVideoActivity.class), new VideoType("双色球随机十注", "双", 2131165373, ShuangSeQiuVideoActivity.class), new VideoType("七星彩随机十注", "七", 2131165377, QiXingCaiVideoActivity.class), new VideoType("七乐彩随机十注", "乐", 2131165380, QiLeCaiVideoActivity.class)});
    public final Lazy<View> footerView;

    public RandomVideoSelectActivity() {
        // Both initializers get this activity and differ only by their second argument; creating
        // the Lazy here builds neither view.
        this.headerView = LazyKt.lazy(new VideoViewInitializer(this, 0));
        this.footerView = LazyKt.lazy(new VideoViewInitializer(this, 1));
    }

    @Override
    public final View getContentView() {
        // The content view comes from footerView, not headerView, and is created on this first
        // call.
        return this.footerView.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return this.headerView.getValue();
    }

    /**
     * Converts dp to pixels, rounding by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, so 28.
     */
    public final int dpToPx(int dp) {
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

}
