/*
 * Shows a scrolling list of lottery cards, one for each enabled entry in a fixed catalogue, each
 * holding the latest draw's numbers read from a chart JSON object. onFirstShow draws the cards
 * from whatever chartData holds. onReady sets pendingReload and calls fetchTrend, which once reads
 * a cached JSON copy from preferences, redraws, sets loading and sends a signed request listing
 * the enabled lotteries. The reply goes to a lifecycle-bound observer. After onReady, each
 * onResume calls fetchTrend again, and the loading flag makes overlapping calls return at once.
 */
package com.nortaza.caizhantong.ui.activity.lottery;

import android.view.Gravity;
import app.alvalia.DispatchCallback;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;


import kotlin.ranges.IntProgression;


import app.util.PrefsStore;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import builder.StringBuilders;

import app.trend.view.DelegatingClickListener;

import com.google.android.material.datepicker.ScreenClickListener;

import binding.LotteryHomeBinding;

import app.cache.RequestFactory;
import request.ValueMapper;

import format.NumberFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import app.community.editor.ClickDispatcher;

import app.observer.ObserverAdapter;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import lottery.BallRowView;
import lottery.LotteryBinder;
import lottery.LotteryCard;
import lottery.LotteryClickListener;
import lottery.LotteryType;

import kotlin.LazyKt;

