/*
 * Runs the number-picking screen for several lottery types. The user taps numbers in a front and
 * back zone, in one grid per position, or for a pick-count play, then turns those picks into
 * tickets, or has random tickets generated, and the screen shows the bet count and price. The live
 * picks sit in frontPicked, backPicked and positionPicked, and they belong only to the current
 * lottery. When the user switches lottery, saveCurrentSelection files them under the old lottery
 * in selections, and restoreSelection loads the new lottery's set. The tickets, the saved picks,
 * the period plans, the fold and the append flag are written to preferences as one JSON draft on
 * every pause and after random picks, and onFirstShow reads that draft back. The same screen also
 * turns on draw reminders for a saved record, going through notification permission, an optional
 * login round trip and a server request.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import android.view.Gravity;
import kotlin.jvm.internal.Ref;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;

import account.AccountUtils;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.constraint.DialogBuilder;
import app.databinding.ActivitySelectBinding;
import app.numberpick.DraftState;
import app.numberpick.EntryMode;
import app.numberpick.HeaderInfo;
import app.numberpick.LotteryType;
import app.numberpick.NumberClickListener;
import app.numberpick.NumberPickPeriods;
import app.numberpick.NumberPickPosition;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickReminderScheduler;
import app.numberpick.NumberPickSelection;
import app.numberpick.NumberPickStore;
import app.numberpick.NumberPickTicket;
import app.numberpick.PickRule;
import app.numberpick.ReminderDeclineListener;
import app.numberpick.SelectActionListener;
import numberpick.SwitchClickListener;
import app.numberpick.SelectCallback;
import app.numberpick.StartupRunnable;
import app.observer.ApiObserver;
import app.rules.SelectionRules;
import app.alvalia.ActivityClickHandler;
import app.alvalia.ActivityDismissListener;
import app.alvalia.DataBeanCallback;
import app.alvalia.DismissPopupListener;
import app.alvalia.PopupDismissListener;
import app.store.ClickHandler;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import app.ui.ViewStyler;
import app.util.GrowthEventTracker;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.util.WatermarkRenderer;

import com.bumptech.glide.e;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * The activity overrides the BaseActivity hooks onViewReady, onFirstShow and onAfterSetup, plus
 * the lifecycle and result callbacks. Every view it touches comes from the lazily built binding.
 * Ticket and popup views are built in code rather than from layouts, so a redraw method always
 * removes the old children before adding new ones.
 */
public final class SelectActivity extends BaseActivity {

    public static final int STABLE = 0;

    public static final int MODE_NONE = 0;

    /**
     * Built on its first read through binding(), so no view access can happen before the lazy's
     * factory has run.
     */
    public final Lazy bindingLazy;

    /**
     * Its value is read as a StoreBrandContext and may be null. buildHeaderInfo then falls back to
     * the bound store, and the watermark and preview code simply pass no store name or branding.
     */
    public final Lazy storeContextLazy;

    /**
     * Holds the live front-zone picks of the current lottery in tap order; they are sorted only
     * when copied out in saveCurrentSelection. The set is cleared after random tickets are added
     * and refilled by restoreSelection.
     */
    public final LinkedHashSet frontPicked;

    /**
     * Holds the live back-zone picks and follows the same rules as frontPicked. It only matters
     * for lotteries whose minBack is above zero, because refreshNumberArea hides the back grid
     * otherwise.
     */
    public final LinkedHashSet backPicked;

    /**
     * Holds one LinkedHashSet of digits per position of a POSITIONS lottery, with index i matching
     * lottery.positions[i]. restoreSelection rebuilds it for every lottery, and refreshNumberArea
     * pads it when it is shorter than the position list.
     */
    public final ArrayList positionPicked;

    /**
     * Holds the tickets of every lottery together. Display and price code therefore goes through
     * currentTickets, which keeps only those of the current lottery, while the draft stores the
     * whole list.
     */
    public final ArrayList tickets;

    /**
     * Maps each LotteryType to its saved NumberPickSelection. The entry for the current lottery is
     * out of date while the user edits, until saveCurrentSelection copies the live sets into it.
     */
    public final LinkedHashMap selections;

    /**
     * Read as a List of LotteryType. It is the choice list of the lottery switch popup, and
     * onFirstShow uses it to reject a stored lottery that is no longer offered.
     */
    public final Lazy lotteryTypesLazy;

    public LotteryType lottery;

    /**
     * The multiplier applied to every bet in the price; onFirstShow and saveDraft pass it through
     * coerceIn with the bounds 1 and 9999.
     */
    public int fold;

    /**
     * Only has an effect when the lottery is DLT: it raises the unit price from 2 to 3 and gives
     * the append button its active style.
     */
    public boolean appendEnabled;

    /**
     * Maps a lottery code to its NumberPickPeriods. buildDraftState overlays the current lottery's
     * entry as buildPeriods computes it.
     */
    public final LinkedHashMap periodPlans;

    /**
     * Maps a lottery code to a Pair of draw text and the time in milliseconds when it was stored.
     * buildPeriods and loadLatestDraw treat an entry as valid for 60 000 ms only.
     */
    public final LinkedHashMap latestDrawCache;

    /**
     * Maps a lottery code to the time of the last latest-draw request. loadLatestDraw uses it to
     * send at most one request per code every 15 000 ms.
     */
    public final LinkedHashMap lastFetchTimes;

    public final Lazy latestDrawTextLazy;

    public final Lazy latestDrawDetailLazy;

    public final Lazy latestDrawPanelLazy;

    /**
     * The id of the record waiting for notification permission, or blank when there is none.
     * subscribeReminder clears it on each attempt, and findPendingRecord resolves it.
     */
    public String pendingReminderId;

    /**
     * Starts as KL8's default play. restoreSelection overwrites it with a value from normalizePlay
     * whenever a lottery is loaded.
     */
    public int playCount;

    /**
     * The open lottery switch popup. optimizationRenderer dismisses it before building a new one,
     * and onDestroy dismisses it too.
     */
    public PopupWindow lotteryPopup;

    /**
     * The open play picker, dismissed in onDestroy.
     */
    private PopupWindow playPopup;

    /**
     * When true, the next onResume checks notification permission once for the pending record. It
     * then either subscribes, or clears the id and opens the record's preview.
     */
    public boolean pendingPermissionCheck;

    /**
     * Each lazy gets a SwitchClickListener whose integer picks which object it builds. The alias
     * fields primarySelection, secondarySelection and savedSelections point at the same collection
     * objects, so a change through either name is seen by both. currentMode and selectionKey, by
     * contrast, copy values and go stale until showPlayPicker or syncSelection sets them again.
     */
    public SelectActivity() {
        this.bindingLazy = LazyKt.lazy(new SwitchClickListener(this, 0));
        this.storeContextLazy = LazyKt.lazy(new SwitchClickListener(this, 1));
        this.frontPicked = new LinkedHashSet<>();
        this.backPicked = new LinkedHashSet<>();
        this.positionPicked = new ArrayList<>();
        this.tickets = new ArrayList<>();
        this.selections = new LinkedHashMap<>();
        this.lotteryTypesLazy = LazyKt.lazy(new SwitchClickListener(this, 2));
        this.lottery = LotteryType.DLT;
        this.fold = 1;
        this.periodPlans = new LinkedHashMap<>();
        this.latestDrawCache = new LinkedHashMap<>();
        this.lastFetchTimes = new LinkedHashMap<>();
        this.latestDrawTextLazy = LazyKt.lazy(new SwitchClickListener(this, 3));
        this.latestDrawDetailLazy = LazyKt.lazy(new SwitchClickListener(this, 4));
        this.latestDrawPanelLazy = LazyKt.lazy(new SwitchClickListener(this, 5));
        this.playCount = LotteryType.KL8.defaultPlay;
        this.primarySelection = this.frontPicked;
        this.secondarySelection = this.backPicked;
        this.savedSelections = this.selections;
        this.currentMode = this.playCount;
        this.selectionKey = this.lottery;
        this.pendingReminderId = "";
    }

    /**
     * Shortens a zone or position label for the rows of a multiple ticket. It drops one fixed
     * suffix, then rewrites one phrase and six ordinal prefixes into shorter forms, each with a
     * case-sensitive replace. A label that contains none of these comes back unchanged.
     */
    public static String shortenLabel(String label) {
        String result = StringsKt.removeSuffix(label, "\u53f7\u7801");
        result = StringsKt.replace(result, "\u9009\u53f7\u533a", "\u9009\u53f7", false);
        result = StringsKt.replace(result, "\u7b2c\u4e00\u4f4d", "\u4e00\u4f4d", false);
        result = StringsKt.replace(result, "\u7b2c\u4e8c\u4f4d", "\u4e8c\u4f4d", false);
        result = StringsKt.replace(result, "\u7b2c\u4e09\u4f4d", "\u4e09\u4f4d", false);
        result = StringsKt.replace(result, "\u7b2c\u56db\u4f4d", "\u56db\u4f4d", false);
        result = StringsKt.replace(result, "\u7b2c\u4e94\u4f4d", "\u4e94\u4f4d", false);
        return StringsKt.replace(result, "\u7b2c\u516d\u4f4d", "\u516d\u4f4d", false);
    }

    /**
     * Blue for DLT and red for every other type. It colours the front grid and the front balls of
     * tickets, so changing it changes both at once.
     */
    public static String frontColor(LotteryType type) {
        return type == LotteryType.DLT ? "#2563EB" : "#EF4444";
    }

    // Default-argument bridge: bit 4 picks the ball size, bit 8 the two-digit format.
    public static TextView createBallDefault(SelectActivity activity, int number, String color, int mask) {
        // For example, renderTickets passes 8 for a KL8 ball, giving size 23 with two digits; 4
        // for a position digit, giving size 25 without padding; and 12 for front and back balls,
        // giving size 25 with two digits.
        return activity.createBall(number, (mask & 4) != 0 ? 25 : 23, (mask & 8) != 0, color);
    }

    /**
     * Maps play counts 1 to 9 to their own labels. Any other value, including 0, 10 or a negative
     * count, falls to the default branch and gets the tenth label.
     */
    public static String playName(int count) {
        switch (count) {
            case 1:
                return "\u9009\u4e00";

            case 2:
                return "\u9009\u4e8c";

            case 3:
                return "\u9009\u4e09";

            case 4:
                return "\u9009\u56db";

            case 5:
                return "\u9009\u4e94";

            case 6:
                return "\u9009\u516d";

            case 7:
                return "\u9009\u4e03";

            case 8:
                return "\u9009\u516b";

            case 9:
                return "\u9009\u4e5d";

            default:
                return "\u9009\u5341";
        }
    }

    /**
     * Only the last position of a QXC lottery is orange; every other position, and every position
     * of any other type, is red.
     */
    public static String positionColor(LotteryType type, int index) {
        if (type == LotteryType.QXC && index == CollectionsKt.getLastIndex(type.positions)) {
            return "#FFA726";
        }
        return "#EF4444";
    }

