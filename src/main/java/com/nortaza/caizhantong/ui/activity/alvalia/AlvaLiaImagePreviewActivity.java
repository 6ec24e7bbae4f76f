/*
 * Builds a shareable preview page of the user's chosen matches and bets, mostly from views created
 * in code inside the bound layout. onReady reads the tab from the intent, pads the share bar for
 * system insets and calls renderPage. renderPage rebuilds the header, a plan summary card, a bonus
 * forecast block and one card per selected match from AlvaLiaCalculator data. The forecast runs as
 * a LotteryBackgroundTask on a single-thread executor: each render bumps requestSerial and cancels
 * the previous Future before submitting a new task, and onDestroy does the same before shutting
 * the executor down. Store branding, watermark names and the shop bitmap come from lazily created
 * values that every render reads.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import android.view.Gravity;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.base.BaseActivity;
import common.ViewStyler;
import databinding.OptimizationBinding;
import app.dispatch2.DispatchTask;
import lottery.LotteryTypeParser;
import app.alvalia.HandicapRules;
import app.alvalia.ImagePreviewClickListener;
import app.alvalia.LotteryBackgroundTask;
import app.alvalia.Model;
import app.alvalia.ParlayBonusCalculator;
import app.alvalia.PlayType;
import app.alvalia.PreviewLazyProvider;
import app.alvalia.MatchChoice;
import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.AlvaLiaBetSummary;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaMatchSelection;
import app.alvalia.AlvaLiaMatchSelectionSummary;
import app.alvalia.AlvaLiaParlayBreakdown;
import app.store.StoreBrandContext;
import app.util.InsetsPaddingListener;
import app.util.WatermarkRenderer;

import androidx.core.view.ViewCompat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The activity's state is the selected tab plus the bookkeeping for the one forecast task that may
 * be in flight; renderPage can run many times over its life and must leave no earlier task
 * current.
 */
public final class AlvaLiaImagePreviewActivity extends BaseActivity {

    /** Matches a signed handicap value such as "+1" or "-1.5". */
    public static final Regex HANDICAP_PATTERN = new Regex("\\s*[+-]\\d+(?:\\.\\d+)?");
    /**
     * Layout binding, created on the first getBinding call; every render and click listener goes
     * through it.
     */
    public final Lazy binding;
    /**
     * Runs forecast tasks one at a time in submission order; after shutdownNow in onDestroy,
     * further submits are rejected.
     */
    public final ExecutorService executor;
    public String footerText;
    /**
     * renderPage sets this false at the start of each rebuild and true just before the forecast
     * placeholder is drawn and the task submitted.
     */
    public boolean forecastLoading;
    public String headerText;
    public String noteText;
    /**
     * Future of the last submitted forecast task; it is cancelled with interruption on each new
     * render and on destroy, and stays null until the first non-empty render.
     */
    public Future pendingTask;

    /** Render generation counter, passed to the forecast task. */
    public int requestSerial;
    /**
     * Tab parsed from the intent's extra_tab; null means all tabs are combined, which changes how
     * selections, the option pool and the title are built.
     */
    public PlayType selectedTab;
    /**
     * Lazily resolved shop bitmap that may be null, in which case the shop image is hidden;
     * onDestroy recycles it.
     */
    public final Lazy shopImageBitmap;
    /**
     * Store branding, possibly null; null switches the header to placeholder texts and passes a
     * null name to the watermark calls.
     */
    public final Lazy store;
    /**
     * Tells the first onResume apart from later ones.
     */
    public boolean hasResumed;
    public boolean previewReady;

    /**
     * Only wires the lazies and the executor; nothing touches views or the intent until onReady.
     */
    public AlvaLiaImagePreviewActivity() {
        PreviewLazyProvider alvaLiaImagePreviewActivity = new PreviewLazyProvider(this, 1);
        this.store = LazyKt.lazy(alvaLiaImagePreviewActivity);
        PreviewLazyProvider alvaLiaImagePreviewActivity2 = new PreviewLazyProvider(this, 2);
        this.shopImageBitmap = LazyKt.lazy(alvaLiaImagePreviewActivity2);
        this.executor = Executors.newSingleThreadExecutor();
        this.headerText = "";
        this.footerText = "";
        this.noteText = "";
        PreviewLazyProvider alvaLiaImagePreviewActivity3 = new PreviewLazyProvider(this, 3);
        this.binding = LazyKt.lazy(alvaLiaImagePreviewActivity3);
    }

