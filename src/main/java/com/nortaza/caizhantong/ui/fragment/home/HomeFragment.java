/*
 * Drives the store home page: it shows the bound store, or the bind panel when none is bound, asks
 * the server about the store, then loads the pinned posts, the latest DLT and SSQ draws and
 * today's matches. All posted work runs on one main-thread handler: two ticks, one started at once
 * and one at the next whole minute, a 3-second check for a store bound on another screen, and a
 * re-render at the next kick-off; onPause removes them all. shownSlug and postsRequestId match
 * late answers to the store they were made for, while lastRefreshAt, refreshOffset, checkedSlug
 * and checkedAt decide when a reload is due.
 */
package com.nortaza.caizhantong.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import account.AccountUtils;

import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaMatch;
import app.alvalia.PlayType;
import app.cache.RequestFactory;
import app.home.ActionHandler;
import app.home.HomeActionListener;
import app.home.HomeActionTask;
import app.home.HomeResponseHandler;
import app.home.HomeTabs;
import app.home.HomeTickTask;
import app.home.HomeViewBindingFactory;
import app.home.LatestDraw;
import app.home.Notice;
import app.home.Schedule;
import app.home.ScheduleUtils;
import app.numberpick.LotteryType;
import app.observer.ApiObserver;
import app.store.DismissCallback;
import app.store.StoreBrandContext;
import app.store.StoreHomeCallback;
import app.store.StoreVisitTracker;
import app.store.TabOrder;
import app.store.entry.StoreBinding;

import com.nortaza.caizhantong.base.BaseFragment;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;

import databinding.HomeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The store tab of the main screen: the bound store's header, its pinned notices, the primary
 * entries the store enables, today's matches, the latest DLT and SSQ draws and the tool grid.
 */
public final class HomeFragment extends BaseFragment implements View.OnClickListener {
    /** Home data older than this (plus refreshOffset) is reloaded by the clock. */
    public static final long REFRESH_INTERVAL_MS = 300000L;

    /**
     * Built on the first getBinding through HomeViewBindingFactory kind 0; the views exist only
     * after that call.
     */
    public final Lazy binding = LazyKt.lazy(new HomeViewBindingFactory(this, 0));
    /**
     * Every task this page posts runs on this main-thread handler, which lets stopClock and
     * onDestroy cancel them in one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final InteractionState interactionState = new InteractionState();
    public final HomeTickTask secondTick = new HomeTickTask(this, 0);
    public final HomeTickTask minuteTick = new HomeTickTask(this, 1);
    /** Target of the notice row: the latest pinned post; null while there is none. */
    public ActionHandler actionHandler;
    /** Lottery ids passed to the lottery home page. */
    public List selectedLottery = CollectionsKt.listOf(new String[]{"dlt", "ssq"});
    /** The sport whose matches the today-matches card shows. */
    public PlayType selectedPlayType = PlayType.FOOTBALL;
    public boolean clockRunning;
    /** A delayed re-render at the next kick-off; null while none is posted. */
    public Runnable pendingRefresh;
    /** Extra wait added to REFRESH_INTERVAL_MS after failed loads. */
    public long refreshOffset;
    public Object pendingJob;
    /**
     * True while the 3-second store check chain is armed; startClock sets it and stopClock clears
     * it, so one chain is started per shown period.
     */
    public boolean repostEnabled;
    /**
     * Set while a store check request is out; refreshHeader starts no second request meanwhile.
     */
    public boolean storeRequestRunning;
    public boolean refreshAfterStoreCheck;
    /**
     * Slug of a store the server could not serve; while it matches the bound store, refresh shows
     * the retry text and loads no content.
     */
    public String unavailableSlug = "";
    /**
     * checkedSlug and checkedAt describe the last store check; refresh repeats it when the bound
     * slug differs or five minutes have passed.
     */
    public String checkedSlug = "";
    public long checkedAt;
    /**
     * Slug whose store the page shows now; empty while no store is bound.
     */
    public String shownSlug = "";
    /**
     * Time of the last refresh with a bound store; 0 until then, which makes isRefreshDue true.
     */
    public long lastRefreshAt;
    public long lastManualRefreshAt;
    /**
     * Raised by each posts request and by clearStoreView; an answer carrying an older id is
     * ignored.
     */
    public long postsRequestId;
    /**
     * Match day the today-matches card shows; null until reloadMatches first renders.
     */
    public Schedule schedule;

