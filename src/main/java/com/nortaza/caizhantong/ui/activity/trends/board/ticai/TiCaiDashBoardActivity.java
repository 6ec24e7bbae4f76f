/*
 * Shows a dashboard of lottery trend entries under a dated header and an identity block. The view
 * binding, the adapter, the store info and the bitmap are Kotlin lazies, each built on its first
 * getValue and then cached for the activity's life, so every getBinding call returns the same
 * binding object. onViewReady wires view j to the cached adapter and writes the header. onReady
 * loads chart data from preferences and filters it against the saved local-list visibility flags.
 * onResume reapplies the header, and onDestroy recycles the cached bitmap after image view f has
 * released it.
 */
package com.nortaza.caizhantong.ui.activity.trends.board.ticai;

import app.trends.ui.ObjectFactory;

import kotlin.text.StringsKt;

import app.util.PrefsStore;

import app.tasks.DispatchRunnable;

import dashboard.TiCaiClickListener;
import dashboard.TiCaiInitializer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.bumptech.glide.e;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import binding.NumberPickRecord;

import app.store.StoreBrandContext;

import app.trend.adapter.TrendListAdapter;

import app.util2.AppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import chart.ChartDataParser;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TiCaiDashBoardActivity extends BaseActivity {
    public int totalHeight;
    public final Lazy binding;
    public final Lazy infoHolder;
    public final Lazy bitmapHolder;
    public final Lazy adapter;
    public int loadState = 0;

    public static final int DEFAULT_TYPE = 0;

    public TiCaiDashBoardActivity() {
        // Only the lazies are created here; each value is produced on its first getValue, so the
        // order of these four lines does not change when anything is built.
        this.infoHolder = LazyKt.lazy(new TiCaiInitializer(this, 0));
        this.bitmapHolder = LazyKt.lazy(new TiCaiInitializer(this, 1));
        this.adapter = LazyKt.lazy(new ObjectFactory(21));
        this.binding = LazyKt.lazy(new TiCaiInitializer(this, 2));
    }

    @Override
    public final void onViewReady() {
        // The adapter set here is the same cached instance that onReady later fills, so new data
        // reaches view j without another setAdapter call.
        getBinding().j.setLayoutManager(new LinearLayoutManager(this));
        getBinding().j.setAdapter((TrendListAdapter) this.adapter.getValue());
        getBinding().j.setItemAnimator(new DefaultItemAnimator());

        TextView dateView = getBinding().n;
        // The date part uses the device's default locale, while the weekday uses Locale.CHINA, so
        // the weekday name is always Chinese; the text has the shape year年month月day日 followed by
        // the weekday in parentheses.
        String currentDate = new SimpleDateFormat("yyyy年MM月dd日").format(Long.valueOf(System.currentTimeMillis()));
        String dayOfWeek = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());

        dateView.setText(currentDate + " (" + dayOfWeek + ")");

        // Fills the identity block once the views exist; onResume calls it again.
        updateHeader();
    }

    @Override
    public final void onReady() {
        try {
            // A missing or invalid CHART_DATA yields an empty list, so the board shows no entries.
            ArrayList rawList;
            try {
                // CHART_DATA must hold a JSON object string. A failure in the JSONObject
                // constructor or in the parser falls into the catch below, and rawList then feeds
                // both the first setData and the filter loop.
                rawList = ChartDataParser.parseChartData(new JSONObject(PrefsStore.getString2("CHART_DATA")));
            } catch (Exception parseError) {
                rawList = new ArrayList();
            }

            ((TrendListAdapter) this.adapter.getValue()).setData(rawList);

            // Starts from the saved LOCAL_LIST_STR configuration. If it parses to no entries, the
            // built-in JSON below is used instead; in it only 大乐透, 七星彩, 排列三, 排列五, 双色球, 七乐彩, 福彩3D
            // and 快乐8 have show set to true.
            ArrayList<LocalListItemEntity> configList = new ArrayList<>();
            configList.addAll(AppHelper.parseVisibleLocalList(PrefsStore.getString2("LOCAL_LIST_STR")));

            // The fallback is used only when the saved list yields nothing, not merged with it.
            if (configList.isEmpty()) {
                configList.addAll(AppHelper.parseVisibleLocalList(
                        "[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true}," +
                                "{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true}," +
                                "{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true}," +
                                "{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true}," +
                                "{\"name\":\"福建22选5\",\"type\":\"fj22x5\",\"show\":false}," +
                                "{\"name\":\"福建31选7\",\"type\":\"fj31x7\",\"show\":false}," +
                                "{\"name\":\"福建36选7\",\"type\":\"fj36x7\",\"show\":false}," +
                                "{\"name\":\"黑龙江6+1\",\"type\":\"hlj6j1\",\"show\":false}," +
                                "{\"name\":\"海南4+1\",\"type\":\"hn4j1\",\"show\":false}," +
                                "{\"name\":\"江苏7位数\",\"type\":\"js7ws\",\"show\":false}," +
                                "{\"name\":\"浙江20选5\",\"type\":\"zj20x5\",\"show\":false}," +
                                "{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true}," +
                                "{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true}," +
                                "{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true}," +
                                "{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true}," +
                                "{\"name\":\"东方6+1\",\"type\":\"df6j1\",\"show\":false}," +
                                "{\"name\":\"广西快乐双彩\",\"type\":\"gxklsc\",\"show\":false}," +
                                "{\"name\":\"河北20选5\",\"type\":\"hb20x5\",\"show\":false}," +
                                "{\"name\":\"河北排列五\",\"type\":\"hbpl5\",\"show\":false}," +
                                "{\"name\":\"河北排列七\",\"type\":\"hbpl7\",\"show\":false}," +
                                "{\"name\":\"华东15选5\",\"type\":\"hd15x5\",\"show\":false}," +
                                "{\"name\":\"黑龙江22选5\",\"type\":\"hlj22x5\",\"show\":false}," +
                                "{\"name\":\"黑龙江36选7\",\"type\":\"hlj36x7\",\"show\":false}," +
                                "{\"name\":\"黑龙江P62\",\"type\":\"hljp62\",\"show\":false}," +
                                "{\"name\":\"河南22选5\",\"type\":\"hn22x5\",\"show\":false}," +
                                "{\"name\":\"上海天天彩选4\",\"type\":\"shttcx4\",\"show\":false}]"
                ));
            }

            ArrayList filteredList = new ArrayList();
            // Maps display name to show flag. If two entries share a name, the later one wins. The
            // names must match the literal keys in the loop below exactly, or that type is
            // dropped.
            HashMap visibilityMap = new HashMap();

            for (LocalListItemEntity entity : configList) {
                visibilityMap.put(entity.getName(), entity.getShow());
            }

            // Keep only the lottery types marked as shown in the local list
            for (Object object : rawList) {
                // Any element that is not a TrendBaseEntity throws ClassCastException here, and
                // the outer catch rethrows it unchanged.
                TrendBaseEntity entity = (TrendBaseEntity) object;
                // Only the eleven entity types tested in this chain can pass; any other
                // TrendBaseEntity subtype in rawList is left out. A missing name gives null, which
                // fails Boolean.TRUE.equals just as false does, so an entry parseVisibleLocalList
                // drops and an entry with show false end the same way.
                if (entity instanceof DaLeTouEntity ) {
                    if (Boolean.TRUE.equals(visibilityMap.get("大乐透"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof QiXingCaiEntity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("七星彩"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof PaiLieSanEntity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("排列三"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof PaiLieWuEntity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("排列五"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof FuJian22Xuan5Entity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("福建22选5"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof FuJian36Xuan7Entity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("福建36选7"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof FuJian31Xuan7Entity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("福建31选7"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof HeiLongJiang6Jia1Entity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("黑龙江6+1"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof HaiNan4Jia1Entity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("海南4+1"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof JiangSu7WeiShuEntity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("江苏7位数"))) {
                        filteredList.add(entity);
                    }
                } else if (entity instanceof ZheJiang20Xuan5Entity) {
                    if (Boolean.TRUE.equals(visibilityMap.get("浙江20选5"))) {
                        filteredList.add(entity);
                    }
                }
            }

            ((TrendListAdapter) this.adapter.getValue()).setData(filteredList);

            // View.post queues DispatchRunnable(3, this) to run later on the UI thread, after the
            // filtered list has been handed to the adapter.
            getBinding().j.post(new DispatchRunnable(3, this));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onReady as itself rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onAfterSetup() {
        getBinding().b.setOnClickListener(new TiCaiClickListener(this, 0));
        getBinding().e.setOnClickListener(new TiCaiClickListener(this, 1));
    }

    /**
     * The first call creates the binding through its lazy; every later call returns that same
     * object.
     */
    public final NumberPickRecord getBinding() {
        return (NumberPickRecord) this.binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().o;
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().a;
        return root;
    }

    public final void updateHeader() {
        // infoHolder is evaluated only once, so a null result keeps every call of this method on
        // the else branch for the activity's whole life, while the calls on e in that branch are
        // repeated each time.
        StoreBrandContext store = (StoreBrandContext) this.infoHolder.getValue();
        if (store != null) {
            // Store name and domain go on two lines at text size 12, which setTextSize(float)
            // reads as sp.
            getBinding().l.setText(store.name + "\n" + store.domain);
            getBinding().l.setTextSize(12.0f);

            Bitmap bitmap = (Bitmap) this.bitmapHolder.getValue();
            if (bitmap != null) {
                getBinding().f.setImageBitmap(bitmap);
                getBinding().f.setVisibility(View.VISIBLE);
            } else {
                getBinding().f.setVisibility(View.GONE);
            }

            String url = store.avatarUrl;
            // An empty or whitespace-only avatarUrl hides view d and shows view m with at most the
            // first two characters of avatarText; a four-character text shows only its first two.
            if (StringsKt.isBlank(url)) {
                getBinding().d.setVisibility(View.GONE);
                getBinding().m.setVisibility(View.VISIBLE);
                getBinding().m.setText(StringsKt.take(store.avatarText, 2));
            } else {
                getBinding().m.setVisibility(View.GONE);
                getBinding().d.setVisibility(View.VISIBLE);
                e.loadImage(getBinding().d, url, 2131558401);
            }
        } else {
            // Without store info, f and m are hidden and d and l are filled through e instead.
            getBinding().m.setVisibility(View.GONE);
            getBinding().f.setVisibility(View.GONE);
            getBinding().d.setVisibility(View.VISIBLE);
            e.loadUserAvatar(getBinding().d);
            getBinding().l.setText(e.displayNickname());
        }
    }

    @Override
    public final void onDestroy() {
        // Image view f drops the bitmap before it is recycled, so no later draw touches a recycled
        // bitmap, which Android rejects with an exception.
        getBinding().f.setImageDrawable(null);
        // If updateHeader never read bitmapHolder, as happens when store info was null, this first
        // getValue runs the initializer just to test the result.
        if (this.bitmapHolder.getValue() != null && !((Bitmap) this.bitmapHolder.getValue()).isRecycled()) {
            ((Bitmap) this.bitmapHolder.getValue()).recycle();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // The header is reapplied each time the activity returns to the foreground, but store info
        // and bitmap stay the values cached on first use.
        super.onResume();
        updateHeader();
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Type erasure makes the cast to T a no-op, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) throwable;
    }
}
