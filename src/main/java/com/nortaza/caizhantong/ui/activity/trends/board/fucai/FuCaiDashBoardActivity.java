/*
 * Shows a dashboard of lottery trend entries filtered by the user's visibility settings, under a
 * header with the current date and either a chart owner's details or the user's own avatar and
 * nickname. onViewReady sets up the list and the date. onReady parses CHART_DATA into trend
 * entities, builds a name-to-show map from LOCAL_LIST_STR or a built-in default, keeps only the
 * entities whose game is marked to show, and hands them to the adapter. updateLotteryInfo runs on
 * view ready and on each resume, and onDestroy recycles the lazily loaded bitmap.
 */
package com.nortaza.caizhantong.ui.activity.trends.board.fucai;

import app.trends.ui.ObjectFactory;

import kotlin.text.StringsKt;

import app.util.PrefsStore;

import app.tasks.DispatchRunnable;

import dashboard.DashBoardClickListener;
import dashboard.DashBoardLazyFactory;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.bumptech.glide.e;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import bindings.PlanStrategy;

import app.trend.adapter.TrendListAdapter;

import app.store.StoreBrandContext;

import app.util2.AppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import chart.ChartDataParser;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FuCaiDashBoardActivity extends BaseActivity {
    public int totalHeight;
    public int selectedIndex;
    /**
     * Lazily produced bitmap that may be null; when it is null, the image view is hidden.
     * onDestroy recycles it.
     */
    public final Lazy bitmap = LazyKt.lazy(new DashBoardLazyFactory(this, 1));
    /**
     * Lazily produced StoreBrandContext; null switches the header to the user's own avatar and
     * nickname.
     */
    public final Lazy chartInfo = LazyKt.lazy(new DashBoardLazyFactory(this, 0));
    /**
     * Single adapter instance that onViewReady attaches to the list and onReady fills.
     */
    public final Lazy adapter = LazyKt.lazy(new ObjectFactory(20));
    public final Lazy binding = LazyKt.lazy(new DashBoardLazyFactory(this, 2));

    /**
     * The first call builds the binding through DashBoardLazyFactory, and every later call returns
     * that same instance, so all views touched here belong to one layout.
     */
    public final PlanStrategy getBinding() {
        return (PlanStrategy) this.binding.getValue();
    }

    /**
     * Rebuilds the header from the current state: with chart info it shows the name and domain on
     * two lines, and then either an avatar image or a text badge; without it, it shows the user's
     * own avatar and nickname.
     */
    public final void updateLotteryInfo() {
        StoreBrandContext chartInfo = (StoreBrandContext) this.chartInfo.getValue();
        if (chartInfo != null) {
            getBinding().nameText.setText(chartInfo.name + "\n" + chartInfo.domain);
            getBinding().nameText.setTextSize(12.0f);
            Bitmap bitmap = (Bitmap) this.bitmap.getValue();
            // The bitmap view is shown only when a bitmap exists, so a null bitmap leaves no empty
            // image space.
            if (bitmap != null) {
                getBinding().bitmapImage.setImageBitmap(bitmap);
                getBinding().bitmapImage.setVisibility(View.VISIBLE);
            } else {
                getBinding().bitmapImage.setVisibility(View.GONE);
            }
            String avatarUrl = chartInfo.avatarUrl;
            // A blank avatar URL falls back to a text badge holding the first two characters of
            // avatarText, so "ABCD" shows "AB" and shorter text is shown whole; the early return
            // skips the image branch.
            if (StringsKt.isBlank(avatarUrl)) {
                getBinding().avatarImage.setVisibility(View.GONE);
                getBinding().avatarText.setVisibility(View.VISIBLE);
                getBinding().avatarText.setText(StringsKt.take(chartInfo.avatarText, 2));
                return;
            }
            getBinding().avatarText.setVisibility(View.GONE);
            getBinding().avatarImage.setVisibility(View.VISIBLE);
            e.loadImage(getBinding().avatarImage, avatarUrl, 2131558401);
            return;
        }
        // No chart info: the bitmap and text badge are hidden, and the header uses the user's
        // avatar and display nickname.
        getBinding().avatarText.setVisibility(View.GONE);
        getBinding().bitmapImage.setVisibility(View.GONE);
        getBinding().avatarImage.setVisibility(View.VISIBLE);
        e.loadUserAvatar(getBinding().avatarImage);
        getBinding().nameText.setText(e.displayNickname());
    }

    @Override
    public final void onDestroy() {
        // The image view is cleared first so that it no longer draws the bitmap once the bitmap is
        // recycled below.
        getBinding().bitmapImage.setImageDrawable(null);
        // Reading the lazy value here creates the bitmap if nothing read it before, which happens
        // when chart info was null; the isRecycled check avoids recycling the same bitmap twice.
        Bitmap value = (Bitmap) this.bitmap.getValue();
        if (value != null && !value.isRecycled()) {
            Bitmap value2 = (Bitmap) this.bitmap.getValue();
            if (value2 != null) {
                value2.recycle();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the header picks up any change to the user's
        // avatar or nickname.
        updateLotteryInfo();
    }

    @Override
    public final View getContentView() {
        // The first call builds the binding, so this is where the layout is inflated if nothing
        // needed it earlier.
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onViewReady() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((TrendListAdapter) this.adapter.getValue());
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The date uses the yyyy年MM月dd日 pattern in the default locale, followed by the weekday
        // name in parentheses; Locale.CHINA keeps the weekday in Chinese whatever the device
        // language is.
        getBinding().dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(Long.valueOf(System.currentTimeMillis())) + " (" + new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date()) + ")");
        updateLotteryInfo();
    }

    @Override
    public final void onReady() {
        try {
            // A missing or malformed CHART_DATA string yields an empty data list, so the board
            // shows no entries.
            String chartData = PrefsStore.getString2("CHART_DATA");
            ArrayList<TrendBaseEntity> dataList;
            try {
                JSONObject chartJson = new JSONObject(chartData);
                dataList = ChartDataParser.parseChartData(chartJson);
            } catch (Exception parseError) {
                dataList = new ArrayList<>();
            }
            ArrayList<LocalListItemEntity> localList = new ArrayList<>();
            // The stored visibility settings come from LOCAL_LIST_STR through
            // parseVisibleLocalList and are the first choice; the built-in string below is used
            // only when they yield nothing.
            localList.addAll(AppHelper.parseVisibleLocalList(PrefsStore.getString2("LOCAL_LIST_STR")));
            // Built-in settings in JSON form, with name, type and show fields; it has no entries
            // named 广东36选7 or 广东好彩1.
            String defaultLocalList = "[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true},{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true},{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true},{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true},{\"name\":\"福建22选5\",\"type\":\"fj22x5\",\"show\":false},{\"name\":\"福建31选7\",\"type\":\"fj31x7\",\"show\":false},{\"name\":\"福建36选7\",\"type\":\"fj36x7\",\"show\":false},{\"name\":\"黑龙江6+1\",\"type\":\"hlj6j1\",\"show\":false},{\"name\":\"海南4+1\",\"type\":\"hn4j1\",\"show\":false},{\"name\":\"江苏7位数\",\"type\":\"js7ws\",\"show\":false},{\"name\":\"浙江20选5\",\"type\":\"zj20x5\",\"show\":false},{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true},{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true},{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true},{\"name\":\"东方6+1\",\"type\":\"df6j1\",\"show\":false},{\"name\":\"广西快乐双彩\",\"type\":\"gxklsc\",\"show\":false},{\"name\":\"河北20选5\",\"type\":\"hb20x5\",\"show\":false},{\"name\":\"河北排列五\",\"type\":\"hbpl5\",\"show\":false},{\"name\":\"河北排列七\",\"type\":\"hbpl7\",\"show\":false},{\"name\":\"华东15选5\",\"type\":\"hd15x5\",\"show\":false},{\"name\":\"黑龙江22选5\",\"type\":\"hlj22x5\",\"show\":false},{\"name\":\"黑龙江36选7\",\"type\":\"hlj36x7\",\"show\":false},{\"name\":\"黑龙江P62\",\"type\":\"hljp62\",\"show\":false},{\"name\":\"河南22选5\",\"type\":\"hn22x5\",\"show\":false},{\"name\":\"上海天天彩选4\",\"type\":\"shttcx4\",\"show\":false}]";
            int pos = 0;
            // Any empty result from the stored settings, whether the value was missing or parsed
            // to no items, triggers the built-in default.
            if (localList.isEmpty()) {
                localList.addAll(AppHelper.parseVisibleLocalList(defaultLocalList));
            }
            ArrayList visibleList = new ArrayList();
            // Maps each setting's name to its show flag; if a name appears twice, the later entry
            // overwrites the earlier one.
            HashMap showMap = new HashMap();
            int length = localList.size();
            int cnt1 = 0;
            while (true) {
                if (cnt1 >= length) {
                    break;
                }
                LocalListItemEntity item = localList.get(cnt1);
                showMap.put(item.getName(), item.getShow());
                cnt1++;
            }
            // Each trend entity is kept only if its game name maps to Boolean.TRUE. A missing name
            // or a false or null flag drops it, and any entity type outside this chain is dropped
            // too. For example, with {双色球=true, 七乐彩=false} a ShuangSeQiuEntity is kept and a
            // QiLeCaiEntity is not, and kept items retain their order from dataList.
            int size = dataList.size();
            while (true) {
                if (pos >= size) {
                    break;
                }
                TrendBaseEntity item2 = dataList.get(pos);
                if (item2 instanceof ShuangSeQiuEntity) {
                    if (Objects.equals(showMap.get("双色球"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof QiLeCaiEntity) {
                    if (Objects.equals(showMap.get("七乐彩"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof FuCai3DEntity) {
                    if (Objects.equals(showMap.get("福彩3D"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof KuaiLe8Entity) {
                    if (Objects.equals(showMap.get("快乐8"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof DongFang6Jia1Entity) {
                    if (Objects.equals(showMap.get("东方6+1"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof GuangXiKuaiLeShuangCaiEntity) {
                    if (Objects.equals(showMap.get("广西快乐双彩"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeBei20Xuan5Entity) {
                    if (Objects.equals(showMap.get("河北20选5"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeBeiPaiLie5Entity) {
                    if (Objects.equals(showMap.get("河北排列五"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeBeiPaiLie7Entity) {
                    if (Objects.equals(showMap.get("河北排列七"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HuaDong15Xuan5Entity) {
                    if (Objects.equals(showMap.get("华东15选5"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof GuangDong36Xuan7Entity) {
                    if (Objects.equals(showMap.get("广东36选7"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof GuangDongHaoCai1Entity) {
                    if (Objects.equals(showMap.get("广东好彩1"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeiLongJiang22Xuan5Entity) {
                    if (Objects.equals(showMap.get("黑龙江22选5"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeiLongJiang36Xuan7Entity) {
                    if (Objects.equals(showMap.get("黑龙江36选7"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeiLongJiangP62Entity) {
                    if (Objects.equals(showMap.get("黑龙江P62"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if (item2 instanceof HeNan22Xuan5Entity) {
                    if (Objects.equals(showMap.get("河南22选5"), Boolean.TRUE)) {
                        visibleList.add(item2);
                    }
                } else if ((item2 instanceof ShangHaiTianTianCaiXuan4Entity) && Objects.equals(showMap.get("上海天天彩选4"), Boolean.TRUE)) {
                    visibleList.add(item2);
                }
                pos++;
            }
            ((TrendListAdapter) this.adapter.getValue()).setData(visibleList);
            // Posting puts the DispatchRunnable in the UI thread's queue, so it runs after setData
            // returns and the RecyclerView can handle the new data first.
            getBinding().recyclerView.post(new DispatchRunnable(2, this));
        } catch (Throwable th) {
            // Any other failure in reading or filtering surfaces here as-is; only chart data
            // parsing failures are handled above.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onAfterSetup() {
        // Both buttons use DashBoardClickListener and differ only in the index passed with this
        // activity.
        getBinding().primaryAction.setOnClickListener(new DashBoardClickListener(this, 0));
        getBinding().secondaryAction.setOnClickListener(new DashBoardClickListener(this, 1));
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