    /** When the user last touched a store entry of this page. */
    public static final class InteractionState {
        public long lastInteractionAt;
    }

    public final HomeBinding getBinding() {
        return (HomeBinding) this.binding.getValue();
    }

    @Override
    public final View createRootView() {
        return getBinding().root;
    }

    @Override
    public final View createStatusBarView() {
        return getBinding().viewStatusBar;
    }

    @Override
    public final void initViews() {
        // Several views share a listener kind, e.g. both match rows and the more link use kind 11;
        // the three entries that open plain activities go through onClick.
        HomeBinding b = getBinding();
        b.storeStatusText.setOnClickListener(new HomeActionListener(this, 0));
        b.tvUpdateTime.setOnClickListener(new HomeActionListener(this, 0));
        b.toolLotteryAnalysis.setOnClickListener(new HomeActionListener(this, 1));
        b.homeNoticeContent.setOnClickListener(new HomeActionListener(this, 2));
        b.cardFootballData.setOnClickListener(new HomeActionListener(this, 3));
        b.toolDataNotice.setOnClickListener(new HomeActionListener(this, 4));
        b.toolPlayGuide.setOnClickListener(new HomeActionListener(this, 5));
        b.toolRisk.setOnClickListener(new HomeActionListener(this, 6));
        b.ivHomeNoticeArrow.setOnClickListener(new HomeActionListener(this, 7));
        b.tvHomeNoticeCount.setOnClickListener(new HomeActionListener(this, 7));
        b.btnBindStore.setOnClickListener(new HomeActionListener(this, 8));
        b.cardLotteryData.setOnClickListener(new HomeActionListener(this, 9));
        b.tvTodayDataMore.setOnClickListener(new HomeActionListener(this, 9));
        b.cardSportsFootball.setOnClickListener(new HomeActionListener(this, 10));
        b.rowTodayMatchOne.setOnClickListener(new HomeActionListener(this, 11));
        b.rowTodayMatchTwo.setOnClickListener(new HomeActionListener(this, 11));
        b.tvTodayMatchMore.setOnClickListener(new HomeActionListener(this, 11));
        b.homePrimaryLegacyRow.setOnClickListener(new HomeActionListener(this, 12));
        b.cardNumberSelect.setOnClickListener(new HomeActionListener(this, 13));
        b.tvStoreName.setOnClickListener(new HomeActionListener(this, 14));
        b.tvStoreEntryTitle.setOnClickListener(new HomeActionListener(this, 14));
        b.cardSportsBasketball.setOnClickListener(new HomeActionListener(this, 15));
        b.cardSportsNorth.setOnClickListener(new HomeActionListener(this, 16));
        b.actionLocalSelected.setOnClickListener(new HomeActionListener(this, 17));
        b.actionSaveImage.setOnClickListener(new HomeActionListener(this, 18));
        b.actionDataNotice.setOnClickListener(new HomeActionListener(this, 20));
        b.toolTemplate.setOnClickListener(new HomeActionListener(this, 21));
        b.toolLotteryHistory.setOnClickListener(this);
        b.toolRandomTen.setOnClickListener(this);
        b.actionHistory.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        HomeBinding b = getBinding();
        // Compared by identity with the bound views; any other view falls through with no action.
        if (v == b.toolLotteryHistory) {
            openActivity(HistoryHomeActivity.class);
        } else if (v == b.toolRandomTen) {
            openActivity(RandomTenActivity.class);
        } else if (v == b.actionHistory) {
            openActivity(SportsResultHistoryActivity.class);
        }
    }