    /**
     * Builds a full-width text line for the bonus block: the flag picks the blue bold headline
     * style instead of the slate note style, and the last argument becomes the view's tag.
     */
    public static final TextView createTextView(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, String str, float f, boolean z, String str2) {
        TextView textView = new TextView(alvaLiaImagePreviewActivity);
        textView.setText(str);
        textView.setTextSize(f);
        textView.setTag(str2);
        textView.setTextColor(Color.parseColor(z ? "#1D4ED8" : "#475569"));
        if (z) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setPadding(0, alvaLiaImagePreviewActivity.dp(4), 0, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public final void onReady() {
        // The parsed tab may be null, which renderPage treats as "all tabs".
        String stringExtra = getIntent().getStringExtra("extra_tab");
        this.selectedTab = LotteryTypeParser.parse(stringExtra);
        View root = getBinding().shareBar;

        // The base share bar height is 62 dp rounded to pixels, for example 186 px at density 3.0;
        // it and the current bottom padding are both read before the listener is attached.
        int baseShareBarHeight = e.roundToInt(62 * root.getResources().getDisplayMetrics().density);
        int initialPadding = root.getPaddingBottom();

        // Keeps the share bar clear of the system insets
        InsetsPaddingListener paddingListener = new InsetsPaddingListener(initialPadding, baseShareBarHeight);
        ViewCompat.setOnApplyWindowInsetsListener(root, paddingListener);
        // requestApplyInsets forces a fresh dispatch, so the listener runs even if insets were
        // delivered before it was set.
        ViewCompat.requestApplyInsets(root);
        // The first render happens here, once the tab is known.
        renderPage();
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ImagePreviewClickListener(this, 0));
        getBinding().actionButton.setOnClickListener(new ImagePreviewClickListener(this, 1));
    }

    /**
     * Replaces the contents of the forecast block with the maximum-bonus line and a fixed notice;
     * while loading it is called with a placeholder Model that has no maximum, so the dash is
     * shown.
     */
    public final void renderBonus(LinearLayout container, Model result) {
        container.removeAllViews();
        Number maxBonus = result.maximumFen;
        String text;
        if (maxBonus != null) {
            long longValue = maxBonus.longValue();
            // The amount is held in cents
            text = ViewStyler.concat("￥", new BigDecimal(longValue).movePointLeft(2).setScale(2).toPlainString());
            if (text == null) {
                text = "—";
            }
        } else {
            text = "—";
        }
        // The headline reads 奖金：￥123.45, or 奖金：— when no maximum is known.
        container.addView(createTextView(this, "奖金：".concat(text), 13.0f, true, "forecast-maximum"));
        container.addView(createTextView(this, "奖金仅为预测，以实际开奖为准", 11.0f, false, "forecast-notice"));
    }

    /** Converts dp to pixels. */
    public final int dp(int i) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: dp(10) at
        // density 2.75 is 27.5 + 0.5, giving 28.
        return (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final OptimizationBinding getBinding() {
        return (OptimizationBinding) this.binding.getValue();
    }

    public final StoreBrandContext getStore() {
        return (StoreBrandContext) this.store.getValue();
    }

    /**
     * Rebuilds the whole page from current calculator state. It can be called repeatedly because
     * it clears listContainer first and retires the previous forecast task.
     */
    public final void renderPage() {
        // Bumping the serial before cancelling means a task from an earlier render holds a number
        // that no longer equals requestSerial, even if the cancel comes after that task has
        // finished its work.
        this.requestSerial++;
        Future future = this.pendingTask;
        if (future != null) {
            future.cancel(true);
        }
        this.forecastLoading = false;
        // Selections are read once here for the empty check and the match cards; the summary reads
        // them again below.
        List selectedItems = getSelectedItems();
        // The option pool holds one tab's options, or every tab's when no tab is set; it feeds
        // each config build and the match count below.
        ArrayList allTabOptions = this.selectedTab != null ? AlvaLiaCalculator.flattenTabOptions(this.selectedTab) : AlvaLiaCalculator.flattenAllTabOptions();
        AlvaLiaBetConfig configForTab = AlvaLiaCalculator.buildParlayConfig$default(AlvaLiaCalculator.instance, allTabOptions, this.selectedTab, 4);
        // The title-bar boxes show the parlay type and the multiple, each under a caption on its
        // own line.
        getBinding().parlayText.setText("过关方式\n".concat(configForTab.parlayType));
        getBinding().multipleText.setText("倍数\n" + configForTab.fold + "倍");
        // Clearing first keeps repeated renders from stacking duplicate cards.
        getBinding().listContainer.removeAllViews();
        TextView textView = getBinding().titleText;
        PlayType tab = this.selectedTab;
        String label;
        if (tab != null) {
            label = tab.label;
        } else {
            label = null;
        }
        if (label == null) {
            label = "";
        }
        // A blank or missing tab label falls back to 球赛, so a null tab gives 球赛自选记录.
        textView.setText(String.valueOf(StringsKt.isBlank(label) ? "球赛" : label) + "自选记录");
        TextView textView2 = getBinding().timeText;
        // The timestamp is taken at render time, so each rerender refreshes it.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        textView2.setText("生成于 ".concat(format));
        getBinding().tipView.setVisibility(View.GONE);
        StoreBrandContext storeBrandContext = getStore();
        // Both branches show storeHeader and hide defaultHeader; only the texts, avatar and shop
        // image differ.
        if (storeBrandContext != null) {
            getBinding().storeHeader.setVisibility(View.VISIBLE);
            getBinding().defaultHeader.setVisibility(View.GONE);
            getBinding().storeNameText.setText(storeBrandContext.name);
            getBinding().storeDescText.setText("本店专属 · " + storeBrandContext.domain);
            getBinding().storeDescText.setVisibility(View.VISIBLE);
            String avatarUrl = storeBrandContext.avatarUrl;
            if (StringsKt.isBlank(avatarUrl)) {
                getBinding().avatarImage.setVisibility(View.GONE);
                getBinding().avatarText.setVisibility(View.VISIBLE);
                // With no avatar URL, the avatar text is cut to its first two characters.
                getBinding().avatarText.setText(StringsKt.take(storeBrandContext.avatarText, 2));
            } else {
                getBinding().avatarText.setVisibility(View.GONE);
                getBinding().avatarImage.setVisibility(View.VISIBLE);
                e.loadImage(getBinding().avatarImage, avatarUrl, 2131558401);
            }
            // The first access resolves the lazy bitmap; a null result hides the shop image.
            Bitmap bitmap = (Bitmap) this.shopImageBitmap.getValue();
            if (bitmap != null) {
                getBinding().shopImage.setImageBitmap(bitmap);
                getBinding().shopImage.setVisibility(View.VISIBLE);
            } else {
                getBinding().shopImage.setVisibility(View.GONE);
            }
        } else {
            // Without store data the header shows a placeholder avatar character, name and status
            // text.
            getBinding().storeHeader.setVisibility(View.VISIBLE);
            getBinding().defaultHeader.setVisibility(View.GONE);
            getBinding().avatarImage.setVisibility(View.GONE);
            getBinding().avatarText.setVisibility(View.VISIBLE);
            getBinding().avatarText.setText("店");
            getBinding().shopImage.setVisibility(View.GONE);
            getBinding().storeNameText.setText("当前店铺");
            getBinding().storeDescText.setText("店铺资料正在同步");
            getBinding().storeDescText.setVisibility(View.VISIBLE);
        }
        WatermarkRenderer watermarkRenderer = WatermarkRenderer.INSTANCE;
        LinearLayout linearLayout = getBinding().headerContainer;
        StoreBrandContext storeBrandContext2 = getStore();
        // The header watermark uses the store name, or null when there is no store.
        watermarkRenderer.applyWatermarkOrBackground(linearLayout, storeBrandContext2 != null ? storeBrandContext2.name : null);
        // An empty selection returns early with only a placeholder line: no summary and no
        // forecast task, so forecastLoading stays false and pendingTask keeps the Future that was
        // just cancelled.
        if (selectedItems.isEmpty()) {
            LinearLayout linearLayout2 = getBinding().listContainer;
            TextView textView3 = new TextView(this);
            textView3.setText("暂无已选场次");
            textView3.setTextColor(textView3.getResources().getColor(2131035072, null));
            textView3.setTextSize(14.0f);
            textView3.setGravity(Gravity.CENTER);
            textView3.setPadding(0, dp(24), 0, dp(24));
            textView3.setBackgroundResource(2131165441);
            linearLayout2.addView((View) textView3);
            return;
        }
        LinearLayout linearLayout3 = getBinding().listContainer;
        StoreBrandContext storeBrandContext3 = getStore();
        // This runs while listContainer holds no cards yet; each match card gets its own
        // applyWatermark call before it is added.
        watermarkRenderer.applyWatermarkRecursive(linearLayout3, storeBrandContext3 != null ? storeBrandContext3.name : null);
        // The config is rebuilt from the same inputs as configForTab, and the banker ids below
        // come from a third build.
        AlvaLiaBetConfig configForTab2 = AlvaLiaCalculator.buildParlayConfig$default(AlvaLiaCalculator.instance, allTabOptions, this.selectedTab, 4);
        List selectedItems2 = getSelectedItems();
        AlvaLiaBetSummary summarizeParlays = AlvaLiaCalculator.computeBetSummary(selectedItems2, configForTab2);
        List parlayBreakdowns = AlvaLiaCalculator.computeParlayBreakdown(selectedItems2, configForTab2);
        // Counts distinct matches in the option pool, which may differ from the number of
        // selection groups.
        int uniqueMatches = AlvaLiaCalculator.countUniqueMatches(allTabOptions);
        Set danMatchIds = AlvaLiaCalculator.buildParlayConfig$default(AlvaLiaCalculator.instance, allTabOptions, this.selectedTab, 4).danMatchIds;
        Collection danMatchNos;
        // No banker ids means no banker line in the summary.
        if (danMatchIds.isEmpty()) {
            danMatchNos = EmptyList.INSTANCE;
        } else {
            Iterable summarizeMatches = AlvaLiaCalculator.summarizeMatches(allTabOptions);
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : summarizeMatches) {
                AlvaLiaMatchSelectionSummary alvaLiaMatchSelectionSummary = (AlvaLiaMatchSelectionSummary) obj;
                // A summary counts as a banker match when either its matchKey or its matchId is in
                // the set.
                if (danMatchIds.contains(alvaLiaMatchSelectionSummary.matchKey) || danMatchIds.contains(alvaLiaMatchSelectionSummary.matchId)) {
                    arrayList.add(obj);
                }
            }
            // Collects the match numbers of the banker matches in summary order.
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            danMatchNos = arrayList2;
            for (Object obj : arrayList) {
                arrayList2.add(((AlvaLiaMatchSelectionSummary) obj).matchNo);
            }
        }
        // Plan summary card: parlay type with match count and multiple, an optional banker line,
        // bet count with total amount, then per-parlay rows and the forecast block.
        LinearLayout container = new LinearLayout(this);
        container.setTag("plan-summary");
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(12), dp(10), dp(12), dp(10));
        container.setBackgroundResource(2131165435);
        LinearLayout.LayoutParams layoutParamsMatchWrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsMatchWrap.bottomMargin = dp(10);
        container.setLayoutParams(layoutParamsMatchWrap);
        LinearLayout container2 = new LinearLayout(this);
        container2.setOrientation(LinearLayout.HORIZONTAL);
        container2.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView4 = new TextView(this);
        textView4.setTag("plan-parlay-summary");
        textView4.setText("过关方式：".concat(configForTab2.parlayType));
        textView4.setTextColor(Color.parseColor("#1D4ED8"));
        textView4.setTextSize(12.0f);
        textView4.setTypeface(Typeface.DEFAULT_BOLD);
        // Zero width with weight 1 makes the left label take the remaining space and pushes the
        // right-hand text to the edge.
        textView4.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        container2.addView((View) textView4);
        TextView textView5 = new TextView(this);
        // For example, 3 matches at multiple 2 read 3场  2倍.
        textView5.setText(uniqueMatches + "场  " + configForTab2.fold + "倍");
        textView5.setTextColor(Color.parseColor("#2563EB"));
        textView5.setTextSize(12.0f);
        textView5.setTypeface(Typeface.DEFAULT_BOLD);
        container2.addView((View) textView5);
        container.addView((View) container2);
        if (!danMatchNos.isEmpty()) {
            TextView textView6 = new TextView(this);
            // A negative limit means no truncation; numbers are joined with 、, as in 胆：001、003.
            textView6.setText("胆：" + CollectionsKt.joinToString(danMatchNos, "、", "", "", -1, "...", null));
            textView6.setTextColor(Color.parseColor("#059669"));
            textView6.setTextSize(12.0f);
            textView6.setTypeface(Typeface.DEFAULT_BOLD);
            textView6.setPadding(0, dp(6), 0, 0);
            container.addView((View) textView6);
        }
        LinearLayout container3 = new LinearLayout(this);
        container3.setOrientation(LinearLayout.HORIZONTAL);
        container3.setGravity(Gravity.CENTER_VERTICAL);
        container3.setPadding(0, dp(6), 0, 0);
        TextView textView7 = new TextView(this);
        textView7.setTag("plan-bet-count");
        textView7.setText("注数：" + summarizeParlays.betCount + "注");
        textView7.setTextColor(Color.parseColor("#1D4ED8"));
        textView7.setTextSize(12.0f);
        textView7.setTypeface(Typeface.DEFAULT_BOLD);
        textView7.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        container3.addView((View) textView7);
        TextView textView8 = new TextView(this);
        textView8.setTag("plan-amount");
        textView8.setText("合计：￥" + summarizeParlays.amount);
        textView8.setTextColor(Color.parseColor("#DC2626"));
        textView8.setTextSize(12.0f);
        textView8.setTypeface(Typeface.DEFAULT_BOLD);
        textView8.setGravity(Gravity.END);
        container3.addView((View) textView8);
        container.addView((View) container3);
        // Per-parlay rows are added only when there are at least two breakdowns.
        if (parlayBreakdowns.size() > 1) {
            for (Object obj : parlayBreakdowns) {
                AlvaLiaParlayBreakdown alvaLiaParlayBreakdown = (AlvaLiaParlayBreakdown) obj;
                LinearLayout linearLayout4 = new LinearLayout(this);
                linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout4.setPadding(0, dp(6), 0, 0);
                TextView textView9 = new TextView(this);
                textView9.setText(alvaLiaParlayBreakdown.parlayType);
                textView9.setTextColor(Color.parseColor("#475569"));
                textView9.setTextSize(12.0f);
                textView9.setTypeface(Typeface.DEFAULT_BOLD);
                textView9.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                linearLayout4.addView((View) textView9);
                TextView textView10 = new TextView(this);
                textView10.setText(alvaLiaParlayBreakdown.betCount + "注 · ￥" + alvaLiaParlayBreakdown.amount);
                textView10.setTextColor(Color.parseColor("#1D4ED8"));
                textView10.setTextSize(12.0f);
                textView10.setTypeface(Typeface.DEFAULT_BOLD);
                textView10.setGravity(Gravity.END);
                linearLayout4.addView((View) textView10);
                container.addView((View) linearLayout4);
            }
        }
        // The summary card becomes the first child of listContainer; the match cards follow it.
        getBinding().listContainer.addView((View) container);
        // Snapshot for the background task: each selection is rebuilt with a fresh list from
        // toList, so the task's option lists are not the live ones.
        ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        for (Object obj : selectedItems) {
            AlvaLiaMatchSelection selection = (AlvaLiaMatchSelection) obj;
            arrayList3.add(AlvaLiaMatchSelection.copy$default(selection, null, null, null, null, null, null, null, null, null, null, CollectionsKt.toList(selection.selectedOptions), false, 6143));
        }
        // Banker ids are passed to the task as a new set made by toSet.
        AlvaLiaBetConfig configWithEffectiveMatchIds = AlvaLiaBetConfig.copy$default(configForTab, CollectionsKt.toSet(configForTab.danMatchIds), 3);
        // The serial after this render's increment; it equals requestSerial only until the next
        // render or destroy.
        int iIncrementAndGet = this.requestSerial;
        // User key: uid, else ACCOUNT, else guest when both are blank.
        String str2 = ViewStyler.getString("uid");
        if (StringsKt.isBlank(str2)) {
            str2 = ViewStyler.getString("ACCOUNT");
        }
        String str3 = StringsKt.isBlank(str2) ? "guest" : str2;
        // The forecast block sits inside the summary card and is passed to the task as its target
        // view.
        LinearLayout container4 = new LinearLayout(this);
        container4.setOrientation(LinearLayout.VERTICAL);
        container4.setTag("sports-selection-forecast");
        container4.setPadding(0, dp(6), 0, 0);
        container4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.forecastLoading = true;
        AlvaLiaMatchSelection alvaLiaMatchSelection = (AlvaLiaMatchSelection) CollectionsKt.firstOrNull(arrayList3);
        // The placeholder Model has no maximum, so renderBonus shows 奖金：—; its first flag is true
        // only when the first snapshot's lotteryTab equals NORTH_SINGLE.
        renderBonus(container4, new Model(Objects.equals(alvaLiaMatchSelection != null ? alvaLiaMatchSelection.lotteryTab : null, "NORTH_SINGLE"), null, null, "正在估算奖金…"));
        container.addView((View) container4);
        LotteryBackgroundTask forecastTask = new LotteryBackgroundTask(arrayList3, configWithEffectiveMatchIds, this, iIncrementAndGet, str3, container4);
        // The task runs on the single worker thread; its Future is kept so the next render or
        // onDestroy can cancel it.
        this.pendingTask = this.executor.submit(forecastTask);

        // One card per selection, in getSelectedItems order, added after the forecast task has
        // been submitted.
        for (Object obj : selectedItems) {
            AlvaLiaMatchSelection alvaLiaMatchSelection2 = (AlvaLiaMatchSelection) obj;
            LinearLayout container5 = getBinding().listContainer;
            LinearLayout container6 = new LinearLayout(this);
            container6.setOrientation(LinearLayout.VERTICAL);
            container6.setPadding(dp(12), dp(10), dp(12), dp(10));
            container6.setBackgroundResource(2131165441);
            LinearLayout.LayoutParams layoutParamsMatchWrap2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsMatchWrap2.bottomMargin = dp(10);
            container6.setLayoutParams(layoutParamsMatchWrap2);
            LinearLayout row = new LinearLayout(this);
            row.setTag("plan-match-header");
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.TOP);
            TextView textView11 = new TextView(this);
            textView11.setTag("plan-match-number");
            AlvaLiaCalculator alvaLiaCalculator = AlvaLiaCalculator.instance;
            // The match number is shown without the north-single prefix, on one line.
            textView11.setText(AlvaLiaCalculator.stripNorthSinglePrefix(alvaLiaMatchSelection2.matchNo));
            textView11.setSingleLine(true);
            textView11.setTextColor(Color.parseColor("#2563EB"));
            textView11.setTextSize(13.0f);
            textView11.setTypeface(Typeface.DEFAULT_BOLD);
            textView11.setPadding(0, 0, dp(8), 0);
            row.addView((View) textView11);
            TextView textView12 = new TextView(this);
            textView12.setTag("plan-match-league");
            textView12.setText(alvaLiaMatchSelection2.leagueName);
            // The league name is capped at 60 dp so the team names keep the weighted space.
            textView12.setMaxWidth(dp(60));
            textView12.setTextColor(textView12.getResources().getColor(2131035072, null));
            textView12.setTextSize(13.0f);
            textView12.setPadding(0, 0, dp(8), 0);
            row.addView((View) textView12);
            TextView textView13 = new TextView(this);
            textView13.setTag("plan-match-teams");
            textView13.setText(alvaLiaMatchSelection2.homeTeam + " vs " + alvaLiaMatchSelection2.awayTeam);
            textView13.setTextColor(textView13.getResources().getColor(2131035084, null));
            textView13.setTextSize(13.0f);
            textView13.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(textView13, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            String matchId = alvaLiaMatchSelection2.matchId;
            String lotteryTab = alvaLiaMatchSelection2.lotteryTab;
            // The scoped key combines matchId and the row's lotteryTab; banker ids may be stored
            // in this form or as a bare matchId.
            String scopedOptionKey = AlvaLiaCalculator.scopedMatchKey(matchId, lotteryTab, "");
            PlayType playTypeB = LotteryTypeParser.parse(lotteryTab);

            // The banker set comes from the config of this match's own tab, not the page tab; a
            // tab that does not parse falls back to a default config.
            AlvaLiaBetConfig config;
            if (playTypeB != null) {
                config = alvaLiaCalculator.buildConfig(playTypeB);
            } else {
                config = AlvaLiaCalculator.buildParlayConfig$default(alvaLiaCalculator, null, null, 7);
            }
            Set danMatchIds2 = config.danMatchIds;
            if (!danMatchIds2.isEmpty()) {
                // Mark the match as a banker when any banker id refers to it
                for (String next : (Set<String>) danMatchIds2) {
                    // An id counts if it equals the scoped key or the bare matchId; an id ending
                    // in ::matchId also counts, but only when lotteryTab is blank. For example,
                    // matchId 1001 with a blank tab matches X::1001.
                    if (!Objects.equals(next, scopedOptionKey) && !Objects.equals(next, matchId) && (!StringsKt.isBlank(lotteryTab) || !StringsKt.endsWith(next, "::".concat(matchId), false))) {
                        continue;
                    }
                    TextView textView14 = new TextView(this);
                    textView14.setText("胆");
                    ViewStyler.setTextStyle("#059669", textView14, 13.0f);
                    textView14.setTypeface(Typeface.DEFAULT_BOLD);
                    textView14.setPadding(dp(6), 0, 0, 0);
                    row.addView((View) textView14);
                    // break adds at most one 胆 badge per card, even when several ids match.
                    break;
                }
            }
            container6.addView((View) row);
            // Groups the chosen options by play name (and handicap value for NORTH_SINGLE)
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            // LinkedHashMap keeps the groups in the order their first option appears, so the rows
            // follow selection order.
            Iterator it10 = alvaLiaMatchSelection2.selectedOptions.iterator();
            while (it10.hasNext()) {
                Object next2 = it10.next();
                MatchChoice selectedOption = (MatchChoice) next2;
                String playName = selectedOption.playName;
                String handicapLabel;
                if (lotteryTab.equals("NORTH_SINGLE")) {
                    // For NORTH_SINGLE the formatted handicap is part of the key, so one play with
                    // different handicap values becomes separate rows.
                    handicapLabel = HandicapRules.formatHandicapValue(selectedOption.playName, selectedOption.optionName);
                } else {
                    handicapLabel = null;
                }
                // Outside NORTH_SINGLE the second half of the key is null, so grouping is by play
                // name alone.
                Pair pair = new Pair(playName, handicapLabel);
                Object list2 = linkedHashMap.get(pair);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    linkedHashMap.put(pair, list2);
                }
                ((List) list2).add(next2);
            }
            for (Object entryObj : linkedHashMap.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Pair pair2 = (Pair) entry.getKey();
                Iterable options = (List) entry.getValue();
                // strO0 starts as the play name and is rewritten into the row label below.
                String strO0 = (String) pair2.getFirst();
                LinearLayout topHandicap = new LinearLayout(this);
                topHandicap.setTag("plan-play-row");
                topHandicap.setOrientation(LinearLayout.HORIZONTAL);
                topHandicap.setGravity(Gravity.TOP);
                topHandicap.setPadding(0, dp(4), 0, dp(4));
                topHandicap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView textView15 = new TextView(this);
                textView15.setTag("plan-play-label");
                boolean isNorthSingle = lotteryTab.equals("NORTH_SINGLE");
                Regex handicapPattern = HANDICAP_PATTERN;
                // NORTH_SINGLE handicap plays build their label from all option names through
                // HandicapRules. Every other play takes the handicap from the first option
                // HANDICAP_PATTERN finds; the do/while stops at that first hit.
                if (!isNorthSingle || !HandicapRules.isHandicapPlay(strO0)) {
                    // First handicap value found among the option names
                    Iterator it13 = options.iterator();
                    String handicap;
                    do {
                        if (!it13.hasNext()) {
                            handicap = null;
                            break;
                        }
                        // find searches from index 0; an option name such as 让胜 -1 yields " -1",
                        // which is trimmed to -1.
                        MatchResult regexMatchA = handicapPattern.find(((MatchChoice) it13.next()).optionName, 0);
                        if (regexMatchA != null) {
                            handicap = StringsKt.trim(regexMatchA.getValue()).toString();
                        } else {
                            handicap = null;
                        }
                    } while (handicap == null);
                    // With handicap -1, 让球胜平负 becomes 让球（-1）, 让分胜负 becomes 让分（-1）, and any other
                    // play containing 让 puts the value on its own line above the name.
                    if (handicap != null && Objects.equals(strO0, "让球胜平负")) {
                        strO0 = "让球（" + handicap + "）";
                    } else if (handicap != null && Objects.equals(strO0, "让分胜负")) {
                        strO0 = "让分（" + handicap + "）";
                    } else if (handicap != null && StringsKt.contains(strO0, "让", false)) {
                        strO0 = handicap + "\n" + strO0;
                    }
                } else {
                    // For NORTH_SINGLE handicap plays, all option names go to HandicapRules, and
                    // the label becomes the play name, a dot, then the built label.
                    ArrayList optionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (Object optionObj : options) {
                        optionNames.add(((MatchChoice) optionObj).optionName);
                    }
                    strO0 = strO0 + " · " + HandicapRules.buildHandicapLabel(strO0, HandicapRules.joinHandicapLabels(strO0, optionNames));
                }
                // Newlines become spaces, so the two-line form built above shows on one line in
                // the label column.
                textView15.setText(StringsKt.replace(strO0, '\n', ' ', false));
                textView15.setTextSize(13.0f);
                textView15.setTypeface(Typeface.DEFAULT_BOLD);
                textView15.setIncludeFontPadding(false);
                textView15.setGravity(Gravity.CENTER_HORIZONTAL);
                textView15.setLineSpacing(dp(3), 1.0f);
                textView15.setTextColor(Color.parseColor("#1E293B"));
                // A fixed 84 dp label column with an 8 dp gap keeps the option lines aligned
                // across rows.
                LinearLayout.LayoutParams layoutParamsW84Wrap = new LinearLayout.LayoutParams(dp(84), LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsW84Wrap.rightMargin = dp(8);
                topHandicap.addView(textView15, layoutParamsW84Wrap);
                TextView textView16 = new TextView(this);
                textView16.setTag("plan-play-line");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // index only drives the four-space separator placed between options.
                int index = 0;
                for (Object optionObj : options) {
                    MatchChoice option = (MatchChoice) optionObj;
                    if (index > 0) {
                        spannableStringBuilder.append("    ");
                    }
                    String optionText;
                    // NORTH_SINGLE handicap options take their side text from HandicapRules.
                    if (lotteryTab.equals("NORTH_SINGLE") && HandicapRules.isHandicapPlay(option.playName)) {
                        optionText = HandicapRules.normalizeHandicapSide(option.playName, option.optionName);
                    } else {
                        // Other options drop any handicap value first. For 让球胜平负 the three 让
                        // labels are renamed to 平局, 主胜 and 主负; for 让分胜负 the 让分 prefix is removed.
                        optionText = StringsKt.trim(handicapPattern.replace(option.optionName, "")).toString();
                        String playName = option.playName;
                        if (Objects.equals(playName, "让球胜平负")) {
                            switch (optionText.hashCode()) {
                                case 1132522:
                                    if (optionText.equals("让平")) {
                                        optionText = "平局";
                                    }
                                    break;
                                case 1141331:
                                    if (optionText.equals("让胜")) {
                                        optionText = "主胜";
                                    }
                                    break;
                                case 1144470:
                                    if (optionText.equals("让负")) {
                                        optionText = "主负";
                                    }
                                    break;
                            }
                        } else if (Objects.equals(playName, "让分胜负")) {
                            optionText = StringsKt.removePrefix(optionText, "让分");
                        } else {
                            // Any other play shows the full trimmed option name, handicap text
                            // included, and the stripped form is discarded.
                            optionText = StringsKt.trim(option.optionName).toString();
                        }
                    }
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(optionText);
                    sb5.append(" ");
                    String odds = option.odds;
                    String string = sb5.append(odds).toString();
                    SpannableString spannableString = new SpannableString(string);
                    // The odds start after optionText and the space: for 主胜 1.85 the length is 3,
                    // and the span covers 1.85 at indices 3 to 7.
                    int length = optionText.length() + 1;
                    // Odds are shown smaller and greyed out
                    if (!StringsKt.isBlank(odds) && length < string.length()) {
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the length check skips the spans
                        // when nothing follows the space.
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), length, string.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9AA6B7")), length, string.length(), 33);
                    }
                    spannableStringBuilder.append((CharSequence) spannableString);
                    index++;
                }
                textView16.setText(spannableStringBuilder);
                textView16.setTextSize(13.0f);
                textView16.setIncludeFontPadding(false);
                textView16.setTextColor(Color.parseColor("#1E293B"));
                textView16.setLineSpacing(dp(3), 1.0f);
                topHandicap.addView((View) textView16, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                container6.addView((View) topHandicap);
            }
            WatermarkRenderer watermarkRenderer2 = WatermarkRenderer.INSTANCE;
            StoreBrandContext storeBrandContext4 = getStore();
            // Each card is watermarked with the store name before it is added to listContainer.
            watermarkRenderer2.applyWatermark(container6, storeBrandContext4 != null ? storeBrandContext4.name : null);
            container5.addView((View) container6);
        }
    }