    /**
     * Returns pick distinct numbers from 1..count in ascending order. It shuffles the whole range,
     * then takes the first pick. If pick is larger than count, take returns all count numbers; if
     * either value is zero or negative, the result is an empty list. For example, count 35 and
     * pick 5 gives five sorted numbers between 1 and 35.
     */
    public static List randomNumbers(int count, int pick) {
        if (count > 0 && pick > 0) {
            List numbers = CollectionsKt.toMutableList(new IntRange(1, count));
            // Fisher-Yates shuffle of 1..count
            for (int index = CollectionsKt.getLastIndex(numbers); index > 0; index--) {
                // nextInt(index + 1) returns a value from 0 to index inclusive, so the element at
                // index may also stay where it is, which every shuffle position needs.
                int swapIndex = Random.Default.nextInt(index + 1);
                ArrayList shuffled = (ArrayList) numbers;
                // Swaps two elements in one statement. set returns the element it replaced, and
                // that old value is then written at swapIndex.
                shuffled.set(swapIndex, shuffled.set(index, shuffled.get(swapIndex)));
            }
            return CollectionsKt.sorted(CollectionsKt.take(numbers, pick));
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final View getContentView() {
        return this.binding().root;
    }

    @Override
    public final View getStatusBarView() {
        return this.binding().statusBar;
    }

    @Override
    public final void onFirstShow() {
        // noDraft is computed from the raw preference before loadDraft runs. A user who has never
        // stored a draft is therefore told apart from one whose draft holds empty values.
        String accountKey = NumberPickStore.hashKeySuffix(NumberPickStore.currentAccountKey());
        boolean noDraft = StringsKt.isBlank(PrefsStore.getString("native_number_pick_draft_".concat(accountKey)));
        DraftState draft = NumberPickStore.loadDraft();
        this.periodPlans.putAll(draft.periodPlans);
        Lazy typesLazy = this.lotteryTypesLazy;
        List types = (List) typesLazy.getValue();
        LotteryType type = draft.lottery;
        // A stored lottery that is not in the offered list is dropped. The first offered type
        // replaces it, and if the list is empty DLT is used.
        if (!types.contains(type)) {
            type = null;
        }
        if (type == null) {
            type = (LotteryType) CollectionsKt.firstOrNull((List) typesLazy.getValue());
            if (type == null) {
                type = LotteryType.DLT;
            }
        }
        // The lottery must be set before restoreSelection, because that method shapes
        // positionPicked from this.lottery and not from its argument.
        this.lottery = type;
        this.fold = com.bumptech.glide.d_2.coerceIn(draft.fold, 1, 9999);
        this.appendEnabled = draft.append;
        // The draft's tickets are appended and its selections merged into the collections built by
        // the constructor, so this expects them still to be empty.
        this.tickets.addAll(draft.tickets);
        this.selections.putAll(draft.selections);
        this.restoreSelection(this.lottery);
        this.refreshHeader();
        // The guide is hidden only when the restored lottery already has tickets; tickets of other
        // lotteries do not count.
        if (!this.currentTickets().isEmpty()) {
            this.binding().layoutGuide.setVisibility(View.GONE);
        }
        if (noDraft) {
            // Only runs when no draft was stored. It is posted on the root view so that it runs
            // later on the UI thread, after this method returns.
            this.binding().root.post(new StartupRunnable(this, 0));
        }
    }

    /**
     * Moves views at run time instead of through the layout, then fills the store header. The
     * latest-draw panel goes right after the row that holds tvFold, and the guide moves in front
     * of the tickets card.
     */
    @Override
    public final void onViewReady() {
        ViewParent foldParent = this.binding().tvFold.getParent();
        View foldRow = foldParent instanceof View ? (View) foldParent : null;
        if (foldRow != null) {
            ViewParent rowParent = foldRow.getParent();
            ViewGroup rowGroup = rowParent instanceof LinearLayout ? (LinearLayout) rowParent : null;
            if (rowGroup != null) {
                // The panel is added only when the fold row sits inside a LinearLayout and can be
                // found there; otherwise the latest-draw panel never appears on screen.
                int idx = rowGroup.indexOfChild(foldRow);
                if (idx >= 0) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = this.dp(10);
                    LinearLayout panel = (LinearLayout) this.latestDrawPanelLazy.getValue();
                    rowGroup.addView(panel, idx + 1, lp);
                }
            }
        }

        ViewParent guideParent = this.binding().layoutGuide.getParent();
        ViewGroup guideGroup = guideParent instanceof LinearLayout ? (LinearLayout) guideParent : null;
        if (guideGroup != null) {
            ViewParent ticketsParent = this.binding().layoutTickets.getParent();
            View ticketsCard = ticketsParent instanceof View ? (View) ticketsParent : null;
            if (ticketsCard != null) {
                int cardIdx = guideGroup.indexOfChild(ticketsCard);
                int guideIdx = guideGroup.indexOfChild(this.binding().layoutGuide);
                // The guide moves only when it comes after the tickets card. For example, with the
                // card at 2 and the guide at 4, the guide is removed and inserted at 2, which
                // pushes the card to 3. Removing it first does not change the card's index,
                // because the guide comes later.
                if (cardIdx >= 0 && guideIdx >= cardIdx) {
                    guideGroup.removeView(this.binding().layoutGuide);
                    guideGroup.addView(this.binding().layoutGuide, cardIdx);
                }
            }
        }

        HeaderInfo header = this.buildHeaderInfo();
        this.binding().tvTitle.setText("\u6570\u5b57\u5f69\u9009\u53f7");
        this.binding().tvStoreName.setText(header.name);
        String url = header.avatarUrl;
        // A blank avatar URL shows the short title text in place of the image and returns early,
        // so the image view stays hidden.
        if (StringsKt.isBlank(url)) {
            this.binding().ivAvatar.setVisibility(View.GONE);
            this.binding().tvAvatarText.setVisibility(View.VISIBLE);
            this.binding().tvAvatarText.setText(header.title);
            return;
        }
        this.binding().tvAvatarText.setVisibility(View.GONE);
        this.binding().ivAvatar.setVisibility(View.VISIBLE);
        e.loadImage(this.binding().ivAvatar, url, 2131558401);
    }

    @Override
    public final void onAfterSetup() {
        // Every button gets a SelectActionListener, and its integer chooses the action inside that
        // class. Changing a number here changes what the button does.
        this.binding().btnBack.setOnClickListener(new SelectActionListener(this, 12));
        this.binding().tvLotterySwitch.setOnClickListener(new SelectActionListener(this, 2));
        this.binding().layoutPlaySwitch.setOnClickListener(new SelectActionListener(this, 3));
        this.binding().tvPlayName.setOnClickListener(new SelectActionListener(this, 4));
        this.binding().tvPeriodPlan.setOnClickListener(new SelectActionListener(this, 5));
        this.binding().tvSubmit.setOnClickListener(new SelectActionListener(this, 6));
        this.binding().tvFoldMinus.setOnClickListener(new SelectActionListener(this, 7));
        this.binding().btnRandomOne.setOnClickListener(new SelectActionListener(this, 8));
        this.binding().btnRandomFive.setOnClickListener(new SelectActionListener(this, 9));
        this.binding().btnRandomTen.setOnClickListener(new SelectActionListener(this, 10));
        this.binding().tvClearTickets.setOnClickListener(new SelectActionListener(this, 13));
        this.binding().tvClearPicked.setOnClickListener(new SelectActionListener(this, 14));
        this.binding().tvConfirmAdd.setOnClickListener(new SelectActionListener(this, 15));
        this.binding().tvFoldPlus.setOnClickListener(new SelectActionListener(this, 16));
        this.binding().tvSaveRecord.setOnClickListener(new SelectActionListener(this, 0));
        this.binding().tvAppend.setOnClickListener(new SelectActionListener(this, 1));
    }

    /**
     * Adds up to n random single tickets for the current lottery, with a cap of 50 tickets per
     * lottery. For example, with 47 tickets and n = 5, remaining is 3, so at most 3 are added
     * within 90 attempts, and a toast reports the shortfall.
     */
    public final void pickRandom(int n) {
        int remaining = 50 - this.currentTickets().size();
        if (remaining <= 0) {
            ToastHelper.showToast("\u5f53\u524d\u5f69\u79cd\u5df2\u8fbe\u523050\u7ec4\u4e0a\u9650");
            return;
        }
        int targetCount = Math.min(n, remaining);
        ArrayList ticketList = this.tickets;
        // Collects the keys of every stored ticket of any lottery, so a random ticket whose key
        // matches an existing one is skipped rather than added twice.
        LinkedHashSet existingKeys = new LinkedHashSet<>();
        for (NumberPickTicket ticketEntry : (ArrayList<NumberPickTicket>) ticketList) {
            existingKeys.add(ticketEntry.toKey());
        }
        int added = 0;
        int attempts = 0;
        // Attempts are capped at 30 times the target so that the loop ends even when a small
        // number pool keeps producing duplicates.
        while (added < targetCount && attempts < targetCount * 30) {
            attempts++;
            LotteryType currentType = this.lottery;
            List positions;
            // A POSITIONS lottery gets one random digit per position. nextInt(0, max + 1) excludes
            // the upper bound, so each digit lies in 0..max. Other lotteries get an empty
            // positions list.
            if (currentType.rule == PickRule.POSITIONS) {
                Iterable positionDefs = currentType.positions;
                ArrayList picked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positionDefs, 10));
                positions = picked;
                for (NumberPickPosition posEntry : (Iterable<NumberPickPosition>) positionDefs) {
                    int rangeMax = posEntry.max + 1;
                    picked.add(CollectionsKt.listOf(Integer.valueOf(Random.Default.nextInt(0, rangeMax))));
                }
            } else {
                positions = EmptyList.INSTANCE;
            }
            LotteryType ticketType = this.lottery;
            // The front count is minFront(playCount), so a pick-count lottery draws as many
            // numbers as its play needs. The back draws minBack numbers, and that list is empty
            // when minBack is 0.
            List front = randomNumbers(ticketType.frontMax, ticketType.minFront(this.playCount));
            LotteryType backType = this.lottery;
            NumberPickTicket newTicket = NumberPickStore.createTicket(ticketType, EntryMode.SINGLE, front,
                    randomNumbers(backType.backMax, backType.minBack), positions, this.playCount);
            if (existingKeys.add(newTicket.toKey())) {
                ticketList.add(newTicket);
                added++;
            }
        }
        // When every attempt gave a duplicate, only the failure toast is shown: nothing is saved
        // or redrawn, and the current picks stay.
        if (added == 0) {
            ToastHelper.showToast("\u968f\u673a\u53f7\u7801\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return;
        }
        String lotteryCode = this.lottery.code;
        // Dividing the time by 10 000 puts it in 10-second buckets, so random picks for one
        // lottery within the same bucket give the same event key. The key is cut to 120
        // characters.
        String eventKey = "random_" + lotteryCode + "_" + System.currentTimeMillis() / 10000L;
        GrowthEventTracker.recordGrowthEvent("number_select", "pick:".concat(StringsKt.take(eventKey, 120)), "lottery", lotteryCode);
        // After tickets are added, the live picks of every zone and position are cleared. The
        // draft is then saved and the views redrawn, in that order.
        this.frontPicked.clear();
        this.backPicked.clear();
        for (Set rowSet : (ArrayList<Set>) this.positionPicked) {
            rowSet.clear();
        }
        this.saveDraft();
        this.renderTickets();
        this.refreshSummary();
        this.refreshNumberArea();
        // Compares with n, not targetCount. The toast shows whenever the cap or the duplicates
        // kept the count below what was asked for.
        if (added < n) {
            ToastHelper.showToast("\u5df2\u6dfb\u52a0" + added + "\u6ce8\uff0c\u5f53\u524d\u5f69\u79cd\u6700\u591a\u4fdd\u755950\u7ec4");
        }
    }