    @Override
    public final void onLazyShow() {
        // Unforced, so the store check runs only when the last one is stale.
        refresh(false);
        startClock();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pager resumes only the shown page, so a page first shown later loads here.
        if (!this.dataLoaded && getView() != null) {
            this.dataLoaded = true;
            onLazyShow();
        } else if (this.dataLoaded) {
            // Another screen may have bound a different store meanwhile.
            String slug = getContext() != null ? StoreBinding.getBoundSlug(getContext()) : "";
            // A different bound store or an elapsed interval reloads; otherwise only the clock
            // restarts.
            if (!slug.equals(this.shownSlug) || isRefreshDue()) {
                refresh(false);
            }
            startClock();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping the clock also drops the kick-off re-render and the store check chain, which
        // startClock arms again on resume.
        stopClock();
    }

    @Override
    public final void onDestroy() {
        // Drops every task still queued, so none touches the views of a destroyed fragment.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Starts the second and minute ticks and the 3-second store check loop. */
    public final void startClock() {
        this.clockRunning = true;
        // Removing before posting keeps one copy of each tick queued when startClock runs again,
        // as on each resume.
        this.handler.removeCallbacks(this.secondTick);
        this.handler.removeCallbacks(this.minuteTick);
        this.handler.post(this.secondTick);
        // Aligns the second tick to the next whole minute of the epoch clock, e.g. 45000 ms past a
        // minute waits 15000 ms.
        this.handler.postDelayed(this.minuteTick, 60000 - (System.currentTimeMillis() % 60000));
        if (!this.repostEnabled) {
            this.repostEnabled = true;
            this.handler.postDelayed(new HomeActionTask(this, 0), 3000L);
        }
    }

    public final void stopClock() {
        this.clockRunning = false;
        this.repostEnabled = false;
        // This also removes the kick-off re-render, so pendingRefresh is cleared to match.
        this.handler.removeCallbacksAndMessages(null);
        this.pendingRefresh = null;
    }

    /** Every 3 s while shown: a store bound on another screen reloads this page. */
    public final void runPendingAction() {
        // The fragment may have left its view since this task was posted.
        if (!isAdded() || getView() == null) {
            return;
        }
        Context context = getContext();
        // Forced, so the store is checked at once rather than when due.
        if (context != null && !StoreBinding.getBoundSlug(context).equals(this.shownSlug)) {
            refresh(true);
        }
        // Reposting only while repostEnabled ends the chain after stopClock.
        if (this.repostEnabled) {
            this.handler.postDelayed(new HomeActionTask(this, 0), 3000L);
        }
    }

    /** A manual refresh is allowed with a bound store and at most once every 1.5 s. */
    public final boolean canRefresh() {
        Context context = getContext();
        if (context == null || StringsKt.isBlank(StoreBinding.getBoundSlug(context))) {
            return false;
        }
        long now = System.currentTimeMillis();
        // E.g. taps at 0 s and 1 s: the second is refused and leaves lastManualRefreshAt alone, so
        // a tap at 1.6 s passes.
        if (now - this.lastManualRefreshAt < 1500L) {
            return false;
        }
        this.lastManualRefreshAt = now;
        return true;
    }

    public final boolean isRefreshDue() {
        // E.g. after two failed post loads refreshOffset is 120000 ms, so a reload is due seven
        // minutes after the last one.
        return this.lastRefreshAt == 0L || System.currentTimeMillis() - this.lastRefreshAt >= REFRESH_INTERVAL_MS + this.refreshOffset;
    }

    /** Reloads everything now, the store check included. */
    public final void refreshAll() {
        refresh(true);
    }

    public static void refreshHome(HomeFragment fragment, boolean force) {
        fragment.refresh(force);
    }

    /**
     * Shows the bound store, or the bind panel when none is bound. The store is checked again when
     * forced or when the last check is older than the refresh interval; the content follows.
     */
    public final void refresh(boolean force) {
        Context context = getContext();
        // Answers can arrive after the view is gone; nothing is shown then.
        if (!isAdded() || getView() == null || context == null) {
            return;
        }
        HomeBinding b = getBinding();
        String slug = StoreBinding.getBoundSlug(context);
        if (StringsKt.isBlank(slug)) {
            // Emptying shownSlug makes binding any store later count as a change.
            this.shownSlug = "";
            clearStoreView();
            b.unboundStorePanel.setVisibility(View.VISIBLE);
            b.storeContentScroll.setVisibility(View.GONE);
            b.tvStoreName.setText("未绑定店铺");
            b.storeStatusText.setText("扫描彩站提供的二维码绑定店铺");
            return;
        }
        b.unboundStorePanel.setVisibility(View.GONE);
        b.storeContentScroll.setVisibility(View.VISIBLE);
        // Only a change of store clears the old notice and status; the name comes from the saved
        // store info, or the slug when none is saved.
        if (!slug.equals(this.shownSlug)) {
            this.shownSlug = slug;
            clearStoreView();
            StoreBrandContext store = StoreBinding.getBoundStore(context);
            b.tvStoreName.setText(store != null ? store.name : slug);
            b.tvStoreEntryTitle.setText("进入店铺");
        }
        // Stamped before any answer arrives, so the next due time counts from this call, not from
        // a successful load.
        this.lastRefreshAt = System.currentTimeMillis();
        // The check is skipped when the same store was checked within five minutes, unless forced.
        if (force || !slug.equals(this.checkedSlug) || System.currentTimeMillis() - this.checkedAt >= REFRESH_INTERVAL_MS) {
            refreshHeader(force);
        }
        // Reads the store state known now; a check still in flight is not waited for.
        if (slug.equals(this.unavailableSlug)) {
            b.storeStatusText.setText("店铺暂不可访问 · 点击重试");
            return;
        }
        refreshContent(force);
    }

    /** Checks the bound store on the server; the answer goes to StoreHomeCallback (case 7). */
    public final void refreshHeader(boolean force) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String slug = StoreBinding.getBoundSlug(context);
        if (StringsKt.isBlank(slug)) {
            return;
        }
        // The flag is set before the request goes out, so a call made meanwhile sends nothing and,
        // when forced, only marks refreshAfterStoreCheck.
        if (this.storeRequestRunning) {
            // A forced refresh asked for during the check runs once the check has answered.
            if (force) {
                this.refreshAfterStoreCheck = true;
            }
            return;
        }
        this.storeRequestRunning = true;
        TreeMap params = new TreeMap();
        params.put("slug", slug);
        LiveData request = RequestFactory.getSignedRequest("/api/store/resolve", params);
        // Observing with this fragment delivers the answer only while it is started and drops the
        // observer once it is destroyed.
        request.observe(this, new ApiObserver(new StoreHomeCallback(7, slug, this, context), 7));
    }

    /** Reloads the draws now and the notices and matches right after. */
    public final void refreshContent(boolean force) {
        reloadDraws(force);
        // Posting defers both loads to later handler messages; posts with no delay run in order,
        // kind 3 before kind 2.
        this.handler.post(new HomeActionTask(this, 3));
        this.handler.post(new HomeActionTask(this, 2));
    }

    /** Shows the store answer: name, description, the enabled primary entries and its lotteries. */
    public final void applyStoreData(Context context, String slug, JSONObject data, boolean refreshFailed, boolean fresh) {
        if (!isAdded() || getView() == null) {
            return;
        }
        HomeBinding b = getBinding();
        // Name falls back from name to storeName to the slug, e.g. {"storeName":"A"} shows A.
        String name = data.optString("name");
        if (StringsKt.isBlank(name)) {
            name = data.optString("storeName");
        }
        if (StringsKt.isBlank(name)) {
            name = slug;
        }
        String description = data.optString("description");
        if (StringsKt.isBlank(description)) {
            description = "进入店铺查看店主动态";
        }
        b.tvStoreName.setText(name);
        b.tvStoreEntryTitle.setText("进入" + name);
        // A failed refresh keeps the description and marks it with 同步失败.
        b.storeStatusText.setText(refreshFailed ? description + " · 同步失败" : description);
        JSONArray tabs = data.optJSONArray("tabs");
        // Without a tabs array HomeTabs.emptyTabs is used; either list is merged with
        // TabOrder.primaryOrder before showing.
        List saved = tabs != null ? jsonStrings(tabs) : HomeTabs.emptyTabs;
        showPrimaryTabs(HomeTabs.mergeTabs(TabOrder.primaryOrder, saved));
        JSONArray lotteries = data.optJSONArray("lotteryIds");
        // selectedLottery keeps its previous value when the answer has no lotteryIds or an empty
        // array.
        if (lotteries != null && lotteries.length() > 0) {
            this.selectedLottery = jsonStrings(lotteries);
        }
        // Only a fresh answer is saved; the avatar text falls back to the first character of the
        // name, and the domain is built from the slug.
        if (fresh) {
            String avatarText = data.optString("avatarText");
            if (StringsKt.isBlank(avatarText)) {
                avatarText = StringsKt.take(name, 1);
            }
            StoreBinding.saveStoreInfo(context, new StoreBrandContext(slug, name, avatarText, data.optString("avatarUrl"), slug.concat(".stores.example")));
        }
    }

    /** Shows the primary entries in the given order; the others are hidden. */
    public final void showPrimaryTabs(List order) {
        HomeBinding b = getBinding();
        View[] cards = {b.cardSportsFootball, b.cardSportsBasketball, b.cardSportsNorth, b.homePrimaryLegacyRow, b.cardNumberSelect};
        String[] keys = {"sportsFootball", "sportsBasketball", "northSingle", "traditionalFootball", "number"};
        // Clearing the container first detaches the cards it holds, so they can be added again.
        b.homePrimary.removeAllViews();
        // Keys that are none of the five card keys are skipped; e.g. order [number,
        // sportsFootball] shows the number card, then football.
        for (Object key : order) {
            int index = Arrays.asList(keys).indexOf(key);
            if (index >= 0) {
                cards[index].setVisibility(View.VISIBLE);
                b.homePrimary.addView(cards[index]);
            }
        }
        // Cards still without a parent are appended hidden, e.g. the example leaves basketball,
        // north single and the legacy row after them.
        for (int i = 0; i < cards.length; i++) {
            if (cards[i].getParent() == null) {
                cards[i].setVisibility(View.GONE);
                b.homePrimary.addView(cards[i]);
            }
        }
    }

    /** Drops what the page shows of the previous store. */
    public final void clearStoreView() {
        HomeBinding b = getBinding();
        this.actionHandler = null;
        // Raising the id makes onPostsLoaded drop any posts answer still on its way for the
        // previous store.
        this.postsRequestId++;
        b.homeNoticeRow.setVisibility(View.GONE);
        b.tvHomeNoticeTitle.setText("");
        b.tvHomeNoticeCount.setText("");
        b.storeStatusText.setText("");
        b.tvStoreEntryTitle.setText("进入店铺");
    }

    /** Loads the pinned posts of the bound store (kind 0 for members, 1 for guests). */
    public final void reloadFeed(boolean force) {
        Context context = getContext();
        if (!isAdded() || getView() == null || context == null) {
            return;
        }
        String slug = StoreBinding.getBoundSlug(context);
        if (StringsKt.isBlank(slug)) {
            return;
        }
        // Id of this request; a newer request or clearStoreView makes its answer stale.
        long requestId = ++this.postsRequestId;
        TreeMap params = new TreeMap();
        params.put("store_slug", slug);
        // Signed-in users go through a signed POST to the view endpoint, guests through a signed
        // GET to the list endpoint.
        if (AccountUtils.isLoggedIn()) {
            LiveData request = RequestFactory.postSignedRequest("/api/store/post/view", params, new TreeMap(params));
            request.observe(this, new ApiObserver(new HomeResponseHandler(this, slug, requestId, 0), 5));
        } else {
            LiveData request = RequestFactory.getSignedRequest("/api/store/post/list", params);
            request.observe(this, new ApiObserver(new HomeResponseHandler(this, slug, requestId, 1), 5));
        }
    }

    /** Shows the pinned notices of the answer that belongs to the latest request for the bound store. */
    public static void onPostsLoaded(HomeFragment fragment, String slug, long requestId, JSONArray posts) {
        Context context = fragment.getContext();
        if (!fragment.isAdded() || fragment.getView() == null || context == null) {
            return;
        }
        // Answers of an older request, or for a store no longer bound, are dropped without
        // touching the offset.
        if (requestId != fragment.postsRequestId || !slug.equals(StoreBinding.getBoundSlug(context))) {
            return;
        }
        // A failed load waits one more minute before the next automatic refresh, up to ten.
        fragment.refreshOffset = posts == null ? Math.min(fragment.refreshOffset + 60000L, 600000L) : 0L;
        HomeBinding b = fragment.getBinding();
        // A failure keeps any notice already shown and only marks its count; with no notice,
        // nothing changes.
        if (posts == null) {
            if (fragment.actionHandler != null) {
                b.tvHomeNoticeCount.setText("同步失败");
            }
            return;
        }
        List notices = app.utils.AppUtils.Companion.getPinnedStoreNotices(posts, slug, System.currentTimeMillis(), AccountUtils.isLoggedIn());
        // With no pinned notice left, the row hides and the tap target is cleared.
        if (notices.isEmpty()) {
            fragment.actionHandler = null;
            b.homeNoticeRow.setVisibility(View.GONE);
            return;
        }
        // Sorted oldest first, so the last one is the latest.
        Notice latest = (Notice) CollectionsKt.last(notices);
        // The row's tap target is the latest notice's id.
        fragment.actionHandler = new ActionHandler(latest.noticeId);
        b.homeNoticeRow.setVisibility(View.VISIBLE);
        b.tvHomeNoticeTitle.setText(latest.title);
        // E.g. three pinned notices show 3条 beside the latest title.
        b.tvHomeNoticeCount.setText(notices.size() + "条");
    }

    public static void onStoreInteraction(HomeFragment fragment) {
        Context context = fragment.getContext();
        // Tracked only with a bound store; an unbound page sends nothing.
        if (context != null) {
            String slug = StoreBinding.getBoundSlug(context);
            if (!StringsKt.isBlank(slug)) {
                StoreVisitTracker.track(slug, "home_click", "home");
            }
        }
    }

    /** Starts cls with no store extras, as the main screen's other entries do (one sports scope). */
    public final void openActivity(Class cls) {
        Context context = getContext();
        // Null once the fragment is detached; the click is then ignored.
        if (context == null) {
            return;
        }
        startActivity(new Intent(context, cls));
    }

    /** Scrolls to the tool grid. */
    public final void openMore() {
        HomeBinding b = getBinding();
        // Scrolls to the top edge of the tools block as measured in its parent.
        b.storeContentScroll.smoothScrollTo(0, b.homeMoreTools.getTop());
    }

    // ---- latest draws ----

    /** Loads the latest DLT and SSQ draws; the answer goes to DismissCallback (case 4). */
    public final void reloadDraws(boolean force) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Cached draws show at once while the request is out; without a cache the card shows its
        // title and a loading line.
        for (LotteryType type : new LotteryType[]{LotteryType.DLT, LotteryType.SSQ}) {
            LatestDraw cached = loadCachedDraw(type);
            if (cached != null) {
                showDraw(cached);
            } else {
                getTitleView(type).setText(type.title);
                getStatusView(type).setText("开奖数据加载中");
            }
        }
        // One request asks for both lotteries with limit 1, the newest draw of each.
        TreeMap params = new TreeMap();
        params.put("ids", "dlt,ssq");
        params.put("limit", "1");
        LiveData request = RequestFactory.getSignedRequest("/api/lottery/latest", params);
        // The slug bound at request time goes with the callback.
        request.observe(this, new ApiObserver(new DismissCallback(this, 4, StoreBinding.getBoundSlug(context)), 10));
    }