public final class LotteryHomeActivity extends BaseActivity {
    /**
     * Lazy set of lottery codes. getEnabledLotteries keeps only catalogue entries whose code is in
     * it, so it decides both which cards appear and which types are requested.
     */
    public final Lazy enabledCodes;
    /**
     * Root chart JSON, grouped by category key and then by lottery key. It stays null until
     * fetchTrend parses the cached string, and a failed parse leaves it null so the next
     * fetchTrend tries again.
     */
    public JSONObject chartData;
    /**
     * Set just before a request is sent. While true, fetchTrend returns early and placeholder
     * cards show the reading message instead of the no-data message.
     */
    public boolean loading;
    /**
     * Set by onReady. From then on every onResume starts a fetch, and no shown code clears it.
     */
    public boolean pendingReload;
    public final Lazy page$delegate = LazyKt.lazy(new LotteryBinder(this, 0));
    /**
     * Fixed catalogue built by joining two lists with plus: eight national lotteries, then
     * eighteen regional ones. This order is the card order. The first two constructor arguments
     * differ only for pls and plw, and the second one is what parseNumbers receives as the format
     * code. kl8 passes ranges 1..10 and 11..20 in place of short index lists.
     */
    public final ArrayList allLotteries = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(new LotteryType[]{new LotteryType("dlt", "dlt", "大乐透", "体彩", "前区5个 + 后区2个", "每周一、三、六开奖", "#2563EB", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), CollectionsKt.listOf(new Integer[]{6, 7})), new LotteryType("pls", "pl3", "排列三", "体彩", "三位数字", "每日开奖", "#10B981", CollectionsKt.listOf(new Integer[]{1, 2, 3}), EmptyList.INSTANCE), new LotteryType("plw", "pl5", "排列五", "体彩", "五位数字", "每日开奖", "#0EA5E9", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("qxc", "qxc", "七星彩", "体彩", "七位数字", "每周二、五、日开奖", "#7C3AED", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6}), CollectionsKt.listOf(7)), new LotteryType("ssq", "ssq", "双色球", "福彩", "红球6个 + 蓝球1个", "每周二、四、日开奖", "#EF4444", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6}), CollectionsKt.listOf(7)), new LotteryType("fc3d", "fc3d", "福彩3D", "福彩", "三位数字", "每日开奖", "#F97316", CollectionsKt.listOf(new Integer[]{1, 2, 3}), EmptyList.INSTANCE), new LotteryType("qlc", "qlc", "七乐彩", "福彩", "七位基本号 + 特别号", "每周一、三、五开奖", "#DB2777", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), CollectionsKt.listOf(8)), new LotteryType("kl8", "kl8", "快乐8", "福彩", "20个开奖号码", "每日开奖", "#0891B2", CollectionsKt.toList(new IntRange(1, 10)), CollectionsKt.toList(new IntRange(11, 20)))}), CollectionsKt.listOf(new LotteryType[]{new LotteryType("fj22x5", "fj22x5", "福建22选5", "体彩", "22选5", "每日开奖", "#2563EB", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("fj31x7", "fj31x7", "福建31选7", "体彩", "31选7", "每日开奖", "#1D4ED8", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), EmptyList.INSTANCE), new LotteryType("fj36x7", "fj36x7", "福建36选7", "体彩", "36选7", "每周二、四、六开奖", "#0EA5E9", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), EmptyList.INSTANCE), new LotteryType("hlj6j1", "hlj6j1", "黑龙江6+1", "体彩", "6个基本号 + 1个特别号", "每周二、五开奖", "#06B6D4", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6}), CollectionsKt.listOf(7)), new LotteryType("hn4j1", "hn4j1", "海南4+1", "体彩", "4个基本号 + 1个特别号", "每周二、五、日开奖", "#14B8A6", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4}), CollectionsKt.listOf(5)), new LotteryType("js7ws", "js7ws", "江苏7位数", "体彩", "七位数字", "每周二、四、五、日开奖", "#10B981", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), EmptyList.INSTANCE), new LotteryType("zj20x5", "zj20x5", "浙江20选5", "体彩", "20选5", "每日开奖", "#65A30D", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("df6j1", "df6j1", "东方6+1", "福彩", "6个基本号 + 1个生肖码", "每周一、三、六开奖", "#EF4444", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6}), CollectionsKt.listOf(7)), new LotteryType("gxklsc", "gxklsc", "广西快乐双彩", "福彩", "7个基本号 + 1个特别号", "每日开奖", "#DC2626", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), CollectionsKt.listOf(8)), new LotteryType("hb20x5", "hb20x5", "河北20选5", "福彩", "20选5", "每日开奖", "#F97316", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("hbpl5", "hbpl5", "河北排列五", "福彩", "五位数字", "每周三、五、日开奖", "#EA580C", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("hbpl7", "hbpl7", "河北排列七", "福彩", "七位数字", "每周一、三、五开奖", "#DB2777", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), EmptyList.INSTANCE), new LotteryType("hd15x5", "hd15x5", "华东15选5", "福彩", "15选5", "每日开奖", "#BE185D", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("hlj22x5", "hlj22x5", "黑龙江22选5", "福彩", "22选5", "每日开奖", "#9333EA", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("hlj36x7", "hlj36x7", "黑龙江36选7", "福彩", "36选7", "每周一、三、六开奖", "#7C3AED", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7}), EmptyList.INSTANCE), new LotteryType("hljp62", "hljp62", "黑龙江P62", "福彩", "6个基本号 + 2个特别号", "每日开奖", "#6366F1", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6}), CollectionsKt.listOf(new Integer[]{7, 8})), new LotteryType("hn22x5", "hn22x5", "河南22选5", "福彩", "22选5", "每日开奖", "#4F46E5", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5}), EmptyList.INSTANCE), new LotteryType("shttcx4", "shttcx4", "上海天天彩选4", "福彩", "四位数字", "每日开奖", "#0891B2", CollectionsKt.listOf(new Integer[]{1, 2, 3, 4}), EmptyList.INSTANCE)}));
    public final Lazy binding$delegate;

    public LotteryHomeActivity() {
        // LazyKt.lazy runs the binder only on the first getValue, so capturing this during
        // construction does not touch views before the activity is set up.
        this.enabledCodes = LazyKt.lazy(new LotteryBinder(this, 1));
        this.binding$delegate = LazyKt.lazy(new LotteryBinder(this, 2));
    }

    // Collects the values stored under prefix1..prefix30, formatting numeric ones for the given lottery.
    public static ArrayList parseNumbers(JSONObject jSONObject, String prefix, String formatCode) {
        // Closed range, so keys prefix1 through prefix30 are probed and any higher index is
        // ignored.
        IntProgression indexRange = new IntRange(1, 30);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = indexRange.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            String key = prefix + ((IntProgressionIterator) iterator).nextInt();
            boolean has = jSONObject.has(key);
            String value = null;
            // Absent keys and JSON nulls add nothing, so gaps such as b1, b3 with no b2 still give
            // a compact list.
            if (has && !jSONObject.isNull(key)) {
                Object objOpt = jSONObject.opt(key);
                if (objOpt != null) {
                    String raw = objOpt.toString();
                    // Blank strings and the literal text "null" are dropped as well, since
                    // toString of some values can give those.
                    if (raw != null && !StringsKt.isBlank(raw) && !raw.equals("null")) {
                        // Numeric text is parsed as a double and truncated by intValue, e.g. "07"
                        // becomes 7 and "3.9" becomes 3. The formatter then gets that int with the
                        // format code. If it returns null the raw text is kept, and non-numeric
                        // text is kept unchanged.
                        Number number = StringsKt.toDoubleOrNull(raw);
                        if (number != null) {
                            value = NumberFormatter.format(number.intValue(), formatCode);
                            if (value == null) {
                                value = raw;
                            }
                        } else {
                            value = raw;
                        }
                    }
                }
            }
            if (value != null) {
                arrayList.add(value);
            }
        }
        return arrayList;
    }

    public static GradientDrawable roundedBackground(LotteryHomeActivity lotteryHomeActivity, String str) {
        // Throws at once if the activity is null, because dp needs its resources.
        lotteryHomeActivity.getClass();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // parseColor throws IllegalArgumentException for a malformed colour string. Every caller
        // here passes a literal or a catalogue colour.
        gradientDrawable.setColor(Color.parseColor(str));
        gradientDrawable.setCornerRadius(lotteryHomeActivity.dp(8));
        return gradientDrawable;
    }

    /**
     * Builds a small blue-on-light-blue button whose click runs action through
     * DelegatingClickListener. The default size is 74x32dp for the number-lookup label and 58x32dp
     * otherwise. A caller that passes its own params to addView replaces this size.
     */
    public final TextView createActionButton(String str, Function0 action) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(12.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#2563EB"));
        textView.setBackground(roundedBackground(this, "#EFF6FF"));
        textView.setOnClickListener(new DelegatingClickListener(13, action));
        textView.setLayoutParams(new LinearLayout.LayoutParams(dp(str.equals("号码查询") ? 74 : 58), dp(32)));
        return textView;
    }

    public final int dp(int i) {
        // Adds 0.5 before truncating, which rounds positive values to the nearest pixel. For
        // example, density 1.5 and 5dp give 7.5 + 0.5 = 8.
        return (int) ((getResources().getDisplayMetrics().density * i) + 0.5f);
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        // Fails fast if the binding returns no root view.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final LotteryHomeBinding getBinding() {
        return (LotteryHomeBinding) this.binding$delegate.getValue();
    }

    /**
     * Keeps catalogue order, and the enabled set is resolved only on its first use.
     */
    public final ArrayList getEnabledLotteries() {
        ArrayList arrayList = this.allLotteries;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Set) this.enabledCodes.getValue()).contains(((LotteryType) next).code)) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    // Loads the cached chart data once, then requests fresh trend data for the enabled lotteries.
    public final void fetchTrend() {
        if (this.loading) {
            return;
        }
        // The cached copy is read only while chartData is null, so after one successful parse it
        // is never read again.
        if (this.chartData == null) {
            Object result;
            try {
                String cached = PrefsStore.getString("CHART_DATA");
                result = new JSONObject(cached);
            } catch (Throwable th) {
                // Any Throwable, such as a missing or malformed cached string, becomes a failure
                // result and is not rethrown.
                result = kotlin.ResultKt.createFailure(th);
            }
            this.chartData = (JSONObject) (result instanceof Result.Failure ? null : result);
            // Redraws right away so cached numbers show before the network replies. loading is
            // still false here, so empty cards show the no-data text.
            renderLotteryCards();
        }
        // Set before the request, so any redraw until loading is cleared shows the reading message
        // on empty cards.
        this.loading = true;
        TreeMap treeMap = new TreeMap();
        // The mapped values of the enabled lotteries are joined with commas and no limit, then a
        // trailing comma is added. For example, three values a, b and c give "a,b,c,", and an
        // empty selection sends just ",".
        treeMap.put("type", CollectionsKt.joinToString(getEnabledLotteries(), ",", "", "", -1, "...", new ValueMapper(15)) + ",");
        getViewModel().getClass();
        LiveData liveData = RequestFactory.getSignedRequest("api/trend/trends/list", treeMap);
        DispatchCallback callback = new DispatchCallback(26, this);
        // LiveData delivers to the callback only while this activity's lifecycle is active and
        // drops the observer on destroy.
        liveData.observe(this, new ObserverAdapter(callback, 15));
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ScreenClickListener(10, this));
    }

    @Override
    public final void onFirstShow() {
        getBinding().titleView.setText("开奖数据");
        renderLotteryCards();
    }

    @Override
    public final void onReady() {
        // Marked before fetching, so every later resume refetches. If loading is still true at
        // that point, the resume call returns early.
        this.pendingReload = true;
        fetchTrend();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes that happen before onReady do not fetch.
        if (this.pendingReload) {
            fetchTrend();
        }
    }

    public final void renderLotteryCards() {
        // Removes all children first, so repeated calls rebuild the list rather than add duplicate
        // cards.
        getBinding().container.removeAllViews();
        ArrayList enabledLotteries = getEnabledLotteries();
        for (LotteryType lotteryType : (ArrayList<LotteryType>) enabledLotteries) {
            ViewGroup viewGroup = getBinding().container;
            // Maps the category string to the chart's group key. Any category other than the one
            // compared here goes to "fucai".
            String str = lotteryType.category.equals("体彩") ? "ticai" : "fucai";
            JSONObject jSONObject = this.chartData;
            String str2 = lotteryType.code;
            JSONObject jSONObjectOptJSONObject = null;
            if (jSONObject != null && (jSONObjectOptJSONObject = jSONObject.optJSONObject(str)) != null) {
                String key;
                // Only the eight national codes have camel-case chart keys, and every other code
                // is used as its own key. For example, ssq is in the second category, so it reads
                // chartData.fucai.shuangSeQiu.
                switch (str2) {
                    case "dlt":
                        key = "daLeTou";
                        break;
                    case "fc3d":
                        key = "fuCai3D";
                        break;
                    case "kl8":
                        key = "kuaiLe8";
                        break;
                    case "pls":
                        key = "paiLieSan";
                        break;
                    case "plw":
                        key = "paiLieWu";
                        break;
                    case "qlc":
                        key = "qiLeCai";
                        break;
                    case "qxc":
                        key = "qiXingCai";
                        break;
                    case "ssq":
                        key = "shuangSeQiu";
                        break;
                    default:
                        key = str2;
                        break;
                }
                jSONObjectOptJSONObject = jSONObjectOptJSONObject.optJSONObject(key);
            }
            LotteryCard lotteryCardBuildCard;
            buildCard:
            {
                // Front numbers come from the b keys, or from the n keys when there are no b
                // values. Back numbers come from the r keys. A draw card is built only when at
                // least one number was found.
                if (jSONObjectOptJSONObject != null) {
                    String formatCode = lotteryType.formatCode;
                    ArrayList front = parseNumbers(jSONObjectOptJSONObject, "b", formatCode);
                    if (front.isEmpty()) {
                        front = parseNumbers(jSONObjectOptJSONObject, "n", formatCode);
                    }
                    ArrayList back = parseNumbers(jSONObjectOptJSONObject, "r", formatCode);
                    if (!front.isEmpty() || !back.isEmpty()) {
                        String issue = jSONObjectOptJSONObject.optString("no");
                        // Shows only the last three characters of the issue, e.g. "1234567" gives
                        // "567". An issue shorter than three characters is kept whole.
                        String shortIssue = StringsKt.takeLast(issue, 3);
                        String time = jSONObjectOptJSONObject.optString("time");
                        // For a time of at least ten characters in the form YYYY-MM-DD...,
                        // characters 5 to 9 give "MM-DD". Shorter non-blank text is kept as is,
                        // and blank text gets placeholder wording.
                        if (time.length() >= 10) {
                            time = time.substring(5, 10);
                        } else if (StringsKt.isBlank(time)) {
                            time = "日期待补";
                        }
                        String title = "第" + shortIssue + "期 · " + time;
                        lotteryCardBuildCard = new LotteryCard(title, front, back);
                        break buildCard;
                    }
                }
                // Reached when chartData, the group, the lottery object or every number is
                // missing. The status text depends on loading and is joined to the lottery's
                // schedule with " · ".
                String placeholder = StringBuilders.builderOf(this.loading ? "正在读取开奖数据"
                        : "暂无开奖数据", " · ").append(lotteryType.schedule).toString();
                EmptyList emptyList = EmptyList.INSTANCE;
                lotteryCardBuildCard = new LotteryCard(placeholder, emptyList, emptyList);
            }
            // Each card is a vertical white rounded panel with 12dp padding and a 10dp gap above
            // it.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(dp(12), dp(12), dp(12), dp(12));
            linearLayout.setBackground(roundedBackground(this, "#FFFFFF"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = dp(10);
            linearLayout.setLayoutParams(layoutParams);
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(this);
            textView.setText(lotteryType.displayName);
            textView.setTextSize(16.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.parseColor("#111827"));
            linearLayout2.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // The first button keeps the size createActionButton gave it. The second is added with
            // explicit 58x32dp params and a 5dp left margin.
            linearLayout2.addView(createActionButton("号码查询", new LotteryClickListener(this, lotteryType, 0)));
            TextView textViewCreateActionButton = createActionButton("走势图", new LotteryClickListener(this, lotteryType, 1));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dp(58), dp(32));
            layoutParams2.leftMargin = dp(5);
            linearLayout2.addView(textViewCreateActionButton, layoutParams2);
            linearLayout.addView(linearLayout2);
            TextView textView2 = new TextView(this);
            textView2.setText(lotteryCardBuildCard.title);
            textView2.setTextSize(12.0f);
            textView2.setTextColor(Color.parseColor("#64748B"));
            textView2.setPadding(0, dp(6), 0, dp(8));
            linearLayout.addView(textView2);
            // dlt uses blue for front balls and amber for back balls. Every other lottery uses its
            // catalogue colour for the front and blue for the back.
            Integer numValueOf = Integer.valueOf(Color.parseColor(str2.equals("dlt") ? "#2563EB" : lotteryType.color));
            Integer numValueOf2 = Integer.valueOf(Color.parseColor(str2.equals("dlt") ? "#F59E0B" : "#2563EB"));
            Iterable<String> iterable = lotteryCardBuildCard.front;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String str3 : iterable) {
                arrayList.add(new Pair(str3, numValueOf));
            }
            Iterable<String> iterable2 = lotteryCardBuildCard.back;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator<String> it = iterable2.iterator();
            while (it.hasNext()) {
                arrayList2.add(new Pair(it.next(), numValueOf2));
            }
            // Front pairs come before back pairs, and each pair carries its colour. BallRowView's
            // third argument is true only for kl8.
            ArrayList balls = (ArrayList) CollectionsKt.plus(arrayList, arrayList2);
            linearLayout.addView(new BallRowView(this, balls, str2.equals("kl8")));
            // The whole card is clickable as well as its two buttons.
            linearLayout.setOnClickListener(new ClickDispatcher(this, 5, lotteryType));
            viewGroup.addView(linearLayout);
        }
        // Runs after the loop. With an empty selection the container holds only this centred
        // message.
        if (enabledLotteries.isEmpty()) {
            ViewGroup viewGroup2 = getBinding().container;
            TextView textView3 = new TextView(this);
            textView3.setText("本店暂未选择要展示的开奖彩种");
            textView3.setTextSize(14.0f);
            textView3.setGravity(Gravity.CENTER);
            textView3.setTextColor(Color.parseColor("#64748B"));
            textView3.setPadding(dp(12), dp(36), dp(12), dp(36));
            viewGroup2.addView(textView3);
        }
    }

    @Override
    public final View getStatusBarView() {
        // Gives the base activity the binding's status bar view.
        return getBinding().statusBar;
    }
}