    /**
     * Recomputes the selection and config the same way renderPage does and returns what
     * ParlayBonusCalculator.checkSelection makes of them; nothing is read from the rendered views.
     */
    public final String buildShareText() {
        List selectedItems = getSelectedItems();
        PlayType tab = this.selectedTab;
        return ParlayBonusCalculator.checkSelection(selectedItems, AlvaLiaCalculator.buildParlayConfig$default(AlvaLiaCalculator.instance, tab != null ? AlvaLiaCalculator.flattenTabOptions(tab) : AlvaLiaCalculator.flattenAllTabOptions(), this.selectedTab, 4));
    }

    /**
     * With a tab, returns that tab's groups as given. With no tab, it gathers groups from every
     * PlayType in enum order and sorts them with sortComparator.
     */
    public final List getSelectedItems() {
        PlayType tab = this.selectedTab;
        if (tab != null) {
            return AlvaLiaCalculator.groupsForTab(tab);
        }
        PlayType[] tabs = PlayType.values();
        ArrayList arrayList = new ArrayList<>();
        for (PlayType playType : tabs) {
            CollectionsKt.addAll(arrayList, AlvaLiaCalculator.groupsForTab(playType));
        }
        return CollectionsKt.sortedWith(arrayList, AlvaLiaCalculator.sortComparator());
    }