    /** A draw of the raw draw format: issue (or no), date (or time), front numbers in r (or n), back numbers in b. */
    public static LatestDraw parseDraw(LotteryType type, JSONObject item) {
        // Keys fall back from issue to no and from date to time; with neither, the value is empty.
        String issue = item.optString("issue", item.optString("no", ""));
        String date = StringsKt.trim(item.optString("date", item.optString("time", ""))).toString();
        // Longer dates keep their first 10 characters, e.g. a 19-character value is cut to its
        // leading 10.
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        List front = com.bumptech.glide.e.nonNegativeInts(item.optJSONArray("r"));
        // Front numbers come from r, or from n when r yields none.
        if (front.isEmpty()) {
            front = com.bumptech.glide.e.nonNegativeInts(item.optJSONArray("n"));
        }
        List back = com.bumptech.glide.e.nonNegativeInts(item.optJSONArray("b"));
        // A draw needs an issue and at least one front number; back numbers may be empty.
        if (StringsKt.isBlank(issue) || front.isEmpty()) {
            return null;
        }
        return new LatestDraw(type, issue, date, new ArrayList(front), new ArrayList(back));
    }

    /** The draw last saved by DismissCallback (no, time, b1.. front, r1.. back), or null. */
    public final LatestDraw loadCachedDraw(LotteryType type) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // One JSON string per lottery, stored under its code.
        String saved = context.getSharedPreferences("home_latest_draw_cache1432700189", Context.MODE_PRIVATE).getString(type.code, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            ArrayList front = new ArrayList();
            ArrayList back = new ArrayList();
            // Reading stops at the first missing index, e.g. keys b1, b2 and b4 give two front
            // numbers.
            for (int i = 1; json.has("b" + i); i++) {
                front.add(json.optInt("b" + i));
            }
            for (int i = 1; json.has("r" + i); i++) {
                back.add(json.optInt("r" + i));
            }
            String issue = json.optString("no");
            // Same rule as parseDraw: an issue and front numbers are required.
            if (StringsKt.isBlank(issue) || front.isEmpty()) {
                return null;
            }
            return new LatestDraw(type, issue, json.optString("time"), front, back);
        } catch (Exception e) {
            return null;
        }
    }

    public final void showDraw(LatestDraw draw) {
        // Called for cached draws and for answers, which may arrive after the view is gone.
        if (getView() == null) {
            return;
        }
        getTitleView(draw.lottery).setText(draw.lottery.title);
        // E.g. issue 123 with a date shows 第123期 · and the date; a blank date shows only 第123期.
        getStatusView(draw.lottery).setText("第" + draw.issue + "期" + (StringsKt.isBlank(draw.date) ? "" : " · " + draw.date));
        LinearLayout balls = getBallsView(draw.lottery);
        // Old balls are removed, so a second call does not append to them.
        balls.removeAllViews();
        // Front numbers are red and back numbers blue, each in list order.
        for (Object number : draw.front) {
            balls.addView(createBall(((Number) number).intValue(), "#E53935"));
        }
        for (Object number : draw.back) {
            balls.addView(createBall(((Number) number).intValue(), "#1E88E5"));
        }
    }

    public final TextView createBall(int number, String color) {
        // requireContext throws when detached; showDraw checks the view before calling this.
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        // A 24 dp circle with a 4 dp gap on its right; at density 3 that is 72 px with a 12 px
        // gap.
        int size = (int) (24 * density);
        TextView ball = new TextView(context);
        // Padded to two digits, e.g. 7 shows 07 and 12 stays 12.
        ball.setText(StringsKt.padStart(String.valueOf(number), 2, '0'));
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(Color.WHITE);
        ball.setTextSize(11.0f);
        ball.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor(color));
        ball.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = (int) (4 * density);
        ball.setLayoutParams(params);
        return ball;
    }

    public final TextView getTitleView(LotteryType type) {
        // Any type other than DLT gets the SSQ views.
        return type == LotteryType.DLT ? getBinding().tvDltName : getBinding().tvSsqName;
    }

    public final TextView getStatusView(LotteryType type) {
        return type == LotteryType.DLT ? getBinding().tvDltDrawMeta : getBinding().tvSsqDrawMeta;
    }

    public final LinearLayout getBallsView(LotteryType type) {
        return type == LotteryType.DLT ? getBinding().llDltNumbers : getBinding().llSsqNumbers;
    }

    // ---- today's matches ----

    /** Shows the first match day that has matches, football first, then basketball and north single. */
    public final void reloadMatches(boolean force) {
        if (!isAdded() || getView() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        Schedule found = null;
        // Tabs are tried in this order and the first with matches wins; its schedule is rebuilt to
        // carry that tab.
        for (PlayType tab : new PlayType[]{PlayType.FOOTBALL, PlayType.BASKETBALL, PlayType.NORTH_SINGLE}) {
            Schedule day = ScheduleUtils.buildSchedule(now, AlvaLiaCalculator.instance.getTabMatches(tab));
            if (!day.matches.isEmpty()) {
                found = new Schedule(day.offset, day.start, day.date, day.title, day.matches, tab);
                break;
            }
            // Only the football day is kept as the fallback, so with no matches anywhere the card
            // shows football's empty day.
            if (found == null) {
                found = day;
            }
        }
        // An unforced call that yields an equal schedule renders nothing and leaves the queued
        // kick-off re-render in place.
        if (!force && found.equals(this.schedule)) {
            return;
        }
        this.schedule = found;
        this.selectedPlayType = found.tab;
        HomeBinding b = getBinding();
        b.tvTodayMatchTitle.setText(found.matches.isEmpty() ? found.title + " · 暂无赛事" : found.title);
        // Only the first two matches are shown; a missing one hides its row.
        showMatch(found.matches.size() > 0 ? (AlvaLiaMatch) found.matches.get(0) : null, b.rowTodayMatchOne, b.tvTodayMatchOneLeague, b.tvTodayMatchOneHome, b.tvTodayMatchOneAway);
        showMatch(found.matches.size() > 1 ? (AlvaLiaMatch) found.matches.get(1) : null, b.rowTodayMatchTwo, b.tvTodayMatchTwoLeague, b.tvTodayMatchTwoHome, b.tvTodayMatchTwoAway);
        // Re-render when the next shown match kicks off.
        if (this.pendingRefresh != null) {
            this.handler.removeCallbacks(this.pendingRefresh);
            this.pendingRefresh = null;
        }
        Long next = nextKickOff(now);
        if (next != null) {
            this.pendingRefresh = new HomeActionTask(this, 4);
            // E.g. a kick-off 90 s ahead posts the re-render 90000 ms later.
            this.handler.postDelayed(this.pendingRefresh, next - now);
        }
        // Counting is on only when a kick-off lies ahead.
        renderCountdown(this, this.pendingRefresh != null);
    }

    public final void showMatch(AlvaLiaMatch match, View row, TextView league, TextView home, TextView away) {
        row.setVisibility(match == null ? View.GONE : View.VISIBLE);
        if (match != null) {
            league.setText(match.leagueName);
            home.setText(match.homeTeam);
            away.setText(match.awayTeam);
        }
    }

    /** The earliest kick-off still ahead among the two shown matches, or null. */
    public final Long nextKickOff(long now) {
        Long next = null;
        Schedule day = this.schedule;
        if (day == null) {
            return null;
        }
        // Unparsable times and kick-offs already past are skipped; e.g. starts 10 and 5 minutes
        // ahead give the 5-minute one.
        for (int i = 0; i < Math.min(2, day.matches.size()); i++) {
            Long start = ScheduleUtils.parseDateTime(((AlvaLiaMatch) day.matches.get(i)).matchTime);
            if (start != null && start > now && (next == null || start < next)) {
                next = start;
            }
        }
        return next;
    }

    /** Writes the kick-off times of the shown matches; with a kick-off ahead, the minutes left. */
    public static void renderCountdown(HomeFragment fragment, boolean counting) {
        if (fragment.getView() == null || fragment.schedule == null) {
            return;
        }
        HomeBinding b = fragment.getBinding();
        List matches = fragment.schedule.matches;
        long now = System.currentTimeMillis();
        TextView[] times = {b.tvTodayMatchOneTime, b.tvTodayMatchTwoTime};
        for (int i = 0; i < times.length; i++) {
            // A slot with no match is emptied.
            if (i >= matches.size()) {
                times[i].setText("");
                continue;
            }
            AlvaLiaMatch match = (AlvaLiaMatch) matches.get(i);
            Long start = ScheduleUtils.parseDateTime(match.matchTime);
            if (start == null) {
                // A time that cannot be parsed is shown as given.
                times[i].setText(match.matchTime);
                continue;
            }
            String text = ScheduleUtils.formatDate(start, "HH:mm");
            // Past starts read 已开赛; a start under an hour ahead adds whole minutes plus one, e.g.
            // 90 s gives 2 and 59 s gives 1.
            if (start <= now) {
                text = text + " · 已开赛";
            } else if (counting && start - now < 3600000L) {
                text = text + " · " + ((start - now) / 60000L + 1) + "分钟后开赛";
            }
            times[i].setText(text);
        }
    }

    /** Shows when the home data were last loaded. */
    public static void updateClock(HomeFragment fragment) {
        long last = fragment.lastRefreshAt;
        // Before the first load the label stays empty.
        if (last == 0L) {
            fragment.getBinding().tvUpdateTime.setText("");
            return;
        }
        long minutes = (System.currentTimeMillis() - last) / 60000L;
        // E.g. 30 s shows 刚刚更新, 5 minutes 5分钟前更新, and 75 minutes 更新于 with the clock time of the
        // load.
        fragment.getBinding().tvUpdateTime.setText(minutes < 1 ? "刚刚更新" : minutes < 60 ? minutes + "分钟前更新" : "更新于" + ScheduleUtils.formatDate(last, "HH:mm"));
        // When due, HomeActionTask kind 1 is posted to run after this call returns.
        if (fragment.isRefreshDue()) {
            fragment.handler.post(new HomeActionTask(fragment, 1));
        }
    }

    public static List jsonStrings(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            // optString turns non-string values into text; blank entries are dropped, so the list
            // can be shorter than the array.
            String value = array.optString(i);
            if (!StringsKt.isBlank(value)) {
                list.add(value);
            }
        }
        return list;
    }
}