    /**
     * Prefers the store context. Its avatar text is cut to 2 characters, and a blank result falls
     * back to a single-character title. Without a store, it uses the user's nickname, or a fixed
     * name when that is blank, with a one-character title, the stored AVATAR image and a fixed
     * domain.
     */
    public final HeaderInfo buildHeaderInfo() {
        StoreBrandContext storeContext = (StoreBrandContext) this.storeContextLazy.getValue();
        if (storeContext == null) {
            storeContext = StoreBinding.getBoundStore(this);
        }
        String fallbackTitle = "\u5f69";
        if (storeContext != null) {
            String avatarText = StringsKt.take(storeContext.avatarText, 2);
            String title = !StringsKt.isBlank(avatarText) ? avatarText : fallbackTitle;
            return new HeaderInfo(storeContext.name, storeContext.domain, title, storeContext.avatarUrl);
        }
        String displayName = e.displayNickname();
        if (StringsKt.isBlank(displayName)) {
            displayName = "\u5f69\u7968\u5c0f\u52a9\u624b";
        }
        String avatarText = StringsKt.take(displayName, 1);
        String title = !StringsKt.isBlank(avatarText) ? avatarText : fallbackTitle;
        String avatarUrl = e.imageUrl(e.normalizeImagePath(PrefsStore.getString("AVATAR")));
        return new HeaderInfo(displayName, "brand.example", title, avatarUrl);
    }

    /**
     * Clears pendingReminderId first, so a finished or redirected attempt is not resumed again by
     * onResume or the permission callback. A logged-in user's request is refused when the record
     * belongs to another account scope. A guest's record is queued, and the login screen opens
     * with request code 9101, which onActivityResult picks up.
     */
    public final void subscribeReminder(NumberPickRecord recordData) {
        this.pendingReminderId = "";
        boolean loggedIn = AccountUtils.checkLoginState();
        NumberPickStore storeObj = NumberPickStore.INSTANCE;
        if (loggedIn) {
            String accountKey = NumberPickStore.currentAccountKey();
            String token = PrefsStore.getString("TOKEN");
            if (!recordData.accountScope.equals(accountKey)) {
                ToastHelper.showToast("\u767b\u5f55\u8d26\u53f7\u5df2\u53d8\u5316\uff0c\u8bf7\u4ece\u5f53\u524d\u8d26\u53f7\u7684\u9009\u53f7\u8bb0\u5f55\u91cd\u65b0\u5f00\u542f\u63d0\u9192");
                return;
            }
            // The form fields are copied into a TreeMap, so they are sent in key order.
            TreeMap treeMap = new TreeMap<>(NumberPickStore.recordToFormFields(recordData));
            // The loading dialog is shown before the request. onReminderDone is where it is
            // dismissed again.
            this.postShowDialog();
            this.getViewModel();
            // Records with an active period plan go to the plan endpoint, and all others to the
            // single subscribe endpoint.
            String apiPath = NumberPickStore.isPeriodPlanActive(recordData)
                    ? "/api/number-pick/reminder/subscribe-plan"
                    : "/api/number-pick/reminder/subscribe";
            LiveData liveDataObj = RequestFactory.postRequest(apiPath, treeMap);
            // The account key and token read before the request are passed to the callback, so the
            // reply can be checked against the account that sent it.
            DataBeanCallback apiCb = new DataBeanCallback(this, accountKey, token, recordData, 1);
            liveDataObj.observe(this, new ApiObserver(apiCb, 10));
            return;
        }
        storeObj.addPendingReminder(recordData);
        // The record id is stored in the activity's own intent, so it is still there when
        // onActivityResult runs after the login screen returns.
        this.getIntent().putExtra("number_pick_login_record_id", recordData.id);
        Context appCtx = this.getApplicationContext();
        NumberPickReminderScheduler.setEnabled(appCtx, true);
        ToastHelper.showToast("\u8bf7\u5148\u767b\u5f55\uff0c\u767b\u5f55\u6210\u529f\u540e\u5c06\u7ee7\u7eed\u5f00\u542f\u63d0\u9192");
        Intent loginIntent = new Intent(this, PhoneLoginActivity.class).putExtra("return_number_pick_reminder", true);
        this.startActivityForResult(loginIntent, 9101);
    }

    /**
     * Calls saveCurrentSelection first, so the draft holds the live picks of the current lottery.
     * The mode is always SINGLE. The current lottery's plan is replaced by buildPeriods, which
     * carries the cached draw text and its time.
     */
    public final DraftState buildDraftState() {
        this.saveCurrentSelection();
        Map copyPlans = MapsKt.toMutableMap(this.periodPlans);
        String currentLotteryCode = this.lottery.code;
        NumberPickPeriods currentPeriods = this.buildPeriods();
        Map plansWithCurrent = MapsKt.plus(copyPlans, new Pair(currentLotteryCode, currentPeriods));
        LotteryType currentType = this.lottery;
        EntryMode singleMode = EntryMode.SINGLE;
        int pendingFold = this.fold;
        boolean appendFlag = this.appendEnabled;
        List ticketCopy = CollectionsKt.toList(this.tickets);
        Map selectionCopy = MapsKt.toMutableMap(this.selections);
        return new DraftState(currentType, singleMode, pendingFold, appendFlag, ticketCopy, selectionCopy, plansWithCurrent);
    }

    /**
     * Starts from the stored plan of the current lottery, or a new default one, and normalises it.
     * The cached draw text and time are applied only while they are less than 60 001 ms old. For
     * example, a cache stored 30 s ago gives its text and time, while one stored 61 s ago gives an
     * empty text and time 0.
     */
    public final NumberPickPeriods buildPeriods() {
        NumberPickPeriods stored = (NumberPickPeriods) this.periodPlans.get(this.lottery.code);
        NumberPickPeriods base = (stored == null ? new NumberPickPeriods(0, 0, 0, 31) : stored).normalized();
        Pair cached = (Pair) this.latestDrawCache.get(this.lottery.code);
        String drawText = null;
        if (cached != null) {
            long age = System.currentTimeMillis() - ((Number) cached.getSecond()).longValue();
            // Cached draw info is only used for one minute
            if (0L > age || age >= 60001L) {
                cached = null;
            }
        }
        if (cached != null) {
            drawText = (String) cached.getFirst();
        }
        return NumberPickPeriods.copy(base, 0, 0, 0, drawText == null ? "" : drawText,
                cached != null ? ((Number) cached.getSecond()).longValue() : 0L, 7);
    }

    /**
     * Returns a new list of the current lottery's tickets, singles first and then multiples, each
     * group in insertion order. Tickets of any other mode are left out.
     */
    public final ArrayList currentTickets() {
        ArrayList ticketList = this.tickets;
        ArrayList lotteryTickets = new ArrayList<>();
        for (Object item : ticketList) {
            if (((NumberPickTicket) item).lottery == this.lottery) {
                lotteryTickets.add(item);
            }
        }
        ArrayList singleTickets = new ArrayList<>();
        for (Object item : lotteryTickets) {
            if (((NumberPickTicket) item).mode == EntryMode.SINGLE) {
                singleTickets.add(item);
            }
        }
        ArrayList multipleTickets = new ArrayList<>();
        for (Object item : lotteryTickets) {
            if (((NumberPickTicket) item).mode == EntryMode.MULTIPLE) {
                multipleTickets.add(item);
            }
        }
        return (ArrayList) CollectionsKt.plus(singleTickets, multipleTickets);
    }

    /**
     * Uses app.click.ClickHandler with kind 21 and the ticket id. This is not the store
     * ClickHandler imported at the top; removing the ticket is left to that handler.
     */
    public final TextView createDeleteButton(String ticketId) {
        TextView button = new TextView(this);
        button.setText("\u5220\u9664");
        button.setTextColor(Color.parseColor("#EF4444"));
        button.setTextSize(11.0F);
        button.setGravity(Gravity.CENTER);
        button.setPadding(this.dp(8), 0, 0, 0);
        button.setOnClickListener(new app.click.ClickHandler(this, 21, ticketId));
        return button;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, density 2.75 and n =
     * 10 gives 27.5 + 0.5 = 28 px.
     */
    public final int dp(int n) {
        return (int) (n * this.getResources().getDisplayMetrics().density + 0.5F);
    }

    public final ActivitySelectBinding binding() {
        return (ActivitySelectBinding) this.bindingLazy.getValue();
    }

    /**
     * Sends a latest-draw request only when two gates both pass: at least 15 001 ms since the last
     * request for this code, and a cached draw older than 60 000 ms. A code never fetched counts
     * as time 0, which passes both gates. refreshSummary and onResume call it.
     */
    public final void loadLatestDraw() {
        String lotteryKey = this.lottery.code;
        long nowTime = System.currentTimeMillis();
        LinkedHashMap fetchTimeMap = this.lastFetchTimes;
        Long lastFetchTime = (Long) fetchTimeMap.get(lotteryKey);
        long fetchDelta = nowTime - (lastFetchTime != null ? lastFetchTime.longValue() : 0L);
        // A negative difference, as after the clock has moved back, is also treated as expired, so
        // a stale entry cannot block requests.
        if (0L > fetchDelta || fetchDelta >= 15001L) {
            Pair cachedPair = (Pair) this.latestDrawCache.get(lotteryKey);
            long cacheDelta = nowTime - (cachedPair != null ? ((Number) cachedPair.getSecond()).longValue() : 0L);
            if (0L > cacheDelta || cacheDelta >= 60001L) {
                // The request time is recorded before sending, so a failed request still holds
                // back the next one for 15 s.
                fetchTimeMap.put(lotteryKey, nowTime);
                String apiCode;
                // The request uses pl3 and pl5 for the codes pls and plw, but SelectCallback also
                // gets the screen's own code, and the cache stays keyed by that code.
                if (lotteryKey.equals("pls")) {
                    apiCode = "pl3";
                } else if (lotteryKey.equals("plw")) {
                    apiCode = "pl5";
                } else {
                    apiCode = lotteryKey;
                }
                this.getViewModel();
                TreeMap paramMap = new TreeMap<>();
                paramMap.put("ids", apiCode);
                paramMap.put("limit", "1");
                LiveData liveDataObj = RequestFactory.getSignedRequest("/api/lottery/latest", paramMap);
                SelectCallback callbackProvider = new SelectCallback(apiCode, this, lotteryKey);
                liveDataObj.observe(this, new ApiObserver(callbackProvider, 10));
            }
        }
    }

    /**
     * Builds a round, bold, white-text ball of size × size dp with a 2 dp right margin. twoDigits
     * pads single digits with a zero, so 7 becomes "07". Color.parseColor throws on a colour
     * string it cannot parse.
     */
    public final TextView createBall(int number, int size, boolean twoDigits, String color) {
        TextView ball = new TextView(this);
        String raw = String.valueOf(number);
        ball.setText(twoDigits ? StringsKt.padStart(raw, 2, '0') : raw);
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(-1);
        ball.setTextSize(10.0F);
        ball.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable bg = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, which draws a circle because the view is square.
        bg.setShape(1);
        bg.setColor(Color.parseColor(color));
        ball.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(this.dp(size), this.dp(size));
        lp.rightMargin = this.dp(2);
        ball.setLayoutParams(lp);
        return ball;
    }

    /**
     * Puts the numbers in rows of 10. The first row starts with the label, and later rows start
     * with an empty spacer of the same 30 dp width, so the balls line up. For example, 23 numbers
     * give rows of 10, 10 and 3. An empty list gives a container with no rows at all, so no label
     * is shown.
     */
    public final LinearLayout createNumberRows(String label, List numbers, String color, boolean twoDigits) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(this.dp(30), this.dp(6), 0, 0);
        int idx = 0;
        for (Object chunkObj : CollectionsKt.chunked(numbers, 10)) {
            int nextIdx = idx + 1;
            // Guards against the int row counter overflowing; with real ticket sizes this never
            // fires.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Iterable rowData = (List) chunkObj;
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            if (idx == 0) {
                TextView labelView = new TextView(this);
                labelView.setText(label);
                labelView.setTextColor(Color.parseColor("#64748B"));
                labelView.setTextSize(10.0F);
                labelView.setGravity(Gravity.CENTER_VERTICAL);
                labelView.setLayoutParams(new LinearLayout.LayoutParams(this.dp(30), this.dp(24)));
                rowLayout.addView(labelView);
            } else {
                View spacer = new View(this);
                spacer.setLayoutParams(new LinearLayout.LayoutParams(this.dp(30), this.dp(24)));
                rowLayout.addView(spacer);
            }
            for (Number num : (Iterable<Number>) rowData) {
                rowLayout.addView(this.createBall(num.intValue(), 23, twoDigits, color));
            }
            container.addView(rowLayout);
            idx = nextIdx;
        }
        return container;
    }

