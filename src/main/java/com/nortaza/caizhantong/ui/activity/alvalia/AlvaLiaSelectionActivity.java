/*
 * Drives a match-betting calculator screen whose body depends on calcMode. The "calculator" mode
 * lists the selected matches and bet settings, "split" pages through optimized bet lines with a
 * multiplier stepper on each, and "plans" lists the plans stored for the current play type.
 * refresh snapshots the selections, config and stored multipliers, clears result, redraws, and
 * hands the work to a single-thread executor tagged with a new sequence number. renderContent
 * rebuilds the whole scroll body from calcMode, result and pageIndex, so switching mode or page
 * needs only a redraw, while a multiplier change needs a refresh. calcMode and pageIndex are kept
 * across recreation through the saved-instance bundle.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import account.AccountUtils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.BaseActivity;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.Pair;

import app.constraint.DialogBuilder;


import kotlin.jvm.functions.Function0;

import app.launch.ChoiceUtil;

import lottery.LotteryTypeParser;

import app.alvalia.ActivityCallbackAction;
import app.alvalia.BetLine;
import app.alvalia.ChainedAction;
import app.alvalia.Leg;
import app.alvalia.OptimizationResult;
import app.alvalia.ParlayBonusCalculator;
import app.alvalia.PlayType;
import app.alvalia.MatchChoice;
import app.alvalia.SelectionActionListener;
import app.alvalia.SelectionStepAction;
import app.alvalia.SportsBetSplitTask;
import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaMatchSelection;
import app.alvalia.AlvaLiaPlanStore;
import app.alvalia.AlvaLiaSelectionAction;
import app.alvalia.AlvaLiaSelectionClickListener;
import app.alvalia.AlvaLiaViewFactory;

import app.store.ActionTask;
import app.store.FunctionDispatcher;
import app.store.StoreBrandContext;


import app.style.ViewStyler;


import app.trend.view.DelegatingClickListener;

import app.util.ToastHelper;
import app.util.WatermarkRenderer;

import com.bumptech.glide.d_2;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import kotlin.LazyKt;

public final class AlvaLiaSelectionActivity extends BaseActivity {
    /**
     * Zero-based page of bet lines in split mode. renderContent writes the bounded value back
     * here, and it is saved as "calc_page".
     */
    public int pageIndex;

    /**
     * Raised by each refresh and by onDestroy. refresh passes the new value to its task, so only
     * the newest calculation carries the current number.
     */
    public int requestSeq;

    /**
     * Stays false until onFirstShow, so onResume does not recalculate before the first show. From
     * then on every resume starts a refresh.
     */
    public boolean pendingRefresh;

    /**
     * Null while a calculation is pending. renderContent then shows a placeholder instead of
     * totals and hides the split-mode line list.
     */
    public OptimizationResult result;

    public final Lazy planHolder;

    public PlayType sportType;

    /**
     * Holds "calculator", "split" or "plans". "split" is allowed only while canUseAdvanced holds,
     * and onViewReady and renderContent fall back to "calculator" otherwise.
     */
    public String calcMode;

    /**
     * A single worker runs the calculation tasks one at a time, in the order refresh submits them.
     */
    public final ExecutorService executor;

    public final Lazy accentHolder;

    public final Lazy pageHolder;

    public final Lazy rootHolder;

    public final Lazy contentHolder;

    public final Lazy titleHolder;

    /**
     * Each lazy holder gets its own AlvaLiaViewFactory index, and nothing is built until the first
     * getValue. Every later access returns that same instance, so the header, title and content
     * views are created once and reused by every redraw.
     */
    public AlvaLiaSelectionActivity() {
        planHolder = LazyKt.lazy(new AlvaLiaViewFactory(this, 0));
        sportType = PlayType.FOOTBALL;
        calcMode = "calculator";
        executor = Executors.newSingleThreadExecutor();
        accentHolder = LazyKt.lazy(new AlvaLiaViewFactory(this, 1));
        pageHolder = LazyKt.lazy(new AlvaLiaViewFactory(this, 2));
        rootHolder = LazyKt.lazy(new AlvaLiaViewFactory(this, 3));
        contentHolder = LazyKt.lazy(new AlvaLiaViewFactory(this, 4));
        titleHolder = LazyKt.lazy(new AlvaLiaViewFactory(this, 5));
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.pageHolder.getValue();
    }

    @Override
    public final View getContentView() {
        return (LinearLayout) this.rootHolder.getValue();
    }

    @Override
    public final void onViewReady() {
        // A missing or unrecognised "extra_tab" gives a null parse result, which falls back to
        // football.
        String tabExtra = getIntent().getStringExtra("extra_tab");
        PlayType parsedType = LotteryTypeParser.parse(tabExtra);
        this.sportType = parsedType == null ? PlayType.FOOTBALL : parsedType;
        StoreBrandContext storeBrandContext = getCurrentPlan();
        String storeId;
        if (storeBrandContext != null) {
            storeId = storeBrandContext.slug;
        } else {
            storeId = null;
        }
        // The calculator scope is keyed by the plan's slug, or by an empty string when there is no
        // plan. It is set before any mode check, so later calculator reads use this scope.
        AlvaLiaCalculator.updateScope(storeId == null ? "" : storeId);
        // Without the merchant edition only the image preview is offered
        if (!AlvaLiaPlanStore.isMerchantEdition()) {
            ChoiceUtil.openImagePreview(this, this.sportType, getCurrentPlan());
            finish();
            return;
        }
        // A "split" mode restored from the bundle is dropped here when advanced features are
        // unavailable, for example after the user logs out.
        if ("split".equals(this.calcMode) && !canUseAdvanced()) {
            this.calcMode = "calculator";
        }
        ((LinearLayout) this.rootHolder.getValue()).addView((View) this.pageHolder.getValue());
        // Header bar in the accent colour: a back arrow of fixed 52dp width, the title stretched
        // by weight 1, and an 82dp button on the right.
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setBackgroundColor(accentColor());
        // Mask 4 does not have bit 2 set, so the given size 32 is kept and the arrow is drawn
        // large and not bold.
        TextView textViewName = createText$default(this, "‹", 32, 4);
        textViewName.setTextColor(-1);
        textViewName.setGravity(Gravity.CENTER);
        textViewName.setContentDescription("返回");
        textViewName.setOnClickListener(new AlvaLiaSelectionClickListener(this, 0));
        linearLayout2.addView(textViewName, new LinearLayout.LayoutParams(dp(52), dp(50)));
        linearLayout2.addView((TextView) this.titleHolder.getValue(), new LinearLayout.LayoutParams(0, dp(50), 1.0f));
        TextView view2 = createText("本页方案", 13, true);
        view2.setTextColor(-1);
        view2.setGravity(Gravity.CENTER);
        view2.setPadding(dp(10), 0, dp(12), 0);
        view2.setOnClickListener(new AlvaLiaSelectionClickListener(this, 1));
        linearLayout2.addView(view2, new LinearLayout.LayoutParams(dp(82), dp(50)));
        ((LinearLayout) this.rootHolder.getValue()).addView(linearLayout2);
        // The scroll view gets height 0 with weight 1, so it fills whatever the status bar view
        // and the header leave. fillViewport stretches short content to that height.
        ViewGroup rootLayout = (LinearLayout) this.rootHolder.getValue();
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setClipToPadding(false);
        scrollView.addView(getContentLayout());
        rootLayout.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // Loading placeholder. Mask 6 has bit 2 set, so the passed size 0 is replaced by 14. The
        // first renderContent removes it along with every other child.
        getContentLayout().addView(createText$default(this, "正在加载本页方案…", 0, 6));
    }

    @Override
    public final void onFirstShow() {
        // Setting the flag before calling refresh makes every later onResume recalculate too,
        // picking up changes made on other screens.
        this.pendingRefresh = true;
        refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingRefresh) {
            refresh();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the mode and page are saved. Selections and results are rebuilt from the calculator
        // and plan store through refresh.
        outState.putString("calc_mode", this.calcMode);
        outState.putInt("calc_page", this.pageIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String string;
        // A missing bundle or a missing "calc_mode" key both start in calculator mode, and the
        // page defaults to 0.
        if (savedInstanceState == null || (string = savedInstanceState.getString("calc_mode")) == null) {
            string = "calculator";
        }
        this.calcMode = string;
        this.pageIndex = savedInstanceState != null ? savedInstanceState.getInt("calc_page") : 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Invalidates results of calculations still running
        this.requestSeq++;
        // shutdownNow interrupts a running task and discards queued ones. Any result arriving
        // afterwards already carries an outdated sequence number.
        this.executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back from "split" or "plans" returns to the calculator with a redraw only, and only the
        // calculator mode closes the screen.
        if (!"calculator".equals(this.calcMode)) {
            this.calcMode = "calculator";
            renderContent();
            return;
        }
        finish();
    }

    public final StoreBrandContext getCurrentPlan() {
        return (StoreBrandContext) this.planHolder.getValue();
    }

    public final boolean canUseAdvanced() {
        if (AlvaLiaPlanStore.isMerchantEdition()) {
            // Advanced features need all three: the merchant edition, a logged-in account and a
            // non-null current plan.
            if (AccountUtils.checkLoginState() && getCurrentPlan() != null) {
                return true;
            }
        }
        return false;
    }

    public final int accentColor() {
        return ((Number) this.accentHolder.getValue()).intValue();
    }

    public final void refresh() {
        // Pre-increment, so the first refresh uses 1. loadGeneration is set to the same number so
        // a delivered result can be matched against it.
        int seq = ++this.requestSeq;
        this.loadGeneration = seq;
        this.result = null;
        AlvaLiaCalculator alvaLiaCalculator = AlvaLiaCalculator.instance;
        ArrayList listGroupsForTab = AlvaLiaCalculator.groupsForTab(this.sportType);
        AlvaLiaBetConfig alvaLiaBetConfigBuildConfig = alvaLiaCalculator.buildConfig(this.sportType);
        Map multipliers;
        // Stored per-line multipliers feed the calculation only when advanced features are on, so
        // other users always get an empty map.
        if (canUseAdvanced()) {
            multipliers = AlvaLiaPlanStore.loadMultipliers(this.sportType);
        } else {
            multipliers = MapsKt.emptyMap();
        }
        // Redrawing before submitting shows "正在计算方案…", because result was just cleared.
        renderContent();
        // The groups, config and multipliers are read here on the UI thread and handed to the
        // worker, so the task works on this snapshot.
        SportsBetSplitTask task = new SportsBetSplitTask(this, listGroupsForTab, alvaLiaBetConfigBuildConfig, multipliers, seq);
        this.executor.execute(task);
    }

    public final void renderContent() {
        // Every call rebuilds the content from scratch, so views from the previous mode or page
        // never linger.
        getContentLayout().removeAllViews();
        TextView titleView = (TextView) this.titleHolder.getValue();
        String mode = this.calcMode;
        // The title follows the mode, and any mode other than "split" or "plans" gets the
        // calculator title.
        titleView.setText("split".equals(mode) ? "优化拆分" : "plans".equals(mode) ? "本页赛事方案" : "赛事计算器");
        if ("plans".equals(this.calcMode)) {
            ArrayList listLoadPlans = AlvaLiaPlanStore.loadPlans(this.sportType);
            getContentLayout().addView(createHint("本彩种共" + listLoadPlans.size() + "个本页方案，退出赛事页面后自动清空，不上传。"));
            if (listLoadPlans.isEmpty()) {
                getContentLayout().addView(createHint("还没有暂存的本页赛事方案"));
            }
            // Plan cards use createCard(false), so they carry no watermark. Each one offers
            // restore and delete actions bound to its own JSONObject.
            for (JSONObject jSONObject : (ArrayList<JSONObject>) listLoadPlans) {
                ViewGroup viewGroupCreateCard = createCard(false);
                String strOptString = jSONObject.optString("title");
                viewGroupCreateCard.addView(createText(strOptString, 16, true));
                // A plan without "savedAt" yields 0 from optLong, which formats as the epoch time
                // in the device's time zone.
                String savedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new Date(jSONObject.optLong("savedAt")));
                viewGroupCreateCard.addView(createHint(savedAt));
                viewGroupCreateCard.addView(createOptionButton("恢复编辑", false, new AlvaLiaSelectionAction(this, jSONObject, 0)));
                viewGroupCreateCard.addView(createOptionButton("删除", false, new AlvaLiaSelectionAction(this, jSONObject, 1)));
                getContentLayout().addView(viewGroupCreateCard);
            }
        } else {
            // Switching to "split" while not entitled falls back to the calculator with a toast,
            // instead of showing an empty split page.
            if ("split".equals(this.calcMode) && !canUseAdvanced()) {
                this.calcMode = "calculator";
                ToastHelper.show("分单拆单仅供商家版使用");
            }
            AlvaLiaCalculator alvaLiaCalculator = AlvaLiaCalculator.instance;
            ArrayList listGroupsForTab = AlvaLiaCalculator.groupsForTab(this.sportType);
            AlvaLiaBetConfig alvaLiaBetConfigBuildConfig = alvaLiaCalculator.buildConfig(this.sportType);
            if ("calculator".equals(this.calcMode)) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (PlayType playType : PlayType.values()) {
                    int ordinal = playType.ordinal();
                    // The button label follows the ordinal: 0 is "竞彩足球", 1 is "竞彩篮球", and any
                    // other ordinal is "北单". The tab equal to sportType is drawn as selected.
                    linearLayout.addView(createOptionButton(ordinal != 0 ? ordinal != 1 ? "北单" : "竞彩篮球"
                            : "竞彩足球", playType == this.sportType, new ActionTask(this, 3, playType)),
                            new LinearLayout.LayoutParams(0, dp(46), 1.0f));
                }
                getContentLayout().addView(linearLayout);
                getContentLayout().addView(createHint("仅供方案试算，非出票结果。奖金仅为预测，以实际开奖为准。"));
                LinearLayout linearLayout2 = new LinearLayout(this);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                // Three equal-width setting buttons show the parlay type, the fold followed by
                // "倍", and the banker count built through ViewStyler.prefixCount with the prefix
                // "设胆 ".
                linearLayout2.addView(createOptionButton(alvaLiaBetConfigBuildConfig.parlayType, false, new AlvaLiaViewFactory(this, 14)),
                        new LinearLayout.LayoutParams(0, dp(48), 1.0f));
                linearLayout2.addView(createOptionButton(new StringBuilder().append(alvaLiaBetConfigBuildConfig.fold).append("倍").toString(), false, new AlvaLiaViewFactory(this, 15)),
                        new LinearLayout.LayoutParams(0, dp(48), 1.0f));
                linearLayout2.addView(createOptionButton(ViewStyler.prefixCount(alvaLiaBetConfigBuildConfig.danMatchIds.size(), "设胆 "), false, new AlvaLiaViewFactory(this, 16)),
                        new LinearLayout.LayoutParams(0, dp(48), 1.0f));
                getContentLayout().addView(linearLayout2);
            }
            // The summary card uses a local copy of result, so the totals and the split list below
            // it read the same value.
            OptimizationResult optimizationResult = this.result;
            ViewGroup viewGroupCreateCard2 = createCard(true);
            if (optimizationResult == null) {
                viewGroupCreateCard2.addView(createHint("正在计算方案…"));
            } else {
                String strFormatMoney = formatMoney(optimizationResult.amountFen);
                viewGroupCreateCard2.addView(createText(optimizationResult.betCount + "注 · 方案金额 " + strFormatMoney, 20, true));
                TextView textViewCreateText = createText("整单理论最高奖金 " + formatMoney(optimizationResult.maximumFen), 17, true);
                textViewCreateText.setTextColor(accentColor());
                viewGroupCreateCard2.addView(textViewCreateText);
                // The hint shows the first non-blank of error and note, and the fixed tax
                // disclaimer when both are blank.
                String str = optimizationResult.error;
                if (StringsKt.isBlank(str)) {
                    str = optimizationResult.note;
                    if (StringsKt.isBlank(str)) {
                        str = "未扣税，奖金不是盈利；未命中可能为0。";
                    }
                }
                viewGroupCreateCard2.addView(createHint(str));
            }
            getContentLayout().addView(viewGroupCreateCard2);
            if ("split".equals(this.calcMode)) {
                if (canUseAdvanced()) {
                    ArrayList matches = AlvaLiaCalculator.groupsForTab(this.sportType);
                    // Counts matches whose selections span more than one play type
                    int mixedCount;
                    // Builds each match's list of play codes and counts the match as mixed when
                    // more than one distinct code remains. For example, two football options of
                    // one play type count 0, and one option each from two play types count 1.
                    if (matches.isEmpty()) {
                        mixedCount = 0;
                    } else {
                        mixedCount = 0;
                        for (AlvaLiaMatchSelection alvaLiaMatchSelection2 : (ArrayList<AlvaLiaMatchSelection>) matches) {
                            Iterable options = alvaLiaMatchSelection2.selectedOptions;
                            ArrayList playTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                            for (MatchChoice selectedOption2 : (Iterable<MatchChoice>) options) {
                                playTypes.add(ParlayBonusCalculator.toPlayCode(selectedOption2));
                            }
                            // The `++mixedCount < 0` test only trips if the count wraps past
                            // Integer.MAX_VALUE.
                            if (CollectionsKt.distinct(playTypes).size() > 1 && ++mixedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    getContentLayout().addView(createText("同场多玩法自动拆分", 16, true));
                    getContentLayout().addView(createHint(matches.size() + "场比赛，其中" + mixedCount
                            + "场混选多种玩法。每条组合中同场只取一个选项，不会把同场不同玩法当成多场串关。已选结果全部参与展开，不因切换玩法而删除。"));
                    getContentLayout().addView(createHint("每组是计算组合，不等于实体彩票张数。0倍表示暂时排除，可加倍恢复。每页30组。"));
                    // The line list and its actions appear only for a result without an error that
                    // has at least one line. In that case pageCount is at least 1, so the range 0
                    // to pageCount - 1 passed to coerceIn is never inverted.
                    if (optimizationResult != null && StringsKt.isBlank(optimizationResult.error)) {
                        List lines = optimizationResult.lines;
                        if (!lines.isEmpty()) {
                            addRow(createOptionButton("预算内均衡分配", false, new SelectionActionListener(this, optimizationResult, 0)),
                                    createOptionButton("恢复统一倍数", false, new AlvaLiaViewFactory(this, 8)));
                            addRow(createOptionButton("暂存本页方案", false, new AlvaLiaViewFactory(this, 10)),
                                    createOptionButton("保存本页拆单图片", false, new SelectionActionListener(this, optimizationResult, 1)));
                            // 30 bet lines per page
                            int pageCount = (lines.size() + 29) / 30;
                            // The value from d_2.coerceIn is written back into pageIndex before it is
                            // used for the drop offset. The numbering and the page label below
                            // therefore use the same page that is shown here.
                            Iterator it4 = CollectionsKt.take(CollectionsKt.drop(lines, (this.pageIndex = d_2.coerceIn(this.pageIndex, 0, pageCount - 1)) * 30), 30).iterator();
                            int i8 = 0;
                            while (it4.hasNext()) {
                                Object next2 = it4.next();
                                int i9 = i8 + 1;
                                // A negative index can only come from int overflow of the position
                                // counter.
                                if (i8 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                BetLine betLine = (BetLine) next2;
                                ViewGroup viewGroupCreateCard4 = createCard(true);
                                // Numbering runs across pages. On page index 2 the first card is 2
                                // × 30 + 0 + 1 = 61.
                                int groupNumber = this.pageIndex * 30 + i8 + 1;
                                int legCount = ((List) betLine.legs).size();
                                Object legs = betLine.legs;
                                // A line with one leg is labelled "单关". A line with n legs is
                                // labelled "n串1", for example "3串1".
                                viewGroupCreateCard4.addView(createText("第" + groupNumber + "组 · "
                                        + (legCount == 1 ? "单关" : ((List) legs).size() + "串1") + " · "
                                        + formatMoney(Long.valueOf(betLine.amountFen)), 15, true));
                                for (Leg leg : (Iterable<Leg>) legs) {
                                    // The match number is shown with the prefix removed by
                                    // stripNorthSinglePrefix, followed by the teams, the play, the
                                    // option and its odds.
                                    String matchNo = AlvaLiaCalculator.stripNorthSinglePrefix(leg.group.matchNo);
                                    AlvaLiaMatchSelection legMatch = leg.group;
                                    String homeTeam = legMatch.homeTeam;
                                    MatchChoice legOption = leg.option;
                                    String playName = legOption.playName;
                                    viewGroupCreateCard4.addView(createHint(matchNo + " " + homeTeam + " VS " + legMatch.awayTeam + "\n" + playName + " · " + legOption.optionName
                                            + " @" + legOption.odds));
                                }
                                viewGroupCreateCard4.addView(createText("命中时理论奖金 " + formatMoney(betLine.bonusFen), 14, true));
                                LinearLayout linearLayout3 = new LinearLayout(this);
                                linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
                                // The minus and plus buttons each pass this line to a
                                // SelectionStepAction. The multiplier shown between them is the
                                // line's current value.
                                linearLayout3.addView(createOptionButton("−", false, new SelectionStepAction(this, betLine, 0)),
                                        new LinearLayout.LayoutParams(0, dp(44), 1.0f));
                                TextView textViewCreateText = createText(new StringBuilder().append(betLine.multiplier).append("倍").toString(), 16, true);
                                textViewCreateText.setGravity(Gravity.CENTER);
                                linearLayout3.addView(textViewCreateText, new LinearLayout.LayoutParams(0, dp(44), 1.0f));
                                linearLayout3.addView(createOptionButton("＋", false, new SelectionStepAction(this, betLine, 1)),
                                        new LinearLayout.LayoutParams(0, dp(44), 1.0f));
                                viewGroupCreateCard4.addView(linearLayout3);
                                getContentLayout().addView(viewGroupCreateCard4);
                                i8 = i9;
                            }
                            // Paging controls appear only with two or more pages. Next receives
                            // pageCount, and the label is one-based, for example "第3 / 3页".
                            if (pageCount > 1) {
                                getContentLayout().addView(createHint("第" + (this.pageIndex + 1) + " / " + pageCount + "页"));
                                addRow(createOptionButton("上一页", false, new AlvaLiaViewFactory(this, 11)),
                                        createOptionButton("下一页", false, new ActivityCallbackAction(pageCount, 0, this)));
                                return;
                            }
                        }
                    }
                }
            } else {
                // Calculator and other non-split modes: actions to add matches and store the plan
                // come first.
                addRow(createOptionButton("继续选比赛", false, new AlvaLiaViewFactory(this, 17)),
                        createOptionButton("暂存本页方案", false, new AlvaLiaViewFactory(this, 18)));
                // Entitled users get the split and plans entries. Everyone else gets only the
                // selection-image action, which is given the current group list.
                if (canUseAdvanced()) {
                    addRow(createOptionButton("优化拆分", true, new AlvaLiaViewFactory(this, 19)),
                            createOptionButton("本页方案", false, new AlvaLiaViewFactory(this, 20)));
                } else {
                    getContentLayout().addView(createOptionButton("生成选择图", false, new ActionTask(listGroupsForTab, 4, this)));
                }
                if (listGroupsForTab.isEmpty()) {
                    getContentLayout().addView(createHint("还没有选择比赛，点击“继续选比赛”开始。"));
                }
                // One watermarked card per selected match, with its options grouped by play name
                // and a button to delete that match.
                for (AlvaLiaMatchSelection alvaLiaMatchSelection : (ArrayList<AlvaLiaMatchSelection>) listGroupsForTab) {
                    ViewGroup viewGroupCreateCard3 = createCard(true);
                    viewGroupCreateCard3.addView(createText(new StringBuilder(AlvaLiaCalculator.stripNorthSinglePrefix(alvaLiaMatchSelection.matchNo)).append(" ")
                            .append(alvaLiaMatchSelection.homeTeam).append(" VS ").append(alvaLiaMatchSelection.awayTeam).toString(),
                            15, true));
                    // Groups the selected options by play name
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    // LinkedHashMap keeps play names in the order they first appear among the
                    // selected options. Options under one play keep their original order.
                    Iterator iterator = alvaLiaMatchSelection.selectedOptions.iterator();
                    while (iterator.hasNext()) {
                        Object selectedOption = iterator.next();
                        String playName = ((MatchChoice) selectedOption).playName;
                        Object group = linkedHashMap.get(playName);
                        if (group == null) {
                            group = new ArrayList<>();
                            linkedHashMap.put(playName, group);
                        }
                        ((List) group).add(selectedOption);
                    }
                    // A limit of -1 for joinToString means no truncation, so every option in the
                    // group is listed, separated by "、".
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        viewGroupCreateCard3.addView(createHint((String) entry.getKey() + "："
                                + CollectionsKt.joinToString((List) entry.getValue(), "、", "", "", -1, "...", new FunctionDispatcher(8))));
                    }
                    viewGroupCreateCard3.addView(createOptionButton("删除本场", false, new ActionTask(alvaLiaMatchSelection, 5, this)));
                    getContentLayout().addView(viewGroupCreateCard3);
                }
                // The clear-all button is shown only when something is selected.
                if (!listGroupsForTab.isEmpty()) {
                    getContentLayout().addView(createOptionButton("清空当前选择", false, new AlvaLiaViewFactory(this, 9)));
                }
            }
        }
    }

    public final LinearLayout getContentLayout() {
        return (LinearLayout) this.contentHolder.getValue();
    }

    /**
     * Both buttons share the row equally at 48dp height and are appended to the bottom of the
     * content.
     */
    public final void addRow(TextView minus, TextView plus) {
        ViewGroup contentLayout = getContentLayout();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(minus, new LinearLayout.LayoutParams(0, dp(48), 1.0f));
        linearLayout.addView(plus, new LinearLayout.LayoutParams(0, dp(48), 1.0f));
        contentLayout.addView(linearLayout);
    }

    public final TextView createOptionButton(String text, boolean selected, Function0 action) {
        TextView textViewCreateText = createText(text, 14, true);
        textViewCreateText.setGravity(Gravity.CENTER);
        textViewCreateText.setMinHeight(dp(46));
        // A selected button is white text on an accent fill, and an unselected one is accent text
        // on a white fill. Both get the same light border.
        textViewCreateText.setTextColor(selected ? -1 : accentColor());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(selected ? accentColor() : -1);
        gradientDrawable.setCornerRadius(dp(8));
        gradientDrawable.setStroke(dp(1), Color.rgb(219, 227, 238));
        textViewCreateText.setBackground(gradientDrawable);
        textViewCreateText.setPadding(dp(8), dp(8), dp(8), dp(8));
        // Clicks go through a DelegatingClickListener built with 7 and the action, rather than the
        // action being called directly.
        textViewCreateText.setOnClickListener(new DelegatingClickListener(7, action));
        return textViewCreateText;
    }

    public final LinearLayout createCard(boolean drawWatermark) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(dp(14), dp(14), dp(14), dp(14));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-1);
        gradientDrawable.setCornerRadius(dp(8));
        gradientDrawable.setStroke(dp(1), Color.rgb(226, 232, 240));
        linearLayout.setBackground(gradientDrawable);
        // The watermark text is the current plan's name, or null when there is no plan.
        if (drawWatermark) {
            WatermarkRenderer watermarkRenderer = WatermarkRenderer.INSTANCE;
            StoreBrandContext storeBrandContext = getCurrentPlan();
            watermarkRenderer.applyWatermark(linearLayout, storeBrandContext != null ? storeBrandContext.name : null);
        }
        // Layout params are set on the card itself, so callers can add it without passing params.
        // Cards get 12dp of space above and 8dp below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dp(12);
        layoutParams.bottomMargin = dp(8);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public final TextView createHint(String text) {
        // Mask 4 leaves bit 2 clear, so the passed size 12 is used. Hints are never bold.
        TextView textViewCreateText = createText$default(this, text, 12, 4);
        textViewCreateText.setTextColor(Color.rgb(100, 116, 139));
        textViewCreateText.setLineSpacing(dp(3), 1.0f);
        return textViewCreateText;
    }

    public final void adjustMultiple(BetLine line, int delta) {
        // Without advanced features the stepper does nothing, so no multiplier is stored for
        // ordinary users.
        if (!canUseAdvanced()) {
            return;
        }
        PlayType playType = this.sportType;
        Map mapLoadMultipliers = AlvaLiaPlanStore.loadMultipliers(playType);
        // The new value is the line's current multiplier plus delta, passed through coerceIn with
        // 0 and 50000. For example, a line at 3 with a delta of -1 becomes 2. The split hint
        // describes 0 as a temporary exclusion.
        Integer multiple = d_2.coerceIn(line.multiplier + delta, 0, 50000);
        // MapsKt.plus returns a map in which this lineId's entry replaces any earlier one. The
        // refresh that follows recalculates with the saved map.
        AlvaLiaPlanStore.saveMultipliers(playType, MapsKt.plus(mapLoadMultipliers, new Pair(line.lineId, multiple)));
        refresh();
    }

    public final EditText createInput(String hint, boolean numberOnly) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setTextSize(16.0f);
        editText.setTextColor(Color.rgb(30, 41, 59));
        // 8194 is TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL, so decimals are
        // allowed. 1 is plain text.
        editText.setInputType(numberOnly ? 8194 : 1);
        editText.setSingleLine(true);
        // getTextCursorDrawable exists only from API 29, so older devices keep the default cursor
        // colour.
        if (Build.VERSION.SDK_INT >= 29) {
            Drawable textCursorDrawable = editText.getTextCursorDrawable();
            if (textCursorDrawable != null) {
                textCursorDrawable.setTint(accentColor());
            }
        }
        return editText;
    }

    public final void showSaveDialog() {
        // Storing a plan with no selected matches is refused with a toast before the dialog is
        // built.
        if (AlvaLiaCalculator.groupsForTab(this.sportType).isEmpty()) {
            ToastHelper.show("请先选择比赛");
            return;
        }
        TextView textViewCreateInput = createInput("方案名称", false);
        // The name is prefilled as "赛事方案 " followed by the current month, day and time, so the
        // user can save without typing.
        textViewCreateInput.setText("赛事方案 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.attach(this);
        dialogBuilder.setTitle("暂存本页方案");
        dialogBuilder.setMessage("仅在当前赛事页面流程内保留，退出后自动清空。");
        dialogBuilder.setView(textViewCreateInput);
        DialogBuilder.setNegativeButton(dialogBuilder, null, 3);
        // The save action receives the input view itself, so it reads the name as edited when the
        // button is pressed.
        dialogBuilder.setPositiveButton("暂存", new ActionTask(this, 6, textViewCreateInput));
        dialogBuilder.show();
    }

    public final void showConfirmDialog(String title, String message, Function0 action) {
        DialogBuilder dialogBuilder = new DialogBuilder();
        dialogBuilder.attach(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        DialogBuilder.setNegativeButton(dialogBuilder, null, 3);
        // The confirm button wraps the action in a ChainedAction, while the cancel button gets no
        // handler.
        dialogBuilder.setPositiveButton("确定", new ChainedAction(0, action));
        dialogBuilder.show();
    }

    public final TextView createText(String text, int size, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize((float) size);
        textView.setTextColor(Color.rgb(30, 41, 59));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Every text gets 6dp of vertical padding, so stacked texts in cards stay apart without
        // margins.
        textView.setPadding(0, dp(6), 0, dp(6));
        return textView;
    }

    // Bit 2 of mask selects the default text size of 14
    public static TextView createText$default(AlvaLiaSelectionActivity activity, String text, int size, int mask) {
        // Only bit 2 of the mask is tested, and bold is always false. For example, mask 6 turns
        // any size into 14, while mask 4 keeps the given size.
        return activity.createText(text, (mask & 2) != 0 ? 14 : size, false);
    }

    public final int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 3dp at density 2.75 is 8.25 + 0.5 = 8.75, which gives 8 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatMoney(Long cents) {
        // A null amount shows as a dash, so totals that are not yet known still render.
        if (cents == null) {
            return "—";
        }
        // Fen become yuan by moving the decimal point two places. For example, 12345 gives
        // "123.45元" and 200 gives "2.00元". setScale(2) needs no rounding because movePointLeft(2)
        // already leaves scale 2.
        return new BigDecimal(cents.longValue()).movePointLeft(2).setScale(2).toPlainString().concat("元");
    }

    /** Runs the action once storage may be written (it saves images). */
    public final void runAsync(app.base.PendingAction action) {
        // The action is passed as a method reference, so perform runs only when the base class
        // invokes the callback.
        requestStoragePermission(action::perform);
    }

    public final int getHeaderColor() {
        return accentColor();
    }

    public final void renderPage() {
        // Redraws from the current state without recalculating, for example after pageIndex
        // changes.
        renderContent();
    }


    /** The sequence number of the newest calculation (requestSeq); a result with another number is stale. */
    public int loadGeneration;

    /** The result delivered for loadGeneration; renderMatches shows it. */
    public lottery.MatchListResult matchResult;

    /** Shows the delivered result. */
    public final void renderMatches() {
        // Whatever was stored in matchResult must actually be an OptimizationResult, or this cast
        // throws ClassCastException. The redraw then shows its totals and lines.
        this.result = (OptimizationResult) this.matchResult;
        renderContent();
    }
}