    @Override
    public final void onDestroy() {
        // The same retirement as in renderPage: the serial bump and cancel happen first, then
        // shutdownNow interrupts a task still running and drops any queued ones.
        this.requestSerial++;
        Future future = this.pendingTask;
        if (future != null) {
            future.cancel(true);
        }
        this.executor.shutdownNow();
        // The ImageView drops its drawable before the bitmap is recycled.
        getBinding().shopImage.setImageDrawable(null);
        Lazy bitmapLazy = this.shopImageBitmap;
        // Reading the lazy here resolves it if no render has done so yet.
        Bitmap bitmap = (Bitmap) bitmapLazy.getValue();
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = (Bitmap) bitmapLazy.getValue();
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only records that the screen has been shown
        if (this.hasResumed) {
            // On each later resume, a DispatchTask is posted on the root view to run after 180 ms.
            getBinding().root.postDelayed(new DispatchTask(12, this), 180L);
            return;
        }
        this.hasResumed = true;
    }

    @Override
    public final View getContentView() {
        // The binding's root serves as the content view for BaseActivity.
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        // The title bar is handed to BaseActivity as the status bar view.
        return getBinding().titleBar;
    }

    /**
     * Static entry point that delegates to ChoiceUtil.openImagePreview with the tab and store.
     */
    public static void start(android.app.Activity activity, PlayType tab, StoreBrandContext store) {
        app.launch.ChoiceUtil.openImagePreview(activity, tab, store);
    }

    /** Set while a result-subscription query is in flight; SubscribeResultCallback clears it on the reply. */
    public boolean subscribeStarted;
}