    /**
     * Opens the image preview of the record with the given id, and passes the store branding when
     * a store context exists.
     */
    public final void openPreview(String recordId) {
        StoreBrandContext storeContext = (StoreBrandContext) this.storeContextLazy.getValue();
        Intent intent = new Intent(this, NumberPickImagePreviewActivity.class);
        intent.putExtra("extra_number_pick_record_id", recordId);
        if (storeContext != null) {
            storeContext.writeTo(intent);
        }
        this.startActivity(intent);
    }

    /**
     * Looks the pending id up in the stored records first, then in the pending reminder queue. A
     * blank id, or one found in neither, gives null.
     */
    public final NumberPickRecord findPendingRecord() {
        String reminderId = this.pendingReminderId;
        if (StringsKt.isBlank(reminderId)) {
            return null;
        }
        NumberPickRecord record = NumberPickStore.findRecord(reminderId);
        if (record != null) {
            return record;
        }
        Iterator iter = NumberPickStore.loadPendingReminders().iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            if (Objects.equals(((NumberPickRecord) item).id, reminderId)) {
                return (NumberPickRecord) item;
            }
        }
        return null;
    }

    /**
     * Writes the whole draft as one JSON string. The preference key is built from the hex hashCode
     * of the uid, or of ACCOUNT when the uid is blank, or of the literal guest when both are
     * blank. Because it runs buildDraftState, it also files the live picks into selections.
     */
    public final void saveDraft() {
        try {
            DraftState draft = this.buildDraftState();
            String accountName = ViewStyler.readString("uid");
            if (StringsKt.isBlank(accountName)) {
                accountName = ViewStyler.readString("ACCOUNT");
            }
            String hashedKey = Integer.toHexString((StringsKt.isBlank(accountName) ? "guest" : accountName).hashCode());
            String draftKey = "native_number_pick_draft_".concat(hashedKey);
            JSONObject draftJson = new JSONObject();
            draftJson.put("lottery", draft.lottery.code);
            JSONObject periodPlanJson = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) draft.periodPlans.entrySet()) {
                periodPlanJson.put((String) entry.getKey(), ((NumberPickPeriods) entry.getValue()).toJson());
            }
            draftJson.put("periodPlans", periodPlanJson);
            draftJson.put("mode", "single");
            draftJson.put("fold", com.bumptech.glide.d_2.coerceIn(draft.fold, 1, 9999));
            draftJson.put("append", draft.append);
            draftJson.put("tickets", NumberPickStore.ticketsToJson(draft.tickets));
            JSONObject selectionsJson = new JSONObject();
            // Each saved selection is stored under its lottery code, with front, back, nested
            // positions and play, so restoring it needs LotteryType to map the code back.
            for (Map.Entry entry : (Set<Map.Entry>) draft.selections.entrySet()) {
                LotteryType lotteryKey = (LotteryType) entry.getKey();
                NumberPickSelection selection = (NumberPickSelection) entry.getValue();
                String lotteryCode = lotteryKey.code;
                JSONObject selectionJson = new JSONObject();
                selectionJson.put("front", NumberPickStore.intsToJson(selection.front));
                selectionJson.put("back", NumberPickStore.intsToJson(selection.back));
                selectionJson.put("positions", NumberPickStore.nestedIntsToJson(selection.positions));
                selectionJson.put("play", selection.play);
                selectionsJson.put(lotteryCode, selectionJson);
            }
            draftJson.put("selections", selectionsJson);
            // PrefsStore.putString takes the value first and the key second.
            PrefsStore.putString(draftJson.toString(), draftKey);
        } catch (Throwable thrown) {
            // Rethrows whatever failed, such as a JSONException, unchanged and without wrapping
            // it, so onPause and the other callers see the original exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Redraws everything that depends on the current lottery: the titles, then fold and append,
     * the ticket list, the number grids and the totals. refreshView and onFirstShow reach the
     * screen's full state through it.
     */
    public final void refreshHeader() {
        this.binding().tvTicketsTitle.setText(this.lottery.title + "\u00b7\u5df2\u9009\u53f7\u7801");
        this.binding().tvLotterySwitch.setContentDescription("\u5f53\u524d" + this.lottery.title + "\uff0c\u70b9\u51fb\u5207\u6362\u5f69\u79cd");
        this.refreshFoldAndAppend();
        this.renderTickets();
        this.refreshNumberArea();
        this.refreshSummary();
    }

    /**
     * Fills a 7-column grid with 1..totalCount, padded to two digits. Picked numbers are filled
     * circles and the rest are outlined. A cell is min(40 dp, (screen width − 48 dp) / 7 − 4 dp).
     * For example, 1080 px at density 3 gives 936 / 7 = 133, minus 12 is 121, so cells are 120 px.
     * A totalCount below 1 leaves the grid empty.
     */
    public final void fillNumberGrid(GridLayout grid, int totalCount, LinkedHashSet picked, boolean front) {
        grid.removeAllViews();
        grid.setColumnCount(7);
        int availableWidth = this.getResources().getDisplayMetrics().widthPixels - this.dp(48);
        int cellSize = Math.min(this.dp(40), availableWidth / 7 - this.dp(4));
        LotteryType currentLottery = this.lottery;
        String baseColor;
        if (front) {
            baseColor = frontColor(currentLottery);
        } else if (currentLottery == LotteryType.DLT) {
            baseColor = "#FFA726";
        } else {
            baseColor = "#2563EB";
        }
        if (1 <= totalCount) {
            int number = 1;
            while (true) {
                TextView cell = new TextView(this);
                cell.setText(StringsKt.padStart(String.valueOf(number), 2, '0'));
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(13.0F);
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                boolean isPicked = picked.contains(number);
                cell.setTextColor(Color.parseColor(isPicked ? "#FFFFFF" : baseColor));
                GradientDrawable bg;
                if (isPicked) {
                    bg = new GradientDrawable();
                    bg.setShape(1);
                    bg.setColor(Color.parseColor(baseColor));
                } else {
                    bg = new GradientDrawable();
                    bg.setShape(1);
                    bg.setColor(Color.parseColor("#FFFFFF"));
                    bg.setStroke(this.dp(1), Color.parseColor(baseColor));
                }
                cell.setBackground(bg);
                // Each cell's listener gets its number, the set it belongs to and the zone flag.
                // Toggling the number and redrawing are left to NumberClickListener.
                cell.setOnClickListener(new NumberClickListener(this, number, picked, front));
                GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();
                cellParams.width = cellSize;
                cellParams.height = cellSize;
                cellParams.setMargins(this.dp(2), this.dp(3), this.dp(2), this.dp(3));
                cell.setLayoutParams(cellParams);
                grid.addView(cell);
                if (number == totalCount) {
                    return;
                }
                number++;
            }
        }
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so the append button shows only for DLT. Its active
     * look needs both appendEnabled and DLT, so a flag kept from DLT looks inactive on other
     * types.
     */
    public final void refreshFoldAndAppend() {
        this.binding().tvFold.setText(String.valueOf(this.fold));
        View tvAppendView = this.binding().tvAppend;
        LotteryType dlt = LotteryType.DLT;
        tvAppendView.setVisibility(this.lottery == dlt ? 0 : 8);
        TextView tvAppendText = this.binding().tvAppend;
        boolean colorActive = this.appendEnabled && this.lottery == dlt;
        tvAppendText.setBackgroundResource(colorActive ? 2131165437 : 2131165438);
        tvAppendText.setTextColor(Color.parseColor(colorActive ? "#FFFFFF" : "#475569"));
    }

    /**
     * Dims the clear button unless at least one zone or position holds a pick. The confirm button
     * is dimmed unless SelectionRules.buildSubmission returns a submission for the current counts,
     * position lists and play.
     */
    public final void refreshSelectionActions() {
        LinkedHashSet frontSet = this.frontPicked;
        boolean emptyFront = frontSet.isEmpty();
        ArrayList rows = this.positionPicked;
        LinkedHashSet backSet = this.backPicked;
        boolean hasSelection;
        if (!emptyFront) {
            hasSelection = true;
        } else if (!backSet.isEmpty()) {
            hasSelection = true;
        } else if (rows != null && rows.isEmpty()) {
            hasSelection = false;
        } else {
            hasSelection = false;
            for (Object rowObj : rows) {
                if (!((LinkedHashSet) rowObj).isEmpty()) {
                    hasSelection = true;
                    break;
                }
            }
        }
        LotteryType currentLottery = this.lottery;
        int frontSize = frontSet.size();
        int backSize = backSet.size();
        ArrayList composite = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (LinkedHashSet setRow : (ArrayList<LinkedHashSet>) rows) {
            composite.add(CollectionsKt.toList(setRow));
        }
        boolean hasSubmittable = SelectionRules.buildSubmission(currentLottery, frontSize, backSize, composite, this.playCount) != null;
        this.binding().tvClearPicked.setAlpha(hasSelection ? 1.0F : 0.45F);
        this.binding().tvConfirmAdd.setAlpha(hasSubmittable ? 1.0F : 0.45F);
    }

    /**
     * Switches the number area by rule. POSITIONS shows one digit grid per position; PICK_COUNT
     * also shows the play switch; all other rules show the front grid, plus the back grid when
     * minBack is above zero. Each call rebuilds the grids from scratch and ends with
     * refreshSelectionActions.
     */
    public final void refreshNumberArea() {
        boolean isMultiPosition = this.lottery.rule == PickRule.POSITIONS;
        View positionsView = this.binding().layoutPositions;
        positionsView.setVisibility(isMultiPosition ? 0 : 8);
        this.binding().layoutPlaySwitch.setVisibility(this.lottery.rule == PickRule.PICK_COUNT ? 0 : 8);
        this.binding().layoutFrontHeader.setVisibility(isMultiPosition ? 8 : 0);
        this.binding().gridFront.setVisibility(isMultiPosition ? 8 : 0);
        boolean hasBackZone = !isMultiPosition && this.lottery.minBack > 0;
        this.binding().layoutBackHeader.setVisibility(hasBackZone ? 0 : 8);
        this.binding().gridBack.setVisibility(hasBackZone ? 0 : 8);
        if (isMultiPosition) {
            this.binding().layoutPositions.removeAllViews();
            Iterator iter = this.lottery.positions.iterator();
            int posIndex = 0;
            while (iter.hasNext()) {
                Object posEntry = iter.next();
                int nextIndex = posIndex + 1;
                if (posIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NumberPickPosition posDefault = (NumberPickPosition) posEntry;
                ArrayList posRows = this.positionPicked;
                // When positionPicked has no set for this index, empty sets are added until it
                // does. For example, with size 1 and index 3, sets are added up to size 4, then
                // index 3 gets the set this row uses.
                AbstractCollection posSelection = (LinkedHashSet) CollectionsKt.getOrNull(posRows, posIndex);
                if (posSelection == null) {
                    posSelection = new LinkedHashSet<>();
                    while (posRows.size() <= posIndex) {
                        posRows.add(new LinkedHashSet());
                    }
                    posRows.set(posIndex, posSelection);
                }
                ViewGroup container = this.binding().layoutPositions;
                LinearLayout block = new LinearLayout(this);
                block.setOrientation(LinearLayout.VERTICAL);
                if (posIndex > 0) {
                    block.setPadding(0, this.dp(12), 0, 0);
                }
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                TextView labelTv = new TextView(this);
                labelTv.setText(posDefault.label);
                labelTv.setTextColor(Color.parseColor("#111827"));
                labelTv.setTextSize(14.0F);
                labelTv.setTypeface(Typeface.DEFAULT_BOLD);
                labelTv.setLayoutParams(new LinearLayout.LayoutParams(0, this.dp(28), 1.0F));
                row.addView(labelTv);
                TextView hintTv = new TextView(this);
                hintTv.setText(posSelection.isEmpty() ? "\u81f3\u5c11\u90091\u4e2a"
                        : "\u5df2\u9009" + posSelection.size() + "\u4e2a");
                hintTv.setTextColor(Color.parseColor(posSelection.isEmpty() ? "#64748B" : "#2563EB"));
                hintTv.setTextSize(11.0F);
                row.addView(hintTv);
                block.addView(row);
                GridLayout gridView = new GridLayout(this);
                gridView.setColumnCount(7);
                gridView.setAlignmentMode(1);
                int availableWidth = gridView.getResources().getDisplayMetrics().widthPixels - this.dp(48);
                // Uses the same cell-size formula as fillNumberGrid, so digit cells and front-zone
                // cells have the same size.
                int cellSize = Math.min(this.dp(40), availableWidth / 7 - this.dp(4));
                String posColor = positionColor(this.lottery, posIndex);
                int maxNum = posDefault.max;
                // Digits run from 0 to max inclusive, so a max of 9 gives 10 cells; a negative max
                // gives none.
                if (maxNum >= 0) {
                    int number = 0;
                    while (true) {
                        TextView numberTv = new TextView(this);
                        numberTv.setText(String.valueOf(number));
                        numberTv.setGravity(Gravity.CENTER);
                        numberTv.setTextSize(13.0F);
                        numberTv.setTypeface(Typeface.DEFAULT_BOLD);
                        boolean numSelected = posSelection.contains(number);
                        numberTv.setTextColor(Color.parseColor(numSelected ? "#FFFFFF" : posColor));
                        GradientDrawable bg;
                        if (numSelected) {
                            bg = new GradientDrawable();
                            bg.setShape(1);
                            bg.setColor(Color.parseColor(posColor));
                        } else {
                            bg = new GradientDrawable();
                            bg.setShape(1);
                            bg.setColor(Color.parseColor("#FFFFFF"));
                            bg.setStroke(this.dp(1), Color.parseColor(posColor));
                        }
                        numberTv.setBackground(bg);
                        // The store ClickHandler with kind 2 gets this position's set and the
                        // digit, so a tap changes only that one position.
                        numberTv.setOnClickListener(new ClickHandler(posSelection, number, this, 2));
                        GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();
                        cellParams.width = cellSize;
                        cellParams.height = cellSize;
                        cellParams.setMargins(this.dp(2), this.dp(3), this.dp(2), this.dp(3));
                        numberTv.setLayoutParams(cellParams);
                        gridView.addView(numberTv);
                        if (number == maxNum) {
                            break;
                        }
                        number++;
                    }
                }
                block.addView(gridView);
                container.addView(block);
                posIndex = nextIndex;
            }
            this.refreshSelectionActions();
            return;
        }
        // For non-position rules, the labels and the hints from countHint are refreshed before the
        // grids are rebuilt, so they reflect the current playCount.
        this.binding().tvPlayName.setText(playName(this.playCount));
        this.binding().tvFrontLabel.setText(this.lottery.frontLabel);
        this.binding().tvBackLabel.setText(this.lottery.backLabel);
        this.binding().tvFrontHint.setText(this.countHint(true));
        this.binding().tvBackHint.setText(this.countHint(false));
        this.fillNumberGrid(this.binding().gridFront, this.lottery.frontMax, this.frontPicked, true);
        if (hasBackZone) {
            this.fillNumberGrid(this.binding().gridBack, this.lottery.backMax, this.backPicked, false);
        }
        this.refreshSelectionActions();
    }

    /**
     * Updates the latest-draw summary, and hides the warning line when its text is blank. It may
     * start a draw fetch, then totals the bets of the current tickets. For example, betCounts 1, 1
     * and 6 give 8 bets; with fold 2 and DLT with append, the price per period is 8 × 2 × 3 = 48,
     * and with 5 periods the total is 240.
     */
    public final void refreshSummary() {
        NumberPickPeriods periods = this.buildPeriods();
        ((TextView) this.latestDrawTextLazy.getValue()).setText(periods.summarize());
        Lazy detailLazy = this.latestDrawDetailLazy;
        ((TextView) detailLazy.getValue()).setText(periods.buildWarning(""));
        View detailView = (TextView) detailLazy.getValue();
        CharSequence detailText = ((TextView) detailLazy.getValue()).getText();
        detailView.setVisibility(StringsKt.isBlank(detailText) ? 8 : 0);
        this.loadLatestDraw();
        ArrayList ticketList = this.currentTickets();
        long betSum = 0L;
        long betCount = 0L;
        for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) ticketList) {
            betCount += ticket.betCount;
        }
        LotteryType currentLottery = this.lottery;
        int currentFold = this.fold;
        boolean appendFlag = this.appendEnabled;
        // Appended DLT bets cost 3 per bet, everything else 2
        long unitPrice = currentLottery == LotteryType.DLT && appendFlag ? 3L : 2L;
        for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) ticketList) {
            betSum += ticket.betCount;
        }
        long totalPrice = betSum * com.bumptech.glide.d_2.coerceIn(currentFold, 1, 9999) * unitPrice;
        this.binding().tvFold.setText(String.valueOf(this.fold));
        // The bet count per period is shown without the fold, while the prices include it.
        this.binding().tvPerPeriodBets.setText("\u6bcf\u671f" + betCount + "\u6ce8");
        this.binding().tvPerPeriodPrice.setText("\u6bcf\u671f \uffe5" + totalPrice);
        this.binding().tvPeriodSummary.setText("\u6bcf\u671f" + betCount + "\u6ce8 \u00d7 " + this.buildPeriods().count + "\u671f");
        // Calls buildPeriods again for the count, so the total uses the same plan as the summary
        // line above it.
        this.binding().tvTotalAmount.setText("\u5408\u8ba1 \uffe5" + totalPrice * this.buildPeriods().count);
        boolean noTickets = ticketList.isEmpty();
        // The submit button is dimmed when the current lottery has no tickets; the period plan
        // button always stays fully opaque.
        this.binding().tvSubmit.setAlpha(!noTickets ? 1.0F : 0.45F);
        this.binding().tvPeriodPlan.setAlpha(1.0F);
    }

    /**
     * Rebuilds the ticket list of the current lottery. Singles go on cards of up to five, and each
     * multiple gets its own card. The header counts items and groups; for example, 12 singles and
     * 2 multiples give (12 + 4) / 5 = 3 single groups, 5 groups in all, and section titles for
     * tickets 1-5, 6-10 and 11-12.
     */
    public final void renderTickets() {
        ArrayList ticketList = this.currentTickets();
        this.binding().layoutTickets.removeAllViews();
        this.binding().tvTicketsEmpty.setVisibility(ticketList.isEmpty() ? 0 : 8);
        this.binding().tvClearTickets.setAlpha(ticketList.isEmpty() ? 0.4F : 1.0F);
        // The clear-all button is disabled, not just dimmed, when the list is empty.
        this.binding().tvClearTickets.setEnabled(!ticketList.isEmpty());
        ArrayList singleTickets = new ArrayList<>();
        for (Object item : ticketList) {
            if (((NumberPickTicket) item).mode == EntryMode.SINGLE) {
                singleTickets.add(item);
            }
        }
        ArrayList multipleTickets = new ArrayList<>();
        for (Object item : ticketList) {
            if (((NumberPickTicket) item).mode == EntryMode.MULTIPLE) {
                multipleTickets.add(item);
            }
        }
        // Single tickets are shown in groups of five
        int singleGroups = (singleTickets.size() + 4) / 5;
        int groupCount = multipleTickets.size() + singleGroups;
        this.binding().tvTicketCount.setText(ticketList.size() + "\u9879 \u00b7 " + groupCount + "\u7ec4");
        Iterator groupIter = CollectionsKt.chunked(singleTickets, 5).iterator();
        int groupIndex = 0;
        PickRule positionsRule = PickRule.POSITIONS;
        while (groupIter.hasNext()) {
            Object groupObj = groupIter.next();
            int nextGroup = groupIndex + 1;
            if (groupIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            List group = (List) groupObj;
            int firstOffset = groupIndex * 5;
            int firstNumber = firstOffset + 1;
            int lastNumber = group.size() + firstNumber - 1;
            this.binding().layoutTickets.addView(this.createSectionTitle("\u5355\u5f0f\u00b7\u7b2c" + firstNumber + "-" + lastNumber + "\u6ce8"));
            ViewGroup ticketsContainer = this.binding().layoutTickets;
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(this.dp(10), 0, this.dp(8), 0);
            card.setBackground(this.roundedBackground("#F8FAFC", "#E2E8F0"));
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.topMargin = this.dp(7);
            card.setLayoutParams(cardParams);
            Iterator ticketIter = group.iterator();
            int rowIndex = 0;
            while (ticketIter.hasNext()) {
                Object ticketObj = ticketIter.next();
                int nextRow = rowIndex + 1;
                if (rowIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NumberPickTicket ticket = (NumberPickTicket) ticketObj;
                if (rowIndex > 0) {
                    View divider = new View(this);
                    divider.setBackgroundColor(Color.parseColor("#E2E8F0"));
                    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(1)));
                    card.addView(divider);
                }
                // Ticket numbers continue across groups: the second row of the second group is
                // ticket 7.
                int ticketNumber = firstOffset + rowIndex + 1;
                LotteryType ticketLottery = ticket.lottery;
                Iterable frontNumbers = ticket.front;
                String ticketId = ticket.id;
                LinearLayout ticketRow;
                // KL8 singles stack a header with the play name above a row of two-digit balls
                // (mask 8). Every other type puts its balls on one row between the title and the
                // delete button.
                if (ticketLottery == LotteryType.KL8) {
                    ticketRow = new LinearLayout(this);
                    ticketRow.setOrientation(LinearLayout.VERTICAL);
                    ticketRow.setPadding(0, this.dp(7), 0, this.dp(7));
                    LinearLayout headerRow = new LinearLayout(this);
                    headerRow.setOrientation(LinearLayout.HORIZONTAL);
                    headerRow.setGravity(Gravity.CENTER_VERTICAL);
                    TextView titleView = new TextView(this);
                    titleView.setText("\u7b2c" + ticketNumber + "\u6ce8 \u00b7 " + playName(ticket.play));
                    ViewStyler.styleText("#475569", titleView, 11.0F);
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    titleView.setLayoutParams(new LinearLayout.LayoutParams(0, this.dp(24), 1.0F));
                    headerRow.addView(titleView);
                    headerRow.addView(this.createDeleteButton(ticketId));
                    ticketRow.addView(headerRow);
                    LinearLayout ballRow = new LinearLayout(this);
                    ballRow.setOrientation(LinearLayout.HORIZONTAL);
                    ballRow.setGravity(Gravity.CENTER_VERTICAL);
                    for (Number number : (Iterable<Number>) frontNumbers) {
                        ballRow.addView(createBallDefault(this, number.intValue(), frontColor(ticketLottery), 8));
                    }
                    ticketRow.addView(ballRow);
                } else {
                    ticketRow = new LinearLayout(this);
                    ticketRow.setOrientation(LinearLayout.HORIZONTAL);
                    ticketRow.setGravity(Gravity.CENTER_VERTICAL);
                    ticketRow.setPadding(0, this.dp(8), 0, this.dp(8));
                    ticketRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    TextView titleView = new TextView(this);
                    titleView.setText("\u7b2c" + ticketNumber + "\u6ce8");
                    titleView.setTextColor(Color.parseColor("#475569"));
                    titleView.setTextSize(11.0F);
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    titleView.setGravity(Gravity.CENTER_VERTICAL);
                    titleView.setLayoutParams(new LinearLayout.LayoutParams(this.dp(43), this.dp(26)));
                    ticketRow.addView(titleView);
                    // A single POSITIONS ticket shows only the first digit of each position list.
                    // An empty position shows no ball, so the other digits move left.
                    if (ticketLottery.rule == positionsRule) {
                        Iterator positionIter = ((Iterable) ticket.positions).iterator();
                        int positionIndex = 0;
                        while (positionIter.hasNext()) {
                            Object positionObj = positionIter.next();
                            int nextPosition = positionIndex + 1;
                            if (positionIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Number number = (Integer) CollectionsKt.firstOrNull((List) positionObj);
                            if (number != null) {
                                ticketRow.addView(createBallDefault(this, number.intValue(), positionColor(ticketLottery, positionIndex), 4));
                            }
                            positionIndex = nextPosition;
                        }
                    } else {
                        for (Number number : (Iterable<Number>) frontNumbers) {
                            ticketRow.addView(createBallDefault(this, number.intValue(), frontColor(ticketLottery), 12));
                        }
                        List backNumbers = ticket.back;
                        if (!backNumbers.isEmpty()) {
                            View gap = new View(this);
                            gap.setLayoutParams(new LinearLayout.LayoutParams(this.dp(5), 1));
                            ticketRow.addView(gap);
                            Iterator backIter = backNumbers.iterator();
                            while (backIter.hasNext()) {
                                ticketRow.addView(createBallDefault(this, ((Number) backIter.next()).intValue(),
                                        ticketLottery == LotteryType.DLT ? "#FFA726" : "#2563EB", 12));
                            }
                        }
                    }
                    // A weighted empty view takes up the spare width, which keeps the delete
                    // button at the right edge.
                    View filler = new View(this);
                    filler.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1.0F));
                    ticketRow.addView(filler);
                    ticketRow.addView(this.createDeleteButton(ticketId));
                }
                card.addView(ticketRow);
                rowIndex = nextRow;
            }
            ticketsContainer.addView(card);
            groupIndex = nextGroup;
        }
        // Multiple tickets are numbered from 1 on their own, not following the count of single
        // tickets.
        int multipleIndex = 0;
        for (Object multipleObj : multipleTickets) {
            int nextMultiple = multipleIndex + 1;
            if (multipleIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NumberPickTicket ticket = (NumberPickTicket) multipleObj;
            this.binding().layoutTickets.addView(this.createSectionTitle("\u590d\u5f0f\u00b7\u7b2c" + nextMultiple + "\u6ce8"));
            ViewGroup ticketsContainer = this.binding().layoutTickets;
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(this.dp(10), this.dp(9), this.dp(8), this.dp(9));
            card.setBackground(this.roundedBackground("#F8FAFC", "#E2E8F0"));
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.topMargin = this.dp(7);
            card.setLayoutParams(cardParams);
            LinearLayout headerRow = new LinearLayout(this);
            headerRow.setOrientation(LinearLayout.HORIZONTAL);
            headerRow.setGravity(Gravity.CENTER_VERTICAL);
            TextView summaryView = new TextView(this);
            LotteryType priceLottery = ticket.lottery;
            Iterable priceTickets = CollectionsKt.listOf(ticket);
            int currentFold = this.fold;
            boolean appendFlag = this.appendEnabled;
            // Prices this one ticket with the same formula as refreshSummary: its betCount × fold
            // × unit price.
            long unitPrice = priceLottery == LotteryType.DLT && appendFlag ? 3L : 2L;
            long betSum = 0L;
            for (NumberPickTicket priceTicket : (Iterable<NumberPickTicket>) priceTickets) {
                betSum += priceTicket.betCount;
            }
            long ticketPrice = betSum * com.bumptech.glide.d_2.coerceIn(currentFold, 1, 9999) * unitPrice;
            LotteryType ticketLottery = ticket.lottery;
            // The play name is added only for PICK_COUNT lotteries, whose bet count depends on the
            // play.
            String playSuffix = ticketLottery.rule == PickRule.PICK_COUNT ? " \u00b7 ".concat(playName(ticket.play)) : "";
            summaryView.setText(ticket.mode.label + playSuffix + " \u00b7 \u5171" + ticket.betCount + "\u6ce8 \u00b7 \uffe5" + ticketPrice);
            summaryView.setTextColor(Color.parseColor("#475569"));
            summaryView.setTextSize(11.0F);
            summaryView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            headerRow.addView(summaryView);
            headerRow.addView(this.createDeleteButton(ticket.id));
            card.addView(headerRow);
            if (ticketLottery.rule == positionsRule) {
                Iterator positionIter = ticketLottery.positions.iterator();
                int positionIndex = 0;
                while (positionIter.hasNext()) {
                    Object positionObj = positionIter.next();
                    int nextPosition = positionIndex + 1;
                    if (positionIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String label = shortenLabel(((NumberPickPosition) positionObj).label);
                    // Positions missing from the ticket count as empty. createNumberRows then adds
                    // no rows, so that position's label does not appear.
                    List positionNumbers = (List) CollectionsKt.getOrNull((List) ticket.positions, positionIndex);
                    if (positionNumbers == null) {
                        positionNumbers = EmptyList.INSTANCE;
                    }
                    card.addView(this.createNumberRows(label, positionNumbers, positionColor(ticketLottery, positionIndex), false));
                    positionIndex = nextPosition;
                }
            } else {
                List frontNumbers = ticket.front;
                if (!frontNumbers.isEmpty()) {
                    card.addView(this.createNumberRows(shortenLabel(ticketLottery.frontLabel), frontNumbers, frontColor(ticketLottery), true));
                }
                List backNumbers = ticket.back;
                if (!backNumbers.isEmpty()) {
                    card.addView(this.createNumberRows(shortenLabel(ticketLottery.backLabel), backNumbers,
                            ticketLottery == LotteryType.DLT ? "#FFA726" : "#2563EB", true));
                }
            }
            ticketsContainer.addView(card);
            multipleIndex = nextMultiple;
        }
        // Applies the watermark twice, with the store name or null: once to the container and once
        // recursively to its children.
        WatermarkRenderer renderer = WatermarkRenderer.INSTANCE;
        LinearLayout watermarkTarget = this.binding().layoutTickets;
        Lazy storeLazy = this.storeContextLazy;
        StoreBrandContext storeContext = (StoreBrandContext) storeLazy.getValue();
        renderer.applyWatermark(watermarkTarget, storeContext != null ? storeContext.name : null);
        LinearLayout footerTarget = this.binding().layoutTickets;
        StoreBrandContext footerContext = (StoreBrandContext) storeLazy.getValue();
        renderer.applyWatermarkRecursive(footerTarget, footerContext != null ? footerContext.name : null);
    }

    /**
     * Creates the notification channel first, then subscribes at once when notifications are
     * allowed. Otherwise it remembers the record's id so a later callback or onResume can find it,
     * and asks the user through a dialog. The decline listener serves both the negative button and
     * dismissal, so closing the dialog counts as declining.
     */
    public final void requestReminder(NumberPickRecord recordEntry) {
        NumberPickReminderScheduler.createChannel(this);
        if (NumberPickReminderScheduler.canNotify(this)) {
            this.subscribeReminder(recordEntry);
            return;
        }
        this.pendingReminderId = recordEntry.id;
        ReminderDeclineListener declineListener = new ReminderDeclineListener(this, recordEntry, 3);
        DialogBuilder builder = new DialogBuilder();
        builder.attach(this);
        builder.setTitle("\u5f00\u542f\u901a\u77e5\u6743\u9650");
        builder.setMessage("\u5f00\u5956\u63d0\u9192\u9700\u8981\u901a\u77e5\u6743\u9650\uff0c\u5f00\u542f\u540e\u624d\u80fd\u5728\u5f00\u5956\u6570\u636e\u66f4\u65b0\u65f6\u6536\u5230\u7ed3\u679c\u3002\n\n\u4f60\u53ef\u4ee5\u968f\u65f6\u5728\u201c\u6211\u7684-\u8bbe\u7f6e\u201d\u4e2d\u5173\u95ed\u5f00\u5956\u63d0\u9192\u63a8\u9001\u3002");
        builder.setNegativeButton("\u6682\u4e0d\u5f00\u542f", declineListener);
        builder.dismissListener = declineListener;
        builder.setPositiveButton("\u53bb\u5f00\u542f", new SwitchClickListener(this, 7));
        builder.show();
    }

    /**
     * Loads the saved picks of type into the live sets, or empty sets when none are saved. The
     * positions are shaped by this.lottery, so the caller must set lottery to type first. Digits
     * outside 0..max are dropped and the rest sorted; for example, with max 9, [12, 3, 0] becomes
     * {0, 3}. There is always one set per position.
     */
    public final void restoreSelection(LotteryType type) {
        NumberPickSelection selection = (NumberPickSelection) this.selections.get(type);
        AbstractCollection frontSet = this.frontPicked;
        frontSet.clear();
        AbstractCollection backSet = this.backPicked;
        backSet.clear();
        ArrayList positions = this.positionPicked;
        positions.clear();
        List selectedValues = selection != null ? selection.front : null;
        EmptyList emptyList = EmptyList.INSTANCE;
        frontSet.addAll(selectedValues == null ? emptyList : selectedValues);
        List backValues = selection != null ? selection.back : null;
        backSet.addAll(backValues == null ? emptyList : backValues);
        Iterator posIter = this.lottery.positions.iterator();
        int index = 0;
        while (posIter.hasNext()) {
            Object posEntry = posIter.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NumberPickPosition posInfo = (NumberPickPosition) posEntry;
            Iterable positionsToRestore = selection != null ? (List) CollectionsKt.getOrNull(selection.positions, index) : null;
            if (positionsToRestore == null) {
                positionsToRestore = emptyList;
            }
            ArrayList cleanValues = new ArrayList<>();
            for (Object posObj : positionsToRestore) {
                int posValue = ((Number) posObj).intValue();
                if (posValue <= posInfo.max && posValue >= 0) {
                    cleanValues.add(posObj);
                }
            }
            List cleanedList = CollectionsKt.sorted(cleanValues);
            positions.add(new LinkedHashSet(cleanedList));
            index = nextIndex;
        }
        LotteryType currentLottery = this.lottery;
        // A missing selection uses the lottery's default play. Both paths go through
        // normalizePlay, so playCount fits the new lottery.
        this.playCount = currentLottery.normalizePlay(selection != null ? selection.play : currentLottery.defaultPlay);
    }

    /**
     * Rounds corners to 8 dp. A null strokeColor leaves the outline off; any other value draws a 1
     * dp outline.
     */
    public final GradientDrawable roundedBackground(String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius(this.dp(8));
        if (strokeColor == null) {
            return drawable;
        }
        drawable.setStroke(this.dp(1), Color.parseColor(strokeColor));
        return drawable;
    }

    /**
     * The minimum for the front zone comes from minFront(playCount), so it follows the play, while
     * the back minimum and both maximums are fixed per lottery. For example, 3 front picks with a
     * minimum of 5 and a maximum of 20 give a hint carrying 3, 5 and 20.
     */
    public final String countHint(boolean front) {
        int selected = (front ? this.frontPicked : this.backPicked).size();
        LotteryType currentLottery = this.lottery;
        int minCount = front ? currentLottery.minFront(this.playCount) : currentLottery.minBack;
        int maxCount = front ? this.lottery.maxFront : this.lottery.maxBack;
        return new StringBuilder("\u5df2\u9009").append(selected).append("\u4e2a\uff0c\u81f3\u5c11").append(minCount)
                .append("\u4e2a\uff0c\u6700\u591a").append(maxCount).append("\u4e2a").toString();
    }

    /**
     * Handles only the return from the login screen under request code 9101. It takes the record
     * id that subscribeReminder stored in the intent and removes it, so a later result cannot
     * reuse it. It then resolves the record against the pending reminder queue, and returns
     * quietly when no record matches.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 9101) {
            return;
        }
        String recordId = this.getIntent().getStringExtra("number_pick_login_record_id");
        if (recordId == null) {
            recordId = "";
        }
        this.getIntent().removeExtra("number_pick_login_record_id");
        Iterator iterator = NumberPickStore.loadPendingReminders().iterator();
        Object recordMatch;
        do {
            if (!iterator.hasNext()) {
                recordMatch = null;
                break;
            }
            recordMatch = iterator.next();
        } while (!Objects.equals(((NumberPickRecord) recordMatch).id, recordId));
        NumberPickRecord pendingRecord = (NumberPickRecord) recordMatch;
        if (pendingRecord == null) {
            return;
        }
        if (AccountUtils.checkLoginState()) {
            NumberPickRecord activeRecord = null;
            NumberPickStore storeObj = NumberPickStore.INSTANCE;
            // The lookup, the copy to the new account and the re-queueing run while holding the
            // NumberPickStore lock. A guest account or a blank TOKEN leaves activeRecord null,
            // which leads to the account-changed toast.
            synchronized (storeObj) {
                String accountKey = NumberPickStore.currentAccountKey();
                if (!accountKey.equals("guest") && !StringsKt.isBlank(PrefsStore.getString("TOKEN"))) {
                    Iterator activeIter = NumberPickStore.loadPendingReminders().iterator();
                    Object activeMatch;
                    do {
                        if (!activeIter.hasNext()) {
                            activeMatch = null;
                            break;
                        }
                        activeMatch = activeIter.next();
                    } while (!Objects.equals(((NumberPickRecord) activeMatch).id, recordId));
                    NumberPickRecord found = (NumberPickRecord) activeMatch;
                    if (found != null) {
                        if (found.accountScope.equals(accountKey)) {
                            activeRecord = found;
                        } else if (found.accountScope.equals("guest")) {
                            // A record made as guest moves to the account that just logged in
                            activeRecord = NumberPickRecord.copy(found, accountKey, 0L, 262141);
                            List updated = CollectionsKt.listOf(activeRecord);
                            Iterable existing = NumberPickStore.loadRecords(accountKey);
                            ArrayList others = new ArrayList<>();
                            for (Object recEntry : existing) {
                                if (!Objects.equals(((NumberPickRecord) recEntry).id, recordId)) {
                                    others.add(recEntry);
                                }
                            }
                            NumberPickStore.saveRecords(accountKey, CollectionsKt.take(CollectionsKt.plus(updated, others), 200));
                            storeObj.addPendingReminder(activeRecord);
                        }
                    }
                }
            }
            if (activeRecord != null) {
                this.requestReminder(activeRecord);
                return;
            }
            ToastHelper.showToast("\u8d26\u53f7\u5df2\u53d8\u5316\uff0c\u8bf7\u91cd\u65b0\u6838\u5bf9\u9009\u53f7\u8bb0\u5f55");
            return;
        }
        // Without a login, the queued reminder is removed, and the user lands on the record's
        // preview as after a decline.
        NumberPickStore.INSTANCE.removePendingReminder(pendingRecord.id);
        ToastHelper.showToast("\u672a\u767b\u5f55\uff0c\u5f00\u5956\u63d0\u9192\u672a\u5f00\u542f");
        this.openPreview(pendingRecord.id);
    }

    @Override
    public final void onDestroy() {
        // Both popups are dismissed and their fields cleared before super.onDestroy, so no popup
        // outlives the activity's window.
        PopupWindow pw = this.lotteryPopup;
        if (pw != null) {
            pw.dismiss();
        }
        this.lotteryPopup = null;
        if (this.playPopup != null) {
            this.playPopup.dismiss();
        }
        this.playPopup = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Saves before super.onPause, so every trip away from the screen stores the tickets and
        // the live picks.
        this.saveDraft();
        super.onPause();
    }

    /**
     * Handles only request code 9102. A missing pending record ends it. An empty result array, as
     * from a cancelled request, or a first result other than 0 (granted), or notifications still
     * blocked, leads to the dialog whose positive button goes to the system settings.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 9102) {
            return;
        }
        NumberPickRecord pendingRecord = this.findPendingRecord();
        if (pendingRecord == null) {
            return;
        }
        Integer firstResult = ArraysKt.firstOrNull(grantResults);
        if (firstResult != null && firstResult.intValue() == 0 && NumberPickReminderScheduler.canNotify(this)) {
            this.subscribeReminder(pendingRecord);
            return;
        }
        ReminderDeclineListener declineListener = new ReminderDeclineListener(this, pendingRecord, 0);
        DialogBuilder builder = new DialogBuilder();
        builder.attach(this);
        builder.setTitle("\u901a\u77e5\u6743\u9650\u672a\u5f00\u542f");
        builder.setMessage("\u65e0\u6cd5\u53d1\u9001\u5f00\u5956\u7ed3\u679c\u63a8\u9001\u3002\u8bf7\u524d\u5f80\u7cfb\u7edf\u901a\u77e5\u8bbe\u7f6e\u5141\u8bb8\u5f69\u7968\u5c0f\u52a9\u624b\u53d1\u9001\u901a\u77e5\u3002");
        builder.setNegativeButton("\u6682\u4e0d\u5f00\u542f", declineListener);
        builder.dismissListener = declineListener;
        builder.setPositiveButton("\u53bb\u7cfb\u7edf\u8bbe\u7f6e", new SwitchClickListener(this, 6));
        builder.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks for the latest draw on every resume; loadLatestDraw's time gates decide whether a
        // request is really sent.
        this.loadLatestDraw();
        if (this.pendingPermissionCheck) {
            // The flag is reset before the check, so the permission result is handled on one
            // resume only.
            this.pendingPermissionCheck = false;
            NumberPickRecord pendingRecord = this.findPendingRecord();
            if (pendingRecord != null) {
                if (NumberPickReminderScheduler.canNotify(this)) {
                    this.subscribeReminder(pendingRecord);
                    return;
                }
                this.pendingReminderId = "";
                ToastHelper.showToast("\u901a\u77e5\u6743\u9650\u672a\u5f00\u542f\uff0c\u5f00\u5956\u63d0\u9192\u672a\u542f\u7528");
                this.openPreview(pendingRecord.id);
            }
        }
    }

    /**
     * Sets the alpha of the whole activity window. Both popups call it with 0.35 when they open,
     * which dims the screen behind them.
     */
    public final void setWindowAlpha(float alpha) {
        Window window = this.getWindow();
        WindowManager.LayoutParams windowLayoutParams = this.getWindow().getAttributes();
        windowLayoutParams.alpha = alpha;
        window.setAttributes(windowLayoutParams);
    }

    /**
     * Shows the lottery switch as a bottom popup. firstChoice changes only the title and hint.
     * Each row shows the lottery's description, its ticket count and whether it holds picks. For
     * the current lottery the live sets are read, because its selections entry may be out of date.
     * A tap goes to ActivityClickHandler with this type.
     */
    public final void optimizationRenderer(boolean firstChoice) {
        PopupWindow existingPopup = this.lotteryPopup;
        if (existingPopup != null) {
            existingPopup.dismiss();
        }
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(this.dp(16), this.dp(12), this.dp(16), this.dp(22));
        container.setBackground(this.roundedBackground("#FFFFFF", null));
        // The close and row listeners are created before the popup exists, so they share this
        // holder, whose element is set once the popup is built.
        Ref.ObjectRef popupRef = new Ref.ObjectRef();
        LinearLayout headerRow = new LinearLayout(this);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleText = new TextView(this);
        titleText.setText(firstChoice ? "\u9009\u62e9\u5e38\u7528\u5f69\u79cd" : "\u5207\u6362\u9009\u53f7\u5f69\u79cd");
        titleText.setTextColor(Color.parseColor("#111827"));
        titleText.setTextSize(17.0F);
        Typeface boldTypeface = Typeface.DEFAULT_BOLD;
        titleText.setTypeface(boldTypeface);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, this.dp(42), 1.0F));
        headerRow.addView(titleText);
        TextView closeText = new TextView(this);
        closeText.setText("\u5173\u95ed");
        closeText.setTextColor(Color.parseColor("#64748B"));
        closeText.setTextSize(13.0F);
        closeText.setTypeface(boldTypeface);
        closeText.setGravity(Gravity.CENTER);
        closeText.setPadding(this.dp(12), 0, this.dp(2), 0);
        closeText.setOnClickListener(new DismissPopupListener(popupRef, 5));
        headerRow.addView(closeText);
        container.addView(headerRow);
        TextView hintText = new TextView(this);
        hintText.setText(firstChoice
                ? "\u9996\u6b21\u9009\u62e9\u540e\uff0c\u4e0b\u6b21\u5c06\u76f4\u63a5\u8fdb\u5165\u4e0a\u6b21\u4f7f\u7528\u7684\u5f69\u79cd\u3002"
                : "\u5404\u5f69\u79cd\u5df2\u6dfb\u52a0\u548c\u6b63\u5728\u9009\u62e9\u7684\u53f7\u7801\u90fd\u4f1a\u5206\u522b\u4fdd\u7559\u3002");
        hintText.setTextColor(Color.parseColor("#64748B"));
        hintText.setTextSize(12.0F);
        hintText.setPadding(0, 0, 0, this.dp(4));
        container.addView(hintText);
        for (LotteryType type : (List<LotteryType>) this.lotteryTypesLazy.getValue()) {
            boolean isSelected = this.lottery == type;
            NumberPickSelection currentSelection;
            if (isSelected) {
                List frontCopy = CollectionsKt.toList(this.frontPicked);
                List backCopy = CollectionsKt.toList(this.backPicked);
                ArrayList rows = this.positionPicked;
                ArrayList positionsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                for (LinkedHashSet posSet : (ArrayList<LinkedHashSet>) rows) {
                    positionsCopy.add(CollectionsKt.toList(posSet));
                }
                currentSelection = new NumberPickSelection(frontCopy, backCopy, positionsCopy, this.playCount);
            } else {
                currentSelection = (NumberPickSelection) this.selections.get(type);
            }
            boolean hasSelection;
            if (currentSelection == null) {
                hasSelection = false;
            } else if (currentSelection.front.isEmpty() && currentSelection.back.isEmpty()) {
                ArrayList positions = currentSelection.positions;
                hasSelection = false;
                if (!positions.isEmpty()) {
                    for (Object positionObj : positions) {
                        if (!((List) positionObj).isEmpty()) {
                            hasSelection = true;
                            break;
                        }
                    }
                }
            } else {
                hasSelection = true;
            }
            ArrayList ticketList = this.tickets;
            int ticketCount;
            // Counts the tickets of this type over every mode, so it can differ from the
            // current-lottery count that renderTickets shows.
            if (ticketList != null && ticketList.isEmpty()) {
                ticketCount = 0;
            } else {
                ticketCount = 0;
                for (NumberPickTicket ticket : (ArrayList<NumberPickTicket>) ticketList) {
                    if (ticket.lottery == type && ++ticketCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            StringBuilder detailText = new StringBuilder();
            detailText.append(type.description);
            if (ticketCount > 0) {
                detailText.append(" \u00b7 \u5df2\u6dfb\u52a0" + ticketCount + "\u9879");
            }
            if (hasSelection) {
                detailText.append(" \u00b7 \u9009\u53f7\u4e2d");
            }
            String detailStr = detailText.toString();
            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemLayout.setGravity(Gravity.CENTER_VERTICAL);
            itemLayout.setPadding(this.dp(14), 0, this.dp(12), 0);
            String badgeColor = "#2563EB";
            itemLayout.setBackground(isSelected ? this.roundedBackground("#EFF6FF", "#2563EB") : this.roundedBackground("#F8FAFC", "#E2E8F0"));
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dp(56));
            itemParams.topMargin = this.dp(6);
            itemLayout.setLayoutParams(itemParams);
            LinearLayout textLayout = new LinearLayout(this);
            textLayout.setOrientation(LinearLayout.VERTICAL);
            textLayout.setGravity(Gravity.CENTER_VERTICAL);
            textLayout.setLayoutParams(new LinearLayout.LayoutParams(0, this.dp(56), 1.0F));
            TextView nameText = new TextView(this);
            nameText.setText(type.title);
            ViewStyler.styleText(isSelected ? "#1D4ED8" : "#111827", nameText, 15.0F);
            Typeface itemTypeface = Typeface.DEFAULT_BOLD;
            nameText.setTypeface(itemTypeface);
            textLayout.addView(nameText);
            TextView subText = new TextView(this);
            subText.setText(detailStr);
            subText.setTextColor(Color.parseColor("#64748B"));
            subText.setTextSize(12.0F);
            subText.setPadding(0, this.dp(3), 0, 0);
            textLayout.addView(subText);
            itemLayout.addView(textLayout);
            TextView badgeText = new TextView(this);
            badgeText.setText(isSelected ? "\u5f53\u524d" : "\u9009\u62e9");
            if (!isSelected) {
                badgeColor = "#64748B";
            }
            badgeText.setTextColor(Color.parseColor(badgeColor));
            badgeText.setTextSize(12.0F);
            badgeText.setTypeface(itemTypeface);
            badgeText.setGravity(Gravity.CENTER);
            itemLayout.addView(badgeText);
            itemLayout.setOnClickListener(new ActivityClickHandler(popupRef, this, type, 5));
            container.addView(itemLayout);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(false);
        scrollView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        scrollView.addView(container);
        // The height is the smaller of 82 % of the screen and 640 dp. For example, 2400 px at
        // density 3 gives min(1968, 1920) = 1920 px.
        PopupWindow newPopup = new PopupWindow(scrollView, -1,
                Math.min(this.getResources().getDisplayMetrics().heightPixels * 82 / 100, this.dp(640)));
        newPopup.setBackgroundDrawable(new ColorDrawable(0));
        newPopup.setOutsideTouchable(true);
        newPopup.setFocusable(true);
        newPopup.setTouchable(true);
        newPopup.setElevation(this.dp(12));
        newPopup.setAnimationStyle(2131821804);
        newPopup.setSoftInputMode(16);
        // The dismiss listener gets both the activity and this popup, so it can tell this popup
        // apart from one opened after it.
        newPopup.setOnDismissListener(new PopupDismissListener(this, newPopup, 1));
        popupRef.element = newPopup;
        this.lotteryPopup = newPopup;
        newPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        this.setWindowAlpha(0.35F);
    }

    /**
     * Stores playCount and lottery in currentMode and selectionKey before the rule check, so the
     * snapshot is taken even for lotteries without plays. A PICK_COUNT lottery then gets a
     * 5-column grid of plays from pickMin to pickMax, with the current play filled.
     */
    public final void showPlayPicker() {
        this.currentMode = this.playCount;
        this.selectionKey = this.lottery;
        if (this.lottery.rule != PickRule.PICK_COUNT) {
            return;
        }
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(this.dp(16), this.dp(12), this.dp(16), this.dp(22));
        container.setBackground(this.roundedBackground("#FFFFFF", null));
        Ref.ObjectRef popupRef = new Ref.ObjectRef();
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("\u9009\u62e9\u5feb\u4e508\u73a9\u6cd5");
        ViewStyler.styleText("#111827", title, 17.0F);
        Typeface boldTypeface = Typeface.DEFAULT_BOLD;
        title.setTypeface(boldTypeface);
        title.setLayoutParams(new LinearLayout.LayoutParams(0, this.dp(42), 1.0F));
        title.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(title);
        TextView closeBtn = new TextView(this);
        closeBtn.setText("\u5173\u95ed");
        closeBtn.setTextColor(Color.parseColor("#64748B"));
        closeBtn.setTextSize(13.0F);
        closeBtn.setTypeface(boldTypeface);
        closeBtn.setGravity(Gravity.CENTER);
        closeBtn.setPadding(this.dp(12), 0, this.dp(2), 0);
        closeBtn.setOnClickListener(new DismissPopupListener(popupRef, 6));
        header.addView(closeBtn);
        container.addView(header);
        TextView hint = new TextView(this);
        hint.setText("\u5207\u6362\u73a9\u6cd5\u4f1a\u6e05\u7a7a\u5f53\u524d\u672a\u6dfb\u52a0\u7684\u53f7\u7801\uff0c\u5df2\u6dfb\u52a0\u53f7\u7801\u4ecd\u4f1a\u4fdd\u7559\u3002");
        hint.setTextColor(Color.parseColor("#64748B"));
        hint.setTextSize(12.0F);
        hint.setPadding(0, 0, 0, this.dp(10));
        container.addView(hint);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(5);
        LotteryType currentLottery = this.lottery;
        int value = currentLottery.pickMin;
        int lastValue = currentLottery.pickMax;
        if (value <= lastValue) {
            while (true) {
                // Marks the play equal to playCount; the click handler gets the popup holder and
                // this value.
                boolean isSelected = value == this.playCount;
                TextView cell = new TextView(this);
                cell.setText(playName(value));
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(14.0F);
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setTextColor(Color.parseColor(isSelected ? "#FFFFFF" : "#2563EB"));
                cell.setBackground(isSelected ? this.roundedBackground("#2563EB", "#2563EB") : this.roundedBackground("#F8FAFC", "#CBD5E1"));
                cell.setOnClickListener(new ClickHandler(popupRef, value, this, 3));
                GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();
                // Each cell is (screen width − 44 dp) / 5 wide. For example, 1080 px at density 3
                // gives (1080 − 132) / 5 = 189 px, before the 2 dp margins on each side.
                cellParams.width = (cell.getResources().getDisplayMetrics().widthPixels - this.dp(44)) / 5;
                cellParams.height = this.dp(44);
                cellParams.setMargins(this.dp(2), this.dp(4), this.dp(2), this.dp(4));
                cell.setLayoutParams(cellParams);
                grid.addView(cell);
                if (value == lastValue) {
                    break;
                }
                value++;
            }
        }
        container.addView(grid);
        PopupWindow popupWindow = new PopupWindow(container, -1, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(this.dp(12));
        popupWindow.setAnimationStyle(2131821804);
        popupWindow.setOnDismissListener(new ActivityDismissListener(3, this));
        popupRef.element = popupWindow;
        this.playPopup = popupWindow;
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        this.setWindowAlpha(0.35F);
    }

    /**
     * Copies the live sets, sorted, into selections under the current lottery. When nothing is
     * picked, the entry is removed, except for PICK_COUNT lotteries, which keep an entry with
     * empty lists so the chosen play survives a switch and the draft.
     */
    public final void saveCurrentSelection() {
        Collection frontSet = this.frontPicked;
        boolean emptyFront = frontSet.isEmpty();
        Map selectionMap = this.selections;
        ArrayList rows = this.positionPicked;
        Collection backSet = this.backPicked;
        boolean hasAny = !emptyFront;
        if (!hasAny) {
            hasAny = !backSet.isEmpty();
        }
        if (!hasAny) {
            if (rows != null && rows.isEmpty()) {
                hasAny = false;
            } else {
                hasAny = false;
                for (Object rowObj : rows) {
                    if (!((LinkedHashSet) rowObj).isEmpty()) {
                        hasAny = true;
                        break;
                    }
                }
            }
        }
        // Empty selections are dropped, except for pick-count lotteries which keep their play
        if (!hasAny) {
            LotteryType emptyLottery = this.lottery;
            if (emptyLottery.rule != PickRule.PICK_COUNT) {
                selectionMap.remove(emptyLottery);
                return;
            }
        }
        LotteryType currentLottery = this.lottery;
        List frontCopy = CollectionsKt.sorted(CollectionsKt.toList(frontSet));
        List backCopy = CollectionsKt.sorted(CollectionsKt.toList(backSet));
        ArrayList rowsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (LinkedHashSet rowSet : (ArrayList<LinkedHashSet>) rows) {
            rowsCopy.add(CollectionsKt.sorted(CollectionsKt.toList(rowSet)));
        }
        // The stored play goes through normalizePlay, so it fits the current lottery even when
        // playCount came from another one.
        int selectedPlay = this.lottery.normalizePlay(this.playCount);
        selectionMap.put(currentLottery, new NumberPickSelection(frontCopy, backCopy, rowsCopy, selectedPlay));
    }

    /**
     * The section heading above each ticket card: 11 sp bold slate text with a little top padding.
     */
    public final TextView createSectionTitle(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        ViewStyler.styleText("#475569", label, 11.0F);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setPadding(this.dp(2), this.dp(9), 0, 0);
        return label;
    }

    // Rethrows checked JSON errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is; the declared return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public final void setBackgroundAlpha(float alpha) {
        // Same as setWindowAlpha.
        setWindowAlpha(alpha);
    }

    /** The popup PopupDismissListener kind 1 clears when it closes. */
    public PopupWindow popupWindow;

    /** Keeps the picks of the current lottery before switching. */
    public final void saveCurrentState() {
        saveCurrentSelection();
    }

    /** Restores the stored picks of the new lottery (set lottery first). */
    public final void applyLotteryType(LotteryType type) {
        restoreSelection(type);
    }

    public final void refreshView() {
        // Redraws the titles, fold and append, tickets, number grids and totals through
        // refreshHeader.
        refreshHeader();
    }

    /** Saves the draft with the new lottery. */
    public final void onTypeChanged() {
        saveDraft();
    }

    /** The play that the open play picker compares against and refreshGrid applies (playCount). */
    public int currentMode;

    /** The front and back picks (frontPicked, backPicked) under the names of the click handlers. */
    public LinkedHashSet primarySelection;
    public LinkedHashSet secondarySelection;

    /** The saved picks per lottery (selections) and the key of the current lottery's entry. */
    public LinkedHashMap savedSelections;
    public LotteryType selectionKey;

    /** Stores the current picks, then takes the play and lottery that the handlers compare against. */
    public final void syncSelection() {
        // Saves first, so the live picks are stored under the lottery that is still current before
        // the snapshot is taken for the handlers.
        saveCurrentSelection();
        this.currentMode = this.playCount;
        this.selectionKey = this.lottery;
    }

    /** Applies the chosen play and redraws the number grids. */
    public final void refreshGrid() {
        // playCount is set from currentMode before the redraw, so the hints, grids and confirm
        // check all use the new play.
        this.playCount = this.currentMode;
        refreshNumberArea();
    }

    /** Restyles the confirm and clear buttons for the current picks. */
    public final void updateSummary() {
        refreshSelectionActions();
    }

    /** The reminder request of a saved pick is answered (on, refused or queued): the loading dialog goes and the pick's preview opens, as after declining. */
    public final void onReminderDone(String recordId) {
        this.dismissLoadingDialog();
        this.openPreview(recordId);
    }
}
